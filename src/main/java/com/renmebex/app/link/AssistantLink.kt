package com.renmebex.app.link

import android.content.Context
import com.renmebex.app.data.GameRepository
import com.renmebex.app.data.playbook.PlaybookRepository
import com.renmebex.app.link.p2p.KeeperP2pLink
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * One-stop P2P assistant wiring: the [KeeperClient] plus a [GameRepository]
 * and [PlaybookRepository] view of the coach's link, grouped the way
 * [CoachLinkHost] groups the host-side pieces.
 */
class AssistantLink(context: Context) {
    /**
     * SupervisorJob keeps one failed child from cancelling the client and repository work that
     * share this scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    val client = KeeperClient(scope, KeeperP2pLink(context), JsonFileSnapshotStore(context.filesDir))

    /**
     * Built on the same client and scope, so it follows whatever link join and leave control.
     */
    val repository: GameRepository = LinkedGameRepository(client, scope)

    val playbooks: PlaybookRepository = ReplicaPlaybooks(client.playbook)

    /** Join the coach's link with the join code, as a [PeerRole.CALLER]. */
    fun join(name: String, code: String) = client.startJoin(name, code, PeerRole.CALLER)

    fun leave() = client.reset()
}
