/*
 * Draws a small rounded badge for a SampleTier, taking its fill, border and text colors from the
 * current Material color scheme and setting the text weight by tier. The when expressions must
 * cover every tier to compile, so a new tier needs an entry in each.
 */
package com.renmebex.app.ui.gameday

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.renmebex.app.domain.stats.SampleTier

/**
 * The [SampleTier] confidence badge. Drawn as an outlined box whose fill, border and text
 * weight differ per tier.
 */
@Composable
fun SampleTierChip(tier: SampleTier, modifier: Modifier = Modifier) {
    val scheme = MaterialTheme.colorScheme
    val shape = RoundedCornerShape(6.dp)
    // The Triple unpacks as fill, border, text color; Established alone uses the primary colors.
    val (container, border, content) = when (tier) {
        SampleTier.ESTABLISHED -> Triple(scheme.primaryContainer, scheme.primary, scheme.onPrimaryContainer)
        SampleTier.EMERGING -> Triple(scheme.surfaceContainerHigh, scheme.outline, scheme.onSurface)
        SampleTier.TRENDING -> Triple(scheme.surfaceContainerHigh, scheme.outlineVariant, scheme.onSurfaceVariant)
    }
    // The Established box reads heavier (1.5dp rule) than the other tiers (1dp rule).
    val borderWidth = if (tier == SampleTier.ESTABLISHED) 1.5.dp else 1.dp
    // Weight steps down from Established to Trending.
    val textWeight = when (tier) {
        SampleTier.ESTABLISHED -> FontWeight.Bold
        SampleTier.EMERGING -> FontWeight.Medium
        SampleTier.TRENDING -> FontWeight.Normal
    }
    // The caller's modifier comes first, and background and border precede padding, so they span
    // the padded box while the 8dp/3dp inset only moves the text.
    Box(
        modifier = modifier
            .background(container, shape)
            .border(borderWidth, border, shape)
            .padding(horizontal = 8.dp, vertical = 3.dp),
    ) {
        Text(
            text = tier.label,
            color = content,
            fontWeight = textWeight,
            style = MaterialTheme.typography.labelSmall,
        )
    }
}
