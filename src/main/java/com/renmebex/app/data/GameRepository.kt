package com.renmebex.app.data

import com.renmebex.app.domain.model.Game
import com.renmebex.app.domain.model.GameEvent
import com.renmebex.app.domain.model.GameSetup
import com.renmebex.app.domain.model.Player
import kotlinx.coroutines.flow.StateFlow

/** Source of truth for games and event logs. */
interface GameRepository {
    /**
     * Non-null game type: some game is always open, so callers need no empty case.
     */
    val games: StateFlow<List<Game>>
    /** The game that is currently open. */
    val currentGame: StateFlow<Game?>
    /** Events in the log currently shown — i.e. for [currentGame]. */
    val events: StateFlow<List<GameEvent>>

    /** Players for recording events. */
    fun players(): List<Player>

    /** Create a new game from the pre-game setup. */
    fun startGame(setup: GameSetup): Game

    /** Import [game] together with its [events]. */
    fun importGame(game: Game, events: List<GameEvent>)

    /** Open an existing game. */
    fun openGame(gameId: String)
    /** Sync state of the current game. */
    val syncStatus: StateFlow<SyncStatus>

    /** Mint a new join code for the current game. */
    fun regenerateJoinCode()

    /** Append one event to the current log. */
    fun record(event: GameEvent)

    /** Append several events to the current log, one at a time. */
    fun recordAll(events: List<GameEvent>) {
        // Each event goes through record in list order, so an override of record also sees bulk
        // events. An empty list records nothing.
        events.forEach(::record)
    }

    /** Replace the logged event with the same id. */
    fun correct(event: GameEvent)

    /** Delete a logged event by id. */
    fun delete(eventId: String)

    /** The saved log of the game [gameId]. */
    fun logOf(gameId: String): List<GameEvent>
}
