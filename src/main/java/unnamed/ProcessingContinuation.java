/*
 * Resumption frame for EventDispatcher.delayThenNotify: invokeSuspend stores the resumed value,
 * sets the sign bit of state and calls delayThenNotify again with this frame.
 */
package unnamed;

public final class ProcessingContinuation extends ContinuationBase {
    public Object result;
    public final EventDispatcher owner;
    public int state;

    public ProcessingContinuation(EventDispatcher eventDispatcher, Continuation continuation) {
        super(continuation);
        this.owner = eventDispatcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.delayThenNotify(null, this);
    }
}
