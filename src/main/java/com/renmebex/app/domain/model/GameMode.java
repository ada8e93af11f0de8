/*
 * Lists the two ways a game can be run, each with a label and a summary shown when choosing.
 * getNeedsJoinCode marks the mode where staff join from their own tablets.
 */
package com.renmebex.app.domain.model;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum GameMode {
    HEAD_COACH_ONLY (
        "Head Coach only",
        "One tablet. Calls and results are both entered here, and nothing depends on a signal."
    ),
    HEAD_COACH_AND_STAFF (
        "Head Coach + Staff",
        "Staff join with a code and enter results on their own tablet. Needs a connection to stay in step."
    );
    

    private static final EnumEntries<GameMode> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String label;
    private final String summary;

    GameMode(String label, String summary) {
        this.label = label;
        this.summary = summary;
    }

    public static EnumEntries<GameMode> getEntries() {
        return $ENTRIES;
    }


    /**
     * True only for HEAD_COACH_AND_STAFF. A new mode returns false unless it is added here.
     */
    public final boolean getNeedsJoinCode() {
        if (this == HEAD_COACH_AND_STAFF) {
            return true;
        }
        return false;
    }

    public final String getSummary() {
        return this.summary;
    }

    public final String getLabel() {
        return this.label;
    }
}
