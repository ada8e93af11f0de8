package com.renmebex.app.domain.stats

/**
 * One line of the comparison: the measure in plain words, then the same number for each
 * team.
 */
data class ComparisonRow(
    val label: String,
    val ours: String?,
    val theirs: String?,
    /** Marks a measure whose opponent-side value cannot be known. */
    val theirsUnknowable: Boolean = false,
)
