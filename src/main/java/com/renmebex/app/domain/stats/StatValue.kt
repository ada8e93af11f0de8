package com.renmebex.app.domain.stats

/**
 * What a stat looks like in one context.
 */
data class StatValue(
    /** The figure as displayed. */
    val value: String,
    /** What the figure measures, in words. Null when there is nothing to add. */
    val detail: String? = null,
    /** The sample tier behind the figure, or null when there is none. */
    val tier: SampleTier? = null
)
