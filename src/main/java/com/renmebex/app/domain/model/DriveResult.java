/*
 * Lists the ways a drive can end, each with the label shown for it. isScore picks out the results
 * that add points.
 */
package com.renmebex.app.domain.model;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum DriveResult {
    TOUCHDOWN          ("Touchdown"),
    FIELD_GOAL         ("Field goal"),
    MISSED_FIELD_GOAL  ("Missed field goal"),
    PUNT               ("Punt"),
    TURNOVER           ("Turnover"),
    DOWNS              ("Turnover on downs"),
    END_OF_HALF        ("End of half"),
    END_OF_GAME        ("End of game"),
    CORRECTION         ("Corrected"),
    SEGMENT_OVER       ("Drive over")
    ;

    private static final EnumEntries<DriveResult> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String label;

    DriveResult(String label) {
        this.label = label;
    }

    public static EnumEntries<DriveResult> getEntries() {
        return $ENTRIES;
    }

    /** True for the results that put our points on the board. */
    public final boolean isScore() {
        // MISSED_FIELD_GOAL, CORRECTION, SEGMENT_OVER and every other result return false.
        return this == TOUCHDOWN || this == FIELD_GOAL;
    }

}
