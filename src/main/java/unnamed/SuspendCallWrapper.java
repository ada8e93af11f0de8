/*
 * Resumption frame for JoinCodeViewModel.submitInviteCode: invokeSuspend saves the resumed value,
 * sets the sign bit of state and re-enters submitInviteCode with itself as continuation.
 */
package unnamed;

public final class SuspendCallWrapper extends ContinuationBase {
    public String name;
    public Object result;
    public final JoinCodeViewModel owner;
    public int state;

    public SuspendCallWrapper(JoinCodeViewModel joinCodeViewModel, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = joinCodeViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.submitInviteCode(null, this);
    }
}
