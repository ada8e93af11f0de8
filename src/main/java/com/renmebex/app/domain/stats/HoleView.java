package com.renmebex.app.domain.stats;

import unnamed.IndexedList;
import unnamed.SafeParcelWriter;

/**
 * Labels are display text for each view.
 */
public enum HoleView {

    HOLES("Every hole"),
    SIDES("Left · Middle · Right");

    private static final IndexedList entries;
    private final String label;

    static {
        // values() gives declaration order, so reordering constants changes entries.
        entries = SafeParcelWriter.entriesOf(values());
    }

    HoleView(String label) {
        this.label = label;
    }

    public static IndexedList getEntries() {
        return entries;
    }

    public final String getLabel() {
        return this.label;
    }
}
