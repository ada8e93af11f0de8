package com.renmebex.app.domain.model

/**
 * A named play, with optional formation link, tags, notes, diagram and imported image.
 */
data class PlayDefinition(
    val id: String,
    val name: String,
    val family: String,
    val category: PlayCallCategory,
    val side: SideOfBall,
    val defaultGap: RunGap? = null,
    val blitzSide: RunLocation? = null,
    val formationId: String? = null,
    val tagIds: List<String> = emptyList(),
    val notes: String? = null,
    val sortOrder: Int = 0,
    val isArchived: Boolean = false,
    val updatedAt: Long = 0L,
    val diagram: PlayDiagram? = null,
    val importedImagePath: String? = null,
)
