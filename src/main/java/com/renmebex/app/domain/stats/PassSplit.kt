package com.renmebex.app.domain.stats

import com.renmebex.app.domain.model.RunLocation

/** A pass location and what it was worth. */
data class PassSplit(
    val location: RunLocation,
    val attempts: Int = 0,
    val completions: Int = 0,
    /** Net passing yards. */
    val yards: Int = 0,
) {
    val label: String get() = location.label
    val hasAttempts: Boolean get() = attempts > 0
    /**
     * Null with no attempts, not zero; e.g. 45 yards on 6 attempts gives 7.5.
     */
    val averageYards: Double? get() = if (attempts == 0) null else yards.toDouble() / attempts
    val completionRate: Double? get() = if (attempts == 0) null else completions.toDouble() / attempts
}
