package com.renmebex.app.domain.model;

import unnamed.IndexedList;
import unnamed.SafeParcelWriter;

/**
 * Labels are display text and need not match names: SEGMENT shows as "Line".
 */
public enum RouteStyle {

    ROUTE("Route"),
    SEGMENT("Line"),
    BLOCK("Block"),
    MOTION("Motion");

    private static final IndexedList entries;
    private final String label;

    static {
        // values() gives declaration order, so reordering constants changes entries.
        entries = SafeParcelWriter.entriesOf(values());
    }

    RouteStyle(String label) {
        this.label = label;
    }

    public static IndexedList getEntries() {
        return entries;
    }

    public final String getLabel() {
        return this.label;
    }
}
