/*
 * Represents a closed channel state with an optional cause. Two Closed values are equal when
 * Equality.equal accepts their causes, and a null cause hashes to 0.
 */
package unnamed;

public final class Closed extends ChannelState {
    public final Throwable cause;

    public Closed(Throwable th) {
        this.cause = th;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof Closed) && Equality.equal(this.cause, ((Closed) obj).cause);
    }

    @Override
    public final int hashCode() {
        return this.cause != null ? this.cause.hashCode() : 0;
    }

    @Override
    public final String toString() {
        return "Closed(" + this.cause + ')';
    }
}
