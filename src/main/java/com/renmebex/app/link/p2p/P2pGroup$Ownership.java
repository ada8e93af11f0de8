package com.renmebex.app.link.p2p;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

/** Whether this app owns the P2P group. */
public enum P2pGroup$Ownership {
    /**
     * UNKNOWN is a separate value, distinct from both OWNED and FREE.
     */
    OWNED,
    FREE,
    UNKNOWN;

    private static final EnumEntries<P2pGroup$Ownership> $ENTRIES = EnumEntriesKt.enumEntries(values());
}
