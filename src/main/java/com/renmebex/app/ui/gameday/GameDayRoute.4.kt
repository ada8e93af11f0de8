package com.renmebex.app.ui.gameday

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.renmebex.app.domain.model.TeamRef
import com.renmebex.app.ui.gameday.record.GameBar

/** The recording bar for the live game, wired to the screen's dialog state. */
@Composable
private fun GameDayGameBar(
    state: GameDayUiState,
    onUndoCall: () -> Unit,
    onUndoDrive: () -> Unit,
    onNextQuarter: () -> Unit,
    onReopenGame: () -> Unit,
    onLeave: () -> Unit,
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
                // Clear both dismissal flags before raising answeringTry, so an earlier dismissal,
                // ours or theirs, does not carry into this new request.
                tryDismissed.value = false
                theirTryDismissed.value = false
                answeringTry.value = true
            }
        } else {
            // Null rather than a no-op lambda, so GameBar gets no try action at all while the
            // keeper is disconnected.
            null
        },
        onHandover = if (keeperConnected) {
            {
                // Clear the earlier handover dismissal before raising answeringKickoff, so this
                // request is not treated as already dismissed.
                handoverDismissed.value = false
                answeringKickoff.value = true
            }
        } else {
            null
        },
    )
}
