/*
 * Lays out a scrollable offense analytics page from data the caller has already computed. The
 * screen picks which sections to show, and a private grid turns the game totals into metric tiles.
 * Data flows one way: the caller passes an OffenseDashboard and a HoleBreakdown, the screen reads
 * insights and hasPlays, and TotalsGrid formats OffenseTotals into strings. Only the scroll
 * position is remembered, so each recomposition renders straight from the values passed in.
 */
package com.renmebex.app.ui.gameday.analytics

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.renmebex.app.domain.model.HoleNumbering
import com.renmebex.app.domain.model.SideOfBall
import com.renmebex.app.domain.stats.HoleBreakdown
import com.renmebex.app.domain.stats.OffenseDashboard
import com.renmebex.app.domain.stats.OffenseTotals
import com.renmebex.app.ui.theme.AppDimens

import java.util.Locale

import kotlin.math.roundToInt

/**
 * Offense analytics screen — renders one [OffenseDashboard]: an optional slot block,
 * observations, then run placement and the game totals, or an empty-state message
 * when no offensive plays exist yet.
 */
@Composable
fun OffenseAnalyticsScreen(
    dashboard: OffenseDashboard,
    holes: HoleBreakdown,
    modifier: Modifier = Modifier,
    numbering: HoleNumbering? = null,
    /** Optional slot rendered as a "Yours" block above everything else. */
    slotContent: (@Composable () -> Unit)? = null,
) {
    // Scrolling is applied before padding, so the padding sits inside the scrolled content and
    // moves with it.
    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState())
            .padding(horizontal = AppDimens.screenPadding, vertical = AppDimens.screenPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        if (slotContent != null) {
            AnalyticsSectionHeader("Yours")
            slotContent()
            Spacer(Modifier.height(AppDimens.sectionSpacing))
        }
        // Observations are checked separately from hasPlays, so any insights still appear above
        // the empty-state text when there are zero plays.
        if (dashboard.insights.isNotEmpty()) {
            ObservationsRow(insights = dashboard.insights)
            Spacer(Modifier.height(AppDimens.sectionSpacing))
        }

        // Run placement and totals are shown only once plays exist. The slot and observations
        // blocks above render in either case.
        if (!dashboard.hasPlays) {
            // First-run: no offensive plays recorded yet.
            Text(
                text = "No offensive plays recorded yet. Totals and observations " +
                    "appear here as plays are entered.",
                style = MaterialTheme.typography.bodyLarge,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        } else {
            // The side is fixed to offense here, and numbering is forwarded as given, including
            // null.
            RunPlacementSection(breakdown = holes, side = SideOfBall.OFFENSE, numbering = numbering)
            Spacer(Modifier.height(AppDimens.sectionSpacing))
            AnalyticsSectionHeader("This game")
            TotalsGrid(dashboard.totals)
        }
    }
}

@Composable
private fun TotalsGrid(totals: OffenseTotals, modifier: Modifier = Modifier) {
    // A null rate shows a dash. Otherwise the fraction is scaled to a percent and rounded to the
    // nearest whole number: 0.456 becomes 45.6, then "46%".
    val successText = totals.successRate?.let { "${(100.0 * it).roundToInt()}%" } ?: "—"
    FlowRow(
        modifier = modifier.fillMaxWidth().padding(top = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        MetricTile("Plays", totals.plays.toString())
        MetricTile("Total yards", totals.yards.toString())
        MetricTile("Yards / play", totals.yardsPerPlay.oneDecimal(), accent = true)
        // Caption and accent both depend on successRate. A null rate gets the down-and-distance
        // hint and no accent; otherwise the caption reports the judged-play count.
        MetricTile(
            "Success rate", successText,
            caption = if (totals.successRate == null) "needs down & distance" else "${totals.judgedPlays} plays judged",
            accent = totals.successRate != null,
        )
        MetricTile("First downs", totals.firstDowns.toString())
        MetricTile("Turnovers", totals.turnovers.toString())
        MetricTile("Run", totals.runPlays.toString(), caption = "${totals.runYards} yds")
        MetricTile("Pass", totals.passPlays.toString(), caption = "${totals.passYards} yds")
        MetricTile("Explosive", totals.explosivePlays.toString())
        MetricTile("Negative", totals.negativePlays.toString())
        MetricTile("Penalties", totals.penalties.toString(), caption = "${totals.penaltyYards} yds")
    }
}

/**
 * Locale.US keeps the decimal separator a period on every device locale; 5.0 / 3 renders as "1.7".
 */
private fun Double.oneDecimal(): String = String.format(Locale.US, "%.1f", this)
