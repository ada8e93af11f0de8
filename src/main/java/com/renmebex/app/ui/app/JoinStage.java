package com.renmebex.app.ui.app;

import unnamed.EnumEntryList;
import unnamed.EnumEntryLists;

/**
 * Two stages declared in order, with CODE first and JOINED second.
 */
public enum JoinStage {
    CODE, JOINED;

    private static final EnumEntryList $ENTRIES = EnumEntryLists.of(values());
}
