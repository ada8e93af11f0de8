/*
 * Three season ownership values, ThisAccounts, NotThisAccounts and Unknown, in declaration order.
 */
package com.renmebex.app.data.cloud;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum SeasonOwnership {

    ThisAccounts,
    NotThisAccounts,
    Unknown;

    private static final EnumEntries<SeasonOwnership> $ENTRIES = EnumEntriesKt.enumEntries(values());
}
