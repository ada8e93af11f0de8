/*
 * Shared building blocks for the analytics screens: a section heading, a figure tile, a
 * proportional call-type bar and a sideways row of insight cards. Each one takes its colours and
 * type from MaterialTheme. Each also sets semantics, so a screen reader meets a heading, or a tile
 * or card read as one merged node. The pieces share no state, and callers pass in every figure.
 */
package com.renmebex.app.ui.gameday.analytics

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.renmebex.app.domain.stats.CallShare
import com.renmebex.app.domain.stats.InsightCard
import com.renmebex.app.ui.gameday.SampleTierChip

/** A section heading on the analytics and home screens. */
@Composable
fun AnalyticsSectionHeader(text: String, modifier: Modifier = Modifier) {
    // heading() lets screen readers jump from section to section.
    Text(
        text = text,
        modifier = modifier.semantics { heading() },
        style = MaterialTheme.typography.titleLarge,
        fontWeight = FontWeight.SemiBold,
    )
}

/** One figure: its label, the value, and an optional caption; [accent] marks the headline one. */
@Composable
fun MetricTile(
    label: String,
    value: String,
    modifier: Modifier = Modifier,
    caption: String? = null,
    accent: Boolean = false,
) {
    val colors = MaterialTheme.colorScheme
    val shape = RoundedCornerShape(12.dp)
    // The accent swaps the background, border and value colours to the primary set. widthIn keeps
    // a tile at least 150 dp wide even for a short value.
    Column(
        modifier = modifier
            .widthIn(min = 150.dp)
            .background(if (accent) colors.primaryContainer else colors.surfaceContainer, shape)
            .border(1.dp, if (accent) colors.primary else colors.outlineVariant, shape)
            .padding(16.dp)
            .semantics(mergeDescendants = true) {
                // Merging descendants and setting one description makes the tile read as a single
                // phrase. For example, label Yards, value 42 and caption per game read as "Yards:
                // 42, per game". With no caption, nothing is appended.
                contentDescription = "$label: $value" + (caption?.let { ", $it" } ?: "")
            },
    ) {
        Text(label, style = MaterialTheme.typography.labelLarge, color = colors.onSurfaceVariant)
        Spacer(Modifier.height(4.dp))
        Text(
            value,
            style = MaterialTheme.typography.headlineMedium,
            fontWeight = FontWeight.Bold,
            color = if (accent) colors.onPrimaryContainer else colors.onSurface,
        )
        caption?.let { Text(it, style = MaterialTheme.typography.labelMedium, color = colors.onSurfaceVariant) }
    }
}

/** How the calls split by type, as one bar cut in proportion with a legend under it. */
@Composable
fun CallTypeBarReadout(
    shares: List<CallShare>,
    modifier: Modifier = Modifier,
    title: String = "Call types",
) {
    val colors = MaterialTheme.colorScheme
    // The four tints cycle by index, so a fifth share reuses the first colour.
    val tints = listOf(colors.primary, colors.tertiary, colors.secondary, colors.outline)
    // Shares with zero calls are left out, so they take no bar width and no legend entry.
    val called = shares.filter { it.calls > 0 }
    Column(modifier = modifier) {
        Text(title, style = MaterialTheme.typography.labelMedium, color = colors.onSurfaceVariant)
        // With no calls at all, only the title and a placeholder show, and return@Column skips the
        // bar and the legend.
        if (called.isEmpty()) {
            Text("No calls yet", style = MaterialTheme.typography.labelLarge, color = colors.onSurfaceVariant)
            return@Column
        }
        // Each segment's weight is its call count, so the 200 dp bar splits in proportion. For
        // example, counts of 6 and 2 give segments of 150 dp and 50 dp.
        Row(Modifier.width(200.dp).height(8.dp).clip(RoundedCornerShape(4.dp))) {
            called.forEachIndexed { index, share ->
                Box(Modifier.weight(share.calls.toFloat()).fillMaxHeight().background(tints[index % tints.size]))
            }
        }
        // The legend shows each share's percent as CallShare supplies it, joined by middle dots,
        // for example "Run 75% · Pass 25%".
        Text(
            called.joinToString(" · ") { "${it.label} ${it.percent}%" },
            style = MaterialTheme.typography.labelLarge,
            color = colors.onSurface,
        )
    }
}

/** The dashboard's insights, one card each, in a row that scrolls sideways. */
@Composable
fun ObservationsRow(insights: List<InsightCard>, modifier: Modifier = Modifier) {
    val colors = MaterialTheme.colorScheme
    val shape = RoundedCornerShape(16.dp)
    Column(modifier) {
        AnalyticsSectionHeader("Observations")
        // horizontalScroll lets any number of 260 dp cards fit. This is a plain Row, not a lazy
        // list, so every card is composed.
        Row(
            Modifier.horizontalScroll(rememberScrollState()).padding(top = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            insights.forEach { insight ->
                Column(
                    Modifier
                        .width(260.dp)
                        .background(colors.surfaceContainer, shape)
                        .border(1.dp, colors.outlineVariant, shape)
                        .padding(16.dp)
                        .semantics(mergeDescendants = true) {},
                ) {
                    Text(insight.title, style = MaterialTheme.typography.labelLarge, color = colors.onSurfaceVariant)
                    Text(insight.subject, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.SemiBold)
                    Text(insight.metric, style = MaterialTheme.typography.headlineSmall, fontWeight = FontWeight.Bold, color = colors.primary)
                    Text(insight.detail, style = MaterialTheme.typography.bodyMedium, color = colors.onSurfaceVariant)
                    // The sample tier chip appears only when the insight has a tier.
                    insight.tier?.let {
                        Spacer(Modifier.height(6.dp))
                        SampleTierChip(it)
                    }
                }
            }
        }
    }
}
