package com.renmebex.app.domain.model

/**
 * A tag on a play, belonging to one side of the ball.
 */
data class PlayTag(
    val id: String,
    val name: String,
    val side: SideOfBall,
    val sortOrder: Int = 0,
    val isArchived: Boolean = false,
    val updatedAt: Long = 0L,
)
