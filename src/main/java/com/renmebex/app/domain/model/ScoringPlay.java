/*
 * Lists scoring plays, each with a display label and a point value that callers add to a score
 * through getPoints.
 */
package com.renmebex.app.domain.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ScoringPlay {

    TOUCHDOWN("Touchdown", 6),
    EXTRA_POINT("Extra point", 1),
    TWO_POINT("Two-point conversion", 2),
    FIELD_GOAL("Field goal", 3),
    SAFETY("Safety", 2),
    /**
     * Shares the "Touchdown" label with TOUCHDOWN but is worth 7 points instead of 6, so two
     * constants show the same text; compare constants, not labels.
     */
    JAMBOREE_TOUCHDOWN("Touchdown", 7);

    private static final EnumEntries<ScoringPlay> entries;
    private final String label;
    private final int points;

    static {
        entries = EnumEntriesKt.enumEntries(values());
    }

    ScoringPlay(String label, int points) {
        this.label = label;
        this.points = points;
    }

    public static EnumEntries<ScoringPlay> getEntries() {
        return entries;
    }

    public final String getLabel() {
        return this.label;
    }

    public final int getPoints() {
        return this.points;
    }
}
