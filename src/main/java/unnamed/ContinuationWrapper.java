/*
 * Resumes a suspended GameActionFunction: invokeSuspend saves the resumed value in result, sets
 * the top bit of labelBits, and calls owner.execute again with a null first argument and this
 * wrapper as the continuation.
 */
package unnamed;

public final class ContinuationWrapper extends Continuation2 {
    public int labelBits;
    public final GameActionFunction owner;
    public Object result;
    public SuspendState state;

    public ContinuationWrapper(GameActionFunction function, Continuation continuation) {
        super(continuation);
        this.owner = function;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing with Integer.MIN_VALUE sets only the sign bit and leaves the lower label bits as
        // they were.
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}
