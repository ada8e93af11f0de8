package com.renmebex.app.domain.stats

/**
 * The raw defense totals.
 *
 * `runYards`/`passYards` are yards the opponent gained on runs and passes.
 */
data class DefenseTotals(
    val snaps: Int = 0,
    val yardsAllowed: Int = 0,
    /** Yards allowed per snap, or null when not known. */
    val yardsPerPlay: Double? = null,
    val runPlays: Int = 0,
    val runYards: Int = 0,
    val passPlays: Int = 0,
    val passYards: Int = 0,
    val explosiveAllowed: Int = 0,
    val stops: Int = 0,
    val takeaways: Int = 0,
    val touchdownsAllowed: Int = 0,
    val penaltiesOnUs: Int = 0,
    val penaltyYardsOnUs: Int = 0,
)
