package com.renmebex.app.domain.stats

import com.renmebex.app.domain.model.GameEvent

/**
 * Everything a stat needs besides its own sample: the game's events, the panels
 * already computed from them, pass completions and attempts, and the policy in use.
 */
data class StatContext(
    val events: List<GameEvent> = emptyList(),
    val quickStats: QuickStats = QuickStats.empty,
    val offense: OffenseDashboard = OffenseDashboard(),
    val defense: DefenseDashboard = DefenseDashboard(),
    val holes: HoleAnalyticsData = HoleAnalyticsData(),
    val completions: Int = 0,
    val attempts: Int = 0,
    val policy: AnalyticsPolicy = AnalyticsPolicy.default
)
