/*
 * Draws a small glyph for each Game Day destination on a Canvas, with every coordinate a fraction
 * of the canvas size so the mark scales to any size. DestinationMark picks a private DrawScope
 * helper by destination: home and white board share the inset outline, the playbooks get mirrored
 * double chevrons, and the analytics get three filled bars in rising or falling order.
 */
package com.renmebex.app.ui.gameday

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

/** Stroke glyph for a Game Day destination. */
@Composable
fun DestinationMark(destination: GameDayDestination, color: Color, modifier: Modifier = Modifier) {
    Canvas(modifier) {
        // Width is 9% of the shorter side, so a 48px canvas gets a stroke of about 4.3px; the bars
        // ignore it because they are filled.
        val stroke = Stroke(width = size.minDimension * 0.09f, cap = StrokeCap.Round)
        when (destination) {
            GameDayDestination.HOME -> drawHomeMark(color, stroke)
            GameDayDestination.OFFENSE_PLAYBOOK -> drawChevrons(color, stroke, right = true)
            GameDayDestination.DEFENSE_PLAYBOOK -> drawChevrons(color, stroke, right = false)
            GameDayDestination.OFFENSIVE_ANALYTICS -> drawBars(color, ascending = true)
            GameDayDestination.DEFENSE_ANALYTICS -> drawBars(color, ascending = false)
            // The white board is drawn as a plain board, like home's outline.
            GameDayDestination.WHITE_BOARD -> drawHomeMark(color, stroke)
        }
    }
}

/** Outlined rectangle inset from the edges. */
private fun DrawScope.drawHomeMark(color: Color, stroke: Stroke) {
    val inset = size.minDimension * 0.22f
    drawRect(
        color = color,
        topLeft = Offset(inset, inset),
        size = Size(size.width - 2 * inset, size.height - 2 * inset),
        style = stroke,
    )
}

/** Double chevrons; pointing right for offense, left for defense. */
private fun DrawScope.drawChevrons(color: Color, stroke: Stroke, right: Boolean) {
    val midY = size.height / 2f
    val arm = size.height * 0.24f
    val near = size.width * 0.32f
    val far = size.width * 0.62f
    // Two chevrons are drawn, the second moved 22% of the width further along the pointing
    // direction.
    listOf(0f, size.width * 0.22f).forEach { offset ->
        val outer = if (right) near + offset else size.width - near - offset
        val tip = if (right) far + offset else size.width - far - offset
        drawPath(
            path = Path().apply {
                moveTo(outer, midY - arm)
                lineTo(tip, midY)
                lineTo(outer, midY + arm)
            },
            color = color,
            style = stroke,
        )
    }
}

/** Three progressive bars; ascending for offense, descending for defense. */
private fun DrawScope.drawBars(color: Color, ascending: Boolean) {
    val barWidth = size.width * 0.16f
    val gap = size.width * 0.1f
    // The group is 68% of the width (3×16 + 2×10), so it starts at 16% to sit centred.
    val totalWidth = 3 * barWidth + 2 * gap
    val startX = (size.width - totalWidth) / 2f
    // The tallest bar (56%) reaches up to 22% of the height, level with the home mark's inset.
    val baseline = size.height * 0.78f
    val heights = listOf(0.24f, 0.40f, 0.56f)
    val ordered = if (ascending) heights else heights.reversed()
    ordered.forEachIndexed { index, fraction ->
        val height = size.height * fraction
        drawRect(
            color = color,
            topLeft = Offset(startX + index * (barWidth + gap), baseline - height),
            size = Size(barWidth, height),
        )
    }
}
