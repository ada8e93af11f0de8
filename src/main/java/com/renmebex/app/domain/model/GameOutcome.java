package com.renmebex.app.domain.model;

import unnamed.EnumEntryLists;
import unnamed.IndexedList;

/**
 * The label is the one-letter record form, e.g. "W" for WIN.
 */
public enum GameOutcome {
    WIN  ("W"),
    LOSS ("L"),
    TIE  ("T")
    ;

    private static final IndexedList $ENTRIES = EnumEntryLists.of(values());
    private final String label;

    GameOutcome(String label) {
        this.label = label;
    }


    public final String getLabel() {
        return this.label;
    }
}
