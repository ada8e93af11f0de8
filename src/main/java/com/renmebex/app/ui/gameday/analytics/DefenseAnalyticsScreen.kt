/*
 * Renders the defense analytics page as one scrolling column built from a DefenseDashboard and a
 * HoleBreakdown. Optional caller content comes first, then any insights. Only when plays exist
 * does it go on to run placement for the defensive side, the totals grid and one tile per pass
 * direction. TotalsGrid lays out the totals, and oneDecimal formats every fractional figure with a
 * US locale, so the separator is a period whatever the device locale.
 */
package com.renmebex.app.ui.gameday.analytics

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.renmebex.app.domain.model.SideOfBall
import com.renmebex.app.domain.stats.DefenseDashboard
import com.renmebex.app.domain.stats.DefenseTotals
import com.renmebex.app.domain.stats.HoleBreakdown
import com.renmebex.app.ui.theme.AppDimens

import java.util.Locale
import kotlin.math.roundToInt

/**
 * The defense view: the opponent's plays, from the opponent's side of the ball -- where they run,
 * what they have gained, and where they throw the ball.
 *
 * A side of the field that saw no throws shows as no data.
 */
@Composable
fun DefenseAnalyticsScreen(
    dashboard: DefenseDashboard,
    holes: HoleBreakdown,
    modifier: Modifier = Modifier,
    slotContent: (@Composable () -> Unit)? = null,
) {
    // The vertical scroll sits before the padding, so the padding scrolls with the content rather
    // than staying fixed at the edges.
    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState())
            .padding(horizontal = AppDimens.screenPadding, vertical = AppDimens.screenPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // With no slot content, the "Yours" header and its spacer are skipped along with it.
        if (slotContent != null) {
            AnalyticsSectionHeader("Yours")
            slotContent()
            Spacer(Modifier.height(AppDimens.sectionSpacing))
        }

        // Insights show even when no plays are recorded, because this check comes before the
        // hasPlays return.
        if (dashboard.insights.isNotEmpty()) {
            ObservationsRow(dashboard.insights)
            Spacer(Modifier.height(AppDimens.sectionSpacing))
        }

        // With no plays, the empty-state text replaces every section below, including the closing
        // success-rate note.
        if (!dashboard.hasPlays) {
            Text(
                text = "No defensive snaps recorded yet. Totals appear here as the opponent's plays " +
                    "are entered.",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyLarge,
            )
            // Returns from the Column's content lambda only, so the column keeps what it has
            // already emitted.
            return@Column
        }

        // Run holes seen from the defensive side.
        RunPlacementSection(holes, SideOfBall.DEFENSE)

        Spacer(Modifier.height(AppDimens.sectionSpacing))
        AnalyticsSectionHeader("What they have done")
        TotalsGrid(dashboard.totals)

        // Where they throw. Only a gained average and completions here: success rate needs the
        // opponent's down and distance, which is not recorded.
        Spacer(Modifier.height(AppDimens.sectionSpacing))
        AnalyticsSectionHeader("Where they pass")
        Text(
            text = "Which third of the field they throw to. Left, middle or right — the same thing " +
                "a sideline can honestly call about their running game.",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.labelMedium,
        )
        // FlowRow wraps direction tiles onto new rows when the width runs out, with a 12dp gap
        // both ways.
        FlowRow(
            modifier = Modifier.fillMaxWidth().padding(top = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Each split becomes one tile. A null average shows as a dash, and 6.666 shows as
            // "6.7". The caption appears only when completionRate is non-null: 3 of 8 gives 0.375,
            // which rounds to "3/8 · 38%". A null rate shows "no throws".
            dashboard.passDirections.forEach { split ->
                MetricTile(
                    label = split.label,
                    value = split.averageYards?.let(::oneDecimal) ?: "—",
                    caption = split.completionRate?.let {
                        "${split.completions}/${split.attempts} · ${(it * 100).roundToInt()}%"
                    } ?: "no throws",
                    accent = false,
                )
            }
        }

        // The note is reached only when plays exist, so it never sits under the empty-state
        // message.
        Spacer(Modifier.height(AppDimens.sectionSpacing))
        Text(
            text = "Success rate is absent because the opponent's down and distance is not " +
                "recorded. It appears here if that ever becomes part of data entry.",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.labelSmall,
        )
    }
}

/**
 * Shows the opponent's totals as tiles in a fixed order. Only the yards-per-play tile can be
 * empty.
 */
@Composable
private fun TotalsGrid(totals: DefenseTotals, modifier: Modifier = Modifier) {
    FlowRow(
        modifier = modifier.fillMaxWidth().padding(top = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        MetricTile("Snaps", totals.snaps.toString())
        MetricTile("Yards allowed", totals.yardsAllowed.toString())
        // A null yardsPerPlay shows a dash and turns the accent off, so the highlight appears only
        // when there is an average to show.
        MetricTile(
            label = "Yards / play",
            value = totals.yardsPerPlay?.let(::oneDecimal) ?: "—",
            accent = totals.yardsPerPlay != null,
        )
        // Run and pass tiles show play counts as the value, with the matching yardage in the
        // caption.
        MetricTile("Their run", totals.runPlays.toString(), caption = "${totals.runYards} yds")
        MetricTile("Their pass", totals.passPlays.toString(), caption = "${totals.passYards} yds")
        // The caption only describes the tile. The count itself comes from DefenseTotals.stops as
        // given.
        MetricTile("Stops", totals.stops.toString(), caption = "no gain or less")
        MetricTile("Takeaways", totals.takeaways.toString())
        MetricTile("Explosive allowed", totals.explosiveAllowed.toString())
        MetricTile("TDs allowed", totals.touchdownsAllowed.toString())
        // The penalty tile counts penalties against this team, not the opponent, with their total
        // yards in the caption.
        MetricTile("Our penalties", totals.penaltiesOnUs.toString(), caption = "${totals.penaltyYardsOnUs} yds")
    }
}

/** One decimal, US period. */
private fun oneDecimal(value: Double): String = "%.1f".format(Locale.US, value)
