package com.renmebex.app.ui.gameday

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import com.renmebex.app.domain.model.GameEndReason
import com.renmebex.app.domain.model.GameMode
import com.renmebex.app.domain.model.PlayCallCategory
import com.renmebex.app.domain.model.PlayDefinition
import com.renmebex.app.domain.model.SideOfBall
import com.renmebex.app.domain.model.SpecialTeamsKind
import com.renmebex.app.domain.model.TeamRef
import com.renmebex.app.domain.model.TryKind
import com.renmebex.app.domain.stats.StatSlot
import com.renmebex.app.domain.stats.SuggestedPlays
import com.renmebex.app.domain.stats.SuggestionGoal
import com.renmebex.app.link.CoachSession
import com.renmebex.app.link.PeerRole
import com.renmebex.app.ui.gameday.record.CallSheetDialog
import com.renmebex.app.ui.gameday.record.EndGameDialog
import com.renmebex.app.ui.gameday.record.KickoffDialog
import com.renmebex.app.ui.gameday.record.ResultDialog
import com.renmebex.app.ui.gameday.record.SpecialTeamsResultDialog
import com.renmebex.app.ui.gameday.record.StartDriveDialog
import com.renmebex.app.ui.gameday.record.SuggestPlayDialog
import com.renmebex.app.ui.gameday.record.TakeTimeoutDialog
import com.renmebex.app.ui.gameday.record.TheirTryDialog
import com.renmebex.app.ui.gameday.record.TryDialog
import com.renmebex.app.ui.gameday.record.TwoPointResultDialog
import com.renmebex.app.ui.shared.StatPickerDialog
import com.renmebex.app.ui.shared.StatSlotHost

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
    onRecordTry: (TryKind, Boolean, String, String, PlayCallCategory) -> Unit = { _, _, _, _, _ -> },
    onRecordTheirTry: (TryKind, Boolean) -> Unit = { _, _ -> },
    onAddCard: (StatSlot, String) -> Unit = { _, _ -> },
    onRemoveCard: (StatSlot, String) -> Unit = { _, _ -> },
    onMoveCard: (StatSlot, String, Int) -> Unit = { _, _, _ -> },
    onTakeTimeout: (TeamRef) -> Unit = {},
    onSuggestPlays: (SuggestionGoal) -> SuggestedPlays = { SuggestedPlays(emptyList()) },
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
    var callingFormationId by remember { mutableStateOf<String?>(null) }
    // Saved across activity recreation, unlike the dialog flags here, which come back closed.
    var blitzArmed by rememberSaveable { mutableStateOf(false) }
    var recordingResult by remember { mutableStateOf(false) }
    // A live play call or a pending special-teams snap both await a result.
    val pendingCall = state.live.pendingCall
    // The key is the live call's id, or the fixed "special" while a special-teams snap waits, so
    // the effect below reruns whenever the awaited snap changes.
    val awaitingSnapId = pendingCall?.call?.id
        ?: if (state.live.pendingSpecialTeams != null) "special" else null
    val game = state.game
    val mode = game?.mode
    LaunchedEffect(awaitingSnapId, mode) {
        // In Head Coach Only mode the result dialog opens on its own when a call goes live.
        if (awaitingSnapId != null && state.game?.mode == GameMode.HEAD_COACH_ONLY) {
            // This effect only opens the dialog. Closing is left to the dialogs and to the check
            // on a missing call below.
            recordingResult = true
        }
    }
    var startingDrive by remember { mutableStateOf(false) }
    var handoverDismissed by remember { mutableStateOf(false) }
    var tryDismissed by remember { mutableStateOf(false) }
    var theirTryDismissed by remember { mutableStateOf(false) }
    // Whether a Keeper is connected; scoring dialogs then wait until the coach
    // chooses to answer them.
    val keeperConnected = state.keeperSeat is CoachSession.KeeperSeat.Connected
    var answeringTry by remember { mutableStateOf(false) }
    // Whether the try is a two-point attempt, answered with a called play.
    var goingForTwo by remember { mutableStateOf(false) }
    // Set only while going for two. Submitting its result also sets tryDismissed, so the one-point
    // dialog stays shut until the try clears and the reset effect runs.
    var twoPointCall by remember { mutableStateOf<Pair<String, PlayDefinition>?>(null) }
    val driveAwaitingTry = state.live.driveAwaitingTry
    val snapAwaitingTheirTry = state.live.snapAwaitingTheirTry
    LaunchedEffect(
        driveAwaitingTry,
        snapAwaitingTheirTry,
    ) {
        // Once no try is pending, reset the try dialogs for the next one.
        if (state.live.driveAwaitingTry == null &&
            state.live.snapAwaitingTheirTry == null
        ) {
            // Resets wait until both tries are clear. Until then the dismissed flags keep a closed
            // dialog closed for the rest of that try.
            answeringTry = false
            tryDismissed = false
            theirTryDismissed = false
            goingForTwo = false
        }
    }
    var answeringKickoff by remember { mutableStateOf(false) }
    val kickoffPending = state.live.kickoffPending
    LaunchedEffect(kickoffPending) {
        // Once no kickoff is pending, reset the kickoff dialog for the next one.
        if (state.live.kickoffPending == null) {
            // Until the kickoff clears, a dismissal holds and the dialog stays closed.
            answeringKickoff = false
            handoverDismissed = false
        }
    }
    var suggesting by remember { mutableStateOf(false) }
    var endingGame by remember { mutableStateOf(false) }
    var confirmingTimeout by remember { mutableStateOf<TeamRef?>(null) }
    var pickingFor by remember { mutableStateOf<StatSlot?>(null) }
    val editing = state.layout.custom
    // Each slot's add action opens the stat picker for that slot; the card itself is chosen in the
    // picker.
    val slotHost: @Composable (StatSlot) -> Unit = { slot ->
        StatSlotHost(
            slot = slot,
            state = state,
            editing = editing,
            onRemoveCard = onRemoveCard,
            onMoveCard = onMoveCard,
            onAddCard = { pickingFor = slot },
        )
    }
    // The call sheet shows the defensive playbook only on the defense playbook tab.
    val callSide = if (selected == GameDayDestination.DEFENSE_PLAYBOOK) SideOfBall.DEFENSE
        else SideOfBall.OFFENSE
    // Follows callSide, so formation labels come from the same playbook as the listed plays.
    val playbookState = if (callSide == SideOfBall.DEFENSE) state.defense else state.offense
    val quickStats = state.quickStats
    val syncStatus = state.syncStatus
    // The editor bar appears only while the custom layout is being edited.
    val editBar: (@Composable () -> Unit)? = if (editing) {
        { DashboardEditor(slotHost = slotHost) }
    } else {
        null
    }
    // Only the two analytics tabs supply an analytics panel.
    val analytics: (@Composable () -> Unit)? = when (selected) {
        GameDayDestination.OFFENSIVE_ANALYTICS -> {
            { OffenseAnalytics(state = state) }
        }
        GameDayDestination.DEFENSE_ANALYTICS -> {
            { DefenseAnalytics(state = state) }
        }
        else -> null
    }
    // Once the game is final, the shell tells the coach to close it out; otherwise it says play
    // continues.
    val shellNote = if (state.live.isFinal) "close it out below when you are done reading"
        else "the game keeps running"
    val liveControls: @Composable () -> Unit = {
        LiveGameControls(
            state = state,
            keeperConnected = keeperConnected,
            onRecordResult = { recordingResult = true },
            onUndoCall = onUndoCall,
            onStartDrive = { startingDrive = true },
            onUndoDrive = onUndoDrive,
            onNextQuarter = onNextQuarter,
            onEndGame = { endingGame = true },
            onReopenGame = onReopenGame,
            onTakeTimeout = { confirmingTimeout = it },
            onAnswerTry = {
                answeringTry = true
                tryDismissed = false
                theirTryDismissed = false
            },
            onAnswerKickoff = {
                answeringKickoff = true
                handoverDismissed = false
            },
            onLeave = onLeave,
        )
    }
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
            state = state,
            keeperConnected = keeperConnected,
            editing = editing,
            blitzArmed = blitzArmed,
            onBlitzArmedChange = { blitzArmed = it },
            goingForTwo = goingForTwo,
            onOpenFormation = { callingFormationId = it },
            onCallFormation = onCallFormation,
            onCallSpecialTeams = onCallSpecialTeams,
            onStartDrive = { startingDrive = true },
            onSuggestPlay = { suggesting = true },
            onRegenerateJoinCode = onRegenerateJoinCode,
            onNearbyPermissionGranted = onNearbyPermissionGranted,
            onRetryHosting = onRetryHosting,
            slotHost = slotHost,
        )
    }
    callingFormationId?.let { formationId ->
        val formationShare =
            playbookState.formationShares.firstOrNull { it.id == formationId }
        // A formation id with no matching share gets the generic label.
        val formationName = formationShare?.label ?: "Formation"
        // A formation with no entry in the sheet opens an empty list.
        val plays = state.callSheet(callSide)[formationId].orEmpty()
        // The situation is shown only for offensive calls.
        val liveSituation
            = state.live.situation.takeIf { callSide == SideOfBall.OFFENSE }
        CallSheetDialog(
            formationName = formationName,
            plays = plays,
            situation = liveSituation,
            onChoose = { chosen ->
                callingFormationId = null
                if (goingForTwo) {
                    // On a two-point try the chosen play is held rather than called live. The
                    // two-point dialog then records it as the try, with this formation id and the
                    // play's name.
                    twoPointCall = formationId to chosen
                } else {
                    // Outside a two-point try, the choice goes live as a normal call.
                    onCallPlay(formationId, chosen)
                }
            },
            onDismiss = { callingFormationId = null },
        )
    }
    if (recordingResult) {
        val pending = state.live.pendingCall
        if (pending == null) {
            // Special-teams results are recorded by their own dialog below.
            if (state.live.pendingSpecialTeams == null) {
                // With nothing pending, a leftover flag is cleared here during composition;
                // otherwise the result dialog would pop up by itself when the next call goes live.
                // It is kept while a special-teams snap waits because that dialog reads the same
                // flag.
                recordingResult = false
            }
        } else {
            ResultDialog(
                formationName = pending.label,
                situation = pending.call.situation,
                category = pending.call.category,
                isOurOffense = pending.side == SideOfBall.OFFENSE,
                onDismiss = { recordingResult = false },
                onSubmit = { draft ->
                    recordingResult = false
                    onRecordResult(draft)
                },
                startYardLine = pending.startYardLine,
                advanceSign = pending.advanceSign,
                designedGap = pending.designedGap,
            )
        }
    }
    state.live.pendingSpecialTeams?.let { special ->
        if (recordingResult) {
            SpecialTeamsResultDialog(
                kind = special.kind,
                situation = special.situation,
                onDismiss = {
                    recordingResult = false
                },
                onSubmit = { draft ->
                    recordingResult = false
                    onRecordSpecialTeams(draft)
                },
            )
        }
    }
    // Hidden while going for two, so the call sheet and the two-point result dialog take over.
    // With a Keeper connected it stays closed until the coach taps to answer the try.
    if (state.live.driveAwaitingTry != null &&
        !tryDismissed &&
        !goingForTwo &&
        (!keeperConnected || answeringTry)
    ) {
        // Going for two switches to the offense playbook tab, which makes callSide OFFENSE, so the
        // call sheet lists offensive plays. A one-point try is recorded with no formation or play
        // name and a RUN category.
        TryDialog(
            onDismiss = {
                tryDismissed = true
                answeringTry = false
            },
            onSubmit = { made ->
                tryDismissed = true
                onRecordTry(
                    TryKind.ONE_POINT, made, "",
                    "", PlayCallCategory.RUN,
                )
            },
            onGoingForTwo = {
                goingForTwo = true
                onSelect(GameDayDestination.OFFENSE_PLAYBOOK)
            },
        )
    }
    // Shares answeringTry with our try, so one tap answers whichever try is pending.
    if (state.live.snapAwaitingTheirTry != null &&
        !theirTryDismissed &&
        (!keeperConnected || answeringTry)
    ) {
        TheirTryDialog(
            opponentName = state.identity.opponentName,
            onDismiss = {
                theirTryDismissed = true
                answeringTry = false
            },
            onSubmit = { kind, made ->
                theirTryDismissed = true
                onRecordTheirTry(kind, made)
            },
        )
    }
    // A play called on a two-point try: record whether it was good.
    twoPointCall?.let { (formationId, def) ->
        TwoPointResultDialog(
            playName = def.name,
            onDismiss = { twoPointCall = null },
            onSubmit = { made ->
                twoPointCall = null
                goingForTwo = false
                tryDismissed = true
                onRecordTry(
                    TryKind.TWO_POINT, made, formationId,
                    def.name, PlayCallCategory.RUN,
                )
            },
        )
    }
    // Like the try dialogs, this waits for the coach to tap when a Keeper is connected.
    state.live.kickoffPending?.let { handover ->
        if (!handoverDismissed && (!keeperConnected || answeringKickoff)) {
            KickoffDialog(
                weScored = handover.weScored,
                onDismiss = {
                    handoverDismissed = true
                    answeringKickoff = false
                },
                onSubmit = { ourTeamKicked, yardLine ->
                    handoverDismissed = true
                    onRecordKickoff(ourTeamKicked, yardLine)
                },
            )
        }
    }
    // A join request with no role is shown as a Keeper request.
    state.joinRequestName?.let { name ->
        KeeperJoinDialog(
            name = name,
            role = state.joinRequestRole ?: PeerRole.KEEPER,
            onApprove = onApproveKeeper,
            onDeny = onDenyKeeper,
        )
    }
    if (suggesting) {
        val situation = state.live.situation
        // Calling a suggested play closes this dialog and goes live the same way as a pick from
        // the call sheet.
        SuggestPlayDialog(
            situation = situation,
            onSuggest = onSuggestPlays,
            onCallPlay = { formationId, def ->
                suggesting = false
                onCallPlay(formationId, def)
            },
            onDismiss = { suggesting = false },
        )
    }
    if (startingDrive) {
        StartDriveDialog(
            nextDriveNumber = state.live.nextDriveNumber,
            onDismiss = { startingDrive = false },
            onSubmit = { startYardLine ->
                startingDrive = false
                onStartDrive(startYardLine)
            },
        )
    }
    if (endingGame) {
        EndGameDialog(
            live = state.live,
            onDismiss = { endingGame = false },
            onSubmit = { reason ->
                endingGame = false
                onEndGame(reason)
            },
        )
    }
    // Adding a card leaves pickingFor set; only dismissing closes the picker.
    pickingFor?.let { slot ->
        StatPickerDialog(
            slot = slot,
            layout = state.layout,
            onDismiss = { pickingFor = null },
            onSubmit = { onAddCard(slot, it) },
        )
    }
    confirmingTimeout?.let { team ->
        val left = if (team == TeamRef.OURS)
            state.live.ourTimeouts
        else
            state.live.theirTimeouts
        // A team with zero timeouts left gets no dialog. The else branch clears the request during
        // composition so it does not linger.
        if (left > 0) {
            TakeTimeoutDialog(
                teamName = if (team == TeamRef.OURS)
                    state.identity.ourTeamName
                else
                    state.identity.opponentName,
                timeoutsRemaining = left,
                onDismiss = { confirmingTimeout = null },
                onConfirm = {
                    confirmingTimeout = null
                    onTakeTimeout(team)
                },
            )
        } else {
            // No timeouts left for that team: nothing to confirm.
            confirmingTimeout = null
        }
    }
}
