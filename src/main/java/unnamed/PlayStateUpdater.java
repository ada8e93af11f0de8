/*
 * Callback that writes a value derived from one PlayDefinition into a wk1 state holder, with
 * variant choosing what is written.
 */
package unnamed;

import com.renmebex.app.domain.model.PlayDefinition;

public final class PlayStateUpdater implements Callback0 {
    public final int variant;
    public final PlayDefinition definition;
    public final wk1 state;

    public PlayStateUpdater(PlayDefinition playDefinition, wk1 state, int i) {
        this.variant = i;
        this.definition = playDefinition;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        cy2 unit = cy2.INSTANCE;
        wk1 state = this.state;
        PlayDefinition playDefinition = this.definition;
        // Variant 0 stores a ValueState that wraps the play state with false, variant 1 stores the
        // play's id, and any other value stores the bare result of toPlayState.
        switch (i) {
            case 0:
                state.setValue(new ValueState(PlaybookUiKt.toPlayState(playDefinition), false));
                return unit;
            case 1:
                state.setValue(playDefinition.getId());
                return unit;
            default:
                state.setValue(PlaybookUiKt.toPlayState(playDefinition));
                return unit;
        }
    }
}
