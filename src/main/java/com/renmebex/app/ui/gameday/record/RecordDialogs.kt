/*
 * Supplies the recording dialogs for a live game: calling a play, entering its result, starting a
 * drive, ending the game, taking a timeout and both teams' tries. Each dialog keeps its draft in
 * remembered local state and hands it over only through its callback, so dismissing discards it.
 * The result dialog is the most involved: sections appear or hide as the draft changes, and Save
 * stays off until the draft reports it can be saved. All of them share AppAlertDialog, and most
 * use DialogTitle or a plain title.
 */
package com.renmebex.app.ui.gameday.record

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.renmebex.app.domain.model.GameEndReason
import com.renmebex.app.domain.model.GameSituation
import com.renmebex.app.domain.model.HoleNumbering
import com.renmebex.app.domain.model.PlayCallCategory
import com.renmebex.app.domain.model.PlayDefinition
import com.renmebex.app.domain.model.ResultKind
import com.renmebex.app.domain.model.RunGap
import com.renmebex.app.domain.model.RunLocation
import com.renmebex.app.domain.model.TryKind
import com.renmebex.app.domain.model.TurnoverType
import com.renmebex.app.domain.stats.CallablePlay
import com.renmebex.app.domain.stats.LiveGameState
import com.renmebex.app.ui.gameday.PenaltyDraft
import com.renmebex.app.ui.gameday.ResultDraft
import com.renmebex.app.ui.gameday.resultKindsFor
import com.renmebex.app.ui.theme.AppAlertDialog
import com.renmebex.app.ui.theme.AppButton
import com.renmebex.app.ui.theme.AppTextButton
import java.util.Locale

/** The title block every recording dialog uses: a name over the down, distance and spot. */
@Composable
internal fun DialogTitle(title: String, situation: GameSituation?) {
    // With no situation, only the title shows. Otherwise a second line gives the down and
    // distance, then the field position, joined by a middle dot.
    Column {
        Text(title)
        situation?.let {
            Text(
                "${it.downAndDistanceLabel} · ${it.fieldPositionLabel}",
                style = MaterialTheme.typography.labelLarge,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
    }
}

/** The formation's plays; tapping one calls it. */
@Composable
fun CallSheetDialog(
    formationName: String,
    plays: List<CallablePlay>,
    situation: GameSituation?,
    onChoose: (PlayDefinition) -> Unit,
    onDismiss: () -> Unit,
) {
    val colors = MaterialTheme.colorScheme
    // There is no confirm button: tapping a row calls onChoose, and closing the dialog is left to
    // the caller.
    AppAlertDialog(
        onDismissRequest = onDismiss,
        title = { DialogTitle(formationName, situation) },
        text = {
            Column(Modifier.verticalScroll(rememberScrollState())) {
                // An empty formation shows a hint instead, and the loop below then draws nothing.
                if (plays.isEmpty()) {
                    Text(
                        "No plays in this formation yet. Add them on the Play Maker.",
                        style = MaterialTheme.typography.bodyMedium,
                        color = colors.onSurfaceVariant,
                    )
                }
                // A called play shows its count and total yards, plus its yards per play to one
                // decimal when known, for example "4 called · 22 yds · 5.5 a play". Locale.US
                // keeps the decimal point a dot on every device.
                plays.forEach { callable ->
                    CallRow(
                        title = callable.play.name,
                        // History only once the play has been called this game.
                        detail = if (callable.hasHistory) {
                            "${callable.calls} called · ${callable.yards} yds" +
                                (callable.yardsPerPlay?.let { " · ${String.format(Locale.US, "%.1f", it)} a play" } ?: "")
                        } else {
                            "${callable.play.category.label} · not called yet"
                        },
                        tier = callable.tier,
                        onCall = { onChoose(callable.play) },
                    )
                    Spacer(Modifier.height(8.dp))
                }
            }
        },
        confirmButton = {},
        dismissButton = { AppTextButton(onClick = onDismiss) { Text("Cancel") } },
    )
}

/**
 * The result of a called play: what it was run as, the outcome, where the ball ended,
 * the hole or side of a run, and a flag if there was one.
 */
@Composable
fun ResultDialog(
    formationName: String,
    situation: GameSituation?,
    category: PlayCallCategory,
    isOurOffense: Boolean,
    onDismiss: () -> Unit,
    onSubmit: (ResultDraft) -> Unit,
    startYardLine: Int? = null,
    advanceSign: Int = 1,
    designedGap: RunGap? = null,
    numbering: HoleNumbering = HoleNumbering.Default,
) {
    val colors = MaterialTheme.colorScheme
    // A run or pass call is taken as run that way; a defensive front asks what they ran. A
    // designed gap is assumed until someone picks another.
    var draft by remember {
        // remember has no keys, so the draft is built once while the dialog stays composed, and
        // new category or designedGap arguments don't reset it. gapWasAssumed stays true until a
        // hole is tapped.
        mutableStateOf(
            ResultDraft(
                executedAs = category.takeIf { it == PlayCallCategory.RUN || it == PlayCallCategory.PASS },
                gap = designedGap.takeIf { isOurOffense },
                gapWasAssumed = designedGap != null && isOurOffense,
            ),
        )
    }
    AppAlertDialog(
        onDismissRequest = onDismiss,
        title = { DialogTitle(formationName, situation) },
        text = {
            Column(Modifier.verticalScroll(rememberScrollState())) {
                // Our offense is asked how the play was run, and the opponent's play is asked as
                // what they ran.
                FieldLabel(if (isOurOffense) "Run as" else "They ran")
                Spacer(Modifier.height(6.dp))
                // Picking Run or Pass changes which result kinds and which placement row appear
                // below.
                ChoiceRow(
                    choices = listOf(PlayCallCategory.RUN, PlayCallCategory.PASS),
                    label = { it.label },
                    selected = draft.executedAs,
                ) { draft = draft.copy(executedAs = it) }

                Spacer(Modifier.height(14.dp))
                FieldLabel("Result")
                Spacer(Modifier.height(6.dp))
                // The choices depend on the picked type. A kind chosen earlier stays in the draft
                // even if the list no longer offers it.
                ChoiceRow(
                    choices = resultKindsFor(draft.isPass),
                    label = { it.spokenLabel },
                    selected = draft.kind,
                ) { draft = draft.copy(kind = it) }

                // The turnover row shows only for a turnover. Switching to another kind leaves any
                // chosen turnover type in the draft.
                if (draft.kind == ResultKind.TURNOVER) {
                    Spacer(Modifier.height(14.dp))
                    FieldLabel("How it was lost")
                    Spacer(Modifier.height(6.dp))
                    ChoiceRow(
                        choices = listOf(TurnoverType.INTERCEPTION, TurnoverType.FUMBLE),
                        label = { it.label },
                        selected = draft.turnoverType,
                    ) { draft = draft.copy(turnoverType = it) }
                }

                // Our runs are placed by hole; theirs, and any pass, by side.
                if (draft.isRun && isOurOffense) {
                    Spacer(Modifier.height(14.dp))
                    FieldLabel("Hole")
                    Spacer(Modifier.height(6.dp))
                    // The eight holes appear left to right, labelled by the numbering; under
                    // ODD_LEFT they read 7 5 3 1 2 4 6 8. Tapping one clears gapWasAssumed.
                    ChoiceRow(
                        choices = RunGap.inFieldOrder,
                        label = { it.holeLabel(numbering) },
                        selected = draft.gap,
                    ) { draft = draft.copy(gap = it, gapWasAssumed = false) }
                } else if (draft.executedAs != null) {
                    // This row is shown only once run or pass is chosen, so until then neither
                    // placement row appears.
                    Spacer(Modifier.height(14.dp))
                    FieldLabel(if (draft.isRun) "Which side" else "Thrown to")
                    Spacer(Modifier.height(6.dp))
                    ChoiceRow(
                        choices = RunLocation.entries,
                        label = { it.label },
                        selected = draft.location,
                    ) { draft = draft.copy(location = it) }
                }

                // An incomplete pass has no spot to mark, so yards are not asked for, though the
                // draft keeps any value set earlier.
                if (draft.kind != ResultKind.INCOMPLETE_PASS) {
                    Spacer(Modifier.height(14.dp))
                    FieldLabel("Where the ball ended")
                    Spacer(Modifier.height(6.dp))
                    // With a known starting yard line, the end spot is picked on a slider that is
                    // given advanceSign. Without one, the stepper counts yards directly.
                    if (startYardLine != null) {
                        EndSpotSlider(
                            start = startYardLine,
                            yards = draft.yards,
                            onChange = { draft = draft.copy(yards = it) },
                            advanceSign = advanceSign,
                        )
                    } else {
                        YardsStepper(draft.yards, "yards gained") { draft = draft.copy(yards = it) }
                    }
                }

                Spacer(Modifier.height(14.dp))
                FieldLabel("Flag")
                Spacer(Modifier.height(6.dp))
                // Choosing the flag again keeps the current PenaltyDraft rather than resetting it.
                // Choosing No flag discards it, so a later flag starts from fresh defaults.
                ChoiceRow(
                    choices = listOf(false, true),
                    label = { if (it) "Flag on the play" else "No flag" },
                    selected = draft.penalty != null,
                ) { draft = draft.copy(penalty = if (it) draft.penalty ?: PenaltyDraft() else null) }
                // Each flag control rebuilds the penalty from the captured flag, so the other
                // fields keep their values.
                draft.penalty?.let { flag ->
                    Spacer(Modifier.height(10.dp))
                    ChoiceRow(
                        choices = listOf(true, false),
                        label = { if (it) "On us" else "On them" },
                        selected = flag.onUs,
                    ) { draft = draft.copy(penalty = flag.copy(onUs = it)) }
                    Spacer(Modifier.height(8.dp))
                    YardsStepper(flag.yards, "penalty yards") { draft = draft.copy(penalty = flag.copy(yards = it)) }
                    Spacer(Modifier.height(8.dp))
                    ChoiceRow(
                        choices = listOf(true, false),
                        label = { if (it) "Accepted" else "Declined" },
                        selected = flag.accepted,
                    ) { draft = draft.copy(penalty = flag.copy(accepted = it)) }
                }
                // The hint names what still has to be picked, and for a run it also asks where.
                if (!draft.canSave) {
                    Spacer(Modifier.height(10.dp))
                    Text(
                        "Pick how it was run${if (draft.isRun) " and where" else ""} to save.",
                        style = MaterialTheme.typography.labelMedium,
                        color = colors.onSurfaceVariant,
                    )
                }
            }
        },
        confirmButton = {
            AppTextButton(onClick = { onSubmit(draft) }, enabled = draft.canSave) { Text("Save") }
        },
        dismissButton = { AppTextButton(onClick = onDismiss) { Text("Cancel") } },
    )
}

/** A yard count with one- and five-yard steps either way. */
@Composable
private fun YardsStepper(yards: Int, what: String, onChange: (Int) -> Unit) {
    // The stepper has no bounds, so yards can go negative: 3 with a − 5 step gives −2, a loss of
    // two. Each button's contentDescription names both the step and what is being counted, for
    // screen readers.
    Row(horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.CenterVertically) {
        StepButton("− 5", onClick = { onChange(yards - 5) }, contentDescription = "Five fewer $what")
        StepButton("− 1", onClick = { onChange(yards - 1) }, contentDescription = "One fewer $what")
        Text("$yards", style = MaterialTheme.typography.headlineSmall, fontWeight = FontWeight.Bold)
        StepButton("+ 1", onClick = { onChange(yards + 1) }, contentDescription = "One more $what")
        StepButton("+ 5", onClick = { onChange(yards + 5) }, contentDescription = "Five more $what")
    }
}

/** Where our next drive starts. */
@Composable
fun StartDriveDialog(
    nextDriveNumber: Int,
    onDismiss: () -> Unit,
    onSubmit: (Int) -> Unit,
) {
    // spot starts as null, so Start stays disabled until a yard line is set through the field or a
    // preset.
    var spot by remember { mutableStateOf<Int?>(null) }
    AppAlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("Drive $nextDriveNumber") },
        text = {
            Column {
                FieldLabel("Where our drive starts")
                Spacer(Modifier.height(6.dp))
                SpotField(yardLine = spot, presets = OUR_SPOT_PRESETS, onChange = { spot = it })
            }
        },
        confirmButton = {
            AppTextButton(onClick = { spot?.let(onSubmit) }, enabled = spot != null) { Text("Start") }
        },
        dismissButton = { AppTextButton(onClick = onDismiss) { Text("Cancel") } },
    )
}

/** Ends the game for one of the [GameEndReason]s. */
@Composable
fun EndGameDialog(
    live: LiveGameState,
    onDismiss: () -> Unit,
    onSubmit: (GameEndReason) -> Unit,
) {
    val colors = MaterialTheme.colorScheme
    // No reason is preselected, so ending the game always needs an explicit pick. The chosen
    // reason's detail then shows under the choices.
    var reason by remember { mutableStateOf<GameEndReason?>(null) }
    AppAlertDialog(
        onDismissRequest = onDismiss,
        title = {
            Column {
                Text("End the game?")
                Text(
                    "${live.quarterLabel} · ${live.score.ourPoints}–${live.score.opponentPoints}",
                    style = MaterialTheme.typography.labelLarge,
                    color = colors.onSurfaceVariant,
                )
            }
        },
        text = {
            Column {
                ChoiceRow(
                    choices = GameEndReason.entries,
                    label = { it.label },
                    selected = reason,
                ) { reason = it }
                reason?.let {
                    Spacer(Modifier.height(8.dp))
                    Text(it.detail, style = MaterialTheme.typography.labelMedium, color = colors.onSurfaceVariant)
                }
                Spacer(Modifier.height(8.dp))
                Text(
                    "An ended game can be reopened from the game bar.",
                    style = MaterialTheme.typography.labelSmall,
                    color = colors.onSurfaceVariant,
                )
            }
        },
        confirmButton = {
            AppButton(onClick = { reason?.let(onSubmit) }, enabled = reason != null) { Text("End the game") }
        },
        dismissButton = { AppTextButton(onClick = onDismiss) { Text("Cancel") } },
    )
}

/** Confirms a timeout for one team. */
@Composable
fun TakeTimeoutDialog(
    teamName: String,
    timeoutsRemaining: Int,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
) {
    // timeoutsRemaining is the count before this timeout. The dialog only reports the tap, and
    // using up the timeout is left to the caller.
    AppAlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("Timeout, $teamName?") },
        text = {
            Text(
                "$timeoutsRemaining left this half. This uses one.",
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        },
        confirmButton = { AppButton(onClick = onConfirm) { Text("Take timeout") } },
        dismissButton = { AppTextButton(onClick = onDismiss) { Text("Cancel") } },
    )
}

/** Our try after a touchdown: the kick, good or not, or going for two. */
@Composable
fun TryDialog(
    onDismiss: () -> Unit,
    onSubmit: (Boolean) -> Unit,
    onGoingForTwo: () -> Unit,
) {
    // Kick good and Kick missed submit at once, with no confirm step. Go for two only tells the
    // caller, who then has a play called from the offense playbook.
    AppAlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("The try") },
        text = {
            Column {
                Text(
                    "Kick it, or go for two and call the play from the offense playbook.",
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
                Spacer(Modifier.height(12.dp))
                Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                    AppButton(onClick = { onSubmit(true) }) { Text("Kick good") }
                    AppButton(onClick = { onSubmit(false) }) { Text("Kick missed") }
                }
            }
        },
        confirmButton = { AppTextButton(onClick = onGoingForTwo) { Text("Go for two") } },
        dismissButton = { AppTextButton(onClick = onDismiss) { Text("Not yet") } },
    )
}

/** Their try after their touchdown: which kind, and whether it was good. */
@Composable
fun TheirTryDialog(
    opponentName: String,
    onDismiss: () -> Unit,
    onSubmit: (TryKind, Boolean) -> Unit,
) {
    // The kind defaults to EXTRA_POINT, but made starts unset, so Save needs an explicit Good or
    // No good.
    var kind by remember { mutableStateOf(TryKind.EXTRA_POINT) }
    var made by remember { mutableStateOf<Boolean?>(null) }
    AppAlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("$opponentName's try") },
        text = {
            Column {
                ChoiceRow(choices = TryKind.entries, label = { it.label }, selected = kind) { kind = it }
                Spacer(Modifier.height(10.dp))
                ChoiceRow(
                    choices = listOf(true, false),
                    label = { if (it) "Good" else "No good" },
                    selected = made,
                ) { made = it }
            }
        },
        confirmButton = {
            AppTextButton(onClick = { made?.let { onSubmit(kind, it) } }, enabled = made != null) { Text("Save") }
        },
        dismissButton = { AppTextButton(onClick = onDismiss) { Text("Not yet") } },
    )
}

/** Whether the play called for two was good. */
@Composable
fun TwoPointResultDialog(
    playName: String,
    onDismiss: () -> Unit,
    onSubmit: (Boolean) -> Unit,
) {
    // Good and No good submit straight away, and only Cancel closes without a result.
    AppAlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("Going for two: $playName") },
        text = {
            Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                AppButton(onClick = { onSubmit(true) }) { Text("Good") }
                AppButton(onClick = { onSubmit(false) }) { Text("No good") }
            }
        },
        confirmButton = {},
        dismissButton = { AppTextButton(onClick = onDismiss) { Text("Cancel") } },
    )
}
