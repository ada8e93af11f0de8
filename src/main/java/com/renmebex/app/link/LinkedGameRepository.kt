package com.renmebex.app.link

import com.renmebex.app.data.GameRepository
import com.renmebex.app.data.SyncStatus
import com.renmebex.app.domain.model.Game
import com.renmebex.app.domain.model.GameEvent
import com.renmebex.app.domain.model.GameSetup
import com.renmebex.app.domain.model.Player
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * GameRepository backed by the link connection, for an assistant coach's phone.
 *
 * Writes go over the wire through the client; starting a game and corrections
 * are refused, and local-only operations do nothing.
 */
internal class LinkedGameRepository(
    private val client: KeeperClient,
    scope: CoroutineScope,
) : GameRepository {

    // A link carries one game, so "all games" is that game, or none.
    override val games: StateFlow<List<Game>> =
        client.game
            .map { listOfNotNull(it) }
            .stateIn(scope, SharingStarted.Eagerly, emptyList())

    /**
     * Null whenever the link carries no game.
     */
    override val currentGame: StateFlow<Game?> = client.game

    /**
     * Only the linked game's id has a log here; any other id, or no game at all, gives an empty
     * list.
     */
    override fun logOf(gameId: String): List<GameEvent> =
        if (gameId == client.game.value?.id) client.pendingEvents.value else emptyList()

    override val events: StateFlow<List<GameEvent>> = client.pendingEvents

    /**
     * A snapshot of the roster at call time, not a live view.
     */
    override fun players(): List<Player> = client.roster.value

    override fun record(event: GameEvent) {
        // A single event goes through the same batch path as recordAll.
        client.submitEvents(listOf(event))
    }

    /**
     * Collected eagerly from construction and reads LOCAL_ONLY until the first phase arrives.
     */
    override val syncStatus: StateFlow<SyncStatus> =
        client.status
            .map {
                // Only Live counts as synced and only Reconnecting as syncing; every other phase
                // is local only.
                when (it) {
                    LinkStatus.Connected -> SyncStatus.SYNCED
                    LinkStatus.Reconnecting -> SyncStatus.SYNCING
                    else -> SyncStatus.LOCAL_ONLY
                }
            }
            .stateIn(scope, SharingStarted.Eagerly, SyncStatus.LOCAL_ONLY)

    /** A link has just one game, so there is nothing to open. */
    override fun openGame(gameId: String) = Unit

    /** Only the head coach starts a game. */
    override fun startGame(setup: GameSetup): Game =
        throw IllegalStateException("an assistant joins a game; only the head coach starts one")

    /**
     * Does nothing on a link.
     */
    override fun regenerateJoinCode() = Unit

    override fun recordAll(events: List<GameEvent>) {
        client.submitEvents(events)
    }

    override fun delete(eventId: String) {
        client.delete(eventId)
    }

    /**
     * Always throws, so a linked phone must never route an edit here.
     */
    override fun correct(event: GameEvent) {
        throw IllegalStateException("corrections do not travel the link yet")
    }

    /** Snapshot imports are ignored on a link. */
    override fun importGame(game: Game, events: List<GameEvent>) = Unit
}
