/*
 * Restarts the playbook screen with the arguments captured at construction and passes the stored
 * changed flags with bit 0 forced on through updateChangedFlags. Each switch index, including the
 * default, makes the same call, so switchIndex does not affect the outcome.
 */
package unnamed;

/**
 * Calls the playbook screen again with the stored arguments and updated changed flags.
 * Every switch index makes the same call.
 */
public final class RecomposeUpdater implements TwoArgFunction {
	public final ChainableStep state;
	public final PlayEditorViewModel callbacks;
	/**
	 * The changed flags of the original call; they are ORed with 1 before each restart.
	 */
	public final int changedFlags;
	public final ActionHolder holder;
    public final int switchIndex;
	public final boolean forceUpdate;

    public RecomposeUpdater(ActionHolder holder, boolean forceUpdate, ChainableStep state, PlayEditorViewModel callbacks, int changedFlags, int switchIndex) {
        this.switchIndex = switchIndex;
        this.holder = holder;
        this.forceUpdate = forceUpdate;
        this.state = state;
        this.callbacks = callbacks;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Returned after every restart, whichever branch ran.
        final Object result = UnitValue.INSTANCE;
        int switch_index = this.switchIndex;
        switch(switch_index) {
            case 0:
            {
                final UiComposer composer = (UiComposer)composerArg;
                // For changedFlags 6, updateChangedFlags receives 6 | 1 = 7; a value that already
                // has bit 0 set, such as 5, is passed as 5.
                final int n = ChangedBitsKt.updateChangedFlags(changedFlags | 1);

                PlaybookUiKt.showPlaybookScreen(holder, forceUpdate, state, callbacks, composer, n);
                return result;
            }
            case 1:
            {
                final UiComposer composer = (UiComposer)composerArg;
                final int n = ChangedBitsKt.updateChangedFlags(changedFlags | 1);

                PlaybookUiKt.showPlaybookScreen(holder, forceUpdate, state, callbacks, composer, n);
                return result;
            }
            case 2:
            {
                final UiComposer composer = (UiComposer)composerArg;
                final int n = ChangedBitsKt.updateChangedFlags(changedFlags | 1);

                PlaybookUiKt.showPlaybookScreen(holder, forceUpdate, state, callbacks, composer, n);
                return result;
            }
            // Covers indexes above 2 and negative indexes with the identical call.
            default:
            {
                final UiComposer composer = (UiComposer)composerArg;
                final int n = ChangedBitsKt.updateChangedFlags(changedFlags | 1);

                PlaybookUiKt.showPlaybookScreen(holder, forceUpdate, state, callbacks, composer, n);
                return result;
            }
        }
    }
}
