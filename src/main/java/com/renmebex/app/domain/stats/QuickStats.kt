/*
 * Bundles the game's running totals with an offense and a defense breakdown. Every part defaults
 * to empty, so empty stands for a game with nothing called.
 */
package com.renmebex.app.domain.stats

/** The game's running totals and each side's run/pass breakdown, as the quick stats panel shows. */
data class QuickStats(
    val totals: TotalPlays = TotalPlays(),
    val offense: SideBreakdown = SideBreakdown(),
    val defense: SideBreakdown = SideBreakdown(),
) {
    /** False until either side has a play called. */
    val hasPlays: Boolean get() = totals.offensivePlays > 0 || totals.defensivePlays > 0

    companion object {
        val empty = QuickStats()
    }
}
