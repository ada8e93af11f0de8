/*
 * Pairs the offense and defense run breakdowns with the hole numbering that labels them; a default
 * instance holds empty breakdowns and reports no runs.
 */
package com.renmebex.app.domain.stats

import com.renmebex.app.domain.model.HoleNumbering
import com.renmebex.app.domain.model.SideOfBall

data class HoleAnalyticsData(
    val numbering: HoleNumbering = HoleNumbering.Default,
    val offense: HoleBreakdown = HoleBreakdown(),
    val defense: HoleBreakdown = HoleBreakdown(),
) {
    val hasRuns: Boolean get() = offense.attempts > 0 || defense.attempts > 0

    /**
     * The when has no else branch, so adding a SideOfBall value stops compilation here until it is
     * mapped.
     */
    fun breakdown(side: SideOfBall): HoleBreakdown = when (side) {
        SideOfBall.OFFENSE -> offense
        SideOfBall.DEFENSE -> defense
    }
}
