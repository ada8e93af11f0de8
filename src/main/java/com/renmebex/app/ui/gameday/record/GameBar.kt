/*
 * Lays out the live game's recording bar as one sideways-scrolling row whose buttons follow the
 * LiveGameState. A final game shows only reopen and close-out. Otherwise, result and undo-call
 * appear while a result is awaited, and the drive controls depend on whether a drive is open. The
 * try and kickoff buttons appear only when their callbacks are given. Timeouts, next quarter and
 * end game are always shown for a game in progress.
 */
package com.renmebex.app.ui.gameday.record

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.renmebex.app.domain.model.GameIdentity
import com.renmebex.app.domain.model.TeamRef
import com.renmebex.app.domain.stats.LiveGameState
import com.renmebex.app.ui.theme.AppButton
import com.renmebex.app.ui.theme.AppTextButton

/**
 * The live game's recording bar: quarter and score, then the actions the game's state allows —
 * drive start/undo, result and undo of a pending call, timeouts, the try and kickoff prompts
 * ([onTryAction]/[onHandover], null when they open by themselves), next quarter and end or reopen.
 */
@Composable
fun GameBar(
    live: LiveGameState,
    onStartDrive: () -> Unit,
    onRecordResult: () -> Unit,
    onUndoCall: () -> Unit,
    onUndoDrive: () -> Unit,
    onNextQuarter: () -> Unit,
    onEndGame: () -> Unit,
    onReopenGame: () -> Unit,
    onTapTimeout: (TeamRef) -> Unit,
    onLeave: (() -> Unit)?,
    timeoutIdentity: GameIdentity,
    onTryAction: (() -> Unit)?,
    onHandover: (() -> Unit)?,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.horizontalScroll(rememberScrollState()).padding(horizontal = 8.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A final game shows its end reason's label, or Final when no reason is set, in place of
        // the quarter. Our score and then theirs follow, joined by an en dash.
        Text(
            "${if (live.isFinal) live.endReason?.label ?: "Final" else live.quarterLabel} · " +
                "${live.score.ourPoints}–${live.score.opponentPoints}",
            style = MaterialTheme.typography.titleMedium,
            fontWeight = FontWeight.Bold,
        )
        if (live.isFinal) {
            AppTextButton(onClick = onReopenGame) { Text("Reopen") }
            onLeave?.let { AppButton(onClick = it) { Text("Close out game") } }
            // Returning here hides every in-game control once the game is final.
            return@Row
        }
        if (live.isAwaitingResult) {
            AppButton(onClick = onRecordResult) { Text("Record result") }
            AppTextButton(onClick = onUndoCall) { Text("Undo call") }
        }
        if (live.hasDrive) {
            AppTextButton(onClick = onUndoDrive) { Text("Undo drive") }
        } else if (!live.isAwaitingTry && live.kickoffPending == null) {
            AppButton(onClick = onStartDrive) { Text("Start drive") }
        }
        // A null callback means that prompt opens by itself, so no button is shown for it.
        if (live.isAwaitingTry && onTryAction != null) AppButton(onClick = onTryAction) { Text("Answer try") }
        if (live.kickoffPending != null && onHandover != null) AppButton(onClick = onHandover) { Text("Kickoff") }
        // Each timeout button is disabled at zero remaining and shows the count, for example
        // "Timeout Tigers (2)".
        AppTextButton(onClick = { onTapTimeout(TeamRef.OURS) }, enabled = live.ourTimeouts > 0) {
            Text("Timeout ${timeoutIdentity.ourTeamName} (${live.ourTimeouts})")
        }
        AppTextButton(onClick = { onTapTimeout(TeamRef.OPPONENT) }, enabled = live.theirTimeouts > 0) {
            Text("Timeout ${timeoutIdentity.opponentName} (${live.theirTimeouts})")
        }
        AppTextButton(onClick = onNextQuarter) { Text("Next quarter") }
        AppTextButton(onClick = onEndGame) { Text("End game") }
    }
}
