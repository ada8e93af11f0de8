package unnamed

import java.util.concurrent.CancellationException

/**
 * One suspending step chosen by [kind]; the receiver passed to [invoke] is the
 * scope the step runs in.
 */
class MultiStepCoroutine(private val kind: Int, private val step: Any?, private val payload: Any?) {
	/**
	 * Leaves step null, so it only suits kinds 1 and 2, which never read step.
	 */
	constructor(payload: Any?, kind: Int) : this(kind, null, payload)

	suspend operator fun invoke(receiver: Any?) {
		when (kind) {
			0 -> {
				// Repeats the block while the context is active, waiting for all pointers up after each run.
				val context = step as JobContext
				val scope = receiver as PointerScope
				while (JobChecks.isActive(context)) {
					try {
						(payload as suspend PointerScope.() -> Unit).invoke(scope)
						Invalidator.awaitAllUp(scope, CoroutineBody.Final)
					} catch (e: CancellationException) {
						// Cancellation of one run alone doesn't end the loop; it rethrows only
						// once the context is inactive.
						if (!JobChecks.isActive(context)) throw e
						Invalidator.awaitAllUp(scope, CoroutineBody.Final)
					}
				}
			}
			1 -> {
				// Reports a press from the first down until that pointer is no longer pressed.
				val tracker = payload as PressTracker
				val scope = receiver as PointerScope
				val down = PointerWaits.awaitDown(scope)
				tracker.onPress()
				do {
					val event = scope.awaitEvent(CoroutineBody.Main)
				} while (event.changes.any { it.id == down.id && it.pressed })
				tracker.onRelease()
			}
			2 -> {
				// Emits values from the producer until it returns null.
				val sink = receiver as ValueSink
				while (true) {
					val next = (payload as () -> Any?).invoke() ?: break
					sink.emit(next)
				}
			}
			else -> {
				// Waits for all pointers up, or stores why the press ended otherwise.
				val holder = payload as OutcomeHolder
				val scope = receiver as PointerScope
				while (true) {
					val event = scope.awaitEvent(step as CoroutineBody)
					val changes = event.changes
					if (changes.all { ChangeChecks.isReleased(it) }) {
						holder.outcome = PressReleased(changes[0])
						return
					}
					if (event.kind == 2) {
						holder.outcome = PressInterrupted
						return
					}
					if (changes.any { it.isConsumed() || ChangeChecks.isOutside(it, scope.host.size, scope.touchPadding()) }) {
						holder.outcome = PressCancelled
						return
					}
					// A second look at the Final pass cancels if any change was consumed there.
					if (scope.awaitEvent(CoroutineBody.Final).changes.any { it.isConsumed() }) {
						holder.outcome = PressCancelled
						return
					}
				}
			}
		}
	}
}
