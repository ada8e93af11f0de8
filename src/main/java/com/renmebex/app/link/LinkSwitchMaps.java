/*
 * Builds two ordinal-to-case tables once, during class initialization, for switches over
 * KeeperClient.Outcome and DeniedReason. Such a switch reads table[value.ordinal()] and branches
 * on the small integer it finds. Any ordinal not assigned here keeps 0, which sends the switch to
 * its default branch.
 */
package com.renmebex.app.link;

/** Ordinal lookup tables for switches over link enums. */
public abstract class LinkSwitchMaps {
    public static final int[] $SwitchMap$com$renmebex$app$link$KeeperClient$Outcome;
    public static final int[] $SwitchMap$com$renmebex$app$link$DeniedReason;

    static {
        // Sized from values(), so every Outcome ordinal has a slot: RETRY_ANOTHER_HOST reads 1,
        // DROPPED reads 2 and ENDED reads 3.
        int[] outcomes = new int[KeeperClient.Outcome.values().length];
        // If a constant cannot be resolved, the NoSuchFieldError is swallowed. Its slot stays 0
        // and the rest of the initializer still runs, rather than class initialization failing.
        try {
            outcomes[KeeperClient.Outcome.RETRY_ANOTHER_HOST.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            outcomes[KeeperClient.Outcome.DROPPED.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            outcomes[KeeperClient.Outcome.ENDED.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$com$renmebex$app$link$KeeperClient$Outcome = outcomes;
        // Case numbers follow the switch's order, not declaration order. NO_GAME is declared
        // fourth (ordinal 3) yet reads case 2, and COACH_DECLINED (ordinal 1) reads 3.
        int[] deniedReasons = new int[DeniedReason.values().length];
        try {
            deniedReasons[DeniedReason.WRONG_CODE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            deniedReasons[DeniedReason.NO_GAME.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            deniedReasons[DeniedReason.COACH_DECLINED.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            deniedReasons[DeniedReason.GAME_OVER.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            deniedReasons[DeniedReason.APP_TOO_OLD.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$com$renmebex$app$link$DeniedReason = deniedReasons;
    }
}
