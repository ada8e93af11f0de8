/*
 * Ready state wrapping one UpdateInfo: equality compares the wrapped update with the null-tolerant
 * areEqual, while hashCode and toString use the update directly.
 */
package unnamed;

public final class Ready implements ReadyState {
    public final UpdateInfo update;

    public Ready(UpdateInfo update) {
        this.update = update;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Ready)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.update, ((Ready) obj).update)) {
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
        return "Ready(update=" + this.update + ")";
    }
}
