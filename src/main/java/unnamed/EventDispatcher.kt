/*
 * Collects a flow and turns each emitted value into one action on target, with kind fixing both
 * the type target must have and the action taken. A target or value of the wrong type for the kind
 * fails at its cast.
 */
package unnamed

import android.os.Build
import android.view.View
import com.renmebex.app.domain.model.Game
import com.renmebex.app.domain.model.Playbook
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class EventDispatcher(
    private val kind: Int,
    private val target: Any?,
) : FlowCollector<Any?> {

    suspend fun onSession(session: yu?) {
        if (session == null) {
            return
        }
        // A non-null session waits 1200 ms before the coordinator launch starts on its scope c.
        delay(1200L)
        val coordinator = (target as PracticeGameSession).coordinator
        coordinator.c.launch(block = dh(coordinator, null, 1))
    }

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val input = target as yx0
                // Handwriting is started only on SDK 34 and up; lower versions ignore the event.
                if (Build.VERSION.SDK_INT >= 34) {
                    input.z().startStylusHandwriting(input.e as View)
                }
            }
            1 -> {
                (target as qh).D.i(null)
            }
            2 -> {
                val game = value as Game?
                val tagCollector = (target as bu).c
                // e runs on every emission; the join code is passed to d only when a game is
                // present.
                tagCollector.e()
                if (game != null) {
                    tagCollector.d(qd0.C(game.joinCode))
                }
            }
            3 -> {
                (target as vu).A.p(Unit)
            }
            4 -> {
                val playbook = value as Playbook
                (target as EventLog).b(na1(PlaybookJsonCodec.encodePlaybook(playbook)))
            }
            5 -> {
                val floatValue = (value as Number).toFloat()
                (target as ti1).i.h(floatValue)
            }
            6 -> {
                // Only true values trigger the launch; false is ignored, as in the last branch.
                if (value as Boolean) {
                    val manager = target as AppUpdateManager
                    manager.a.launch(block = u4(manager, null, 3))
                }
            }
            7 -> {
                onSession(value as yu?)
            }
            else -> {
                if (value as Boolean) {
                    (target as wy2).a()
                }
            }
        }
    }
}
