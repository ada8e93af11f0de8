package com.renmebex.app.domain.stats;

import unnamed.IndexedList;
import unnamed.SafeParcelWriter;

/**
 * entries follows declaration order and has no getter here.
 */
public enum InsightKind {

    BEST_PLAY,
    BEST_FORMATION,
    BEST_ATTACK_AREA,
    DRIVE_PROBLEM,
    BEST_BLITZ_SIDE;

    private static final IndexedList entries;

    static {
        // Built from values(), so it follows declaration order.
        entries = SafeParcelWriter.entriesOf(values());
    }
}
