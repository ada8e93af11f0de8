package com.renmebex.app.domain.stats

import com.renmebex.app.domain.model.DriveResult
import com.renmebex.app.domain.model.GameEndReason
import com.renmebex.app.domain.model.GameEvent
import com.renmebex.app.domain.model.GameSituation
import com.renmebex.app.domain.model.PlayCallCategory
import com.renmebex.app.domain.model.Playbook
import com.renmebex.app.domain.model.ResultKind
import com.renmebex.app.domain.model.SideOfBall
import com.renmebex.app.domain.model.SpecialTeamsKind
import com.renmebex.app.domain.model.TeamRef

/**
 * The **LiveGame** read model — a pure projection of the game's event log.
 *
 * Everything here is *derived* from the log, never stored beside it. Nothing
 * in this object touches Android, a database, or a clock, so the whole live
 * game — scoring, situation, the pending call — can be computed from a plain
 * list of events.
 *
 * [state] assembles it into the [LiveGameState] the live-game screen draws.
 */
object LiveGame {

    /** How long after a result (exclusive) a flag still counts as arriving with it. */
    const val FLAG_WINDOW_MS = 1000L

    /** Everything the live-game screen needs, in one place. */
    fun state(events: List<GameEvent>, playbook: Playbook = Playbook.empty): LiveGameState {
        // The drive is read once and shared by situation and driveStarted.
        val drive = inProgressDrive(events)
        return LiveGameState(
            drive = drive,
            situation = currentSituation(events, drive),
            theirYardLine = theirYardLine(events),
            pendingCall = pendingCall(events, playbook),
            pendingSpecialTeams = pendingSpecialTeams(events),
            score = score(events),
            nextDriveNumber = nextDriveNumber(events),
            quarter = currentQuarter(events),
            endReason = endReason(events),
            driveHasSnaps = drive != null && driveHasSnaps(events, drive),
            awaitingDriveStart = awaitingDriveStart(events),
            driveAwaitingTry = driveAwaitingTry(events),
            snapAwaitingTheirTry = snapAwaitingTheirTry(events),
            kickoffPending = kickoffPending(events),
            driveAwaitingHandoverSpot = driveAwaitingHandoverSpot(events),
            ourTimeouts = timeoutsLeft(events, TeamRef.OURS),
            theirTimeouts = timeoutsLeft(events, TeamRef.OPPONENT),
        )
    }

    /** A team's timeouts left in the current HALF — 3 a half, and a fresh
     *  three at the break (overtime included). Never below 0. */
    fun timeoutsLeft(events: List<GameEvent>, team: TeamRef): Int {
        val period = periodOf(currentQuarter(events))
        val used = events.filterIsInstance<GameEvent.TimeoutTaken>()
            .count { it.team == team && periodOf(it.quarter) == period }
        // Extra logged timeouts cannot push the count negative. Four taken still gives 0.
        return (LiveGameState.TIMEOUTS_PER_HALF - used).coerceAtLeast(0)
    }

    /** What a timeout's quarter means for "this half's three": quarters 1–2
     *  are the first half, quarters 3–4 the second, and each OT the game's
     *  next period of its own. */
    private fun periodOf(quarter: Int): Int = when {
        // Quarters 1 and 2 map to period 1, quarters 3 and 4 to period 2, and quarter 5 to period
        // 5.
        quarter <= 2 -> 1
        quarter <= 4 -> 2
        else -> quarter // each OT period gets its own three
    }

    /**
     * A special-teams note still waiting on its result. A note counts as
     * settled once a result names it or once its drive ended.
     */
    fun pendingSpecialTeams(events: List<GameEvent>): PendingSpecialTeams? {
        // Any result naming the note settles it, including one a flag later wiped.
        val settled = events.filterIsInstance<GameEvent.PlayResultRecorded>().map { it.playCallId }.toSet()
        val endedDrives = events.filterIsInstance<GameEvent.DriveEnded>().map { it.driveId }.toSet()
        // Kinds that need no result are never pending.
        val last = events.filterIsInstance<GameEvent.SpecialTeamsCalled>().lastOrNull {
            it.kind.needsResult && it.id !in settled && it.driveId !in endedDrives
        } ?: return null
        return PendingSpecialTeams(last)
    }

    /** Whether a drive has any snaps in it. */
    fun driveHasSnaps(events: List<GameEvent>, drive: GameEvent.DriveStarted): Boolean =
        events.filterIsInstance<GameEvent.Snap>().any { it.driveId == drive.driveId }

    /**
     * The drive that ended on **our** score while its kickoff is still
     * pending — [kickoffPending]'s [KickoffPending.AfterOurScore] case.
     */
    fun driveAwaitingHandoverSpot(events: List<GameEvent>): GameEvent.DriveEnded? =
        (kickoffPending(events) as? KickoffPending.AfterOurScore)?.drive

    /**
     * A score whose kickoff hasn't been answered yet: the last scoring event —
     * a scoring [GameEvent.DriveEnded] of ours, or their standing touchdown
     * against one of our defensive calls — with no
     * [GameEvent.PossessionHandedOver] or [GameEvent.DriveStarted] after it.
     */
    fun kickoffPending(events: List<GameEvent>): KickoffPending? {
        // The order matters: a finished game, then a pending try of either side, then a live drive
        // each hide the kickoff.
        if (endReason(events) != null) return null
        // A pending try comes before the kickoff, whichever side owes it.
        if (driveAwaitingTry(events) != null || snapAwaitingTheirTry(events) != null) return null
        if (inProgressDrive(events) != null) return null
        val byCall = latestResultsByCall(events)
        val wiped = wipedByFlag(events)
        val defenseCalls = events.filterIsInstance<GameEvent.PlayCallMade>()
            .filter { it.side == SideOfBall.DEFENSE }
            .map { it.id }
            .toSet()
        // This is the position in the log, not a timestamp. "Answered" below means any handover or
        // drive start that comes after it in log order.
        val scoreAt = events.indexOfLast { e ->
            when (e) {
                // Our own score ends our drive.
                is GameEvent.DriveEnded -> e.result.isScore
                // Their touchdown: the latest, unwiped result of one of our defensive calls.
                is GameEvent.PlayResultRecorded -> e.kind == ResultKind.TOUCHDOWN &&
                    e.playCallId in defenseCalls && byCall[e.playCallId]?.id == e.id &&
                    e.id !in wiped
                else -> false
            }
        }
        if (scoreAt < 0) return null
        val answered = events.drop(scoreAt + 1).any {
            it is GameEvent.PossessionHandedOver || it is GameEvent.DriveStarted
        }
        if (answered) return null
        // The only other match is their touchdown result.
        return when (val e = events[scoreAt]) {
            is GameEvent.DriveEnded -> KickoffPending.AfterOurScore(e)
            else -> KickoffPending.AfterTheirScore
        }
    }

    /**
     * A drive that ended on a touchdown with no try of ours recorded for it yet.
     */
    fun driveAwaitingTry(events: List<GameEvent>): GameEvent.DriveEnded? {
        if (endReason(events) != null) return null
        val settled = events.filterIsInstance<GameEvent.TryAttempted>()
            .filter { it.team == TeamRef.OURS }
            .mapNotNull { it.driveId }
            .toSet()
        // Tries recorded without a driveId are ignored here, so they never settle a drive.
        return events.filterIsInstance<GameEvent.DriveEnded>()
            .lastOrNull { it.result == DriveResult.TOUCHDOWN && it.driveId !in settled }
    }

    /**
     * The defensive [GameEvent.PlayCallMade] on which the opponent scored a
     * standing, unwiped touchdown that has no try of theirs recorded yet.
     */
    fun snapAwaitingTheirTry(events: List<GameEvent>): GameEvent.PlayCallMade? {
        if (endReason(events) != null) return null
        // Our own pending try comes first.
        if (driveAwaitingTry(events) != null) return null
        val answered = events.filterIsInstance<GameEvent.TryAttempted>()
            .filter { it.team == TeamRef.OPPONENT }
            .mapNotNull { it.scoringPlayCallId }
            .toSet()
        val calls = events.filterIsInstance<GameEvent.PlayCallMade>()
            .filter { it.side == SideOfBall.DEFENSE }
            .associateBy { it.id }
        val wiped = wipedByFlag(events)
        val scoringResult = latestResultsByCall(events).values
            .filter { it.kind == ResultKind.TOUCHDOWN && it.playCallId in calls && it.id !in wiped }
            .lastOrNull { it.playCallId !in answered }
            ?: return null
        return calls[scoringResult.playCallId]
    }

    /** The ball came to us without a snap carrying it, and no drive has
     *  started since. */
    fun awaitingDriveStart(events: List<GameEvent>): Boolean {
        if (endReason(events) != null) return false
        if (inProgressDrive(events) != null) return false
        if (kickoffPending(events) != null) return false
        val handover = lastBallCameToUs(events) ?: return false
        val started = events.filterIsInstance<GameEvent.DriveStarted>()
            .maxOfOrNull { it.occurredAt } ?: Long.MIN_VALUE
        // A drive started at or after the handover already answers it.
        return handover > started
    }

    /**
     * When the ball last came to us without a snap carrying it: the later of
     * a takeaway by our defense (a standing, unwiped TURNOVER result) and a
     * punt return.
     */
    private fun lastBallCameToUs(events: List<GameEvent>): Long? {
        val defensiveCallIds = events.filterIsInstance<GameEvent.PlayCallMade>()
            .filter { it.side == SideOfBall.DEFENSE }
            .map { it.id }
            .toSet()
        val wiped = wipedByFlag(events)
        val takeaway = latestResultsByCall(events).values
            .filter { it.playCallId in defensiveCallIds && it.kind == ResultKind.TURNOVER && it.id !in wiped }
            .maxOfOrNull { it.occurredAt }
        val puntReturn = events.filterIsInstance<GameEvent.SpecialTeamsCalled>()
            .filter { it.kind == SpecialTeamsKind.PUNT_RETURN }
            .maxOfOrNull { it.occurredAt }
        // Null when there is neither a takeaway nor a punt return.
        return listOfNotNull(takeaway, puntReturn).maxOrNull()
    }

    /**
     * Their yard line, off the latest of
     *  · the last defensive call's `theirYardLine − yards`;
     *  · the last [GameEvent.PossessionHandedOver]'s yard line;
     * then walked by the accepted flags outside any drive that came after it.
     * `null` when there is neither, or when the walk leaves 1..99.
     */
    fun theirYardLine(events: List<GameEvent>): Int? {
        val byCall = latestResultsByCall(events)

        val lastCall = events.filterIsInstance<GameEvent.PlayCallMade>()
            .lastOrNull { it.side == SideOfBall.DEFENSE && it.theirYardLine != null }
        val fromSnap = lastCall?.let { call ->
            val yards = byCall[call.id]?.yards ?: 0
            // The filter above guarantees theirYardLine here. For example, 40 minus a 12-yard gain
            // gives 28.
            call.occurredAt to requireNotNull(call.theirYardLine) - yards
        }
        val handover = events.filterIsInstance<GameEvent.PossessionHandedOver>().lastOrNull()
        val fromHandover = handover?.let { it.occurredAt to it.yardLine }

        // On equal timestamps, maxByOrNull keeps the first of the two, so the defensive call's
        // spot wins over the handover.
        val latest = listOfNotNull(fromSnap, fromHandover).maxByOrNull { it.first } ?: return null

        // Only flags logged outside any drive and after the chosen spot move it. From 30, a 5-yard
        // flag against us gives 25, and one against them gives 35.
        val walked = events.filterIsInstance<GameEvent.PenaltyAssessed>()
            .filter { it.accepted && it.driveId == null && it.occurredAt > latest.first }
            .fold(latest.second) { y, p ->
                if (p.against == TeamRef.OURS) y - p.yards else y + p.yards
            }
        // Any walk that lands on 0, 100 or beyond yields null rather than a spot.
        return walked.takeIf { it in 1..99 }
    }

    /** True for the quarters that open a fresh timeout period: the third
     *  quarter and every overtime. */
    fun endsThePeriod(quarter: Int): Boolean = quarter == 3 || quarter > 4

    /**
     * The current quarter: the last `QuarterStarted`; before the first one,
     * the last snap situation's quarter, then Q1.
     */
    fun currentQuarter(events: List<GameEvent>): Int {
        // A logged quarter start always wins over a snap's situation.
        events.filterIsInstance<GameEvent.QuarterStarted>().lastOrNull()?.let { return it.quarter }
        return events.filterIsInstance<GameEvent.Snap>()
            .mapNotNull { it.situation?.quarter }
            .lastOrNull() ?: 1
    }

    /**
     * Why the game has ended, or null while it's on — the reason of the last
     * [GameEvent.GameEnded].
     */
    fun endReason(events: List<GameEvent>): GameEndReason? =
        events.filterIsInstance<GameEvent.GameEnded>().lastOrNull()?.reason

    /**
     * The drive in progress: the most recent [GameEvent.DriveStarted] not yet
     * closed, or `null` until the next one begins.
     */
    fun inProgressDrive(events: List<GameEvent>): GameEvent.DriveStarted? {
        val ended = events.filterIsInstance<GameEvent.DriveEnded>().map { it.driveId }.toSet()
        // This takes the last unclosed start in log order. Once a drive has ended it never comes
        // back.
        return events.filterIsInstance<GameEvent.DriveStarted>().lastOrNull { it.driveId !in ended }
    }

    /**
     * The live down & distance for [drive]. Before its first snap: first & 10
     * (or goal) at the drive's starting spot, walked by the drive's flags.
     * After it: the last [GameEvent.Snap]'s situation plus its result's yards;
     * flags that arrived with the result replace the gain, and later flags are
     * walked on top. `null` without a drive, or when the last snap carries no
     * situation. Pass [inProgressDrive] when the caller already holds it so
     * the read isn't computed twice.
     */
    fun currentSituation(
        events: List<GameEvent>,
        drive: GameEvent.DriveStarted? = inProgressDrive(events),
    ): GameSituation? {
        val activeDrive = drive ?: return null
        val lastSnap = events.filterIsInstance<GameEvent.Snap>()
            .lastOrNull { it.driveId == activeDrive.driveId }
        val baseline = if (lastSnap == null) {
            walkOff(
                GameSituation(
                    quarter = currentQuarter(events),
                    down = 1,
                    distance = minOf(10, 100 - activeDrive.startYardLine),
                    yardLine = activeDrive.startYardLine,
                    possession = activeDrive.possession,
                ),
                flags = flagsOn(events, activeDrive.driveId),
            )
        } else {
            val snapped = lastSnap.situation
                ?: return null
            // A snap with no result yet shows its own pre-snap situation unchanged.
            val result = latestResultsByCall(events)[lastSnap.id] ?: return snapped
            // Flags that arrived with the result stand the snap's gain down;
            // flags after it walk from wherever the ball was spotted.
            val (beforeTheSpot, afterTheSpot) = flagsOn(events, activeDrive.driveId)
                .filter { it.occurredAt > result.occurredAt }
                .partition { arrivedWith(it, result) }
            // With no flag arriving alongside, the result's yards stand. Otherwise the gain is
            // dropped and the flags are walked from the pre-snap situation.
            val mechanical: GameSituation? = if (beforeTheSpot.isEmpty()) {
                snapped.advancedBy(result.yards)
            } else {
                walkOff(snapped, beforeTheSpot)
            }
            // advancedBy returns null when the series is over, and then the situation is null too.
            mechanical?.let { walkOff(it, afterTheSpot) }
        }
        return baseline
    }

    /** This drive's accepted flags. */
    private fun flagsOn(events: List<GameEvent>, driveId: String?) =
        events.filterIsInstance<GameEvent.PenaltyAssessed>().filter { it.accepted && it.driveId == driveId }

    /** Walk the sticks across the given flags, in the order they came in:
     *  a flag against us costs its yards, any other gains them. */
    private fun walkOff(
        spot: GameSituation,
        flags: List<GameEvent.PenaltyAssessed>,
    ): GameSituation = flags.fold(spot) { s, p ->
        val ours = p.against == TeamRef.OURS
        // Against us the yards are negative, and against anyone else they are positive.
        s.penalisedBy(if (ours) -p.yards else p.yards)
    }

    /**
     * The results voided by a flag: for each accepted flag, the latest result
     * stamped before it, when the flag arrived with that result.
     */
    internal fun wipedByFlag(events: List<GameEvent>): Set<String> {
        val results = events.filterIsInstance<GameEvent.PlayResultRecorded>().sortedBy { it.occurredAt }
        if (results.isEmpty()) return emptySet()
        val voided = mutableSetOf<String>()
        for (flag in events.filterIsInstance<GameEvent.PenaltyAssessed>()) {
            if (!flag.accepted) continue
            // Each flag can void only the last result stamped strictly before it, and only inside
            // the window. Results are sorted by time above so that "last" means latest in time,
            // not latest in the log. Two flags on one result still void it once, because voided is
            // a set.
            val result = results.lastOrNull { it.occurredAt < flag.occurredAt }
                ?.takeIf { arrivedWith(flag, it) } ?: continue
            voided += result.id
        }
        return voided
    }

    /**
     * Did this flag arrive WITH that play's report — at least 1ms and less
     * than [FLAG_WINDOW_MS] after it?
     */
    private fun arrivedWith(
        flag: GameEvent.PenaltyAssessed,
        result: GameEvent.PlayResultRecorded,
    ): Boolean {
        val gap = flag.occurredAt - result.occurredAt
        // The window runs from 1 to 999 ms after the result. A flag stamped in the same
        // millisecond as the result does not count as arriving with it. With a result at 5000, a
        // flag at 5999 arrives with it, and one at 6000 is a later flag.
        return gap in 1 until FLAG_WINDOW_MS
    }

    /**
     * The latest call with no result yet, with the play's and formation's
     * names from [playbook] and, for an offensive run, the play's default gap.
     */
    fun pendingCall(events: List<GameEvent>, playbook: Playbook = Playbook.empty): PendingCall? {
        // Any result resolves a call, even a wiped one.
        val resolved = events.filterIsInstance<GameEvent.PlayResultRecorded>().map { it.playCallId }.toSet()

        val pending = events.filterIsInstance<GameEvent.PlayCallMade>().lastOrNull { it.id !in resolved }
            ?: return null
        // Null when the playbook doesn't know the play — no name is claimed then.
        val play = pending.playId?.let { playbook.play(it) }
        return PendingCall(
            call = pending,
            playName = play?.name,
            formationName = playbook.formation(pending.formationId)?.name,
            designedGap = play?.defaultGap?.takeIf {
                // Inside takeIf, play is non-null because defaultGap came from it. The gap is
                // offered only for an offensive run.
                play?.category == PlayCallCategory.RUN && pending.side == SideOfBall.OFFENSE
            },
        )
    }

    /** Running score, straight off the log. */
    fun score(events: List<GameEvent>): ScoreLine {
        val scored = events.filterIsInstance<GameEvent.PointsScored>()
        return ScoreLine(
            scored.filter { it.team == TeamRef.OURS }.sumOf { it.play.points },
            scored.filter { it.team == TeamRef.OPPONENT }.sumOf { it.play.points },
        )
    }

    /** Next drive number to assign — one past the highest so far. */
    fun nextDriveNumber(events: List<GameEvent>): Int =
        (events.filterIsInstance<GameEvent.DriveStarted>().maxOfOrNull { it.number } ?: 0) + 1

    /**
     * The drive result a play would produce: `TOUCHDOWN` when the play scored
     * one or carried the ball to the goal line, `TURNOVER` on a turnover,
     * `DOWNS` when [GameSituation.advancedBy] says the series is over,
     * otherwise `null` = the series continues.
     */
    fun driveOutcome(situation: GameSituation?, yards: Int, kind: ResultKind): DriveResult? = when {
        // The touchdown check runs first, so a TURNOVER-kind play that reaches 100 is still a
        // touchdown. For example, 95 plus 7 is 102, which is a touchdown.
        kind == ResultKind.TOUCHDOWN ||
            (situation != null && situation.yardLine + yards >= 100) ->
            DriveResult.TOUCHDOWN
        kind == ResultKind.TURNOVER -> DriveResult.TURNOVER
        // A null from advancedBy is read as the series being over.
        situation != null && situation.advancedBy(yards) == null -> DriveResult.DOWNS
        else -> null
    }
}
