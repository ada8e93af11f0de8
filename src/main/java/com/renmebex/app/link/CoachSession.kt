/*
 * Runs the coach's side of the link. A waiting connection sits in a flow until approve or deny
 * settles it, and approval goes through admit, which retires any earlier holder of the same seat,
 * sends the newcomer a snapshot of the game, playbook, roster and log, and launches runAdmission
 * for it. Commands from admitted peers pass through handle, which screens appends before recording
 * them and refuses deletes or corrections it cannot take. Seat state is mirrored in StateFlows for
 * the screen, while the peer objects live in keeperPeer and callerPeers. The public actions only
 * launch coroutines on the given scope, so their effects land after they return.
 */
package com.renmebex.app.link

import com.renmebex.app.data.GameRepository
import com.renmebex.app.data.playbook.PlaybookJson
import com.renmebex.app.data.playbook.PlaybookRepository
import com.renmebex.app.domain.model.GameEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The coach side of the game room.
 *
 * One instance lives while the coach has the game open with the server on. It owns the approved
 * Keeper and caller seats, the pending join request, and the log it ships to every peer.
 */
class CoachSession(
    internal val repository: GameRepository,
    internal val playbooks: PlaybookRepository,
    internal val scope: CoroutineScope,
    internal val now: () -> Long = { System.currentTimeMillis() },
    internal val pingEvery: Long = PING_MILLIS,
    internal val silenceLimit: Long = SILENCE_MILLIS,
) {

    // Holds at most one waiting connection; approve, deny and shutdown each read and clear it, so
    // once one has taken the request the others find null and do nothing.
    internal val _joinRequest = MutableStateFlow<JoinRequest?>(null)
    val joinRequest: StateFlow<JoinRequest?> = _joinRequest.asStateFlow()

    // Connected while the Keeper's link is live, Away after markAway drops it, and null when no
    // Keeper is seated or it was retired.
    private val _keeper = MutableStateFlow<KeeperSeat?>(null)
    val keeper: StateFlow<KeeperSeat?> = _keeper.asStateFlow()

    // Names of the seated callers in admission order, rebuilt from callerPeers whenever that list
    // changes.
    private val _callers = MutableStateFlow<List<String>>(emptyList())
    val callers: StateFlow<List<String>> = _callers.asStateFlow()

    // Null whenever no Keeper is connected; admit sets it to STRONG, and markAway and retire clear
    // it.
    internal val _linkQuality = MutableStateFlow<LinkQuality?>(null)
    val linkQuality: StateFlow<LinkQuality?> = _linkQuality.asStateFlow()

    // The live peer objects behind the published seat flows; only these hold the jobs and
    // channels.
    private var keeperPeer: ActivePeer? = null
    private val callerPeers = mutableListOf<ActivePeer>()

    /** Names approved in the current session; cleared when the game closes. */
    internal var approvedKeeper: String? = null
    // A caller name stays here after its peer is retired or marked away; only revokeAll with
    // GAME_CLOSED empties it.
    internal val approvedCallers = mutableSetOf<String>()

    /** Wrong-code timestamps for the three-then-delay throttle. */
    private val wrongCodes = ArrayDeque<Long>()

    /** Admit the connection waiting on the screen. */
    fun approve() {
        // Clearing the request before acting means a later approve or deny finds nothing to act
        // on. The watcher job is cancelled before the channel is handed to admit.
        scope.launch {
            val request = _joinRequest.value ?: return@launch
            _joinRequest.value = null
            request.watcher.cancel()
            admit(request.name, request.role, request.channel)
        }
    }

    /** Turn the waiting connection away. */
    fun deny() {
        scope.launch {
            val request = _joinRequest.value ?: return@launch
            _joinRequest.value = null
            request.watcher.cancel()
            // The reason goes out before the channel is closed.
            request.channel.send(LinkMessage.Denied(DeniedReason.COACH_DECLINED))
            request.channel.close()
        }
    }

    /** Drop a seat from the screen. */
    fun revoke(reason: RevokedReason) {
        // Whatever reason is passed, the Keeper and every caller are retired; approvals are
        // cleared only when the reason is GAME_CLOSED.
        scope.launch { revokeAll(reason) }
    }

    /**
     * The game ending entirely: every peer is told, every seat clears, and the approvals go with
     * them.
     */
    fun shutdown() {
        // Seats go first. A still-pending request is then closed without any message, unlike deny,
        // which sends Denied first.
        scope.launch {
            revokeAll(RevokedReason.GAME_CLOSED)
            _joinRequest.value?.let {
                it.watcher.cancel()
                it.channel.close()
            }
            _joinRequest.value = null
        }
    }

    // ---- internals --------------------------------------------------------------------

    internal suspend fun admit(name: String, role: PeerRole, channel: LinkChannel) {
        // There is one Keeper seat and one seat per caller; an approval replaces its predecessor.
        when (role) {
            // A Keeper approval retires any connected Keeper with REPLACED, so two peers never
            // share the seat.
            PeerRole.KEEPER -> {
                keeperPeer?.let { retire(it, RevokedReason.REPLACED) }
                approvedKeeper = name
            }
            PeerRole.CALLER -> {
                // Callers are matched by name, so a second connection under the same name replaces
                // the first, while different names each get a seat.
                callerPeers.firstOrNull { it.name == name }?.let { retire(it, RevokedReason.REPLACED) }
                approvedCallers += name
            }
        }

        // The predecessor is already retired and the name recorded as approved before this check,
        // so with no current game the new peer is denied NO_GAME and the seat is left empty.
        val game = repository.currentGame.value ?: run {
            channel.send(LinkMessage.Denied(DeniedReason.NO_GAME))
            channel.close()
            return
        }

        // lastHeard starts at admission time, so silence is measured from here rather than from
        // zero.
        val peer = ActivePeer(name, role, channel).also { it.lastHeard = now() }
        // The snapshot below covers exactly this state, so it is the peer's baseline.
        peer.broadcastBase = repository.events.value
        // Registering the peer before the send lets a later admit for the same seat find and
        // retire it.
        when (role) {
            PeerRole.KEEPER -> keeperPeer = peer
            PeerRole.CALLER -> callerPeers += peer
        }

        // events and digest both come from broadcastBase, so the log the peer receives and its
        // digest describe the same list even if the repository moves on meanwhile.
        channel.send(
            LinkMessage.SessionSnapshot(
                game = game,
                playbookDocument = PlaybookJson.encode(playbooks.playbook.value),
                roster = repository.players(),
                events = peer.broadcastBase,
                digest = LogDigest.of(peer.broadcastBase),
                authorityNow = now(),
            ),
        )

        // Only a Keeper admission touches linkQuality; callers just republish the name list.
        when (role) {
            PeerRole.KEEPER -> {
                _keeper.value = KeeperSeat.Connected(name)
                // A freshly admitted peer counts as strong until measured otherwise.
                _linkQuality.value = LinkQuality.STRONG
            }
            PeerRole.CALLER -> _callers.value = callerPeers.map { it.name }
        }

        // The job is stored on the peer so retire and markAway can cancel it; until this line it
        // holds the placeholder Job from ActivePeer.
        peer.job = scope.launch { runAdmission(this@CoachSession, peer, channel, game) }
    }

    /**
     * Apply a command a peer sent: the screened part lands in the log, and a refusal goes back to
     * the sender with its reason.
     */
    internal suspend fun handle(message: LinkMessage, channel: LinkChannel) {
        when (message) {
            is LinkMessage.Append -> {
                // screen checks the incoming batch against the current log and splits it into
                // admitted and rejected parts, also flagging a batch that has already landed.
                val result = LinkValidator.screen(repository.events.value, message.events)
                // Admitted events are recorded one at a time, in the order screen returned them,
                // before any refusal is sent.
                result.admitted.forEach { repository.record(it) }

                // Admitted events still land; the refusal names the batch and the first reason.
                if (result.rejected.isNotEmpty()) {
                    // Example: in a batch of three where one is rejected, the other two are still
                    // recorded, yet the Rejected message lists all three ids with the first
                    // rejection's reason.
                    channel.send(
                        LinkMessage.Rejected(
                            eventIds = message.events.map { it.id },
                            reason = result.rejected.first().reason,
                        ),
                    )
                    return
                }

                if (result.alreadyLanded) {
                    // A batch that already landed: nothing to apply, the sender gets the current
                    // digest back.
                    channel.send(
                        LinkMessage.Append(message.events, LogDigest.of(repository.events.value)),
                    )
                }
            }
            // A delete applies only when the guard allows it; otherwise it is refused with a reason.
            is LinkMessage.Delete ->
                if (LinkValidator.canDelete(repository.events.value, message.eventId)) {
                    repository.delete(message.eventId)
                } else {
                    channel.send(
                        LinkMessage.Rejected(
                            listOf(message.eventId),
                            "only an unsettled call or an empty possession can be taken back",
                        ),
                    )
                }
            // Corrections are refused with a reason.
            is LinkMessage.Correct ->
                channel.send(
                    LinkMessage.Rejected(
                        listOf(message.event.id),
                        "corrections are not accepted over the link yet",
                    ),
                )
            // Pings from peers are answered directly here.
            LinkMessage.Ping -> channel.send(LinkMessage.Pong)
            LinkMessage.Pong -> Unit // liveness is tracked by the reader
            else -> Unit // other messages are ignored
        }
    }

    /** Drop a peer whose connection was lost; the Keeper seat shows it as away. */
    internal fun markAway(peer: ActivePeer) {
        // markAway is not suspending, so it closes channels without sending anything, unlike
        // retire, which sends Revoked first.
        when (peer.role) {
            PeerRole.KEEPER -> {
                // The identity check ignores a peer that has already been replaced, so a late loss
                // report cannot unseat its successor.
                if (keeperPeer !== peer) return
                peer.job.cancel()
                peer.channel.close()
                keeperPeer = null
                // The name is kept as Away, unlike retire, which clears the seat to null.
                _keeper.value = KeeperSeat.Away(peer.name)
                _linkQuality.value = null
            }
            PeerRole.CALLER -> {
                // remove returns false for a caller that is already gone, which makes a repeated
                // call a no-op.
                if (!callerPeers.remove(peer)) return
                peer.job.cancel()
                peer.channel.close()
                _callers.value = callerPeers.map { it.name }
            }
        }
    }

    // Unlinks the peer first, then cancels its job, tells it the reason, closes its channel, and
    // finally republishes the seat flows.
    private suspend fun retire(peer: ActivePeer, reason: RevokedReason) {
        when (peer.role) {
            // The Keeper slot is cleared only if it still points at this very peer.
            PeerRole.KEEPER -> if (keeperPeer === peer) keeperPeer = null
            PeerRole.CALLER -> callerPeers.remove(peer)
        }
        peer.job.cancel()
        peer.channel.send(LinkMessage.Revoked(reason))
        peer.channel.close()
        when (peer.role) {
            PeerRole.KEEPER -> {
                _keeper.value = null
                _linkQuality.value = null
            }
            PeerRole.CALLER -> _callers.value = callerPeers.map { it.name }
        }
    }

    internal suspend fun revokeAll(reason: RevokedReason) {
        keeperPeer?.let { retire(it, reason) }
        // Iterates over a copy because retire removes each caller from callerPeers.
        callerPeers.toList().forEach { retire(it, reason) }
        // With any other reason, approvedKeeper and approvedCallers are left as they were.
        if (reason == RevokedReason.GAME_CLOSED) {
            approvedKeeper = null
            approvedCallers.clear()
            // This also clears an Away Keeper seat, which retire never touches because no
            // keeperPeer backs it.
            _keeper.value = null
        }
    }

    /**
     * Guess-the-code throttling: from the third wrong code within a minute on, each one costs a
     * two-second delay.
     */
    internal suspend fun throttleWrongCodes() {
        // Timestamps older than a minute are dropped before the new one is added. Example: wrong
        // codes at 0s, 20s and 40s leave three entries, so the third waits two seconds; a fourth
        // at 70s drops the 0s entry, leaves three, and also waits.
        val cutoff = now() - WRONG_CODE_WINDOW_MILLIS
        while (wrongCodes.isNotEmpty() && wrongCodes.first() < cutoff) wrongCodes.removeFirst()
        wrongCodes += now()
        if (wrongCodes.size >= WRONG_CODE_LIMIT) delay(WRONG_CODE_DELAY_MILLIS)
    }

    // The name is kept in both states, so the screen can show who holds or held the Keeper seat.
    sealed interface KeeperSeat {
        val name: String

        data class Connected(override val name: String) : KeeperSeat

        data class Away(override val name: String) : KeeperSeat
    }

    // Carries the channel and its watcher job until approve, deny or shutdown cancels the watcher.
    data class JoinRequest(
        val name: String,
        val role: PeerRole,
        /** The channel held until the coach decides. */
        internal val channel: LinkChannel,
        internal val watcher: kotlinx.coroutines.Job,
    )

    internal class ActivePeer(
        val name: String,
        val role: PeerRole,
        val channel: LinkChannel,
    ) {
        /**
         * A placeholder job, so cancelling is harmless before admit assigns the real one.
         */
        var job: kotlinx.coroutines.Job = Job()

        /** Updated by the reader on every frame. */
        var lastHeard: Long = 0L
        var lastPingAt: Long = 0L
        var rttMillis: Long? = null

        /**
         * The newest log state this peer has received: the snapshot at admission, or a later
         * broadcast.
         */
        var broadcastBase: List<GameEvent> = emptyList()
    }

    // PING_MILLIS and SILENCE_MILLIS are the defaults for pingEvery and silenceLimit; the three
    // WRONG_CODE values drive throttleWrongCodes.
    private companion object {
        const val HELLO_TIMEOUT_MILLIS = 15_000L
        const val PING_MILLIS = 5_000L
        const val SILENCE_MILLIS = 15_000L
        const val WRONG_CODE_DELAY_MILLIS = 2_000L
        const val WRONG_CODE_LIMIT = 3
        const val WRONG_CODE_WINDOW_MILLIS = 60_000L
    }
}
