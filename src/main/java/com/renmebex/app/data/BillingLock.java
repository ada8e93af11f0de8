package com.renmebex.app.data;

import unnamed.EnumEntryLists;
import unnamed.IndexedList;

/**
 * Declaration order fixes ordinal(), so reordering changes values() order.
 */
public enum BillingLock {
    SEASON_ENDED,
    REFUNDED,
    CANCELLED,
    PAYMENT_FAILED,
    NEVER_BOUGHT,
    ORG
    ;

    private static final IndexedList $ENTRIES = EnumEntryLists.of(values());
}
