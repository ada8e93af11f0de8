package com.renmebex.app.domain.model

/**
 * A playbook: its formations, plays and tags, with the time it was last updated.
 */
data class Playbook(
    val formations: List<Formation> = emptyList(),
    val plays: List<PlayDefinition> = emptyList(),
    val tags: List<PlayTag> = emptyList(),
    val updatedAt: Long = 0L,
) {
    companion object {
        val empty = Playbook()
    }

    /**
     * Name breaks ties in sort order, so distinct names keep the same order whatever the list
     * order.
     */
    fun formations(side: SideOfBall): List<Formation> = formations
        .filter { it.side == side && !it.isArchived }
        .sortedWith(compareBy({ it.sortOrder }, { it.name }))

    /**
     * Formations for [side] used by analytics: the active formations, followed by the archived
     * formations whose ids are in [referencedArchivedFormationIds]. Each group is sorted by sort
     * order, then name.
     */
    fun formationsForAnalytics(
        side: SideOfBall,
        referencedArchivedFormationIds: Set<String>,
    ): List<Formation> {
        val active = formations(side)
        val archivedReferenced = formations
            .filter {
                it.side == side &&
                    it.isArchived &&
                    it.id in referencedArchivedFormationIds
            }
            .sortedWith(compareBy({ it.sortOrder }, { it.name }))
        // The two groups never overlap, since one is unarchived and the other archived, so no
        // formation appears twice.
        return active + archivedReferenced
    }

    fun tags(side: SideOfBall): List<PlayTag> = tags
        .filter { it.side == side && !it.isArchived }
        .sortedWith(compareBy({ it.sortOrder }, { it.name }))

    /**
     * Active plays on [side], sorted by sort order, then name.
     */
    fun plays(side: SideOfBall): List<PlayDefinition> = plays
        .filter { it.side == side && !it.isArchived }
        .sortedWith(compareBy({ it.sortOrder }, { it.name }))

    /**
     * Searches all formations, including archived ones and both sides. With duplicate ids, the
     * first in list order wins.
     */
    fun formation(id: String): Formation? = formations.find { it.id == id }

    fun play(id: String): PlayDefinition? = plays.find { it.id == id }

    /** How many active plays are filed under the given formation. */
    fun playCount(formationId: String): Int = playsIn(formationId).size

    /** Active plays filed under the given formation, sorted by sort order, then name. */
    fun playsIn(formationId: String): List<PlayDefinition> = plays
        .filter { it.formationId == formationId && !it.isArchived }
        .sortedWith(compareBy({ it.sortOrder }, { it.name }))

    /**
     * The default formation for [side]: the one with `isDefault`, or the first active formation
     * otherwise. Null when the side has no active formation.
     */
    fun defaultFormation(side: SideOfBall): Formation? =
        formations(side).firstOrNull { it.isDefault } ?: formations(side).firstOrNull()

    /**
     * The diagram to render for [play]: the play's own [PlayDefinition.diagram] when it is not
     * empty, otherwise a diagram of its formation's alignment, otherwise the default for its side.
     */
    fun diagramFor(play: PlayDefinition): PlayDiagram {
        val own = play.diagram
        // An empty saved diagram counts as absent, so it does not hide the formation's alignment.
        if (own != null && !own.isEmpty) return own
        val formationAlignment = play.formationId?.let { formation(it)?.alignment }
        // The alignment is null when the play has no formation id or the id matches no formation;
        // both cases fall back to the side's default.
        if (!formationAlignment.isNullOrEmpty()) return PlayDiagram(formationAlignment)
        return PlayDiagram.defaultFor(play.side)
    }

    /** The diagram of the alignment of [formationId], or null if unknown or empty. */
    fun alignmentDiagram(formationId: String): PlayDiagram? =
        formation(formationId)?.alignment?.takeIf { it.isNotEmpty() }?.let { PlayDiagram(it) }
}
