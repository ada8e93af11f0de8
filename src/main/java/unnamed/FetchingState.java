/*
 * Wraps one non-null FetchUpdate as an immutable value whose equality, hash code and text all come
 * from that update alone.
 */
package unnamed;

public final class FetchingState implements ReadyState {
    public final FetchUpdate update;

    public FetchingState(FetchUpdate update) {
        // Throws NullPointerException for a null update, so equals, hashCode and toString never
        // see a null field.
        update.getClass();
        this.update = update;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FetchingState)) {
            return false;
        }
        // Equality of two instances is decided by uz0.p applied to their two updates.
        if (!uz0.p(this.update, ((FetchingState) obj).update)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.update.hashCode();
    }

    @Override
    public final String toString() {
        return "Fetching(update=" + this.update + ")";
    }
}
