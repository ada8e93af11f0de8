package unnamed

import com.renmebex.app.data.SyncStatus
import com.renmebex.app.domain.model.Game
import com.renmebex.app.domain.model.GameEvent
import com.renmebex.app.domain.model.GameSeats
import com.renmebex.app.domain.model.GameSetup
import com.renmebex.app.domain.model.GameType
import com.renmebex.app.domain.model.JoinCode
import com.renmebex.app.domain.model.SideOfBall
import com.renmebex.app.domain.model.TeamRef
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlin.random.Random
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class GameSessionStore(
    game: Game?,
    events: List<GameEvent>,
    val sink: ScopeListener,
    eventsProvider: () -> List<GameEvent> = { emptyList() },
    syncStatus: SyncStatus = SyncStatus.LOCAL_ONLY,
) : GameSessionStoreContract {
    // Fixed providers: ids are random UUIDs and numberProvider reads the wall clock in
    // milliseconds.
    val idProvider: () -> String = { UUID.randomUUID().toString() }
    val numberProvider: () -> Long = { System.currentTimeMillis() }
    val random: Random = Random
    val eventsProvider: () -> List<GameEvent> = eventsProvider

    // Each value is an immutable list that is replaced whole, never mutated in place.
    val eventsByGame = ConcurrentHashMap<String, List<GameEvent>>()

    // Seat assignments per game, maintained in parallel with events.
    val seatsByGame = ConcurrentHashMap<String, GameSeats>()

    val gamesState: MutableStateFlow<List<Game>>
    override val gamesFlow: StateFlow<List<Game>>

    val currentGameState: MutableStateFlow<Game?>
    override val currentGameFlow: StateFlow<Game?>

    val currentEventsState: MutableStateFlow<List<GameEvent>>
    override val eventsFlow: StateFlow<List<GameEvent>>

    override val syncStatusFlow: StateFlow<SyncStatus>

    init {
        // Hydrate from the sink's snapshot when it has one; otherwise start
        // from the given game, if any.
        val snapshot: PersistedSnapshot? = sink.loadSnapshot()
        // An empty map is merged when there is no snapshot, so the fresh path starts with no
        // stored logs.
        eventsByGame.putAll(snapshot?.eventsByGame ?: emptyMap())

        // Seat assignments hydrate alongside events.
        seatsByGame.putAll(snapshot?.seatsByGame ?: emptyMap())
        // When a snapshot exists its games win and the given game and seed events are ignored.
        val initialGames = snapshot?.games ?: listOfNotNull(game)
        gamesState = MutableStateFlow(initialGames)
        gamesFlow = gamesState.asStateFlow()

        // The first game in the list is current, and createGame prepends, so the newest game is
        // current after a reload.
        currentGameState = MutableStateFlow(initialGames.firstOrNull())
        currentGameFlow = currentGameState.asStateFlow()

        // Snapshot path: the current game's events come from the restored map,
        // or none. Fresh path (snapshot null): the given seed events.
        val currentId = initialGames.firstOrNull()?.id
        // On the fresh path eventsByGame is still empty here, so a seed game always gets the given
        // events.
        val initialEvents: List<GameEvent> =
            currentId?.let { eventsByGame[it] } ?: if (snapshot != null || game == null) emptyList() else events

        currentEventsState = MutableStateFlow(initialEvents)
        eventsFlow = currentEventsState.asStateFlow()

        syncStatusFlow = MutableStateFlow(syncStatus).asStateFlow()

        // Keep eventsByGame in sync for the initial seed game as well (fresh
        // path only).
        if (snapshot == null && game != null) eventsByGame[game.id] = events
    }

    override fun createGame(setup: GameSetup): Game {
        // In join-code modes startingSide stays null, so no yard line is seeded and the game
        // starts with no events.
        val game = Game(
            idProvider(),
            setup.opponentName.trim(),
            setup.playedOn,
            setup.homeAway,
            setup.type,
            setup.week.takeIf { setup.type.needsWeek },
            setup.mode,
            setup.startingSide.takeIf { !setup.mode.needsJoinCode },
            JoinCode.generate(random).takeIf { setup.mode.needsJoinCode },
            numberProvider(),
        )

        // A starting yard line only counts when the starting side is known and
        // the game is no jamboree; it then seeds the first drive or possession.
        val seededYardLine = setup.startingYardLine
            ?.takeIf { game.startingSide != null && setup.type != GameType.JAMBOREE }
            ?.coerceIn(1, 99)
        // Out-of-range yard lines are clamped first, e.g. 0 becomes 1 and 120 becomes 99.
        val seededEvents: List<GameEvent> = when {
            seededYardLine != null && game.startingSide == SideOfBall.OFFENSE -> listOf(
                GameEvent.DriveStarted(
                    idProvider(),
                    game.createdAt,
                    idProvider(),
                    1,
                    seededYardLine,
                    TeamRef.OURS,
                ),
            )

            seededYardLine != null && game.startingSide == SideOfBall.DEFENSE -> listOf(
                GameEvent.PossessionHandedOver(
                    idProvider(),
                    game.createdAt,
                    null,
                    seededYardLine,
                ),
            )

            else -> emptyList()
        }

        // Persist leaving game's events before switching
        currentGameState.value?.let { current ->
            eventsByGame[current.id] = currentEventsState.value
        }
        // The new game's map entry is written before the flows switch, so no reader sees a current
        // game without a stored log.
        eventsByGame[game.id] = seededEvents

        gamesState.value = listOf(game) + gamesState.value
        currentGameState.value = game
        currentEventsState.value = seededEvents
        // The game list is saved before the event log of the new game.
        sink.saveGames(gamesState.value)
        syncCurrentGame()
        return game
    }

    override fun setStartingSide(side: SideOfBall) {
        val current = currentGameState.value ?: return
        // The starting side can be set only once; later calls leave the game unchanged.
        if (current.startingSide != null) return
        val updated = current.copy(startingSide = side)
        gamesState.value = gamesState.value.map { if (it.id == updated.id) updated else it }
        currentGameState.value = updated
        sink.saveGames(gamesState.value)
    }

    // Reads eventsProvider, not the store's flows; with the default provider this is always empty.
    override fun getEventsSnapshot(): List<GameEvent> = eventsProvider()

    override fun addEvents(events: List<GameEvent>) {
        // An empty batch skips the sync, so nothing is saved.
        if (events.isEmpty()) return
        currentEventsState.value = currentEventsState.value + events
        syncCurrentGame()
    }

    override fun addEventsFromSeat(gameId: String, seat: String, events: List<GameEvent>) {
        // Events for a game other than the current one are dropped rather than stored.
        if (gameId != currentGameState.value?.id || events.isEmpty()) return
        currentEventsState.value = currentEventsState.value + events
        val seats = seatsByGame[gameId] ?: GameSeats()
        // Each appended event is attributed to the seat that sent it.
        seatsByGame[gameId] = seats.copy(byEvent = seats.byEvent + events.associateBy({ it.id }, { seat }))
        syncCurrentGame()
    }

    override fun assignSeat(gameId: String, chosenName: String): String {
        val assigned = seatsByGame[gameId] ?: GameSeats()
        // A name that already holds a seat keeps it.
        assigned.byName[chosenName]?.let { return it }
        // Seats are handed out in order from 'B'; once all are taken, 'Z' is
        // handed out again.
        val seat = ('B'..'Z').map { it.toString() }.firstOrNull { it !in assigned.byName.values } ?: "Z"
        val next = assigned.byName + (chosenName to seat)
        seatsByGame[gameId] = assigned.copy(byName = next)
        // A new seat is saved at once with the game's current events.
        notifySeatsChanged(gameId)
        return seat
    }

    // The current game is read from the live flow value, the others from the stored map.
    override fun getEventsForGame(gameId: String): List<GameEvent> =
        if (gameId == currentGameState.value?.id) {
            currentEventsState.value
        } else {
            eventsByGame[gameId] ?: emptyList()
        }

    // Hands one game's events and seats to the sink.
    fun notifySeatsChanged(gameId: String) {
        val events = if (gameId == currentGameState.value?.id) {
            currentEventsState.value
        } else {
            eventsByGame[gameId] ?: emptyList()
        }
        val seats = seatsByGame[gameId] ?: GameSeats()
        sink.saveGameLog(gameId, EventLog(events, seats))
    }

    override fun removeEvent(id: String) {
        // An unknown id leaves the list as is but still triggers a save.
        currentEventsState.value = currentEventsState.value.filter { it.id != id }
        syncCurrentGame()
    }

    override fun generateJoinCode() {
        val current = currentGameState.value ?: return
        if (!current.mode.needsJoinCode) return
        // Any existing code is replaced.
        val updated = current.copy(joinCode = JoinCode.generate(random))
        gamesState.value = gamesState.value.map { if (it.id == updated.id) updated else it }
        currentGameState.value = updated
        sink.saveGames(gamesState.value)
    }

    fun syncCurrentGame() {
        val game = currentGameState.value ?: return
        val updatedEvents = currentEventsState.value
        // The map entry is refreshed first so notifySeatsChanged and later switches see the same
        // list.
        eventsByGame[game.id] = updatedEvents
        // The current game's log changed; hand it to the sink under the game's id.
        notifySeatsChanged(game.id)
    }
}
