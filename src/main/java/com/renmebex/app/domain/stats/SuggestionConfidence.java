package com.renmebex.app.domain.stats;

import unnamed.IndexedList;
import unnamed.SafeParcelWriter;

/**
 * entries follows declaration order and has no getter here.
 */
public enum SuggestionConfidence {

    RANKED,
    THIN,
    NONE_REACHED,
    NOTHING;

    private static final IndexedList entries;

    static {
        // Built from values(), so it follows declaration order.
        entries = SafeParcelWriter.entriesOf(values());
    }
}
