package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.Flow

/**
 * Collects flow [index] of [flows] into [output]. Whichever collector finishes last,
 * normally or not, closes [output].
 */
internal suspend fun collectInto(
    flows: Array<out Flow<*>>,
    index: Int,
    remaining: AtomicInteger,
    output: SendChannel<IndexedValue<Any?>>,
) {
    try {
        // send suspends until output has room, so a slow reader throttles every flow; remaining
        // must start at flows.size.
        flows[index].collect { value -> output.send(IndexedValue(index, value)) }
    } finally {
        if (remaining.decrementAndGet() == 0) {
            // Closes without a cause even when a collector failed.
            output.close(null)
        }
    }
}
