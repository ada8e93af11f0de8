/*
 * Lists four play-call categories (run, pass, base and blitz), each carrying a display label from
 * getLabel; getEntries returns them in declaration order.
 */
package com.renmebex.app.domain.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PlayCallCategory {

    RUN("Run"),
    PASS("Pass"),
    BASE("Base"),
    BLITZ("Blitz");

    private static final EnumEntries<PlayCallCategory> entries;
    private final String label;

    static {
        entries = EnumEntriesKt.enumEntries(values());
    }

    PlayCallCategory(String label) {
        this.label = label;
    }

    public static EnumEntries<PlayCallCategory> getEntries() {
        return entries;
    }

    public final String getLabel() {
        return this.label;
    }
}
