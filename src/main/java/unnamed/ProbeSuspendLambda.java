/*
 * Suspend lambda of a scope and a continuation that calls runner.task once and returns its result,
 * or null if the call throws. classId picks one of two variants, 0 or any other value. create and
 * invoke build a fresh copy bound to the scope argument and start it, and the two variants of
 * invokeSuspend run the same steps.
 */
package unnamed;

public final class ProbeSuspendLambda extends SuspendLambda implements Function2 {
    public Object scope;
    public final ProbeRunner runner;
    public final int classId;

    public ProbeSuspendLambda(ProbeRunner probeRunner, Continuation continuation, int i) {
        super(2, continuation);
        this.classId = i;
        this.runner = probeRunner;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies keep the same runner; any non-zero classId, 5 for example, produces a copy with
        // classId 1.
        switch (this.classId) {
            case 0:
                ProbeSuspendLambda lambda = new ProbeSuspendLambda(this.runner, continuation, 0);
                lambda.scope = obj;
                return lambda;
            default:
                ProbeSuspendLambda lambda2 = new ProbeSuspendLambda(this.runner, continuation, 1);
                lambda2.scope = obj;
                return lambda2;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.classId;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                // invoke never runs this instance itself: it creates a copy bound to obj and obj2
                // and starts it with Unit as the resume value.
                return ((ProbeSuspendLambda) create((CoroutineScope2) obj, (Continuation) obj2)).invokeSuspend(unit);
            default:
                return ((ProbeSuspendLambda) create((CoroutineScope2) obj, (Continuation) obj2)).invokeSuspend(unit);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.classId;
        Object obj2 = null;
        ProbeRunner probeRunner = this.runner;
        CoroutineScope2 coroutineScope2 = (CoroutineScope2) this.scope;
        switch (i) {
            case 0:
                // throwOnFailure checks the resume value before the task is called.
                ResultUtil.throwOnFailure(obj);
                Object obj3;
                try {
                    // Any throwable from the task is wrapped in an ErrorResult and then reported
                    // as null, so a caller can't tell a failed call from a task that returned
                    // null.
                    obj3 = probeRunner.task.call();
                } catch (Throwable th) {
                    obj3 = new ErrorResult(th);
                }
                if (!(obj3 instanceof ErrorResult)) {
                    obj2 = obj3;
                }
                return obj2;
            default:
                ResultUtil.throwOnFailure(obj);
                Object obj4;
                try {
                    obj4 = probeRunner.task.call();
                } catch (Throwable th2) {
                    obj4 = new ErrorResult(th2);
                }
                if (!(obj4 instanceof ErrorResult)) {
                    obj2 = obj4;
                }
                return obj2;
        }
    }
}
