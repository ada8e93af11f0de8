/*
 * Lists the ways a request can be refused, each paired with a fixed English sentence that getLabel
 * returns. getEntries hands out one list, built from values() at class load.
 */
package com.renmebex.app.link;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum DeniedReason {
    WRONG_CODE("That code doesn't match the game"),
    COACH_DECLINED("The head coach didn't approve the request"),
    GAME_OVER("That game has already ended"),
    NO_GAME("No game is running right now"),
    APP_TOO_OLD("This tablet's app is too old for this game \u2014 update it first");

    private static final EnumEntries<DeniedReason> $ENTRIES = EnumEntriesKt.enumEntries(values());

    private final String label;

    DeniedReason(String label) {
        this.label = label;
    }

    public static EnumEntries<DeniedReason> getEntries() {
        return $ENTRIES;
    }

    public final String getLabel() {
        return this.label;
    }
}
