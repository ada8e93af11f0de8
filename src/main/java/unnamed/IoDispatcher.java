/*
 * A single shared executor and dispatcher that sends all work to one limited-parallelism view of
 * DispatcherHolder.instance, built once in the static initializer. execute routes plain Runnables
 * through dispatch with the default context, and close always throws.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class IoDispatcher extends DispatcherBase implements Executor {

    public static final IoDispatcher INSTANCE = new IoDispatcher();

    public static final SyncDispatcher dispatcher;

    static {
        DispatcherHolder dispatcherHolder = DispatcherHolder.instance;
        // The system property sets the parallelism when present, otherwise the larger of 64 and
        // the core count: 8 cores give 64 and 96 cores give 96.
        dispatcher = dispatcherHolder.limitedParallelism(SafeParcelWriter.readIntProperty("kotlinx.coroutines.io.parallelism", 64 >= SystemInfo.coreCount ? 64 : SystemInfo.coreCount, 12));
    }

    @Override
    public final void close() {
        throw new IllegalStateException("Cannot be invoked on Dispatchers.IO");
    }

    @Override
    public final void dispatch(CoroutineContextHolder2 coroutineContextHolder2, Runnable runnable) {
        dispatcher.dispatch(coroutineContextHolder2, runnable);
    }

    @Override
    public final void dispatchYield(CoroutineContextHolder2 coroutineContextHolder2, Runnable runnable) {
        dispatcher.dispatchYield(coroutineContextHolder2, runnable);
    }

    @Override
    public final void execute(Runnable runnable) {
        dispatch(CoroutineDefaults.defaultContext, runnable);
    }

    @Override
    public final SyncDispatcher limitedParallelism(int i) {
        // Built from the underlying holder, not from the capped view kept in dispatcher.
        return DispatcherHolder.instance.limitedParallelism(i);
    }

    @Override
    public final String toString() {
        return "Dispatchers.IO";
    }
}
