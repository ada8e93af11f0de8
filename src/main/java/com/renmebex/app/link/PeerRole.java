/*
 * Two peer roles, each holding a display label; CALLER's reads Coach. getEntries returns the list
 * built once at class load.
 */
package com.renmebex.app.link;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum PeerRole {
    KEEPER("Play Keeper"), CALLER("Coach");

    private static final EnumEntries<PeerRole> $ENTRIES = EnumEntriesKt.enumEntries(values());

    private final String label;

    PeerRole(String label) {
        this.label = label;
    }

    public static EnumEntries<PeerRole> getEntries() {
        return $ENTRIES;
    }
}
