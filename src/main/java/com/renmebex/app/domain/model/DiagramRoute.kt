package com.renmebex.app.domain.model

/** A route line on the diagram, running between play-design points. */
data class DiagramRoute(
    val id: String,
    /** The player the route belongs to, if any. */
    val playerId: String?,
    val points: List<DiagramPoint>,
    val style: RouteStyle,
    val color: DiagramColor?,
) {
    /** True when the route has enough points to draw — a single point is a dot, not a route. */
    val isDrawable: Boolean get() = points.size >= 2
}
