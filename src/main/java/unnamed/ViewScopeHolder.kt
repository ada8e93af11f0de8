/*
 * Ties a view and service to an existing scope, whose context it exposes as its own, and holds a
 * session reference that starts empty.
 */
package unnamed

import android.view.View
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

internal class ViewScopeHolder(
    val view: View,
    val service: xs2,
    val scope: CoroutineScope,
) : CoroutineScope {
    val session: AtomicReference<Any?> = AtomicReference(null)

    /**
     * Declared Nothing, so it never returns normally.
     */
    suspend fun attachAndLaunch(request: m81): Nothing {
        x53.w(s9(oa(0, request, this), session, h(this, null, 3), null, 10))
    }

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext
}
