/*
 * Routes one three-argument call to one of nine actions picked by caseIndex, casting the arguments
 * and the bound receiver to the types that action needs. Case 0 starts a drag from a host view,
 * case 1 saves initial setup, cases 2 to 5 edit a depth chart, cases 6 and 7 edit practice state,
 * and any other index adds a game to the schedule. Every chart case reads the current DepthCharts
 * from the store's state, edits the chart for the given unit and writes the result back with
 * setState, so each edit builds on the latest stored value.
 */
package unnamed

import android.view.View
import com.renmebex.app.domain.model.Chart
import com.renmebex.app.domain.model.ChartUnit
import com.renmebex.app.domain.model.DepthCharts
import com.renmebex.app.domain.model.GameType
import com.renmebex.app.domain.model.HoleNumbering
import com.renmebex.app.domain.model.HomeAway
import com.renmebex.app.domain.model.PlayCallCategory
import com.renmebex.app.domain.model.Schedule
import com.renmebex.app.domain.model.ScheduledGame
import com.renmebex.app.domain.model.Season
import com.renmebex.app.domain.model.SideOfBall
import com.renmebex.app.domain.model.TryKind
import java.time.LocalDate

/**
 * caseIndex is fixed per instance and picks the branch of invoke; the other constructor arguments
 * go to BoundReference, and each branch casts the receiver to its own type.
 */
class ChartActions(
    arity: Int,
    target: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val caseIndex: Int
) : BoundReference(arity, flags, owner, target, name, signature), (Any?, Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (caseIndex) {
            0 -> {
                var started: Any? = null
                // Only a null first argument is handled; any other value goes to
                // Failures.notSupported, and started stays null for the return.
                if (p1 == null) {
                    val size = p2 as PackedSize
                    val drawAction = p3 as DrawAction
                    val view: View = receiver as HostView
                    val resources = view.context.resources
                    val density = resources.displayMetrics.density
                    val fontScale = resources.configuration.fontScale
                    // Density and font scale are read from the view's own resources, so the shadow
                    // is built for that view's configuration.
                    val densityInfo = DensityInfo(density, fontScale)
                    val shadowBuilder = ShadowBuilder(densityInfo, size, drawAction)
                    // Whatever DragHelper.start returns is passed back as the result, and null is
                    // given as its second argument.
                    started = DragHelper.start(view, null, shadowBuilder)
                } else {
                    Failures.notSupported()
                }
                return started
            }
            1 -> {
                val homeTeam = p1 as String
                val awayTeam = p2 as String
                val numbering = p3 as HoleNumbering
                val viewModel = receiver as SetupModel
                val teamStore = viewModel.teamStore
                val seasonStore = viewModel.seasonStore
                val settingsStore = viewModel.settingsStore
                // The date comes from the view model's today(), unlike the schedule branch, which
                // calls LocalDate.now directly.
                val date: LocalDate = viewModel.today()
                // The steps run in order: team name, numbering setting, season record, then a sync
                // request, which is skipped when syncer is null.
                teamStore.setTeamName(homeTeam)
                settingsStore.update(NumberingUpdate(numbering, 0))
                seasonStore.save(awayTeam, date)
                viewModel.syncer?.requestSync()
                return Unit
            }
            2 -> {
                val unit = p1 as ChartUnit
                val slotName = p2 as String
                val playerName = p3 as String
                val deps = receiver as Refresher
                val store = deps.charts
                // The store's state is read again on every call, and setState receives whatever
                // assign returns for the chart of this unit.
                val charts: DepthCharts = store.source.state.value
                val current: Chart = charts.chart(unit)
                store.setState(current.assign(slotName, playerName))
                return Unit
            }
            3 -> {
                val unit = p1 as ChartUnit
                val slotName = p2 as String
                val playerName = p3 as String
                val deps = receiver as Refresher
                val store = deps.charts
                val charts: DepthCharts = store.source.state.value
                val current: Chart = charts.chart(unit)
                store.setState(current.unassign(slotName, playerName))
                return Unit
            }
            4 -> {
                val unit = p1 as ChartUnit
                val slotName = p2 as String
                val newName = p3 as String
                val deps = receiver as Refresher
                val store = deps.charts
                val charts: DepthCharts = store.source.state.value
                val current: Chart = charts.chart(unit)
                store.setState(current.rename(slotName, newName))
                return Unit
            }
            5 -> {
                val unit = p1 as ChartUnit
                val slotName = p2 as String
                // The position may arrive as any Number and is truncated by toInt, so 2.9 becomes
                // slot position 2.
                val position = (p3 as Number).toInt()
                val deps = receiver as Refresher
                val store = deps.charts
                val charts: DepthCharts = store.source.state.value
                val current: Chart = charts.chart(unit)
                // addSlot also receives a callback built around the same receiver, besides the
                // name and position.
                store.setState(current.addSlot(slotName, position, ModelCallback(7, deps)))
                return Unit
            }
            6 -> {
                val side = p1 as SideOfBall
                val quarter = (p2 as Number).toInt()
                val yardLine = (p3 as Number).toInt()
                val viewModel = receiver as PracticeContext
                // Both practice branches pass the team from the state holder's current value to
                // the editor and hand the editor's result to applyUpdate, so each edit starts from
                // the state at the moment of the call.
                viewModel.applyUpdate(
                    viewModel.editor.updateSide(viewModel.stateHolder.state.value.team, side, quarter, yardLine)
                )
                return Unit
            }
            7 -> {
                val kind = p1 as TryKind
                val enabled = p2 as Boolean
                val category = p3 as PlayCallCategory
                val viewModel = receiver as PracticeContext
                viewModel.applyUpdate(
                    viewModel.editor.updateTry(viewModel.stateHolder.state.value.team, kind, enabled, category)
                )
                return Unit
            }
            else -> {
                val opponent = p1 as String
                val homeAway = p2 as HomeAway
                val gameType = p3 as GameType
                val binding = receiver as ScheduleBinding
                // A blank or whitespace-only opponent makes this branch do nothing; otherwise the
                // name is stored trimmed, so "  Rivals " becomes "Rivals".
                if (!opponent.isBlank()) {
                    val scheduler = binding.scheduler
                    val shown: Schedule = scheduler.repository.source.state.value
                    val today = LocalDate.now()
                    // The game date is derived from the schedule in source.state, while the edit
                    // below starts from repository.scheduleState; the two are read separately.
                    val gameDate = shown.nextGameDate(today)
                    val repository = scheduler.repository
                    val idFactory = repository.idFactory
                    val stored: Schedule = repository.scheduleState.value
                    var currentSeason: Season? = stored.currentSeason
                    // With no current season, one is created with a fresh id, the game date's year
                    // as text, the game date, and the trimmed seasonLabel, which becomes null when
                    // missing or blank: "  " gives null and " Fall " gives "Fall".
                    if (currentSeason == null) {
                        val newSeasonId = idFactory()
                        val year = gameDate.year.toString()
                        var label: String? = null
                        val rawLabel = repository.seasonLabel()
                        if (rawLabel != null) {
                            val trimmed = rawLabel.trim()
                            if (trimmed.length > 0) {
                                label = trimmed
                            }
                        }
                        currentSeason = Season(newSeasonId, year, gameDate, label)
                    }
                    // Only when the stored schedule had no current season is the new season
                    // appended to the season list and its id passed as the second copy argument;
                    // otherwise the stored schedule is used unchanged.
                    val schedule = if (stored.currentSeason == null) {
                        stored.copy(stored.seasons + currentSeason, currentSeason.id)
                    } else {
                        stored
                    }
                    val fixtures: List<ScheduledGame> = schedule.fixtures
                    // idFactory is called again for the game itself, so a newly created season and
                    // its first game get separate ids.
                    val gameId = idFactory()
                    val seasonId = currentSeason.id
                    val opponentName = opponent.trim()
                    // The new game is appended to the existing fixtures, the whole list goes
                    // through ScheduleRepository.fixturesFor with the season id, and the result
                    // replaces fixtures in a single update call.
                    repository.update(
                        schedule.copy(
                            fixtures = ScheduleRepository.fixturesFor(
                                fixtures + ScheduledGame(gameId, seasonId, null, opponentName, homeAway, gameDate, gameType),
                                currentSeason.id
                            )
                        )
                    )
                }
                return Unit
            }
        }
    }
}
