package com.renmebex.app.link.p2p;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

/** What one peer answered when the other was probed. */
public enum HostProbe$Answer {
    /**
     * ordinal() follows this order. $ENTRIES is built once from values().
     */
    NOBODY, NO_GAME, GAME, FINISHED, UNREADABLE;

    private static final EnumEntries<HostProbe$Answer> $ENTRIES = EnumEntriesKt.enumEntries(values());
}
