package com.renmebex.app.link.p2p;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

/** Next step when the host has to be rebuilt. */
public enum HostRebuild$Move {
    /**
     * Three moves, with ordinals fixed by this declaration order.
     */
    REBUILD, WAIT_FOR_RADIO, GIVE_UP;

    private static final EnumEntries<HostRebuild$Move> $ENTRIES = EnumEntriesKt.enumEntries(values());
}
