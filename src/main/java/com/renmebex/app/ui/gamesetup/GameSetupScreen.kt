/*
 * Drives the new-game flow. NewGameRoute reads the setup and fixtures from NewGameViewModel and
 * switches whole screens by a saved step: the sheet, then the starting side, the starting spot or
 * the join code. GameSetupScreen holds no state. Each edit sends a changed copy of GameSetup out
 * through onChange, which the route hands to viewModel.update, and the new value comes back
 * through the setup flow. There are two orders of start: modes that need a join code start
 * straight from the sheet and then show the code, while the others pick and confirm a side (and a
 * spot on offense) before start is called.
 */
package com.renmebex.app.ui.gamesetup

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.renmebex.app.domain.model.GameMode
import com.renmebex.app.domain.model.GameSetup
import com.renmebex.app.domain.model.GameType
import com.renmebex.app.domain.model.HomeAway
import com.renmebex.app.domain.model.ScheduledGame
import com.renmebex.app.domain.model.SideOfBall
import com.renmebex.app.ui.theme.AppButton
import com.renmebex.app.ui.theme.AppDimens
import com.renmebex.app.ui.theme.AppDropdown
import com.renmebex.app.ui.theme.AppTextButton

/**
 * The stateful entry point: it renders the setup sheet, then the steps that start the game —
 * the join code screen, or the starting side (and, on offense, the starting spot).
 *
 * [onStarted] is called once a game has been started, or when the code screen is done.
 * [onCancel] leaves the sheet.
 */
@Composable
fun NewGameRoute(
    onStarted: () -> Unit,
    onCancel: () -> Unit,
    modifier: Modifier = Modifier,
    /** Shown as a header action when not null. */
    onJoinInstead: (() -> Unit)? = null,
    viewModel: NewGameViewModel = viewModel(factory = NewGameViewModel.Factory),
) {
    // Both flows are collected only while the lifecycle is at least started, so the sheet redraws
    // from whatever the view model last emitted.
    val setup by viewModel.setup.collectAsStateWithLifecycle()
    val fixtures by viewModel.fixtures.collectAsStateWithLifecycle()

    // Stored as the enum name through StepSaver, so a rotation or process recreation reopens the
    // same screen instead of going back to SHEET.
    var step by rememberSaveable(stateSaver = StepSaver) { mutableStateOf(NewGameStep.SHEET) }
    // The side picked on the side screen, awaiting confirmation in the dialog.
    var confirming by rememberSaveable(stateSaver = SideSaver) { mutableStateOf<SideOfBall?>(null) }

    // Join code of the game started from the sheet, shown on the code screen.
    var startedCode by rememberSaveable { mutableStateOf<String?>(null) }

    // Keyed on viewModel and onStarted so the lambda is rebuilt if either changes. onStarted runs
    // only when viewModel.start() returns a game; a null result leaves the user on the screen they
    // were on.
    val start = remember(viewModel, onStarted) {
        {
            val game = viewModel.start()
            if (game != null) onStarted()
        }
    }

    // Each step replaces the whole screen. Only the confirmation dialog below is drawn on top of a
    // step.
    when (step) {
        NewGameStep.SHEET -> GameSetupScreen(
            setup = setup,
            onChange = { edited -> viewModel.update { edited } },
            onStart = {
                if (setup.mode.needsJoinCode) {
                    // Calls viewModel.start() directly rather than start(), because onStarted must
                    // wait until the user leaves the code screen. If no game comes back, step
                    // stays SHEET.
                    val game = viewModel.start()
                    if (game != null) {
                        // The code is copied into saveable state because the code screen needs it
                        // after the game has already been started, including across recreation.
                        startedCode = game.formattedJoinCode
                        step = NewGameStep.CODE
                    }
                } else {
                    // Without a join code the starting side is chosen before the game is started.
                    step = NewGameStep.SIDE
                }
            },
            onCancel = onCancel,
            modifier = modifier,
            fixtures = fixtures,
            onPickFixture = viewModel::pickFixture,
            onJoinInstead = onJoinInstead,
        )

        // A blank or whitespace-only name, such as "  ", is shown as "Opponent".
        NewGameStep.SIDE -> StartingSideScreen(
            opponentLabel = setup.opponentName.ifBlank { "Opponent" },
            onPick = { confirming = it },
            onBack = { step = NewGameStep.SHEET },
            modifier = modifier,
        )

        // Back goes to SIDE, not SHEET. The chosen spot is written into the setup before start()
        // so the started game uses it.
        NewGameStep.SPOT -> StartingSpotScreen(
            onBack = { step = NewGameStep.SIDE },
            onNext = { spot ->
                viewModel.update { copy(startingYardLine = spot) }
                start()
            },
            modifier = modifier,
        )

        // A null startedCode is shown as an empty string. onStarted is only reached through
        // Continue, so the host leaves after the code has been seen.
        NewGameStep.CODE -> JoinCodeScreen(
            code = startedCode.orEmpty(),
            opponentLabel = setup.opponentName.ifBlank { "Opponent" },
            onContinue = onStarted,
            modifier = modifier,
        )
    }

    // Because confirming is saveable, the dialog reappears after a rotation. startingYardLine is
    // cleared on confirm so a spot from an earlier offense pick is not kept when defense is
    // chosen.
    confirming?.let { ball ->
        ConfirmSideDialog(
            side = ball,
            onDismiss = { confirming = null },
            onConfirm = {
                viewModel.update { copy(startingSide = ball, startingYardLine = null) }
                confirming = null
                // Offense still picks a starting spot; defense starts the game right away.
                if (ball == SideOfBall.OFFENSE) step = NewGameStep.SPOT else start()
            },
        )
    }
}

/**
 * The setup sheet itself. Stateless: every edit goes back out through [onChange].
 */
@Composable
fun GameSetupScreen(
    setup: GameSetup,
    onChange: (GameSetup) -> Unit,
    onStart: () -> Unit,
    onCancel: () -> Unit,
    modifier: Modifier = Modifier,
    fixtures: List<ScheduledGame> = emptyList(),
    onPickFixture: (ScheduledGame?) -> Unit = {},
    onJoinInstead: (() -> Unit)? = null,
) {
    val colors = MaterialTheme.colorScheme

    // safeDrawingPadding keeps the header and form clear of system bars and cutouts, while the
    // background still fills the whole screen.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(colors.background)
            .safeDrawingPadding(),
    ) {
        // --- header -------------------------------------------------------------------------
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 10.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Cancel only calls onCancel and does not touch the setup.
            AppTextButton(onClick = onCancel) { Text("Cancel") }
            Spacer(Modifier.width(12.dp))
            // Marked as a heading so screen readers announce the screen title as one.
            Text(
                "New game",
                modifier = Modifier.semantics { heading() },
                style = MaterialTheme.typography.headlineSmall,
                fontWeight = FontWeight.Bold,
            )
            // The weighted spacer takes the free width, which pushes Join instead and Start to the
            // end of the row.
            Spacer(Modifier.weight(1f))
            // The Join instead button exists only when the caller supplies onJoinInstead.
            if (onJoinInstead != null) {
                AppTextButton(onClick = onJoinInstead) { Text("Join instead") }
                Spacer(Modifier.width(8.dp))
            }
            // Mirrors the Start button at the foot of the form.
            AppTextButton(onClick = onStart, enabled = setup.canStart) { Text("Start") }
        }
        // Separates the fixed header from the scrolling body.
        HorizontalDivider(thickness = 2.dp, color = colors.outlineVariant)

        // --- body ---------------------------------------------------------------------------
        // The whole form scrolls.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(AppDimens.screenPadding)
                .widthIn(max = 720.dp),
        ) {
            // "Who are you playing?" is the first section. Its content depends on whether any
            // fixtures are passed in.
            SectionLabel("Who are you playing?")
            Spacer(Modifier.height(8.dp))
            // Scheduled fixtures, plus a last entry for a game that is not on the schedule.
            if (fixtures.isNotEmpty()) {
                // null is appended as the entry for an unscheduled game. For example, two fixtures
                // give three options, and the last is labelled "Not on the schedule".
                val options: List<ScheduledGame?> = fixtures + listOf(null)
                // selected is null when fixtureId is null or matches no fixture in the list, which
                // is the same value as the unscheduled entry.
                val selected = fixtures.firstOrNull { it.id == setup.fixtureId }
                // The choice goes to onPickFixture rather than onChange, so the caller decides how
                // a fixture fills in the setup; the result returns through setup.
                AppDropdown(
                    label = "Opponent",
                    options = options,
                    value = selected,
                    labelFor = { it?.let { fixture -> "${fixture.typeLabel} · ${fixture.opponentLabel}" } ?: "Not on the schedule" },
                    onSelect = onPickFixture,
                    modifier = Modifier.widthIn(max = 420.dp),
                )
                Spacer(Modifier.height(12.dp))
            }

            // Opponent, home/away and game type are only asked for a game not on the schedule.
            if (setup.fixtureId == null) {
                // Each keystroke sends a full copy of the setup, so the field shows the new text
                // only after the updated setup comes back in.
                OutlinedTextField(
                    value = setup.opponentName,
                    onValueChange = { onChange(setup.copy(opponentName = it)) },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("Opponent") },
                    singleLine = true,
                )

                Spacer(Modifier.height(20.dp))
                SectionLabel("Home or away")
                Spacer(Modifier.height(8.dp))
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    // One pill per HomeAway entry, in declaration order; the one equal to
                    // setup.homeAway is marked selected.
                    HomeAway.entries.forEach { homeAway ->
                        Pill(
                            label = homeAway.label,
                            selected = setup.homeAway == homeAway,
                            onClick = { onChange(setup.copy(homeAway = homeAway)) },
                        )
                    }
                }

                Spacer(Modifier.height(20.dp))
                SectionLabel("What kind of game")
                Spacer(Modifier.height(4.dp))
                // This note describes only the scrimmage and jamboree types listed in
                // UnscheduledGameTypes.
                Text(
                    "Both go in the stats, but neither counts toward the season record. League games are entered on the Schedule.",
                    style = MaterialTheme.typography.labelMedium,
                    color = colors.onSurfaceVariant,
                )
                Spacer(Modifier.height(8.dp))
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    // These copy arguments depend on the order of the first five GameSetup
                    // constructor parameters. Reordering that constructor changes what this copy
                    // writes, and the compiler only objects if the types stop matching.
                    UnscheduledGameTypes.forEach { type ->
                        Pill(
                            label = type.label,
                            selected = setup.type == type,
                            // Passed positionally: a type change also clears the field after it.
                            onClick = {
                                onChange(setup.copy(setup.playedOn, setup.opponentName, setup.homeAway, type, null))
                            },
                        )
                    }
                }
            }

            Spacer(Modifier.height(24.dp))
            // Choosing a mode here decides which path onStart takes: straight to a join code, or
            // through the starting side.
            SectionLabel("Who is recording?")
            Spacer(Modifier.height(4.dp))
            Text(
                "This decides whether the app expects another tablet to be connected — which matters when the signal is poor.",
                style = MaterialTheme.typography.labelMedium,
                color = colors.onSurfaceVariant,
            )
            Spacer(Modifier.height(10.dp))
            // Mode cards wrap onto further rows on narrow screens.
            FlowRow(
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // One card per GameMode entry. Selecting a card only replaces mode in the setup.
                GameMode.entries.forEach { mode ->
                    ModeCard(
                        mode = mode,
                        selected = setup.mode == mode,
                        onClick = { onChange(setup.copy(mode = mode)) },
                    )
                }
            }

            // The join code is only explained for modes that use one.
            if (setup.mode.needsJoinCode) {
                // This text shows only while the selected mode has needsJoinCode set, matching the
                // branch in onStart.
                Spacer(Modifier.height(12.dp))
                Text(
                    "A join code is created when the game starts. Staff enter it on their own tablet — no account needed — and it stops working when the game ends.",
                    style = MaterialTheme.typography.bodyMedium,
                    color = colors.onSurfaceVariant,
                )
            }

            Spacer(Modifier.height(28.dp))
            // Uses the same onStart and canStart as the header button, so both start controls are
            // always enabled or disabled together.
            AppButton(
                onClick = onStart,
                modifier = Modifier.heightIn(min = 56.dp),
                enabled = setup.canStart,
            ) { Text("Start game") }
            // The hint is shown whenever canStart is false and is hidden as soon as it turns true.
            if (!setup.canStart) {
                Spacer(Modifier.height(6.dp))
                Text(
                    "An opponent is the one thing that cannot be filled in later.",
                    style = MaterialTheme.typography.labelMedium,
                    color = colors.onSurfaceVariant,
                )
            }
            // Bottom space so the last element can scroll clear of the screen edge.
            Spacer(Modifier.height(24.dp))
        }
    }
}

/** The game types this sheet offers. */
private val UnscheduledGameTypes = listOf(GameType.SCRIMMAGE, GameType.JAMBOREE)

/** Keeps the current step across configuration changes. */
private val StepSaver = Saver<NewGameStep, String>(
    save = { it.name },
    restore = { NewGameStep.valueOf(it) },
)

/** Keeps the side awaiting confirmation across configuration changes. */
private val SideSaver = Saver<SideOfBall?, String>(
    save = { it?.name },
    restore = { SideOfBall.valueOf(it) },
)

/** A game mode as a tappable card: the label, then its summary. */
@Composable
private fun ModeCard(mode: GameMode, selected: Boolean, onClick: () -> Unit) {
    // The selected colours match Pill, so the cards and pills read as the same kind of control.
    val colors = MaterialTheme.colorScheme
    val shape = RoundedCornerShape(16.dp)
    // clip comes before selectable so the press ripple follows the rounded shape. padding comes
    // last, so the whole card, padding included, can be tapped.
    Column(
        modifier = Modifier
            // Width floor and cap; in the FlowRow the cards wrap on narrow screens.
            .widthIn(min = 280.dp, max = 340.dp)
            .clip(shape)
            .background(if (selected) colors.primaryContainer else colors.surfaceContainer, shape)
            .border(
                if (selected) 2.dp else 1.dp,
                if (selected) colors.primary else colors.outlineVariant,
                shape,
            )
            .selectable(selected = selected, role = Role.RadioButton, onClick = onClick)
            .padding(16.dp),
    ) {
        // The label switches to onPrimaryContainer when selected to stay readable on the
        // primaryContainer background.
        Text(
            mode.label,
            style = MaterialTheme.typography.titleMedium,
            fontWeight = FontWeight.Bold,
            color = if (selected) colors.onPrimaryContainer else colors.onSurface,
        )
        Spacer(Modifier.height(6.dp))
        Text(
            mode.summary,
            style = MaterialTheme.typography.bodyMedium,
            color = colors.onSurfaceVariant,
        )
    }
}

/**
 * Section titles are marked as headings so screen-reader users can move from section to section.
 */
@Composable
private fun SectionLabel(text: String) {
    Text(
        text,
        modifier = Modifier.semantics { heading() },
        style = MaterialTheme.typography.titleMedium,
        fontWeight = FontWeight.SemiBold,
    )
}

/** A selectable choice shown as a pill. */
@Composable
internal fun Pill(label: String, selected: Boolean, onClick: () -> Unit) {
    // Pill uses the same selected and unselected colours and border widths as ModeCard, with a
    // smaller corner radius.
    val colors = MaterialTheme.colorScheme
    val shape = RoundedCornerShape(10.dp)
    // The minimum height keeps each pill at least AppDimens.minTouchTarget tall even with short
    // labels. The radio role tells assistive tools that only one choice in a row is meant to be
    // picked.
    Box(
        modifier = Modifier
            .heightIn(min = AppDimens.minTouchTarget)
            .clip(shape)
            .background(
                if (selected) colors.primaryContainer else colors.surfaceContainer,
                shape,
            )
            .border(
                if (selected) 2.dp else 1.dp,
                if (selected) colors.primary else colors.outlineVariant,
                shape,
            )
            .selectable(selected = selected, role = Role.RadioButton, onClick = onClick)
            .padding(horizontal = 18.dp, vertical = 8.dp),
        contentAlignment = Alignment.Center,
    ) {
        // Bold text marks the selected pill in a way that does not rely on colour alone.
        Text(
            label,
            style = MaterialTheme.typography.labelLarge,
            fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
            color = if (selected) colors.onPrimaryContainer else colors.onSurface,
        )
    }
}
