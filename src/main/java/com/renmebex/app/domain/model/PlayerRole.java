/*
 * Enumerates five player roles (line, backfield, receiver, quarterback and defender) with no
 * labels; getEntries returns them in declaration order.
 */
package com.renmebex.app.domain.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PlayerRole {

    LINE,
    BACKFIELD,
    RECEIVER,
    QUARTERBACK,
    DEFENDER;

    private static final EnumEntries<PlayerRole> entries;

    static {
        entries = EnumEntriesKt.enumEntries(values());
    }

    public static EnumEntries<PlayerRole> getEntries() {
        return entries;
    }
}
