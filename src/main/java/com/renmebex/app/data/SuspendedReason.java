package com.renmebex.app.data;

import unnamed.EnumEntryLists;
import unnamed.IndexedList;

/**
 * getEntries returns the reasons in declaration order, CANCELLED first.
 */
public enum SuspendedReason {
    CANCELLED,
    PAYMENT_FAILED,
    TERM_ENDED,
    REFUNDED
    ;

    private static final IndexedList $ENTRIES = EnumEntryLists.of(values());
    public static IndexedList getEntries() {
        return $ENTRIES;
    }
}
