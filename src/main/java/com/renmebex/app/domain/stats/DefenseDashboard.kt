package com.renmebex.app.domain.stats

/**
 * The complete defense dashboard: the situation summary, the defense totals, the pass direction
 * splits and the insight cards, in one object.
 */
data class DefenseDashboard(
    /** The situation splits. */
    val summary: SituationSummary = SituationSummary(),
    /** The aggregate defense totals (yards allowed, takeaways, explosives, penalties). */
    val totals: DefenseTotals = DefenseTotals(),
    /** The opponent's passes split by direction. */
    val passDirections: List<PassSplit> = emptyList(),
    /** Derived insight cards. */
    val insights: List<InsightCard> = emptyList(),
) {
    /** True when at least one snap has been recorded. */
    val hasPlays: Boolean get() = totals.snaps > 0
}
