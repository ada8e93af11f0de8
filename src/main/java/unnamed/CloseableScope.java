package unnamed;

public final class CloseableScope implements AutoCloseable, CoroutineScope {
    public final CoroutineContextHolder2 scope;

    public CloseableScope(CoroutineContextHolder2 scope) {
        // A null context is rejected at construction.
        scope.getClass();
        this.scope = scope;
    }

    // Cancels the job held in the context, if there is one.
    @Override // java.lang.AutoCloseable
    public final void close() {
        JobHandle job = (JobHandle) this.scope.get(SpecKind.JOB_KEY);
        // With no job in the context, close does nothing.
        if (job != null) {
            job.cancel(null);
        }
    }

    @Override
    public final CoroutineContextHolder2 getCoroutineContext() {
        return this.scope;
    }
}
