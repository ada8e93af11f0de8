/*
 * Splits statistics into offense and defense units, each with a display label; getEntries returns
 * offense, then defense, in declaration order.
 */
package com.renmebex.app.domain.stats;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum StatUnit {

    OFFENSE("Offense"),
    DEFENSE("Defense");

    private static final EnumEntries<StatUnit> entries;
    private final String label;

    static {
        entries = EnumEntriesKt.enumEntries(values());
    }

    StatUnit(String label) {
        this.label = label;
    }

    public static EnumEntries<StatUnit> getEntries() {
        return entries;
    }

    public final String getLabel() {
        return this.label;
    }
}
