/*
 * Seven field-free states in declaration order, NONE at ordinal 0 through UNKNOWN at 6, with a
 * list built at class load.
 */
package com.renmebex.app.link.p2p;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

/** What the P2P group currently holds. */
public enum P2pGroup$Holding {
    NONE,
    OUR_GAME,
    OTHER_APP_GAME,
    FINISHED,
    LEFTOVER,
    HELD,
    UNKNOWN;

    private static final EnumEntries<P2pGroup$Holding> $ENTRIES = EnumEntriesKt.enumEntries(values());
}
