/*
 * Three field-free tones, ATTACHED, WAITING and ALERT, with their list built once at class load.
 */
package com.renmebex.app.link;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum StaffLink$Tone {
    ATTACHED, WAITING, ALERT;

    private static final EnumEntries<StaffLink$Tone> $ENTRIES = EnumEntriesKt.enumEntries(values());
}
