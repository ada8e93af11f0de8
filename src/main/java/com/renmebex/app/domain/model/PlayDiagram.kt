package com.renmebex.app.domain.model

import kotlin.math.abs

/**
 * A formation/route drawing in field-normalized (0..1) coordinates.
 *
 * Mutators are pure and return a new [PlayDiagram].
 */
data class PlayDiagram(
    val players: List<DiagramPlayer> = emptyList(),
    val routes: List<DiagramRoute> = emptyList(),
) {
    /**
     * A diagram holding only routes, or only players, is not empty.
     */
    val isEmpty: Boolean get() = players.isEmpty() && routes.isEmpty()

    /**
     * With duplicate ids this returns only the first match, while the mutators below update every
     * match.
     */
    fun player(id: String): DiagramPlayer? = players.firstOrNull { it.id == id }

    /** Move a player to a clamped position. No-op for an unknown [playerId]. */
    fun movePlayer(playerId: String, position: DiagramPoint): PlayDiagram = copy(
        players = players.map {
            if (it.id == playerId) it.copy(position = position.clampedToField()) else it
        },
    )

    /**
     * Clamps the drop position and snaps it to the nearest other player's x / y (or the 0.5 line for y)
     * within [snapTolerance]. The moved [playerId] is excluded from the snap candidates.
     *
     * `fieldAspect` scales the horizontal distance when testing it against [snapTolerance]; a non-positive
     * value is treated as 1.
     */
    fun snappedMove(
        playerId: String,
        position: DiagramPoint,
        fieldAspect: Float,
        snapTolerance: Float = 0.02f,
    ): SnappedMove {
        val dropped = position.clampedToField()
        // Excluding the moved player stops it from snapping back to its own old position.
        val others = players.filter { it.id != playerId }
        // NaN also fails the > 0 test, so it falls back to 1 as well.
        val aspect = fieldAspect.takeIf { it > 0f } ?: 1f
        // The 0.5 line is always a y candidate, even with no other players. Of the candidates
        // within tolerance, the nearest one wins. For example, a drop at y 0.515 with tolerance
        // 0.02 snaps to 0.5.
        val snappedY = (others.map { it.position.y } + 0.5f)
            .filter { abs(it - dropped.y) <= snapTolerance }
            .minByOrNull { abs(it - dropped.y) }
        // Only the tolerance test uses the aspect-scaled distance. Ranking by the raw distance
        // picks the same nearest x because the scale is uniform. For example, with aspect 2, a gap
        // of 0.015 counts as 0.03 and does not snap.
        val snappedX = others.map { it.position.x }
            .filter { abs(it - dropped.x) * aspect <= snapTolerance }
            .minByOrNull { abs(it - dropped.x) }
        // Each axis snaps on its own. A null guide means that axis kept the dropped value.
        return SnappedMove(
            DiagramPoint(
                snappedX ?: dropped.x,
                snappedY ?: dropped.y,
            ),
            AlignmentGuides(snappedY, snappedX),
        )
    }

    /** Change a player's letter. No-op for an unknown [playerId]. */
    fun relabelPlayer(playerId: String, name: String): PlayDiagram = copy(
        players = players.map {
            if (it.id == playerId) it.copy(label = name) else it
        },
    )

    /** Set a player's color (null clears it). No-op for an unknown [playerId]. */
    fun recolorPlayer(playerId: String, color: DiagramColor?): PlayDiagram = copy(
        players = players.map {
            if (it.id == playerId) it.copy(color = color) else it
        },
    )

    /** Set a route's color (null clears it). No-op for an unknown [routeId]. */
    fun recolorRoute(routeId: String, color: DiagramColor?): PlayDiagram = copy(
        routes = routes.map {
            if (it.id == routeId) it.copy(color = color) else it
        },
    )

    /** Append a route. */
    fun withRoute(route: DiagramRoute): PlayDiagram = copy(routes = routes + route)

    /** Remove a route. No-op for an unknown [routeId]. */
    fun withoutRoute(routeId: String): PlayDiagram = copy(routes = routes.filterNot { it.id == routeId })

    /** Mirror every player position and every route point across the field. */
    fun flippedHorizontally(): PlayDiagram = copy(
        players = players.map { it.copy(position = it.position.mirroredAcrossField()) },
        routes = routes.map { it.copy(points = it.points.map(DiagramPoint::mirroredAcrossField)) },
    )

    companion object {
        private fun player(id: String, name: String, x: Float, y: Float, role: PlayerRole) =
            DiagramPlayer(id, name, DiagramPoint(x, y), role)

        // Base offensive alignment: five linemen, the Y / X / Z receivers, the Q under center, and F / H in
        // the backfield.
        private val OFFENSE_ALIGNMENT = listOf(
            player("lt", "LT", 0.40f, 0.50f, PlayerRole.LINE),
            player("lg", "LG", 0.45f, 0.50f, PlayerRole.LINE),
            player("c", "C", 0.50f, 0.50f, PlayerRole.LINE),
            player("rg", "RG", 0.55f, 0.50f, PlayerRole.LINE),
            player("rt", "RT", 0.60f, 0.50f, PlayerRole.LINE),
            player("y", "Y", 0.66f, 0.50f, PlayerRole.RECEIVER), // strength (tight) end
            player("x", "X", 0.16f, 0.50f, PlayerRole.RECEIVER), // split wide left
            player("z", "Z", 0.84f, 0.55f, PlayerRole.RECEIVER), // split wide right, a bit deeper
            player("q", "Q", 0.50f, 0.58f, PlayerRole.QUARTERBACK),
            player("f", "F", 0.50f, 0.67f, PlayerRole.BACKFIELD),
            player("h", "H", 0.60f, 0.63f, PlayerRole.BACKFIELD), // TB, offset backfield
        )

        // Base defensive alignment: the four down linemen (E–T–T–E), three LBs (W/M/S) behind them, corners
        // out wide, and the two safeties deep. y spans 0.16–0.44.
        private val DEFENSE_ALIGNMENT = listOf(
            player("de-l", "E", 0.37f, 0.44f, PlayerRole.DEFENDER),
            player("dt-l", "T", 0.45f, 0.44f, PlayerRole.DEFENDER),
            player("dt-r", "T", 0.55f, 0.44f, PlayerRole.DEFENDER),
            player("de-r", "E", 0.63f, 0.44f, PlayerRole.DEFENDER),
            player("lb-w", "W", 0.40f, 0.32f, PlayerRole.DEFENDER), // weak OLB
            player("lb-m", "M", 0.50f, 0.30f, PlayerRole.DEFENDER), // middle ILB, a step deeper
            player("lb-s", "S", 0.60f, 0.32f, PlayerRole.DEFENDER), // strong OLB
            player("cb-l", "C", 0.15f, 0.38f, PlayerRole.DEFENDER),
            player("cb-r", "C", 0.85f, 0.38f, PlayerRole.DEFENDER),
            player("fs", "FS", 0.42f, 0.16f, PlayerRole.DEFENDER),
            player("ss", "SS", 0.58f, 0.16f, PlayerRole.DEFENDER),
        )

        /** The seed alignment for a fresh diagram on the given side of the ball, with no routes. */
        fun defaultFor(side: SideOfBall): PlayDiagram = when (side) {
            // Every fresh diagram shares the same seed list. The mutators build new lists, so the
            // seed itself is never altered.
            SideOfBall.OFFENSE -> PlayDiagram(players = OFFENSE_ALIGNMENT)
            SideOfBall.DEFENSE -> PlayDiagram(players = DEFENSE_ALIGNMENT)
        }
    }
}
