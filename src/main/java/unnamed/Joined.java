/*
 * Joined state holding the redeemed invite result; two instances are equal when their results are
 * equal, and hashing and the text form come straight from that result.
 */
package unnamed;

public final class Joined implements JoinedState {
    public final InviteResult redeemed;

    public Joined(InviteResult redeemed) {
        this.redeemed = redeemed;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof Joined) && this.redeemed.equals(((Joined) other).redeemed);
    }

    @Override
    public final int hashCode() {
        return this.redeemed.hashCode();
    }

    @Override
    public final String toString() {
        return "Joined(redeemed=" + this.redeemed + ")";
    }
}
