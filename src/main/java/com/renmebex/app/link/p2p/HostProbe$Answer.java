package com.renmebex.app.link.p2p;

import unnamed.EnumEntryList;
import unnamed.EnumEntryLists;

/** What one peer answered when the other was probed. */
public enum HostProbe$Answer {
    /**
     * ordinal() follows this order. $ENTRIES is built once from values().
     */
    NOBODY, NO_GAME, GAME, FINISHED, UNREADABLE;

    private static final EnumEntryList $ENTRIES = EnumEntryLists.of(values());
}
