package com.renmebex.app.domain.stats

/** One team's offensive numbers. */
data class OffenseTotals(
    val plays: Int = 0,
    val playsWithResult: Int = 0,
    val yards: Int = 0,
    val yardsPerPlay: Double = 0.0,
    val successRate: Double? = null,
    val judgedPlays: Int = 0,
    val firstDowns: Int = 0,
    val turnovers: Int = 0,
    val runPlays: Int = 0,
    val runYards: Int = 0,
    val passPlays: Int = 0,
    val passYards: Int = 0,
    val negativePlays: Int = 0,
    val explosivePlays: Int = 0,
    val penalties: Int = 0,
    val penaltyYards: Int = 0,
)
