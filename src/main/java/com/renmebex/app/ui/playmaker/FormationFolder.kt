package com.renmebex.app.ui.playmaker

import com.renmebex.app.domain.model.Formation

/** A folder for [formation], with the number of plays filed under it. */
data class FormationFolder(
    val formation: Formation,
    val playCount: Int,
)
