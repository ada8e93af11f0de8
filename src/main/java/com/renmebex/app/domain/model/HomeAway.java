package com.renmebex.app.domain.model;

import unnamed.EnumEntryLists;
import unnamed.IndexedList;

/**
 * Label is display text. getEntries lists HOME before AWAY.
 */
public enum HomeAway {
    HOME ("Home"),
    AWAY ("Away");
    

    private static final IndexedList $ENTRIES = EnumEntryLists.of(values());
    private final String label;

    HomeAway(String label) {
        this.label = label;
    }
    public static IndexedList getEntries() {
        return $ENTRIES;
    }

    public final String getLabel() {
        return this.label;
    }
}
