/*
 * Builds the screen for entering a season's games. A route collects a ScheduleViewModel's state
 * and passes its add, remove and save actions into a screen that holds no view-model reference.
 * The route also asks before leaving while there are unsaved changes. The screen keeps the
 * add-game form's draft in local remembered state and hands a finished entry up through onAdd; the
 * listed fixtures come only from the UI state, and removals go up by fixture id. A date picker
 * dialog converts between LocalDate and epoch millis at UTC in both directions, and each fixture
 * row shows a played game's outcome and score, or a Remove button while it is unplayed.
 */
package com.renmebex.app.ui.schedule

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel

import com.renmebex.app.domain.model.GameOutcome
import com.renmebex.app.domain.model.GameType
import com.renmebex.app.domain.model.HomeAway
import com.renmebex.app.domain.stats.FixtureLine
import com.renmebex.app.ui.shared.SaveAction
import com.renmebex.app.ui.shared.SectionHeading
import com.renmebex.app.ui.shared.SettingPill
import com.renmebex.app.ui.shared.TopBar
import com.renmebex.app.ui.shared.UnsavedChangesDialog
import com.renmebex.app.ui.theme.AppButton
import com.renmebex.app.ui.theme.AppDimens
import com.renmebex.app.ui.theme.AppDropdown
import com.renmebex.app.ui.theme.AppTextButton

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Locale

/** Edits the season's schedule, asking before leaving with unsaved changes. */
@Composable
fun ScheduleRoute(
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: ScheduleViewModel = viewModel(factory = ScheduleViewModel.Factory),
) {
    // Collection is lifecycle-aware, so updates are only gathered while the lifecycle is at least
    // STARTED.
    val state by viewModel.state.collectAsStateWithLifecycle()
    // Controls whether the unsaved-changes dialog is shown; it is remembered across
    // recompositions.
    var leaving by remember { mutableStateOf(false) }
    // Both system back and the top bar's back go through this one lambda, so both check dirtiness
    // the same way; a clean state calls onBack at once without any dialog.
    val tryLeave = { if (viewModel.isDirty()) leaving = true else onBack() }
    BackHandler { tryLeave() }
    // isDirty() is a plain call read during composition, so the Save action's state is refreshed
    // whenever this route recomposes, such as when state emits.
    ScheduleScreen(
        state = state,
        onAdd = viewModel::add,
        onRemove = viewModel::remove,
        onBack = tryLeave,
        modifier = modifier,
        isDirty = viewModel.isDirty(),
        onSave = viewModel::save,
    )
    if (leaving) {
        // Save and Discard both clear leaving before navigating away, while Cancel only hides the
        // dialog and stays on the screen.
        UnsavedChangesDialog(
            what = "the schedule",
            onSave = {
                viewModel.save()
                leaving = false
                onBack()
            },
            onDiscard = {
                viewModel.discard()
                leaving = false
                onBack()
            },
            onCancel = { leaving = false },
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class, ExperimentalLayoutApi::class)
@Composable
fun ScheduleScreen(
    state: ScheduleUiState,
    onAdd: (String, HomeAway, LocalDate, GameType) -> Unit,
    onRemove: (String) -> Unit,
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
    isDirty: Boolean = false,
    onSave: () -> Unit = {},
) {
    val colors = MaterialTheme.colorScheme

    // Draft fields for the next game; they live only in this composable and reset if it leaves
    // composition.
    var opponent by remember { mutableStateOf("") }
    var homeAway by remember { mutableStateOf(HomeAway.HOME) }
    // Defaults to today by the system clock in the device's zone.
    var playedOn by remember { mutableStateOf(LocalDate.now()) }
    var gameType by remember { mutableStateOf(GameType.REGULAR_SEASON) }
    var pickingDate by remember { mutableStateOf(false) }

    Column(
        modifier = modifier
            .fillMaxSize()
            .background(colors.background)
            .safeDrawingPadding(),
    ) {
        TopBar(title = "Schedule", onBack = onBack, trailing = { SaveAction(isDirty, onSave) })

        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(AppDimens.screenPadding)
                .widthIn(max = 1100.dp),
        ) {
            // With a null season the heading reads "No season yet", and the record appears only
            // once at least one line has been played.
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    state.season?.name ?: "No season yet",
                    style = MaterialTheme.typography.headlineMedium,
                    fontWeight = FontWeight.Bold,
                    color = colors.onSurface,
                )
                Spacer(Modifier.width(16.dp))
                if (state.lines.any(FixtureLine::isPlayed))
                    Text(
                        state.record,
                        style = MaterialTheme.typography.headlineMedium,
                        fontWeight = FontWeight.Bold,
                        color = colors.primary,
                    )
            }
            Spacer(Modifier.height(4.dp))
            Text(
                "Enter the season once. Game Day fills the opponent, the week, the date and what kind of game it is from here, and Stats lists it down the side.",
                style = MaterialTheme.typography.bodyMedium,
                color = colors.onSurfaceVariant,
            )

            Spacer(Modifier.height(28.dp))
            SectionHeading("Add a game")
            Spacer(Modifier.height(8.dp))

            // The text is passed to onAdd exactly as typed, untrimmed; only the Add button's
            // enabled check looks at blankness.
            OutlinedTextField(
                value = opponent,
                onValueChange = { opponent = it },
                label = { Text("Opponent") },
                singleLine = true,
                modifier = Modifier.fillMaxWidth().widthIn(max = 640.dp),
            )
            Spacer(Modifier.height(12.dp))

            FlowRow(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                modifier = Modifier.fillMaxWidth(),
            ) {
                // One pill per HomeAway entry, and only the pill matching the current side is
                // marked selected.
                HomeAway.entries.forEach { side ->
                    SettingPill(side.label, selected = homeAway == side, onClick = { homeAway = side })
                }
                AppDropdown(
                    "What kind of game",
                    GameType.entries,
                    gameType,
                    { it.label },
                    { gameType = it },
                    Modifier.width(200.dp),
                )
                // Never drawn as selected; tapping it only opens the date picker below.
                SettingPill(formatDate(playedOn), selected = false, onClick = { pickingDate = true })
                // After adding, the opponent is cleared and the date moves on seven days while
                // side and game type are kept, so a game added on a Saturday leaves the next draft
                // on the following Saturday.
                AppButton(
                    onClick = {
                        onAdd(opponent, homeAway, playedOn, gameType)
                        opponent = ""
                        playedOn = playedOn.plusWeeks(1)
                    },
                    enabled = opponent.isNotBlank(),
                    modifier = Modifier.heightIn(min = AppDimens.minTouchTarget),
                ) {
                    Text("Add game")
                }
            }

            Spacer(Modifier.height(32.dp))
            // The heading and the body below switch on the same emptiness check, so they cannot
            // disagree.
            SectionHeading(
                if (state.lines.isEmpty()) "Nothing scheduled yet"
                else "The season",
            )
            Spacer(Modifier.height(8.dp))
            if (state.lines.isEmpty()) {
                Text(
                    "Add the first game above.",
                    style = MaterialTheme.typography.bodyMedium,
                    color = colors.onSurfaceVariant,
                )
            } else {
                // Each row's remove callback is bound to that row's fixture id, and a divider
                // follows every row, including the last.
                state.lines.forEach { line ->
                    FixtureRow(line, onRemove = { onRemove(line.fixture.id) })
                    HorizontalDivider(color = colors.outlineVariant)
                }
            }

            // Past seasons are listed by name only; nothing here opens their games.
            if (state.pastSeasons.isNotEmpty()) {
                Spacer(Modifier.height(32.dp))
                SectionHeading("Past seasons")
                Spacer(Modifier.height(8.dp))
                state.pastSeasons.forEach { season ->
                    Text(
                        season.name,
                        style = MaterialTheme.typography.titleMedium,
                        color = colors.onSurfaceVariant,
                    )
                }
                Spacer(Modifier.height(6.dp))
                Text(
                    "Their games are kept and readable from Stats.",
                    style = MaterialTheme.typography.labelMedium,
                    color = colors.onSurfaceVariant,
                )
            }
            Spacer(Modifier.height(32.dp))
        }
    }

    // The picker is composed only while pickingDate is set, so its state is created fresh from
    // playedOn each time it opens.
    if (pickingDate) {
        // The picker works in UTC millis, so the date is turned into midnight UTC; converting back
        // at UTC returns the same calendar day regardless of device zone.
        val datePickerState = rememberDatePickerState(
            initialSelectedDateMillis =
                playedOn.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli(),
        )
        DatePickerDialog(
            onDismissRequest = { pickingDate = false },
            confirmButton = {
                AppTextButton(
                    onClick = {
                        datePickerState.selectedDateMillis?.let { millis ->
                            playedOn = Instant.ofEpochMilli(millis)
                                .atZone(ZoneOffset.UTC)
                                .toLocalDate()
                        }
                        pickingDate = false
                    },
                ) {
                    Text("OK")
                }
            },
            dismissButton = {
                AppTextButton(onClick = { pickingDate = false }) {
                    Text("Cancel")
                }
            },
        ) {
            DatePicker(datePickerState)
        }
    }
}

/**
 * Fixed widths for the type label and the trailing parts keep columns lined up across rows, while
 * the opponent column takes the remaining width.
 */
@Composable
private fun FixtureRow(line: FixtureLine, onRemove: () -> Unit) {
    val colors = MaterialTheme.colorScheme
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            line.fixture.typeLabel,
            modifier = Modifier.width(130.dp),
            style = MaterialTheme.typography.titleMedium,
            fontWeight = FontWeight.Bold,
            color = colors.onSurfaceVariant,
        )
        Column(Modifier.weight(1f)) {
            Text(
                line.fixture.opponentLabel,
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.SemiBold,
                color = colors.onSurface,
            )
            Text(
                formatDate(line.fixture.playedOn),
                style = MaterialTheme.typography.labelMedium,
                color = colors.onSurfaceVariant,
            )
        }
        // Played games get an outcome chip and a score, while unplayed ones get "Not played" and
        // Remove, so a played game cannot be removed from this list.
        if (line.isPlayed) {
            OutcomeChip(line.outcome)
            Spacer(Modifier.width(12.dp))
            Text(
                line.scoreLabel.orEmpty(),
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.Bold,
                color = colors.onSurface,
                modifier = Modifier.width(120.dp),
            )
        } else {
            Text(
                "Not played",
                style = MaterialTheme.typography.labelLarge,
                color = colors.onSurfaceVariant,
                modifier = Modifier.width(180.dp),
            )
            AppTextButton(onClick = onRemove) {
                Text("Remove")
            }
        }
    }
}

/** A small bordered chip with the game's outcome, tinted by the result. */
@Composable
fun OutcomeChip(outcome: GameOutcome?) {
    val colors = MaterialTheme.colorScheme
    val shape = RoundedCornerShape(6.dp)
    // WIN uses primary, LOSS uses outline, and TIE or a missing outcome uses outlineVariant; the
    // same tint colours both the border and the text.
    val tint = when (outcome) {
        GameOutcome.WIN -> colors.primary
        GameOutcome.LOSS -> colors.outline
        GameOutcome.TIE, null -> colors.outlineVariant
    }
    Row(
        modifier = Modifier
            .clip(shape)
            .background(colors.surfaceContainerHigh, shape)
            .border(1.dp, tint, shape)
            .padding(horizontal = 10.dp, vertical = 4.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // A null outcome shows a dash instead of a label.
        Text(
            outcome?.label ?: "–",
            style = MaterialTheme.typography.labelLarge,
            fontWeight = FontWeight.Bold,
            color = tint,
        )
    }
}

/**
 * Gives an abbreviated weekday, an unpadded day and an abbreviated month in the device locale,
 * with no year, so games a year apart can read alike; a new formatter is built on every call.
 */
fun formatDate(date: LocalDate): String =
    date.format(DateTimeFormatter.ofPattern("EEE d MMM", Locale.getDefault()))
