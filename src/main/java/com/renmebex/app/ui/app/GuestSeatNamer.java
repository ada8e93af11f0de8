/*
 * Maps a GuestSeat to its constant name; the first argument is ignored.
 */
package com.renmebex.app.ui.app;

import kotlin.jvm.functions.Function2;

public final class GuestSeatNamer implements Function2 {
    @Override
    public final Object invoke(Object scope, Object value) {
        String name;

        GuestSeat it = (GuestSeat) value;
        // An empty string stands for no seat, which GuestSeatParser turns back into null.
        return (it == null || (name = it.name()) == null) ? "" : name;
    }
}
