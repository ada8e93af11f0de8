package com.renmebex.app.domain.stats

import com.renmebex.app.domain.model.RunGap

/** Rushing totals and outcomes for one split, with an optional sample tier. */
data class HoleSplit(
    val key: String,
    val label: String,
    val gap: RunGap? = null,
    val attempts: Int = 0,
    val yards: Int = 0,
    val averageYards: Double? = null,
    val medianYards: Double? = null,
    val longest: Int? = null,
    val successRate: Double? = null,
    val negativeRate: Double? = null,
    val firstDowns: Int = 0,
    val touchdowns: Int = 0,
    val explosive: Int = 0,
    val tier: SampleTier? = null,
) {
    /**
     * Only a positive attempt count means carries; zero or a negative count both read as a split
     * without carries.
     */
    val hasCarries: Boolean get() = attempts > 0
}
