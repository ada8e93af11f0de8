package com.renmebex.app.ui.app;

import unnamed.EnumEntryList;
import unnamed.EnumEntryLists;

/**
 * Package-private, so only this package can name a seat.
 */
enum GuestSeat {
    ASSIST, KEEPER;

    private static final EnumEntryList $ENTRIES = EnumEntryLists.of(values());
}
