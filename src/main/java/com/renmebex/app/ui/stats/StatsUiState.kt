package com.renmebex.app.ui.stats

import com.renmebex.app.domain.stats.ComparisonGroup
import com.renmebex.app.domain.stats.DashboardLayout
import com.renmebex.app.domain.stats.FixtureLine
import com.renmebex.app.domain.stats.QuickStats
import com.renmebex.app.domain.stats.SeasonSummary
import com.renmebex.app.domain.stats.StatContext

/**
 * Full state for the stats dashboard.
 */
data class StatsUiState(
    val seasonName: String? = null,
    val record: String = "",
    // --- calendar ---
    val lines: List<FixtureLine> = emptyList(),
    val view: StatsView = StatsView.Live,
    /** The season summary, if one is available. */
    val season: SeasonSummary? = null,
    // --- header ---
    val gameLabel: String = "No game yet",
    val subtitle: String = "",
    // --- comparison ---
    val comparison: List<ComparisonGroup> = emptyList(),
    val ourTeamName: String = "Riverside",
    val opponentColumn: String = "Opponent",
    // --- figures ---
    val quickStats: QuickStats = QuickStats.empty,
    val completions: Int = 0,
    val attempts: Int = 0,
    val layout: DashboardLayout = DashboardLayout.default,
    // --- stats ---
    val stats: StatContext = StatContext(),
) {
    /** Whether there are any fixtures at all. */
    val hasSchedule: Boolean get() = lines.isNotEmpty()
}
