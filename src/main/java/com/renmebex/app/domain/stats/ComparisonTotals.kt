package com.renmebex.app.domain.stats

/**
 * Our team against theirs, as game totals, plus our own offensive possessions.
 */
data class ComparisonTotals(
    val ours: TeamLine = TeamLine(),
    val theirs: TeamLine = TeamLine(),
    /** Drives opened with our offense. */
    val ourPossessions: OurPossessions = OurPossessions(),
) {
    /**
     * Possessions are not checked; any play, point or penalty on either side counts as a record.
     */
    val hasRecord: Boolean get() =
        ours.plays > 0 || theirs.plays > 0 || ours.points > 0 || theirs.points > 0 ||
            ours.penalties > 0 || theirs.penalties > 0
}
