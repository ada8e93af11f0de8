package com.renmebex.app.ui.schedule

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory

import com.renmebex.app.data.GameRepository
import com.renmebex.app.data.InMemoryScheduleRepository
import com.renmebex.app.data.ScheduleRepository
import com.renmebex.app.data.ServiceLocator
import com.renmebex.app.domain.model.GameType
import com.renmebex.app.domain.model.HomeAway
import com.renmebex.app.domain.stats.SeasonRecord

import java.time.LocalDate

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

// The current season's fixture list, edited as a private draft until Save or Discard.
// The UI state is rebuilt from the draft schedule whenever it or the game event log changes.
class ScheduleViewModel(
    private val schedule: ScheduleRepository,
    private val games: GameRepository,
) : ViewModel() {

    // The draft = the current schedule, editable in-memory until Save (then the whole schedule is replaced).
    private val draft = InMemoryScheduleRepository(schedule.schedule.value)
    /**
     * Game events only trigger a rebuild. Results are read through logOf, so records refresh
     * whenever any game is logged. Eagerly starts at construction, with ScheduleUiState() until
     * the first combine.
     */
    val state: StateFlow<ScheduleUiState> =
        combine(draft.schedule, games.events) { plan, _ ->
            val lines = SeasonRecord.of(plan.currentFixtures, games::logOf)
            ScheduleUiState(
                season = plan.currentSeason,
                lines = lines,
                record = SeasonRecord.recordLabel(lines),
                pastSeasons = plan.pastSeasons,
            )
        }.stateIn(viewModelScope, SharingStarted.Eagerly, ScheduleUiState())

    /**
     * The draft is copied once at construction, so any difference from the repository's current
     * schedule counts as dirty.
     */
    fun isDirty(): Boolean = draft.schedule.value != schedule.schedule.value

    /** Edits apply to the draft only; blank opponent names are ignored. */
    fun add(opponentName: String, homeAway: HomeAway, playedOn: LocalDate, type: GameType = GameType.REGULAR_SEASON) {
        if (opponentName.isBlank()) return
        draft.addFixture(opponentName, homeAway, playedOn, type)
    }

    fun remove(fixtureId: String) = draft.removeFixture(fixtureId)

    /**
     * Overwrites the repository's whole schedule with the draft.
     */
    fun save() = schedule.replaceWhole(draft.schedule.value)
    /**
     * Resets the draft to the repository's current value, not to the copy taken at construction.
     */
    fun discard() = draft.replaceWhole(schedule.schedule.value)

    companion object {
        val Factory: ViewModelProvider.Factory = viewModelFactory {
            initializer {
                ScheduleViewModel(
                    schedule = ServiceLocator.scheduleRepository,
                    games = ServiceLocator.gameRepository,
                )
            }
        }
    }
}
