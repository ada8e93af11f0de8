/*
 * Holds an immutable record of five entitlement fields: status, an optional suspension reason, the
 * billing source and two optional millisecond times. equals compares the first three fields by
 * reference and the two Long fields with Objects.equals. hashCode folds the same five fields with
 * multiplier 31, so equal snapshots hash alike, and toString prints every field under the label
 * Entitlement.
 */
package unnamed;

import com.renmebex.app.data.BilledBy;
import com.renmebex.app.data.EntitlementStatus;
import com.renmebex.app.data.SuspendedReason;

public final class EntitlementSnapshot
{
    public final EntitlementStatus   status;

    public final SuspendedReason     suspendedReason;

    public final BilledBy            billedBy;

    /**
     * Nullable; a null contributes 0 to hashCode and in equals matches only another null.
     */
    public final Long                validUntilMillis;

    public final Long                paidThroughMillis;



    public EntitlementSnapshot (EntitlementStatus   status,
                                SuspendedReason     suspendedReason,
                                BilledBy            billedBy,
                                Long                validUntilMillis,
                                Long                paidThroughMillis)
{

        super();

        this.status = status;
        this.suspendedReason = suspendedReason;
        this.billedBy = billedBy;
        this.validUntilMillis = validUntilMillis;
        this.paidThroughMillis = paidThroughMillis;
    }


    @Override
    public final boolean equals(Object other)
    {
        if (this == other)
        {
            return true;
        }
        else if (!(other instanceof EntitlementSnapshot))
        {
            return false;
        }
        else {
            EntitlementSnapshot     p0 = (EntitlementSnapshot) other;
            if (this.status != p0.status)
            {
                return false;
            }
            else if (this.suspendedReason != p0.suspendedReason)
            {
                return false;
            }
            else if (this.billedBy != p0.billedBy)
            {
                return false;
            }
            else if (!java.util.Objects.equals(this.validUntilMillis, p0.validUntilMillis))
            {
                return false;
            }
            else {
                return java.util.Objects.equals(this.paidThroughMillis, p0.paidThroughMillis);
            }
        }
    }


    @Override
    public final int hashCode()
    {
        // status and billedBy are dereferenced without a null check, so hashCode throws
        // NullPointerException if either is null. The other three fields contribute 0 when null.
        int var1 = this.status.hashCode() * 31;

        int p0;
        if (this.suspendedReason == null)
        {
            p0 = 0;
        }
        else
        {
            p0 = this.suspendedReason.hashCode();
        }

        var1 = ((var1 + p0) * 31 + this.billedBy.hashCode()) * 31;
        if (this.validUntilMillis == null)
        {
            p0 = 0;
        }
        else
        {
            p0 = this.validUntilMillis.hashCode();
        }

        var1 = (var1 + p0) * 31;
        if (this.paidThroughMillis == null)
        {
            p0 = 0;
        }
        else
        {
            p0 = this.paidThroughMillis.hashCode();
        }

        // The result is (((s*31 + r)*31 + b)*31 + v)*31 + p for the five field hashes in
        // declaration order, with int overflow wrapping silently.
        return var1 + p0;
    }


    @Override
    public final String toString()
    {
        return "Entitlement(status=" + this.status + ", suspendedReason=" + this.suspendedReason + ", billedBy=" + this.billedBy + ", validUntilMillis=" + this.validUntilMillis + ", paidThroughMillis=" + this.paidThroughMillis + ')';
    }
}
