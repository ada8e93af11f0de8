/*
 * Four suspension reasons, which getEntries lists in the order CANCELLED, PAYMENT_FAILED,
 * TERM_ENDED, REFUNDED.
 */
package com.renmebex.app.data;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum SuspendedReason {
    CANCELLED,
    PAYMENT_FAILED,
    TERM_ENDED,
    REFUNDED
    ;

    private static final EnumEntries<SuspendedReason> $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static EnumEntries<SuspendedReason> getEntries() {
        return $ENTRIES;
    }
}
