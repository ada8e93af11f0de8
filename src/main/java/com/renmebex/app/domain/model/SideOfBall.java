/*
 * Distinguishes offense from defense, each with a capitalised display label from getLabel;
 * getEntries lists offense first, then defense, in declaration order.
 */
package com.renmebex.app.domain.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SideOfBall {

    OFFENSE("Offense"),
    DEFENSE("Defense");

    private static final EnumEntries<SideOfBall> entries;
    private final String label;

    static {
        entries = EnumEntriesKt.enumEntries(values());
    }

    SideOfBall(String label) {
        this.label = label;
    }

    public static EnumEntries<SideOfBall> getEntries() {
        return entries;
    }

    public final String getLabel() {
        return this.label;
    }
}
