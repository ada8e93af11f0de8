/*
 * Action0 whose mode selects the single write made to its MutableState when invoked; every branch
 * returns Unit. Most modes store Boolean.TRUE or Boolean.FALSE, while others store an empty
 * SearchQuery, a SideOfBall, null or a changed ResultDraft, so the state's value type must match
 * what the chosen mode writes.
 */
package unnamed;

import com.renmebex.app.domain.model.SideOfBall;

public final class ToggleStateAction implements Action0 {
    public final int mode;
    public final MutableState state;

    public ToggleStateAction(MutableState mutableState, int mode) {
        this.mode = mode;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int i = this.mode;
        MutableState mutableState = this.state;
        // Modes outside 0 to 28, including negatives, fall to the default and store TRUE.
        switch (i) {
            case 0:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 1:
                mutableState.setValue(new SearchQuery(null, ""));
                return unit;
            case 2:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 3:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 4:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 5:
                // Modes 5, 6 and 15 set the flag through StateSetters.setFlag instead of setValue.
                StateSetters.setFlag(mutableState, true);
                return unit;
            case 6:
                StateSetters.setFlag(mutableState, true);
                return unit;
            case 7:
                // Mode 7 requires a ResultDraft value and flips returnedForTouchdown in a copy;
                // the yards slot gets the current yards when the flag was already set and null
                // when it is being turned on. Example: flag false, yards 12: the copy is requested
                // with yards null and flag true.
                boolean returned = ((ResultDraft) mutableState.getValue()).returnedForTouchdown;
                mutableState.setValue(ResultDraft.copy$default((ResultDraft) mutableState.getValue(), null, returned ? ((ResultDraft) mutableState.getValue()).yards : null, null, null, null, null, !returned, false, null, null, 957));
                return unit;
            case 8:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 9:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 10:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 11:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 12:
                // Modes 12 and 13 pick the offense or the defense side.
                mutableState.setValue(SideOfBall.OFFENSE);
                return unit;
            case 13:
                mutableState.setValue(SideOfBall.DEFENSE);
                return unit;
            case 14:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 15:
                StateSetters.setFlag(mutableState, true);
                return unit;
            case 16:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 17:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 18:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 19:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 20:
                // Mode 20 inverts a Boolean state; another stored type causes a
                // ClassCastException, and null a NullPointerException on unboxing.
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return unit;
            case 21:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 22:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 23:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 24:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 25:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 26:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 27:
                // Mode 27 clears the state to null.
                mutableState.setValue(null);
                return unit;
            case 28:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            default:
                mutableState.setValue(Boolean.TRUE);
                return unit;
        }
    }
}
