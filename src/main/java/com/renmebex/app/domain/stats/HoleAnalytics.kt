package com.renmebex.app.domain.stats

import com.renmebex.app.domain.model.GameEvent
import com.renmebex.app.domain.model.GameEvent.PlayCallMade
import com.renmebex.app.domain.model.GameEvent.PlayResultRecorded
import com.renmebex.app.domain.model.HoleNumbering
import com.renmebex.app.domain.model.PlayCallCategory
import com.renmebex.app.domain.model.ResultKind
import com.renmebex.app.domain.model.RunGap
import com.renmebex.app.domain.model.RunLocation
import com.renmebex.app.domain.model.SideOfBall

/**
 * Rolls run-play results up to the hole or side they went through and scores each split.
 *
 * Every [RunGap] gets a split in field order, with a zero line when nothing went
 * through it.
 */
object HoleAnalytics {

    /**
     * A run result together with the call that produced it.
     *
     * The call carries the game situation the yards are judged against.
     */
    private data class Carry(
        val call: PlayCallMade,
        val result: PlayResultRecorded,
    ) {
        val yards: Int get() = result.yards
        val gap: RunGap? get() = result.runGap

        /**
         * Whether the carry scored or gained the distance it needed.
         *
         * False when the call has no known situation.
         */
        val gainedFirstDown: Boolean get() = result.kind == ResultKind.TOUCHDOWN || (call.situation?.let { result.yards >= it.distance } ?: false)
    }

    /**
     * Builds both sides' run splits from the event log. A result whose call id has no matching
     * call is dropped.
     */
    fun of(
        events: List<GameEvent>,
        numbering: HoleNumbering = HoleNumbering.Default,
        policy: AnalyticsPolicy = AnalyticsPolicy.default,
    ): HoleAnalyticsData {
        // Keyed by call id, so when ids repeat the last call in the list wins.
        val calls = events.filterIsInstance<PlayCallMade>().associateBy { it.id }

        // Only plays executed as runs count as carries.
        val carries =
            latestResultsByCall(events).values
                .filter { it.executedAs == PlayCallCategory.RUN }
                .mapNotNull { r -> calls[r.playCallId]?.let { Carry(it, r) } }

        // Offense carries without a run gap and defense carries without a run location are left
        // out of that side's totals.
        return HoleAnalyticsData(
            numbering = numbering,
            offense = gapBreakdown(carries.filter { it.call.side == SideOfBall.OFFENSE && it.result.runGap != null }, policy, numbering),
            defense = sideBreakdown(carries.filter { it.call.side == SideOfBall.DEFENSE && it.result.runLocation != null }, policy),
        )
    }

    private fun gapBreakdown(
        carries: List<Carry>,
        policy: AnalyticsPolicy,
        numbering: HoleNumbering,
    ): HoleBreakdown {
        // Every gap gets a split even with no carries, so the list always lines up with field
        // order.
        val holes = RunGap.inFieldOrder.map { gap -> split(gap.name, gap.holeLabel(numbering), gap, carries.filter { it.gap == gap }, policy) }
        return finish(carries, holes, sideSplits(carries, policy))
    }

    private fun sideBreakdown(
        carries: List<Carry>,
        policy: AnalyticsPolicy,
    ): HoleBreakdown = finish(carries, holes = emptyList(), sideSplits(carries, policy))

    private fun sideSplits(
        carries: List<Carry>,
        policy: AnalyticsPolicy,
    ): List<HoleSplit> =
        RunLocation.entries.map { side -> split(side.name, side.label, gap = null, carries.filter { it.result.runLocation == side }, policy) }

    private fun finish(
        carries: List<Carry>,
        holes: List<HoleSplit>,
        sides: List<HoleSplit>,
    ): HoleBreakdown {
        // Defense has no holes, so its strongest split is picked from the sides instead.
        val rows = holes.ifEmpty { sides }
        return HoleBreakdown(
            holes = holes,
            sides = sides,
            attempts = carries.size,
            yards = carries.sumOf { it.yards },
            averageYards = average(carries),
            // The split with the most carries, ties broken by most yards.
            mostAttacked =
                rows
                    .filter { it.hasCarries }
                    .maxWithOrNull(compareBy({ it.attempts }, { it.yards })),
        )
    }

    private fun split(
        key: String,
        label: String,
        gap: RunGap?,
        carries: List<Carry>,
        policy: AnalyticsPolicy,
    ): HoleSplit {
        // An empty split sets only key, label and gap; every other field keeps its default.
        if (carries.isEmpty()) return HoleSplit(key = key, label = label, gap = gap)

        val yards = carries.map { it.yards }
        // Carries the policy cannot judge are left out.
        val graded = carries.mapNotNull { policy.isSuccess(it.call.situation, it.yards, it.result.kind) }
        return HoleSplit(
            key = key,
            label = label,
            gap = gap,
            attempts = carries.size,
            yards = yards.sum(),
            averageYards = average(carries),
            medianYards = median(yards),
            longest = yards.max(),
            // Only when every carry could be judged.
            successRate = if (graded.size == carries.size) graded.count { it } / graded.size.toDouble() else null,
            negativeRate = carries.count { policy.isNegative(it.yards) } / carries.size.toDouble(),
            firstDowns = carries.count { it.gainedFirstDown },
            touchdowns = carries.count { it.result.kind == ResultKind.TOUCHDOWN },
            explosive = carries.count { policy.isExplosive(PlayCallCategory.RUN, it.yards) },
            tier = policy.tierFor(carries.size),
        )
    }

    /**
     * Null rather than dividing by zero when there are no carries. Example: 3, 5 and 10 yards give
     * 6.0.
     */
    private fun average(carries: List<Carry>): Double? = if (carries.isEmpty()) null else carries.sumOf { it.yards } / carries.size.toDouble()

    /** Median of the values, or null when there are none. */
    internal fun median(values: List<Int>): Double? {
        if (values.isEmpty()) return null
        val sorted = values.sorted()
        // Even counts average the two middle values: [1, 3, 7, 9] gives mid 2 and (3 + 7) / 2 =
        // 5.0. Odd counts take the middle: [2, 4, 8] gives 4.0.
        val mid = sorted.size / 2
        return if (sorted.size % 2 == 1) {
            sorted[mid].toDouble()
        } else {
            (sorted[mid - 1] + sorted[mid]) / 2.0
        }
    }
}
