/*
 * Composable content that draws six home cards in a fixed order. The first two cards get false and
 * no message. The other four get the compact flag and a billing message built from the navigator
 * and showBadges. Each card's click handler is kept as a remembered value in the composer and
 * rebuilt only when the values it captures change, so recomposition reuses the same callback
 * objects. The calls must stay in this order, because remembered values are read back one after
 * another in the order they were stored.
 */
package unnamed;

import com.renmebex.app.R;
import com.renmebex.app.ui.app.AppScreens;

public final class HomeTilesContent implements Callback {
    /**
     * Captured by the click handlers of the first two cards.
     */
    public final Callback1 owner;
    public final BillingStatus navigator;
    public final boolean showBadges;
    /**
     * Captured, together with compact, by the click handlers of the last four cards.
     */
    public final Callback2 teamState;
    public final boolean compact;

    public HomeTilesContent(
        Callback1 owner,
        BillingStatus navigator,
        boolean showBadges,
        Callback2 teamState,
        boolean compact)
     {
        this.owner = owner;
        this.navigator = navigator;
        this.showBadges = showBadges;
        this.teamState = teamState;
        this.compact = compact;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        LazyScope lazyScope = (LazyScope) scopeArg;
        ComposeContext composer = (ComposeContext) composerArg;
        int changed = (Integer) changedArg;
        // shouldExecute receives bit 0 of changed and whether the bits under mask 17 differ from
        // 16. For example, changed = 16 gives (0, false), and if the body is not executed the
        // composer skips to the group end below.
        if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
            boolean changed1 = (composer.changed(owner));
            Object rememberedValue = composer.rememberedValue();
            // The handler is rebuilt when owner changed or the slot is still empty, then stored so
            // the next run reuses it.
            if (changed1 || rememberedValue == ComposerEmpty.EMPTY) {
                // The two TryHandler instances differ only in the int passed: 2 for this card and
                // 3 for the next.
                rememberedValue = new TryHandler(
                    owner,
                    2);
                composer.updateRememberedValue(rememberedValue);
            }
            AppScreens.drawLockedCard(
                "Playbook",
                "Build formations, plays, and call sheets.",
                R.drawable.ic_home_playbook,
                (Callback0) rememberedValue,
                false,
                null,
                composer,
                54,
                48);
            boolean changed2 = (composer.changed(owner));
            Object rememberedValue2 = composer.rememberedValue();
            if (changed2 || rememberedValue2 == ComposerEmpty.EMPTY) {
                rememberedValue2 = new TryHandler(
                    owner,
                    3);
                composer.updateRememberedValue(rememberedValue2);
            }
            AppScreens.drawLockedCard(
                "White Board",
                "Draw something on the fly. Nothing is saved.",
                R.drawable.ic_home_white_board,
                (Callback0) rememberedValue2,
                false,
                null,
                composer,
                54,
                48);
            // The billing message is recomputed on every run and passed only to the last four
            // cards, alongside compact.
            String string = AppScreens.billingMessage(
                navigator,
                showBadges);
            boolean changed3 = (composer.changed(teamState));
            Callback2 cfun = teamState;
            boolean changed4 = composer.changed(compact);
            Boolean valueOf = Boolean.valueOf(compact);
            Object rememberedValue3 = composer.rememberedValue();
            Object obj = rememberedValue3;
            // Here the handler is replaced when teamState or compact changed, or when the slot is
            // empty. Its int, 0 here, separates it from the next three cards, which use 1, 2 and
            // 3.
            if (changed3 || changed4 || rememberedValue3 == ComposerEmpty.EMPTY) {
                obj = new TeamActionHandler(
                    cfun,
                    valueOf.booleanValue(),
                    0);
                composer.updateRememberedValue(obj);
            }
            AppScreens.drawLockedCard(
                "Depth Chart",
                "Set starters, backups, and positions.",
                R.drawable.ic_home_depth_chart,
                (Callback0) obj,
                compact,
                string,
                composer,
                54,
                0);
            String string2 = AppScreens.billingMessage(
                navigator,
                showBadges);
            boolean changed5 = (composer.changed(teamState));
            Callback2 cfun2 = teamState;
            boolean changed6 = composer.changed(compact);
            Boolean valueOf2 = Boolean.valueOf(compact);
            Object rememberedValue4 = composer.rememberedValue();
            Object obj2 = rememberedValue4;
            if (changed5 || changed6 || rememberedValue4 == ComposerEmpty.EMPTY) {
                obj2 = new TeamActionHandler(cfun2, valueOf2.booleanValue(), 1);
                composer.updateRememberedValue(obj2);
            }
            AppScreens.drawLockedCard(
                "Roster",
                "Add players, numbers, and details.",
                R.drawable.ic_home_roster,
                (Callback0) obj2,
                compact,
                string2,
                composer,
                54,
                0);
            String string3 = AppScreens.billingMessage(
                navigator,
                showBadges);
            boolean changed7 = (composer.changed(teamState));
            Callback2 cfun3 = teamState;
            boolean changed8 = composer.changed(compact);
            Boolean valueOf3 = Boolean.valueOf(compact);
            Object rememberedValue5 = composer.rememberedValue();
            Object obj3 = rememberedValue5;
            if (changed7 || changed8 || rememberedValue5 == ComposerEmpty.EMPTY) {
                obj3 = new TeamActionHandler(cfun3, valueOf3.booleanValue(), 2);
                composer.updateRememberedValue(obj3);
            }
            AppScreens.drawLockedCard(
                "Schedule",
                "View opponents, weeks, and results.",
                R.drawable.ic_home_schedule,
                (Callback0) obj3,
                compact,
                string3,
                composer,
                54,
                0);
            String string4 = AppScreens.billingMessage(
                navigator,
                showBadges);
            boolean changed9 = (composer.changed(teamState));
            Callback2 cfun4 = teamState;
            boolean changed10 = composer.changed(compact);
            Boolean valueOf4 = Boolean.valueOf(compact);
            Object rememberedValue6 = composer.rememberedValue();
            Object obj4 = rememberedValue6;
            if (changed9 || changed10 || rememberedValue6 == ComposerEmpty.EMPTY) {
                obj4 = new TeamActionHandler(cfun4, valueOf4.booleanValue(), 3);
                composer.updateRememberedValue(obj4);
            }
            AppScreens.drawLockedCard(
                "Team Stats",
                "Review game and season performance.",
                R.drawable.ic_home_team_stats,
                (Callback0) obj4,
                compact,
                string4,
                composer,
                54,
                0);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }
}
