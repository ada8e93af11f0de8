/*
 * Holds everything the play maker screen renders as one immutable value, with the selected folder,
 * call categories and diagrams derived from the stored fields on each read.
 */
package com.renmebex.app.ui.playmaker

import com.renmebex.app.domain.model.PlayCallCategory
import com.renmebex.app.domain.model.PlayDefinition
import com.renmebex.app.domain.model.PlayDiagram
import com.renmebex.app.domain.model.PlayTag
import com.renmebex.app.domain.model.Playbook
import com.renmebex.app.domain.model.SideOfBall
import com.renmebex.app.domain.model.FootballKt.getCallCategories

/** All state the play maker screen renders. */
data class PlayMakerUiState(
    val side: SideOfBall = SideOfBall.OFFENSE,
    /** The side's formation folders. */
    val folders: List<FormationFolder> = emptyList(),
    val selectedFormationId: String? = null,
    val plays: List<PlayDefinition> = emptyList(),
    val tags: List<PlayTag> = emptyList(),
    val playbook: Playbook = Playbook.empty,
) {
    /**
     * Matches by formation id, so a null selectedFormationId or an id not in folders yields null;
     * with duplicate ids the first folder wins.
     */
    val selectedFolder: FormationFolder?
        get() = folders.firstOrNull { it.formation.id == selectedFormationId }

    /**
     * Recomputed from side on every read, so it follows changes made through copy.
     */
    val categories: List<PlayCallCategory> get() = getCallCategories(side)

    /** A play's diagram from the loaded playbook. */
    fun diagramFor(play: PlayDefinition): PlayDiagram = playbook.diagramFor(play)
}
