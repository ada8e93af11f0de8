/*
 * Turns comparison totals into six titled groups of labelled rows, with one text cell for each
 * team. The totals come either from a season summary or from one game's events. Every cell comes
 * from the same private formatters. Each formatter returns null when its denominator is zero or
 * its gating flag is false, and that null is the blank cell the footnote describes. Rows shared by
 * both sides run one lambda over each team line, so both columns are computed the same way. Rows
 * built only from our possessions leave the opponent's cell null and mark it unknowable.
 */
package com.renmebex.app.domain.stats

import com.renmebex.app.domain.model.GameEvent

/**
 * Our team against the opposition, laid out as the groups of rows a comparison view shows.
 *
 * Rows built with [oursOnly] only ever carry our value; [OPPONENT_FOOTNOTE] explains why the
 * other column stays blank for them.
 */
object TeamComparison {

    /**
     * The stats this text lists match the oursOnly rows built in groupsOf, so adding or removing
     * such a row means updating this text too.
     */
    const val OPPONENT_FOOTNOTE =
        "A dash is a number nobody has recorded, and most of them fill in as the game is logged. " +
            "The opponent's first downs, third and fourth down, success rate and field goals never " +
            "will: each one needs their down, their distance or their kicking unit, and a sideline " +
            "records none of that about the other team."

    /**
     * The season view formats the totals the summary already holds, so it comes out exactly like a
     * single game.
     */
    fun ofSeason(summary: SeasonSummary): List<ComparisonGroup> =
        groupsOf(summary.comparison)

    /**
     * Computes one game's totals from its raw events under the given policy, then formats them
     * through the same groupsOf as the season view.
     */
    fun ofGame(
        events: List<GameEvent>,
        policy: AnalyticsPolicy = AnalyticsPolicy.default,
    ): List<ComparisonGroup> =
        groupsOf(GameStats.comparisonTotals(events, policy))

    private fun groupsOf(totals: ComparisonTotals): List<ComparisonGroup> {
        val ours = totals.ours
        val theirs = totals.theirs
        val own = totals.ourPossessions

        // Points, touchdowns and penalties show whenever the game has a record, even without logged snaps.
        val recorded = totals.hasRecord

        return listOf(
            ComparisonGroup(
                "Downs",
                listOf(
                    oursOnly("Total first downs", ours.hasSnaps.count(own.firstDowns)),
                    oursOnly("Third down conversions", ratio(own.thirdDownConversions, own.thirdDowns)),
                    oursOnly("Fourth down conversions", ratio(own.fourthDownConversions, own.fourthDowns)),
                    oursOnly("Success rate", successRate(own)),
                ),
            ),
            ComparisonGroup(
                "Offense",
                listOf(
                    row("Total offensive yards", ours, theirs) { l -> l.hasSnaps.count(l.yards) },
                    row("Offense (plays – avg)", ours, theirs) { l ->
                        countAndAverage(l.plays, l.playsWithResult, l.yards)
                    },
                    row("Explosive plays", ours, theirs) { l -> l.hasSnaps.count(l.explosivePlays) },
                ),
            ),
            ComparisonGroup(
                "Rushing",
                listOf(
                    row("Total rushing yards", ours, theirs) { l ->
                        l.hasSnaps.count(l.breakdown.runYards)
                    },
                    row("Rushing (carries – avg)", ours, theirs) { l ->
                        countAndAverage(l.breakdown.runPlays, l.breakdown.runPlays, l.breakdown.runYards)
                    },
                    row("Left (carries – yds – avg)", ours, theirs) { l -> split(l.breakdown.runLeft) },
                    row("Middle (carries – yds – avg)", ours, theirs) { l ->
                        split(l.breakdown.runMiddle)
                    },
                    row("Right (carries – yds – avg)", ours, theirs) { l -> split(l.breakdown.runRight) },
                ),
            ),
            ComparisonGroup(
                "Passing",
                listOf(
                    row("Total passing yards", ours, theirs) { l -> l.hasSnaps.count(l.breakdown.passYards) },
                    row("Passing (comp – att – int – avg)", ours, theirs) { l -> passing(l) },
                    row("Completion rate", ours, theirs) { l -> completionRate(l) },
                    row("Sacks allowed (count – yds lost)", ours, theirs) { l ->
                        l.hasSnaps.seq { "${l.sacksTaken} - ${l.sackYardsLost}" }
                    },
                ),
            ),
            ComparisonGroup(
                "Scoring",
                listOf(
                    row("Points", ours, theirs) { l -> recorded.count(l.points) },
                    row("Touchdowns", ours, theirs) { l -> recorded.count(l.touchdowns) },
                    oursOnly("Field goals", ratio(own.fieldGoalsMade, own.fieldGoals)),
                ),
            ),
            ComparisonGroup(
                "Turnovers and penalties",
                listOf(
                    row("Turnovers", ours, theirs) { l -> l.hasSnaps.count(l.turnovers) },
                    row("Penalties (count – yds marched off)", ours, theirs) { l ->
                        recorded.seq { "${l.penalties} - ${l.penaltyYards}" }
                    },
                ),
            ),
        )
    }

    private inline fun row(
        category: String,
        ours: TeamLine,
        theirs: TeamLine,
        value: (TeamLine) -> String?,
    ) = ComparisonRow(
        label = category,
        ours = value(ours),
        theirs = value(theirs),
    )

    /**
     * Always leaves the opponent's cell null and flags it, so the view can tell a never-recordable
     * stat from one that simply has no data yet.
     */
    private fun oursOnly(category: String, ours: String?) =
        ComparisonRow(label = category, ours = ours, theirs = null, theirsUnknowable = true)

    private fun Boolean.count(value: Int): String? = seq { value.toString() }

    /**
     * The receiver decides; when it is false the lambda is never evaluated.
     */
    private inline fun Boolean.seq(value: () -> String): String? = if (this) value() else null

    /**
     * A zero or negative denominator gives a blank cell: 3 of 7 gives "3 / 7", and 0 of 0 gives
     * null.
     */
    private fun ratio(made: Int, of: Int): String? =
        if (of <= 0) null else "$made / $of"

    private fun countAndAverage(count: Int, over: Int, yards: Int): String? =
        if (count == 0 || over == 0) null else "$count - ${Percentages.oneDecimal(yards.toDouble() / over)}"

    /**
     * 4 carries for 18 yards give "4 - 18 - " plus oneDecimal(4.5); no carries leaves the cell
     * blank.
     */
    private fun split(run: RunSplit): String? =
        if (run.plays == 0) null
        else "${run.plays} - ${run.yards} - ${Percentages.oneDecimal(run.yards.toDouble() / run.plays)}"

    /**
     * The average divides passing yards by pass plays, not by attempts, and the whole cell is
     * blank when there are no pass plays, even if attempts exist.
     */
    private fun passing(line: TeamLine): String? {
        if (line.breakdown.passPlays == 0) return null
        val average = Percentages.oneDecimal(
            line.breakdown.passYards.toDouble() / line.breakdown.passPlays,
        )
        return "${line.completions} - ${line.passAttempts} - ${line.interceptions} - $average"
    }

    private fun completionRate(line: TeamLine): String? {
        if (line.passAttempts == 0) return null
        return "${Percentages.percent(line.completions, line.passAttempts)}%"
    }

    /**
     * 12 successes out of 30 judged plays give percent(12, 30) followed by "% of 30", so the
     * sample size shows beside the rate.
     */
    private fun successRate(own: OurPossessions): String? {
        if (own.judgedPlays == 0) return null
        return "${Percentages.percent(own.successes, own.judgedPlays)}% of ${own.judgedPlays}"
    }
}
