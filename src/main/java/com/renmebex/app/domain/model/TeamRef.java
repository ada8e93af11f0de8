/*
 * Marks which team a record belongs to, ours or the opponent, and getEntries lists OURS before
 * OPPONENT.
 */
package com.renmebex.app.domain.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TeamRef {

    OURS,
    OPPONENT;

    private static final EnumEntries<TeamRef> entries;

    static {
        entries = EnumEntriesKt.enumEntries(values());
    }

    public static EnumEntries<TeamRef> getEntries() {
        return entries;
    }
}
