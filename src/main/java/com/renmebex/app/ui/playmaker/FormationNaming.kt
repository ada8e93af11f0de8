package com.renmebex.app.ui.playmaker

import com.renmebex.app.domain.model.Formation

/**
 * Pairs a play's [formation] with the [initial] text used when naming it.
 */
internal data class FormationNaming(
    /** The formation, or null when none is assigned. */
    val formation: Formation?,
    /** The initial text. */
    val initial: String,
)
