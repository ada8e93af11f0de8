/*
 * Sets the owner's velocity, target and running flag from the input, runs frames on a fresh
 * PollState until they finish, then ends the run and returns that state with the reason it
 * stopped.
 */
package unnamed

import java.util.concurrent.CancellationException

suspend fun PollCoroutine(owner: PollOwner, input: Any?, context: PollTarget, timeoutMillis: Long): CacheEntry {
	try {
		owner.state.velocity = owner.converter.toVector.invoke(input) as VectorValue
		owner.targetState.setValue(context.targetValue)
		owner.runningState.setValue(java.lang.Boolean.TRUE)
		val current = owner.state
		val _state = PollState(current.converter, current.valueState.getValue(), current.velocity.copyVector(), current.lastFrameNanos, Long.MIN_VALUE, current.running)
		val _invalidator = BoundSignal()
		Invalidator.runFrames(_state, context, timeoutMillis, FrameCallback(owner, _state, _invalidator, 1))
		// reached is read only after runFrames returns, so BoundReached means a frame flagged the
		// bound.
		val reason = if (_invalidator.reached) EndReason.BoundReached else EndReason.Finished
		owner.endRun()
		return CacheEntry(2, _state, reason)
	} catch (e: CancellationException) {
		// Only cancellation ends the run here; other failures leave it as it is.
		owner.endRun()
		throw e
	}
}
