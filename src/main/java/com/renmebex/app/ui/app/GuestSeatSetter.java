/*
 * Moves the guest into a seat by writing a GuestSeat into the shared StateHolder. The branch is
 * fixed by the kind chosen at construction.
 */
package com.renmebex.app.ui.app;

import com.renmebex.app.link.KeeperClient;
import unnamed.Action0;
import unnamed.CoroutineLauncher;
import unnamed.LinkRefreshContinuation;
import unnamed.PracticeController;
import unnamed.ServiceLocator;
import unnamed.StateHolder;
import unnamed.UnitValue;

/** Kind 0 seats the guest as assist; any other kind refreshes the keeper link and seats a keeper. */
public final class GuestSeatSetter implements Action0 {
    public final int kind;
    public final StateHolder seatState;

    public GuestSeatSetter(StateHolder seatState, int kind) {
        this.kind = kind;
        this.seatState = seatState;
    }

    @Override
    public final Object invoke() {
        // Both branches return the same UnitValue instance as the invocation result.
        UnitValue unit = UnitValue.INSTANCE;
        StateHolder seatState = this.seatState;
        // Only 0 is special: 1, -1 or any other int all take the keeper branch.
        switch (this.kind) {
            case 0:
                // The practice reset runs before the seat value is written.
                PracticeController.reset();
                seatState.setValue(GuestSeat.ASSIST);
                return unit;
            default:
                // The keeper client is looked up from ServiceLocator on every call rather than
                // stored in a field.
                KeeperClient keeperClient = ServiceLocator.get().keeper;
                // The refresh is launched in that client's own scope with the same client passed
                // in. The KEEPER seat is written right after the launch call.
                CoroutineLauncher.launch(keeperClient.scope, null, new LinkRefreshContinuation(keeperClient, null, 0), 3);
                seatState.setValue(GuestSeat.KEEPER);
                return unit;
        }
    }
}
