package com.renmebex.app.ui.gameday

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.renmebex.app.domain.model.SideOfBall
import com.renmebex.app.domain.model.SpecialTeamsKind
import com.renmebex.app.ui.gameday.analytics.DefenseAnalyticsScreen
import com.renmebex.app.ui.gameday.analytics.OffenseAnalyticsScreen
import com.renmebex.app.ui.gameday.home.GameDayHomeScreen
import com.renmebex.app.ui.gameday.playbook.PlaybookScreen

// Main game-day content for the selected destination, with its callbacks wired up.
@Composable
internal fun GameDayContent(
    selected: GameDayDestination,
    state: GameDayUiState,
    keeperConnected: Boolean,
    onCallSpecialTeams: (SpecialTeamsKind) -> Unit,
    onCallFormation: (String, Boolean) -> Unit,
    blitzArmed: MutableState<Boolean>,
    editing: Boolean,
    onRegenerateJoinCode: () -> Unit,
    onNearbyPermissionGranted: () -> Unit,
    onRetryHosting: () -> Unit,
    goingForTwo: MutableState<Boolean>,
    startingDrive: MutableState<Boolean>,
    callingFormationId: MutableState<String?>,
    suggesting: MutableState<Boolean>,
    slotHost: @Composable (GameDayDestination) -> Unit,
) {
    when (selected) {
        // The edit slot is passed only while editing; otherwise the screen receives null and has
        // no slot to host.
        GameDayDestination.HOME -> GameDayHomeScreen(
            identity = state.identity,
            live = state.live,
            offenseTotals = state.offenseAnalytics.totals,
            currentDrive = state.offenseAnalytics.currentDrive,
            modifier = Modifier.fillMaxSize(),
            game = state.game,
            editSlot = if (editing) { { slotHost(GameDayDestination.HOME) } } else null,
            onRegenerateJoinCode = onRegenerateJoinCode,
            keeperSeat = state.keeperSeat,
            keeperLink = state.keeperLink,
            callers = state.callers,
            hosting = state.p2pHost,
            onNearbyPermissionGranted = onNearbyPermissionGranted,
            onRetryHosting = onRetryHosting,
        )
        // Going for two keeps formation selection open even when the offense playbook otherwise
        // cannot be opened; a null callback leaves the screen with no selection handler.
        GameDayDestination.OFFENSE_PLAYBOOK -> PlaybookScreen(
            state = state.offense,
            modifier = Modifier.fillMaxSize(),
            onFormationSelected = if (state.live.canOpenOffensePlaybook || goingForTwo.value) { id ->
                // Calling a formation without a drive starts one, unless going for two or a keeper is connected.
                if (!state.live.hasDrive && !goingForTwo.value && !keeperConnected) startingDrive.value = true
                // The formation id is recorded whether or not a drive start was requested above,
                // so both flags can be set by one tap.
                callingFormationId.value = id
            } else null,
            onSpecialTeams = if (state.live.canCallSpecialTeams) { kind -> onCallSpecialTeams(kind) } else null,
            onSuggest = if (state.live.canCallOffensivePlay) { { suggesting.value = true } } else null,
            diagramFor = { id -> state.playbook.alignmentDiagram(id) },
        )
        // The armed formation shown is the defensive default, or none when the playbook has no
        // defensive default.
        GameDayDestination.DEFENSE_PLAYBOOK -> PlaybookScreen(
            state = state.defense,
            modifier = Modifier.fillMaxSize(),
            // No defensive call can be made while a result is still pending.
            onFormationSelected = if (state.live.canRecord && !state.live.isAwaitingResult) { id ->
                // The armed blitz goes out with the call and is then disarmed.
                onCallFormation(id, blitzArmed.value)
                // The blitz flag is read into the call before it is cleared; swapping these two
                // lines would always send the call unarmed.
                blitzArmed.value = false
            } else null,
            onSpecialTeams = if (state.live.canCallPuntReturn) { kind -> onCallSpecialTeams(kind) } else null,
            diagramFor = { id -> state.playbook.alignmentDiagram(id) },
            armedFormationId = state.playbook.defaultFormation(SideOfBall.DEFENSE)?.id,
            isBlitzArmed = blitzArmed.value,
            onClearArm = { blitzArmed.value = false },
        )
        // Only the offense analytics screen receives the hole numbering; the defense screen gets
        // its holes without it.
        GameDayDestination.OFFENSIVE_ANALYTICS -> OffenseAnalyticsScreen(
            analytics = state.offenseAnalytics,
            holes = state.holes.offense,
            modifier = Modifier.fillMaxSize(),
            numbering = state.holes.numbering,
            editSlot = if (editing) { { slotHost(GameDayDestination.OFFENSIVE_ANALYTICS) } } else null,
        )
        GameDayDestination.DEFENSE_ANALYTICS -> DefenseAnalyticsScreen(
            analytics = state.defenseAnalytics,
            holes = state.holes.defense,
            modifier = Modifier.fillMaxSize(),
            editSlot = if (editing) { { slotHost(GameDayDestination.DEFENSE_ANALYTICS) } } else null,
        )
    }
}
