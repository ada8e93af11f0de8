/*
 * Continuation frame that stores the value it is resumed with, sets the sign bit of labelBits and
 * re-enters owner.handle with itself.
 */
package unnamed;

public final class SuspendContinuation2 extends ContinuationBase {
    public Handler2 delegate;
    public final Handler2 owner;
    public Object result;
    public int labelBits;

    public SuspendContinuation2(Handler2 owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The OR leaves the lower bits unchanged and adds only the sign bit.
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.handle(this);
    }
}
