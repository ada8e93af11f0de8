package com.renmebex.app.domain.model;

import unnamed.IndexedList;
import unnamed.SafeParcelWriter;

/**
 * Labels are display text; FUMBLE shows as "Fumble lost".
 */
public enum TurnoverType {

    INTERCEPTION("Interception"),
    FUMBLE("Fumble lost"),
    ON_DOWNS("On downs");

    private static final IndexedList entries;
    private final String label;

    static {
        // Built from values(), so it follows declaration order.
        entries = SafeParcelWriter.entriesOf(values());
    }

    TurnoverType(String label) {
        this.label = label;
    }

    public static IndexedList getEntries() {
        return entries;
    }

    public final String getLabel() {
        return this.label;
    }
}
