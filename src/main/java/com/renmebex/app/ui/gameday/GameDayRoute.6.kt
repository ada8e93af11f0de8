package com.renmebex.app.ui.gameday

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.saveable.SaverScope

import com.renmebex.app.data.MockGameData
import com.renmebex.app.data.SyncStatus
import com.renmebex.app.data.playbook.PlaybookSeed
import com.renmebex.app.domain.model.GameEndReason
import com.renmebex.app.domain.model.GameEvent
import com.renmebex.app.domain.model.GameIdentity
import com.renmebex.app.domain.model.PlayCategory
import com.renmebex.app.domain.model.PlayDefinition
import com.renmebex.app.domain.model.PlayDiagram
import com.renmebex.app.domain.model.SideOfBall
import com.renmebex.app.domain.model.SpecialTeamsKind
import com.renmebex.app.domain.model.TeamRef
import com.renmebex.app.domain.model.TryKind
import com.renmebex.app.domain.stats.CallSheet
import com.renmebex.app.domain.stats.DefenseAnalytics
import com.renmebex.app.domain.stats.GameStats
import com.renmebex.app.domain.stats.HoleAnalytics
import com.renmebex.app.domain.stats.LiveGame
import com.renmebex.app.domain.stats.OffenseAnalytics
import com.renmebex.app.domain.stats.StatSlot
import com.renmebex.app.ui.gameday.playbook.playbookUiState
import com.renmebex.app.ui.theme.AppTheme

private fun alignmentDiagram(state: GameDayUiState, id: String): PlayDiagram =
    state.playbook.alignmentDiagram(id)

private fun callSpecialTeams(onCallSpecialTeams: (SpecialTeamsKind) -> Unit, kind: SpecialTeamsKind) {
    onCallSpecialTeams(kind)
}

private fun toggleBlitz(blitzArmed: MutableState<Boolean>) {
    blitzArmed.value = !blitzArmed.value
}

// While going for two, the chosen play is held for the conversion instead of being called.
private fun callPlayInFormation(
    formationId: String,
    onCallPlay: (String, PlayDefinition) -> Unit,
    goingForTwo: MutableState<Boolean>,
    twoPointCall: MutableState<Pair<String, PlayDefinition>?>,
    callingFormationId: MutableState<String?>,
    play: PlayDefinition,
) {
    if (goingForTwo.value) {
        // The formation is stored with the play because recordTwoPointTry needs both when the
        // conversion is recorded.
        twoPointCall.value = formationId to play
    } else {
        onCallPlay(formationId, play)
    }
    // Cleared in both branches, so the formation picker closes whether the play was called or held
    // for the try.
    callingFormationId.value = null
}

private fun cancelFormationCall(callingFormationId: MutableState<String?>) {
    callingFormationId.value = null
}

private fun dismissPlayResult(recordingResult: MutableState<Boolean>) {
    recordingResult.value = false
}

private fun recordPlayResult(
    onRecordResult: (ResultDraft) -> Unit,
    recordingResult: MutableState<Boolean>,
    draft: ResultDraft,
) {
    onRecordResult(draft)
    recordingResult.value = false
}

private fun dismissSpecialTeamsResult(recordingResult: MutableState<Boolean>) {
    recordingResult.value = false
}

private fun recordSpecialTeamsResult(
    onRecordSpecialTeams: (SpecialTeamsDraft) -> Unit,
    recordingResult: MutableState<Boolean>,
    draft: SpecialTeamsDraft,
) {
    onRecordSpecialTeams(draft)
    recordingResult.value = false
}

private fun dismissTry(tryDismissed: MutableState<Boolean>, answeringTry: MutableState<Boolean>) {
    tryDismissed.value = true
    answeringTry.value = false
}

private fun recordExtraPoint(
    onRecordTry: (TryKind, Boolean, String?, String?, PlayCategory?) -> Unit,
    tryDismissed: MutableState<Boolean>,
    good: Boolean,
) {
    onRecordTry(TryKind.EXTRA_POINT, good, null, null, null)
    // Recording clears the dismissed flag that dismissTry sets; answeringTry is left unchanged
    // here.
    tryDismissed.value = false
}

private fun goForTwo(onSelect: (GameDayDestination) -> Unit, goingForTwo: MutableState<Boolean>) {
    // Set before navigating, so the offense playbook opens with calls already diverted into
    // twoPointCall.
    goingForTwo.value = true
    onSelect(GameDayDestination.OFFENSE_PLAYBOOK)
}

private fun dismissTheirTry(theirTryDismissed: MutableState<Boolean>, answeringTry: MutableState<Boolean>) {
    theirTryDismissed.value = true
    answeringTry.value = false
}

private fun recordTheirTry(
    onRecordTheirTry: (TryKind, Boolean) -> Unit,
    theirTryDismissed: MutableState<Boolean>,
    kind: TryKind,
    good: Boolean,
) {
    onRecordTheirTry(kind, good)
    // Recording clears the dismissed flag that dismissTheirTry sets, mirroring recordExtraPoint
    // for our side.
    theirTryDismissed.value = false
}

private fun cancelTwoPointCall(twoPointCall: MutableState<Pair<String, PlayDefinition>?>) {
    twoPointCall.value = null
}

private fun recordTwoPointTry(
    onRecordTry: (TryKind, Boolean, String?, String?, PlayCategory?) -> Unit,
    play: PlayDefinition,
    formationId: String,
    twoPointCall: MutableState<Pair<String, PlayDefinition>?>,
    goingForTwo: MutableState<Boolean>,
    tryDismissed: MutableState<Boolean>,
    good: Boolean,
) {
    // Unlike an extra point, a two-point try carries the play id, formation and category, so the
    // attempt is tied to the called play.
    onRecordTry(TryKind.TWO_POINT, good, play.id, formationId, play.category)
    // All three flags reset together; leaving goingForTwo set would keep holding every later play
    // call as a conversion.
    twoPointCall.value = null
    goingForTwo.value = false
    tryDismissed.value = false
}

private fun dismissKickoff(handoverDismissed: MutableState<Boolean>, answeringKickoff: MutableState<Boolean>) {
    handoverDismissed.value = true
    answeringKickoff.value = false
}

private fun recordKickoff(
    onRecordKickoff: (Boolean, Int) -> Unit,
    handoverDismissed: MutableState<Boolean>,
    ours: Boolean,
    spot: Int,
) {
    onRecordKickoff(ours, spot)
    // Recording clears the dismissed flag that dismissKickoff sets; answeringKickoff is left
    // unchanged here.
    handoverDismissed.value = false
}

private fun callSuggestedPlay(
    onCallPlay: (String, PlayDefinition) -> Unit,
    suggesting: MutableState<Boolean>,
    formationId: String,
    play: PlayDefinition,
) {
    onCallPlay(formationId, play)
    suggesting.value = false
}

private fun dismissSuggestions(suggesting: MutableState<Boolean>) {
    suggesting.value = false
}

private fun dismissStartDrive(startingDrive: MutableState<Boolean>) {
    startingDrive.value = false
}

private fun startDrive(onStartDrive: (Int) -> Unit, startingDrive: MutableState<Boolean>, spot: Int) {
    onStartDrive(spot)
    startingDrive.value = false
}

private fun dismissEndGame(endingGame: MutableState<Boolean>) {
    endingGame.value = false
}

private fun endGame(onEndGame: (GameEndReason) -> Unit, endingGame: MutableState<Boolean>, reason: GameEndReason) {
    onEndGame(reason)
    endingGame.value = false
}

private fun closeCardPicker(pickingFor: MutableState<StatSlot?>) {
    pickingFor.value = null
}

private fun addCard(onAddCard: (StatSlot, String) -> Unit, slot: StatSlot, card: String) {
    onAddCard(slot, card)
}

private fun dismissTimeout(confirmingTimeout: MutableState<TeamRef?>) {
    confirmingTimeout.value = null
}

private fun takeTimeout(onTakeTimeout: (TeamRef) -> Unit, team: TeamRef, confirmingTimeout: MutableState<TeamRef?>) {
    onTakeTimeout(team)
    confirmingTimeout.value = null
}

// Passes the content slot through only while editing; otherwise the slot is left empty.
private fun Boolean.ifEditing(content: @Composable () -> Unit): (@Composable () -> Unit)? =
    if (this) {
        { content() }
    } else {
        null
    }

/**
 * Saved by enum name so the choice fits in a saved-state bundle as a plain String.
 */
private fun SaverScope.saveChosenDestination(destination: GameDayDestination?): String? =
    destination?.name

/**
 * An unknown name restores as null instead of throwing, unlike GameDayDestination.valueOf.
 */
private fun restoreChosenDestination(name: String): GameDayDestination? =
    GameDayDestination.entries.firstOrNull { it.name == name }

private fun previewState(
    events: List<GameEvent> = MockGameData.seedEvents(),
    syncStatus: SyncStatus = SyncStatus.LOCAL_ONLY,
): GameDayUiState {
    // The seeded playbook drives live state and both call sheets, while the playbook screens and
    // analytics read MockGameData formations.
    val playbook = PlaybookSeed.starter()
    // Every field derives from the same events list, so all panels in a preview show one
    // consistent game.
    return GameDayUiState(
        stats = GameStats.quickStats(events),
        syncStatus = syncStatus,
        identity = GameIdentity("Riverside", "Northgate"),
        live = LiveGame.state(events, playbook),
        offensePlaybook =
            playbookUiState(events, SideOfBall.OFFENSE, MockGameData.offensiveFormations),
        defensePlaybook =
            playbookUiState(events, SideOfBall.DEFENSE, MockGameData.defensiveFormations),
        callSheet = CallSheet.of(events, playbook, SideOfBall.OFFENSE),
        defenseCallSheet = CallSheet.of(events, playbook, SideOfBall.DEFENSE),
        offenseAnalytics =
            OffenseAnalytics.dashboard(
                events,
                MockGameData.offensiveFormations,
                MockGameData.offensivePlays,
            ),
        defenseAnalytics = DefenseAnalytics.dashboard(events, MockGameData.defensiveFormations),
        holeAnalytics = HoleAnalytics.of(events),
    )
}

@Composable
private fun PreviewAt(
    destination: GameDayDestination,
    events: List<GameEvent> = MockGameData.seedEvents(),
    syncStatus: SyncStatus = SyncStatus.LOCAL_ONLY,
) {
    AppTheme {
        // autoDestination opens the route directly on the destination under preview.
        GameDayRoute(
            state = previewState(events, syncStatus),
            autoDestination = destination,
        )
    }
}
