/*
 * Suspending block that calls g on owner.d.F for kind 0, or d on owner.d.G for any other kind, and
 * then yields Unit.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

internal class StateRefreshJob(
    private val owner: OwnerView,
    private val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = when (kind) {
        0 -> {
            owner.d.F.g()
            Unit
        }
        else -> {
            owner.d.G.d()
            Unit
        }
    }
}
