package com.renmebex.app.link.p2p;

import unnamed.EnumEntryList;
import unnamed.EnumEntryLists;

/** Next step when the host has to be rebuilt. */
public enum HostRebuild$Move {
    /**
     * Three moves, with ordinals fixed by this declaration order.
     */
    REBUILD, WAIT_FOR_RADIO, GIVE_UP;

    private static final EnumEntryList $ENTRIES = EnumEntryLists.of(values());
}
