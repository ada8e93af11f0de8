package com.renmebex.app.ui.gameday.record;

import unnamed.EnumEntryLists;
import unnamed.IndexedList;

/**
 * Which side a flag was on.
 */
enum FlagChoice {
    /**
     * FlagRecordScreen offers only ON_US and ON_THEM and never lists NONE.
     */
    NONE("None"),
    ON_US("Us"),
    ON_THEM("Them");

    private static final IndexedList $ENTRIES = EnumEntryLists.create(values());
    private final String label;

    FlagChoice(String label) {
        this.label = label;
    }

    public final String getLabel() {
        return label;
    }
}
