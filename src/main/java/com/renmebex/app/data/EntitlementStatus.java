package com.renmebex.app.data;

import unnamed.EnumEntryLists;
import unnamed.IndexedList;

/**
 * getEntries returns the statuses in declaration order, ACTIVE first.
 */
public enum EntitlementStatus {
    ACTIVE,
    PAST_DUE,
    SUSPENDED,
    NONE
    ;

    private static final IndexedList $ENTRIES = EnumEntryLists.of(values());
    public static IndexedList getEntries() {
        return $ENTRIES;
    }
}
