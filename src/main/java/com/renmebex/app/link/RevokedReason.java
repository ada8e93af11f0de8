package com.renmebex.app.link;

import unnamed.EnumEntryList;
import unnamed.EnumEntryLists;

/** Why a Play Keeper was removed. */
public enum RevokedReason {
    REPLACED("The head coach handed recording to another tablet"),
    GAME_CLOSED("The head coach closed the game");

    private static final EnumEntryList $ENTRIES = EnumEntryLists.of(values());

    private final String label;

    /**
     * Each label is a full sentence for the user of the removed tablet. It is fixed per constant
     * and never changes.
     */
    RevokedReason(String label) {
        this.label = label;
    }

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }

    public final String getLabel() {
        return this.label;
    }
}
