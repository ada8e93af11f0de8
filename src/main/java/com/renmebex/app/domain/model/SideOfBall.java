package com.renmebex.app.domain.model;

import unnamed.IndexedList;
import unnamed.SafeParcelWriter;

/**
 * Labels are display text; entries holds OFFENSE then DEFENSE.
 */
public enum SideOfBall {

    OFFENSE("Offense"),
    DEFENSE("Defense");

    private static final IndexedList entries;
    private final String label;

    static {
        // Follows declaration order from values().
        entries = SafeParcelWriter.entriesOf(values());
    }

    SideOfBall(String label) {
        this.label = label;
    }

    public static IndexedList getEntries() {
        return entries;
    }

    public final String getLabel() {
        return this.label;
    }
}
