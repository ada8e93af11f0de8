/*
 * Enumerates four confidence states for a suggestion: ranked, thin, none reached and nothing,
 * without labels.
 */
package com.renmebex.app.domain.stats;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SuggestionConfidence {

    RANKED,
    THIN,
    NONE_REACHED,
    NOTHING;

    private static final EnumEntries<SuggestionConfidence> entries;

    static {
        entries = EnumEntriesKt.enumEntries(values());
    }
}
