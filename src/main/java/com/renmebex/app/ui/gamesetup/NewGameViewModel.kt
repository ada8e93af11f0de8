package com.renmebex.app.ui.gamesetup

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.renmebex.app.data.GameRepository
import com.renmebex.app.data.ScheduleRepository
import com.renmebex.app.data.ServiceLocator
import com.renmebex.app.domain.model.Game
import com.renmebex.app.domain.model.GameSetup
import com.renmebex.app.domain.model.GameType
import com.renmebex.app.domain.model.ScheduledGame
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import java.time.LocalDate

/** Holds the new-game form state and starts the game from it. */
class NewGameViewModel(
    private val repository: GameRepository,
    private val schedule: ScheduleRepository,
    today: () -> LocalDate = { LocalDate.now() },
) : ViewModel() {

    // The date is read once, when the model is built.
    private val _setup = MutableStateFlow(GameSetup(playedOn = today()))
    val setup: StateFlow<GameSetup> = _setup.asStateFlow()

    /** Unplayed fixtures to pick from; selecting one pre-fills the form. */
    val fixtures: StateFlow<List<ScheduledGame>> = schedule.schedule
        .map { s -> s.currentFixtures.filter { !it.isPlayed } }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    init {
        // The form opens pre-filled to the next unplayed fixture, unless the user
        // already picked one or typed an opponent. Wait until fixtures are available.
        viewModelScope.launch {
            // Suspends until the first non-empty list, then takes its first entry. The form is
            // checked only after this wait, so a pick or opponent entered meanwhile is kept. If no
            // unplayed fixture ever appears, this waits until the scope is cancelled.
            fixtures.first { it.isNotEmpty() }.first().let { next ->
                if (_setup.value.fixtureId == null && _setup.value.opponentName.isBlank()) {
                    pickFixture(next)
                }
            }
        }
    }

    fun update(transform: GameSetup.() -> GameSetup) {
        _setup.value = _setup.value.transform()
    }

    /** Pre-fill from a scheduled game, or clear the pick for a scrimmage/ad-hoc game. */
    fun pickFixture(fixture: ScheduledGame?) {
        _setup.value = if (fixture == null) {
            // Home/away and date stay as they were; only the fixture fields reset.
            _setup.value.copy(fixtureId = null, opponentName = "", type = GameType.SCRIMMAGE, week = null)
        } else {
            // Week falls back to 1 when the type needs one but the fixture has none, and is null
            // otherwise.
            _setup.value.copy(
                fixtureId = fixture.id,
                opponentName = fixture.opponentName,
                homeAway = fixture.homeAway,
                week = if (fixture.type.needsWeek) fixture.week ?: 1 else null,
                // A fixture pick carries its scheduled game's date.
                type = fixture.type,
                playedOn = fixture.playedOn,
            )
        }
    }

    /** Starts and returns the game from the current setup; null if not yet startable. */
    fun start(): Game? {
        // Read once so the check, the start and the link all use the same snapshot, even if the
        // form changes meanwhile.
        val setup = _setup.value
        if (!setup.canStart) return null
        val game = repository.startGame(setup)
        // Link the picked fixture to the started game.
        setup.fixtureId?.let { schedule.linkGame(it, game.id) }
        return game
    }

    companion object {
        val Factory: ViewModelProvider.Factory = viewModelFactory {
            initializer {
                NewGameViewModel(ServiceLocator.gameRepository, ServiceLocator.scheduleRepository)
            }
        }
    }
}
