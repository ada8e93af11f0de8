package com.renmebex.app.link

import com.renmebex.app.domain.model.JoinCode
import com.renmebex.app.domain.stats.LiveGame
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Runs the coach-side handshake for a freshly accepted channel: read `Hello`
 * (closing the channel if none arrives within 15 seconds), then admit silently
 * (rejoin), deny (no game / game over / wrong code), or hold the channel as a
 * pending join request that a watcher task serves until it closes.
 */
internal suspend fun CoachSession.attach(channel: LinkChannel) {
    // A first message that is not Hello counts as no message, so the channel is closed.
    val hello = withTimeoutOrNull(15_000L) {
        attachHello(channel) as? LinkMessage.Hello
    }
    if (hello == null) {
        channel.close()
        return
    }
    val game = repository.currentGame.value
    val verdict: DeniedReason? = when {
        // Naming a different game that is already known means that game is over.
        hello.gameId != null && hello.gameId != game?.id &&
            repository.games.value.any { it.id == hello.gameId } -> DeniedReason.GAME_OVER
        // A current game whose mode needs no join code is denied as NO_GAME, the same as having no
        // game.
        game != null && game.mode.needsJoinCode -> when {
            LiveGame.endReason(repository.events.value) != null ->
                DeniedReason.GAME_OVER
            JoinCode.INSTANCE.normalise(hello.code) != game.joinCode ->
                DeniedReason.WRONG_CODE
            else -> null
        }
        else -> DeniedReason.NO_GAME
    }
    if (verdict != null) {
        // Only wrong codes are throttled, and the throttling runs before the denial is sent.
        if (verdict == DeniedReason.WRONG_CODE) throttleWrongCodes()
        channel.send(LinkMessage.Denied(verdict))
        channel.close()
        return
    }
    // Silent reattach only for a name actually on the approved list for the
    // role it claims; `rejoin` alone does not skip consent.
    val rejoins = hello.rejoin && when (hello.role) {
        PeerRole.KEEPER -> hello.name == approvedKeeper
        PeerRole.CALLER -> hello.name in approvedCallers
    }
    if (rejoins) {
        admit(hello.name, hello.role, channel)
        return
    }
    // A new request supersedes any pending one.
    _joinRequest.value?.let { stale ->
        stale.watcher.cancel()
        // Its watcher is cancelled first, so closing this channel does not run the watcher's
        // withdrawal.
        stale.channel.send(LinkMessage.Denied(DeniedReason.COACH_DECLINED))
        stale.channel.close()
    }
    val watcher = scope.launch { attachWatcher(channel, this@attach) }
    _joinRequest.value = CoachSession.JoinRequest(
        name = hello.name,
        role = hello.role,
        channel = channel,
        watcher = watcher,
    )
}
