/*
 * Two field-free hold states, SeasonArriving then AccountAnswering, named in mixed case.
 */
package com.renmebex.app.ui.app;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DoorHold {
    SeasonArriving,
    AccountAnswering;

    private static final EnumEntries<DoorHold> $ENTRIES = EnumEntriesKt.enumEntries(values());
}
