package com.renmebex.app.data;

import unnamed.EnumEntryLists;
import unnamed.IndexedList;

/**
 * Who pays. getEntries lists SELF then ORG in declaration order.
 */
public enum BilledBy {

    SELF,
    ORG;

    private static final IndexedList $ENTRIES = EnumEntryLists.of(values());
    public static IndexedList getEntries() {
        return $ENTRIES;
    }
}
