package com.renmebex.app.domain.stats

/** Running play counts for the whole game, both sides of the ball. */
data class TotalPlays(
    val offensivePlays: Int = 0,
    val offensiveYards: Int = 0,
    val defensivePlays: Int = 0,
    val yardsAllowed: Int = 0,
    val penalties: Int = 0,
    val penaltyYards: Int = 0,
)
