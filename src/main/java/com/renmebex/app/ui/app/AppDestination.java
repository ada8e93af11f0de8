/*
 * Sixteen navigation targets with no data of their own. getEntries hands out one list built from
 * values() at class load, so it runs in declaration order, HOME first and SCREEN_EDITOR last.
 */
package com.renmebex.app.ui.app;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/** Screens the app can navigate to. */
public enum AppDestination {
    HOME, GAME_DAY, NEW_GAME, ASSIST, CONNECTION_CHECK, PLAY_MAKER, WHITE_BOARD, DEPTH_CHART,
    ROSTER, SCHEDULE, PAST_SEASONS, STATS, ADMIN, SUBSCRIPTION, RULES, SCREEN_EDITOR;

    private static final EnumEntries<AppDestination> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<AppDestination> getEntries() {
        return $ENTRIES;
    }
}
