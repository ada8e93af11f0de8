package com.renmebex.app.link.p2p;

import unnamed.EnumEntryList;
import unnamed.EnumEntryLists;

/** Whether this app owns the P2P group. */
public enum P2pGroup$Ownership {
    /**
     * UNKNOWN is a separate value, distinct from both OWNED and FREE.
     */
    OWNED,
    FREE,
    UNKNOWN;

    private static final EnumEntryList $ENTRIES = EnumEntryLists.of(values());
}
