/*
 * Two field-free stages in ordinal order, CODE at 0 and JOINED at 1.
 */
package com.renmebex.app.ui.app;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum JoinStage {
    CODE, JOINED;

    private static final EnumEntries<JoinStage> $ENTRIES = EnumEntriesKt.enumEntries(values());
}
