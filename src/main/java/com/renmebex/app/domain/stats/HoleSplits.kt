package com.renmebex.app.domain.stats

/** A [HoleBreakdown] resolved to one view, with the rows for that view. */
data class HoleSplits(
    val view: HoleView,
    val rows: List<HoleSplit>,
)
