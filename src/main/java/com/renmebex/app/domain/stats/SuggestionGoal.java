package com.renmebex.app.domain.stats;

import unnamed.IndexedList;
import unnamed.SafeParcelWriter;

/**
 * Labels are display text for each goal.
 */
public enum SuggestionGoal {

    FIRST_DOWN("First down"),
    TOUCHDOWN("Touchdown");

    private static final IndexedList entries;
    private final String label;

    static {
        // values() gives declaration order, so reordering constants changes entries.
        entries = SafeParcelWriter.entriesOf(values());
    }

    SuggestionGoal(String label) {
        this.label = label;
    }

    public static IndexedList getEntries() {
        return entries;
    }

    public final String getLabel() {
        return this.label;
    }
}
