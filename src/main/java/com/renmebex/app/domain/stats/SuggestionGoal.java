/*
 * Names what a play suggestion aims for, a first down or a touchdown, with display labels from
 * getLabel; getEntries lists first down first.
 */
package com.renmebex.app.domain.stats;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SuggestionGoal {

    FIRST_DOWN("First down"),
    TOUCHDOWN("Touchdown");

    private static final EnumEntries<SuggestionGoal> entries;
    private final String label;

    static {
        entries = EnumEntriesKt.enumEntries(values());
    }

    SuggestionGoal(String label) {
        this.label = label;
    }

    public static EnumEntries<SuggestionGoal> getEntries() {
        return entries;
    }

    public final String getLabel() {
        return this.label;
    }
}
