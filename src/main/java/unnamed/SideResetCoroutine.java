/*
 * Runs as a coroutine body that may clear a UI flag. invoke builds a fresh instance through create
 * and runs invokeSuspend once with the unit value. That step sets flagState to false only when the
 * view model's driveState has firstPending, secondPending and thirdPending all null. If any one is
 * still set, the flag is left as it is.
 */
package unnamed;

/** Clears the given flag once the drive state has none of its three pending values. */
public final class SideResetCoroutine extends co2 implements ho0 {
    public final PlayViewModel viewModel;
    public final wk1 flagState;

    public SideResetCoroutine(PlayViewModel playViewModel, wk1 stateHolder, k20 continuation) {
        super(2, continuation);
        this.viewModel = playViewModel;
        this.flagState = stateHolder;
    }

    @Override
    public final k20 create(Object value, k20 continuation) {
        return new SideResetCoroutine(this.viewModel, this.flagState, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each invocation gets its own instance bound to the new continuation. The one held by the
        // caller is not reused.
        SideResetCoroutine sideResetCoroutine = (SideResetCoroutine) create((t30) scope, (k20) continuation);
        cy2 unit = cy2.a;
        sideResetCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        qd0.J(result);
        DriveState driveState = this.viewModel.driveState;
        if (driveState.firstPending == null && driveState.secondPending == null && driveState.thirdPending == null) {
            this.flagState.setValue(Boolean.FALSE);
        }
        return cy2.a;
    }
}
