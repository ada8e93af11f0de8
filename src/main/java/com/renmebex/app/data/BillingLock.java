/*
 * Six billing lock values, from SEASON_ENDED to ORG, held in declaration order by $ENTRIES.
 */
package com.renmebex.app.data;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum BillingLock {
    SEASON_ENDED,
    REFUNDED,
    CANCELLED,
    PAYMENT_FAILED,
    NEVER_BOUGHT,
    ORG
    ;

    private static final EnumEntries<BillingLock> $ENTRIES = EnumEntriesKt.enumEntries(values());
}
