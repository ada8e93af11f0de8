/*
 * Maps a FlagChoice to its label for a chooser; any other argument fails the cast.
 */
package com.renmebex.app.ui.gameday.record;

import kotlin.jvm.functions.Function1;

public final class FlagChoiceLabelMapper implements Function1<Object, Object> {
    @Override
    public final Object invoke(Object o) {
        FlagChoice choice = (FlagChoice) o;
        return choice.getLabel();
    }
}
