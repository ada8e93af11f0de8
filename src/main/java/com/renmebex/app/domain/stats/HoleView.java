/*
 * Selects between two views, one per hole and one by side, each with the label shown for that
 * choice; getEntries lists HOLES first.
 */
package com.renmebex.app.domain.stats;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum HoleView {

    HOLES("Every hole"),
    SIDES("Left · Middle · Right");

    private static final EnumEntries<HoleView> entries;
    private final String label;

    static {
        entries = EnumEntriesKt.enumEntries(values());
    }

    HoleView(String label) {
        this.label = label;
    }

    public static EnumEntries<HoleView> getEntries() {
        return entries;
    }

    public final String getLabel() {
        return this.label;
    }
}
