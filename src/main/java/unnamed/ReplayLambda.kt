package unnamed

import androidx.compose.runtime.withFrameNanos
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

object ReplayLambda {
    /** Hands [event] to the shared event queue. */
    suspend fun replayQueue(event: QueuedEvent) {
        ServiceLocator.eventQueue().submit(event)
    }

    /** Waits frame after frame for as long as [scope] is active. */
    suspend fun drain(scope: CoroutineScope) {
        // withFrameNanos suspends until the next frame, so the loop ends at the first frame after
        // the scope is no longer active.
        while (scope.isActive) {
            withFrameNanos(FrameAction(15))
        }
    }
}
