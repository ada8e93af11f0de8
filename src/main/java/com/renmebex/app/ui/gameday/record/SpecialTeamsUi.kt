/*
 * Compose screens for recording special-teams results and kickoffs on game day. SpotField is a
 * yard-line picker that keeps no state of its own: the punt branch of SpecialTeamsResultDialog and
 * KickoffDialog hold the chosen spot in their own remembered state, pass it back in, and update it
 * from onChange. SpecialTeamsResultDialog builds a SpecialTeamsDraft, replacing it with a copy on
 * every choice, and hands it to onSave only when Save is pressed. KickoffDialog tracks who has the
 * ball and where, and calls onRecord only once a spot exists. fakeConsequence turns a fake's
 * yardage into the line shown under its end-spot slider.
 */
package com.renmebex.app.ui.gameday.record

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.renmebex.app.domain.model.GameSituation
import com.renmebex.app.domain.model.ResultKind
import com.renmebex.app.domain.model.SpecialTeamsKind
import com.renmebex.app.domain.model.TurnoverType
import com.renmebex.app.ui.gameday.ResultDraft
import com.renmebex.app.ui.gameday.SpecialTeamsDraft
import com.renmebex.app.ui.gameday.resultKindsFor
import com.renmebex.app.ui.theme.AppAlertDialog
import com.renmebex.app.ui.theme.AppTextButton

/** Where the slider sits before any spot has been picked. */
private const val STARTING_GUESS = 50

/** Preset spots offered when the drive is ours. */
val OUR_SPOT_PRESETS = listOf(20, 25, 30, 35, 40, 50)

/** Preset spots offered when the ball goes to them. */
val THEIR_SPOT_PRESETS = listOf(50, 60, 65, 70, 75, 80)

/**
 * Picks a yard line: a slider for a rough spot, preset chips for the common ones, and
 * one- and five-yard steps to land on the exact one.
 */
@Composable
fun SpotField(
    yardLine: Int?,
    presets: List<Int>,
    onChange: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    val colors = MaterialTheme.colorScheme

    // A null yardLine means no spot has been chosen yet, which is different from any yard line, so
    // the label falls back to a dash.
    val label = yardLine?.let { GameSituation.yardLineLabel(it) } ?: "—"

    Column(modifier = modifier) {
        Text(
            text = label,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.headlineMedium,
            color = if (yardLine != null) colors.onSurface else colors.onSurfaceVariant,
            modifier = Modifier.semantics {
                // The spoken description uses the same label when a spot exists, but replaces the
                // dash with words for screen readers.
                contentDescription = yardLine
                    ?.let { GameSituation.yardLineLabel(it) }
                    ?: "No spot picked yet"
            },
        )
        Spacer(Modifier.height(10.dp))

        // With no spot, the thumb sits at STARTING_GUESS while yardLine stays null until the user
        // drags. Each drag truncates the float and clamps it to 1..99, the same range step uses,
        // so 37.8 becomes 37.
        Slider(
            value = (yardLine ?: STARTING_GUESS).toFloat(),
            onValueChange = { onChange(it.toInt().coerceIn(1, 99)) },
            valueRange = 1f..99f,
            modifier = Modifier.semantics {
                contentDescription = "Where the ball is"
            },
            colors = SliderDefaults.colors(
                thumbColor = colors.primary,
                activeTrackColor = colors.primary,
                inactiveTrackColor = colors.surfaceContainerHigh,
            ),
        )

        Spacer(Modifier.height(4.dp))
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            // A chip shows as selected only when the spot equals its preset exactly. Stepping one
            // yard off a preset deselects that chip.
            for (suggested in presets) {
                Chip(
                    text = GameSituation.yardLineLabel(suggested),
                    selected = yardLine == suggested,
                ) {
                    onChange(suggested)
                }
            }
        }

        Spacer(Modifier.height(10.dp))

        Row(
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // The step buttons do nothing while yardLine is null, because there is nothing to step
            // from. For example, 97 plus five yields 102, which step clamps to 99.
            StepButton("← 5", onClick = { yardLine?.let { onChange(step(it, -5)) } }, contentDescription = "Back five yards")
            StepButton("← 1", onClick = { yardLine?.let { onChange(step(it, -1)) } }, contentDescription = "Back one yard")
            StepButton("1 →", onClick = { yardLine?.let { onChange(step(it, 1)) } }, contentDescription = "Forward one yard")
            StepButton(
                "5 →",
                onClick = { yardLine?.let { onChange(step(it, 5)) } },
                contentDescription = "Forward five yards",
            )
        }

        // This hint appears only while nothing is picked, which is also exactly when the step
        // buttons are inert.
        if (yardLine == null) {
            Spacer(Modifier.height(6.dp))
            Text(
                text = "Tap a yard line, then step onto the exact one.",
                style = MaterialTheme.typography.labelMedium,
                color = colors.onSurfaceVariant,
            )
        }
    }
}

/** Moves a yard line by [by], kept on the field. */
private fun step(from: Int, by: Int): Int = (from + by).coerceIn(1, 99)

/**
 * One dialog for every SpecialTeamsKind. The result is collected in a draft and passed to onSave
 * when Save is pressed, and Save stays disabled until draft.canSave is true.
 */
@Composable
fun SpecialTeamsResultDialog(
    kind: SpecialTeamsKind,
    situation: GameSituation?,
    onDismiss: () -> Unit,
    onSave: (SpecialTeamsDraft) -> Unit,
) {
    val colors = MaterialTheme.colorScheme
    // The remember call has no key, so the draft lives as long as this dialog stays in
    // composition. Each choice below replaces the draft with a copy instead of changing it in
    // place.
    var draft by remember { mutableStateOf(SpecialTeamsDraft(kind)) }

    AppAlertDialog(
        onDismissRequest = onDismiss,
        title = { DialogTitle(kind.label, situation) },
        text = {
            Column {
                // Each kind shows its own fields. PUNT_RETURN shows none, so its dialog has only a
                // title and the two buttons.
                when (kind) {
                    SpecialTeamsKind.FIELD_GOAL -> {
                        FieldLabel("Did it go through?")
                        Spacer(Modifier.height(6.dp))
                        ChoiceRow(
                            choices = listOf(true, false),
                            label = { if (it) "Good" else "No good" },
                            selected = draft.fieldGoalGood,
                        ) {
                            // fieldGoalGood has three states. Null means the user has not answered
                            // yet, and the text below gives a different line for each state.
                            draft = draft.copy(fieldGoalGood = it)
                        }
                        Spacer(Modifier.height(6.dp))
                        Text(
                            text = when (draft.fieldGoalGood) {
                                true -> "Three points. You'll be asked where they take over once the kickoff has been returned."
                                false -> "They take over at the spot of the kick, which the app already has. Nothing else to record."
                                null -> "Pick one to save."
                            },
                            style = MaterialTheme.typography.labelMedium,
                            color = colors.onSurfaceVariant,
                        )
                    }

                    SpecialTeamsKind.PUNT -> {
                        FieldLabel("Where they take over")
                        Text(
                            text = "Where the ball ends up after any return. Hang time, distance and return yards are not recorded, because none of them changes what happens next.",
                            style = MaterialTheme.typography.labelSmall,
                            color = colors.onSurfaceVariant,
                        )
                        Spacer(Modifier.height(6.dp))
                        SpotField(
                            yardLine = draft.takeoverYardLine,
                            presets = THEIR_SPOT_PRESETS,
                            onChange = { draft = draft.copy(takeoverYardLine = it) },
                        )
                        // draft is a delegated property and cannot be smart-cast, so its takeover
                        // spot is copied into a local first. The net is takeover minus the current
                        // line: punting from 35 with a takeover at 70 reads "35-yard net".
                        val takeover = draft.takeoverYardLine
                        if (takeover != null && situation != null) {
                            Spacer(Modifier.height(6.dp))
                            Text(
                                text = "${takeover - situation.yardLine}-yard net, from " +
                                    situation.fieldPositionLabel + ".",
                                style = MaterialTheme.typography.labelMedium,
                                color = colors.onSurfaceVariant,
                            )
                        }
                        Spacer(Modifier.height(4.dp))
                        // Clearing sets the spot back to null, which puts SpotField back in its
                        // unpicked state: the slider returns to STARTING_GUESS, the step buttons
                        // go inert and the hint shows again.
                        AppTextButton(
                            onClick = { draft = draft.copy(takeoverYardLine = null) },
                        ) { Text("Clear") }
                    }

                    SpecialTeamsKind.FAKE -> {
                        // When draft.fake is null, a GAIN result is shown by default. That default
                        // is written into the draft only when the user first changes a field,
                        // since each handler stores a copy of fake.
                        val fake = draft.fake ?: ResultDraft(ResultKind.GAIN)

                        Text(
                            text = "A fake is not a play out of the playbook: no run or pass, no hole, no ball carrier. Where the ball ended is what says whether it worked.",
                            style = MaterialTheme.typography.labelSmall,
                            color = colors.onSurfaceVariant,
                        )
                        Spacer(Modifier.height(14.dp))

                        FieldLabel("Outcome")
                        Spacer(Modifier.height(6.dp))
                        // The outcome choices come from resultKindsFor with isPass false.
                        ChoiceRow(
                            choices = resultKindsFor(isPass = false),
                            label = { it.spokenLabel },
                            selected = fake.kind,
                        ) {
                            draft = draft.copy(fake = fake.copy(kind = it))
                        }

                        // The turnover type is asked only for TURNOVER. Changing the kind copies
                        // the whole fake, so a turnover type chosen earlier stays in it.
                        if (fake.kind == ResultKind.TURNOVER) {
                            Spacer(Modifier.height(14.dp))
                            FieldLabel("How it was lost")
                            Spacer(Modifier.height(6.dp))
                            ChoiceRow(
                                choices = listOf(TurnoverType.INTERCEPTION, TurnoverType.FUMBLE),
                                label = { it.label },
                                selected = fake.turnoverType,
                            ) {
                                draft = draft.copy(fake = fake.copy(turnoverType = it))
                            }
                        }

                        // The end-spot slider and its consequence line appear only when a
                        // situation is known, because they need its yard line as the start.
                        situation?.let { s ->
                            Spacer(Modifier.height(14.dp))
                            FieldLabel("Where the ball ended")
                            Spacer(Modifier.height(6.dp))
                            EndSpotSlider(
                                start = s.yardLine,
                                yards = fake.yards,
                                onChange = { draft = draft.copy(fake = fake.copy(yards = it)) },
                            )
                            Spacer(Modifier.height(6.dp))
                            // The consequence line uses effectiveYards, not the raw yards the
                            // slider edits.
                            Text(
                                text = fakeConsequence(s, fake.effectiveYards),
                                style = MaterialTheme.typography.labelMedium,
                                color = colors.onSurfaceVariant,
                            )
                        }
                    }

                    SpecialTeamsKind.PUNT_RETURN -> Unit
                }
            }
        },
        confirmButton = {
            AppTextButton(onClick = { onSave(draft) }, enabled = draft.canSave) {
                Text("Save")
            }
        },
        dismissButton = { AppTextButton(onClick = onDismiss) { Text("Cancel") } },
    )
}

/**
 * What the fake's result means for the next snap: a touchdown, a first down, a turnover
 * on downs, or the next down and distance.
 */
private fun fakeConsequence(situation: GameSituation, yards: Int): String {
    // The ball ends at the start line plus the yards gained, and the checks run in order, so a
    // touchdown wins over a first down. From the 40: gaining 60 reaches 100, a touchdown. On 3rd &
    // 5, gaining 2 gives "4 & 3". On 4th & 3, gaining 2 means they take over.
    val spot = situation.yardLine + yards
    return when {
        spot >= 100 -> "Touchdown."
        yards >= situation.distance -> "That is the first down."
        situation.down >= 4 -> "Short. They take over here."
        else -> "Short — still our ball, ${situation.down + 1} & ${situation.distance - yards}."
    }
}

/**
 * Records only who starts the next drive and where. The spot must be picked before Record is
 * enabled, and onRecord receives the possession together with the non-null spot.
 */
@Composable
fun KickoffDialog(
    weScored: Boolean,
    onDismiss: () -> Unit,
    /** @param ours whose drive this is, and [spot] where it starts. */
    onRecord: (ours: Boolean, spot: Int) -> Unit,
) {
    val colors = MaterialTheme.colorScheme
    // Possession defaults to the team that did not score. It is keyed on weScored, so a change in
    // weScored resets it, while the remembered spot has no key and survives that change.
    var ours by remember(weScored) { mutableStateOf(!weScored) }
    var spot by remember { mutableStateOf<Int?>(null) }

    AppAlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("Kickoff") },
        text = {
            Column {
                Text(
                    "Who has it, and where. The kick and the return are not recorded — " +
                        "where the drive starts is the only part of them that changes the game.",
                    style = MaterialTheme.typography.labelMedium,
                    color = colors.onSurfaceVariant,
                )
                Spacer(Modifier.height(12.dp))

                // The possession choice appears only when we scored. When they scored, ours starts
                // true and nothing here can change it.
                if (weScored) {
                    FieldLabel("Who has it")
                    Spacer(Modifier.height(6.dp))
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(10.dp),
                        verticalAlignment = Alignment.Top,
                    ) {
                        Chip("Our ball", ours) { ours = true }
                        Chip("Their ball", !ours) { ours = false }
                    }
                    Spacer(Modifier.height(6.dp))
                    Text(
                        text = if (ours) {
                            "Recovered by the team that just scored — an onside kick, or a return they put on the floor."
                        } else {
                            "The usual: the team that did not score receives."
                        },
                        style = MaterialTheme.typography.labelMedium,
                        color = if (ours) colors.tertiary else colors.onSurfaceVariant,
                    )
                }
                Spacer(Modifier.height(14.dp))

                FieldLabel(if (ours) "Where our drive starts" else "Where their drive starts")
                Spacer(Modifier.height(6.dp))
                // The preset chips follow the chosen possession: our presets when the drive is
                // ours, theirs otherwise.
                SpotField(
                    yardLine = spot,
                    presets = if (ours) OUR_SPOT_PRESETS else THEIR_SPOT_PRESETS,
                    onChange = { spot = it },
                )

                // This note appears only when they scored. It explains that Not yet is the way out
                // when they recovered their own kick.
                if (!weScored) {
                    Spacer(Modifier.height(10.dp))
                    Text(
                        text = "They scored, so this is our ball coming back. If they recovered their " +
                            "own kick, tap Not yet — their possessions are not recorded, so there is " +
                            "nothing to enter until we have it again.",
                        style = MaterialTheme.typography.labelMedium,
                        color = colors.onSurfaceVariant,
                    )
                }
            }
        },
        confirmButton = {
            AppTextButton(
                onClick = { spot?.let { onRecord(ours, it) } },
                enabled = spot != null,
            ) { Text("Record") }
        },
        dismissButton = { AppTextButton(onClick = onDismiss) { Text("Not yet") } },
    )
}
