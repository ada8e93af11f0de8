/*
 * Immutable ReadyState that pairs an UpdateInfo with a message and is compared by value.
 */
package unnamed;

public final class TroubleInfo implements ReadyState {
    public final UpdateInfo update;
    public final String message;

    public TroubleInfo(UpdateInfo update, String message) {
        this.update = update;
        this.message = message;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // update is compared through uz0.equal and message through String.equals on this object's
        // message.
        return (obj instanceof TroubleInfo) && uz0.equal(this.update, ((TroubleInfo) obj).update) && this.message.equals(((TroubleInfo) obj).message);
    }

    @Override
    public final int hashCode() {
        // Follows the 31-multiplier pattern: the update hash times 31, plus the message hash.
        return this.message.hashCode() + (this.update.hashCode() * 31);
    }

    public final String toString() {
        return "Trouble(update=" + this.update + ", message=" + this.message + ")";
    }
}
