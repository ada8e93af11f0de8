/*
 * Handles cancellation by offering the stored value to the job's current waiter through the scope.
 * If that fails, it dispatches a diagnostic message and tries once more, and it finally completes
 * the scope with the resolved value.
 */
package unnamed;

public final class CancellableResumeNode extends ResumeNodeBase {
    public final Job scope;
    public final ExceptionHolder slot;
    public final Waiter job;
    public final Object value;

    public CancellableResumeNode(Job scope, ExceptionHolder slot, Waiter job, Object value) {
        this.scope = scope;
        this.slot = slot;
        this.job = job;
        this.value = value;
    }

    @Override
    public final boolean isActive() {
        return false;
    }

    @Override
    public final void onCancellation(Throwable notifier) {
        // The handle is fetched again after the dispatch, so a waiter that appears during the
        // dispatch still gets the value.
        Waiter list = Job.getHandle(job);
        if (list != null && scope.tryResume(slot, list, value)) {
            return;
        }
        slot.dispatcher.dispatch(new DiagnosticMessage(2), 2);
        Waiter secondaryList = Job.getHandle(job);
        if (secondaryList != null && scope.tryResume(slot, secondaryList, value)) {
            return;
        }

        Object exceptionObject = scope.resolve(slot, value);
        scope.complete(exceptionObject);
    }
}
