package unnamed

import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that hands the position held by [change] to [callback]
 * together with [target]. Both kinds do the same work.
 */
class DelayedAction(
    private val callback: io0,
    private val target: n12,
    private val change: h02,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope argument is unused. change.c is read when the action runs, not when it is built.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> callback.c(target, Offset(change.c))
            else -> callback.c(target, Offset(change.c))
        }
    }
}
