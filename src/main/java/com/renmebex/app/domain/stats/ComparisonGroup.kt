package com.renmebex.app.domain.stats

/**
 * A titled block of comparison rows. [heading] may be null.
 */
data class ComparisonGroup(
    val heading: String?,
    val rows: List<ComparisonRow>,
)
