/*
 * Lists the two tries after a touchdown. Each has a short label, a longer detail phrase and the
 * ScoringPlay that supplies its points.
 */
package com.renmebex.app.domain.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TryKind {

    /**
     * A successful kick scores 1 point, through getScoringPlay().getPoints() on
     * ScoringPlay.EXTRA_POINT.
     */
    EXTRA_POINT("Extra point", "The kick", ScoringPlay.EXTRA_POINT),
    /**
     * Going for two scores 2 points via ScoringPlay.TWO_POINT, the same value as a safety but a
     * different constant.
     */
    TWO_POINT("Two-point", "Went for two", ScoringPlay.TWO_POINT);

    private static final EnumEntries<TryKind> entries;
    private final String label;
    private final String detail;
    private final ScoringPlay scoringPlay;

    static {
        entries = EnumEntriesKt.enumEntries(values());
    }

    TryKind(String label, String detail, ScoringPlay scoringPlay) {
        this.label = label;
        this.detail = detail;
        this.scoringPlay = scoringPlay;
    }

    public static EnumEntries<TryKind> getEntries() {
        return entries;
    }

    public final String getLabel() {
        return this.label;
    }

    public final ScoringPlay getScoringPlay() {
        return this.scoringPlay;
    }
}
