/*
 * Home or away, each with its display label; getEntries lists HOME before AWAY.
 */
package com.renmebex.app.domain.model;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum HomeAway {
    HOME ("Home"),
    AWAY ("Away");
    

    private static final EnumEntries<HomeAway> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String label;

    HomeAway(String label) {
        this.label = label;
    }
    public static EnumEntries<HomeAway> getEntries() {
        return $ENTRIES;
    }

    public final String getLabel() {
        return this.label;
    }
}
