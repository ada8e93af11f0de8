/*
 * Defines three sample tiers (trending, emerging and established), each with a capitalised display
 * label from getLabel, kept in declaration order.
 */
package com.renmebex.app.domain.stats;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SampleTier {

    TRENDING("Trending"),
    EMERGING("Emerging"),
    ESTABLISHED("Established");

    private static final EnumEntries<SampleTier> entries;
    private final String label;

    static {
        entries = EnumEntriesKt.enumEntries(values());
    }

    SampleTier(String label) {
        this.label = label;
    }

    public final String getLabel() {
        return this.label;
    }
}
