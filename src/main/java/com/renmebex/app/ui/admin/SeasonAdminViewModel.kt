/*
 * Backs the season admin screen by exposing the logo, a logo-failure flag and a state combined
 * from the schedule and layout flows, and by passing user actions to the repositories. Logo
 * storage runs on the IO dispatcher and reports failure through logoTrouble. Test-season loading
 * imports each game first, then replaces the current season's fixtures in one call.
 */
package com.renmebex.app.ui.admin

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory

import com.renmebex.app.data.GameRepository
import com.renmebex.app.data.LayoutRepository
import com.renmebex.app.data.LocalScheduleRepository
import com.renmebex.app.data.LogoRepository
import com.renmebex.app.data.ScheduleRepository
import com.renmebex.app.data.ServiceLocator
import com.renmebex.app.data.TestSeasonData
import com.renmebex.app.data.playbook.PlaybookRepository
import com.renmebex.app.domain.model.ScheduledGame

import java.io.InputStream
import java.time.LocalDate

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class SeasonAdminViewModel(
    private val schedule: ScheduleRepository,
    private val layouts: LayoutRepository,
    private val games: GameRepository,
    private val playbooks: PlaybookRepository,
    private val logos: LogoRepository,
    private val today: () -> LocalDate = { LocalDate.now() },
) : ViewModel() {

    /** The current logo. */
    val logo = logos.logo

    /** True after a picked image couldn't be stored, cleared on the next attempt. */
    private val _logoTrouble = MutableStateFlow(false)
    val logoTrouble = _logoTrouble.asStateFlow()

    // Recomputed whenever either source emits; for example, a season with 10 fixtures, 3 played,
    // gives gamesPlayed 3. Eager sharing starts collection at creation, and the default state
    // shows until the first combined value arrives.
    val state: StateFlow<SeasonAdminUiState> =
        combine(schedule.schedule, layouts.layout) { plan, layout ->
            SeasonAdminUiState(
                currentSeasonName = plan.currentSeason?.name,
                gamesPlayed = plan.currentFixtures.count { it.isPlayed },
                customScreens = layout.custom,
            )
        }.stateIn(viewModelScope, SharingStarted.Eagerly, SeasonAdminUiState())

    fun setLogo(open: () -> InputStream?) {
        // A false result from set turns the flag on; each attempt overwrites the previous value.
        viewModelScope.launch(Dispatchers.IO) { _logoTrouble.value = !logos.set(open) }
    }

    fun clearLogo() {
        // Flag is reset before the repository clear, so an old failure doesn't stay visible.
        _logoTrouble.value = false
        logos.clear()
    }

    fun startNewSeason(name: String) {
        // Start date comes from the injected today provider.
        schedule.startNewSeason(name, today())
    }

    /**
     * Loads made-up test season data into the games store and the current
     * season's fixtures. Does nothing unless the schedule is stored locally.
     */
    fun loadTestSeason() {
        val local = schedule as? LocalScheduleRepository ?: return
        // Season anchor is the first of the current month, so the 17th becomes the 1st, and its
        // year goes into the season name.
        val opener = today().withDayOfMonth(1)
        val seasonName = "${opener.year} — test data"
        // Has to run before the mapping below, which reads currentSeasonId for every fixture.
        local.ensureSeason(seasonName, opener)
        // Current play names are passed into each generated game log.
        val playbookNames = playbooks.playbook.value.plays
        val scheduled = TestSeasonData.fixtures(opener).map { fx ->
            val gameId = "test-${fx.week}"
            games.importGame(
                TestSeasonData.game(fx, gameId, createdAt = 0L),
                TestSeasonData.log(fx.week, playbookNames, gameId),
            )
            ScheduledGame(
                id = local.nextId(),
                seasonId = requireNotNull(schedule.schedule.value.currentSeasonId),
                week = fx.week,
                opponentName = fx.opponent,
                homeAway = fx.homeAway,
                playedOn = fx.playedOn,
                gameId = gameId,
            )
        }
        // Runs only after every game has been imported, and puts the whole list in at once.
        local.replaceFixtures(scheduled)
    }

    /** Turns custom dashboard screens on or off. */
    fun setCustomScreens(on: Boolean) {
        layouts.update { it.copy(custom = on) }
    }

    companion object {
        /**
         * Passes the repositories held by ServiceLocator; today keeps its default LocalDate.now().
         */
        val Factory: ViewModelProvider.Factory = viewModelFactory {
            initializer {
                SeasonAdminViewModel(
                    ServiceLocator.scheduleRepository,
                    ServiceLocator.layoutRepository,
                    ServiceLocator.gameRepository,
                    ServiceLocator.playbookRepository,
                    ServiceLocator.logoRepository,
                )
            }
        }
    }
}
