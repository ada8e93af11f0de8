package com.renmebex.app.link;

import unnamed.EnumEntryList;
import unnamed.EnumEntryLists;

/**
 * Three grades, each with a short display label that getLabel returns.
 */
public enum LinkQuality {
    STRONG("Strong"), FAIR("Fair"), WEAK("Weak");

    private static final EnumEntryList $ENTRIES = EnumEntryLists.of(values());

    private final String label;

    LinkQuality(String label) {
        this.label = label;
    }

    public final String getLabel() {
        return this.label;
    }
}
