/*
 * The four chart units, each with a display label. getEntries returns them in declaration order,
 * which is also the order in which ChartPresets.all builds and keys charts.
 */
package com.renmebex.app.domain.model;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum ChartUnit {
    OFFENSE("Offense"),
    DEFENSE("Defense"),
    KICKOFF("Kickoff"),
    KICK_RETURN("Kick Return");

    private static final EnumEntries<ChartUnit> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String label;

    ChartUnit(String label) {
        this.label = label;
    }
    public static EnumEntries<ChartUnit> getEntries() {
        return $ENTRIES;
    }

    public final String getLabel() {
        return this.label;
    }
}
