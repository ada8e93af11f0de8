package com.renmebex.app.domain.model;

import unnamed.EnumEntryLists;
import unnamed.IndexedList;

/**
 * Label is the display text. getEntries lists results in declaration order.
 */
public enum DriveResult {
    TOUCHDOWN          ("Touchdown"),
    FIELD_GOAL         ("Field goal"),
    MISSED_FIELD_GOAL  ("Missed field goal"),
    PUNT               ("Punt"),
    TURNOVER           ("Turnover"),
    DOWNS              ("Turnover on downs"),
    END_OF_HALF        ("End of half"),
    END_OF_GAME        ("End of game"),
    CORRECTION         ("Corrected"),
    SEGMENT_OVER       ("Drive over")
    ;

    /**
     * Adding or reordering constants changes both getEntries order and ordinal().
     */
    private static final IndexedList $ENTRIES = EnumEntryLists.of(values());
    private final String label;

    DriveResult(String label) {
        this.label = label;
    }

    public static IndexedList getEntries() {
        return $ENTRIES;
    }

}
