/*
 * Holds the dashboard's situation summary, offense totals, optional current drive and insight
 * cards in one immutable value.
 */
package com.renmebex.app.domain.stats

/**
 * Everything the Offense Dashboard shows.
 */
data class OffenseDashboard(
    val summary: SituationSummary = SituationSummary(),
    val totals: OffenseTotals = OffenseTotals(),
    val currentDrive: DriveSummary? = null,
    val insights: List<InsightCard> = emptyList(),
) {
    /**
     * True only when totals count at least one play; a count of zero gives false.
     */
    val hasPlays: Boolean get() = totals.plays > 0
}
