/*
 * Lists three ways possession is lost: interception, lost fumble and turnover on downs. Labels are
 * display text, and FUMBLE reads "Fumble lost", not just its name.
 */
package com.renmebex.app.domain.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TurnoverType {

    INTERCEPTION("Interception"),
    FUMBLE("Fumble lost"),
    ON_DOWNS("On downs");

    private static final EnumEntries<TurnoverType> entries;
    private final String label;

    static {
        entries = EnumEntriesKt.enumEntries(values());
    }

    TurnoverType(String label) {
        this.label = label;
    }

    public static EnumEntries<TurnoverType> getEntries() {
        return entries;
    }

    public final String getLabel() {
        return this.label;
    }
}
