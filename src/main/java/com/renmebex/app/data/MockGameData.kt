/*
 * Builds a fixed sample game for development: a game record, a twelve-player squad turned into
 * depth charts and labelled players, and an event log. seedEvents first walks the scripted
 * offensive drives, emitting a drive start, then a call and a result for each snap plus any flag,
 * then a punt, handover and drive end where the script asks for them. It then plays out the
 * opponent snaps in series and finally appends the scores and extra-point tries. One clock,
 * starting at GAME_START_MILLIS, advances after each event, so timestamps never go backwards and
 * are identical on every call. Plays are looked up by id in PlaybookSeed, so every play id in the
 * drive script must exist there.
 */
package com.renmebex.app.data

import com.renmebex.app.data.playbook.PlaybookSeed
import com.renmebex.app.domain.model.DepthCharts
import com.renmebex.app.domain.model.DriveResult
import com.renmebex.app.domain.model.Formation
import com.renmebex.app.domain.model.Game
import com.renmebex.app.domain.model.GameEvent
import com.renmebex.app.domain.model.GameMode
import com.renmebex.app.domain.model.GameSituation
import com.renmebex.app.domain.model.GameType
import com.renmebex.app.domain.model.HomeAway
import com.renmebex.app.domain.model.PlayCallCategory
import com.renmebex.app.domain.model.PlayDefinition
import com.renmebex.app.domain.model.Player
import com.renmebex.app.domain.model.ResultKind
import com.renmebex.app.domain.model.RunLocation
import com.renmebex.app.domain.model.ScoringPlay
import com.renmebex.app.domain.model.SideOfBall
import com.renmebex.app.domain.model.SpecialTeamsKind
import com.renmebex.app.domain.model.TeamRef
import com.renmebex.app.domain.model.TryKind
import com.renmebex.app.domain.model.TurnoverType

import java.time.LocalDate

/**
 * A sample game for development: a squad and its depth charts, the playbook, and a scripted
 * event log of offensive drives, opponent snaps and scores.
 */
object MockGameData {

    val GAME_DATE: LocalDate = LocalDate.of(2026, 7, 29)
    /**
     * Epoch milliseconds used both as the game's createdAt and as the starting value of the event
     * clock in seedEvents.
     */
    const val GAME_START_MILLIS = 1785312000000L

    const val OUR_TEAM_NAME = "Riverside"
    const val OPPONENT_NAME = "Northgate"

    /** The sample game record. */
    fun sampleGame(): Game = Game(
        id = "sample-game",
        opponentName = OPPONENT_NAME,
        playedOn = GAME_DATE,
        homeAway = HomeAway.HOME,
        type = GameType.REGULAR_SEASON,
        mode = GameMode.HEAD_COACH_ONLY,
        startingSide = SideOfBall.OFFENSE,
        createdAt = GAME_START_MILLIS,
    )

    // ---- Squad and depth chart -----------------------------------------------------------

    /** A twelve-player sample squad: two QBs, two RBs, an FB, three WRs, two TEs and two tackles. */
    private val squad: List<Player> = listOf(
        sample("p-7", 7, "Daniel Rowe", "2012-03-04", "QB"),
        sample("p-12", 12, "Aaron Cole", "2012-09-18", "QB", "FS"),
        sample("p-22", 22, "Marcus Hill", "2012-01-27", "RB", "MLB"),
        sample("p-28", 28, "Tyler Watson", "2012-11-02", "RB"),
        sample("p-33", 33, "Owen Pratt", "2012-06-15", "FB"),
        sample("p-11", 11, "Isaiah Ford", "2012-04-30", "WR"),
        sample("p-84", 84, "Caleb Ellis", "2012-08-09", "WR"),
        sample("p-19", 19, "Nathan Brooks", "2012-02-11", "WR", "CB"),
        sample("p-88", 88, "Ryan Vance", "2012-05-23", "TE"),
        sample("p-45", 45, "Elliot Shaw", "2012-10-07", "TE"),
        sample("p-55", 55, "Jordan Boone", "2012-07-19", "LT", "DE"),
        sample("p-74", 74, "Kyle Alvarez", "2012-12-01", "RT"),
    )

    /** The depth charts built from [squad] by [ChartMigration.seed], with numbered sample slot ids. */
    val charts: DepthCharts = run {
        // The lambda captures this counter, so each id request gets the next number:
        // "sample-slot-0", then "sample-slot-1", and so on, in whatever order ChartMigration.seed
        // asks.
        var slot = 0
        // The result of seed is the value of run, so it becomes charts. squad must be initialised
        // above this line, because object properties initialise top to bottom.
        ChartMigration.seed(squad) { "sample-slot-${slot++}" }
    }

    /** The squad as labelled by [charts]. */
    val players: List<Player> = charts.label(squad)

    // ---- Playbook ------------------------------------------------------------------------

    /** Offensive plays, indexed for the game script. */
    private val playsById: Map<String, PlayDefinition> =
        PlaybookSeed.offensivePlays.associateBy { it.id }

    /** An offensive drive: its number, quarter, starting yard line, snaps, and how it ended. */
    private data class DriveScript(
        val number: Int,
        val quarter: Int,
        val startYardLine: Int,
        val snaps: List<Snap>,
        val result: DriveResult?,
        /** Yard line at which possession is handed over, if it is. */
        val handoverYardLine: Int? = null,
    )

    /**
     * One scripted offensive play. yards feeds both the recorded result and the advance of the
     * drive's situation, unless an accepted flag replaces it. completed stays null for runs.
     */
    private data class Snap(
        val formationId: String,
        val playId: String,
        val yards: Int,
        val kind: ResultKind = ResultKind.GAIN,
        val completed: Boolean? = null,
        val turnoverType: TurnoverType? = null,
        val flag: Flag? = null,
    )

    /**
     * Each snap's playId goes through playsById.getValue, which throws NoSuchElementException for
     * an id missing from the playbook. Only drive 2 produces a punt event, only drives 1 and 2
     * hand over possession, and drive 4 has no result, so it gets no DriveEnded event.
     */
    private val drives: List<DriveScript> = listOf(
        // Drive 1 — ends in a touchdown.
        DriveScript(
            1, quarter = 1, startYardLine = 25,
            snaps = listOf(
                Snap(TRIPS_RIGHT_FORMATION_ID, "power-right", 8),
                Snap(JUMBO_LEFT_FORMATION_ID, "dive", 3),
                Snap(TRIPS_RIGHT_FORMATION_ID, "slant", 12, completed = true,
                    flag = Flag(onUs = false, type = "Pass Interference", yards = 15, accepted = false)),
                Snap(STACK_RIGHT_FORMATION_ID, "inside-zone", 2),
                Snap(TRIPS_LEFT_FORMATION_ID, "quick-out", 0, kind = ResultKind.INCOMPLETE_PASS, completed = false),
                Snap(TRIPS_RIGHT_FORMATION_ID, "play-action-deep", 22, completed = true),
                Snap(TRIPS_RIGHT_FORMATION_ID, "power-right", 5),
                Snap(TRIPS_LEFT_FORMATION_ID, "counter-left", -2, kind = ResultKind.LOSS),
                Snap(TRIPS_RIGHT_FORMATION_ID, "slant", 9, completed = true),
                Snap(TRIPS_RIGHT_FORMATION_ID, "power-right", 16, kind = ResultKind.TOUCHDOWN),
            ),
            result = DriveResult.TOUCHDOWN,
            handoverYardLine = 75,
        ),
        // Drive 2 — ends in a punt.
        DriveScript(
            2, quarter = 1, startYardLine = 40,
            snaps = listOf(
                Snap(STACK_RIGHT_FORMATION_ID, "outside-zone-right", 4,
                    flag = Flag(onUs = false, type = "Offside", yards = 5)),
                Snap(TRIPS_RIGHT_FORMATION_ID, "power-right", 6),
                Snap(TRIPS_LEFT_FORMATION_ID, "sweep-left", -3, kind = ResultKind.LOSS),
                Snap(TRIPS_RIGHT_FORMATION_ID, "quick-out", 0, kind = ResultKind.INCOMPLETE_PASS, completed = false),
                Snap(TRIPS_LEFT_FORMATION_ID, "play-action-deep", -6, kind = ResultKind.SACK),
            ),
            result = DriveResult.PUNT,
            handoverYardLine = 72,
        ),
        // Drive 3 — ends in an interception.
        DriveScript(
            3, quarter = 2, startYardLine = 20,
            snaps = listOf(
                Snap(JUMBO_LEFT_FORMATION_ID, "dive", 0, kind = ResultKind.NO_GAIN),
                Snap(TRIPS_RIGHT_FORMATION_ID, "counter-right", 11),
                Snap(TRIPS_LEFT_FORMATION_ID, "inside-zone", 9,
                    flag = Flag(onUs = true, type = "Holding", yards = 10)),
                Snap(JUMBO_LEFT_FORMATION_ID, "power-left", 6),
                Snap(TRIPS_RIGHT_FORMATION_ID, "bootleg", 14, completed = true),
                Snap(STACK_RIGHT_FORMATION_ID, "power-right", 3),
                Snap(TRIPS_RIGHT_FORMATION_ID, "slant", 0, kind = ResultKind.TURNOVER,
                    completed = false, turnoverType = TurnoverType.INTERCEPTION),
            ),
            result = DriveResult.TURNOVER,
        ),
        // Drive 4 — still in progress.
        DriveScript(
            4, quarter = 2, startYardLine = 35,
            snaps = listOf(
                Snap(TRIPS_RIGHT_FORMATION_ID, "power-right", 4),
                Snap(TRIPS_LEFT_FORMATION_ID, "sweep-left", -2, kind = ResultKind.LOSS,
                    flag = Flag(onUs = true, type = "Holding", yards = 10, accepted = false)),
                Snap(TRIPS_RIGHT_FORMATION_ID, "slant", 12, completed = true),
                Snap(STACK_RIGHT_FORMATION_ID, "inside-zone", -1, kind = ResultKind.LOSS),
                Snap(TRIPS_RIGHT_FORMATION_ID, "quick-out", 0, kind = ResultKind.INCOMPLETE_PASS, completed = false),
            ),
            result = null, // still in progress
        ),
    )

    // ---- Defence (opponent possessions) --------------------------------------------------

    /** An opponent snap: our defensive call, what they ran and where, and the result. */
    private data class DefensiveSnap(
        val formationId: String,
        val ourCall: PlayCallCategory,
        val executedAs: PlayCallCategory,
        val location: RunLocation?,
        val yards: Int,
        val kind: ResultKind = ResultKind.GAIN,
        val turnoverType: TurnoverType? = null,
    )

    // Short aliases for the defensive script below.
    private val BASE = PlayCallCategory.BASE
    /**
     * These aliases must stay above defensiveSnaps: the object initialises its properties in
     * order, so moving them below would leave them unset when that list is built.
     */
    private val RUN = PlayCallCategory.RUN
    private val PASS = PlayCallCategory.PASS
    private val BLITZ = PlayCallCategory.BLITZ
    private val LEFT = RunLocation.LEFT
    private val MIDDLE = RunLocation.MIDDLE
    private val RIGHT = RunLocation.RIGHT

    /** The opponent's snaps, in series of [SNAPS_PER_THEIR_SERIES]. */
    private val defensiveSnaps: List<DefensiveSnap> = listOf(
        DefensiveSnap("def-4-3", BASE, RUN, RIGHT, 8),
        DefensiveSnap("def-4-3", BASE, RUN, LEFT, 4),
        DefensiveSnap("def-4-4", BASE, PASS, LEFT, 0, ResultKind.INCOMPLETE_PASS),
        DefensiveSnap("def-4-3", BASE, PASS, MIDDLE, 14),
        DefensiveSnap("def-5-3", BASE, RUN, MIDDLE, 3),
        DefensiveSnap("def-4-3", BLITZ, PASS, null, -8, ResultKind.SACK),
        DefensiveSnap("def-4-4", BASE, RUN, RIGHT, 22),
        DefensiveSnap("def-6-2", BASE, PASS, LEFT, 0, ResultKind.INCOMPLETE_PASS),
        DefensiveSnap("def-4-3", BASE, RUN, MIDDLE, 0, ResultKind.NO_GAIN),
        DefensiveSnap("def-5-3", BASE, RUN, LEFT, 9),
        DefensiveSnap("def-4-4", BASE, PASS, MIDDLE, 23),
        DefensiveSnap("def-4-3", BASE, RUN, RIGHT, 4),
        DefensiveSnap("def-6-2", BLITZ, PASS, RIGHT, 7),
        DefensiveSnap("def-4-3", BASE, RUN, MIDDLE, 7),
        DefensiveSnap("def-4-4", BASE, RUN, LEFT, -1, ResultKind.LOSS),
        DefensiveSnap("def-5-3", BASE, PASS, LEFT, 0, ResultKind.INCOMPLETE_PASS),
        DefensiveSnap("def-4-3", BASE, RUN, RIGHT, -2, ResultKind.LOSS),
        DefensiveSnap("def-4-4", BASE, PASS, MIDDLE, 18),
        DefensiveSnap("def-6-2", BASE, RUN, MIDDLE, 2),
        DefensiveSnap("def-4-3", BASE, RUN, LEFT, 12),
        DefensiveSnap("def-5-3", BLITZ, PASS, RIGHT, 9),
        DefensiveSnap("def-4-4", BASE, RUN, RIGHT, 11),
        DefensiveSnap("def-4-3", BASE, PASS, LEFT, 12),
        DefensiveSnap("def-6-2", BASE, RUN, MIDDLE, 15),
        DefensiveSnap("def-4-3", BLITZ, RUN, RIGHT, 6),
        DefensiveSnap("def-5-3", BASE, PASS, MIDDLE, 0, ResultKind.TURNOVER, TurnoverType.INTERCEPTION),
        DefensiveSnap("def-4-4", BLITZ, RUN, LEFT, 6),
        DefensiveSnap("def-4-4", BASE, RUN, MIDDLE, 5),
        DefensiveSnap("def-6-2", BASE, PASS, RIGHT, 25),
        DefensiveSnap("def-5-3", BASE, RUN, RIGHT, 39, ResultKind.TOUCHDOWN),
    )

    /** Scoring plays: the team, the play, and the drive number for our scores. */
    private val scoring: List<Triple<TeamRef, ScoringPlay, Int?>> = listOf(
        Triple(TeamRef.OURS, ScoringPlay.TOUCHDOWN, 1),
        Triple(TeamRef.OURS, ScoringPlay.EXTRA_POINT, 1),
        Triple(TeamRef.OPPONENT, ScoringPlay.TOUCHDOWN, null),
        Triple(TeamRef.OPPONENT, ScoringPlay.EXTRA_POINT, null),
        Triple(TeamRef.OPPONENT, ScoringPlay.FIELD_GOAL, null),
    )

    // ---- Event stream --------------------------------------------------------------------

    /** The game's event log: every scripted call and result, in order. */
    fun seedEvents(): List<GameEvent> {
        // A new list is built on every call. Because the clock starts from a constant, repeated
        // calls give the same ids and timestamps.
        val events = mutableListOf<GameEvent>()
        // Single running clock shared by the drive, opponent, scoring and try sections, which are
        // emitted in that order.
        var clock = GAME_START_MILLIS

        for (drive in drives) {
            // Prefixes every event id in this drive, so snap indexes that restart at zero in each
            // drive still give unique ids, such as "drive-2-call-0".
            val driveId = driveId(drive.number)
            events += GameEvent.DriveStarted(
                "$driveId-start",
                clock,
                driveId,
                drive.number,
                drive.startYardLine,
                TeamRef.OURS,
                null,
            )
            // The first call comes six seconds after the drive starts.
            clock += 6_000L

            // The distance is capped by the yards left to 100. A start at 25 gives 10, and a start
            // at 95 would give 5.
            var situation: GameSituation? = GameSituation(
                quarter = drive.quarter,
                down = 1,
                distance = minOf(10, 100 - drive.startYardLine),
                yardLine = drive.startYardLine,
                possession = TeamRef.OURS,
            )

            // Each snap takes 40 seconds from call to next call. In drive 1 the drive starts at
            // GAME_START_MILLIS, call 0 comes at +6 s, its result at +24 s, and call 1 at +46 s.
            drive.snaps.forEachIndexed { index, snap ->
                val play = playsById.getValue(snap.playId)
                // The result event below references this id, which ties each result to its call.
                val callId = "$driveId-call-$index"
                events += GameEvent.PlayCallMade(
                    callId,
                    clock,
                    SideOfBall.OFFENSE,
                    snap.formationId,
                    play.category,
                    play.id,
                    driveId,
                    situation,
                    null,
                )
                // Eighteen seconds to the result, 22 more to the next call.
                val resultAt = clock + 18_000L
                // Only runs get a gap. A run whose play has no default gap gets none, and a pass
                // never does.
                events += GameEvent.PlayResultRecorded(
                    "$driveId-result-$index",
                    resultAt,
                    callId,
                    snap.kind,
                    snap.yards,
                    play.category,
                    // Runs carry the play's default gap.
                    play.defaultGap.takeIf { play.category == PlayCallCategory.RUN },
                    null,
                    snap.completed,
                    snap.turnoverType,
                    null,
                    false,
                    false,
                )
                // Only snaps with a flag emit a penalty. Rejected flags are still recorded, with
                // accepted false.
                snap.flag?.let { flag ->
                    // The flag is recorded a millisecond after the result.
                    events += GameEvent.PenaltyAssessed(
                        "$driveId-flag-$index",
                        resultAt + 1L,
                        if (flag.onUs) TeamRef.OURS else TeamRef.OPPONENT,
                        flag.type,
                        flag.yards,
                        driveId,
                        flag.accepted,
                    )
                }
                // This skips the 18 s already spent, so the next call is 40 s after this one.
                clock = resultAt + 22_000L
                // An accepted flag moves the ball by its yards; otherwise the snap's yards count.
                situation = situation?.let { s ->
                    val flag = snap.flag?.takeIf { it.accepted }
                    // A flag against us moves the ball back and one against them moves it forward.
                    // Drive 3's accepted holding on us gives penalisedBy(-10) and the 9-yard gain
                    // is ignored. Drive 1's rejected interference still gives advancedBy(12). If
                    // the situation ever becomes null it stays null for the rest of the drive, and
                    // later calls carry null.
                    if (flag != null) s.penalisedBy(if (flag.onUs) -flag.yards else flag.yards)
                    else s.advancedBy(snap.yards)
                }
            }

            // The punt carries the situation left after the last snap, here drive 2 after its
            // sack.
            if (drive.result == DriveResult.PUNT) {
                events += GameEvent.SpecialTeamsCalled(
                    "$driveId-punt",
                    clock,
                    SpecialTeamsKind.PUNT,
                    driveId,
                    situation,
                    null,
                    null,
                )
                // A punt takes 18 seconds before the handover.
                clock += 18_000L
            }

            // Drives without a handover yard line, such as the interception drive, emit no
            // handover event.
            drive.handoverYardLine?.let { yardLine ->
                events += GameEvent.PossessionHandedOver(
                    "$driveId-handover",
                    clock,
                    driveId,
                    yardLine,
                    false,
                    null,
                )
                clock += 6_000L
            }

            // A null result marks a drive still in progress, so no end event is emitted and the
            // clock does not advance for it.
            drive.result?.let {
                events += GameEvent.DriveEnded(
                    "$driveId-end",
                    clock,
                    driveId,
                    it,
                )
                clock += 9_000L
            }
        }

        // Opponent snaps: their field position restarts at the opening spot every series, and
        // whenever it would leave the field.
        var theirSpot = THEIR_OPENING_SPOT
        // Opponent snaps have no drive id or situation. Their field position goes on the call
        // instead.
        defensiveSnaps.forEachIndexed { index, snap ->
            if (index % SNAPS_PER_THEIR_SERIES == 0) theirSpot = THEIR_OPENING_SPOT
            // Indexes 0, 5, 10, 15, 20 and 25 start a new series, giving six series of five from
            // the thirty snaps.
            val callId = "def-call-$index"
            // The spot recorded is where the ball was before this snap.
            events += GameEvent.PlayCallMade(
                callId,
                clock,
                SideOfBall.DEFENSE,
                snap.formationId,
                snap.ourCall,
                null,
                null,
                null,
                theirSpot,
            )
            // As on offence, the result comes 18 s after the call and the next call 22 s after
            // that.
            clock += 18_000L
            // The result's category is what they ran (executedAs), while the call records what we
            // called (ourCall). The two differ on blitzes.
            events += GameEvent.PlayResultRecorded(
                "def-result-$index",
                clock,
                callId,
                snap.kind,
                snap.yards,
                snap.executedAs,
                null,
                snap.location,
                // Completion applies only to passes that were not sacks.
                if (snap.executedAs == PlayCallCategory.PASS && snap.kind != ResultKind.SACK)
                    snap.kind != ResultKind.INCOMPLETE_PASS && snap.kind != ResultKind.TURNOVER
                else null,
                snap.turnoverType,
                null,
                false,
                false,
            )
            // Advancing the opponent lowers the spot, and a loss or sack raises it.
            clock += 22_000L
            // For example, from 75 a gain of 8 gives 67, and the sack of -8 moves the spot 8 back.
            val advanced = theirSpot - snap.yards
            // The last series runs 75, 75, 69, 64, 39. The 39-yard touchdown then gives 0, which
            // falls outside 1..99, so the spot resets to 75.
            theirSpot = if (advanced !in 1..99) THEIR_OPENING_SPOT else advanced
        }

        // The entries get ids "score-0" to "score-4", 12 s apart. Only our entries carry a drive
        // number, which is turned into a drive id.
        scoring.forEachIndexed { index, (team, play, driveNumber) ->
            events += GameEvent.PointsScored(
                "score-$index",
                clock,
                team,
                play,
                driveNumber?.let { driveId(it) },
            )
            clock += 12_000L
        }

        // Both extra points are good; theirs is tied to their touchdown snap.
        events += GameEvent.TryAttempted(
            "try-1", clock, TeamRef.OURS,
            TryKind.EXTRA_POINT,
            true, driveId(1), null, null, null, null,
        )
        // The next try follows 12 s later.
        clock += 12_000L
        // indexOfFirst returns -1 when no opponent snap is a touchdown. In that case no opponent
        // try is added. With the current script it finds index 29.
        val theirExtra = defensiveSnaps.indexOfFirst { it.kind == ResultKind.TOUCHDOWN }
        // The try points at the touchdown call by rebuilding its "def-call-" id, so it must match
        // the id format used in the opponent loop.
        if (theirExtra >= 0) events += GameEvent.TryAttempted(
            "try-theirs", clock, TeamRef.OPPONENT,
            TryKind.EXTRA_POINT,
            true, null, "def-call-$theirExtra", null, null, null,
        )

        // The last opponent try does not advance the clock, because nothing follows it.
        return events
    }

    /**
     * Shared by drive events, scoring and tries, so "drive-1" is the id they all agree on.
     */
    private fun driveId(number: Int) = "drive-$number"

    // ---- Helpers -------------------------------------------------------------------------

    /** A penalty flag on a snap; [onUs] when it was called against our team. */
    private data class Flag(
        val onUs: Boolean,
        val type: String,
        val yards: Int,
        val accepted: Boolean = true,
    )

    /** The opponent's field position at the start of each series. */
    private const val THEIR_OPENING_SPOT = 75

    // Opponent snaps per series.
    private const val SNAPS_PER_THEIR_SERIES = 5

    /**
     * Formation ids are plain strings in the script. These consts must match formation ids in the
     * playbook, but nothing here checks that.
     */
    private const val TRIPS_LEFT_FORMATION_ID = "off-trips-left"
    private const val TRIPS_RIGHT_FORMATION_ID = "off-trips-right"
    private const val JUMBO_LEFT_FORMATION_ID = "off-jumbo-left"
    private const val STACK_RIGHT_FORMATION_ID = "off-stack-right"

    /**
     * The date must be ISO yyyy-MM-dd, or LocalDate.parse throws. The listed positions are passed
     * to Player.named in the order given.
     */
    private fun sample(id: String, number: Int, name: String, bornOn: String, vararg starPositions: String): Player =
        Player.named(
            id = id,
            jersey = number,
            fullName = name,
            dateOfBirth = LocalDate.parse(bornOn),
            positions = starPositions.toList(),
        )

    /**
     * Each read goes to PlaybookSeed rather than keeping a copy here.
     */
    val offensiveFormations: List<Formation> get() = PlaybookSeed.offensiveFormations

    /**
     * Like offensiveFormations, each read goes to PlaybookSeed.
     */
    val defensiveFormations: List<Formation> get() = PlaybookSeed.defensiveFormations

    /**
     * This is the same source playsById is built from, so play ids used by the script resolve
     * against this list.
     */
    val offensivePlays: List<PlayDefinition> get() = PlaybookSeed.offensivePlays
}
