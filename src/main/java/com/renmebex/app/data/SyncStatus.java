/*
 * Three sync states, LOCAL_ONLY, SYNCING and SYNCED, in declaration order.
 */
package com.renmebex.app.data;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum SyncStatus {
    LOCAL_ONLY,
    SYNCING,
    SYNCED
    ;

    private static final EnumEntries<SyncStatus> $ENTRIES = EnumEntriesKt.enumEntries(values());
}
