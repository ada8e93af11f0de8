/*
 * Win, loss or tie, each with the one-letter label shown for it, such as "W" for WIN.
 */
package com.renmebex.app.domain.model;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum GameOutcome {
    WIN  ("W"),
    LOSS ("L"),
    TIE  ("T")
    ;

    private static final EnumEntries<GameOutcome> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String label;

    GameOutcome(String label) {
        this.label = label;
    }


    public final String getLabel() {
        return this.label;
    }
}
