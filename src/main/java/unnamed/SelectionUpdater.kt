/*
 * Follows one tracked pointer through a stream of pointer events, checking each event in the Main
 * pass and then in the Final pass. The loop ends once every change is released, any change is
 * consumed or lies outside the node's bounds plus touch padding, the event has type 2, or the
 * tracked pointer lifts while no other pointer is pressed. selectedA holds the pointer being
 * tracked and selectedB its latest change, and a type-2 event also sets context.value to true.
 */
package unnamed

class SelectionUpdater(
    private val context: BoundSignal,
    private val selectedA: MutableRef<ActionCallback?>,
    private val selectedB: MutableRef<ActionCallback?>
) : suspend (CoroutineContextHolder) -> Unit {

    /**
     * selectedA must already hold a change before the first event, since its id is read with !!.
     */
    override suspend fun invoke(item: CoroutineContextHolder) {
        var restartFlag = 0
        // restartFlag 1 ends the loop only at this check, so an iteration that sets it still
        // awaits the Final pass and, unless it continues early, updates the selection.
        while (restartFlag == 0) {
            val state = item.awaitEvent(EventPass.Main)
            val list = state.changes
            var releasedIndex = 0
            val size = list.size
            // Stops at the first change not released; reaching size means all are released, which
            // is also the case for an empty list.
            while (releasedIndex < size) {
                if (!(list[releasedIndex] as ActionCallback).isReleased()) break
                releasedIndex++
            }
            if (releasedIndex >= size) {
                restartFlag = 1
            }
            val list1 = state.changes
            var changeIndex = 0
            val size1 = list1.size
            while (changeIndex < size1) {
                val change = list1[changeIndex] as ActionCallback
                if (change.isConsumed()) {
                    restartFlag = 1
                    break
                }
                // The first change that is consumed, or outside the bounds widened by the touch
                // padding, ends this check and the loop.
                if (isOutside(change, item.node.bounds, item.touchPadding())) {
                    restartFlag = 1
                    break
                }
                changeIndex++
            }
            if (state.type == 2) {
                context.value = true
                restartFlag = 1
            }
            val second = item.awaitEvent(EventPass.Final)
            val list2 = second.changes
            var finalIndex = 0
            val size2 = list2.size
            while (finalIndex < size2) {
                if ((list2[finalIndex] as ActionCallback).isConsumed()) {
                    restartFlag = 1
                    break
                }
                finalIndex++
            }
            // Whether the tracked pointer lifted is judged from the Main pass event, not from the
            // Final one.
            val pointerUp = isPointerUp(state, selectedA.value!!.id)
            val changes = state.changes
            if (pointerUp) {
                // the tracked pointer is gone: switch to another pressed one, or stop
                var pressedChange: ActionCallback? = null
                for (index in 0 until changes.size) {
                    val candidate = changes[index] as ActionCallback
                    if (candidate.pressed) {
                        pressedChange = candidate
                        break
                    }
                }
                if (pressedChange == null) {
                    restartFlag = 1
                    // continue goes back to the loop condition, which is now false, so selectedA
                    // and selectedB keep their old values.
                    continue
                }
                selectedA.value = pressedChange
                selectedB.value = pressedChange
            } else {
                var matching: ActionCallback? = null
                for (index in 0 until changes.size) {
                    val candidate = changes[index] as ActionCallback
                    if (candidate.id == selectedA.value!!.id) {
                        matching = candidate
                        break
                    }
                }
                // When no change carries the tracked id, selectedB becomes null while selectedA
                // stays unchanged.
                selectedB.value = matching
            }
        }
    }
}
