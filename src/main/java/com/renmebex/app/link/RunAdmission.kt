package com.renmebex.app.link

import com.renmebex.app.data.playbook.PlaybookJson
import com.renmebex.app.domain.model.Game
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Maintains one admitted [peer]: forwards live events and game/playbook changes to it over
 * [channel], and — until its connection ends — heartbeats it and tears it out when it goes silent.
 *
 * The forwarding collectors are children of this scope, so they stop the moment it does. On the
 * way out it hands off to [CoachSession.markAway].
 */
internal suspend fun CoroutineScope.runAdmission(
    session: CoachSession,
    peer: CoachSession.ActivePeer,
    channel: LinkChannel,
    game: Game,
) {
    // Each new log is diffed against what this peer was last sent, and only the resulting
    // messages are shipped.
    launch {
        session.repository.events.collect { log ->
            val ops = LogDiff.ops(peer.broadcastBase, log)
            // The base advances before sending, so the next log is diffed against this one.
            peer.broadcastBase = log
            ops.forEach { channel.send(it) }
        }
    }

    // Updates to the same game are forwarded; any other game, or none, revokes every peer.
    launch {
        // The first emission is skipped; only later changes are forwarded or revoke.
        session.repository.currentGame.drop(1).collect { current ->
            if (current != null && current.id == game.id) {
                channel.send(LinkMessage.GameChanged(current))
            } else {
                session.revokeAll(RevokedReason.GAME_CLOSED)
            }
        }
    }

    launch {
        session.playbooks.playbook.drop(1).collect { playbook ->
            channel.send(LinkMessage.PlaybookChanged(PlaybookJson.encode(playbook)))
        }
    }

    // Heartbeat: ping every pingEvery, and give the peer up once it has been silent for longer
    // than silenceLimit.
    launch {
        while (isActive) {
            delay(session.pingEvery)
            // Silence is checked before pinging, so a peer past the limit gets no further pings.
            if (session.now() - peer.lastHeard > session.silenceLimit) {
                session.markAway(peer)
                return@launch
            }
            peer.lastPingAt = session.now()
            channel.send(LinkMessage.Ping)
            if (peer.role == PeerRole.KEEPER) {
                session._linkQuality.value =
                    LinkHealth.grade(session.now() - peer.lastHeard, peer.rttMillis)
            }
        }
    }

    for (message in channel.incoming) {
        // Any incoming message, not only Pong, counts as hearing from the peer.
        peer.lastHeard = session.now()
        // lastPingAt stays 0 until the first ping, so an early Pong records no round trip; pinged
        // at 1000 and answered at 1180 gives 180.
        if (message == LinkMessage.Pong && peer.lastPingAt > 0L) {
            peer.rttMillis = session.now() - peer.lastPingAt
        }
        session.handle(message, channel)
    }
    session.markAway(peer)
}
