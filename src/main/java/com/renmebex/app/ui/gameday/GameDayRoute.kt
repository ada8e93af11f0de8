/*
 * Connects the game day view model to a stateless screen and turns its live-game state into the
 * dialogs that drive play-by-play recording. GameDayRoute collects the view model's UI state,
 * keeps the chosen destination across recreation, and hands the screen remembered view-model
 * function references. GameDayScreen owns the transient dialog flags and decides, from those flags
 * together with state.live, which dialog is open, while GameDayContent draws the tab for the
 * selected destination. Each dialog callback goes through a small helper that forwards to a
 * view-model callback and then clears or sets the matching flag. Previews build a state from mock
 * events and leave every callback at its no-op default.
 */
package com.renmebex.app.ui.gameday

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.renmebex.app.data.MockGameData
import com.renmebex.app.data.SyncStatus
import com.renmebex.app.data.playbook.PlaybookSeed
import com.renmebex.app.domain.model.GameEndReason
import com.renmebex.app.domain.model.GameEvent
import com.renmebex.app.domain.model.GameIdentity
import com.renmebex.app.domain.model.GameMode
import com.renmebex.app.domain.model.PlayCallCategory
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
import com.renmebex.app.domain.stats.SuggestedPlays
import com.renmebex.app.domain.stats.SuggestionConfidence
import com.renmebex.app.domain.stats.SuggestionGoal
import com.renmebex.app.link.CoachSession
import com.renmebex.app.link.PeerRole
import com.renmebex.app.ui.gameday.analytics.CallTypeBarReadout
import com.renmebex.app.ui.gameday.analytics.DefenseAnalyticsScreen
import com.renmebex.app.ui.gameday.analytics.OffenseAnalyticsScreen
import com.renmebex.app.ui.gameday.home.GameDayHomeScreen
import com.renmebex.app.ui.gameday.playbook.PlaybookScreen
import com.renmebex.app.ui.gameday.playbook.playbookUiState
import com.renmebex.app.ui.gameday.record.CallSheetDialog
import com.renmebex.app.ui.gameday.record.EndGameDialog
import com.renmebex.app.ui.gameday.record.GameBar
import com.renmebex.app.ui.gameday.record.KickoffDialog
import com.renmebex.app.ui.gameday.record.ResultDialog
import com.renmebex.app.ui.gameday.record.SpecialTeamsResultDialog
import com.renmebex.app.ui.gameday.record.StartDriveDialog
import com.renmebex.app.ui.gameday.record.SuggestPlayDialog
import com.renmebex.app.ui.gameday.record.TakeTimeoutDialog
import com.renmebex.app.ui.gameday.record.TheirTryDialog
import com.renmebex.app.ui.gameday.record.TryDialog
import com.renmebex.app.ui.gameday.record.TwoPointResultDialog
import com.renmebex.app.ui.playmaker.editor.PlayEditorScreen
import com.renmebex.app.ui.shared.StatPickerDialog
import com.renmebex.app.ui.shared.StatSlotHost
import com.renmebex.app.ui.theme.AppTheme

/**
 * The keeper's game day surface: binds the stateless [GameDayScreen] to the [GameDayViewModel]
 * and routes its call, scoring, card, quarter and keeper-admin actions to the view model.
 *
 * The selected destination is owned here in a `rememberSaveable` slot and handed to
 * [GameDayScreen] together with its change callback; it falls back to
 * [GameDayDestination.HOME] while nothing has been chosen.
 *
 * @param onLeave invoked after the view model has closed out the keeper's game. When null, no
 *   leave action is passed to [GameDayScreen].
 */
@Composable
fun GameDayRoute(
    modifier: Modifier = Modifier,
    onLeave: (() -> Unit)? = null,
    viewModel: GameDayViewModel = viewModel(factory = GameDayViewModel.Factory),
) {
    // Collection pauses below the lifecycle's started state, so uiState keeps the last value seen
    // while the screen is in the background.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // The slot starts at null, not HOME, so "nothing chosen yet" survives saving and restoring.
    // ChosenDestinationSaver stores only the name, and rememberSaveable with stateSaver rebuilds
    // the MutableState around the restored value.
    val chosenDestination = rememberSaveable(stateSaver = ChosenDestinationSaver) {
        mutableStateOf<GameDayDestination?>(null)
    }
    // With no choice yet, or a saved name that no longer matches an entry, this falls back to
    // HOME.
    val selected = chosenDestination.value ?: GameDayDestination.HOME
    // Keyed on the state holder, which rememberSaveable keeps for the composition's lifetime, so
    // the same lambda instance is handed down on every recomposition.
    val onSelect = remember(chosenDestination) {
        { destination: GameDayDestination -> chosenDestination.value = destination }
    }
    // Prop-stable VM callbacks (function references) so GameDayScreen below can actually skip;
    // a fresh lambda per recomposition is unstable and defeats that skip.
    val onSelectPlay = remember(viewModel) { viewModel::callPlay }
    // Each reference below is keyed on viewModel, so a new view model gives fresh references and
    // an unchanged one keeps the old instances.
    val onCallFormation = remember(viewModel) { viewModel::callFormation }
    val onRecordResult = remember(viewModel) { viewModel::recordResult }
    val onUndoPendingCall = remember(viewModel) { viewModel::undoPendingCall }
    val onStartDrive = remember(viewModel) { viewModel::startDrive }
    val onUndoDrive = remember(viewModel) { viewModel::undoDrive }
    val onSpecialTeams = remember(viewModel) { viewModel::callSpecialTeams }
    val onRecordSpecialTeams = remember(viewModel) { viewModel::recordSpecialTeams }
    val onRecordKickoff = remember(viewModel) { viewModel::recordKickoff }
    val onRecordTry = remember(viewModel) { viewModel::recordTry }
    // recordTheirTry's play-call category is left at its default.
    val onRecordTheirTry = remember<(TryKind, Boolean) -> Unit>(viewModel) { { kind, good -> viewModel.recordTheirTry(kind, good) } }
    val onAddCard = remember(viewModel) { viewModel::addCard }
    val onRemoveCard = remember(viewModel) { viewModel::removeCard }
    val onMoveCard = remember(viewModel) { viewModel::moveCard }
    val onTakeTimeout = remember(viewModel) { viewModel::takeTimeout }
    val onSuggestPlays = remember(viewModel) { viewModel::suggestPlays }
    val onAdvanceQuarter = remember(viewModel) { viewModel::advanceQuarter }
    val onEndGame = remember(viewModel) { viewModel::endGame }
    val onReopenGame = remember(viewModel) { viewModel::reopenGame }
    val onRegenerateCode = remember(viewModel) { viewModel::regenerateJoinCode }
    // The keeper approve and deny actions are stored under watcher names here and passed as
    // onApproveKeeper and onDenyKeeper below.
    val onApproveWatcher = remember(viewModel) { viewModel::approveKeeper }
    val onDenyWatcher = remember(viewModel) { viewModel::denyKeeper }
    val onNearbyPermissionGranted = remember(viewModel) { viewModel::onNearbyPermissionGranted }
    val onRetryHosting = remember(viewModel) { viewModel::retryHosting }
    // On leave, the view model closes out the game before the route runs its own navigation.
    val closeOutThenLeave = onLeave?.let { leave ->
        remember(viewModel, leave) {
            {
                // closeOutGame runs before leave(), so the game is closed out while this route is
                // still in composition and before navigation moves away.
                viewModel.closeOutGame()
                leave()
            }
        }
    }
    // State, the destination pair and every action are passed straight through; no dialog state is
    // kept at this level.
    GameDayScreen(
        state = uiState,
        selected = selected,
        onSelect = onSelect,
        modifier = modifier,
        onCallPlay = onSelectPlay,
        onCallFormation = onCallFormation,
        onRecordResult = onRecordResult,
        onUndoCall = onUndoPendingCall,
        onStartDrive = onStartDrive,
        onUndoDrive = onUndoDrive,
        onCallSpecialTeams = onSpecialTeams,
        onRecordSpecialTeams = onRecordSpecialTeams,
        onRecordKickoff = onRecordKickoff,
        onRecordTry = onRecordTry,
        onRecordTheirTry = onRecordTheirTry,
        onAddCard = onAddCard,
        onRemoveCard = onRemoveCard,
        onMoveCard = onMoveCard,
        onTakeTimeout = onTakeTimeout,
        onSuggestPlays = onSuggestPlays,
        onNextQuarter = onAdvanceQuarter,
        onEndGame = onEndGame,
        onReopenGame = onReopenGame,
        onRegenerateJoinCode = onRegenerateCode,
        onApproveKeeper = onApproveWatcher,
        onDenyKeeper = onDenyWatcher,
        onNearbyPermissionGranted = onNearbyPermissionGranted,
        onRetryHosting = onRetryHosting,
        onLeave = closeOutThenLeave,
    )
}

private const val PREVIEW_CARBON = 0xFF0A0B0DL

/** The keeper's remembered destination, saved by name so it survives rotation and process death. */
private val ChosenDestinationSaver = Saver<GameDayDestination?, String>(
    save = { saveChosenDestination(it) },
    restore = ::restoreChosenDestination,
)

/**
 * Draws the game day shell and the selected tab, and decides which recording dialog is open. It
 * combines local flags held with remember (formation being called, result being recorded, try and
 * kickoff answering or dismissal, suggestions, drive start, end game, timeout team, card slot)
 * with the pending markers in state.live. Every callback defaults to a no-op, so previews can pass
 * only state, selected and onSelect. Dialogs are composed after the shell in a fixed order; a
 * helper closes each one by clearing its flag after forwarding the user's answer.
 */
@Composable
fun GameDayScreen(
    state: GameDayUiState,
    selected: GameDayDestination,
    onSelect: (GameDayDestination) -> Unit,
    modifier: Modifier = Modifier,
    onCallPlay: (formationId: String, PlayDefinition) -> Unit = { _, _ -> },
    onCallFormation: (String, Boolean) -> Unit = { _, _ -> },
    onRecordResult: (ResultDraft) -> Unit = {},
    onUndoCall: () -> Unit = {},
    onStartDrive: (Int) -> Unit = {},
    onUndoDrive: () -> Unit = {},
    onCallSpecialTeams: (SpecialTeamsKind) -> Unit = {},
    onRecordSpecialTeams: (SpecialTeamsDraft) -> Unit = {},
    onRecordKickoff: (Boolean, Int) -> Unit = { _, _ -> },
    onRecordTry: (TryKind, Boolean, String?, String?, PlayCallCategory?) -> Unit = { _, _, _, _, _ -> },
    onRecordTheirTry: (TryKind, Boolean) -> Unit = { _, _ -> },
    onAddCard: (StatSlot, String) -> Unit = { _, _ -> },
    onRemoveCard: (StatSlot, String) -> Unit = { _, _ -> },
    onMoveCard: (StatSlot, String, Int) -> Unit = { _, _, _ -> },
    onTakeTimeout: (TeamRef) -> Unit = {},
    /** Defaults to a result with SuggestionConfidence.NOTHING. */
    onSuggestPlays: (SuggestionGoal) -> SuggestedPlays = { SuggestedPlays(it, 10, SuggestionConfidence.NOTHING) },
    onNextQuarter: () -> Unit = {},
    onEndGame: (GameEndReason) -> Unit = {},
    onReopenGame: () -> Unit = {},
    onRegenerateJoinCode: () -> Unit = {},
    onApproveKeeper: () -> Unit = {},
    onDenyKeeper: () -> Unit = {},
    onNearbyPermissionGranted: () -> Unit = {},
    onRetryHosting: () -> Unit = {},
    onLeave: (() -> Unit)? = null,
) {
    // Transient dialog state: which sheet or dialog is open on this screen.
    val callingFormationId = remember { mutableStateOf<String?>(null) }
    // Unlike the other flags, an armed blitz is kept with rememberSaveable, so it survives
    // rotation until a defensive call sends it or the keeper toggles it off.
    val blitzArmed = rememberSaveable { mutableStateOf(false) }
    val recordingResult = remember { mutableStateOf(false) }
    // A live play call or a pending special-teams snap both await a result.
    val pendingCall = state.live.pendingCall
    // The key is the pending call's id, or the literal marker "special" when only a special-teams
    // snap is pending, or null when neither is pending. A new call id, or a change from null to
    // "special", restarts the effect below.
    val awaitingSnapId = pendingCall?.call?.id
        ?: if (state.live.pendingSpecialTeams != null) "special" else null
    val mode = state.game?.mode
    // Keyed on the snap key and the game mode. The effect opens the result dialog once per new
    // pending snap, or when the mode becomes HEAD_COACH_ONLY while a snap is pending. In any other
    // mode the dialog opens only from the game bar's record action.
    LaunchedEffect(awaitingSnapId, mode) {
        // In Head Coach Only mode the result dialog opens on its own when a call goes live.
        if (awaitingSnapId != null && state.game?.mode == GameMode.HEAD_COACH_ONLY) {
            // One flag serves both result dialogs. If the pending snap is special teams, the
            // special-teams dialog below shows, because pendingCall is null.
            recordingResult.value = true
        }
    }
    val startingDrive = remember { mutableStateOf(false) }
    val handoverDismissed = remember { mutableStateOf(false) }
    val tryDismissed = remember { mutableStateOf(false) }
    val theirTryDismissed = remember { mutableStateOf(false) }
    // Whether a Keeper is connected; scoring dialogs then wait until the coach
    // chooses to answer them.
    val keeperConnected = state.keeperSeat is CoachSession.KeeperSeat.Connected
    val answeringTry = remember { mutableStateOf(false) }
    // Whether the try is a two-point attempt, answered with a called play.
    val goingForTwo = remember { mutableStateOf(false) }
    // Set only while going for two: the formation id and the play called for the conversion.
    val twoPointCall = remember { mutableStateOf<Pair<String, PlayDefinition>?>(null) }
    val driveAwaitingTry = state.live.driveAwaitingTry
    val snapAwaitingTheirTry = state.live.snapAwaitingTheirTry
    // The effect restarts when either marker changes but resets only once both are null. While our
    // try or their try is still pending, the dismissal and going-for-two choices therefore stay in
    // place.
    LaunchedEffect(
        driveAwaitingTry,
        snapAwaitingTheirTry,
    ) {
        // Once no try is pending, reset the try dialogs for the next one.
        if (state.live.driveAwaitingTry == null &&
            state.live.snapAwaitingTheirTry == null
        ) {
            answeringTry.value = false
            tryDismissed.value = false
            theirTryDismissed.value = false
            // twoPointCall is not reset here; it is cleared only by its own dialog's submit or
            // dismiss.
            goingForTwo.value = false
        }
    }
    val answeringKickoff = remember { mutableStateOf(false) }
    val kickoffPending = state.live.kickoffPending
    // The dismissal and answering flags are kept while a kickoff stays pending, so a dismissed
    // kickoff dialog stays closed until the coach reopens it from the game bar.
    LaunchedEffect(kickoffPending) {
        // Once no kickoff is pending, reset the kickoff dialog for the next one.
        if (state.live.kickoffPending == null) {
            answeringKickoff.value = false
            handoverDismissed.value = false
        }
    }
    val suggesting = remember { mutableStateOf(false) }
    val endingGame = remember { mutableStateOf(false) }
    val confirmingTimeout = remember { mutableStateOf<TeamRef?>(null) }
    val pickingFor = remember { mutableStateOf<StatSlot?>(null) }
    // The custom layout flag doubles as "editing": it decides whether stat-card slots are hosted
    // at all and is passed to each StatSlotHost.
    val editing = state.layout.custom
    // Hosts one stat card; picking a card opens the stat picker for that slot.
    val slotHost: @Composable (StatSlot) -> Unit = { slot ->
        StatSlotHost(
            slot,
            state.layout,
            state.stats,
            editing,
            { pickingFor.value = it },
            onRemoveCard,
            onMoveCard,
        )
    }
    val quickStatsContent: @Composable () -> Unit = {
        slotHost(StatSlot.QUICK_STATS)
    }
    // The call sheet shows the defensive playbook only on the defense playbook tab.
    val callSide = if (selected == GameDayDestination.DEFENSE_PLAYBOOK) SideOfBall.DEFENSE
        else SideOfBall.OFFENSE
    val playbookState = if (callSide == SideOfBall.DEFENSE) state.defense else state.offense
    val quickStats = state.quickStats
    val syncStatus = state.syncStatus
    // The quick stats panel hosts its slot only while the custom layout is being edited.
    val editBar: (@Composable () -> Unit)? = editing.ifEditing(quickStatsContent)
    val offenseCallTypes: @Composable () -> Unit = {
        CallTypeBarReadout(shares = state.offense.callTypeShares)
    }
    val defenseCallTypes: @Composable () -> Unit = {
        CallTypeBarReadout(
            shares = state.defense.callTypeShares,
            title = "Our calls",
        )
    }
    // Only the two analytics tabs get a call-type readout; for every other destination the shell
    // receives null.
    val analytics: (@Composable () -> Unit)? = when (selected) {
        GameDayDestination.OFFENSIVE_ANALYTICS -> offenseCallTypes
        GameDayDestination.DEFENSE_ANALYTICS -> defenseCallTypes
        else -> null
    }
    // The shell shows a different note once the live game reports it is final.
    val shellNote = if (state.live.isFinal) "close it out below when you are done reading"
        else "the game keeps running"
    // The bar receives the dialog flags themselves, not callbacks, because its buttons open
    // dialogs by writing to those flags.
    val liveControls: @Composable () -> Unit = {
        GameDayGameBar(
            state = state,
            onUndoCall = onUndoCall,
            onUndoDrive = onUndoDrive,
            onNextQuarter = onNextQuarter,
            onReopenGame = onReopenGame,
            onLeave = onLeave,
            keeperConnected = keeperConnected,
            startingDrive = startingDrive,
            recordingResult = recordingResult,
            endingGame = endingGame,
            confirmingTimeout = confirmingTimeout,
            tryDismissed = tryDismissed,
            theirTryDismissed = theirTryDismissed,
            answeringTry = answeringTry,
            handoverDismissed = handoverDismissed,
            answeringKickoff = answeringKickoff,
        )
    }
    // Arguments after modifier are positional, so their order must match GameDayShell's parameter
    // list. The trailing lambda is the tab body.
    GameDayShell(
        quickStats = quickStats,
        syncStatus = syncStatus,
        selected = selected,
        onSelect = onSelect,
        modifier = modifier,
        editBar,
        liveControls,
        onLeave,
        shellNote,
        analytics,
    ) {
        GameDayContent(
            selected = selected,
            onSelect = onSelect,
            state = state,
            keeperConnected = keeperConnected,
            onCallSpecialTeams = onCallSpecialTeams,
            onCallFormation = onCallFormation,
            blitzArmed = blitzArmed,
            editing = editing,
            onRegenerateJoinCode = onRegenerateJoinCode,
            onNearbyPermissionGranted = onNearbyPermissionGranted,
            onRetryHosting = onRetryHosting,
            goingForTwo = goingForTwo,
            startingDrive = startingDrive,
            callingFormationId = callingFormationId,
            suggesting = suggesting,
            slotHost = slotHost,
        )
    }
    // The call sheet stays open while callingFormationId holds an id. A formation missing from the
    // current side's shares is titled "Formation", and a formation with no call-sheet entry shows
    // an empty play list.
    callingFormationId.value?.let { formationId ->
        val formationShare =
            playbookState.formationShares.firstOrNull { it.id == formationId }
        val formationName = formationShare?.label ?: "Formation"
        val plays = state.callSheet(callSide)[formationId].orEmpty()
        // The situation is shown only for offensive calls.
        val liveSituation
            = state.live.situation.takeIf { callSide == SideOfBall.OFFENSE }
        CallSheetDialog(
            formationName = formationName,
            plays = plays,
            situation = liveSituation,
            onChoose = { chosen ->
                callPlayInFormation(formationId, onCallPlay, goingForTwo, twoPointCall, callingFormationId, chosen)
            },
            onDismiss = { cancelFormationCall(callingFormationId) },
        )
    }
    // The flag may be set while nothing is pending, for example after an undo. With neither a play
    // nor a special-teams snap pending, the flag is cleared during composition, which triggers one
    // more recomposition with the dialog closed.
    if (recordingResult.value) {
        val pending = state.live.pendingCall
        if (pending == null) {
            // Special-teams results are recorded by their own dialog below.
            if (state.live.pendingSpecialTeams == null) {
                recordingResult.value = false
            }
        } else {
            // The dialog reads everything from the pending call: starting spot, direction sign,
            // designed gap, and the hole numbering from the holes state for naming gaps.
            ResultDialog(
                formationName = pending.label,
                situation = pending.call.situation,
                category = pending.call.category,
                isOurOffense = pending.side == SideOfBall.OFFENSE,
                onDismiss = { dismissPlayResult(recordingResult) },
                onSubmit = { draft -> recordPlayResult(onRecordResult, recordingResult, draft) },
                startYardLine = pending.startYardLine,
                advanceSign = pending.advanceSign,
                designedGap = pending.designedGap,
                numbering = state.holes.numbering,
            )
        }
    }
    // This shows only while recordingResult is set. Because pendingCall is null for a
    // special-teams snap, the play ResultDialog above never competes with it.
    state.live.pendingSpecialTeams?.let { special ->
        if (recordingResult.value) {
            SpecialTeamsResultDialog(
                kind = special.kind,
                situation = special.situation,
                onDismiss = { dismissSpecialTeamsResult(recordingResult) },
                onSave = { draft -> recordSpecialTeamsResult(onRecordSpecialTeams, recordingResult, draft) },
            )
        }
    }
    // Four conditions must all hold: a drive is awaiting its try, the coach has not dismissed it,
    // a two-point play is not being chosen, and either no keeper is connected or the coach asked
    // to answer. For example, with a keeper connected the dialog opens only after the game bar's
    // try action sets answeringTry.
    if (state.live.driveAwaitingTry != null &&
        !tryDismissed.value &&
        !goingForTwo.value &&
        (!keeperConnected || answeringTry.value)
    ) {
        // Going for two switches to the offense playbook tab, which makes callSide OFFENSE, so the
        // call sheet lists offensive plays.
        TryDialog(
            onDismiss = { dismissTry(tryDismissed, answeringTry) },
            onSubmit = { made -> recordExtraPoint(onRecordTry, tryDismissed, made) },
            onGoingForTwo = { goForTwo(onSelect, goingForTwo) },
        )
    }
    // Unlike our try, their try is not gated by goingForTwo, but it shares answeringTry, so one
    // game bar tap can open both try dialogs.
    if (state.live.snapAwaitingTheirTry != null &&
        !theirTryDismissed.value &&
        (!keeperConnected || answeringTry.value)
    ) {
        TheirTryDialog(
            opponentName = state.identity.opponentName,
            onDismiss = { dismissTheirTry(theirTryDismissed, answeringTry) },
            onSubmit = { kind, made -> recordTheirTry(onRecordTheirTry, theirTryDismissed, kind, made) },
        )
    }
    // A play called on a two-point try: record whether it was good.
    twoPointCall.value?.let { (formationId, def) ->
        TwoPointResultDialog(
            playName = def.name,
            onDismiss = { cancelTwoPointCall(twoPointCall) },
            onSubmit = { made ->
                recordTwoPointTry(onRecordTry, def, formationId, twoPointCall, goingForTwo, tryDismissed, made)
            },
        )
    }
    // Shows the kickoff dialog for the pending handover unless the coach dismissed it. With a
    // keeper connected, it also waits until the game bar's handover action sets answeringKickoff.
    state.live.kickoffPending?.let { handover ->
        if (!handoverDismissed.value && (!keeperConnected || answeringKickoff.value)) {
            KickoffDialog(
                weScored = handover.weScored,
                onDismiss = { dismissKickoff(handoverDismissed, answeringKickoff) },
                onRecord = { ourTeamKicked, yardLine ->
                    recordKickoff(onRecordKickoff, handoverDismissed, ourTeamKicked, yardLine)
                },
            )
        }
    }
    // The dialog follows the join request name; it closes only when state no longer carries a
    // name, since allow and deny go straight to the view model. A request with no role is shown as
    // a keeper request.
    state.joinRequestName?.let { name ->
        KeeperJoinDialog(
            name = name,
            role = state.joinRequestRole ?: PeerRole.KEEPER,
            onAllow = onApproveKeeper,
            onDeny = onDenyKeeper,
        )
    }
    // The dialog asks onSuggestPlays for a result per goal. Calling a suggested play goes through
    // callSuggestedPlay, which always calls the play, even during a two-point try.
    if (suggesting.value) {
        val situation = state.live.situation
        SuggestPlayDialog(
            situation = situation,
            suggest = onSuggestPlays,
            onCall = { formationId, def -> callSuggestedPlay(onCallPlay, suggesting, formationId, def) },
            onDismiss = { dismissSuggestions(suggesting) },
        )
    }
    // This can be opened together with the call sheet when a formation is picked with no drive
    // under way, and closes only through its own submit or dismiss.
    if (startingDrive.value) {
        StartDriveDialog(
            nextDriveNumber = state.live.nextDriveNumber,
            onDismiss = { dismissStartDrive(startingDrive) },
            onSubmit = { startYardLine -> startDrive(onStartDrive, startingDrive, startYardLine) },
        )
    }
    if (endingGame.value) {
        EndGameDialog(
            live = state.live,
            onDismiss = { dismissEndGame(endingGame) },
            onSubmit = { reason -> endGame(onEndGame, endingGame, reason) },
        )
    }
    pickingFor.value?.let { slot ->
        StatPickerDialog(
            slot = slot,
            layout = state.layout,
            onDismiss = { closeCardPicker(pickingFor) },
            onPick = { addCard(onAddCard, slot, it) },
        )
    }
    // The confirmation shows only while the chosen team has at least one timeout left.
    confirmingTimeout.value?.let { team ->
        val left = if (team == TeamRef.OURS)
            state.live.ourTimeouts
        else
            state.live.theirTimeouts
        // For example, with ourTimeouts at 0 a tap on our timeout opens nothing: the else branch
        // clears the choice during composition.
        if (left > 0) {
            TakeTimeoutDialog(
                teamName = if (team == TeamRef.OURS)
                    state.identity.ourTeamName
                else
                    state.identity.opponentName,
                timeoutsRemaining = left,
                onDismiss = { dismissTimeout(confirmingTimeout) },
                onConfirm = { takeTimeout(onTakeTimeout, team, confirmingTimeout) },
            )
        } else {
            // No timeouts left for that team: nothing to confirm.
            confirmingTimeout.value = null
        }
    }
}

/** The recording bar for the live game, wired to the screen's dialog state. */
@Composable
private fun GameDayGameBar(
    state: GameDayUiState,
    onUndoCall: () -> Unit,
    onUndoDrive: () -> Unit,
    onNextQuarter: () -> Unit,
    onReopenGame: () -> Unit,
    onLeave: (() -> Unit)?,
    /** Whether the keeper is connected; gates the try and handover actions. */
    keeperConnected: Boolean,
    startingDrive: MutableState<Boolean>,
    recordingResult: MutableState<Boolean>,
    endingGame: MutableState<Boolean>,
    confirmingTimeout: MutableState<TeamRef?>,
    tryDismissed: MutableState<Boolean>,
    theirTryDismissed: MutableState<Boolean>,
    answeringTry: MutableState<Boolean>,
    handoverDismissed: MutableState<Boolean>,
    answeringKickoff: MutableState<Boolean>,
) {
    val live = state.live
    // The try and handover actions are only offered while the keeper is connected.
    GameBar(
        live = live,
        onStartDrive = { startingDrive.value = true },
        onRecordResult = { recordingResult.value = true },
        onUndoCall = onUndoCall,
        onUndoDrive = onUndoDrive,
        onNextQuarter = onNextQuarter,
        onEndGame = { endingGame.value = true },
        onReopenGame = onReopenGame,
        onTapTimeout = { confirmingTimeout.value = it },
        onLeave = onLeave,
        timeoutIdentity = state.identity,
        onTryAction = if (keeperConnected) {
            {
                // Both dismissal flags are cleared so a dialog closed earlier can show again, and
                // answeringTry then passes the keeper gate for both try dialogs.
                tryDismissed.value = false
                theirTryDismissed.value = false
                answeringTry.value = true
            }
        } else {
            // Without a keeper, the try dialogs open on their own, so no try action is offered.
            null
        },
        onHandover = if (keeperConnected) {
            {
                // This clears an earlier dismissal and sets answeringKickoff, which the kickoff
                // dialog needs while a keeper is connected.
                handoverDismissed.value = false
                answeringKickoff.value = true
            }
        } else {
            // Without a keeper, the kickoff dialog opens on its own, so no handover action is
            // offered.
            null
        },
    )
}

// Main game-day content for the selected destination, with its callbacks wired up.
@Composable
internal fun GameDayContent(
    selected: GameDayDestination,
    onSelect: (GameDayDestination) -> Unit,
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
    slotHost: @Composable (StatSlot) -> Unit,
) {
    // Each branch passes Modifier.fillMaxSize() and ignores the screen's modifier, which goes to
    // the shell instead.
    when (selected) {
        // The home slot is hosted only while editing; joining, nearby permission and hosting
        // retries go straight to the view model callbacks.
        GameDayDestination.HOME -> GameDayHomeScreen(
            identity = state.identity,
            live = state.live,
            totals = state.offenseAnalytics.totals,
            currentDrive = state.offenseAnalytics.currentDrive,
            modifier = Modifier.fillMaxSize(),
            game = state.game,
            slotContent = editing.ifEditing { slotHost(StatSlot.GAMEDAY_HOME) },
            onRegenerateJoinCode = onRegenerateJoinCode,
            keeper = state.keeperSeat,
            keeperLink = state.keeperLink,
            callers = state.callers,
            hostState = state.p2pHost,
            onNearbyPermissionGranted = onNearbyPermissionGranted,
            onRetryHosting = onRetryHosting,
        )
        // The formation handler is passed only when the offense playbook can be opened or a
        // two-point try is being chosen; otherwise null goes in its place. Suggestions are offered
        // only when an offensive play can be called.
        GameDayDestination.OFFENSE_PLAYBOOK -> PlaybookScreen(
            state = state.offense,
            modifier = Modifier.fillMaxSize(),
            onCallFormation = if (state.live.canOpenOffensePlaybook || goingForTwo.value) { id ->
                // Calling a formation without a drive starts one, unless going for two or a keeper is connected.
                if (!state.live.hasDrive && !goingForTwo.value && !keeperConnected) startingDrive.value = true
                callingFormationId.value = id
            } else null,
            onCallSpecialTeams = if (state.live.canCallSpecialTeams) { kind -> callSpecialTeams(onCallSpecialTeams, kind) } else null,
            onSuggestPlay = if (state.live.canCallOffensivePlay) { { suggesting.value = true } } else null,
            alignmentFor = { id -> alignmentDiagram(state, id) },
        )
        // Defensive calls go straight to the view model with no call sheet. The handler is passed
        // only while recording is allowed and no result is awaited.
        GameDayDestination.DEFENSE_PLAYBOOK -> PlaybookScreen(
            state = state.defense,
            modifier = Modifier.fillMaxSize(),
            // No defensive call can be made while a result is still pending.
            onCallFormation = if (state.live.canRecord && !state.live.isAwaitingResult) { id ->
                // The armed blitz goes out with the call and is then disarmed.
                onCallFormation(id, blitzArmed.value)
                // The flag is cleared after forwarding, so each blitz applies to exactly one
                // defensive call.
                blitzArmed.value = false
            } else null,
            onCallSpecialTeams = if (state.live.canCallPuntReturn) { kind -> callSpecialTeams(onCallSpecialTeams, kind) } else null,
            alignmentFor = { id -> alignmentDiagram(state, id) },
            defaultFormationId = state.playbook.defaultFormation(SideOfBall.DEFENSE)?.id,
            blitzArmed = blitzArmed.value,
            onToggleBlitz = { toggleBlitz(blitzArmed) },
        )
        GameDayDestination.OFFENSIVE_ANALYTICS -> OffenseAnalyticsScreen(
            dashboard = state.offenseAnalytics,
            holes = state.holes.offense,
            modifier = Modifier.fillMaxSize(),
            numbering = state.holes.numbering,
            slotContent = editing.ifEditing { slotHost(StatSlot.OFFENSE_SUMMARY) },
        )
        GameDayDestination.DEFENSE_ANALYTICS -> DefenseAnalyticsScreen(
            dashboard = state.defenseAnalytics,
            holes = state.holes.defense,
            modifier = Modifier.fillMaxSize(),
            slotContent = editing.ifEditing { slotHost(StatSlot.DEFENSE_SUMMARY) },
        )
        // A scratch board over the alignment of the default formation of the side we are on. A
        // board has no play to save; what is drawn is dropped when the tab is left.
        GameDayDestination.WHITE_BOARD -> {
            // The board draws on the defensive side only while the opponent has the ball;
            // otherwise it uses the offensive side.
            val side = if (state.live.possession == TeamRef.OPPONENT) SideOfBall.DEFENSE else SideOfBall.OFFENSE
            val formation = state.playbook.defaultFormation(side)
            // The play is built on the fly and the editor gets no save handler, only a close
            // action that returns to HOME. The diagram falls back to the side's default when there
            // is no default formation or it has no alignment.
            PlayEditorScreen(
                play = PlayDefinition("white-board-${formation?.id}", "White Board", "", PlayCallCategory.BASE, side),
                formationName = formation?.name.orEmpty(),
                initialDiagram = formation?.let { alignmentDiagram(state, it.id) } ?: PlayDiagram.defaultFor(side),
                onClose = { onSelect(GameDayDestination.HOME) },
                modifier = Modifier.fillMaxSize(),
            )
        }
    }
}

/**
 * This delegates to the playbook; it is null when that formation has no alignment diagram, which
 * the white board replaces with a default.
 */
private fun alignmentDiagram(state: GameDayUiState, id: String): PlayDiagram? =
    state.playbook.alignmentDiagram(id)

private fun callSpecialTeams(onCallSpecialTeams: (SpecialTeamsKind) -> Unit, kind: SpecialTeamsKind) {
    onCallSpecialTeams(kind)
}

/**
 * This flips the saved blitz flag; the next defensive formation call reads the flag and clears it.
 */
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
    // While going for two, the play is not called. It is held with its formation so
    // TwoPointResultDialog can record it as the conversion. Either way the call sheet closes.
    if (goingForTwo.value) {
        twoPointCall.value = formationId to play
    } else {
        onCallPlay(formationId, play)
    }
    callingFormationId.value = null
}

private fun cancelFormationCall(callingFormationId: MutableState<String?>) {
    callingFormationId.value = null
}

/**
 * This only closes the dialog; the pending call stays in live state, so the record action can
 * reopen it.
 */
private fun dismissPlayResult(recordingResult: MutableState<Boolean>) {
    recordingResult.value = false
}

private fun recordPlayResult(
    onRecordResult: (ResultDraft) -> Unit,
    recordingResult: MutableState<Boolean>,
    draft: ResultDraft,
) {
    // The draft goes to the view model first, then the flag closes the dialog.
    onRecordResult(draft)
    recordingResult.value = false
}

/**
 * Like the play result, this closes the dialog and leaves the snap pending.
 */
private fun dismissSpecialTeamsResult(recordingResult: MutableState<Boolean>) {
    recordingResult.value = false
}

private fun recordSpecialTeamsResult(
    onRecordSpecialTeams: (SpecialTeamsDraft) -> Unit,
    recordingResult: MutableState<Boolean>,
    draft: SpecialTeamsDraft,
) {
    // The draft is forwarded before closing, the same order as recordPlayResult.
    onRecordSpecialTeams(draft)
    recordingResult.value = false
}

/**
 * Dismissing marks our try as skipped for the UI and clears answeringTry, so with a keeper
 * connected the game bar must be tapped again. Both flags are also reset once no try is pending.
 */
private fun dismissTry(tryDismissed: MutableState<Boolean>, answeringTry: MutableState<Boolean>) {
    tryDismissed.value = true
    answeringTry.value = false
}

private fun recordExtraPoint(
    onRecordTry: (TryKind, Boolean, String?, String?, PlayCallCategory?) -> Unit,
    tryDismissed: MutableState<Boolean>,
    good: Boolean,
) {
    // An extra point carries no play, formation or category, so those three arguments are null.
    onRecordTry(TryKind.EXTRA_POINT, good, null, null, null)
    // The dismissal flag is cleared, not set, so after recording, whether TryDialog shows depends
    // only on state.live still reporting a drive awaiting its try.
    tryDismissed.value = false
}

private fun goForTwo(onSelect: (GameDayDestination) -> Unit, goingForTwo: MutableState<Boolean>) {
    // goingForTwo is set first, which hides TryDialog and opens the offense playbook handler even
    // when the playbook could not otherwise be opened. Switching to the offense tab then makes the
    // call sheet use offensive plays.
    goingForTwo.value = true
    onSelect(GameDayDestination.OFFENSE_PLAYBOOK)
}

/**
 * This closes their try for the UI and drops the keeper-gate answer, which both try dialogs share.
 */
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
    // Forwarding comes first; the dismissal flag is then cleared, as with our extra point.
    onRecordTheirTry(kind, good)
    theirTryDismissed.value = false
}

/**
 * Only the held play is dropped; goingForTwo stays set, so TryDialog stays hidden and picking
 * another formation chooses a new two-point play.
 */
private fun cancelTwoPointCall(twoPointCall: MutableState<Pair<String, PlayDefinition>?>) {
    twoPointCall.value = null
}

private fun recordTwoPointTry(
    onRecordTry: (TryKind, Boolean, String?, String?, PlayCallCategory?) -> Unit,
    play: PlayDefinition,
    formationId: String,
    twoPointCall: MutableState<Pair<String, PlayDefinition>?>,
    goingForTwo: MutableState<Boolean>,
    tryDismissed: MutableState<Boolean>,
    good: Boolean,
) {
    // The conversion is recorded with the held play's id, its formation and its category. For
    // example, a good two-point try on play "p7" from formation "f2" sends (TWO_POINT, true, "p7",
    // "f2", category).
    onRecordTry(TryKind.TWO_POINT, good, play.id, formationId, play.category)
    twoPointCall.value = null
    // Ending the two-point flow clears the held play, the going-for-two choice and the dismissal
    // flag, in that order, after forwarding.
    goingForTwo.value = false
    tryDismissed.value = false
}

/**
 * The dismissal hides the kickoff dialog until the game bar's handover action clears it, or until
 * no kickoff is pending.
 */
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
    // The first argument tells whether our team kicked and the second is the spot from the dialog;
    // the dismissal flag is cleared afterwards.
    onRecordKickoff(ours, spot)
    handoverDismissed.value = false
}

private fun callSuggestedPlay(
    onCallPlay: (String, PlayDefinition) -> Unit,
    suggesting: MutableState<Boolean>,
    formationId: String,
    play: PlayDefinition,
) {
    // The suggested play is called straight away through the same callback the call sheet uses,
    // and the dialog then closes.
    onCallPlay(formationId, play)
    suggesting.value = false
}

private fun dismissSuggestions(suggesting: MutableState<Boolean>) {
    suggesting.value = false
}

private fun dismissStartDrive(startingDrive: MutableState<Boolean>) {
    startingDrive.value = false
}

/**
 * The spot from the dialog is forwarded before the dialog closes.
 */
private fun startDrive(onStartDrive: (Int) -> Unit, startingDrive: MutableState<Boolean>, spot: Int) {
    onStartDrive(spot)
    startingDrive.value = false
}

private fun dismissEndGame(endingGame: MutableState<Boolean>) {
    endingGame.value = false
}

/**
 * The reason from the dialog is forwarded before the dialog closes.
 */
private fun endGame(onEndGame: (GameEndReason) -> Unit, endingGame: MutableState<Boolean>, reason: GameEndReason) {
    onEndGame(reason)
    endingGame.value = false
}

private fun closeCardPicker(pickingFor: MutableState<StatSlot?>) {
    pickingFor.value = null
}

/**
 * The picker stays open after a pick; only closeCardPicker clears pickingFor.
 */
private fun addCard(onAddCard: (StatSlot, String) -> Unit, slot: StatSlot, card: String) {
    onAddCard(slot, card)
}

private fun dismissTimeout(confirmingTimeout: MutableState<TeamRef?>) {
    confirmingTimeout.value = null
}

/**
 * The team is forwarded before the confirmation closes.
 */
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
 * Only the enum name is stored, so the saved value is a plain String that the saveable registry
 * can keep.
 */
private fun SaverScope.saveChosenDestination(destination: GameDayDestination?): String? =
    destination?.name

/**
 * The name is matched against the current entries; a name with no match gives null instead of
 * throwing.
 */
private fun restoreChosenDestination(name: String): GameDayDestination? =
    GameDayDestination.entries.firstOrNull { it.name == name }

/**
 * This builds a full UI state from events alone: quick stats, live state, both playbooks, call
 * sheets and analytics are all derived from the same event list. The live state and call sheets
 * use the starter playbook, while playbook shares and dashboards use the mock formations. Every
 * GameDayUiState field not named here keeps its constructor default.
 */
private fun previewState(
    events: List<GameEvent> = MockGameData.seedEvents(),
    syncStatus: SyncStatus = SyncStatus.LOCAL_ONLY,
): GameDayUiState {
    val playbook = PlaybookSeed.starter()
    return GameDayUiState(
        quickStats = GameStats.quickStats(events),
        syncStatus = syncStatus,
        identity = GameIdentity("Riverside", "Northgate"),
        live = LiveGame.state(events, playbook),
        offense =
            playbookUiState(events, SideOfBall.OFFENSE, MockGameData.offensiveFormations),
        defense =
            playbookUiState(events, SideOfBall.DEFENSE, MockGameData.defensiveFormations),
        offenseCallSheet = CallSheet.of(events, playbook, SideOfBall.OFFENSE),
        defenseCallSheet = CallSheet.of(events, playbook, SideOfBall.DEFENSE),
        offenseAnalytics =
            OffenseAnalytics.dashboard(
                events,
                MockGameData.offensiveFormations,
                MockGameData.offensivePlays,
            ),
        defenseAnalytics = DefenseAnalytics.dashboard(events, MockGameData.defensiveFormations),
        holes = HoleAnalytics.of(events),
    )
}

/**
 * This wraps the screen in the app theme and a background surface, so previews match the app's
 * colors.
 */
@Composable
private fun PreviewAt(
    destination: GameDayDestination,
    events: List<GameEvent> = MockGameData.seedEvents(),
    syncStatus: SyncStatus = SyncStatus.LOCAL_ONLY,
) {
    AppTheme {
        // Opens the screen directly on the destination under preview.
        previewAtSurface(events, syncStatus, destination)
    }
}

@Composable
private fun previewAtSurface(
    events: List<GameEvent>,
    syncStatus: SyncStatus,
    destination: GameDayDestination,
) {
    Surface(
        color = MaterialTheme.colorScheme.background,
    ) {
        previewAtContent(events, syncStatus, destination)
    }
}

@Composable
private fun previewAtContent(
    events: List<GameEvent>,
    syncStatus: SyncStatus,
    destination: GameDayDestination,
) {
    // The state is rebuilt from the events each time this content recomposes.
    val state = previewState(events, syncStatus)
    // Destination changes are ignored in previews.
    GameDayScreen(state, destination, { })
}

/**
 * Each preview fixes one destination and a device-sized canvas; tablet and phone sizes use the
 * same seeded state.
 */
@Composable
@Preview(widthDp = 1280, heightDp = 800)
private fun OffensePlaybookTabletPreview() {
    PreviewAt(GameDayDestination.OFFENSE_PLAYBOOK)
}

@Composable
@Preview(widthDp = 392, heightDp = 851)
private fun OffensePlaybookPhonePreview() {
    PreviewAt(GameDayDestination.OFFENSE_PLAYBOOK)
}

@Composable
@Preview(widthDp = 1280, heightDp = 800)
private fun DefensePlaybookTabletPreview() {
    PreviewAt(GameDayDestination.DEFENSE_PLAYBOOK)
}

@Composable
@Preview(widthDp = 1280, heightDp = 800)
private fun OffenseAnalyticsTabletPreview() {
    PreviewAt(GameDayDestination.OFFENSIVE_ANALYTICS)
}

@Composable
@Preview(widthDp = 392, heightDp = 851)
private fun OffenseAnalyticsPhonePreview() {
    PreviewAt(GameDayDestination.OFFENSIVE_ANALYTICS)
}

@Composable
@Preview(widthDp = 1280, heightDp = 800)
private fun DefenseAnalyticsTabletPreview() {
    PreviewAt(GameDayDestination.DEFENSE_ANALYTICS)
}

@Composable
@Preview(widthDp = 1280, heightDp = 800)
private fun HomeSyncedPreview() {
    // This is the same seeded game with sync status SYNCED, so the home tab can be previewed with
    // a synced status.
    PreviewAt(GameDayDestination.HOME, syncStatus = SyncStatus.SYNCED)
}

@Composable
@Preview(widthDp = 1280, heightDp = 800)
private fun EmptyGamePreview() {
    // With no events, every derived value comes from an empty list, which previews the offense
    // playbook before anything is recorded.
    PreviewAt(GameDayDestination.OFFENSE_PLAYBOOK, events = emptyList())
}
