package com.renmebex.app.domain.model;

import unnamed.IndexedList;
import unnamed.SafeParcelWriter;

/**
 * Constants have no labels; entries follows declaration order.
 */
public enum PlayerRole {

    LINE,
    BACKFIELD,
    RECEIVER,
    QUARTERBACK,
    DEFENDER;

    private static final IndexedList entries;

    static {
        // Built from values(), so it follows declaration order.
        entries = SafeParcelWriter.entriesOf(values());
    }

    public static IndexedList getEntries() {
        return entries;
    }
}
