/*
 * Two team roles, HEAD and COACH, in declaration order.
 */
package com.renmebex.app.data;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum TeamRole {
    HEAD,
    COACH
    ;

    private static final EnumEntries<TeamRole> $ENTRIES = EnumEntriesKt.enumEntries(values());

}
