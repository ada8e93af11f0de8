/*
 * Holds a running flag, a pending list and a lock object, all created afresh for each instance.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public final class PendingWork {
    public boolean running;
    public final Object lock;
    public final ArrayList pending;

    public PendingWork(Executor executor, Failure failure) {
        this.lock = new Object();
        this.pending = new ArrayList<>();
    }
}
