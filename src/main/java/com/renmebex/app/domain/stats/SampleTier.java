package com.renmebex.app.domain.stats;

import unnamed.IndexedList;
import unnamed.SafeParcelWriter;

/**
 * Labels are display text; entries has no getter.
 */
public enum SampleTier {

    TRENDING("Trending"),
    EMERGING("Emerging"),
    ESTABLISHED("Established");

    private static final IndexedList entries;
    private final String label;

    static {
        // Follows declaration order from values().
        entries = SafeParcelWriter.entriesOf(values());
    }

    SampleTier(String label) {
        this.label = label;
    }

    public final String getLabel() {
        return this.label;
    }
}
