/*
 * Holds a Session and an unbounded LinkedBlockingQueue. Construction logs, enqueues the supplied
 * ActionDispatcher2 and submits a ConnectionTask built with 9 and this connection to the session's
 * executor. close enqueues Session.closeMarker into the same queue.
 */
package unnamed;

import java.io.Closeable;
import java.util.concurrent.LinkedBlockingQueue;

public final class CachedOtpConnection implements Closeable {
    public final LinkedBlockingQueue connections;
    public final Session service;

    public CachedOtpConnection(final Session service, final ActionDispatcher2 actionDispatcher2) {
        this.service = service;
        this.connections = new LinkedBlockingQueue();
        Session.logger.log("Creating new CachedOtpConnection");
        // The dispatcher is offered before the task is submitted, so it is already queued by the
        // time the task can run.
        this.connections.offer(actionDispatcher2);
        service.executor.submit(new ConnectionTask(9, this, actionDispatcher2));
    }

    @Override
    public final void close() {
        // Queues the marker that tells the worker this connection is closed.
        this.connections.offer(Session.closeMarker);
    }
}
