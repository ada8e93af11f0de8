/*
 * Immutable value holding status, suspendedReason, paidThroughMillis and billedByOrg, with
 * equality, hashing and toString built from all four fields.
 */
package unnamed;

public final class TeamEntitlement {
    public final boolean billedByOrg;
    public final Long paidThroughMillis;
    public final String status;
    public final String suspendedReason;

    public TeamEntitlement(String str, String str2, Long l, boolean z) {
        this.status = str;
        this.suspendedReason = str2;
        this.paidThroughMillis = l;
        this.billedByOrg = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TeamEntitlement)) {
            return false;
        }
        TeamEntitlement teamEntitlement = (TeamEntitlement) obj;
        // Nullable fields compare with Objects.equals, so two nulls count as equal.
        if (!java.util.Objects.equals(this.status, teamEntitlement.status)) {
            return false;
        }
        if (!java.util.Objects.equals(this.suspendedReason, teamEntitlement.suspendedReason)) {
            return false;
        }
        if (!java.util.Objects.equals(this.paidThroughMillis, teamEntitlement.paidThroughMillis)) {
            return false;
        }
        return this.billedByOrg == teamEntitlement.billedByOrg;
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier hash with null fields counting as 0; with every field null
        // and billedByOrg false, the result is ((0*31+0)*31+0)*31 + Boolean.hashCode(false) =
        // 1237.
        int i;
        String str = this.status;
        int i2 = 0;
        if (str == null) {
            i = 0;
        } else {
            i = str.hashCode();
        }
        int i3 = i * 31;
        String str2 = this.suspendedReason;
        if (str2 != null) {
            i2 = str2.hashCode();
        }
        int i4 = (i3 + i2) * 31;
        Long l = this.paidThroughMillis;
        return Boolean.hashCode(this.billedByOrg) + ((i4 + (l != null ? l.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("TeamEntitlement(status=").append(this.status).append(", suspendedReason=").append(this.suspendedReason).append(", paidThroughMillis=");
        builder.append(this.paidThroughMillis);
        builder.append(", billedByOrg=");
        builder.append(this.billedByOrg);
        builder.append(")");
        return builder.toString();
    }
}
