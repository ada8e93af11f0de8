/*
 * Four entitlement states, ACTIVE, PAST_DUE, SUSPENDED and NONE, which getEntries returns as a
 * list in that order.
 */
package com.renmebex.app.data;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum EntitlementStatus {
    ACTIVE,
    PAST_DUE,
    SUSPENDED,
    NONE
    ;

    private static final EnumEntries<EntitlementStatus> $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static EnumEntries<EntitlementStatus> getEntries() {
        return $ENTRIES;
    }
}
