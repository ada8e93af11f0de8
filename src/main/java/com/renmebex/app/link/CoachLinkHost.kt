package com.renmebex.app.link

import android.content.Context
import com.renmebex.app.data.GameRepository
import com.renmebex.app.data.playbook.PlaybookRepository
import com.renmebex.app.link.p2p.CoachP2pHost
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * One-stop wiring for the coach's device: the link core, the P2P host, and the
 * repository it mirrors.
 *
 * [session] is the coach's interface to their own hosted link. [host] is the
 * P2P transport advertising that session; it is started and stopped here
 * while a join-code game is running.
 */
class CoachLinkHost(
    repository: GameRepository,
    playbooks: PlaybookRepository,
    context: Context,
) {
    /**
     * SupervisorJob keeps one failed child from cancelling the rest.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    val session = CoachSession(repository, playbooks, scope)

    private val host = CoachP2pHost(context, session)

    val hostState: StateFlow<CoachP2pHost.HostState> = host.state

    init {
        // Advertise only while the current game needs a join code.
        scope.launch {
            // Reduced to the id of a join-code game, so other updates to that game don't restart
            // advertising; null means nothing to host.
            repository.currentGame
                .map { game -> game?.takeIf { it.mode.needsJoinCode }?.id }
                .distinctUntilChanged()
                .collect { gameId ->
                    host.stop()
                    if (gameId != null) host.start()
                }
        }
    }

    /**
     * Revoke every device and close the link.
     */
    fun closeOut() = session.revoke(RevokedReason.GAME_CLOSED)

    /** Call after runtime permissions are granted. */
    fun onPermissionGranted() = host.start()

    /** Retry hosting after a failed start. */
    fun retryHosting() = host.retry()
}
