/*
 * Four field-free stages in ordinal order: EMAIL at 0, CODE, NEW_PASSWORD, and DONE at 3.
 */
package com.renmebex.app.ui.app;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ResetStage {
    EMAIL, CODE, NEW_PASSWORD, DONE;

    private static final EnumEntries<ResetStage> $ENTRIES = EnumEntriesKt.enumEntries(values());
}
