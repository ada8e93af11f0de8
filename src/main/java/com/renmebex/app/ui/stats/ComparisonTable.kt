/*
 * Draws our team's figures beside the opponent's as one bordered, striped table, and picks a
 * side-by-side or stacked layout from the width it is given. ComparisonTable flattens the groups
 * once into heading and value lines with linesOf, then draws a column header, an empty-state
 * sentence when nothing is recorded, and each line in order. The stacked flag is worked out from
 * the measured width and passed to both ColumnHeader and ValueRow, so the team names and the
 * figures agree on whether a label column sits between them. Value draws each figure on screen,
 * with a dash for null, while spoken builds the wording a screen reader hears for the same
 * figures.
 */
package com.renmebex.app.ui.stats

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.renmebex.app.data.MockGameData
import com.renmebex.app.domain.stats.ComparisonGroup
import com.renmebex.app.domain.stats.ComparisonRow
import com.renmebex.app.domain.stats.SeasonStats
import com.renmebex.app.domain.stats.SeasonSummary
import com.renmebex.app.domain.stats.TeamComparison
import com.renmebex.app.ui.theme.AppDimens
import com.renmebex.app.ui.theme.AppTheme

/**
 * Our team's figures beside the opponent's, set out as one table.
 *
 * Each group may open with a heading, rows are striped across the whole table,
 * and an optional footnote sits below the bordered table.
 */
@Composable
fun ComparisonTable(
    groups: List<ComparisonGroup>,
    ourTeamName: String,
    opponentLabel: String,
    modifier: Modifier = Modifier,
    footnote: String? = null,
) {
    // Flattening is remembered with groups as the key, so stripe parity and headings are worked
    // out again only when an unequal list arrives. A width change that flips stacked reuses the
    // same lines.
    val lines = remember(groups) { linesOf(groups) }
    // This is true as soon as any row in any group has either side non-null. An empty list, groups
    // with no rows, or rows with both sides null all give false. For example, one group whose only
    // row is (null, null) gives false and shows the sentence below.
    val recorded = remember(groups) {
        groups.any { group -> group.rows.any { it.ours != null || it.theirs != null } }
    }

    // One shape serves clip, background and border, so the row stripes are cut at the same rounded
    // corners that the border draws.
    val shape = RoundedCornerShape(12.dp)

    // maxWidth comes from the constraints the parent passes in, not from the screen. A 360dp pane
    // is below 640dp and stacks, even on a wide device.
    BoxWithConstraints(modifier) {
        // Below this width the figures go under the label instead of either
        // side of it.
        val stacked = maxWidth < StackedBelow

        Column {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(shape)
                    .background(MaterialTheme.colorScheme.surfaceContainerLow, shape)
                    .border(1.dp, MaterialTheme.colorScheme.outlineVariant, shape),
            ) {
                // The header takes the same stacked flag as the rows, so each name sits over its
                // own column of figures.
                ColumnHeader(ourTeamName, opponentLabel, stacked)
                HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant)

                if (!recorded) {
                    // Say up front why every row is a dash.
                    Text(
                        text = "Nothing has been recorded yet, so every line below is a dash.",
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 14.dp, vertical = 12.dp),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                    HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant)
                }

                // The lines come in the order linesOf built them, so each group's heading comes
                // just before that group's rows.
                lines.forEach { line ->
                    when (line) {
                        is TableLine.Heading -> GroupHeading(line.text)

                        is TableLine.Values -> ValueRow(
                            row = line.row,
                            ourTeamName = ourTeamName,
                            opponentLabel = opponentLabel,
                            shaded = line.shaded,
                            stacked = stacked,
                        )
                    }
                }
            }

            // The footnote sits outside the clipped and bordered Column, so it draws below the
            // border. A null footnote draws nothing.
            footnote?.let { Footnote(it) }
        }
    }
}

@Composable
private fun ColumnHeader(ourTeamName: String, opponentLabel: String, stacked: Boolean) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 14.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1f here matches ValueColumnWeight. The two must stay equal for the names to line
        // up over the figures in the side-by-side rows, which split 1 : 1.8 : 1.
        Text(
            text = ourTeamName,
            modifier = Modifier.weight(1f),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.labelMedium,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Start,
        )
        // The stacked table has no label column to step over, so it closes up.
        if (!stacked) Spacer(Modifier.weight(LabelColumnWeight))
        // The End alignment matches the opponent's Value, which is also aligned to End in both
        // layouts.
        Text(
            text = opponentLabel,
            modifier = Modifier.weight(1f),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.labelMedium,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.End,
        )
    }
}

@Composable
private fun GroupHeading(text: String) {
    // The heading() semantics mark each group title as a heading, so screen reader users can move
    // from group to group.
    Text(
        text = text,
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.surfaceContainerHigh)
            .padding(horizontal = 14.dp, vertical = 8.dp)
            .semantics { heading() },
        color = MaterialTheme.colorScheme.primary,
        style = MaterialTheme.typography.labelLarge,
        fontWeight = FontWeight.Bold,
    )
}

@Composable
private fun ValueRow(
    row: ComparisonRow,
    ourTeamName: String,
    opponentLabel: String,
    shaded: Boolean,
    stacked: Boolean,
) {
    // Unshaded rows use surfaceContainerLow, the same colour as the table background, so only
    // alternate rows show a stripe. The touch-target minimum keeps every row at least
    // AppDimens.minTouchTarget tall, even with short text.
    val rowModifier = Modifier
        .fillMaxWidth()
        .background(
            if (shaded) MaterialTheme.colorScheme.surfaceContainer
            else MaterialTheme.colorScheme.surfaceContainerLow,
        )
        .heightIn(min = AppDimens.minTouchTarget)
        .padding(horizontal = 14.dp, vertical = if (stacked) 8.dp else 6.dp)
        // The row is read as one sentence, and a dash is spoken as a figure
        // not recorded yet, or one that cannot be recorded.
        .semantics(mergeDescendants = true) {
            // Only the opponent's side passes theirsUnknowable, so a null in ours is always read
            // as "not recorded yet". For example, label "Yards", ours "312" and a null theirs that
            // cannot be recorded are read as "Yards, Riverside 312, Northview not recorded, and
            // cannot be".
            contentDescription = "${row.label}, $ourTeamName ${spoken(row.ours)}, " +
                "$opponentLabel ${spoken(row.theirs, row.theirsUnknowable)}"
        }

    // The stacked form gives the label its own full-width line, so a long label wraps across the
    // whole row instead of inside a 1.8-weight column.
    if (stacked) {
        Column(modifier = rowModifier) {
            Text(
                text = row.label,
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium,
            )
            Spacer(Modifier.height(2.dp))
            // Both Values carry equal weight, so ours fills the left half aligned to Start and
            // theirs fills the right half aligned to End, under the header names.
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.Top) {
                Value(row.ours, TextAlign.Start)
                Value(row.theirs, TextAlign.End)
            }
        }
    } else {
        // The order ours, label, theirs follows the header's order of our name, spacer, opponent.
        Row(modifier = rowModifier, verticalAlignment = Alignment.CenterVertically) {
            Value(row.ours, TextAlign.Start)
            Text(
                text = row.label,
                modifier = Modifier
                    .weight(LabelColumnWeight)
                    .padding(horizontal = 8.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium,
                textAlign = TextAlign.Center,
            )
            Value(row.theirs, TextAlign.End)
        }
    }
}

/**
 * One side's figure, or a muted dash in normal weight when nobody has it.
 */
@Composable
private fun RowScope.Value(value: String?, align: TextAlign) {
    // As a RowScope extension, Value can use weight, so it can only be called inside a Row.
    Text(
        text = value ?: "—",
        modifier = Modifier.weight(ValueColumnWeight),
        color = if (value == null) {
            // A null figure gets the muted colour and normal weight, so a dash reads as missing
            // rather than as a SemiBold figure.
            MaterialTheme.colorScheme.onSurfaceVariant
        } else {
            MaterialTheme.colorScheme.onSurface
        },
        fontWeight = if (value == null) FontWeight.Normal else FontWeight.SemiBold,
        textAlign = align,
        style = MaterialTheme.typography.titleSmall,
    )
}

@Composable
private fun Footnote(text: String) {
    // Merging with the footnote text as the description keeps the leading dash from being read
    // aloud as a separate item.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 2.dp, top = 10.dp, end = 2.dp)
            .semantics(mergeDescendants = true) { contentDescription = text },
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // The dash is only a visual marker for the footnote.
        Text(
            text = "—",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleSmall,
        )
        Text(
            text = text,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}

/**
 * How a missing figure is spoken aloud.
 *
 * @param unknowable `true` when no amount of recording will ever produce it.
 */
private fun spoken(value: String?, unknowable: Boolean = false): String =
    value ?: if (unknowable) "not recorded, and cannot be" else "not recorded yet"

/**
 * The stripe counter runs across every group and is not reset at each heading, and headings do not
 * advance it. For example, group A with a heading and two rows, then group B with a heading and
 * one row, shades A1 (0), leaves A2 (1) plain, and shades B1 (2).
 */
private fun linesOf(groups: List<ComparisonGroup>): List<TableLine> {
    val lines = mutableListOf<TableLine>()
    var stripe = 0
    groups.forEach { group ->
        group.heading?.let { lines += TableLine.Heading(it) }
        group.rows.forEach { row ->
            lines += TableLine.Values(row, shaded = stripe % 2 == 0)
            stripe += 1
        }
    }
    return lines
}

/**
 * Share of the row given to the label column, against each value column.
 */
private const val LabelColumnWeight = 1.8f
/**
 * Together with LabelColumnWeight, this gives a side-by-side row 1/3.8 of its width for each
 * figure and 1.8/3.8 for the label.
 */
private const val ValueColumnWeight = 1f

/** Width below which the figures are stacked under the label. */
private val StackedBelow = 640.dp

// ---------------------------------------------------------------------------
// Previews
// ---------------------------------------------------------------------------

/** One game. */
@Preview(showBackground = true, widthDp = 360, name = "Comparison table – a game")
@Composable
private fun ComparisonTableGamePreview() {
    // At 360dp this preview is below StackedBelow, so it shows the stacked layout.
    AppTheme {
        ComparisonTable(
            groups = TeamComparison.ofGame(MockGameData.seedEvents()),
            ourTeamName = MockGameData.OUR_TEAM_NAME,
            opponentLabel = MockGameData.OPPONENT_NAME,
        )
    }
}

/** A season of two seeded games, with the footnote. */
@Preview(showBackground = true, widthDp = 360, name = "Comparison table – a season")
@Composable
private fun ComparisonTableSeasonPreview() {
    // The same seeded events are passed twice, so the season preview covers two identical games.
    val season = MockGameData.let {
        SeasonStats.of(listOf(it.seedEvents(), it.seedEvents()))
    }
    AppTheme {
        // The vertical scroll lets the whole table, plus its long footnote, be seen inside the
        // preview frame.
        Column(
            Modifier
                .background(MaterialTheme.colorScheme.background)
                .verticalScroll(rememberScrollState())
                .padding(20.dp),
        ) {
            ComparisonTable(
                groups = TeamComparison.ofSeason(season),
                ourTeamName = "Riverside",
                opponentLabel = "Opponents",
                footnote = "A dash is a number nobody has recorded, and most of them fill in as " +
                    "the game is logged. The opponent's first downs, third and fourth down, " +
                    "success rate and field goals never will: each one needs their down, their " +
                    "distance or their kicking unit, and a sideline records none of that about the " +
                    "other team.",
            )
        }
    }
}

/** Nothing logged yet: every line is a dash, and there is a sentence for it. */
@Preview(showBackground = true, widthDp = 360, name = "Comparison table – empty")
@Composable
private fun ComparisonTableEmptyPreview() {
    AppTheme {
        ComparisonTable(
            groups = TeamComparison.ofGame(emptyList()),
            ourTeamName = "Riverside",
            opponentLabel = "Northview",
            footnote = "A dash is one of our numbers nobody has logged yet, and most of them " +
                "fill in as the game is logged.",
        )
    }
}

/** The same game at pane width. */
@Preview(showBackground = true, widthDp = 360, name = "Comparison table – pane, portrait")
@Composable
private fun ComparisonTablePortraitPanePreview() {
    // At the same 360dp as the game preview, this renders the same stacked layout.
    AppTheme {
        ComparisonTable(
            groups = TeamComparison.ofGame(MockGameData.seedEvents()),
            ourTeamName = MockGameData.OUR_TEAM_NAME,
            opponentLabel = MockGameData.OPPONENT_NAME,
        )
    }
}

/**
 * At 320dp, the narrowest preview, this tests how the stacked season rows wrap when there is no
 * footnote.
 */
@Preview(showBackground = true, widthDp = 320, name = "Comparison table – full phone width")
@Composable
private fun ComparisonTableNarrowPreview() {
    AppTheme {
        val season = MockGameData.let {
            SeasonStats.of(listOf(it.seedEvents(), it.seedEvents()))
        }
        ComparisonTable(
            groups = TeamComparison.ofSeason(season),
            ourTeamName = "Riverside",
            opponentLabel = "Opponents",
        )
    }
}
