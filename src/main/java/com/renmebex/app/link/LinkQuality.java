/*
 * Three quality levels in ordinal order, STRONG at 0 through WEAK at 2, each with a one-word label
 * from getLabel.
 */
package com.renmebex.app.link;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum LinkQuality {
    STRONG("Strong"), FAIR("Fair"), WEAK("Weak");

    private static final EnumEntries<LinkQuality> $ENTRIES = EnumEntriesKt.enumEntries(values());

    private final String label;

    LinkQuality(String label) {
        this.label = label;
    }

    public final String getLabel() {
        return this.label;
    }
}
