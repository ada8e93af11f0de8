package com.renmebex.app.data.cloud;

import unnamed.EnumEntryLists;
import unnamed.IndexedList;

/**
 * Constant names are mixed case; valueOf needs them exactly as written.
 */
public enum SeasonOwnership {

    ThisAccounts,
    NotThisAccounts,
    Unknown;

    private static final IndexedList $ENTRIES = EnumEntryLists.of(values());
}
