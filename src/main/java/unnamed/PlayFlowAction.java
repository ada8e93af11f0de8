/*
 * Holds the pending-sync card's items, a retry flag and three rn0 callbacks (host anyway, send
 * anyway, discard). Each invoke renders ParcelComposeHelpers.PendingSyncCard with them and the
 * given composer, then returns cy2.a.
 */
package unnamed;

import java.util.List;

public final class PlayFlowAction implements ho0 {
    public final int variant;
    public final List items;
    public final boolean onRetry;
    public final rn0 onHostAnyway;
    public final rn0 onSendAnyway;
    public final rn0 onDiscard;

    public PlayFlowAction(List items, boolean onRetry, rn0 onHostAnyway, rn0 onSendAnyway, rn0 onDiscard, int flags, int variant) {
        this.variant = variant;
        this.items = items;
        this.onRetry = onRetry;
        this.onHostAnyway = onHostAnyway;
        this.onSendAnyway = onSendAnyway;
        this.onDiscard = onDiscard;
    }

    /**
     * changed must be a non-null Integer: getClass throws NullPointerException on null, and the
     * cast fails on other types. Its value is not used; the flags passed on are ne0.N(385).
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.variant) {
            case 0:
                ((Integer) changed).getClass();
                int updatedFlags = ne0.N(385);
                ParcelComposeHelpers.PendingSyncCard(this.items, this.onRetry, this.onHostAnyway, this.onSendAnyway, this.onDiscard, (fr0) composer, updatedFlags);
                break;
            default:
                ((Integer) changed).getClass();
                int updatedFlags2 = ne0.N(385);
                ParcelComposeHelpers.PendingSyncCard(this.items, this.onRetry, this.onHostAnyway, this.onSendAnyway, this.onDiscard, (fr0) composer, updatedFlags2);
                break;
        }
        return cy2.a;
    }
}
