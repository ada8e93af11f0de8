/*
 * Loads an entitlement snapshot from SharedPreferences at construction and exposes it through the
 * state field. save writes every field back and hands the snapshot to mutableState. Enum fields
 * are stored by name and matched back by scanning each enum's entries. A missing or unknown name
 * falls back to ACTIVE for the status, SELF for the billing side and null for the suspended
 * reason. Timestamps use 0 to mean absent, so only positive stored values become non-null.
 */
package unnamed;

import android.content.SharedPreferences;

import com.renmebex.app.data.BilledBy;
import com.renmebex.app.data.EntitlementStatus;
import com.renmebex.app.data.SuspendedReason;

import java.util.Iterator;

public final class EntitlementStore {
    public final SharedPreferences prefs;
    public final el2 mutableState;
    public final u32 state;

    public EntitlementStore(SharedPreferences prefs) {
        this.prefs = prefs;
        // An absent key reads as null or 0, and the lookups below turn these into fallbacks.
        String string = prefs.getString("status", null);
        String string2 = prefs.getString("suspended_reason", null);
        String string3 = prefs.getString("billed_by", null);
        long validUntil = prefs.getLong("valid_until", 0L);
        long paidThrough = prefs.getLong("paid_through", 0L);
        Object obj2;
        Iterator<EntitlementStatus> it = EntitlementStatus.getEntries().iterator();
        while (true) {
            if (!it.hasNext()) {
                obj2 = null;
                break;
            }
            Object next2 = it.next();
            // A stored name that matches no entry's name() leaves obj2 null, which then leads to
            // the ACTIVE default.
            if (uz0.p(((EntitlementStatus) next2).name(), string)) {
                obj2 = next2;
                break;
            }
        }
        EntitlementStatus entitlementStatus = (EntitlementStatus) obj2;
        if (entitlementStatus == null) {
            entitlementStatus = EntitlementStatus.ACTIVE;
        }
        Object obj3;
        Iterator<SuspendedReason> it2 = SuspendedReason.getEntries().iterator();
        while (true) {
            if (!it2.hasNext()) {
                obj3 = null;
                break;
            }
            Object next3 = it2.next();
            if (uz0.p(((SuspendedReason) next3).name(), string2)) {
                obj3 = next3;
                break;
            }
        }
        // Unlike the status and the billing side, no default is applied here, so an absent or
        // unknown reason stays null.
        SuspendedReason suspendedReason = (SuspendedReason) obj3;
        Object obj4;
        Iterator<BilledBy> it3 = BilledBy.getEntries().iterator();
        while (true) {
            if (!it3.hasNext()) {
                obj4 = null;
                break;
            }
            Object next4 = it3.next();
            if (uz0.p(((BilledBy) next4).name(), string3)) {
                obj4 = next4;
                break;
            }
        }
        BilledBy billedBy = (BilledBy) obj4;
        if (billedBy == null) {
            billedBy = BilledBy.SELF;
        }
        // A stored 0 or a negative value becomes null. This matches save, which writes 0 for a
        // null timestamp.
        Long l = validUntil > 0 ? Long.valueOf(validUntil) : null;
        Long l2 = paidThrough > 0 ? Long.valueOf(paidThrough) : null;


        el2 stateFlow = py0.l(new EntitlementSnapshot(entitlementStatus, suspendedReason, billedBy, l, l2));
        this.mutableState = stateFlow;
        this.state = new u32(stateFlow);
    }

    public final void save(EntitlementSnapshot entitlementSnapshot) {
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putString("status", entitlementSnapshot.status.name());
        SuspendedReason suspendedReason = entitlementSnapshot.suspendedReason;
        edit.putString("suspended_reason", suspendedReason == null ? null : suspendedReason.name());
        edit.putString("billed_by", entitlementSnapshot.billedBy.name());
        Long l = entitlementSnapshot.validUntilMillis;
        edit.putLong("valid_until", l == null ? 0L : l.longValue());
        Long l2 = entitlementSnapshot.paidThroughMillis;
        edit.putLong("paid_through", l2 != null ? l2.longValue() : 0L);
        // apply() queues the disk write asynchronously, so the next line runs without waiting for
        // that write.
        edit.apply();
        this.mutableState.j(null, entitlementSnapshot);
    }
}
