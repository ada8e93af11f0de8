package com.renmebex.app.domain.stats

/** Rush attempts split by hole and by side, with overall totals. */
data class HoleBreakdown(
    val holes: List<HoleSplit> = emptyList(),
    val sides: List<HoleSplit> = emptyList(),
    val attempts: Int = 0,
    val yards: Int = 0,
    val averageYards: Double? = null,
    val mostAttacked: HoleSplit? = null,
) {
    /**
     * Which views exist, in definition order. Without any hole rows only the sides view is
     * offered.
     */
    val availableViews: List<HoleView>
        get() = if (holes.isEmpty()) listOf(HoleView.SIDES) else HoleView.entries.toList()

    /** The finest rows available: the holes when there are any, otherwise the sides. */
    val finest: List<HoleSplit>
        get() = if (holes.isEmpty()) sides else holes

    /**
     * Which view to actually show: what was asked for when it is available, otherwise the first
     * available view.
     */
    fun resolve(requested: HoleView): HoleSplits {
        // availableViews always holds at least SIDES, so first() cannot throw; asking for HOLES
        // with no hole rows falls back to SIDES.
        val view = if (requested in availableViews) requested else availableViews.first()

        // Any view other than HOLES is served the side rows.
        return HoleSplits(view, if (view == HoleView.HOLES) holes else sides)
    }
}
