/*
 * Handles a flag-side pick from the chooser by writing a new PenaltyState into the held state.
 */
package com.renmebex.app.ui.gameday.record;

import unnamed.ActionCallback2;
import unnamed.PenaltyState;
import unnamed.StateHolder;
import unnamed.VoidResult;

public final class FlagChoiceSetter implements ActionCallback2 {
    public final StateHolder flagState;

    public FlagChoiceSetter(StateHolder flagState) {
        this.flagState = flagState;
    }

    @Override
    public final Object invoke(Object o) {
        FlagChoice choice = (FlagChoice) o;
        StateHolder flagState = this.flagState;
        // Copies the current PenaltyState with a true flag only for ON_US, so NONE and ON_THEM
        // both store false.
        flagState.setValue(PenaltyState.copy((PenaltyState) flagState.getValue(), choice == FlagChoice.ON_US, 0, null, null, 14));
        return VoidResult.INSTANCE;
    }
}
