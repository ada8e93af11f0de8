/*
 * Reverses GuestSeatNamer: empty text yields null, and any other text goes through valueOf.
 */
package com.renmebex.app.ui.app;

import kotlin.jvm.functions.Function1;

public final class GuestSeatParser implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        String it = (String) obj;
        if (!it.isEmpty()) {
            // valueOf throws IllegalArgumentException for text that names no GuestSeat constant.
            return GuestSeat.valueOf(it);
        }
        return null;
    }
}
