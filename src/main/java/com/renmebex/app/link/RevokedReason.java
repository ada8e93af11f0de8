/*
 * Pairs each removal cause with the explanatory sentence from getLabel. getEntries returns one
 * list made from values() when the class initializes, in declaration order: REPLACED, then
 * GAME_CLOSED.
 */
package com.renmebex.app.link;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

/** Why a Play Keeper was removed. */
public enum RevokedReason {
    REPLACED("The head coach handed recording to another tablet"),
    GAME_CLOSED("The head coach closed the game");

    private static final EnumEntries<RevokedReason> $ENTRIES = EnumEntriesKt.enumEntries(values());

    private final String label;

    RevokedReason(String label) {
        this.label = label;
    }

    public static EnumEntries<RevokedReason> getEntries() {
        return $ENTRIES;
    }

    public final String getLabel() {
        return this.label;
    }
}
