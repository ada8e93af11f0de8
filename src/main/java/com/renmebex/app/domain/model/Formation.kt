package com.renmebex.app.domain.model

/**
 * A named team formation on the diagram canvas.
 */
data class Formation(
    val id: String,
    val name: String,
    /** Which side of the ball this alignment belongs to. */
    val side: SideOfBall,
    val sortOrder: Int = 0,
    val isArchived: Boolean = false,
    /** Whether this is a default alignment. */
    val isDefault: Boolean = false,
    val updatedAt: Long = 0L,
    /** The team alignment this formation captures. */
    val alignment: List<DiagramPlayer> = emptyList(),
)
