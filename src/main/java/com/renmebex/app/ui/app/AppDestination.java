package com.renmebex.app.ui.app;

import unnamed.EnumEntryList;
import unnamed.EnumEntryLists;

/** Screens the app can navigate to. */
public enum AppDestination {
    HOME, GAME_DAY, NEW_GAME, ASSIST, CONNECTION_CHECK, PLAY_MAKER, WHITE_BOARD, DEPTH_CHART,
    ROSTER, SCHEDULE, PAST_SEASONS, STATS, ADMIN, SUBSCRIPTION;

    private static final EnumEntryList $ENTRIES = EnumEntryLists.of(values());

    /**
     * Returns the same list on every call, in declaration order, starting with HOME.
     */
    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }
}
