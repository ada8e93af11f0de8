/*
 * Immutable invite record holding a code, a coach name and a used flag, with equality and hashing
 * over all three fields.
 */
package unnamed;

public final class CoachInvite {
    public final String code;
    public final String coachName;
    public final boolean used;

    public CoachInvite(String code, String coachName, boolean used) {
        this.code = code;
        this.coachName = coachName;
        this.used = used;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CoachInvite)) {
            return false;
        }
        CoachInvite coachInvite = (CoachInvite) obj;
        // This calls equals on this.code and this.coachName, so both must be non-null; the
        // constructor does not check them.
        return this.code.equals(coachInvite.code) && this.coachName.equals(coachInvite.coachName) && this.used == coachInvite.used;
    }

    @Override
    public final int hashCode() {
        // Folds code, coachName and used in that order with multiplier 31, over the same fields
        // that equals compares.
        return Boolean.hashCode(this.used) + (this.code.hashCode() * 31 + this.coachName.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        // The printed label is CoachInviteUi rather than the class name.
        StringBuilder builder = new StringBuilder("CoachInviteUi(code=").append(this.code).append(", coachName=").append(this.coachName).append(", used=");
        builder.append(this.used);
        builder.append(")");
        return builder.toString();
    }
}
