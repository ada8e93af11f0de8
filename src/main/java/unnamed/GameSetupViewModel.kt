package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.renmebex.app.domain.model.Game
import com.renmebex.app.domain.model.GameSetup
import com.renmebex.app.domain.model.GameType
import com.renmebex.app.domain.model.ScheduledGame
import java.time.LocalDate
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Holds the setup sheet for a new game, optionally prefilled from a scheduled game, and
 * starts the game from it.
 */
class GameSetupViewModel(
    sessions: GameSessionStore,
    private val scheduleRepository: ScheduleRepository,
) : ViewModel() {

    /**
     * The session store also acts as the factory that creates games.
     */
    private val gameFactory: GameStarter = sessions

    /**
     * The default date is fixed when the model is built; it is not refreshed at midnight.
     */
    private val setupState = MutableStateFlow(GameSetup(LocalDate.now()))
    private val today: () -> LocalDate = { LocalDate.now() }

    val setup = setupState.asStateFlow()

    /**
     * Empty whenever a game is already in progress; otherwise lists fixtures whose date hasn't
     * been played yet.
     */
    val canStart = combine(
        scheduleRepository.fixtures,
        sessions.currentGame,
        sessions.playedDates,
    ) { fixtures, current, played ->
        fixtures.filter { current == null && it.playedOn !in played }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), emptyList())

    val upcoming = scheduleRepository.fixtures
        .map { fixtures -> fixtures.sortedBy { it.playedOn } }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), emptyList())

    init {
        refreshSchedule()
    }

    /** Prefills the sheet from [game], or clears the opponent and falls back to a scrimmage when there is none. */
    fun selectGame(game: ScheduledGame?) {
        // The date and home/away choice are kept; only the fixture-specific fields are cleared.
        val setup = if (game == null) {
            setupState.value.copy(
                opponentName = "",
                type = GameType.SCRIMMAGE,
                week = null,
                fixtureId = null,
            )
        } else {
            setupState.value.copy(
                playedOn = game.playedOn,
                opponentName = game.opponentName,
                homeAway = game.homeAway,
                type = game.type,
                week = if (game.type.needsWeek) game.week ?: 1 else null,
                fixtureId = game.id,
            )
        }
        setupState.value = setup
    }

    /**
     * Starts a game from the current sheet, or returns null when the sheet can't start one yet.
     * A chosen fixture is linked to the new game, and the sheet goes back to its defaults.
     */
    fun startGame(): Game? {
        var s: GameSetup = setupState.value
        if (!s.canStart) return null
        val game = gameFactory.create(s)
        // Only a fixture picked through selectGame gets linked; a scrimmage has no fixtureId.
        s.fixtureId?.let { scheduleRepository.linkGame(it, game.id) }

        // The sheet resets to today's date, not the date it was built with.
        setupState.value = GameSetup(today())
        // Reloads fixtures so the linked one drops out of canStart.
        refreshSchedule()
        return game
    }

    private fun refreshSchedule() {
        viewModelScope.launch { scheduleRepository.refresh() }
    }

    companion object {
        val Factory: ViewModelProvider.Factory = viewModelFactory {
            initializer {
                GameSetupViewModel(AppGraph.gameSessions, AppGraph.scheduleRepository)
            }
        }
    }
}
