package com.renmebex.app.domain.stats;

import unnamed.IndexedList;
import unnamed.SafeParcelWriter;

/**
 * Labels are display text; entries holds OFFENSE then DEFENSE.
 */
public enum StatUnit {

    OFFENSE("Offense"),
    DEFENSE("Defense");

    private static final IndexedList entries;
    private final String label;

    static {
        // Follows declaration order from values().
        entries = SafeParcelWriter.entriesOf(values());
    }

    StatUnit(String label) {
        this.label = label;
    }

    public static IndexedList getEntries() {
        return entries;
    }

    public final String getLabel() {
        return this.label;
    }
}
