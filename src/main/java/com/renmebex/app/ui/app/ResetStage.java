package com.renmebex.app.ui.app;

import unnamed.EnumEntryList;
import unnamed.EnumEntryLists;

/**
 * ordinal() runs from EMAIL (0) to DONE (3) in the order declared here.
 */
public enum ResetStage {
    EMAIL, CODE, NEW_PASSWORD, DONE;

    private static final EnumEntryList $ENTRIES = EnumEntryLists.of(values());
}
