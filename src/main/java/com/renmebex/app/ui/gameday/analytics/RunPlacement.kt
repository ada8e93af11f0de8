/*
 * Renders a run-location breakdown as a shaded diagram of the front, with explanatory text chosen
 * by side of the ball. RunPlacementSection shows a heading and a note, then either an empty-state
 * message or diagrams. Offense gets one DiagramBlock for each view the breakdown offers; defense
 * gets one diagram of sides. FieldDiagram lays out the cells. The holes view places lineman chips
 * between cells and keeps a minimum width, scrolling sideways. The sides view adds a ball mark and
 * draws equal cells. HoleCell shades each cell against the best average, and spoken builds its
 * screen-reader sentence.
 */
package com.renmebex.app.ui.gameday.analytics

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.renmebex.app.domain.model.HoleNumbering
import com.renmebex.app.domain.model.RunGap
import com.renmebex.app.domain.model.RunLocation
import com.renmebex.app.domain.model.SideOfBall
import com.renmebex.app.domain.stats.AnalyticsPolicy
import com.renmebex.app.domain.stats.HoleBreakdown
import com.renmebex.app.domain.stats.HoleSplit
import com.renmebex.app.domain.stats.HoleSplits
import com.renmebex.app.domain.stats.HoleView
import com.renmebex.app.ui.gameday.SampleTierChip
import com.renmebex.app.ui.theme.AppTheme

import java.util.Locale

import kotlin.math.roundToInt

/**
 * Position labels drawn after each hole of the full front, left to right.
 */
private val LINE_POSITIONS = listOf(
    "TE",
    "LT",
    "LG",
    "C",
    "RG",
    "RT",
    "TE",
)

/**
 * The full front is never drawn narrower than this; narrower screens scroll it
 * sideways instead.
 */
private val MIN_DIAGRAM_WIDTH = 900.dp
/**
 * Horizontal padding on each side of the diagram and its caption. FieldDiagram subtracts it twice
 * from the measured width to get the usable width.
 */
private val DIAGRAM_INSET = 16.dp

/**
 * *Where we run* and *Where they run*: our carries by hole and by side, the
 * opponent's runs by side only. Shading shows yards per carry relative to the
 * best cell, and every cell prints its own numbers as well.
 */
@Composable
fun RunPlacementSection(
    breakdown: HoleBreakdown,
    side: SideOfBall,
    modifier: Modifier = Modifier,
    numbering: HoleNumbering? = null,
) {
    val colors = MaterialTheme.colorScheme

    Column(modifier.fillMaxWidth()) {
        AnalyticsSectionHeader(
            when (side) {
                SideOfBall.OFFENSE -> "Where we run"
                SideOfBall.DEFENSE -> "Where they run"
            },
        )

        Spacer(Modifier.height(4.dp))
        Text(
            text = when (side) {
                SideOfBall.OFFENSE ->
                    "Our carries, counted at the hole each play is designed for. " +
                        "The exact gap is not readable from the sideline, so this " +
                        "is where the play was sent, corrected only when someone " +
                        "saw the back go elsewhere."

                SideOfBall.DEFENSE ->
                    "The opponent's runs against us, as left, middle or right. " +
                        "Which gap the back hit on somebody else's front is not " +
                        "something anyone can call from a sideline, so it is not " +
                        "asked for and not shown."
            },
            style = MaterialTheme.typography.labelMedium,
            color = colors.onSurfaceVariant,
        )

        // Only the breakdown's total attempts is checked. When it is zero, no diagram is drawn at
        // all, even if some views exist, and the section ends after the message.
        if (breakdown.attempts == 0) {
            Spacer(Modifier.height(12.dp))
            Text(
                text = when (side) {
                    SideOfBall.OFFENSE ->
                        "No runs recorded yet. Each hole fills in as run plays are entered."
                    SideOfBall.DEFENSE ->
                        "No opponent runs recorded yet. Left, middle and right " +
                            "fill in as their run plays are entered."
                },
                style = MaterialTheme.typography.bodyLarge,
                color = colors.onSurfaceVariant,
            )
            // Leaves only the Column's content lambda, so nothing below the message is composed.
            return@Column
        }

        Spacer(Modifier.height(16.dp))

        when (side) {
            SideOfBall.OFFENSE -> {
                // One block per view the breakdown reports, with a spacer only between blocks. The
                // first block gets the shading note and every later block gets the fixed thirds
                // caption, so the caption depends on position, not on which view it is.
                breakdown.availableViews.forEachIndexed { index, view ->
                    if (index > 0) Spacer(Modifier.height(16.dp))
                    val label = when {
                        // The numbering's label is appended only for the HOLES view when a
                        // numbering was passed. Every other view, or a missing numbering, shows
                        // the view's own label alone.
                        view != HoleView.HOLES || numbering == null -> view.label
                        else -> "${view.label} · ${numbering.label}"
                    }
                    DiagramBlock(
                        label = label,
                        splits = breakdown.resolve(view),
                        caption = when {
                            index == 0 -> shadingNote(view)
                            else ->
                                "The same carries as above, gathered into " +
                                    "three. Drawn as equal thirds because the " +
                                    "geometry of the front is the picture above " +
                                    "this one, not this one."
                        },
                    )
                }
            }

            SideOfBall.DEFENSE -> {
                // Defense always resolves the SIDES view directly and ignores availableViews.
                // There is no label, so no heading is drawn.
                val sided = breakdown.resolve(HoleView.SIDES)
                DiagramBlock(
                    label = null,
                    splits = sided,
                    caption = shadingNote(HoleView.SIDES) +
                        " The three are drawn the same width: where one ends " +
                        "and the next begins is not something anyone recorded.",
                )
            }
        }
    }
}

/**
 * Picks "hole" for the HOLES view and "side" for any other, in both places the word appears.
 */
private fun shadingNote(view: HoleView): String =
    "Shading shows yards per carry relative to the best " +
        "${if (view == HoleView.HOLES) "hole" else "side"} here. Every " +
        "${if (view == HoleView.HOLES) "hole" else "side"} prints its own numbers, " +
        "so nothing depends on the shading alone."

/**
 * One diagram, optionally named. The name is marked as a heading for screen
 * readers.
 */
@Composable
private fun DiagramBlock(
    label: String?,
    splits: HoleSplits,
    caption: String,
    modifier: Modifier = Modifier,
) {
    Column(modifier.fillMaxWidth()) {
        if (label != null) {
            Text(
                text = label,
                style = MaterialTheme.typography.titleSmall,
                fontWeight = FontWeight.SemiBold,
                color = MaterialTheme.colorScheme.onSurface,
                modifier = Modifier.semantics { heading() },
            )
            Spacer(Modifier.height(8.dp))
        }
        // The caption is passed through unchanged; FieldDiagram may append a swipe hint when the
        // front is wider than the screen.
        FieldDiagram(splits = splits, caption = caption)
    }
}

/**
 * The front as a row of cells. When every hole is shown it is kept at least
 * [MIN_DIAGRAM_WIDTH] wide and scrolls sideways on narrower screens.
 */
@Composable
private fun FieldDiagram(
    splits: HoleSplits,
    caption: String,
    modifier: Modifier = Modifier,
) {
    val colors = MaterialTheme.colorScheme
    val cells = splits.rows
    // The best average among cells that have one is the reference for every cell's shading and for
    // the best-cell colour. With no averages it is 0.0, which HoleCell treats as "shade nothing".
    val tallest = cells.mapNotNull { it.averageYards }.maxOrNull() ?: 0.0

    // The holes view puts the linemen between the cells; the sides view gets a
    // ball mark above the three sides instead.
    val everyHole = splits.view == HoleView.HOLES

    // BoxWithConstraints supplies maxWidth, which the width decision below needs.
    BoxWithConstraints(modifier.fillMaxWidth()) {
        val inset = DIAGRAM_INSET
        // For example, maxWidth 392dp gives an available width of 360dp. The holes view then takes
        // max(360, 900) = 900dp and is marked wide. The sides view always takes the available
        // width, so it is never wide.
        val available = maxWidth - (inset * 2)
        val width = if (everyHole) maxOf(available, MIN_DIAGRAM_WIDTH) else available
        val wide = width > available

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(colors.surfaceContainer, RoundedCornerShape(16.dp))
                .border(1.dp, colors.outlineVariant, RoundedCornerShape(16.dp))
                .padding(vertical = 16.dp),
        ) {
            // The scroll is always attached; it only moves when the inner column's fixed width
            // exceeds the row.
            Row(
                modifier = Modifier
                    .padding(horizontal = inset)
                    .horizontalScroll(rememberScrollState()),
            ) {
                // A fixed width lets the weights inside divide exactly that width, whatever the
                // screen.
                Column(Modifier.width(width)) {
                    if (!everyHole) {
                        // The ball mark is drawn only for the sides view.
                        BallMarkRow()
                        Spacer(Modifier.height(10.dp))
                    }

                    if (everyHole) {
                        Row(verticalAlignment = Alignment.Bottom) {
                            // Each hole cell has weight 2 and each lineman chip weight 1. A chip
                            // follows cell i only while i is below LINE_POSITIONS.size (7). With
                            // eight cells, seven chips sit between them and the last cell has
                            // none: 8×2 + 7×1 = 23 units, so at 900dp a cell gets about 78dp and a
                            // chip about 39dp.
                            cells.forEachIndexed { index, split ->
                                HoleCell(split, tallest, weight = 2f)
                                if (index < LINE_POSITIONS.size) {
                                    LinemanChip(
                                        LINE_POSITIONS[index],
                                        weight = 1f,
                                    )
                                }
                            }
                        }
                    } else {
                        // Cells fill the row's intrinsic height so the three sides line up.
                        Row(
                            modifier = Modifier.height(IntrinsicSize.Min),
                            verticalAlignment = Alignment.Bottom,
                        ) {
                            cells.forEach { split ->
                                HoleCell(split, tallest, weight = 1f, showTier = true)
                            }
                        }
                    }
                }
            }

            Spacer(Modifier.height(12.dp))
            HorizontalDivider(color = colors.outlineVariant)
            Spacer(Modifier.height(10.dp))
            Text(
                text = if (wide) {
                    "$caption Wider than the screen — swipe the front " +
                        "sideways to see the holes on the far side."
                } else {
                    caption
                },
                style = MaterialTheme.typography.labelSmall,
                color = colors.onSurfaceVariant,
                modifier = Modifier.padding(horizontal = inset),
            )
        }
    }
}

/** A "Ball" marker centred above the three sides. */
@Composable
private fun BallMarkRow() {
    val colors = MaterialTheme.colorScheme
    // The same shape is used for the clip and the border, so the outline follows the rounded
    // corners.
    val chip = RoundedCornerShape(18.dp)
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center) {
        Box(
            modifier = Modifier
                .heightIn(min = 36.dp)
                .clip(chip)
                .background(colors.surfaceContainerHigh)
                .border(1.dp, colors.outlineVariant, chip)
                .padding(horizontal = 14.dp),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = "Ball",
                style = MaterialTheme.typography.labelSmall,
                color = colors.onSurfaceVariant,
            )
        }
    }
}

/**
 * Where a lineman stands, drawn between the holes around him.
 */
@Composable
private fun RowScope.LinemanChip(label: String, weight: Float) {
    // Weight shares the row with the hole cells; the 36dp chip is centred in whatever width that
    // leaves.
    Box(
        modifier = Modifier
            .weight(weight)
            .padding(horizontal = 2.dp),
        contentAlignment = Alignment.Center,
    ) {
        PositionChip(label)
    }
}

/**
 * A fixed 36dp circle, so a longer label must fit inside it.
 */
@Composable
private fun PositionChip(label: String) {
    val colors = MaterialTheme.colorScheme
    Box(
        modifier = Modifier
            .size(36.dp)
            .clip(CircleShape)
            .background(colors.surfaceContainerHigh)
            .border(1.dp, colors.outlineVariant, CircleShape),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = label,
            style = MaterialTheme.typography.labelSmall,
            color = colors.onSurfaceVariant,
        )
    }
}

/**
 * One cell of the front, shaded by yards per carry relative to the best cell.
 */
@Composable
private fun RowScope.HoleCell(
    split: HoleSplit,
    best: Double,
    weight: Float,
    showTier: Boolean = false,
) {
    val colors = MaterialTheme.colorScheme
    val shape = RoundedCornerShape(10.dp)

    val average = split.averageYards
    // Intensity is 0 when there is no average, when the best is not positive, or when the cell's
    // own average is not positive. Otherwise it is average/best clamped to [0, 1]. For example, 21
    // yards on 4 carries is 5.25; 5.25/7.11 ≈ 0.74 gives alpha 0.08 + 0.26×0.74 ≈ 0.27, while the
    // best cell reaches 0.34.
    val intensity = if (average == null || best <= 0) 0f else if (average <= 0) 0f else {
        (average / best).toFloat().coerceIn(0f, 1f)
    }
    // Zero intensity uses a flat surface colour instead of primary at alpha 0.08. A cell with no
    // gain therefore looks different from one with a small gain.
    val shade = if (intensity <= 0f) {
        colors.surfaceContainerLow
    } else {
        colors.primary.copy(alpha = 0.08f + 0.26f * intensity)
    }

    Column(
        modifier = Modifier
            .weight(weight)
            .padding(horizontal = 3.dp)
            .fillMaxHeight()
            .heightIn(min = 104.dp)
            .background(shade, shape)
            .border(1.dp, colors.outlineVariant, shape)
            .padding(horizontal = 4.dp, vertical = 8.dp)
            .semantics(mergeDescendants = true) { contentDescription = spoken(split) },
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Cells without carries show label, dash and "no carries" and stop before the average.
        // Their shade was already computed from averageYards.
        if (!split.hasCarries) {
            // An empty hole shows a dash rather than 0.0.
            Text(
                text = split.label,
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.Bold,
                color = colors.onSurface,
                textAlign = TextAlign.Center,
            )
            Spacer(Modifier.height(4.dp))
            Text("—", style = MaterialTheme.typography.titleLarge, color = colors.onSurfaceVariant)
            Text(
                text = "no carries",
                style = MaterialTheme.typography.labelSmall,
                color = colors.onSurfaceVariant,
                textAlign = TextAlign.Center,
            )
            return
        }

        Text(
            text = split.label,
            style = MaterialTheme.typography.titleMedium,
            fontWeight = FontWeight.Bold,
            color = colors.onSurface,
            textAlign = TextAlign.Center,
        )

        Spacer(Modifier.height(4.dp))

        Text(
            text = (average ?: 0.0).oneDecimal(),
            style = MaterialTheme.typography.headlineSmall,
            fontWeight = FontWeight.Bold,
            // Within 0.05 of the best counts as the best.
            color = if (average != null && best > 0 && average >= best - 0.05) {
                colors.primary
            } else {
                colors.onSurface
            },
        )
        Text(
            text = "avg",
            style = MaterialTheme.typography.labelSmall,
            color = colors.onSurfaceVariant,
        )

        Spacer(Modifier.height(4.dp))

        Text(
            text = "${split.attempts} car",
            style = MaterialTheme.typography.labelMedium,
            fontWeight = FontWeight.SemiBold,
            color = colors.onSurface,
        )

        // Tier chips appear only where showTier is set (the sides view) and only when the split
        // has a tier.
        if (showTier) {
            split.tier?.let {
                Spacer(Modifier.height(6.dp))
                SampleTierChip(it)
            }
        }
    }
}

/**
 * The cell read as a sentence for screen readers.
 */
private fun spoken(split: HoleSplit): String {
    // A cell without carries is read as just its label and "no carries", matching the dash shown
    // on screen.
    if (!split.hasCarries) return "${split.label}, no carries"
    // Parts are read in a fixed order: label, average, carries, yards, success, negative, tier.
    // Null rates, average or tier are left out rather than read as zero.
    val parts = buildList {
        add(split.label)
        split.averageYards?.let { add("${it.oneDecimal()} yards a carry") }
        // Singular only for exactly 1, so 0 reads "0 carries" and 1 yard reads "1 yard".
        add("${split.attempts} ${if (split.attempts == 1) "carry" else "carries"}")
        add("${split.yards} ${if (split.yards == 1) "yard" else "yards"}")
        split.successRate?.let { add("${it.percent()} success") }
        split.negativeRate?.let { add("${it.percent()} negative") }
        split.tier?.let { add("${it.label} sample") }
    }
    // For instance, nine carries for 64 yards at the preview's fixed rates reads the label, then
    // "7.1 yards a carry, 9 carries, 64 yards, 50% success, 10% negative", then the tier.
    return parts.joinToString(", ")
}

/**
 * Locale.US keeps a dot as the decimal mark on every device, so 64/9 prints "7.1".
 */
private fun Double.oneDecimal(): String = String.format(Locale.US, "%.1f", this)

/**
 * Scales to a percentage and rounds: 0.5 gives "50%", 0.125 gives 12.5, which roundToInt makes
 * "13%".
 */
private fun Double.percent(): String = "${(this * 100).roundToInt()}%"

// -- Previews -----------------------------------------------------------------

private val PreviewCarries: Map<RunGap, Pair<Int, Int>> = mapOf(
    // gap to (attempts, yards)
    RunGap.LEFT_D to (2 to 6),
    RunGap.LEFT_C to (4 to 21),
    RunGap.LEFT_B to (0 to 0),
    RunGap.LEFT_A to (3 to 7),
    RunGap.RIGHT_A to (5 to 18),
    RunGap.RIGHT_B to (9 to 64),
    RunGap.RIGHT_C to (2 to 3),
    RunGap.RIGHT_D to (0 to 0),
)

/**
 * Zero attempts builds a split with only key, label and gap, so no average is divided out of zero
 * carries. Otherwise the rates are fixed at 0.5 and 0.1 and the tier comes from the default
 * policy's count.
 */
private fun previewSplit(key: String, label: String, gap: RunGap?, attempts: Int, yards: Int): HoleSplit =
    if (attempts == 0) {
        HoleSplit(key = key, label = label, gap = gap)
    } else {
        HoleSplit(
            key = key,
            label = label,
            gap = gap,
            attempts = attempts,
            yards = yards,
            averageYards = yards.toDouble() / attempts,
            successRate = 0.5,
            negativeRate = 0.1,
            tier = AnalyticsPolicy.default.tierFor(attempts),
        )
    }

/**
 * Each RunLocation sums the attempts and yards of every gap whose side matches it. The gap is null
 * because a side spans several gaps.
 */
private fun previewSides(byGap: Map<RunGap, Pair<Int, Int>>): List<HoleSplit> =
    RunLocation.entries.map { location ->
        val carries = byGap.filterKeys { it.side == location }.values
        // Uses the location's name as key and its label as display text.
        previewSplit(
            location.name,
            location.label,
            null,
            carries.sumOf { it.first },
            carries.sumOf { it.second },
        )
    }

/**
 * Totals come to 25 carries for 119 yards, so averageYards 4.8 is 119/25 ≈ 4.76 rounded. The best
 * hole is RIGHT_B at 64/9 ≈ 7.11.
 */
private val PreviewOffense = HoleBreakdown(
    holes = RunGap.inFieldOrder.map { gap ->
        val (attempts, yards) = PreviewCarries.getValue(gap)
        // getValue throws if RunGap.inFieldOrder lists a gap missing from PreviewCarries, so the
        // map must cover every gap in that order.
        previewSplit(gap.name, gap.holeLabel(HoleNumbering.Default), gap, attempts, yards)
    },
    sides = previewSides(PreviewCarries),
    attempts = PreviewCarries.values.sumOf { it.first },
    yards = PreviewCarries.values.sumOf { it.second },
    averageYards = 4.8,
)

/** Defense has only which side the run went to. */
private val PreviewDefense = HoleBreakdown(
    sides = listOf(
        previewSplit("LEFT", "Left", null, 7, 21),
        previewSplit("MIDDLE", "Middle", null, 4, 9),
        previewSplit("RIGHT", "Right", null, 10, 58),
    ),
    attempts = 21,
    yards = 88,
    averageYards = 4.2,
)

@Composable
private fun RunPlacementOffenseTabletPreview() {
    // No width limit, so on a wide enough surface the holes front needs no scrolling.
    AppTheme { RunPlacementSection(PreviewOffense, SideOfBall.OFFENSE) }
}

@Composable
private fun RunPlacementOffenseNarrowPreview() {
    AppTheme {
        // At 392dp the usable width is 360dp, below the 900dp minimum, so the holes diagram
        // scrolls and its caption gains the swipe hint.
        Box(Modifier.width(392.dp)) {
            RunPlacementSection(PreviewOffense, SideOfBall.OFFENSE)
        }
    }
}

@Composable
private fun RunPlacementDefensePreview() {
    // The defense data totals 7+4+10 = 21 carries for 21+9+58 = 88 yards, and 88/21 ≈ 4.19 is
    // given as 4.2.
    AppTheme { RunPlacementSection(PreviewDefense, SideOfBall.DEFENSE) }
}

@Composable
private fun RunPlacementEmptyPreview() {
    AppTheme {
        // Uses a default-constructed breakdown; when its attempts are zero, only the heading, note
        // and empty-state message appear.
        RunPlacementSection(HoleBreakdown(), SideOfBall.OFFENSE)
    }
}
