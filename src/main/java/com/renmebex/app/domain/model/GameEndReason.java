/*
 * Lists why a game ended, each with a short label and a one-line detail for the user.
 */
package com.renmebex.app.domain.model;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum GameEndReason {
    FINAL      ("Final",             "Played to the end."),
    WEATHER    ("Called for weather","Stopped early and not resumed."),
    FORFEIT    ("Forfeit",           "One team could not continue."),
    SUSPENDED  ("Suspended",         "Stopped and may resume later."),
    OTHER      ("Ended early",       "Stopped for another reason.");

    private static final EnumEntries<GameEndReason> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String detail;
    private final String label;

    /**
     * Takes the label first and the detail second, even though the fields are declared the other
     * way round. New entries must follow this argument order.
     */
    GameEndReason(String label, String detail) {
        this.label = label;
        this.detail = detail;
    }
    public static EnumEntries<GameEndReason> getEntries() {
        return $ENTRIES;
    }
    public final String getDetail() {
        return this.detail;
    }
    public final String getLabel() {
        return this.label;
    }
}
