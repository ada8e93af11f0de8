package com.renmebex.app.data

import com.renmebex.app.domain.model.Game
import com.renmebex.app.domain.model.GameEvent
import com.renmebex.app.domain.model.GameSetup
import com.renmebex.app.domain.model.JoinCode
import com.renmebex.app.domain.model.Player
import com.renmebex.app.domain.model.SideOfBall
import com.renmebex.app.domain.model.TeamRef
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.util.UUID
import kotlin.random.Random

/** In-memory game repository. Pure Kotlin, no Android or JSON dependency. */
class MockGameRepository(
    seedGame: Game? = MockGameData.sampleGame(),
    seedEvents: List<GameEvent> = MockGameData.seedEvents(),
    initialSyncStatus: SyncStatus = SyncStatus.LOCAL_ONLY,
    private val newId: () -> String = { UUID.randomUUID().toString() },
    private val now: () -> Long = { System.currentTimeMillis() },
    private val random: Random = Random,
    private val gameStore: GameStore = NoGameStore,
    // Empty until the user imports a roster.
    private val depthCharts: () -> List<Player> = { emptyList() },
) : GameRepository {

    // Every non-current game keeps its own log here, so switching games can never mix
    // one game's plays into another's stats.
    // The store is consulted exactly once, here. Even the opening game takes its log from
    // these snapshots rather than assuming `seedEvents` belongs to it.
    private val stored = gameStore.load()
    // Mutable copy keyed by game id, so later edits never write back into the loaded snapshot.
    private val logs = (stored?.second ?: emptyMap()).toMutableMap()

    // The stored games when there are any, otherwise the seed game.
    private val opening = stored?.first ?: listOfNotNull(seedGame)

    private val _games = MutableStateFlow<List<Game>>(opening)
    override val games: StateFlow<List<Game>> = _games.asStateFlow()

    private val _currentGame = MutableStateFlow(opening.firstOrNull())
    override val currentGame: StateFlow<Game?> = _currentGame.asStateFlow()

    // A game restored from the store already HAS its log in `logs`, so use that. Only fall
    // back to `seedEvents` when nothing was stored and there is a seed game.
    private val _events = MutableStateFlow(
        _currentGame.value?.let { logs[it.id] }
            ?: if (stored == null && seedGame != null) seedEvents else emptyList()
    )
    override val events: StateFlow<List<GameEvent>> = _events.asStateFlow()

    private val _syncStatus = MutableStateFlow(initialSyncStatus)
    override val syncStatus: StateFlow<SyncStatus> = _syncStatus.asStateFlow()

    init {
        // A fresh launch with no loaded game starts from the seed, and that state must not
        // be lost to a restart.
        if (stored == null && seedGame != null) {
            logs[seedGame.id] = seedEvents
        }
    }

    // Adopt the roster players, with the built in roster standing in when none is loaded yet.
    override fun players(): List<Player> = depthCharts().ifEmpty { MockGameData.players }

    // The current game's log is read from the live flow; every other game's log comes from the
    // stash, and an unknown id gives an empty list.
    override fun logOf(gameId: String): List<GameEvent> =
        if (gameId == _currentGame.value?.id) _events.value else logs[gameId].orEmpty()

    override fun startGame(setup: GameSetup): Game {
        val game = Game(
            id = newId(),
            opponentName = setup.opponentName.trim(),
            playedOn = setup.playedOn,
            homeAway = setup.homeAway,
            type = setup.type,
            // Only kept for a type that has a week.
            week = setup.week.takeIf { setup.type.needsWeek },
            mode = setup.mode,
            startingSide = setup.startingSide,
            joinCode = JoinCode.INSTANCE.generate(random).takeIf { setup.mode.needsJoinCode },
            createdAt = now(),
        )

        // Opening with the ball starts the first drive at the given yard line.
        val opening = when {
            // Starting on defense, or with no yard line, gives an empty log. A yard line of 0
            // becomes 1, and 105 becomes 99.
            setup.startingSide == SideOfBall.OFFENSE &&
                setup.startingYardLine != null -> listOf(
                GameEvent.DriveStarted(
                    newId(),
                    game.createdAt,
                    newId(),
                    1,
                    // Clamped to the playable yard lines.
                    setup.startingYardLine.coerceIn(1, 99),
                    TeamRef.OURS,
                    null,
                ),
            )
            else -> emptyList()
        }

        // Stash before switching so the outgoing game keeps its latest plays under its own id.
        stashCurrentLog()
        logs[game.id] = opening
        // The newest game goes first in the list.
        _games.value = listOf(game) + _games.value
        _currentGame.value = game
        _events.value = opening
        // Stash again so the store also holds the new game and its opening log.
        stashCurrentLog()
        return game
    }

    override fun importGame(game: Game, events: List<GameEvent>) {
        logs[game.id] = events
        // An existing game with the same id is replaced and moved to the front. The current game
        // stays open, taking the imported game and log when its id matches.
        _games.value = listOf(game) + _games.value.filterNot { it.id == game.id }
        if (game.id == _currentGame.value?.id) {
            _currentGame.value = game
            _events.value = events
        }
        stashCurrentLog()
    }

    override fun openGame(gameId: String) {
        // An unknown id is ignored.
        val target = _games.value.firstOrNull { it.id == gameId } ?: return
        // Reopening the current game must not swap its live log for the stashed copy.
        if (target.id == _currentGame.value?.id) return
        // Stash before switching so the outgoing game's plays are kept.
        stashCurrentLog()
        _currentGame.value = target
        _events.value = logs[target.id].orEmpty()
    }

    override fun regenerateJoinCode() {
        val current = _currentGame.value ?: return
        // Only modes that need a join code get a new one.
        if (!current.mode.needsJoinCode) return
        val refreshed = current.copy(joinCode = JoinCode.INSTANCE.generate(random))
        _games.value = _games.value.map { if (it.id == refreshed.id) refreshed else it }
        _currentGame.value = refreshed
        stashCurrentLog()
    }

    override fun record(event: GameEvent) {
        // Events are kept in the order they were recorded.
        _events.value = _events.value + event
        stashCurrentLog()
    }

    override fun correct(event: GameEvent) {
        // A corrected event keeps its position. An unknown id leaves the log unchanged but still
        // saves.
        _events.value = _events.value.map { if (it.id == event.id) event else it }
        stashCurrentLog()
    }

    override fun delete(eventId: String) {
        // An unknown id removes nothing but still saves.
        _events.value = _events.value.filterNot { it.id == eventId }
        stashCurrentLog()
    }

    /** Keep the current game's log in [logs] and persist all games and logs. */
    private fun stashCurrentLog() {
        // With no current game, nothing is stashed, but the games and logs are still saved.
        _currentGame.value?.let { logs[it.id] = _events.value }
        gameStore.save(_games.value, logs)
    }
}
