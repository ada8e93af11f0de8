package com.renmebex.app.domain.model

import kotlin.math.abs
import kotlin.math.atan2

private const val CORNER_TOLERANCE = 0.025f
private const val AXIS_SNAP_DEGREES = 12f
private const val MIN_SEGMENT = 0.01f

/** "Beautify": clean a drawn route — smooth jitter, snap near-horizontal /
 *  vertical runs square, and straighten near-straight multi-point strokes
 *  into straight sections. */
object RouteBeautifier {
    fun beautify(diagram: PlayDiagram): PlayDiagram =
        diagram.copy(routes = diagram.routes.map(::beautify))

    fun beautify(route: DiagramRoute): DiagramRoute {
        if (!route.isDrawable) return route
        // Clamping runs last because snapping shifts every later point by the offsets it drops.
        val simplified = simplify(route.points, CORNER_TOLERANCE)
        val deduped = dropShortSegments(simplified)
        val snapped = snapToAxes(deduped).map { it.clampedToField() }
        return route.copy(points = snapped)
    }

    /** Ramer–Douglas–Peucker: collapse near-collinear runs into straight sections
     *  while preserving the meaningful corners. */
    private fun simplify(points: List<DiagramPoint>, eps: Float): List<DiagramPoint> {
        if (points.size < 3) return points
        val first = points.first(); val last = points.last()
        var maxDist = 0f; var index = 0
        for (i in 1 until points.size - 1) {
            val d = distanceToLine(points[i], first, last)
            if (d > maxDist) { maxDist = d; index = i }
        }
        // The split point ends the left half and starts the right one, so dropLast(1) keeps it
        // only once.
        return if (maxDist <= eps) listOf(first, last)
        else simplify(points.subList(0, index + 1), eps).dropLast(1) +
            simplify(points.subList(index, points.size), eps)
    }

    private fun distanceToLine(p: DiagramPoint, a: DiagramPoint, b: DiagramPoint): Float {
        val dx = b.x - a.x; val dy = b.y - a.y
        val len = kotlin.math.hypot(dx, dy)
        // When first and last coincide, as in a closed stroke, fall back to plain distance from
        // that point.
        if (len < 1e-6f) return kotlin.math.hypot(p.x - a.x, p.y - a.y)
        // This is the cross product over chord length. For a=(0,0), b=(1,0), p=(0.5,0.02) it gives
        // 0.02, within CORNER_TOLERANCE.
        return kotlin.math.abs((a.y - p.y) * dx - (a.x - p.x) * dy) / len
    }

    /** Drop nearly-coincident consecutive points; the first and last points are always kept. */
    private fun dropShortSegments(points: List<DiagramPoint>): List<DiagramPoint> {
        if (points.size < 3) return points
        val kept = mutableListOf(points.first())
        for (i in 1 until points.size - 1) {
            val last = kept.last()
            // Distance is measured from the last kept point, so a run of tiny steps is dropped
            // until it adds up to MIN_SEGMENT.
            if (kotlin.math.hypot(points[i].x - last.x, points[i].y - last.y) >= MIN_SEGMENT) {
                kept += points[i]
            }
        }
        kept += points.last()
        return kept
    }

    /** Square up segments: nearly horizontal snaps to the horizontal axis,
     *  nearly vertical snaps to the vertical axis, and diagonals are kept diagonal. */
    private fun snapToAxes(points: List<DiagramPoint>): List<DiagramPoint> {
        if (points.size < 2) return points
        val out = mutableListOf(points.first())
        for (i in 1 until points.size) {
            val prev = out.last()
            // Deltas come from the input but are added to the snapped previous point, so a dropped
            // offset carries into later points: (0,0)->(1,0.1) becomes (1,0).
            val dx = points[i].x - points[i - 1].x
            val dy = points[i].y - points[i - 1].y
            // abs folds every direction into 0–90°, so one threshold pair covers all quadrants.
            val angle = Math.toDegrees(atan2(abs(dy), abs(dx)).toDouble()).toFloat()
            out += when {
                angle <= AXIS_SNAP_DEGREES -> DiagramPoint(prev.x + dx, prev.y)   // horizontal
                angle >= 90f - AXIS_SNAP_DEGREES -> DiagramPoint(prev.x, prev.y + dy) // vertical
                else -> DiagramPoint(prev.x + dx, prev.y + dy)                     // keep diagonal
            }
        }
        return out
    }
}
