package com.renmebex.app.domain.model;

import unnamed.EnumEntryLists;
import unnamed.IndexedList;

/**
 * Label is display text. getEntries order drives the map order in ChartPresets.all.
 */
public enum ChartUnit {
    OFFENSE("Offense"),
    DEFENSE("Defense"),
    KICKOFF("Kickoff"),
    KICK_RETURN("Kick Return");

    private static final IndexedList $ENTRIES = EnumEntryLists.of(values());
    private final String label;

    ChartUnit(String label) {
        this.label = label;
    }
    public static IndexedList getEntries() {
        return $ENTRIES;
    }

    public final String getLabel() {
        return this.label;
    }
}
