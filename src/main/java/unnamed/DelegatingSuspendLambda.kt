package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Builds a block that binds [collector] to the running scope's coroutine
 * context and hands the bound collector to [block].
 */
fun collectInScope(
    block: suspend (ScopedFlow) -> Unit,
    collector: ValueCollector,
): suspend CoroutineScope.() -> Unit = {
    block(ScopedFlow(collector, coroutineContext))
}
