/*
 * Flings the swipe along its configured axis and stores the fling's result in the axis component
 * of the swipe state.
 */
package unnamed

import kotlinx.coroutines.withContext

internal suspend fun ScrollStepScope.settleSwipe(draggableState: CoroutineScopeHolder, swipeState: ChannelSource, velocity: FlingVelocity): Unit {
    val flingScope = FlingStepScope(draggableState, this);
    val flingBehavior = draggableState.flingBehavior;
    val start: FlingVelocity = swipeState.value;
    val initialVelocity: Float = draggableState.adjustForDirection(
        if (draggableState.orientation == ScrollAxis.Horizontal) velocity.x else velocity.y
    );
    val remaining: Float = withContext(flingBehavior.motionScale) { flingBehavior.fling(flingScope, initialVelocity) };
    val consumed: Float = draggableState.adjustForDirection(remaining);
    // The other axis keeps the value read before the fling started.
    swipeState.value = if (draggableState.orientation == ScrollAxis.Horizontal) start.copy(x = consumed) else start.copy(y = consumed);
}
