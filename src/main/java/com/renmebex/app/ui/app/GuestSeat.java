/*
 * Package-private choice between an assist seat and a keeper seat, without fields.
 */
package com.renmebex.app.ui.app;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

enum GuestSeat {
    ASSIST, KEEPER;

    private static final EnumEntries<GuestSeat> $ENTRIES = EnumEntriesKt.enumEntries(values());
}
