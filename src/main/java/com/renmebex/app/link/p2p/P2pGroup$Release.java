package com.renmebex.app.link.p2p;

import unnamed.EnumEntryList;
import unnamed.EnumEntryLists;

/** Outcome of releasing the P2P group. */
public enum P2pGroup$Release {
    /**
     * Six outcomes. $ENTRIES keeps them in this declared order.
     */
    CLEARED,
    GAME_RUNNING_HERE,
    UNCERTAIN,
    NOTHING_HELD,
    RADIO_SILENT,
    FAILED;

    private static final EnumEntryList $ENTRIES = EnumEntryLists.of(values());
}
