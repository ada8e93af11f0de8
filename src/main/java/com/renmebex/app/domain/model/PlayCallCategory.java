package com.renmebex.app.domain.model;

import unnamed.IndexedList;
import unnamed.SafeParcelWriter;

/**
 * Labels are display text, separate from the constant names.
 */
public enum PlayCallCategory {

    RUN("Run"),
    PASS("Pass"),
    BASE("Base"),
    BLITZ("Blitz");

    private static final IndexedList entries;
    private final String label;

    static {
        // values() lists constants in declaration order, so reordering them changes entries.
        entries = SafeParcelWriter.entriesOf(values());
    }

    PlayCallCategory(String label) {
        this.label = label;
    }

    public static IndexedList getEntries() {
        return entries;
    }

    public final String getLabel() {
        return this.label;
    }
}
