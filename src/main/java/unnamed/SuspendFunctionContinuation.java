/*
 * Continuation whose resume step hands the value to ResultChecks.throwIfFailure and, if that
 * returns, passes the same value on.
 */
package unnamed;

public final class SuspendFunctionContinuation extends ContinuationImpl {
    @Override
    public final Object invokeSuspend(Object obj) {
        ResultChecks.throwIfFailure(obj);
        return obj;
    }

    public SuspendFunctionContinuation(Continuation completion) {
        super(completion);
    }
}
