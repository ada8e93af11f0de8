/*
 * Enumerates five insight kinds, from best play and formation through drive problems to best blitz
 * side, in declaration order.
 */
package com.renmebex.app.domain.stats;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum InsightKind {

    BEST_PLAY,
    BEST_FORMATION,
    BEST_ATTACK_AREA,
    DRIVE_PROBLEM,
    BEST_BLITZ_SIDE;

    private static final EnumEntries<InsightKind> entries;

    static {
        entries = EnumEntriesKt.enumEntries(values());
    }
}
