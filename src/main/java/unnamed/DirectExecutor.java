package unnamed;

import java.util.concurrent.Executor;

/**
 * Executes the given {@link Runnable runnable} on the current thread.
 */
public final class DirectExecutor implements Executor {
    @Override 
    public void execute(final Runnable r) {
        // Runs r on the calling thread. Anything r throws reaches the caller of execute.
        r.run();
    }
}
