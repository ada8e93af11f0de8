/*
 * Animates an offset by decay and returns a float. The offset comes back unchanged when its
 * magnitude is at most 1. Otherwise the result is a holder that starts at the offset and is handed
 * to the frame handler, or the velocity left at cancellation.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.math.abs

class FlingAnimationJob(private val initialOffset: Float, private val config: FlingConfig, private val onDone: RectConverters) {
	/** Runs the decay animation; if it is cancelled, the remaining velocity is returned instead. */
	suspend fun run(): Float {
		val offset = initialOffset
		if (abs(offset) > 1f) {
			val result = DataHolder().apply { value = offset }
			val lastValue = DataHolder()
			val animationState = pollStateOf(offset)

			try {
				val decaySpec = config.decaySpec
				val frameHandler = FlingFrameHandler(lastValue, onDone, result, config)
				runDecay(
					animationState,
					DecayTarget(
						decaySpec,
						FloatVectorConverter,
						animationState.valueState.value,
						animationState.velocityVector,
					),
					Long.MIN_VALUE,
					frameHandler,
				)
			} catch (e: CancellationException) {
				// Cancellation is caught here, so the caller gets the remaining velocity as a
				// number rather than an exception.
				result.value = (animationState.typeConverter.fromVector(animationState.velocityVector) as Number).toFloat()
			}

			return result.value
		}
		return offset
	}
}
