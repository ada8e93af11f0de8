/*
 * Builds the stats screen's state by combining the open game's events, the open game, the
 * schedule, the selected view and the card layout into one StatsUiState. The selected view decides
 * which event log is analysed: the live events, a chosen fixture's own log, or the logs of every
 * counting fixture for the season. select switches the view, and the card methods write to the
 * layout repository, whose flow feeds back into the same combine. The state is shared eagerly in
 * viewModelScope and starts from an empty StatsUiState.
 */
package com.renmebex.app.ui.stats

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.renmebex.app.data.GameRepository
import com.renmebex.app.data.LayoutRepository
import com.renmebex.app.data.ScheduleRepository
import com.renmebex.app.data.ServiceLocator
import com.renmebex.app.domain.stats.GameStats
import com.renmebex.app.domain.stats.SeasonRecord
import com.renmebex.app.domain.stats.SeasonStats
import com.renmebex.app.domain.stats.StatContext
import com.renmebex.app.domain.stats.StatSlot
import com.renmebex.app.domain.stats.TeamComparison
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

/** The totals, the dashboard and the comparisons. */
class StatsViewModel(
    private val repository: GameRepository,
    private val schedule: ScheduleRepository,
    private val layouts: LayoutRepository,
) : ViewModel() {

    /**
     * Starts at Live, so the open game's events are analysed until select is called.
     */
    private val selected = MutableStateFlow<StatsView>(StatsView.Live)

    val state: StateFlow<StatsUiState> = combine(
        repository.events, repository.currentGame, schedule.schedule, selected, layouts.layout,
    ) { events, game, plan, view, layout ->
        val lines = SeasonRecord.of(plan.currentFixtures, repository::logOf)
        // The fixture line behind a fixture view.
        val line = (view as? StatsView.Fixture)?.let { f -> lines.firstOrNull { it.fixture.id == f.fixtureId } }

        // A chosen fixture shows its own log, or nothing if it has no game yet.
        val shown = if (line != null) line.fixture.gameId?.let { repository.logOf(it) } ?: emptyList() else events
        // Non-null only in the Season view; fixtures with countsToSeason false are filtered out,
        // and those without a gameId are dropped by mapNotNull.
        val season = (view as? StatsView.Season)?.let {
            SeasonStats.of(lines
                .filter { it.countsToSeason }.mapNotNull { f -> f.fixture.gameId?.let(repository::logOf) })
        }

        // The pair holds completions first and attempts second, and is reused below for both the
        // analysis and the state.
        val passing = GameStats.passingFor(shown)
        val analysis = StatContext(shown, GameStats.quickStats(shown),
            completions = passing.first, attempts = passing.second)

        StatsUiState(
            seasonName = plan.currentSeason?.name,
            record = SeasonRecord.recordLabel(lines),
            lines = lines,
            view = view,
            season = season,
            gameLabel = when {
                view is StatsView.Season -> "${plan.currentSeason?.name ?: "Season"} season"
                // A Fixture view whose id matches no line leaves line null, so the labels fall
                // back to the open game as if the view were Live.
                line != null -> "${line.fixture.typeLabel} · ${line.fixture.opponentLabel}"
                game != null -> "${game.opponentLabel} · ${game.typeLabel}"
                else -> "No game yet"
            },
            subtitle = when {
                // A season with no games falls through to the next branch, so its subtitle reads
                // as nothing played.
                view is StatsView.Season && season != null && season.hasGames ->
                    "${season.games} games · ${season.recordLabel} · ${season.pointsFor} points for, ${season.pointsAgainst} against"
                view is StatsView.Season -> "Nothing played yet this season."
                line != null && !line.isPlayed -> "Not played yet — nothing recorded."
                line != null -> line.scoreLabel ?: ""
                else -> "The game that is open."
            },
            comparison = if (season != null) TeamComparison.ofSeason(season) else TeamComparison.ofGame(shown),
            opponentColumn = when {
                view is StatsView.Season -> "Opponents"
                line != null -> line.fixture.opponentName
                // A blank opponent name is treated like a missing one and gives "Opponent".
                game != null -> game.opponentName?.takeIf { it.isNotBlank() } ?: "Opponent"
                else -> "Opponent"
            },
            quickStats = GameStats.quickStats(shown),
            completions = passing.first, attempts = passing.second,
            layout = layout, stats = analysis,
        )
    }.stateIn(viewModelScope, SharingStarted.Eagerly, StatsUiState())

    /**
     * Setting a value equal to the current one emits nothing, so the state is not rebuilt.
     */
    fun select(view: StatsView) { selected.value = view }

    // Card changes are written to the layout repository; the panel follows its layout flow.
    fun addCard(slot: StatSlot, cardId: String) { layouts.update { it.add(slot, cardId) } }
    fun removeCard(slot: StatSlot, cardId: String) { layouts.update { it.remove(slot, cardId) } }
    fun moveCard(slot: StatSlot, cardId: String, by: Int) { layouts.update { it.move(slot, cardId, by) } }

    companion object {
        val Factory: ViewModelProvider.Factory = viewModelFactory {
            initializer {
                // The repositories come from ServiceLocator, so every instance made by this
                // factory shares them.
                StatsViewModel(ServiceLocator.gameRepository, ServiceLocator.scheduleRepository, ServiceLocator.layoutRepository)
            }
        }
    }
}
