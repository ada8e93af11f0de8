package unnamed

import android.net.wifi.p2p.WifiP2pManager
import android.os.Looper
import com.renmebex.app.link.p2p.HostProbe
import com.renmebex.app.link.p2p.P2pGroup
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/**
 * Starts staff sharing on this tablet for [controller].
 */
internal class P2pHostStarter(
    private val controller: P2pHostController,
) {
    /**
     * Start hosting. If this tablet's Wi-Fi Direct group is free, the sharing group is created.
     * If a group is already up, the other apps' ports are asked first; a game or a port that
     * won't answer stops the start with a message, otherwise the existing group is removed.
     * Every step stops quietly once [generation] is no longer the controller's current one.
     */
    suspend fun start(manager: WifiP2pManager, generation: Int) {
        // Read before the generation check so the check below also covers a start superseded
        // during the read.
        val homed = P2pGroupCheck.readOwnership(controller.context) != P2pGroup.Ownership.FREE
        if (generation != controller.generation) return
        if (homed) {
            // Ask every port except this app's own, all at once, each with a 3.5 s budget.
            val ownEndpoint = controller.ownEndpoint
            // This app's own port is skipped, so only the other apps are asked.
            val candidates = AppEndpoints.all.filter { it != ownEndpoint }
            // Probes run in parallel, so the whole step waits about 3.5 s rather than 3.5 s per
            // port; coroutineScope returns only after every probe has answered.
            val probes = coroutineScope {
                candidates.map { endpoint -> async { endpoint to HostProbe.ask(endpoint, 3500L) } }
                    .awaitAll()
                    .toMap()
            }
            if (generation != controller.generation) return
            // GAME is checked before UNREADABLE, so a running game's message wins when both occur;
            // with several games, the first in AppEndpoints.all order is named.
            val busy = probes.firstNotNullOfOrNull { (host, answer) ->
                if (answer == HostProbe.Answer.GAME) host else null
            }
            if (busy != null) {
                // Any endpoint other than AppEndpoints.release is named as the test app.
                val who = if (busy == AppEndpoints.release) "Sideline Board" else "Sideline Board Test"
                controller.status.value = HostFailed(
                    "$who is running a game on this tablet's Wi-Fi Direct, and one tablet can " +
                        "only hold one connection. End that game in $who, then tap Try again. A " +
                        "keeper on this same tablet can still connect in the meantime.",
                )
                return
            }
            // UNREADABLE is a port held by something that will not answer.
            val wedged = probes.firstNotNullOfOrNull { (host, answer) ->
                if (answer == HostProbe.Answer.UNREADABLE) host else null
            }
            if (wedged != null) {
                val who = if (wedged == AppEndpoints.release) "Sideline Board" else "Sideline Board Test"
                controller.status.value = HostFailed(
                    "Port ${wedged.port} on this tablet — $who's — is held by something that won't " +
                        "answer. Starting here would take this tablet's connection off whatever " +
                        "is using it, and that might be a game. Open $who and end any game it has, " +
                        "or restart the tablet, then tap Try again.",
                )
                return
            }
        }
        // Checked again because the probes may have taken seconds, and a newer start must not get
        // a second channel.
        if (generation != controller.generation) return
        val ch = manager.initialize(controller.context, Looper.getMainLooper(), controller.channelListener)
        // Stored before createGroup or removeGroup so the listeners and later recovery find the
        // live channel.
        controller.channel = ch
        if (!homed) {
            // createGroup throws SecurityException when the Wi-Fi Direct permission is missing;
            // that becomes HostNeedsPermission instead of a crash.
            try {
                manager.createGroup(ch, CreateGroupListener(controller, manager, ch, generation, recreating = false))
            } catch (_: SecurityException) {
                controller.status.value = HostNeedsPermission
            }
        } else {
            // A group is already up on this tablet: remove it before going on.
            manager.removeGroup(ch, RemoveGroupListener(controller, manager, ch, generation))
        }
    }
}
