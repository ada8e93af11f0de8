/*
 * Names three run directions (left, middle and right), each with a capitalised display label, and
 * getEntries returns them in declaration order, left to right.
 */
package com.renmebex.app.domain.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RunLocation {

    LEFT("Left"),
    MIDDLE("Middle"),
    RIGHT("Right");

    private static final EnumEntries<RunLocation> entries;
    private final String label;

    static {
        entries = EnumEntriesKt.enumEntries(values());
    }

    RunLocation(String label) {
        this.label = label;
    }

    public static EnumEntries<RunLocation> getEntries() {
        return entries;
    }

    public final String getLabel() {
        return this.label;
    }
}
