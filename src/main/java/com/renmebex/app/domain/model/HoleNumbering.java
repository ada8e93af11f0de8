/*
 * Lists the ways holes can be numbered, each with a label. ODD_LEFT is the default, reachable both
 * through the static Default field and through Companion.getDefault.
 */
package com.renmebex.app.domain.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum HoleNumbering {
    ODD_LEFT("Odd left, even right"),
    EVEN_LEFT("Even left, odd right"),
    LEFT_TO_RIGHT("Numbered left to right");

    public static final Companion Companion = new Companion(null);


    private static final EnumEntries<HoleNumbering> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String label;

    /**
     * Enum constants are created before this static field, so ODD_LEFT already exists when it is
     * assigned.
     */
    public static final HoleNumbering Default = HoleNumbering.ODD_LEFT;

    HoleNumbering(String label) {
        this.label = label;
    }

    public static EnumEntries<HoleNumbering> getEntries() {
        return $ENTRIES;
    }

    public final String getLabel() {
        return label;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Reads the static field each time it is called, so it returns the same entry as Default.
         */
        public final HoleNumbering getDefault() {
            return Default;
        }



        private Companion() {
        }
    }
}
