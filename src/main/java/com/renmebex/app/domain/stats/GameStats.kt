package com.renmebex.app.domain.stats

import com.renmebex.app.domain.model.DriveResult
import com.renmebex.app.domain.model.Formation
import com.renmebex.app.domain.model.GameEvent
import com.renmebex.app.domain.model.PlayCallCategory
import com.renmebex.app.domain.model.ResultKind
import com.renmebex.app.domain.model.RunLocation
import com.renmebex.app.domain.model.ScoringPlay
import com.renmebex.app.domain.model.SideOfBall
import com.renmebex.app.domain.model.TeamRef
import com.renmebex.app.domain.model.TurnoverType

/**
 * Game-level statistics derived from the event log: [quickStats] (the
 * at-a-glance counting stats for both sides), the [formationShares] /
 * [categoryShares] splits with their whole-number percentages, the passing
 * lines, and the side-by-side [comparisonTotals].
 *
 * Results are always read through [latestResultsByCall], so only the latest
 * result of each play call counts.
 */
object GameStats {

    /** Play counts and yardage for both sides, plus each side's run/pass breakdown. */
    fun quickStats(events: List<GameEvent>): QuickStats {
        val calls = events.filterIsInstance<GameEvent.PlayCallMade>()
        val sides = calls.associate { it.id to it.side }
        // Only the latest result of each call is used. A call with no result yet adds to the play
        // counts below but adds no yards.
        val finals = latestResultsByCall(events).values
        // A result whose call id is not in the log matches neither side, so it is dropped from
        // both.
        val offenseFinals = finals.filter { sides[it.playCallId] == SideOfBall.OFFENSE }
        val defenseFinals = finals.filter { sides[it.playCallId] == SideOfBall.DEFENSE }
        val penalties = events.filterIsInstance<GameEvent.PenaltyAssessed>()

        // Play counts come from the calls, while yards come from their results, so plays still
        // waiting on a result raise the count without adding yardage.
        val totals = TotalPlays(
            offensivePlays = calls.count { it.side == SideOfBall.OFFENSE },
            offensiveYards = offenseFinals.sumOf { it.yards },
            defensivePlays = calls.count { it.side == SideOfBall.DEFENSE },
            yardsAllowed = defenseFinals.sumOf { it.yards },
            penalties = penalties.size,
            penaltyYards = penalties.filter { it.accepted }.sumOf { it.yards }
        )
        return QuickStats(
            totals = totals,
            offense = breakdown(offenseFinals),
            defense = breakdown(defenseFinals)
        )
    }

    private fun breakdown(results: List<GameEvent.PlayResultRecorded>): SideBreakdown {
        // Results executed as anything other than RUN or PASS land in neither group, so runs plus
        // passes can be fewer than the results.
        val runs = results.filter { it.executedAs == PlayCallCategory.RUN }
        val passes = results.filter { it.executedAs == PlayCallCategory.PASS }
        // Runs toward one location: count and yards
        fun split(loc: RunLocation) = runs.filter { it.runLocation == loc }
            .let { RunSplit(it.size, it.sumOf { r -> r.yards }) }
        return SideBreakdown(
            runPlays = runs.size,
            runYards = runs.sumOf { it.yards },
            runLeft = split(RunLocation.LEFT),
            runMiddle = split(RunLocation.MIDDLE),
            runRight = split(RunLocation.RIGHT),
            passPlays = passes.size,
            passYards = passes.sumOf { it.yards }
        )
    }

    /**
     * How often each formation was called by [side], one entry per formation
     * in the given order, with whole-number percentages from
     * [Percentages.distribute].
     */
    fun formationShares(
        events: List<GameEvent>, side: SideOfBall, formations: List<Formation>
    ): List<CallShare> {
        val calls = events.filterIsInstance<GameEvent.PlayCallMade>()
            .filter { it.side == side }
        // A call whose formationId is not in [formations] counts toward no entry, so the shares
        // cover only the listed formations.
        val counts = formations.map { f -> calls.count { it.formationId == f.id } }
        val pcts = Percentages.distribute(counts)
        // counts and pcts are read by the same index, which relies on distribute returning one
        // value per count.
        return formations.mapIndexed { i, f -> CallShare(f.id, f.name, counts[i], pcts[i]) }
    }

    /** How often each playbook category was called by [side], one entry per category. */
    fun categoryShares(
        events: List<GameEvent>, side: SideOfBall, categories: List<PlayCallCategory>
    ): List<CallShare> {
        val calls = events.filterIsInstance<GameEvent.PlayCallMade>()
            .filter { it.side == side }
        val counts = categories.map { c -> calls.count { it.category == c } }
        val pcts = Percentages.distribute(counts)
        return categories.mapIndexed { i, c -> CallShare(c.name, c.label, counts[i], pcts[i]) }
    }

    /**
     * Completions and attempts of our offensive calls declared as PASS: the
     * latest non-SACK result of each such call. Returns (completions, attempts).
     */
    fun passingFor(events: List<GameEvent>): Pair<Int, Int> {
        // The declared category decides inclusion here, so a PASS call executed as a run still
        // counts as an attempt. throwsFor instead goes by how the snap was executed.
        val ours = events.filterIsInstance<GameEvent.PlayCallMade>()
            .filter { it.side == SideOfBall.OFFENSE && it.category == PlayCallCategory.PASS }
            .map { it.id }.toSet()
        val finals = latestResultsByCall(events).values
            .filter { it.playCallId in ours && it.kind != ResultKind.SACK }
        // completed is nullable. A null result counts as an attempt but never as a completion.
        return finals.count { it.completed == true } to finals.size
    }

    /**
     * The throws line: completions and attempts of our offensive snaps whose
     * latest result was executed as a PASS. Sacks are left out.
     * Returns (completions, attempts).
     */
    fun throwsFor(events: List<GameEvent>): Pair<Int, Int> {
        val ours = events.filterIsInstance<GameEvent.PlayCallMade>()
            .filter { it.side == SideOfBall.OFFENSE }
            .map { it.id }.toSet()
        val passPlays = latestResultsByCall(events).values
            .filter { it.playCallId in ours && it.executedAs == PlayCallCategory.PASS }
            .filter { it.kind != ResultKind.SACK }
        return passPlays.count { it.completed == true } to passPlays.size
    }

    /**
     * The passing-against line: completions and attempts allowed on defensive
     * snaps whose latest result was executed as a PASS. Sacks are left out.
     * Returns (completions, attempts).
     */
    fun passingAgainst(events: List<GameEvent>): Pair<Int, Int> {
        val theirs = events.filterIsInstance<GameEvent.PlayCallMade>()
            .filter { it.side == SideOfBall.DEFENSE }
            .map { it.id }.toSet()
        val plays = latestResultsByCall(events).values
            .filter { it.playCallId in theirs && it.executedAs == PlayCallCategory.PASS }
            .filter { it.kind != ResultKind.SACK }
        return plays.count { it.completed == true } to plays.size
    }

    // ── The comparison layer ──────────────────────────────────────────

    /**
     * The two team columns plus our possession block, assembled from [events].
     *
     * @param policy the thresholds used by the analytics dashboards and to
     *   judge the success of our snaps
     */
    fun comparisonTotals(
        events: List<GameEvent>,
        policy: AnalyticsPolicy = AnalyticsPolicy.default
    ): ComparisonTotals {
        val quick = quickStats(events)
        val off = OffenseAnalytics.dashboard(events, policy = policy).totals
        val def = DefenseAnalytics.dashboard(events, policy = policy).totals
        val score = LiveGame.score(events)
        val finals = latestResultsByCall(events)
        val calls = events.filterIsInstance<GameEvent.PlayCallMade>()
        val offenseSnaps = calls.filter { it.side == SideOfBall.OFFENSE }
            .mapNotNull { c -> finals[c.id]?.let { c to it } }
        val offenseFinals = offenseSnaps.map { it.second }
        val defenseFinals = calls.filter { it.side == SideOfBall.DEFENSE }
            .mapNotNull { finals[it.id] }
        // Snaps whose result was wiped by a flag don't count toward down conversions
        val wiped = LiveGame.wipedByFlag(events)
        // wiped holds result ids, so a flagged snap is matched through its latest result.
        val countedSnaps = offenseSnaps.filterNot { wiped.contains(it.second.id) }
        // Uses the executed-as-PASS line rather than passingFor, matching the passing-against line
        // below.
        val (tC, tA) = throwsFor(events)
        val (oC, oA) = passingAgainst(events)
        val scores = events.filterIsInstance<GameEvent.PointsScored>()
        val flags = events.filterIsInstance<GameEvent.PenaltyAssessed>()
        val drives = events.filterIsInstance<GameEvent.DriveEnded>()
        fun td(team: TeamRef) = scores.count { it.team == team && it.play == ScoringPlay.TOUCHDOWN }
        // Success of our snaps; snaps the policy can't judge are left out
        val judged = offenseSnaps.mapNotNull { (call, r) -> policy.isSuccess(call.situation, r.yards, r.kind) }

        // Flags count every flag against a team; penalty yards only accepted ones
        val ourLine = TeamLine(
            off.plays,
            off.playsWithResult,
            off.yards,
            quick.offense,
            tC,
            tA,
            offenseFinals.count { wasIntercepted(it) },
            offenseFinals.count { it.kind == ResultKind.SACK },
            sackYards(offenseFinals),
            off.turnovers,
            off.explosivePlays,
            td(TeamRef.OURS),
            score.ourPoints,
            flags.count { it.against == TeamRef.OURS },
            flags.filter { it.accepted && it.against == TeamRef.OURS }.sumOf { it.yards }
        )
        // Interceptions and sacks in this column are taken from our defensive snaps, so they are
        // the ones the opponent suffered.
        val oppLine = TeamLine(
            def.snaps,
            defenseFinals.size,
            def.yardsAllowed,
            quick.defense,
            oC,
            oA,
            defenseFinals.count { wasIntercepted(it) },
            defenseFinals.count { it.kind == ResultKind.SACK },
            sackYards(defenseFinals),
            def.takeaways,
            def.explosiveAllowed,
            td(TeamRef.OPPONENT),
            score.opponentPoints,
            flags.count { it.against == TeamRef.OPPONENT },
            flags.filter { it.accepted && it.against == TeamRef.OPPONENT }.sumOf { it.yards }
        )

        // Third- and fourth-down figures come from countedSnaps, so flag-wiped snaps are excluded
        // from both conversions and tries.
        val possession = OurPossessions(
            off.firstDowns,
            conversions(countedSnaps, 3), tries(countedSnaps, 3),
            conversions(countedSnaps, 4), tries(countedSnaps, 4),
            judged.count { it },
            judged.size,
            drives.count { it.result == DriveResult.FIELD_GOAL },
            drives.count {
                // Field-goal attempts count made and missed kicks. A made kick counts once above
                // and once here.
                it.result == DriveResult.FIELD_GOAL || it.result == DriveResult.MISSED_FIELD_GOAL
            },
        )
        return ComparisonTotals(ourLine, oppLine, possession)
    }

    /** A turnover whose type is INTERCEPTION. */
    private fun wasIntercepted(f: GameEvent.PlayResultRecorded) =
        f.kind == ResultKind.TURNOVER && f.turnoverType == TurnoverType.INTERCEPTION

    /** Yards lost on sacks, as a positive number. */
    private fun sackYards(results: List<GameEvent.PlayResultRecorded>) =
        -results.filter { it.kind == ResultKind.SACK }.sumOf { it.yards }

    /** Snaps on [down] that scored a touchdown or gained at least the distance to go. */
    private fun conversions(
        tries: List<Pair<GameEvent.PlayCallMade, GameEvent.PlayResultRecorded>>, down: Int
    ) = tries.count { (call, r) ->
        val sit = call.situation
        // A touchdown converts even when short of the distance. On 3rd and 5, a 3-yard touchdown
        // counts, but a 4-yard gain without one does not. Snaps with no situation never count.
        sit != null && sit.down == down &&
            (r.kind == ResultKind.TOUCHDOWN || r.yards >= sit.distance)
    }

    /** Snaps on [down]; snaps with no situation never count. */
    private fun tries(
        tries: List<Pair<GameEvent.PlayCallMade, GameEvent.PlayResultRecorded>>, down: Int
    ) = tries.count { (call, _) -> call.situation?.down == down }
}
