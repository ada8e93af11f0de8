/*
 * Draws a scrollable game-day stats rail from a QuickStats snapshot and a SyncStatus.
 * QuickStatsPanel stacks these pieces in order: an optional heading, a sync chip, an empty-state
 * hint, the "Total Plays" section, and the offense and defense sections. Each section is framed by
 * StatSection, and each figure is drawn by StatRow. SideRows turns a SideBreakdown into run and
 * pass rows, and SyncStatusChip shows a coloured dot with a label. The panel keeps only its scroll
 * position as state; every figure comes straight from the parameters on each recomposition.
 */
package com.renmebex.app.ui.gameday

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.renmebex.app.data.SyncStatus
import com.renmebex.app.domain.stats.QuickStats
import com.renmebex.app.domain.stats.SideBreakdown
import com.renmebex.app.ui.theme.AppDimens

/** Shared width of the docked totals rail. */
val QuickStatsPanelWidth: Dp = AppDimens.quickStatsPanelWidth

/**
 * Live box-score rail: totals plus the offense/defense breakdown, all taken from [stats].
 */
@Composable
fun QuickStatsPanel(
    stats: QuickStats,
    syncStatus: SyncStatus,
    modifier: Modifier = Modifier,
    /** Whether to show the "Quick Stats" heading. */
    showTitle: Boolean = true,
    /**
     * When provided, this content replaces the "Total Plays" rows
     * (Offensive / Defensive / Penalties). Pass `null` (the default) to render
     * the stock totals.
     */
    slotContent: (@Composable () -> Unit)? = null,
) {
    // The caller's modifier is applied before the scroll modifier, so size constraints from the
    // caller bound the scroll viewport. Padding comes after verticalScroll, so it sits inside the
    // scrolled content and moves with it.
    Column(
        modifier =
            modifier
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp, vertical = 16.dp),
    ) {
        if (showTitle) {
            Text(
                text = "Quick Stats",
                style = MaterialTheme.typography.titleLarge,
                fontWeight = FontWeight.SemiBold,
            )
            Spacer(Modifier.height(8.dp))
        }

        // SyncStatusChip also emits nothing for LOCAL_ONLY, but checking here as well skips the
        // 16dp spacer, so no empty gap is left.
        if (syncStatus != SyncStatus.LOCAL_ONLY) {
            SyncStatusChip(syncStatus)
            Spacer(Modifier.height(16.dp))
        }

        // The hint is shown in addition to the sections, not instead of them, so the totals,
        // offense and defense sections still render below it.
        if (!stats.hasPlays) {
            Text(
                text = "No plays recorded yet. Totals appear here as plays are entered.",
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
            Spacer(Modifier.height(16.dp))
        }

        // A slot replaces only the three rows; the "Total Plays" heading and divider stay, and the
        // offense and defense sections are unaffected.
        if (slotContent == null) {
            // Stock totals.
            StatSection("Total Plays") {
                StatRow(
                    "Offensive plays",
                    stats.totals.offensivePlays,
                    stats.totals.offensiveYards,
                )
                StatRow(
                    "Defensive plays",
                    stats.totals.defensivePlays,
                    stats.totals.yardsAllowed,
                )
                // The note becomes a second line under the label and is also appended to the row's
                // spoken description.
                StatRow(
                    "Penalties",
                    stats.totals.penalties,
                    stats.totals.penaltyYards,
                    note = "yards marched off",
                )
            }
        } else {
            // The slot replaces the stock totals.
            StatSection("Total Plays") { slotContent() }
        }

        StatSection("Offense", subtitle = "Our team") {
            SideRows(stats.offense, "Run plays", "Pass plays")
        }
        StatSection("Defense", subtitle = "Opponent · yards allowed") {
            SideRows(stats.defense, "Opponent run plays", "Opponent pass plays")
        }
    }
}

/**
 * The ColumnScope receiver limits this to Column content such as a StatSection body. It emits five
 * rows: an emphasised run total, indented Left/Middle/Right run splits, then an emphasised pass
 * total with no direction split. Each row shows the breakdown's own values, so nothing here checks
 * that the splits add up to the run total.
 */
@Composable
private fun ColumnScope.SideRows(
    breakdown: SideBreakdown,
    runLabel: String,
    passLabel: String,
) {
    StatRow(runLabel, breakdown.runPlays, breakdown.runYards, emphasised = true)
    StatRow("Left", breakdown.runLeft.plays, breakdown.runLeft.yards, indent = 16.dp)
    StatRow("Middle", breakdown.runMiddle.plays, breakdown.runMiddle.yards, indent = 16.dp)
    StatRow("Right", breakdown.runRight.plays, breakdown.runRight.yards, indent = 16.dp)
    StatRow(passLabel, breakdown.passPlays, breakdown.passYards, emphasised = true)
}

/**
 * Draws a bold title, an optional subtitle and a divider, then runs content inside the same
 * Column; the 20dp bottom padding separates one section from the next.
 */
@Composable
private fun StatSection(
    title: String,
    subtitle: String? = null,
    content: @Composable ColumnScope.() -> Unit,
) {
    Column(modifier = Modifier.padding(bottom = 20.dp)) {
        Text(
            text = title,
            style = MaterialTheme.typography.titleSmall,
            fontWeight = FontWeight.Bold,
            color = MaterialTheme.colorScheme.onSurface,
        )
        if (subtitle != null) {
            Text(
                text = subtitle,
                style = MaterialTheme.typography.labelSmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
        Spacer(Modifier.height(6.dp))
        HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant)
        Spacer(Modifier.height(8.dp))
        content()
    }
}

/**
 * Draws a label on the left and "plays (yards yds)" on the right. The semantics modifier makes the
 * whole row one accessibility stop.
 */
@Composable
private fun StatRow(
    label: String,
    plays: Int,
    yards: Int,
    emphasised: Boolean = false,
    indent: Dp = 0.dp,
    /** Optional secondary line, e.g. "yards marched off" for the Penalties row. */
    note: String? = null,
) {
    val weight = if (emphasised) FontWeight.SemiBold else FontWeight.Normal
    // Whole row is read by accessibility services as one sentence.
    val spoken =
        buildString {
            // Only "play" is singularised. For example, "Run plays", 3 and 12 give "Run plays: 3
            // plays, 12 yards", while "Penalties", 1 and 5 with a note give "Penalties: 1 play, 5
            // yards, yards marched off".
            append("$label: $plays ${if (plays == 1) "play" else "plays"}, $yards yards")
            if (note != null) append(", $note")
        }
    Row(
        modifier =
            Modifier
                .padding(start = indent, top = 3.dp, bottom = 3.dp)
                .semantics(mergeDescendants = true) {
                    contentDescription = spoken
                },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // SpaceBetween pushes the figure to the far edge; the 12dp end padding keeps a long label
        // from running into it.
        Column(modifier = Modifier.padding(end = 12.dp)) {
            Text(
                text = label,
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontWeight = weight,
            )
            if (note != null) {
                Text(
                    text = note,
                    style = MaterialTheme.typography.labelSmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
        }
        // The visible figure is terser than the spoken one; for example, 7 plays and 42 yards show
        // as "7 (42 yds)".
        Text(
            text = "$plays ($yards yds)",
            style = MaterialTheme.typography.bodyMedium,
            fontWeight = weight,
            color = MaterialTheme.colorScheme.onSurface,
        )
    }
}

/**
 * Shows a small rounded badge with a status dot and text.
 */
@Composable
private fun SyncStatusChip(
    status: SyncStatus,
    modifier: Modifier = Modifier,
) {
    val colors = MaterialTheme.colorScheme
    val (text, dotColor) =
        when (status) {
            // Returning here exits the composable without emitting anything. Because the when is
            // used as an expression with no else branch, these three cases must cover every
            // SyncStatus value.
            SyncStatus.LOCAL_ONLY -> return
            SyncStatus.SYNCING -> "Syncing with staff…" to colors.secondary
            SyncStatus.SYNCED -> "Synced with staff" to colors.primary
        }
    // clearAndSetSemantics drops the dot's and the text's own semantics, so a screen reader
    // announces only "Connection status: …" with the chosen text.
    Row(
        modifier =
            modifier
                .background(colors.surfaceVariant, RoundedCornerShape(8.dp))
                .padding(horizontal = 8.dp, vertical = 5.dp)
                .clearAndSetSemantics { contentDescription = "Connection status: $text" },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The dot uses the theme's secondary colour while syncing and its primary colour once
        // synced.
        Box(
            modifier =
                Modifier
                    .size(8.dp)
                    .background(dotColor, CircleShape),
        )
        Spacer(Modifier.width(8.dp))
        Text(
            text = text,
            style = MaterialTheme.typography.labelMedium,
            color = colors.onSurfaceVariant,
        )
    }
}
