/*
 * Runs inside a pointer-input scope and picks its behaviour from the constructor used. The four
 * untyped fields hold different types per variant, and invoke casts them back by variant, so a
 * field's meaning depends on which constructor built the object. The press variant queues its
 * callbacks behind a reset job, while the tap callback runs directly in the gesture coroutine.
 */
package unnamed

/**
 * Pointer gesture handler with two variants: variant 0 hands the first down event to
 * [handleGesture], variant 1 detects a press followed by a tap.
 */
class RoundSyncCoroutine : suspend (PointerGestureScope) -> Unit {
    private val variant: Int
    private val gestureState: GestureState?
    private val boundsOrScope: Any?
    private val gestureOrPress: Any?
    private val listenerOrTap: Any?
    private val contextOrPressScope: Any?

    constructor(
        state: GestureState,
        bounds: GestureBounds,
        onGesture: (Any?, Any?) -> Any?,
        listener: GestureListener,
        context: GestureContext,
    ) {
        variant = 0
        gestureState = state
        boundsOrScope = bounds
        gestureOrPress = onGesture
        listenerOrTap = listener
        contextOrPressScope = context
    }

    constructor(scope: TaskScope, onPress: PressHandler, onTap: TapHandler, pressScope: PressScope) {
        variant = 1
        gestureState = null
        boundsOrScope = scope
        gestureOrPress = onPress
        listenerOrTap = onTap
        contextOrPressScope = pressScope
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: PointerGestureScope) {
        when (variant) {
            0 -> {
                // Waits for a down event on the Initial pass, then hands it, with every stored
                // value, to handleGesture.
                val down = scope.awaitDown(false, EventPass.Initial)
                handleGesture(
                    scope,
                    down,
                    gestureState as GestureState,
                    boundsOrScope as GestureBounds,
                    gestureOrPress as (Any?, Any?) -> Any?,
                    listenerOrTap as GestureListener,
                    contextOrPressScope as GestureContext,
                )
            }
            else -> {
                val taskScope = boundsOrScope as TaskScope
                val pressScope = contextOrPressScope as PressScope
                // Reset is launched before waiting for the down event; the press, cancel and
                // release callbacks are each launched after it.
                val resetJob = taskScope.launchTask { pressScope.reset() }
                val down = scope.awaitDown()
                down.consume()
                // A handler identical to noPressHandler means there is no press callback, so
                // nothing is launched for the down event.
                val onPress = gestureOrPress as PressHandler
                // The press callback only runs once the reset job is done
                if (onPress !== noPressHandler) {
                    taskScope.launchAfter(resetJob) { onPress.invoke(pressScope, down.position) }
                }
                val up = scope.awaitUpOrCancel(EventPass.Main)
                // A null result means the gesture ended without a release, so cancel runs instead
                // of release and no tap is reported.
                if (up == null) {
                    taskScope.launchAfter(resetJob) { pressScope.cancel() }
                } else {
                    up.consume()
                    taskScope.launchAfter(resetJob) { pressScope.release() }
                    (listenerOrTap as TapHandler).invoke(up.position)
                }
            }
        }
    }
}
