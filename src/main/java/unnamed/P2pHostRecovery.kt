/*
 * Carries out one recovery step for a host whose Wi-Fi Direct sharing group has died, working on
 * the state it shares with P2pHostController: generation, hosting flag, channel, rebuild count and
 * status. Each call first picks a move from the radio state and the rebuild count, then either
 * posts a failure or backs off. After the backoff it checks whether the group on the existing
 * channel is still owned. If it is, the running state comes back without a new group; if not, the
 * channel is replaced and group creation goes to CreateGroupListener.
 */
package unnamed

import android.net.wifi.p2p.WifiP2pManager
import android.os.Build
import android.os.Looper
import com.renmebex.app.link.p2p.HostRebuild
import com.renmebex.app.link.p2p.P2pGroup
import kotlinx.coroutines.delay

/**
 * Host-side recovery after the staff-sharing group dies.
 */
internal class P2pHostRecovery(
    private val controller: P2pHostController,
    private val manager: WifiP2pManager,
) {
    /**
     * Rebuild the sharing group when it dies while the host runs: wait for the radio when Wi-Fi
     * is off, give up after 4 attempts, and otherwise back off and rebuild.
     */
    suspend fun recover(generation: Int) {
        val move = when {
            !controller.wifiOn -> HostRebuild.Move.WAIT_FOR_RADIO
            // The count goes back to zero only when ownership is confirmed below, so after four
            // attempts without success the move is GIVE_UP.
            controller.rebuildCount >= 4 -> HostRebuild.Move.GIVE_UP
            else -> HostRebuild.Move.REBUILD
        }
        when (move) {
            HostRebuild.Move.WAIT_FOR_RADIO -> {
                val message =
                    "Wi-Fi went off on this tablet, and the staff connection went with it — " +
                        "staff tablets can't reach this one until it's back. Nothing was lost; " +
                        "the game is recorded here. Turn Wi-Fi back on and this tablet puts the " +
                        "connection up again on its own, then staff tablets ask to join once more."
                // A newer start owns the status now; leave it alone.
                if (generation == controller.generation) {
                    controller.status.value = HostFailed(message)
                }
                return
            }
            HostRebuild.Move.GIVE_UP -> {
                val message =
                    "This tablet's staff connection dropped and wouldn't come back after " +
                        "4 tries. Nothing is connected to this tablet now, so " +
                        "turning Wi-Fi off and on here is safe — do that, then tap Try again. " +
                        "The game is recorded here in full either way."
                if (generation == controller.generation) {
                    controller.status.value = HostFailed(message)
                }
                return
            }
            HostRebuild.Move.REBUILD -> {
                // The index is clamped to 0..3 so the lookup stays inside the first four backoff
                // entries; a count of 2, for example, waits delaysMs[2].
                delay(RebuildBackoff.delaysMs[controller.rebuildCount.coerceIn(0, 3)])
            }
        }

        // The attempt is counted before the generation and hosting check, so an attempt that stops
        // there still uses up one of the four tries.
        controller.rebuildCount++
        // The host stopped or withdrew while we waited: the group must not come back under it.
        if (generation != controller.generation || !controller.hosting) return
        val ch = controller.channel

        if (ch != null) {
            // If the group survived or came back on its own, it is kept as it is rather than torn
            // down and created again.
            val ownership = P2pGroupCheck.confirmOwnership(manager, ch)
            if (ownership == P2pGroup.Ownership.OWNED) {
                controller.groupOwned = true
                controller.groupOwnedAtMs = System.currentTimeMillis()
                controller.rebuildCount = 0
                controller.onGroupOwned(manager, ch)
                if (generation == controller.generation) {
                    controller.status.value = HostRunning
                }
                controller.onGroupRestored()
                return
            }
        }
        // The old channel is closed before a fresh one is opened.
        if (ch != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            try {
                ch.close()
            } catch (_: Throwable) {}
        }
        controller.channel = null
        if (generation != controller.generation || !controller.hosting) return

        // createGroup runs on a fresh channel.
        val fresh = manager.initialize(controller.context, Looper.getMainLooper(), controller.channelListener)
        if (fresh == null) {
            if (generation == controller.generation) {
                controller.status.value = HostFailed(
                    "This tablet's staff connection dropped and wouldn't come back after 4 tries. Nothing is connected to this tablet now, so turning Wi-Fi off and on here is safe — do that, then tap Try again. The game is recorded here in full either way.")
            }
            return
        }
        controller.channel = fresh
        if (generation != controller.generation) return
        try {
            // recreating = true marks this createGroup call to the listener as coming from
            // recovery rather than from a first start.
            manager.createGroup(fresh, CreateGroupListener(controller, manager, fresh, generation, recreating = true))
        } catch (_: SecurityException) {
            controller.status.value = HostNeedsPermission
        }
    }
}
