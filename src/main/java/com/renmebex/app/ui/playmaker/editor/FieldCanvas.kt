package com.renmebex.app.ui.playmaker.editor

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.renmebex.app.domain.model.DiagramColor
import com.renmebex.app.domain.model.DiagramPlayer
import com.renmebex.app.domain.model.DiagramPoint
import com.renmebex.app.domain.model.DiagramRoute
import com.renmebex.app.domain.model.PlayDiagram
import com.renmebex.app.domain.model.RouteStyle
import com.renmebex.app.ui.theme.AppDiagram

import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.sin

/**
 * A Float pi keeps the angle math in Float without converting from the Double constant.
 */
private const val PI_F = 3.1415927f

/** Maps a user-picked diagram color to its drawing color. */
fun DiagramColor.toColor(): Color = when (this) {
    DiagramColor.WHITE -> Color(0xFFEAEEF4)
    DiagramColor.BLUE -> Color(0xFF7CC5FF)
    DiagramColor.RED -> Color(0xFFFF8A80)
    DiagramColor.YELLOW -> Color(0xFFFFD54F)
    DiagramColor.GREEN -> Color(0xFF8CE99A)
    DiagramColor.ORANGE -> Color(0xFFFFAE35)
}

/** Builds the diagram colors from the app's [AppDiagram] palette. */
@Composable
fun rememberDiagramTheme(): DiagramTheme = DiagramTheme(
    AppDiagram.field,
    AppDiagram.yardLine,
    AppDiagram.hashMark,
    AppDiagram.fieldNumber,
    AppDiagram.scrimmage,
    AppDiagram.route,
    AppDiagram.lineRing,
    AppDiagram.skillRing,
    AppDiagram.quarterback,
    AppDiagram.defenderRing,
    AppDiagram.marker,
    AppDiagram.label,
    AppDiagram.selection,
)

/**
 * Renders a [PlayDiagram] as a top-down field: the field markings, then the
 * routes (plus an optional in-progress [draftRoute]), then the players.
 * Coordinates are normalized 0..1, so the drawing scales to the canvas size.
 */
@Composable
fun PlayDiagramCanvas(
    diagram: PlayDiagram,
    modifier: Modifier = Modifier,
    theme: DiagramTheme = rememberDiagramTheme(),
    compact: Boolean = false,
    selectedPlayerId: String? = null,
    draftRoute: DiagramRoute? = null,
) {
    val textMeasurer = rememberTextMeasurer()
    Canvas(modifier = modifier) {
        drawField(theme, textMeasurer, compact)
        (diagram.routes + listOfNotNull(draftRoute)).forEach { route ->
            drawRoute(route, theme, compact)
        }
        // Players are drawn last so their markers cover the route starts beneath them.
        diagram.players.forEach { player ->
            drawPlayer(player, theme, textMeasurer, compact, selected = player.id == selectedPlayerId)
        }
    }
}

private fun DrawScope.drawField(theme: DiagramTheme, measurer: TextMeasurer, compact: Boolean) {
    // Field body.
    drawRect(color = theme.field)

    // Compact mode skips the yard lines, hash marks and numbers, but the line of scrimmage is
    // always drawn.
    if (!compact) {
        val spacing = 1f / 12f
        // Yard-line ladder behind everything.
        var fraction = spacing
        // Draws the lines at 1/12 through 11/12. The edges at 0 and 1 are left to the field body.
        while (fraction < 1f) {
            drawLine(
                color = theme.yardLine,
                start = Offset(0f, size.height * fraction),
                end = Offset(size.width, size.height * fraction),
                strokeWidth = 1.dp.toPx(),
            )
            fraction += spacing
        }
        // Inbound hash marks, halfway between yard lines.
        for (x in listOf(0.36f, 0.64f)) {
            // Marks start at 1/24 and step by 1/12, so each column gets 12 marks. Each one hangs
            // 6dp below its point.
            var mark = spacing / 2f
            while (mark < 1f) {
                drawLine(
                    theme.hashMark,
                    Offset(size.width * x, size.height * mark),
                    Offset(size.width * x, size.height * mark + 6.dp.toPx()),
                    strokeWidth = 1.dp.toPx(),
                )
                mark += spacing
            }
        }
        // Yard numbers along both sidelines: 50 at midfield (line 6), dropping
        // by 5 per line toward each end.
        val numberStyle = TextStyle(
            color = theme.fieldNumber,
            fontSize = 11.sp,
            fontWeight = FontWeight.Bold,
        )
        for (line in 1 until 12) {
            val yards = 50 - abs(line - 6) * 5
            val label = measurer.measure(yards.toString(), numberStyle)
            val y = size.height * line / 12f - label.size.height / 2f
            drawText(label, topLeft = Offset(6.dp.toPx(), y))
            drawText(
                label,
                topLeft = Offset(size.width - 6.dp.toPx() - label.size.width, y),
            )
        }
    }

    // Line of scrimmage, halfway up.
    val los = size.height * 0.5f
    drawLine(
        theme.scrimmage,
        Offset(0f, los),
        Offset(size.width, los),
        strokeWidth = (if (compact) 1.5f else 2f).dp.toPx(),
    )
}

private fun DrawScope.drawRoute(route: DiagramRoute, theme: DiagramTheme, compact: Boolean) {
    if (!route.isDrawable) return
    // A route without its own color uses the theme's route color.
    val color = route.color?.toColor() ?: theme.route
    val pts = route.points.map { Offset(it.x * size.width, it.y * size.height) }
    val stroke = (if (compact) 2f else 3.5f).dp.toPx()
    val effect = if (route.style == RouteStyle.MOTION) {
        // Motion dashes are 2.5 strokes on and 2 off, so 5dp on and 4dp off when compact.
        PathEffect.dashPathEffect(floatArrayOf(stroke * 2.5f, stroke * 2f))
    } else {
        null
    }

    // Each segment is drawn as its own line.
    pts.zipWithNext().forEach { (a, b) ->
        drawLine(color, a, b, strokeWidth = stroke, cap = StrokeCap.Round, pathEffect = effect)
    }

    // Terminating stroke on the final segment: an arrowhead for a route or
    // motion, a perpendicular bar for a block.
    val end = pts.last()
    // The anchor is the last earlier point more than 1px from the end, so a duplicated final tap
    // doesn't yield a zero-length segment with an arbitrary angle. If every earlier point sits
    // within 1px of the end, no arrowhead or bar is drawn.
    val anchor = pts.dropLast(1).lastOrNull { hypot(it.x - end.x, it.y - end.y) > 1f } ?: return
    val angle = atan2(end.y - anchor.y, end.x - anchor.x)
    when (route.style) {
        RouteStyle.ROUTE, RouteStyle.MOTION -> {
            val len = stroke * 3.5f
            val spread = 0.45f
            // Adding PI_F turns the direction back along the route, and ±0.45 rad splays the two
            // barbs. Each barb is 3.5 strokes long, so 12.25dp at the full 3.5dp stroke.
            listOf(angle + PI_F - spread, angle + PI_F + spread).forEach { a ->
                drawLine(
                    color,
                    end,
                    Offset(end.x + cos(a) * len, end.y + sin(a) * len),
                    strokeWidth = stroke,
                    cap = StrokeCap.Round,
                )
            }
        }
        // A plain line ends without a mark.
        RouteStyle.SEGMENT -> Unit
        RouteStyle.BLOCK -> {
            // A line segment perpendicular to the final direction.
            val half = stroke * 3f
            // The bar runs half = 3 strokes to each side of the end, so it spans 6 strokes (21dp
            // at full size) across the final direction.
            val perp = angle + PI_OVER_TWO
            drawLine(
                color,
                Offset(end.x + cos(perp) * half, end.y + sin(perp) * half),
                Offset(end.x - cos(perp) * half, end.y - sin(perp) * half),
                strokeWidth = stroke,
                cap = StrokeCap.Round,
            )
        }
    }
}

private const val PI_OVER_TWO = PI_F / 2f

private fun DrawScope.drawPlayer(
    player: DiagramPlayer,
    theme: DiagramTheme,
    measurer: TextMeasurer,
    compact: Boolean,
    selected: Boolean,
) {
    val center = Offset(player.position.x * size.width, player.position.y * size.height)
    // Scaling by the smaller dimension keeps markers round and in proportion on any canvas.
    // Compact thumbnails use a larger share so the markers stay legible.
    val radius = size.minDimension * if (compact) 0.055f else 0.038f
    val fill = player.color?.toColor() ?: theme.colorFor(player.role)

    // Selection halo.
    if (selected) {
        drawCircle(theme.selection.copy(alpha = 0.35f), radius = radius * 1.8f, center = center)
    }

    // Marker disc + a colored ring, role-tinted unless the player has its own color.
    drawCircle(theme.marker, radius = radius, center = center)
    drawCircle(
        color = if (selected) theme.selection else fill,
        radius = radius,
        center = center,
        style = Stroke(width = radius * if (selected) 0.34f else 0.22f),
    )

    if (!compact) {
        val text = measurer.measure(
            text = player.label,
            style = TextStyle(
                color = theme.label,
                fontSize = (radius * 0.95f / density).sp,
                fontWeight = FontWeight.Bold,
            ),
        )
        drawText(
            text,
            topLeft = Offset(center.x - text.size.width / 2f, center.y - text.size.height / 2f),
        )
    }
}

/**
 * Maps a touch point to a normalized diagram point given the canvas's current
 * pixel size.
 */
fun Offset.toDiagramPoint(canvas: Size): DiagramPoint {
    // A canvas that hasn't been measured yet has zero size. This maps it to 0 instead of dividing
    // by zero, and the result is still clamped to the field.
    val nx = if (canvas.width == 0f) 0f else x / canvas.width
    val ny = if (canvas.height == 0f) 0f else y / canvas.height
    return DiagramPoint(nx, ny).clampedToField()
}

/** Returns the player whose marker is nearest [point] within [tolerance], or null. */
fun PlayDiagram.playerNear(
    point: DiagramPoint,
    aspect: Float,
    tolerance: Float = 0.06f,
): DiagramPlayer? {
    // Compare in square space: dx is scaled by the canvas aspect (width / height)
    // so the hit radius is even in both axes.
    return players.minByOrNull {
        // The distance is computed again in takeIf. minByOrNull returns null when there are no
        // players, and the function then returns null.
        val dx = (it.position.x - point.x) * aspect
        val dy = it.position.y - point.y
        hypot(dx, dy)
    }?.takeIf {
        val dx = (it.position.x - point.x) * aspect
        val dy = it.position.y - point.y
        hypot(dx, dy) <= tolerance
    }
}

/**
 * Returns the drawable route with a point nearest to [point] within [tolerance],
 * measured in the same aspect-corrected space as [playerNear], or null if
 * nothing is close enough.
 */
fun PlayDiagram.routeNear(
    point: DiagramPoint,
    aspect: Float,
    tolerance: Float = 0.05f,
): DiagramRoute? {
    // Only drawable routes are candidates, which matches what drawRoute actually renders.
    val nearest = routes
        .filter { it.isDrawable }
        .minByOrNull { it.distanceTo(point, aspect) }
        ?: return null
    return nearest.takeIf { nearest.distanceTo(point, aspect) <= tolerance }
}

/**
 * Distance from [point] to the nearest of this route's points, with the x
 * difference scaled by [aspect] as in [playerNear].
 */
private fun DiagramRoute.distanceTo(point: DiagramPoint, aspect: Float): Float =
    points.minOf { hypot((it.x - point.x) * aspect, it.y - point.y) }
