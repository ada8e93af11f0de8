/*
 * Lists route drawing styles, each with a display label. SEGMENT shows as "Line" rather than its
 * own name, so UI text should come from getLabel, not the constant name.
 */
package com.renmebex.app.domain.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RouteStyle {

    ROUTE("Route"),
    SEGMENT("Line"),
    BLOCK("Block"),
    MOTION("Motion");

    private static final EnumEntries<RouteStyle> entries;
    private final String label;

    static {
        entries = EnumEntriesKt.enumEntries(values());
    }

    RouteStyle(String label) {
        this.label = label;
    }

    public static EnumEntries<RouteStyle> getEntries() {
        return entries;
    }

    public final String getLabel() {
        return this.label;
    }
}
