/*
 * A suspend job with two behaviours chosen by constructor. Mode 0 animates a target's float
 * animator to a given value with a given spec. Mode 1 runs the frame ticker once per frame, using
 * the context's motion duration scale, for as long as the scope is active.
 */
package unnamed

import kotlin.coroutines.coroutineContext

class ScrollAnimationJob : suspend (CoroutineScopeRef) -> Unit {
    private val mode: Int
    private val captured: Any?
    private val target: Float
    private val extra: Any?

    constructor(holder: AnimationTarget, target: Float, spec: AnimationSpecRef) {
        mode = 0
        captured = holder
        this.target = target
        extra = spec
    }

    constructor(ticker: FrameTicker) {
        mode = 1
        captured = null
        target = 0.0f
        extra = ticker
    }

    override suspend fun invoke(scope: CoroutineScopeRef) {
        when (mode) {
            0 -> {
                val animator = (captured as AnimationTarget).animator as FloatAnimator
                FloatAnimator.animateTo(animator, target, extra as AnimationSpecRef)
            }
            else -> {
                // The scale is read once before the loop, so a change made while the loop runs is
                // not seen.
                val scale = MotionScales.durationScaleOf(scope.scopeContext())
                // Runs one frame step per frame for as long as the scope is active.
                while (ScopeState.isActive(scope)) {
                    // A fresh FrameStep wraps the same ticker and scale on each frame.
                    val step = FrameStep(extra as FrameTicker, scale)
                    FrameClocks.of(coroutineContext).withFrame(step)
                }
            }
        }
    }
}
