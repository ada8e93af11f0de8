package com.renmebex.app.link;

import unnamed.EnumEntryList;
import unnamed.EnumEntryLists;

/**
 * Two roles, each with a display label. getEntries returns the constants in declaration order.
 */
public enum PeerRole {
    KEEPER("Play Keeper"), CALLER("Coach");

    private static final EnumEntryList $ENTRIES = EnumEntryLists.of(values());

    private final String label;

    PeerRole(String label) {
        this.label = label;
    }

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }
}
