/*
 * Snapshot of the schedule screen: current season, its fixture lines, a record label, and past
 * seasons.
 */
package com.renmebex.app.ui.schedule

import com.renmebex.app.domain.model.Season
import com.renmebex.app.domain.stats.FixtureLine

data class ScheduleUiState(
    val season: Season? = null,
    val lines: List<FixtureLine> = emptyList(),
    val record: String = "0–0",
    val pastSeasons: List<Season> = emptyList(),
)
