package com.renmebex.app.domain.stats

import com.renmebex.app.domain.model.PlayDefinition

/**
 * A play suggested for a situation, with the formation it was run from and the record behind it.
 */
data class PlaySuggestion(
    val play: PlayDefinition,
    val formationId: String,
    val formationName: String,
    val attempts: Int,
    val conversions: Int,
    val medianYards: Double,
    val tier: SampleTier,
) {
    /** Conversions over [attempts]. */
    val conversionRate: Double get() = conversions.toDouble() / attempts

    /**
     * A whole median drops the `.0` that Double's toString would add: 4.0 shows as "4 yds", 4.5 as
     * "4.5 yds".
     */
    val medianLabel: String
        get() = if (medianYards == medianYards.toInt().toDouble()) "${medianYards.toInt()} yds" else "$medianYards yds"

    /**
     * The record behind the suggestion, as text a caller can show as-is.
     *
     * @param needed the yards the situation needed
     */
    fun evidence(needed: Int): String = "$conversions of $attempts got $needed+"
}
