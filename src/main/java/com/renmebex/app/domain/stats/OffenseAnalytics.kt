/*
 * Turns the game event log into the offense dashboard. dashboard pairs each offensive play call
 * with the result that latestResultsByCall maps to its id, forming a Snap. It also gathers our
 * offensive flags and asks LiveGame for the in-progress drive and the ids of results wiped by a
 * flag. Those shared inputs then feed totalsOf, driveSummary and insightsOf. Insight cards come
 * from grouping snaps into Buckets by play, formation or run location and picking a leader with
 * best. AnalyticsPolicy decides what counts as a success, a negative play, an explosive play and a
 * confidence tier.
 */
package com.renmebex.app.domain.stats

import com.renmebex.app.domain.model.Formation
import com.renmebex.app.domain.model.GameEvent
import com.renmebex.app.domain.model.GameSituation
import com.renmebex.app.domain.model.PlayCallCategory
import com.renmebex.app.domain.model.PlayDefinition
import com.renmebex.app.domain.model.ResultKind
import com.renmebex.app.domain.model.SideOfBall

import java.util.Locale

import kotlin.math.roundToInt

/**
 * Builds the offense dashboard (situation, totals, current drive and insight
 * cards) from the game event log.
 */
object OffenseAnalytics {

    /**
     * The formations and plays lists only supply display names. With the empty defaults, cards
     * show raw ids.
     */
    fun dashboard(
        events: List<GameEvent>,
        formations: List<Formation> = emptyList(),
        plays: List<PlayDefinition> = emptyList(),
        policy: AnalyticsPolicy = AnalyticsPolicy.default,
    ): OffenseDashboard {
        // Only OFFENSE calls count. Calls that never get a result still add to the play counts in
        // the totals and the drive summary.
        val calls = events.filterIsInstance<GameEvent.PlayCallMade>()
            .filter { it.side == SideOfBall.OFFENSE }

        // One Snap per offensive call that has a recorded result.
        val resultsByCall = latestResultsByCall(events)
        // Calls whose id has no entry in the map are dropped, so there can be fewer snaps than
        // calls.
        val snaps = calls.mapNotNull { call ->
            resultsByCall[call.id]?.let { result -> Snap(call, result) }
        }

        val penalties = ourOffensiveFlags(events)

        val live = LiveGame.inProgressDrive(events)
        val wiped = LiveGame.wipedByFlag(events)
        // With no drive in progress there is no drive summary, and so no drive problem card
        // either.
        val currentDrive = live?.let { driveSummary(it, calls, snaps, penalties, policy, wiped) }

        // When no drive is live, possession falls back to the last DriveStarted in the log. It is
        // null if the log has no DriveStarted.
        val situation = SituationSummary(
            score = LiveGame.score(events),
            possession = live?.possession ?: events.filterIsInstance<GameEvent.DriveStarted>()
                .lastOrNull()?.possession,
            situation = LiveGame.currentSituation(events, live),
        )

        return OffenseDashboard(
            summary = situation,
            totals = totalsOf(calls.size, snaps, penalties, policy, wiped),
            currentDrive = currentDrive,
            insights = insightsOf(snaps, formations, plays, currentDrive, policy),
        )
    }

    private fun totalsOf(
        callCount: Int,
        snaps: List<Snap>,
        penalties: List<GameEvent.PenaltyAssessed>,
        policy: AnalyticsPolicy,
        wiped: Set<String>,
    ): OffenseTotals {
        val executed = snaps
        val runs = executed.filter { it.result.executedAs == PlayCallCategory.RUN }
        val passes = executed.filter { it.result.executedAs == PlayCallCategory.PASS }
        // Snaps the policy cannot judge return null and drop out here. So successRate is null
        // rather than 0 when nothing was judged. For example, 3 judged with 2 successes gives
        // about 0.667.
        val judged = executed.mapNotNull { policy.isSuccess(it.situation, it.yards, it.result.kind) }
        // Yards, negative plays and explosive plays still include wiped results; only first downs
        // and turnovers exclude them. The penalty count includes every flag, while penaltyYards
        // adds up only the accepted ones.
        return OffenseTotals(
            plays = callCount,
            playsWithResult = executed.size,
            yards = executed.sumOf { it.yards },
            yardsPerPlay = if (executed.isEmpty()) 0.0 else executed.sumOf { it.yards } / executed.size.toDouble(),
            successRate = if (judged.isEmpty()) null else judged.count { it } / judged.size.toDouble(),
            judgedPlays = judged.size,
            // Results wiped out by a flag don't count as first downs or turnovers.
            firstDowns = executed.count { it.gainedFirstDown && it.result.id !in wiped },
            turnovers = executed.count { it.result.kind == ResultKind.TURNOVER && it.result.id !in wiped },
            runPlays = runs.size,
            runYards = runs.sumOf { it.yards },
            passPlays = passes.size,
            passYards = passes.sumOf { it.yards },
            negativePlays = executed.count { policy.isNegative(it.yards) },
            explosivePlays = executed.count { policy.isExplosive(it.result.executedAs, it.yards) },
            penalties = penalties.size,
            penaltyYards = penalties.filter { it.accepted }.sumOf { it.yards },
        )
    }

    private fun driveSummary(
        drive: GameEvent.DriveStarted,
        calls: List<GameEvent.PlayCallMade>,
        snaps: List<Snap>,
        penalties: List<GameEvent.PenaltyAssessed>,
        policy: AnalyticsPolicy,
        wiped: Set<String>,
    ): DriveSummary {
        // Yards and negative plays come from snaps in this drive. The plays count, however, uses
        // every call with the drive's id, including calls that have no result yet.
        val inDrive = snaps.filter { it.call.driveId == drive.driveId }
        return DriveSummary(
            driveId = drive.driveId,
            number = drive.number,
            plays = calls.count { it.driveId == drive.driveId },
            yards = inDrive.sumOf { it.yards },
            startLabel = fieldLabel(drive.startYardLine),
            result = null,
            negativePlays = inDrive.count { policy.isNegative(it.yards) },
            penalties = penalties.count { it.driveId == drive.driveId },
            firstDowns = inDrive.count { it.gainedFirstDown && it.result.id !in wiped },
        )
    }

    /**
     * The yard line is measured from our own goal line. For example, 30 gives "Own 30", 65 gives
     * "Opp 35" and 50 gives "Midfield".
     */
    private fun fieldLabel(yardLine: Int): String = when {
        yardLine == 50 -> "Midfield"
        yardLine < 50 -> "Own $yardLine"
        else -> "Opp ${100 - yardLine}"
    }

    private fun insightsOf(
        snaps: List<Snap>,
        formations: List<Formation>,
        plays: List<PlayDefinition>,
        currentDrive: DriveSummary?,
        policy: AnalyticsPolicy,
    ): List<InsightCard> {
        // With no snaps there are no cards at all, not even a drive problem card.
        if (snaps.isEmpty()) return emptyList()
        // When an id is missing from these maps, the label falls back to the id itself.
        val playNames = plays.associate { it.id to it.name }
        val formationNames = formations.associate { it.id to it.name }
        val cards = mutableListOf<InsightCard>()

        // Calls without a playId are left out of the best-play ranking.
        best(bucketsOf(snaps, policy) { snap ->
            val id = snap.call.playId
            if (id == null) null else id to (playNames[id] ?: id)
        }, policy)?.let { bucket ->
            cards += InsightCard(
                kind = InsightKind.BEST_PLAY,
                title = "Best play",
                subject = bucket.label,
                metric = "${oneDecimal(bucket.yardsPerPlay)} yds/play",
                detail = "${bucket.attempts} attempts" + success(bucket),
                attempts = bucket.attempts,
                tier = policy.tierFor(bucket.attempts),
            )
        }

        // Every snap gets a formation bucket; the label falls back to the formation id.
        best(bucketsOf(snaps, policy) { snap ->
            val id = snap.call.formationId
            id to (formationNames[id] ?: id)
        }, policy)?.let { bucket ->
            cards += InsightCard(
                kind = InsightKind.BEST_FORMATION,
                title = "Best formation",
                subject = bucket.label,
                metric = "${oneDecimal(bucket.yardsPerPlay)} yds/play",
                detail = "${bucket.attempts} plays" + success(bucket),
                attempts = bucket.attempts,
                tier = policy.tierFor(bucket.attempts),
            )
        }

        // Only results that have a runLocation are grouped. They are keyed by the location's name
        // and labelled with its label followed by "side".
        best(bucketsOf(snaps, policy) { snap ->
            snap.result.runLocation?.let { location -> location.name to "${location.label} side" }
        }, policy)?.let { bucket ->
            cards += InsightCard(
                kind = InsightKind.BEST_ATTACK_AREA,
                title = "Best attack area",
                subject = bucket.label,
                metric = "${oneDecimal(bucket.yardsPerPlay)} yds/carry",
                detail = "${bucket.attempts} carries" + success(bucket),
                attempts = bucket.attempts,
                tier = policy.tierFor(bucket.attempts),
            )
        }

        // The drive problem card, when present, always comes after the up-to-three best cards.
        driveProblem(currentDrive)?.let { cards += it }
        return cards
    }

    /** Names the current drive's weak spot when it has one, not every time. */
    private fun driveProblem(drive: DriveSummary?): InsightCard? {
        drive ?: return null
        // A card is made only when the drive has at least one negative play or penalty.
        if (drive.negativePlays == 0 && drive.penalties == 0) return null
        val bits = buildList {
            // For example, 1 negative play and 2 penalties give the detail "1 negative play · 2
            // penalties".
            if (drive.negativePlays > 0) add("${drive.negativePlays} negative ${plural(drive.negativePlays, "play", "plays")}")
            if (drive.penalties > 0) add("${drive.penalties} ${plural(drive.penalties, "penalty", "penalties")}")
        }
        return InsightCard(
            kind = InsightKind.DRIVE_PROBLEM,
            title = "Drive problem",
            subject = "Drive ${drive.number}",
            metric = "${drive.plays} plays · ${drive.yards} yds",
            detail = bits.joinToString(" · "),
            attempts = drive.plays,
            tier = null,
        )
    }

    /**
     * Holds the running totals for one group of snaps; best ranks groups by these values.
     */
    private data class Bucket(
        val key: String,
        val label: String,
        val attempts: Int,
        val yards: Int,
        val successes: Int,
        val judged: Int,
    ) {
        /**
         * For example, 14 yards over 3 attempts gives about 4.67, which oneDecimal shows as 4.7.
         */
        val yardsPerPlay: Double get() = if (attempts == 0) 0.0 else yards / attempts.toDouble()
        val successRate: Double? get() = if (judged == 0) null else successes / judged.toDouble()
    }

    /** A called play paired with its recorded result. */
    private data class Snap(
        val call: GameEvent.PlayCallMade,
        val result: GameEvent.PlayResultRecorded,
    ) {
        /**
         * yards and situation pass straight through from the result and the call, so policy checks
         * and sums can take a Snap directly.
         */
        val yards: Int get() = result.yards
        val situation: GameSituation? get() = call.situation
        val gainedFirstDown: Boolean
            get() {
                // A touchdown always counts as a first down, even without a known situation.
                if (result.kind == ResultKind.TOUCHDOWN) return true
                val situation = call.situation ?: return false
                // Gaining exactly the distance counts: 10 yards on a play needing 10 is a first
                // down. A call without a situation never counts, except on a touchdown.
                return result.yards >= situation.distance
            }
    }

    /**
     * A snap whose keyOf returns null is left out. Each group takes its key and label from its
     * first snap, so the first label seen wins when snaps share a key.
     */
    private fun bucketsOf(
        snaps: List<Snap>,
        policy: AnalyticsPolicy,
        keyOf: (Snap) -> Pair<String, String>?,
    ): List<Bucket> = snaps
        .mapNotNull { snap -> keyOf(snap)?.let { (key, label) -> Triple(key, label, snap) } }
        .groupBy { it.first }
        .map { (_, rows) ->
            val group = rows.map { it.third }
            // Success is judged per group in the same way as in totalsOf, so unjudged snaps lower
            // neither successes nor judged.
            val judged = group.mapNotNull { policy.isSuccess(it.situation, it.yards, it.result.kind) }
            Bucket(
                key = rows.first().first,
                label = rows.first().second,
                attempts = group.size,
                yards = group.sumOf { it.yards },
                successes = judged.count { it },
                judged = judged.size,
            )
        }

    /**
     * Picks the leading bucket: the higher confidence tier wins, then yards
     * per play, then attempts.
     */
    private fun best(buckets: List<Bucket>, policy: AnalyticsPolicy): Bucket? = buckets
        .filter { it.attempts > 0 }
        .maxWithOrNull(
            compareBy<Bucket> { policy.tierFor(it.attempts).ordinal }
                .thenBy { it.yardsPerPlay }
                .thenBy { it.attempts },
        )

    /**
     * When nothing in the bucket was judged, this returns an empty string and the detail shows
     * only the count.
     */
    private fun success(bucket: Bucket): String = bucket.successRate
        ?.let { " · ${percent(it)} success" }
        .orEmpty()

    private fun plural(count: Int, one: String, many: String): String =
        if (count == 1) one else many

    /**
     * Locale.US keeps a dot as the decimal mark whatever the device locale is.
     */
    private fun oneDecimal(value: Double): String = "%.1f".format(Locale.US, value)

    /**
     * For example, 0.666 rounds to "67%".
     */
    private fun percent(value: Double): String = "${(value * 100).roundToInt()}%"
}
