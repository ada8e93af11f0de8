package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Collects [FlowSource.flow] into a [DelayedBlock] for [target]; [kind] 0 passes 0 to the
 * collector, any other kind passes 1.
 */
class DelayedDispatchCoroutine(
    val source: FlowSource,
    val target: FlowTarget,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            // collect suspends until the flow completes or this coroutine is cancelled.
            0 -> source.flow.collect(DelayedBlock(target, 0))
            else -> source.flow.collect(DelayedBlock(target, 1))
        }
    }
}
