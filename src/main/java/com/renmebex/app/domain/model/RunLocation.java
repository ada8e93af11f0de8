package com.renmebex.app.domain.model;

import unnamed.IndexedList;
import unnamed.SafeParcelWriter;

/**
 * Labels give display text; entries keeps the order Left, Middle, Right.
 */
public enum RunLocation {

    LEFT("Left"),
    MIDDLE("Middle"),
    RIGHT("Right");

    private static final IndexedList entries;
    private final String label;

    static {
        // Built from values(), so it follows declaration order.
        entries = SafeParcelWriter.entriesOf(values());
    }

    RunLocation(String label) {
        this.label = label;
    }

    public static IndexedList getEntries() {
        return entries;
    }

    public final String getLabel() {
        return this.label;
    }
}
