/*
 * Renders three settings cards (Admin, Connection Check and Billing) from one composable lambda,
 * c, which receives a composer and change flags. The constructor fields hold the role flags, UI
 * state and navigation handles that the cards read. Each click action is built once and stored in
 * a composer slot. It is rebuilt only when a value it captures reports a change, so later passes
 * reuse the same action object. Billing's action depends on the role: none for a head coach, a
 * billing-state action when billing exists, otherwise a connection-nav action.
 */
package unnamed;

import com.renmebex.app.R;
import com.renmebex.app.ui.app.AppScreens;

// Admin, Connection Check and Billing cards. Each card gets its click action, whether it is
// enabled and the reason text shown when it is not.
public final class AdminSettingsContent implements io0 {
    public final boolean isHeadCoach;
    public final boolean showAdmin;
    public final boolean hasBilling;
    public final ce1 uiState;
    public final wk1 coachSelection;
    public final wk1 billingState;
    public final ho0 seasonNav;
    public final tn0 connectionNav;

    public AdminSettingsContent(boolean showAdminState,
            boolean isHeadCoachState,
            ce1 uiState,
            wk1 coachSelection,
            ho0 seasonNav,
            tn0 connectionNav,
            boolean hasBilling,
            wk1 billingState) {
        this.isHeadCoach = isHeadCoachState;
        this.showAdmin = showAdminState;
        this.uiState = uiState;
        this.coachSelection = coachSelection;
        this.seasonNav = seasonNav;
        this.connectionNav = connectionNav;
        this.hasBilling = hasBilling;
        this.billingState = billingState;
    }

    @Override
    public final Object c(Object scope, Object composerObject, Object changedFlags) {
        fr0 composer = (fr0) composerObject;
        int i = (Integer) changedFlags;
        // P is given the low flag bit and whether (i & 0x11) differs from 16. For example, flags
        // 16 pass false as the second argument. When P returns true the cards are drawn; otherwise
        // only S is called.
        boolean skipping = !composer.P(i & 1, (i & 0x11) != 16);
        if (!skipping) {
            String str;
            rn0 adminAction;
            ce1 state = uiState;

            adminAction = null;
            str = null;

            // The Admin card is enabled for a head coach or when showAdmin is set. Its reason text
            // is the fixed head-coach message for head coaches, and otherwise comes from
            // billingMessage.
            boolean canCoach = isHeadCoach || showAdmin;
            String coachGate = isHeadCoach ? "Head coach only." : AppScreens.billingMessage(state, isHeadCoach);
            // Uses | rather than || so all four g/f calls run on every pass, whatever the earlier
            // ones return.
            boolean invalidCoach = composer.g(isHeadCoach)
                    | composer.f(coachSelection)
                    | composer.f(seasonNav)
                    | composer.g(showAdmin);

            Object lazyItem = composer.M();
            // rz.a marks an empty slot. The action is created on first use and again whenever any
            // of its captured values changed, then stored back with g0.
            if (invalidCoach || lazyItem == rz.a) {
                lazyItem = new AdminCardAction(isHeadCoach, seasonNav, showAdmin, coachSelection);
                composer.g0(lazyItem);
            }

            AppScreens.drawLockedCard("Admin",
                    "Season, coaches, and app settings.",
                    R.drawable.ic_home_staff,
                    (rn0) lazyItem,
                    canCoach,
                    coachGate,
                    composer,
                    54, 0);

            boolean invalidVerify = composer.f(connectionNav);

            Object connectionAction = composer.M();
            if (invalidVerify || connectionAction == rz.a) {
                connectionAction = new TryHandler(connectionNav, 0);
                composer.g0(connectionAction);
            }

            // This card is passed false for enabled and a null reason. Its last argument is 48,
            // where the other two cards pass 0.
            AppScreens.drawLockedCard("Connection Check",
                    "Can this tablet share a game with staff?",
                    R.drawable.ic_home_staff,
                    (rn0) connectionAction,
                    false,
                    str,
                    composer,
                    54, 48);
            // Billing is enabled for a head coach or when hasBilling is set. Organization-handled
            // text is the reason shown for everyone else.
            boolean billingAllowed = isHeadCoach || hasBilling;
            String billingGate = isHeadCoach ? "Head coach only." : "Handled by your organization.";

            // Each branch opens a group with its own key via X and closes it with p(false). A head
            // coach leaves adminAction null even though the card is enabled.
            if (isHeadCoach) {
                composer.X(1563890183);
                composer.p(false);

            } else {
                if (hasBilling) {
                    composer.X(1563929523);
                    boolean flag = composer.f(billingState);
                    Object item = composer.M();
                    if (flag || item == rz.a) {
                        item = new StateAction(billingState, 12);
                        composer.g0(item);
                    }
                    adminAction = (rn0) item;
                    composer.p(false);

                } else {
                    composer.X(1563985509);
                    boolean changed = composer.f(connectionNav);
                    Object action = composer.M();
                    if (changed || action == rz.a) {
                        action = new TryHandler(connectionNav, 1);
                        composer.g0(action);
                    }
                    adminAction = (rn0) action;
                    composer.p(false);
                }
            }

            AppScreens.drawLockedCard("Billing",
                    "Your plan, and the season's paid-through date.",
                    R.drawable.ic_home_billing,
                    adminAction,
                    billingAllowed,
                    billingGate,
                    composer,
                    54, 0);
        } else {
            composer.S();
        }
        return cy2.a;
    }
}
