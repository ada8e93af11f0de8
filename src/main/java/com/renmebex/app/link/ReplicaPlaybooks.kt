/*
 * Exposes the link's playbook flow as a read-only PlaybookRepository. Readers see the playbook as
 * it updates, while every write method returns Unit without touching it.
 */
package com.renmebex.app.link

import com.renmebex.app.data.playbook.PlaybookRepository
import com.renmebex.app.domain.model.Formation
import com.renmebex.app.domain.model.PlayDefinition
import com.renmebex.app.domain.model.PlayTag
import com.renmebex.app.domain.model.Playbook
import kotlinx.coroutines.flow.StateFlow

/**
 * The coach's playbook as the link carries it. Edits made here would not travel to the coach,
 * so they do nothing.
 */
internal class ReplicaPlaybooks(override val playbook: StateFlow<Playbook>) : PlaybookRepository {
    /**
     * Each edit is dropped silently, so the caller gets no error and the flow never changes.
     */
    override fun saveFormation(formation: Formation) = Unit
    override fun archiveFormation(formationId: String) = Unit
    override fun savePlay(play: PlayDefinition) = Unit
    override fun archivePlay(playId: String) = Unit
    override fun saveTag(tag: PlayTag) = Unit
    override fun archiveTag(tagId: String) = Unit
    override fun replaceAll(playbook: Playbook) = Unit
}
