/*
 * Shows team statistics next to a list of games that can be picked. StatsRoute collects the view
 * model's state and keeps one piece of local UI state, the slot being added to. Both go into the
 * stateless StatsScreen, and the stat picker dialog is shown while that slot is set. StatsScreen
 * puts an optional schedule rail beside a game pane. Picking in the rail sends a StatsView back
 * through viewModel.select, and the next state decides what the pane shows. The pane shows
 * per-game cards and a comparison table when there is no season summary, or season totals through
 * SeasonPane when there is one.
 */
package com.renmebex.app.ui.stats

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel

import com.renmebex.app.domain.stats.ComparisonGroup
import com.renmebex.app.domain.stats.FixtureLine
import com.renmebex.app.domain.stats.SeasonSummary
import com.renmebex.app.domain.stats.StatSlot
import com.renmebex.app.ui.schedule.OutcomeChip
import com.renmebex.app.ui.schedule.formatDate
import com.renmebex.app.ui.shared.NotWiredNote
import com.renmebex.app.ui.shared.SectionHeading
import com.renmebex.app.ui.shared.StatPickerDialog
import com.renmebex.app.ui.shared.StatSlotHost
import com.renmebex.app.ui.shared.TopBar
import com.renmebex.app.ui.theme.AppDimens
import com.renmebex.app.ui.theme.AppTextButton

/**
 * Stats screen bound to [StatsViewModel]. While a slot is being added to,
 * the stat picker dialog is shown for that slot.
 */
@Composable
fun StatsRoute(
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: StatsViewModel = viewModel(factory = StatsViewModel.Factory),
) {
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, so
    // reading state here always gives the latest value the view model has emitted while the screen
    // was active.
    val state by viewModel.state.collectAsStateWithLifecycle()
    // The slot being picked is held in the composable, not in the view model. remember keeps it
    // across recompositions but not across a configuration change. Null means no dialog is open.
    var picking by remember { mutableStateOf<StatSlot?>(null) }

    // onAddTo only records which slot was tapped. The card itself is added later, through the
    // dialog's onPick.
    StatsScreen(
        state = state,
        onSelectFixture = viewModel::select,
        onAddTo = { picking = it },
        onRemoveCard = viewModel::removeCard,
        onMoveCard = viewModel::moveCard,
        onBack = onBack,
        modifier = modifier,
    )

    // The dialog is composed after the screen so it appears above it. It is given state.layout so
    // it sees the current cards, and dismissing it clears picking, which removes it on the next
    // recomposition.
    picking?.let { slot ->
        StatPickerDialog(
            slot = slot,
            layout = state.layout,
            onDismiss = { picking = null },
            onPick = { fitted -> viewModel.addCard(slot, fitted) },
        )
    }
}

/**
 * Takes everything it draws from state and reports every action through the callbacks, so it holds
 * no state of its own.
 */
@Composable
fun StatsScreen(
    state: StatsUiState,
    onSelectFixture: (StatsView) -> Unit,
    onAddTo: (StatSlot) -> Unit,
    onRemoveCard: (StatSlot, String) -> Unit,
    onMoveCard: (StatSlot, String, Int) -> Unit,
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val colors = MaterialTheme.colorScheme
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(colors.background)
            .safeDrawingPadding(),
    ) {
        TopBar(title = "Stats", onBack = onBack)

        // The rail has a fixed width of 380dp and the pane uses weight(1f), so the pane takes
        // whatever is left. On a 1280dp wide screen that is 1280 − 380 − the divider's width.
        Row(
            modifier = Modifier.fillMaxSize(),
        ) {
            // Without a schedule, neither the rail nor the divider is composed, and the pane fills
            // the whole row.
            if (state.hasSchedule) {
                ScheduleRail(
                    state = state,
                    onSelect = onSelectFixture,
                    modifier = Modifier.width(380.dp),
                )
                VerticalDivider(color = colors.outlineVariant)
            }
            GameStatsPane(
                state = state,
                onAddTo = onAddTo,
                onRemoveCard = onRemoveCard,
                onMoveCard = onMoveCard,
                modifier = Modifier.weight(1f),
            )
        }
    }
}

/**
 * Games to pick from: Season, one row per fixture, and Live when it isn't already shown.
 */
@Composable
private fun ScheduleRail(
    state: StatsUiState,
    onSelect: (StatsView) -> Unit,
    modifier: Modifier = Modifier,
) {
    val colors = MaterialTheme.colorScheme
    // The rail has its own scroll state, separate from the pane's, so the two lists scroll
    // independently.
    Column(
        modifier = modifier
            .fillMaxHeight()
            .verticalScroll(rememberScrollState())
            .padding(vertical = 16.dp),
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 20.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Falls back to the literal "Season" when seasonName is null.
            Text(
                text = state.seasonName ?: "Season",
                color = colors.onSurface,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleLarge,
            )
            Spacer(Modifier.width(12.dp))
            Text(
                text = state.record,
                color = colors.primary,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleLarge,
            )
        }
        Spacer(Modifier.height(12.dp))

        // Only lines with countsToSeason are counted, so with 10 fixtures of which 6 count, the
        // link reads "6 played · " followed by the record.
        val played = state.lines.count { it.countsToSeason }
        SeasonLink(
            label = "Whole season",
            detail = "$played played · ${state.record}",
            selected = state.view is StatsView.Season,
            onClick = { onSelect(StatsView.Season) },
        )
        Spacer(Modifier.height(8.dp))
        state.lines.forEach { line ->
            val selected = (state.view as? StatsView.Fixture)?.fixtureId == line.fixture.id
            FixtureLink(
                line = line,
                selected = selected,
                onClick = { onSelect(StatsView.Fixture(line.fixture.id)) },
            )
        }

        // The Live button is hidden while Live is already the current view, so it only ever offers
        // a switch.
        if (state.view !is StatsView.Live) {
            Spacer(Modifier.height(12.dp))
            Row(modifier = Modifier.padding(horizontal = 12.dp)) {
                AppTextButton(onClick = { onSelect(StatsView.Live) }) {
                    Text("Live game")
                }
            }
        }
    }
}

@Composable
private fun SeasonLink(
    label: String,
    detail: String,
    selected: Boolean,
    onClick: () -> Unit,
) {
    val colors = MaterialTheme.colorScheme
    // One shape is shared by clip, background and border, so the fill, the outline and the click
    // ripple all follow the same 10dp corners.
    val shape = RoundedCornerShape(10.dp)
    // Modifier order matters here. The outer padding insets the card from the rail edge. clip
    // comes before clickable so the ripple stays inside the corners. heightIn sets the minimum
    // touch height, and the last padding only insets the text.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp)
            .clip(shape)
            .background(
                if (selected) {
                    colors.surfaceContainerHigh
                } else {
                    colors.background
                },
                shape,
            )
            .border(1.dp, if (selected) colors.primary else colors.outlineVariant, shape)
            .clickable(
                role = Role.Button,
                onClick = onClick,
            )
            .heightIn(min = AppDimens.minTouchTarget)
            .padding(horizontal = 10.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = label,
                color = colors.primary,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium,
            )
            Text(
                text = detail,
                color = colors.onSurfaceVariant,
                style = MaterialTheme.typography.labelMedium,
            )
        }
    }
}

@Composable
private fun FixtureLink(
    line: FixtureLine,
    selected: Boolean,
    onClick: () -> Unit,
) {
    val colors = MaterialTheme.colorScheme
    val shape = RoundedCornerShape(10.dp)
    // Unlike SeasonLink there is no border here, so a selected fixture is marked only by its
    // background colour.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 2.dp)
            .clip(shape)
            .background(
                if (selected) {
                    colors.surfaceContainerHigh
                } else {
                    colors.background
                },
                shape,
            )
            .clickable(
                role = Role.Button,
                onClick = onClick,
            )
            .heightIn(min = AppDimens.minTouchTarget)
            .padding(horizontal = 8.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = line.fixture.typeLabel,
                    color = colors.primary,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleMedium,
                )
                Text(
                    text = " — ${line.fixture.opponentLabel}",
                    color = colors.onSurface,
                    style = MaterialTheme.typography.titleMedium,
                )
            }
            // formatDate is given the fixture's playedOn value and the result is wrapped in
            // parentheses.
            Text(
                text = "(${formatDate(line.fixture.playedOn)})",
                color = colors.onSurfaceVariant,
                style = MaterialTheme.typography.labelMedium,
            )
        }
        // Only played fixtures show an outcome chip and score. A null scoreLabel becomes an empty
        // text, so the chip still sits above an empty row. Unplayed fixtures show a single dash
        // instead.
        if (line.isPlayed) {
            Column(horizontalAlignment = Alignment.End) {
                OutcomeChip(line.outcome)
                Text(
                    text = line.scoreLabel ?: "",
                    color = colors.onSurfaceVariant,
                    style = MaterialTheme.typography.labelLarge,
                )
            }
        } else {
            Text(
                text = "—",
                color = colors.outlineVariant,
                style = MaterialTheme.typography.labelLarge,
            )
        }
    }
}

@Composable
private fun GameStatsPane(
    state: StatsUiState,
    onAddTo: (StatSlot) -> Unit,
    onRemoveCard: (StatSlot, String) -> Unit,
    onMoveCard: (StatSlot, String, Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    val colors = MaterialTheme.colorScheme
    // verticalScroll comes before padding, so the padding is inside the scrolled content and
    // scrolls along with it.
    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState())
            .padding(AppDimens.screenPadding),
    ) {
        Text(
            text = state.gameLabel,
            color = colors.onSurface,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.headlineMedium,
        )
        Spacer(Modifier.height(4.dp))
        Text(
            text = state.subtitle,
            color = colors.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium,
        )

        val season = state.season
        // A null season selects the per-game layout. A non-null one hands the whole body to
        // SeasonPane, and the title and subtitle above are shared by both.
        if (season == null) {
            Spacer(Modifier.height(28.dp))
            SectionHeading("Team")
            // editing is passed state.layout.custom, and the host's add, remove and move actions
            // go back up to StatsRoute.
            StatSlotHost(
                slot = StatSlot.STATS_TEAM,
                layout = state.layout,
                context = state.stats,
                editing = state.layout.custom,
                onAdd = onAddTo,
                onRemove = onRemoveCard,
                onMove = onMoveCard,
            )

            Spacer(Modifier.height(AppDimens.sectionSpacing))
            SectionHeading("Team statistics")
            // This footnote text is repeated word for word in SeasonPane, so a change to one
            // should be made to the other as well.
            ComparisonTable(
                groups = state.comparison,
                ourTeamName = state.ourTeamName,
                opponentLabel = state.opponentColumn,
                footnote = "A dash is a number nobody has recorded, and most of them fill in as the game is logged. " +
                    "The opponent's first downs, third and fourth down, success rate and field goals never will: " +
                    "each one needs their down, their distance or their kicking unit, and a sideline records none " +
                    "of that about the other team.",
            )

            Spacer(Modifier.height(12.dp))
            // NotWiredNote is given a fixed explanation that the view holds no player-level
            // numbers.
            NotWiredNote(
                "Team numbers only. Nothing in game recording names a player, so there " +
                    "is no individual line to show and no half-filled one either.",
            )
            Spacer(Modifier.height(32.dp))
        } else {
            SeasonPane(
                season = season,
                comparison = state.comparison,
                ourTeamName = state.ourTeamName,
                opponentLabel = state.opponentColumn,
            )
        }
    }
}

/**
 * Draws season totals for the pane. It returns early with a single message when season.hasGames is
 * false, so neither the heading nor the table is composed for an empty season.
 */
@Composable
private fun SeasonPane(
    season: SeasonSummary,
    comparison: List<ComparisonGroup>,
    ourTeamName: String,
    opponentLabel: String,
) {
    val colors = MaterialTheme.colorScheme
    if (!season.hasGames) {
        Spacer(Modifier.height(28.dp))
        Text(
            text = "Nothing has been played yet. Totals appear here as games are recorded.",
            color = colors.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium,
        )
        return
    }

    Spacer(Modifier.height(28.dp))
    SectionHeading("Team statistics")

    // Per game, from totals that are actually here. Only the ones we have.
    val perGame = listOfNotNull(
        season.perGame(season.pointsFor)?.let { "$it points" },
        season.perGame(season.offensiveYards)?.let { "$it yards" },
        season.perGame(season.pointsAgainst)?.let { "$it points allowed" },
        season.perGame(season.yardsAllowed)?.let { "$it yards allowed" },
    )
    // When all four per-game values are null, both the sentence and its spacer are skipped, and
    // the table follows the heading directly.
    if (perGame.isNotEmpty()) {
        Text(
            text = "A game: ${perGame.joinToString(", ")}.",
            color = colors.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium,
        )
        Spacer(Modifier.height(10.dp))
    }

    // Uses the same comparison groups and column labels that GameStatsPane passes in, so the table
    // reads the same in every view.
    ComparisonTable(
        groups = comparison,
        ourTeamName = ourTeamName,
        opponentLabel = opponentLabel,
        footnote = "A dash is a number nobody has recorded, and most of them fill in as the game is logged. " +
            "The opponent's first downs, third and fourth down, success rate and field goals never will: " +
            "each one needs their down, their distance or their kicking unit, and a sideline records none " +
            "of that about the other team.",
    )

    Spacer(Modifier.height(12.dp))
    // Tells the reader that the totals cover only this season and only games recorded on this
    // device.
    NotWiredNote(
        "This season only, and only games recorded on this tablet. Seasons before it are kept " +
            "but not added in — a career total would be a different claim.",
    )
    Spacer(Modifier.height(32.dp))
}
