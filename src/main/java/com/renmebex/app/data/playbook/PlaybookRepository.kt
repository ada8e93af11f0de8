package com.renmebex.app.data.playbook

import com.renmebex.app.domain.model.Formation
import com.renmebex.app.domain.model.PlayDefinition
import com.renmebex.app.domain.model.PlayTag
import com.renmebex.app.domain.model.Playbook
import kotlinx.coroutines.flow.StateFlow

/**
 * Seam for reading and mutating the playbook.
 */
interface PlaybookRepository {
    /** Current aggregate snapshot as a stream; re-emits on every mutation. */
    val playbook: StateFlow<Playbook>

    /** Inserts or replaces the formation with the same id. */
    fun saveFormation(formation: Formation)

    /** Soft-deletes a formation and its plays. */
    fun archiveFormation(formationId: String)

    /** Inserts or replaces the play with the same id. */
    fun savePlay(play: PlayDefinition)

    /** Soft-deletes a single play. */
    fun archivePlay(playId: String)

    /** Inserts or replaces the tag with the same id. */
    fun saveTag(tag: PlayTag)

    /** Soft-deletes a tag and detaches it from every play. */
    fun archiveTag(tagId: String)

    /** Replaces the entire aggregate. */
    fun replaceAll(playbook: Playbook)
}
