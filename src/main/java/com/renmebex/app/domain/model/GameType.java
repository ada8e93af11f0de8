/*
 * Lists the kinds of game, each with a label and a flag for whether a week must be given. The rule
 * for counting toward the season is worked out from the type.
 */
package com.renmebex.app.domain.model;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum GameType {
    SCRIMMAGE      ("Scrimmage",       false),
    JAMBOREE       ("Jamboree",        false),
    REGULAR_SEASON ("Regular season",  true),
    PLAYOFF        ("Playoffs",        false),
    CHAMPIONSHIP   ("Championship",    false);


    private static final EnumEntries<GameType> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final boolean needsWeek;
    private final String label;

    /**
     * needsWeek is set per entry, and only REGULAR_SEASON passes true. So playoffs and the
     * championship count toward the season but need no week.
     */
    GameType(String label, boolean needsWeek) {
        this.label = label;
        this.needsWeek = needsWeek;
    }

    public static EnumEntries<GameType> getEntries() {
        return $ENTRIES;
    }

    public final boolean getCountsToSeason() {
        // Only scrimmages and jamborees are excluded; every other type counts, including ones
        // added later.
        if (this != SCRIMMAGE && this != JAMBOREE) {
            return true;
        }
        return false;
    }

    public final boolean getNeedsWeek() {
        return this.needsWeek;
    }

    public final String getLabel() {
        return this.label;
    }

    public final boolean isJamboree() {
        return this == JAMBOREE;
    }
}
