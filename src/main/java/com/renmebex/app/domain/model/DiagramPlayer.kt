package com.renmebex.app.domain.model

/**
 * One player placed on a drawn play at [position]. [label] is the text shown for the player; [role]
 * is the player's role on the play.
 */
data class DiagramPlayer(
    val id: String,
    val label: String,
    val position: DiagramPoint,
    val role: PlayerRole,
    // Optional color; null when unset.
    val color: DiagramColor? = null,
)
