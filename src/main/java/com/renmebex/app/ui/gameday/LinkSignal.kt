/*
 * Draws a three-bar link-strength mark from a nullable LinkQuality in two forms: a row of bars
 * with a text reading, and a fixed-size glyph of bars only. Both turn quality into a lit-bar count
 * from 0 to 3 and one theme color, light each bar whose index is below that count, and fill the
 * rest with a neutral surface color. Screen readers get a description built from the quality's
 * label, with null read as no link or lost.
 */
package com.renmebex.app.ui.gameday

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.renmebex.app.link.LinkQuality

/**
 * Link indicator for a teammate. Three discrete bars followed by a text
 * reading; the level is spoken as text (the quality label) rather than
 * announced as a bar count.
 */
@Composable
fun LinkSignalBars(
    quality: LinkQuality?,
    modifier: Modifier = Modifier,
    label: String? = null,
) {
    // null = no link: all bars off + "No link".
    val level = when (quality) {
        // With bars lit where index < level, STRONG lights all three bars and WEAK lights only the
        // shortest.
        LinkQuality.STRONG -> 3
        LinkQuality.FAIR -> 2
        LinkQuality.WEAK -> 1
        null -> 0
    }
    val scheme = MaterialTheme.colorScheme
    // Every lit bar shares this color, so a weaker link shows both fewer bars and a different
    // color.
    val litColor = when (quality) {
        LinkQuality.STRONG -> scheme.secondary
        LinkQuality.FAIR -> scheme.tertiary
        LinkQuality.WEAK -> scheme.error
        null -> scheme.outline
    }
    // Speak the full reading: label + level text, not a bar fraction.
    val spoken = quality?.label ?: "No link"
    Row(
        modifier = modifier.semantics {
            // Null parts are dropped before joining, so with no label and no link this reads
            // "connection No link".
            contentDescription = listOfNotNull(label, "connection", spoken)
                .joinToString(" ")
        },
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Bottom alignment lines the bars up on a common baseline, so their growing heights form a
        // rising staircase.
        Row(
            horizontalArrangement = Arrangement.spacedBy(2.dp),
            verticalAlignment = Alignment.Bottom,
        ) {
            // Heights are 6 + i * 5 dp, which gives 6, 11 and 16 dp for i = 0, 1 and 2.
            for (i in 0 until 3) {
                Box(
                    modifier = Modifier
                        .width(5.dp)
                        .height((6 + i * 5).dp)
                        .background(
                            color = if (i < level) litColor else scheme.surfaceContainerHigh,
                            shape = RoundedCornerShape(1.dp),
                        ),
                )
            }
        }
        // The visible text repeats the spoken reading, joining the label with a middle dot, and
        // uses a dimmer color when there is no link.
        Text(
            text = if (label != null) "$label · $spoken" else spoken,
            color = if (quality != null) scheme.onSurface else scheme.onSurfaceVariant,
            style = MaterialTheme.typography.labelMedium,
        )
    }
}

/**
 * Compact signal mark: three bars, the level encoded purely by how many are
 * lit. Quality is spoken through semantics, not drawn.
 */
@Composable
fun LinkSignalGlyph(
    quality: LinkQuality?,
    modifier: Modifier = Modifier,
) {
    // This is the same mapping as in LinkSignalBars, so a change to one must be made to both.
    val level = when (quality) {
        LinkQuality.STRONG -> 3
        LinkQuality.FAIR -> 2
        LinkQuality.WEAK -> 1
        null -> 0
    }
    val scheme = MaterialTheme.colorScheme
    val litColor = when (quality) {
        LinkQuality.STRONG -> scheme.secondary
        LinkQuality.FAIR -> scheme.tertiary
        LinkQuality.WEAK -> scheme.error
        null -> scheme.outline
    }
    // A 16 dp height fits the tallest bar, and 21 dp of width holds the three 5 dp bars and two 2
    // dp gaps (19 dp).
    Row(
        modifier = modifier
            .size(21.dp, 16.dp)
            .semantics {
                // Here null is spoken as "Connection lost", while LinkSignalBars says "No link".
                contentDescription = "Connection " + (quality?.label ?: "lost")
            },
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalAlignment = Alignment.Bottom,
    ) {
        for (i in 0 until 3) {
            Box(
                modifier = Modifier
                    .width(5.dp)
                    .height((6 + i * 5).dp)
                    .background(
                        color = if (i < level) litColor else scheme.surfaceContainerHigh,
                        shape = RoundedCornerShape(1.dp),
                    ),
            )
        }
    }
}
