/*
 * Builds coroutine blocks that forward input to the controller of a ScrollNode: a scroll at
 * user-input priority, two delta handlers and a fling that settles from a pointer velocity.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

internal fun userScrollTask(node: ScrollNode, offset: Long): suspend CoroutineScope.() -> Unit = {
    node.controller.scroll(ScrollPriority.UserInput, scrollBlock(offset))
}

internal fun deltaTask(node: ScrollNode, delta: Long): suspend CoroutineScope.() -> Unit = {
    node.controller.handleDelta(delta, false)
}

/**
 * Identical to deltaTask except that it passes true to handleDelta.
 */
internal fun flaggedDeltaTask(node: ScrollNode, delta: Long): suspend CoroutineScope.() -> Unit = {
    node.controller.handleDelta(delta, true)
}

internal fun flingTask(node: ScrollNode): suspend (PointerVelocity) -> Any? = { velocity ->
    settleFling(node.controller, velocity)
}
