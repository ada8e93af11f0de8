/*
 * Continuation frame that resumes SessionHandler.runSuspended: invokeSuspend stores the incoming
 * result, marks the frame, and re-enters runSuspended with this frame.
 */
package unnamed;

public final class StateContinuation extends ContinuationBase {
    public SessionEvent event;
    public Object result;
    public int resultState;
    public final SessionHandler owner;

    public StateContinuation(SessionHandler owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object in) {
        this.result = in;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit of resultState and keeps its other
        // bits.
        this.resultState |= Integer.MIN_VALUE;
        return this.owner.runSuspended(null, this);
    }
}
