package com.renmebex.app.data;

import unnamed.EnumEntryLists;
import unnamed.IndexedList;

/**
 * Declaration order fixes ordinal(); HEAD comes before COACH.
 */
public enum TeamRole {
    HEAD,
    COACH
    ;

    private static final IndexedList $ENTRIES = EnumEntryLists.of(values());

}
