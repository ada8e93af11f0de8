package com.renmebex.app.ui.gamesetup;

import unnamed.EnumEntryLists;
import unnamed.IndexedList;

/**
 * The steps of the New Game flow.
 */
public enum NewGameStep {
    /**
     * $ENTRIES is built from values(), so it keeps this declaration order.
     */
    SHEET,
    SIDE,
    SPOT,
    CODE;

    private static final IndexedList $ENTRIES = EnumEntryLists.create(values());
}
