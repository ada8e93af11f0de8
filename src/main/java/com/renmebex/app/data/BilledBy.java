/*
 * Two values, SELF and ORG; getEntries returns them in declaration order.
 */
package com.renmebex.app.data;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum BilledBy {

    SELF,
    ORG;

    private static final EnumEntries<BilledBy> $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static EnumEntries<BilledBy> getEntries() {
        return $ENTRIES;
    }
}
