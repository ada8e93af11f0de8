/*
 * Base coroutine that is also its own job, continuation and scope. The constructor attaches it to
 * the parent job found in the given context, then stores that context with itself added. Starting
 * goes through startWithMode, and every finish arrives through resumeWith, which turns a result
 * into a completion state. Once completion is done, onCompletionInternal routes the state to
 * onFailure or onSuccess, which subclasses override.
 */
package unnamed;

public abstract class CoroutineJob
extends Job
implements Continuation,
CoroutineScope {
    /**
     * The parent context with this job added. It is served as both the caller context and the
     * coroutine context, and it is used when reporting completion-handler errors.
     */
    public final CoroutineContextHolder2 context;

    public CoroutineJob(CoroutineContextHolder2 parentContext, boolean bl) {
        super(bl);
        // Must run before the context is built, so the new job is linked as a child of the
        // parent's job, read under JOB_KEY.
        this.initParentJob((ParentJob) parentContext.get(SpecKind.JOB_KEY));
        this.context = parentContext.plus(this);
    }

    @Override
    public final String getCancellationMessage() {
        // For example, a subclass named LoadTask yields "LoadTask was cancelled".
        return this.getClass().getSimpleName().concat(" was cancelled");
    }

    @Override
    public final void handleOnCompletionException(HandlerException exception) {
        UiHelpers.handleCoroutineException(this.context, exception);
    }

    @Override
    public final void onCompletionInternal(Object state) {
        if (state instanceof CompletedExceptionally) {
            CompletedExceptionally completed = (CompletedExceptionally) state;
            // A failed state goes to onFailure with a flag read volatile at HANDLED_OFFSET, which
            // is true only when it holds 1. Any other state, null included, counts as success.
            this.onFailure(completed.cause, UnsafeAccess.UNSAFE.getIntVolatile(completed, CompletedExceptionally.HANDLED_OFFSET) == 1);
            return;
        }
        this.onSuccess(state);
    }

    @Override
    public final CoroutineContextHolder2 getCallerContext() {
        return this.context;
    }

    /**
     * Hooks with empty bodies that subclasses override. The boolean tells whether the failure was
     * marked handled.
     */
    public void onFailure(Throwable throwable, boolean bl) {
    }

    public void onSuccess(Object object) {
    }

    @Override
    public final CoroutineContextHolder2 getContext() {
        return this.context;
    }

    /**
     * Ordinal 0 creates, intercepts and cancellably resumes the coroutine. Ordinal 1 does nothing,
     * ordinal 2 resumes it through its interceptor, and ordinal 3 runs it in place on the calling
     * thread. Any other ordinal reaches noWhenBranchMatched.
     */
    public final void startWithMode(CoroutineStart start, CoroutineJob receiver, Function2 function2) {
        try {
            int ordinal = start.ordinal();
            Unit unit = Unit.INSTANCE;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal != 3) {
                            Preconditions.noWhenBranchMatched();
                            return;
                        }
                        // Runs the block right away in the current thread with this coroutine's context.
                        Object outcome;
                        try {
                            CoroutineContextHolder2 context = this.context;
                            // The thread context is swapped in before the block runs and restored
                            // in finally, so it is reset even when the block throws.
                            Object previous = ThreadContexts.updateThreadContext(context, null);
                            try {
                                // Blocks that are not SuspendLambdaBase go through
                                // startUndispatched. Others are checked to take two arguments and
                                // are invoked directly with the receiver and this job as
                                // continuation.
                                if (!(function2 instanceof SuspendLambdaBase)) {
                                    outcome = RectConverters.startUndispatched(function2, receiver, this);
                                } else {
                                    ThreadContexts.checkArity(2, function2);
                                    outcome = function2.invoke(receiver, this);
                                }
                            } finally {
                                ThreadContexts.restoreThreadContext(context, previous);
                            }
                        } catch (Throwable throwable) {
                            // The cause inside a DispatchException is unwrapped, so the job fails
                            // with the block's own error. This path completes the job and returns
                            // without rethrowing.
                            Throwable cause = throwable instanceof DispatchException ? ((DispatchException) throwable).originalCause : throwable;
                            this.resumeWith(new Failure(cause));
                            return;
                        }
                        // A suspended block resumes this job later. Any other value is an
                        // immediate result and completes the job now.
                        if (outcome != CoroutineSingletons.COROUTINE_SUSPENDED) {
                            this.resumeWith(outcome);
                            return;
                        }
                    } else {
                        function2.getClass();
                        RectConverters.intercepted(RectConverters.createCoroutine(receiver, this, function2)).resumeWith(unit);
                    }
                }
                return;
            }
            try {
                Notifier.resumeCancellable(RectConverters.intercepted(RectConverters.createCoroutine(receiver, this, function2)), unit);
                return;
            } catch (Throwable throwable) {
                Throwable cause = throwable;
                if (cause instanceof DispatchException) {
                    cause = ((DispatchException) cause).originalCause;
                }
                this.resumeWith(new Failure(cause));
                // Unlike the in-place path, the dispatched start rethrows after failing the job,
                // so the caller also sees the error.
                throw cause;
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final void resumeWith(Object object) {
        Throwable exception = Result.exceptionOrNull(object);
        // An exception is wrapped as a CompletedExceptionally not yet marked handled, while a
        // plain value passes as is.
        Object state = this.makeCompletingOnce(exception != null ? new CompletedExceptionally(exception, false) : object);
        // While children are still running, completion finishes later, so afterResume is skipped
        // for now.
        if (state == Symbols.COMPLETING_WAITING_CHILDREN) {
            return;
        }
        this.afterResume(state);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
