package com.renmebex.app.ui.playmaker

import com.renmebex.app.domain.model.PlayCallCategory
import com.renmebex.app.domain.model.RunGap

/**
 * The play record being edited. A new play ([id] null) starts from a fresh
 * default draft.
 */
data class PlayDraft(
    /** The editing play's id, or null while it is still brand new (not yet persisted). */
    val id: String? = null,
    val name: String = "",
    val family: String = "",
    val category: PlayCallCategory = PlayCallCategory.RUN,
    val defaultGap: RunGap? = null,
    val formationId: String? = null,
    val tagIds: Set<String> = emptySet(),
    val notes: String = "",
) {
    /** True when editing a brand-new play. */
    val isNew: Boolean get() = id == null

    /** A play needs a name to be saved. */
    val canSave: Boolean get() = name.isNotBlank()
}
