package unnamed

import android.view.Choreographer
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Frame clock context element in three kinds: 0 waits on a [Choreographer], 1 registers
 * with a [GameActionFunction], and 2 waits for a [FrameQueue] to open before delegating
 * to another [CoroutineAwaiter].
 */
class CoroutineAwaiter : CoroutineContext.Element {
    /**
     * kind fixes how source and state are cast in awaitFrame; each constructor sets all three
     * together.
     */
    val kind: Int
    val source: Any
    val state: Any

    constructor(delegate: CoroutineAwaiter) {
        kind = 2
        source = delegate
        state = FrameQueue()
    }

    constructor(choreographer: Choreographer, scheduler: FrameScheduler) {
        kind = 0
        source = choreographer
        state = scheduler
    }

    constructor(frameSource: FrameSource) {
        kind = 1
        source = frameSource
        state = GameActionFunction()
    }

    /**
     * All kinds share one key, so a context holds at most one of them and adding another replaces
     * it.
     */
    override val key: CoroutineContext.Key<*> get() = GameActionKey

    suspend fun <R> awaitFrame(onFrame: (Long) -> R): R = when (kind) {
        // Choreographer-driven: on the scheduler's own choreographer the callback
        // joins its queue, which is posted at most once until it drains.
        0 -> {
            val scheduler = state as FrameScheduler
            suspendCancellableCoroutine<R> { co ->
                val callback = FrameCallbackEntry(co, this, onFrame)
                // Another choreographer gets the callback posted directly, bypassing the shared
                // queue.
                if (scheduler.choreographer == source as Choreographer) {
                    synchronized(scheduler.lock) {
                        scheduler.pendingFrameCallbacks.add(callback)
                        // The flag is checked and set under the lock, so one post serves every
                        // callback queued before it drains.
                        if (!scheduler.frameScheduled) {
                            scheduler.frameScheduled = true
                            scheduler.choreographer.postFrameCallback(scheduler.frameDispatchCallback)
                        }
                    }
                    // Removal takes the same lock as the add, keeping pendingFrameCallbacks
                    // consistent.
                    co.invokeOnCancellation {
                        synchronized(scheduler.lock) {
                            scheduler.pendingFrameCallbacks.remove(callback)
                        }
                    }
                } else {
                    (source as Choreographer).postFrameCallback(callback)
                    co.invokeOnCancellation { (source as Choreographer).removeFrameCallback(callback) }
                }
            }
        }
        // Registers an awaiter with the frame source; cancelling drops the registration.
        1 -> {
            val frames = state as GameActionFunction
            suspendCancellableCoroutine<R> { co ->
                val awaiter = FrameAwaiter()
                awaiter.continuation = co
                awaiter.onFrame = onFrame
                val handle = frames.register(awaiter, source as FrameSource)
                co.invokeOnCancellation { handle.dispose() }
            }
        }
        // Waits until the queue is open, then asks the delegate for the frame.
        else -> {
            val queue = state as FrameQueue
            val isOpen = synchronized(queue.lock) { queue.isOpen }
            // Only a closed queue suspends; once resumed, the frame is still fetched from the
            // delegate.
            if (!isOpen) {
                suspendCancellableCoroutine<Unit> { co ->
                    synchronized(queue.lock) {
                        queue.awaiters.add(co)
                    }
                    co.invokeOnCancellation {
                        synchronized(queue.lock) {
                            queue.awaiters.remove(co)
                        }
                    }
                }
            }
            (source as CoroutineAwaiter).awaitFrame(onFrame)
        }
    }
}
