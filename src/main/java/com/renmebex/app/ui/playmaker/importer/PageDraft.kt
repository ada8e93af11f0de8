package com.renmebex.app.ui.playmaker.importer

import com.renmebex.app.domain.model.PlayCallCategory
import com.renmebex.app.domain.model.RunGap

/** Values entered for one imported page. */
data class PageDraft(
    val name: String = "",
    val formationId: String? = null,
    val category: PlayCallCategory = PlayCallCategory.RUN,
    val defaultGap: RunGap? = null,
    val tagIds: Set<String> = emptySet(),
)
