package com.renmebex.app.ui.gameday

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.renmebex.app.data.GameRepository
import com.renmebex.app.data.InMemoryLayoutRepository
import com.renmebex.app.data.InMemoryRulesRepository
import com.renmebex.app.data.LayoutRepository
import com.renmebex.app.data.RulesRepository
import com.renmebex.app.data.ServiceLocator
import com.renmebex.app.data.playbook.PlaybookRepository
import com.renmebex.app.domain.model.Formation
import com.renmebex.app.domain.model.GameEndReason
import com.renmebex.app.domain.model.GameEvent
import com.renmebex.app.domain.model.GameIdentity
import com.renmebex.app.domain.model.LeagueRules
import com.renmebex.app.domain.model.PlayCallCategory
import com.renmebex.app.domain.model.PlayDefinition
import com.renmebex.app.domain.model.Playbook
import com.renmebex.app.domain.model.SideOfBall
import com.renmebex.app.domain.model.SpecialTeamsKind
import com.renmebex.app.domain.model.TeamRef
import com.renmebex.app.domain.model.TryKind
import com.renmebex.app.domain.stats.CallSheet
import com.renmebex.app.domain.stats.DashboardLayout
import com.renmebex.app.domain.stats.DefenseAnalytics
import com.renmebex.app.domain.stats.GameRecorder
import com.renmebex.app.domain.stats.GameStats
import com.renmebex.app.domain.stats.HoleAnalytics
import com.renmebex.app.domain.stats.LiveGame
import com.renmebex.app.domain.stats.OffenseAnalytics
import com.renmebex.app.domain.stats.PlaySuggestions
import com.renmebex.app.domain.stats.StatContext
import com.renmebex.app.domain.stats.StatSlot
import com.renmebex.app.domain.stats.SuggestedPlays
import com.renmebex.app.domain.stats.SuggestionGoal
import com.renmebex.app.link.CoachLinkHost
import com.renmebex.app.link.CoachSession
import com.renmebex.app.link.LinkQuality
import com.renmebex.app.link.p2p.CoachP2pHost
import com.renmebex.app.ui.gameday.playbook.playbookUiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import java.util.UUID

/**
 * Drives Game Day against [GameRepository] for the game in progress.
 *
 * uiState combines the journal's event log and sync status, the playbook,
 * the current game, and the rules, dashboard layout and coach-link state.
 * [recorder] turns UI calls into events that are recorded to the journal.
 */
class GameDayViewModel(
    private val repository: GameRepository,
    private val playbooks: PlaybookRepository,
    private val rules: RulesRepository = InMemoryRulesRepository(),
    private val layouts: LayoutRepository = InMemoryLayoutRepository(),
    private val link: CoachLinkHost? = null,
    private val newId: () -> String = { UUID.randomUUID().toString() },
    private val now: () -> Long = System::currentTimeMillis,
) : ViewModel() {

    // Ids and timestamps on every recorded event come from newId and now.
    private val recorder = GameRecorder(newId, now)

    // Coach-link seats for the current game, grouped so the combines below
    // stay within kotlinx's typed arity.
    private data class Seats(
        val joinRequest: CoachSession.JoinRequest?,
        val keeperSeat: CoachSession.KeeperSeat?,
        val callers: List<String>,
        val keeperLink: LinkQuality?,
    )

    private val prefs = combine(rules.rules, layouts.layout) { r, l -> r to l }

    // combine emits only after every source has emitted once. Without a link, each seat falls back
    // to a MutableStateFlow holding null or an empty list, so uiState is never held back waiting
    // on a link.
    private val seats = combine(
        link?.session?.joinRequest ?: MutableStateFlow(null),
        link?.session?.keeper ?: MutableStateFlow(null),
        link?.session?.callers ?: MutableStateFlow(emptyList<String>()),
        link?.session?.linkQuality ?: MutableStateFlow(null),
        ::Seats,
    )

    /** Rules, layout, seats and the link host's state. */
    private data class Sideband(
        val rules: LeagueRules,
        val layout: DashboardLayout,
        val seats: Seats,
        val p2pHost: CoachP2pHost.HostState,
    )

    // When there is no link host, the host state is fixed at Off. Rules and layout arrive
    // pre-paired from prefs so this combine needs only three typed sources.
    private val settings = combine(
        prefs,
        seats,
        link?.hostState ?: MutableStateFlow(CoachP2pHost.HostState.Off),
    ) { pair, s, host ->
        val (r, l) = pair
        Sideband(r, l, s, host)
    }

    // Eagerly starts collecting in viewModelScope at construction and keeps collecting until the
    // ViewModel is cleared. Until the first combined emission, uiState holds the default
    // GameDayUiState(), so any command reading uiState.value.live before then sees that default
    // live state.
    val uiState: StateFlow<GameDayUiState> = combine(
        repository.events,
        repository.syncStatus,
        playbooks.playbook,
        repository.currentGame,
        settings,
    ) { events, syncStatus, playbook, game, sideband ->
        val (leagueRules, layout, seats, p2pHost) = sideband
        // Formation lists are rebuilt from the full event log on every emission, and the same
        // lists feed both the analytics and the playbook UI state for each side.
        val offenseFormations = formationsFor(playbook, events, SideOfBall.OFFENSE)
        val defenseFormations = formationsFor(playbook, events, SideOfBall.DEFENSE)
        val quick = GameStats.quickStats(events)
        val offense = OffenseAnalytics.dashboard(events, offenseFormations, playsFor(playbook, SideOfBall.OFFENSE))
        val defense = DefenseAnalytics.dashboard(events, defenseFormations)
        // Hole analytics follow the league's hole numbering, so a rules change alone re-derives
        // them.
        val holes = HoleAnalytics.of(events, leagueRules.holeNumbering)
        val (passing, downs) = GameStats.passingFor(events)
        val ctx = StatContext(events, quick, offense, defense, holes, passing, downs)
        // The home identity is fixed to "Riverside". The opponent name falls back to "Opponent"
        // while no current game is set.
        GameDayUiState(
            layout,
            ctx,
            quick,
            syncStatus,
            GameIdentity("Riverside", game?.opponentName ?: "Opponent"),
            game,
            seats.joinRequest?.name,
            seats.joinRequest?.role,
            seats.keeperSeat,
            seats.callers,
            seats.keeperLink,
            p2pHost,
            playbook,
            LiveGame.state(events, playbook),
            playbookUiState(events, SideOfBall.OFFENSE, offenseFormations),
            playbookUiState(events, SideOfBall.DEFENSE, defenseFormations),
            CallSheet.of(events, playbook, SideOfBall.OFFENSE),
            CallSheet.of(events, playbook, SideOfBall.DEFENSE),
            offense,
            defense,
            holes,
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = GameDayUiState(),
    )

    // Every recorder command reads live from the last value uiState emitted. It reflects journal
    // events only once the combine above has run over them.
    fun callFormation(formationId: String, blitz: Boolean) =
        record(recorder.formationCall(uiState.value.live, formationId, blitz))

    fun callPlay(formationId: String, play: PlayDefinition) =
        record(recorder.playCall(uiState.value.live, formationId, play))

    fun recordResult(draft: ResultDraft) =
        record(recorder.result(uiState.value.live, draft))

    fun callSpecialTeams(kind: SpecialTeamsKind) =
        record(recorder.specialTeamsCall(uiState.value.live, kind))

    fun recordSpecialTeams(draft: SpecialTeamsDraft) =
        record(recorder.specialTeamsResult(uiState.value.live, draft))

    /**
     * Plays that fit the current situation and [goal], computed from the
     * journal's current events and playbook.
     */
    fun suggestPlays(goal: SuggestionGoal): SuggestedPlays =
        PlaySuggestions.of(
            repository.events.value,
            playbooks.playbook.value,
            uiState.value.live.situation,
            goal,
        )

    fun takeTimeout(team: TeamRef) =
        record(recorder.timeout(uiState.value.live, team))

    /** Record the result of our try after a score. */
    fun recordTry(
        kind: TryKind,
        good: Boolean,
        playId: String? = null,
        formationId: String? = null,
        executedAs: PlayCallCategory? = null,
    ) = record(recorder.tryResult(uiState.value.live, kind, good, playId, formationId, executedAs))

    /**
     * Record the opponent's try — see [GameRecorder.theirTryResult].
     * [executedAs] is what their offense ran.
     */
    fun recordTheirTry(kind: TryKind, good: Boolean, executedAs: PlayCallCategory? = null) =
        record(recorder.theirTryResult(uiState.value.live, kind, good, executedAs))

    /** Record a kickoff, [ours] or theirs, and the yard line. */
    fun recordKickoff(ours: Boolean, yardLine: Int) =
        record(recorder.kickoff(uiState.value.live, ours, yardLine))

    /** Delete the event the recorder picks to undo on the current drive, if any. */
    fun undoDrive() {
        // A null id means the recorder found nothing to undo, and the journal is left untouched.
        recorder.undoDriveId(uiState.value.live)?.let { repository.delete(it) }
    }

    /** Delete the pending play call, if any. */
    fun undoPendingCall() {
        recorder.undoPendingCallId(uiState.value.live)?.let { repository.delete(it) }
    }

    fun startDrive(startYardLine: Int) =
        record(recorder.driveStart(uiState.value.live, startYardLine))

    fun advanceQuarter() =
        record(recorder.quarterAdvance(uiState.value.live))

    fun endGame(reason: GameEndReason) =
        record(recorder.gameEnd(uiState.value.live, reason))

    /**
     * Un-end a final game in place by removing its GameEnded events from the
     * journal.
     */
    fun reopenGame() {
        // Reopening is a no-op unless the game is final. Every GameEnded event in the journal is
        // deleted, not just the latest, so no end marker is left behind.
        if (!uiState.value.live.isFinal) return
        repository.events.value
            .filterIsInstance<GameEvent.GameEnded>()
            .forEach { repository.delete(it.id) }
    }

    fun regenerateJoinCode() {
        repository.regenerateJoinCode()
    }

    fun approveKeeper() {
        link?.session?.approve()
    }

    fun denyKeeper() {
        link?.session?.deny()
    }

    /** The nearby permission prompt came back granted; tell the link host. */
    fun onNearbyPermissionGranted() {
        link?.onPermissionGranted()
    }

    /** Ask the link host to try hosting again. */
    fun retryHosting() {
        link?.retryHosting()
    }

    /** Close out the link host; only once the game is final. */
    fun closeOutGame() {
        // Closing out is ignored until the game is final. With no link host it does nothing.
        if (!uiState.value.live.isFinal) return
        link?.closeOut()
    }

    // A single recorder call may produce several events. They are handed to the journal together
    // in one recordAll call.
    private fun record(events: List<GameEvent>) {
        repository.recordAll(events)
    }

    fun addCard(slot: StatSlot, cardId: String) {
        layouts.update { it.add(slot, cardId) }
    }

    fun removeCard(slot: StatSlot, cardId: String) {
        layouts.update { it.remove(slot, cardId) }
    }

    fun moveCard(slot: StatSlot, cardId: String, by: Int) {
        layouts.update { it.move(slot, cardId, by) }
    }

    /** Record a penalty against [against]. */
    fun recordPenalty(against: TeamRef, type: String, yards: Int, accepted: Boolean = true) =
        record(recorder.penalty(uiState.value.live, against, type, yards, accepted))

    companion object {
        /** Production wiring for the coach hosting the game. */
        val Factory: ViewModelProvider.Factory = viewModelFactory {
            initializer {
                GameDayViewModel(
                    repository = ServiceLocator.gameRepository,
                    playbooks = ServiceLocator.playbookRepository,
                    rules = ServiceLocator.rulesRepository,
                    layouts = ServiceLocator.layoutRepository,
                    link = ServiceLocator.coachLink,
                )
            }
        }

        /** Wiring through the assistant link, with no coach link host. */
        val AssistantFactory: ViewModelProvider.Factory = viewModelFactory {
            // No link is passed, so the seat, host and link commands in this ViewModel become
            // no-ops, and host state stays Off.
            initializer {
                GameDayViewModel(
                    repository = ServiceLocator.assistantLink.repository,
                    playbooks = ServiceLocator.assistantLink.playbooks,
                    rules = ServiceLocator.rulesRepository,
                    layouts = ServiceLocator.layoutRepository,
                )
            }
        }

        /** The side's playbook formations for analytics, given the formations already called on that side. */
        private fun formationsFor(
            playbook: Playbook,
            events: List<GameEvent>,
            side: SideOfBall,
        ): List<Formation> {
            // Only play calls on the requested side count. Calling a formation repeatedly adds its
            // id once, because the ids are collapsed into a set.
            val playCalls = events.filterIsInstance<GameEvent.PlayCallMade>()
                .filter { it.side == side }
            val usedFormationIds = playCalls
                .map { it.formationId }
                .toSet()
            return playbook.formationsForAnalytics(side, usedFormationIds)
        }

        /** The playbook's plays on a side. */
        private fun playsFor(
            playbook: Playbook,
            side: SideOfBall,
        ): List<PlayDefinition> =
            playbook.plays.filter { it.side == side }
    }
}
