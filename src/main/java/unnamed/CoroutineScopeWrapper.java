/*
 * Wraps a single CoroutineContextHolder2 so it can be passed wherever a ScopeWithContext is
 * expected. getCoroutineContext returns the stored instance unchanged, and toString embeds it.
 */
package unnamed;

/**
 * Scope that carries nothing but its coroutine context.
 */
public final class CoroutineScopeWrapper implements ScopeWithContext {

    public final CoroutineContextHolder2 coroutineContext;

    public CoroutineScopeWrapper(CoroutineContextHolder2 coroutineContext) {
        this.coroutineContext = coroutineContext;
    }

    @Override
    public final CoroutineContextHolder2 getCoroutineContext() {
        return this.coroutineContext;
    }

    @Override
    public final String toString() {
        return "CoroutineScope(coroutineContext=" + this.coroutineContext + ')';
    }
}
