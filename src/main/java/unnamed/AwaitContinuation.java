/*
 * Continuation used while awaiting a job. When asked why it was cancelled, it reports the awaited
 * job's own failure first: the root cause held in an ExceptionHolder state, then the cause of a
 * CompletedExceptionally state. Only when neither applies does it fall back to the parent's
 * cancellation exception.
 */
package unnamed;

public final class AwaitContinuation extends ContinuationImpl {
    public final AwaitedJob job;

    public AwaitContinuation(Continuation continuation, AwaitedJob job) {
        super(1, continuation);
        this.job = job;
    }

    @Override
    public final Throwable getCancellationException(Job parent) {
        Object state = this.job.getState();
        if (state instanceof ExceptionHolder) {
            // A holder with a null root cause falls through to the next checks instead of
            // returning null.
            Throwable rootCause = ((ExceptionHolder) state).getRootCause();
            if (rootCause != null) {
                return rootCause;
            }
        }
        if (state instanceof CompletedExceptionally) {
            return ((CompletedExceptionally) state).cause;
        }
        return parent.getCancellationException();
    }

    @Override
    public final String getDebugName() {
        return "AwaitContinuation";
    }
}
