/*
 * Holds one side's counts for the comparison table. Every field defaults to zero, so TeamLine() is
 * an empty side whose hasSnaps is false and whose gated rows stay blank.
 */
package com.renmebex.app.domain.stats

data class TeamLine(
    val plays: Int = 0,
    val playsWithResult: Int = 0,
    val yards: Int = 0,
    val breakdown: SideBreakdown = SideBreakdown(),
    val completions: Int = 0,
    val passAttempts: Int = 0,
    val interceptions: Int = 0,
    val sacksTaken: Int = 0,
    val sackYardsLost: Int = 0,
    val turnovers: Int = 0,
    val explosivePlays: Int = 0,
    val touchdowns: Int = 0,
    val points: Int = 0,
    val penalties: Int = 0,
    val penaltyYards: Int = 0,
) {
    /** True once any play has a recorded result. */
    val hasSnaps get() = playsWithResult > 0
}
