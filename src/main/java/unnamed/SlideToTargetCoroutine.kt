/*
 * Drives an animated value toward a target kept in shared holders, passing every change to the
 * controller through applyDelta. Each pass measures the remaining delta, then either takes a step
 * plus an animation or applies the whole delta. It then asks awaitNextStep whether another pass is
 * needed, and a frame callback can also request one.
 */
package unnamed

import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.math.sign

/**
 * Moves the animated value towards the target: large distances are covered by one fixed
 * step plus a short animation, small ones are applied at once.
 */
class SlideToTargetCoroutine(
    private val targetRef: FloatHolder,
    private val animationRef: ObjectHolder,
    private val stateRef: ObjectHolder,
    private val step: Float,
    private val controller: SlideController,
    private val speed: Float,
    private val config: SlideConfig,
) : suspend (SlideScope) -> Unit {

    override suspend fun invoke(scope: SlideScope) {
        var keepGoing = true
        while (keepGoing) {
            keepGoing = false
            // Recomputed on each pass because the target and the animated value can change while
            // earlier passes suspend.
            val delta = targetRef.value -
                ((animationRef.value as AnimatedValue).valueState.getValue() as Number).toFloat()
            if (!(stateRef.value as SliderState).snapImmediately) {
                val distance = abs(delta)
                // A distance equal to step still takes the step path. Example: step 10 and delta
                // -25 give a move of -10; a delta of 4 goes to the direct path below.
                if (!(distance < step)) {
                    val move = sign(delta) * step
                    controller.applyDelta(scope, move)
                    val previous = animationRef.value as AnimatedValue
                    val moved = copyWithValue(previous, (previous.valueState.getValue() as Number).toFloat() + move)
                    animationRef.value = moved
                    // Example: 300 left after the step at speed 2 gives 150 ms, capped to 100; 60
                    // left gives 30 ms.
                    var durationMs =
                        (abs(targetRef.value - (moved.valueState.getValue() as Number).toFloat()) / speed).roundToInt()
                    if (durationMs > 100) {
                        durationMs = 100
                    }
                    val animation = animationRef.value as AnimatedValue
                    val targetValue = targetRef.value
                    // Requests another round when the target moved during the animation
                    val onFrameDone = {
                        if (controller.targetMoved(stateRef, targetRef, config)) {
                            keepGoing = true
                        }
                    }
                    var lastValue = (animation.valueState.getValue() as Number).toFloat()
                    animateValue(animation, targetValue, TweenMotion(durationMs, Easings.standard)) { value: Float ->
                        controller.applyDelta(scope, value - lastValue)
                        lastValue = value
                        onFrameDone()
                    }
                    if (!keepGoing) {
                        // After a 30 ms animation the wait is 20 ms, keeping each step near 50 ms
                        // in total.
                        keepGoing = SlideController.awaitNextStep(
                            controller, stateRef, targetRef, config, animationRef, 50L - durationMs,
                        )
                    }
                    continue
                }
            }
            controller.applyDelta(scope, delta)
            keepGoing = SlideController.awaitNextStep(controller, stateRef, targetRef, config, animationRef, 50L)
        }
    }
}
