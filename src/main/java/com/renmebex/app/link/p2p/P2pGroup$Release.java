/*
 * Six field-free release results, CLEARED at ordinal 0 through FAILED at ordinal 5, with a list
 * built at class load.
 */
package com.renmebex.app.link.p2p;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

/** Outcome of releasing the P2P group. */
public enum P2pGroup$Release {
    CLEARED,
    GAME_RUNNING_HERE,
    UNCERTAIN,
    NOTHING_HELD,
    RADIO_SILENT,
    FAILED;

    private static final EnumEntries<P2pGroup$Release> $ENTRIES = EnumEntriesKt.enumEntries(values());
}
