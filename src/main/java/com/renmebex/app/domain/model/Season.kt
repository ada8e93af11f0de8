package com.renmebex.app.domain.model

import java.time.LocalDate

/**
 * A season the team plays, grouping its fixtures.
 */
data class Season(
    val id: String,
    val name: String,
    val startedOn: LocalDate,
    val teamName: String? = null,
)
