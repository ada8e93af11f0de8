/*
 * Value object carrying a rejection reason, with equality, hash and string form all based on that
 * one string.
 */
package unnamed;

public final class TurnedAway implements TurnedAwayReasonHolder {
    public final String reason;

    public TurnedAway(String reason) {
        super();
        // Throws NullPointerException for a null reason. This lets hashCode call reason.hashCode()
        // without a check.
        reason.getClass();
        this.reason = reason;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof TurnedAway)) {
            return false;
        }
        final TurnedAway other = (TurnedAway) object;
        return NullSafe.areEqual(this.reason, other.reason);
    }

    @Override
    public final int hashCode() {
        return this.reason.hashCode();
    }

    @Override
    public final String toString() {
        return InlineHelpers.concat("TurnedAway(reason=", this.reason, ")");
    }
}
