package com.renmebex.app.data;

import unnamed.EnumEntryLists;
import unnamed.IndexedList;

/**
 * Declaration order runs LOCAL_ONLY, SYNCING, SYNCED and fixes ordinal().
 */
public enum SyncStatus {
    LOCAL_ONLY,
    SYNCING,
    SYNCED
    ;

    private static final IndexedList $ENTRIES = EnumEntryLists.of(values());
}
