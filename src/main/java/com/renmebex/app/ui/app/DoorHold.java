package com.renmebex.app.ui.app;

import unnamed.EnumEntryList;
import unnamed.EnumEntryLists;

/**
 * Two holds. Their ordinals follow the order declared here.
 */
public enum DoorHold {
    SeasonArriving,
    AccountAnswering;

    private static final EnumEntryList $ENTRIES = EnumEntryLists.of(values());
}
