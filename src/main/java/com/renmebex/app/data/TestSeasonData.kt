/*
 * Builds a repeatable synthetic regular season: weekly fixtures dated from an opener, a `Game`
 * record for each fixture, and a full event log for each game. `log` seeds its `Random` from the
 * game index plus `SEED`, so the same index and play list always give the same events. It plays
 * eight of our drives, each steered towards an intent taken from `DRIVE_INTENTS`. Then come 24
 * opponent snaps against our defence, a handful of opponent scores and a final whistle. One clock
 * and one event counter run through the whole log, so timestamps never move backwards and ids do
 * not repeat within a game.
 */
package com.renmebex.app.data

import com.renmebex.app.domain.model.DriveResult
import com.renmebex.app.domain.model.Game
import com.renmebex.app.domain.model.GameEndReason
import com.renmebex.app.domain.model.GameEvent
import com.renmebex.app.domain.model.GameMode
import com.renmebex.app.domain.model.GameSituation
import com.renmebex.app.domain.model.GameType
import com.renmebex.app.domain.model.HomeAway
import com.renmebex.app.domain.model.PlayCallCategory
import com.renmebex.app.domain.model.PlayDefinition
import com.renmebex.app.domain.model.ResultKind
import com.renmebex.app.domain.model.RunGap
import com.renmebex.app.domain.model.RunLocation
import com.renmebex.app.domain.model.ScoringPlay
import com.renmebex.app.domain.model.SideOfBall
import com.renmebex.app.domain.model.SpecialTeamsKind
import com.renmebex.app.domain.model.TeamRef
import com.renmebex.app.domain.model.TryKind
import com.renmebex.app.domain.model.TurnoverType

import java.time.LocalDate
import kotlin.random.Random

/**
 * A regular season of synthetic game logs, drawn from a seeded generator, so there is
 * played-game data to show.
 *
 * Deterministic: the same season-opener in, the same season out.
 */
object TestSeasonData {

    /**
     * One scheduled week; `week` is 1-based, so the first of the twelve opponents is week 1.
     */
    data class Fixture(
        val opponent: String,
        val homeAway: HomeAway,
        val playedOn: LocalDate,
        val week: Int,
    )

    /** Twelve opponents, one game each. */
    const val GAME_COUNT = 12

    /** A weekly rhythm: the gap between two games' clocks. */
    private const val WEEK_MILLIS = 7L * 24 * 60 * 60 * 1000

    /** Fixed epoch-millis the first game's log starts at; each later game is a week on. */
    private const val CLOCK_ORIGIN = 1_756_000_000_000L

    /** Who we say we played, one per week. */
    private val OPPONENTS = listOf(
        "Northgate", "Westfield", "Kingsway", "Ashford", "Brookvale",
        "Carlton", "Dunmore", "Eastbrook", "Fairhaven", "Glenwood",
        "Harrow Ridge", "Ironside",
    )

    /** The regular-season game record for one fixture. */
    fun game(fixture: Fixture, id: String, createdAt: Long): Game = Game(
        id = id,
        opponentName = fixture.opponent,
        playedOn = fixture.playedOn,
        homeAway = fixture.homeAway,
        type = GameType.REGULAR_SEASON,
        week = fixture.week,
        mode = GameMode.HEAD_COACH_ONLY,
        startingSide = SideOfBall.OFFENSE,
        createdAt = createdAt,
    )

    /** A season's worth of weeks, dated forward from an opener the caller supplies, alternating home and away. */
    fun fixtures(seasonOpener: LocalDate): List<Fixture> = OPPONENTS.mapIndexed { i, opp ->
        Fixture(opp, if (i % 2 == 0) HomeAway.HOME else HomeAway.AWAY, seasonOpener.plusWeeks(i.toLong()), i + 1)
    }

    // Pacing, pinned rather than derived: a test season has to read the same every run.
    private const val DRIVES_PER_GAME = 8
    /**
     * Their snaps restart from this spot every fifth snap, and whenever a walked spot falls
     * outside 1..99.
     */
    private const val THEIR_OPENING_SPOT = 75
    /**
     * A drive that reaches this cap without a touchdown, turnover or failed downs falls through to
     * a field goal or a punt.
     */
    private const val MAX_SNAPS_PER_DRIVE = 9
    private const val DEFENSIVE_SNAPS = 24
    private const val MINUTE = 60_000L
    /**
     * Twenty seconds pass from a call to its result, and again from that result to the next call.
     */
    private const val SNAP = 20_000L

    /** What each of our drives sets out to do. Settled plays fall out of it by rolling. */
    private val DRIVE_INTENTS = listOf(
        DriveResult.TOUCHDOWN, DriveResult.PUNT, DriveResult.FIELD_GOAL, DriveResult.TOUCHDOWN,
        DriveResult.TURNOVER, DriveResult.PUNT, DriveResult.TOUCHDOWN, DriveResult.PUNT,
    )

    /**
     * These ids fill the formation slot of defensive calls; one is picked at random per snap.
     */
    private val DEFENSIVE_FRONTS = listOf("def-4-3", "def-4-4", "def-5-3", "def-6-2")

    /**
     * The whole event log for one played game: our drives, each rolled towards an intent,
     * the opponent's snaps against our defence, their points and the final whistle.
     *
     * Returns an empty list when none of [plays] is an offensive play with a formation.
     */
    fun log(index: Int, plays: List<PlayDefinition>, gameId: String): List<GameEvent> {
        // `SEED` is a compile-time constant, so it is already set here even though it is declared
        // at the bottom.
        val random = Random(index + SEED)
        val events = mutableListOf<GameEvent>()
        // WEEK_MILLIS widens index to Long; game 2 starts 1,209,600,000 ms after the origin.
        var clock = CLOCK_ORIGIN + index * WEEK_MILLIS
        var eventSeq = 0
        // The counter is shared across all tags, so ids stay distinct within a game. The first
        // event, the opening `DriveStarted`, gets "<gameId>-ds-0".
        fun logId(tag: String) = "$gameId-$tag-${eventSeq++}"

        // Plays without a formation are dropped because `PlayCallMade` needs one through
        // `requireNotNull`; with none left, nothing at all is logged.
        val offensePlays = plays.filter { it.side == SideOfBall.OFFENSE && it.formationId != null }
        if (offensePlays.isEmpty()) return emptyList()

        var drive = 1
        var quarter = 1
        for (driveNumber in 0 until DRIVES_PER_GAME) {
            // The quarter rises before drives 2, 4 and 6 (0-based), giving two drives per quarter.
            // Quarter 1 never gets a `QuarterStarted` event.
            if (driveNumber > 0 && driveNumber % 2 == 0 && quarter < 4) {
                quarter += 1
                events += GameEvent.QuarterStarted(logId("q"), clock, quarter)
                clock += MINUTE
            }
            val driveId = "$gameId-drive-$drive"
            // Spots fall in 18..35, since the upper bound of `nextInt` is exclusive. From these
            // spots the opening distance is always 10.
            val startSpot = random.nextInt(18, 36)
            events += GameEvent.DriveStarted(logId("ds"), clock, driveId, drive, startSpot, TeamRef.OURS, null)
            var driveClock = clock + MINUTE

            var situation: GameSituation? =
                GameSituation(quarter, 1, minOf(10, 100 - startSpot), startSpot, TeamRef.OURS)
            var ended: DriveResult? = null
            // The intent list rotates by game index: game 0 opens with a `TOUCHDOWN` intent, game
            // 1 with a `PUNT` intent.
            val conversionPlanned = DRIVE_INTENTS[(index + driveNumber) % DRIVE_INTENTS.size]

            var snap = 0
            // The loop ends when downs run out (situation null), when a touchdown or turnover sets
            // `ended`, or when the snap cap is hit.
            while (situation != null && ended == null && snap < MAX_SNAPS_PER_DRIVE) {
                val current = situation
                val play = offensePlays[random.nextInt(offensePlays.size)]
                val isRun = play.category == PlayCallCategory.RUN

                val callId = logId("c")
                events += GameEvent.PlayCallMade(
                    callId, driveClock, SideOfBall.OFFENSE, requireNotNull(play.formationId), play.category,
                    play.id, driveId, current, null,
                )

                val resultClock = driveClock + SNAP
                val wantsTouchdown = conversionPlanned == DriveResult.TOUCHDOWN
                val reachable = current.yardsToGoal
                // With a touchdown intent inside 15 yards, the gain is exactly the distance to
                // goal. Otherwise it is a random roll clamped to that distance, so no gain can
                // pass the goal line. For example, a pass with 12 yards to go and a roll of 20
                // gains 12.
                val gain = when {
                    wantsTouchdown && reachable <= 15 -> reachable
                    wantsTouchdown -> if (isRun) random.nextInt(3, 14) else random.nextInt(4, 24)
                    else -> if (isRun) random.nextInt(-2, 12) else random.nextInt(-1, 18)
                }.coerceAtMost(reachable)

                // Touchdown-intent drives never throw incomplete, fumble or get sacked. Fumbles
                // occur only from the second snap of a `TURNOVER` drive.
                val incomplete = !isRun && !wantsTouchdown && random.nextInt(100) < 35
                val fumbled = !wantsTouchdown && snap > 0 &&
                    conversionPlanned == DriveResult.TURNOVER && random.nextInt(100) < 45
                val sacked = !isRun && !wantsTouchdown && !incomplete && random.nextInt(100) < 16

                // Reaching the goal is checked before the fumble flag. So a turnover-intent snap
                // that rolls the full distance still scores.
                val result = when {
                    wantsTouchdown && reachable <= 15 -> ResultKind.TOUCHDOWN
                    gain >= reachable -> ResultKind.TOUCHDOWN
                    fumbled -> ResultKind.TURNOVER
                    sacked -> ResultKind.SACK
                    incomplete -> ResultKind.INCOMPLETE_PASS
                    gain < 0 -> ResultKind.LOSS
                    // A zero-yard pass is logged as incomplete rather than as no gain.
                    gain == 0 -> if (isRun) ResultKind.NO_GAIN else ResultKind.INCOMPLETE_PASS
                    else -> ResultKind.GAIN
                }
                // The sack loss is capped at `yardLine - 1`. For example, at yardLine 5 a rolled
                // loss of 8 becomes -4.
                val sackYards = if (sacked) -(random.nextInt(4, 10).coerceAtMost(current.yardLine - 1)) else 0
                val yards = when (result) {
                    ResultKind.INCOMPLETE_PASS, ResultKind.TURNOVER -> 0
                    ResultKind.SACK -> sackYards
                    else -> gain
                }

                val resultId = logId("r")
                // Runs record the play's default gap, or `RIGHT_B` when it has none. Non-sack
                // passes get a random location and a completion flag that is false only for
                // incompletions. A turnover is a fumble on a run and an interception on a pass.
                // The final flag is true only for runs that carry a default gap.
                events += GameEvent.PlayResultRecorded(
                    resultId, resultClock, callId, result, yards, play.category,
                    if (isRun) play.defaultGap ?: RunGap.RIGHT_B else null,
                    if (!isRun && result != ResultKind.SACK) RunLocation.entries[random.nextInt(3)] else null,
                    if (!isRun && result != ResultKind.SACK) result != ResultKind.INCOMPLETE_PASS else null,
                    if (result == ResultKind.TURNOVER)
                        if (isRun) TurnoverType.FUMBLE else TurnoverType.INTERCEPTION
                    else null,
                    null, false,
                    if (isRun && play.defaultGap != null) true else false,
                )

                var flag: GameEvent.PenaltyAssessed? = null
                // Touchdowns and turnovers never draw a flag; every other snap has a 9% chance. Of
                // flags, 55% go against us, 30% are 10 yards rather than 5, and the last roll is
                // true three times in four.
                if (result != ResultKind.TOUCHDOWN && result != ResultKind.TURNOVER && random.nextInt(100) < 9) {
                    val onUs = random.nextInt(100) < 55
                    flag = GameEvent.PenaltyAssessed(
                        logId("pen"), resultClock + 1, if (onUs) TeamRef.OURS else TeamRef.OPPONENT,
                        "", if (random.nextInt(100) < 30) 10 else 5,
                        driveId, random.nextInt(100) >= 25,
                    )
                }
                flag?.let { events += it }

                driveClock = resultClock + SNAP
                snap += 1
                // Only a touchdown or turnover ends the drive here; every other result continues
                // it.
                ended = when (result) {
                    ResultKind.TOUCHDOWN -> DriveResult.TOUCHDOWN
                    ResultKind.TURNOVER -> DriveResult.TURNOVER
                    else -> null
                }
                if (ended == null) {
                    val effective = flag?.takeIf { it.accepted }
                    // An accepted penalty replaces the play's yards entirely: it walks back
                    // against us, or forward against them. If either `advancedBy` or `penalisedBy`
                    // returns null, the drive ends on downs.
                    situation = if (effective == null) current.advancedBy(yards)
                    else current.penalisedBy(if (effective.against == TeamRef.OURS) -effective.yards else effective.yards)
                    if (situation == null) ended = DriveResult.DOWNS
                }
            }

            // After a touchdown, `situation` still holds the last pre-snap state, so `reached` is
            // not the goal line.
            val reached = situation?.yardLine ?: startSpot
            if (ended == null) {
                // A field goal needs both the `FIELD_GOAL` intent and a spot past 60. A drive
                // stalling at 58 punts instead.
                ended = if (conversionPlanned == DriveResult.FIELD_GOAL && reached > 60)
                    DriveResult.FIELD_GOAL else DriveResult.PUNT
            }
            // Turnovers and downs take the `else` branch, so they log no special-teams call and no
            // handover.
            when (ended) {
                DriveResult.TOUCHDOWN -> {
                    events += GameEvent.PointsScored(logId("pts"), driveClock, TeamRef.OURS, ScoringPlay.TOUCHDOWN, driveId)
                    driveClock += MINUTE
                    // The extra point is good 80% of the time, and only a good try adds the
                    // extra-point score.
                    val good = random.nextInt(100) < 80
                    events += GameEvent.TryAttempted(logId("try"), driveClock, TeamRef.OURS, TryKind.EXTRA_POINT, good, driveId, null, null, null, null)
                    driveClock += MINUTE
                    if (good) {
                        events += GameEvent.PointsScored(logId("pts"), driveClock, TeamRef.OURS, ScoringPlay.EXTRA_POINT, driveId)
                        driveClock += MINUTE
                    }
                    // The handover spot is rolled in 65..81.
                    events += GameEvent.PossessionHandedOver(logId("ho"), driveClock, driveId, random.nextInt(65, 82), false, null)
                    driveClock += MINUTE
                }
                DriveResult.FIELD_GOAL -> {
                    events += GameEvent.SpecialTeamsCalled(logId("st"), driveClock, SpecialTeamsKind.FIELD_GOAL, driveId, situation, null, null)
                    driveClock += SNAP
                    events += GameEvent.PointsScored(logId("pts"), driveClock, TeamRef.OURS, ScoringPlay.FIELD_GOAL, driveId)
                    driveClock += MINUTE
                    events += GameEvent.PossessionHandedOver(logId("ho"), driveClock, driveId, random.nextInt(65, 82), false, null)
                    driveClock += MINUTE
                }
                DriveResult.PUNT -> {
                    events += GameEvent.SpecialTeamsCalled(logId("st"), driveClock, SpecialTeamsKind.PUNT, driveId, situation, null, null)
                    driveClock += SNAP
                    events += GameEvent.PossessionHandedOver(logId("ho"), driveClock, driveId, random.nextInt(65, 82), false, null)
                    driveClock += MINUTE
                }
                else -> Unit
            }
            events += GameEvent.DriveEnded(logId("de"), driveClock, driveId, ended)
            // The next drive, or the defensive block, starts one minute after `DriveEnded`.
            clock = driveClock + MINUTE
            drive += 1
        }

        // Their snaps: no drives, only defensive calls and what came of them.
        var theirSpot = THEIR_OPENING_SPOT
        repeat(DEFENSIVE_SNAPS) {
            // The spot resets at snaps 0, 5, 10, 15 and 20, so each series lasts at most five
            // snaps.
            if (it % 5 == 0) theirSpot = THEIR_OPENING_SPOT
            val callId = logId("dc")
            events += GameEvent.PlayCallMade(
                callId, clock, SideOfBall.DEFENSE,
                DEFENSIVE_FRONTS[random.nextInt(DEFENSIVE_FRONTS.size)],
                if (random.nextInt(100) < 25) PlayCallCategory.BLITZ else PlayCallCategory.BASE,
                null, null, null, theirSpot,
            )
            val resultClock = clock + SNAP
            val isRun = random.nextInt(100) < 55
            // Gains roll in -3..13 and are clamped to `theirSpot - 1`, so a gain never carries
            // them through the goal.
            val gain = random.nextInt(-3, 14).coerceAtMost(theirSpot - 1)
            val incomplete = !isRun && random.nextInt(100) < 35
            val sacked = !isRun && !incomplete && random.nextInt(100) < 16
            val theirResult = when {
                sacked -> ResultKind.SACK
                incomplete -> ResultKind.INCOMPLETE_PASS
                gain < 0 -> ResultKind.LOSS
                gain == 0 -> ResultKind.NO_GAIN
                else -> ResultKind.GAIN
            }
            val theirYards = when (theirResult) {
                ResultKind.INCOMPLETE_PASS -> 0
                // Sack losses are not clamped. Their spot moves up by the loss: a 7-yard sack at
                // 75 gives 82.
                ResultKind.SACK -> -random.nextInt(4, 10)
                else -> gain
            }
            events += GameEvent.PlayResultRecorded(
                logId("dr"), resultClock, callId, theirResult, theirYards,
                if (isRun) PlayCallCategory.RUN else PlayCallCategory.PASS,
                null,
                if (theirResult != ResultKind.SACK) RunLocation.entries[random.nextInt(3)] else null,
                if (!isRun && theirResult != ResultKind.SACK) !incomplete else null,
                null, null, false, false,
            )
            val flag = if (random.nextInt(100) < 8) {
                GameEvent.PenaltyAssessed(
                    logId("dpen"), resultClock + 1,
                    if (random.nextInt(100) < 50) TeamRef.OURS else TeamRef.OPPONENT, "",
                    if (random.nextInt(100) < 30) 10 else 5, null, random.nextInt(100) >= 25,
                )
            } else null
            flag?.let { events += it }
            clock = resultClock + SNAP
            val walked = flag?.takeIf { it.accepted }?.let { if (it.against == TeamRef.OURS) -it.yards else it.yards } ?: 0
            // Their gains lower the spot: a 6-yard gain at 75 gives 69. An accepted flag then
            // walks it, and any result outside 1..99 snaps back to 75.
            theirSpot = (theirSpot - theirYards + walked).takeIf { it in 1..99 } ?: THEIR_OPENING_SPOT
        }

        // Their points, so the opponent's side of the score line has something in it.
        repeat(random.nextInt(1, 7)) {
            // Each score is a touchdown with 60% odds, otherwise a field goal. The roll above
            // gives one to six scores, a minute apart.
            events += GameEvent.PointsScored(
                logId("tp"), clock, TeamRef.OPPONENT,
                if (random.nextInt(100) < 60) ScoringPlay.TOUCHDOWN else ScoringPlay.FIELD_GOAL, null,
            )
            clock += MINUTE
        }

        // `GameEnded` is always the last event, stamped after every opponent score.
        events += GameEvent.GameEnded(logId("end"), clock, GameEndReason.FINAL)
        return events
    }

    /**
     * Added to the game index to seed each game's generator; changing it changes every generated
     * season.
     */
    private const val SEED = 4207
}
