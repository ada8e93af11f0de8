package com.renmebex.app.link;

import unnamed.EnumEntryList;
import unnamed.EnumEntryLists;

/**
 * Three bare states with no data. Their ordinals follow declaration order.
 */
public enum StaffLink$Tone {
    ATTACHED, WAITING, ALERT;

    private static final EnumEntryList $ENTRIES = EnumEntryLists.of(values());
}
