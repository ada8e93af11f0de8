/*
 * Holds fixed sample football data for one game: a twelve-player roster handed to ListBinding
 * once, scripted offensive drives, scripted defensive calls, scoring events and a factory for the
 * matching Game. Kotlin runs the property initializers and the init block in source order on first
 * access. So gameDate is set before the roster is bound, and playsById and the script lists are
 * built after it. Drives and defensive calls name formations and plays by string ids, and
 * playsById indexes PlayLibrary.allPlays by id. Every property is a val, so nothing is reassigned
 * after initialization.
 */
package unnamed

import com.renmebex.app.domain.model.DriveResult
import com.renmebex.app.domain.model.Game
import com.renmebex.app.domain.model.GameMode
import com.renmebex.app.domain.model.GameType
import com.renmebex.app.domain.model.HomeAway
import com.renmebex.app.domain.model.PlayCallCategory
import com.renmebex.app.domain.model.PlayDefinition
import com.renmebex.app.domain.model.Player
import com.renmebex.app.domain.model.ResultKind
import com.renmebex.app.domain.model.RunLocation
import com.renmebex.app.domain.model.ScoringPlay
import com.renmebex.app.domain.model.SideOfBall
import com.renmebex.app.domain.model.TeamRef
import com.renmebex.app.domain.model.TurnoverType
import java.time.LocalDate

/**
 * A singleton: its state is built once, on first access, and shared by every caller.
 */
object SampleData {

    /**
     * Every Game from createSampleGame uses this one value, so all sample games share a date.
     */
    val gameDate: LocalDate = LocalDate.of(2026, 7, 29)

    /**
     * Runs once, after gameDate is set and before playsById and the script lists are built. An
     * exception here, such as a malformed birth date string reaching player, makes the whole
     * object fail to initialize.
     */
    init {
        // Each id is "p-" plus the number argument, and the trailing strings are positions. Four
        // players list a second position, for example p-12 with "QB" and "FS".
        val roster = listOf(
            player("p-7", 7, "Avery Lark", "2012-03-04", "QB"),
            player("p-12", 12, "Blake Fenn", "2012-09-18", "QB", "FS"),
            player("p-22", 22, "Casey Moor", "2012-01-27", "RB", "MLB"),
            player("p-28", 28, "Drew Pike", "2012-11-02", "RB"),
            player("p-33", 33, "Emery Holt", "2012-06-15", "FB"),
            player("p-11", 11, "Finley Roan", "2012-04-30", "WR"),
            player("p-84", 84, "Gray Tamsin", "2012-08-09", "WR"),
            player("p-19", 19, "Harper Quay", "2012-02-11", "WR", "CB"),
            player("p-88", 88, "Jules Wren", "2012-05-23", "TE"),
            player("p-45", 45, "Kit Barrow", "2012-10-07", "TE"),
            player("p-55", 55, "Logan Vale", "2012-07-19", "LT", "DE"),
            player("p-74", 74, "Morgan Teal", "2012-12-01", "RT")
        )
        // ref is a local and is not stored in any field of SampleData; it is used only in the
        // MappedCallback built on the next line.
        val ref = ValueRef()
        // The same roster list goes to bind and then to label on the returned binding. It is a
        // local, so SampleData keeps no field referring to it after init.
        ListBinding.bind(roster, MappedCallback(12, ref)).label(roster)
    }

    /**
     * associateBy keeps the last play when two share an id. An id absent from PlayLibrary has no
     * key, so looking it up returns null rather than throwing.
     */
    val playsById: Map<String, PlayDefinition> = PlayLibrary.allPlays
        .associateBy { it.id }

    /**
     * Four drives; the first argument counts 1 to 4, and the second is 1 for the first two drives
     * and 2 for the last two. In drive 1 the yard values 8+3+12+2+0+22+5−2+9+16 sum to 75, the
     * drive's final argument, and 25 + 75 = 100; the 15 penalty yards are not in that sum. Drive
     * 2's yards sum to 1 against a final 72, so that argument is not the play total in general.
     * Drive 3 ends in an interception with a null final value, and drive 4 is the only drive with
     * no DriveResult.
     */
    val drives: List<ScriptedDrive> = listOf(
        ScriptedDrive(
            1, 1, 25,
            listOf(
                ScriptedPlay("off-trips-right", "power-right", 8),
                ScriptedPlay("off-jumbo-left", "dive", 3),
                ScriptedPlay(
                    "off-trips-right", "slant", 12, completed = true,
                    penalty = ScriptedPenalty(false, "Pass Interference", 15, false)
                ),
                ScriptedPlay("off-stack-right", "inside-zone", 2),
                ScriptedPlay("off-trips-left", "quick-out", 0, ResultKind.INCOMPLETE_PASS, false),
                ScriptedPlay("off-trips-right", "play-action-deep", 22, completed = true),
                ScriptedPlay("off-trips-right", "power-right", 5),
                ScriptedPlay("off-trips-left", "counter-left", -2),
                ScriptedPlay("off-trips-right", "slant", 9, completed = true),
                ScriptedPlay("off-trips-right", "power-right", 16, ResultKind.TOUCHDOWN)
            ),
            DriveResult.TOUCHDOWN, 75
        ),
        ScriptedDrive(
            2, 1, 40,
            listOf(
                ScriptedPlay(
                    "off-stack-right", "outside-zone-right", 4,
                    penalty = ScriptedPenalty(false, "Offside", 5, true)
                ),
                ScriptedPlay("off-trips-right", "power-right", 6),
                ScriptedPlay("off-trips-left", "sweep-left", -3),
                ScriptedPlay("off-trips-right", "quick-out", 0, ResultKind.INCOMPLETE_PASS, false),
                ScriptedPlay("off-trips-left", "play-action-deep", -6, ResultKind.SACK)
            ),
            DriveResult.PUNT, 72
        ),
        ScriptedDrive(
            3, 2, 20,
            listOf(
                ScriptedPlay("off-jumbo-left", "dive", 0),
                ScriptedPlay("off-trips-right", "counter-right", 11),
                ScriptedPlay(
                    "off-trips-left", "inside-zone", 9,
                    penalty = ScriptedPenalty(true, "Holding", 10, true)
                ),
                ScriptedPlay("off-jumbo-left", "power-left", 6),
                ScriptedPlay("off-trips-right", "bootleg", 14, completed = true),
                ScriptedPlay("off-stack-right", "power-right", 3),
                ScriptedPlay(
                    "off-trips-right", "slant", 0, ResultKind.TURNOVER, false,
                    TurnoverType.INTERCEPTION
                )
            ),
            DriveResult.TURNOVER, null
        ),
        ScriptedDrive(
            4, 2, 35,
            listOf(
                ScriptedPlay("off-trips-right", "power-right", 4),
                ScriptedPlay(
                    "off-trips-left", "sweep-left", -2,
                    penalty = ScriptedPenalty(true, "Holding", 10, false)
                ),
                ScriptedPlay("off-trips-right", "slant", 12, completed = true),
                ScriptedPlay("off-stack-right", "inside-zone", -1),
                ScriptedPlay("off-trips-right", "quick-out", 0, ResultKind.INCOMPLETE_PASS, false)
            ),
            null, null
        )
    )

    /**
     * Thirty calls in list order. Each pairs a defensive formation id with two PlayCallCategory
     * values (BASE or BLITZ first, RUN or PASS second), a RunLocation, a yard value and optionally
     * a ResultKind and TurnoverType. Pass entries still carry a RunLocation, except the blitz
     * sack, which is the only null location, so readers of this list must accept null there. Only
     * the last entry is a touchdown, and only one is an interception.
     */
    val defensivePlays: List<ScriptedDefenseCall> = listOf(
        ScriptedDefenseCall("def-4-3", PlayCallCategory.BASE, PlayCallCategory.RUN, RunLocation.RIGHT, 8),
        ScriptedDefenseCall("def-4-3", PlayCallCategory.BASE, PlayCallCategory.RUN, RunLocation.LEFT, 4),
        ScriptedDefenseCall("def-4-4", PlayCallCategory.BASE, PlayCallCategory.PASS, RunLocation.LEFT, 0, ResultKind.INCOMPLETE_PASS),
        ScriptedDefenseCall("def-4-3", PlayCallCategory.BASE, PlayCallCategory.PASS, RunLocation.MIDDLE, 14),
        ScriptedDefenseCall("def-5-3", PlayCallCategory.BASE, PlayCallCategory.RUN, RunLocation.MIDDLE, 3),
        ScriptedDefenseCall("def-4-3", PlayCallCategory.BLITZ, PlayCallCategory.PASS, null, -8, ResultKind.SACK),
        ScriptedDefenseCall("def-4-4", PlayCallCategory.BASE, PlayCallCategory.RUN, RunLocation.RIGHT, 22),
        ScriptedDefenseCall("def-6-2", PlayCallCategory.BASE, PlayCallCategory.PASS, RunLocation.LEFT, 0, ResultKind.INCOMPLETE_PASS),
        ScriptedDefenseCall("def-4-3", PlayCallCategory.BASE, PlayCallCategory.RUN, RunLocation.MIDDLE, 0),
        ScriptedDefenseCall("def-5-3", PlayCallCategory.BASE, PlayCallCategory.RUN, RunLocation.LEFT, 9),
        ScriptedDefenseCall("def-4-4", PlayCallCategory.BASE, PlayCallCategory.PASS, RunLocation.MIDDLE, 23),
        ScriptedDefenseCall("def-4-3", PlayCallCategory.BASE, PlayCallCategory.RUN, RunLocation.RIGHT, 4),
        ScriptedDefenseCall("def-6-2", PlayCallCategory.BLITZ, PlayCallCategory.PASS, RunLocation.RIGHT, 7),
        ScriptedDefenseCall("def-4-3", PlayCallCategory.BASE, PlayCallCategory.RUN, RunLocation.MIDDLE, 7),
        ScriptedDefenseCall("def-4-4", PlayCallCategory.BASE, PlayCallCategory.RUN, RunLocation.LEFT, -1),
        ScriptedDefenseCall("def-5-3", PlayCallCategory.BASE, PlayCallCategory.PASS, RunLocation.LEFT, 0, ResultKind.INCOMPLETE_PASS),
        ScriptedDefenseCall("def-4-3", PlayCallCategory.BASE, PlayCallCategory.RUN, RunLocation.RIGHT, -2),
        ScriptedDefenseCall("def-4-4", PlayCallCategory.BASE, PlayCallCategory.PASS, RunLocation.MIDDLE, 18),
        ScriptedDefenseCall("def-6-2", PlayCallCategory.BASE, PlayCallCategory.RUN, RunLocation.MIDDLE, 2),
        ScriptedDefenseCall("def-4-3", PlayCallCategory.BASE, PlayCallCategory.RUN, RunLocation.LEFT, 12),
        ScriptedDefenseCall("def-5-3", PlayCallCategory.BLITZ, PlayCallCategory.PASS, RunLocation.RIGHT, 9),
        ScriptedDefenseCall("def-4-4", PlayCallCategory.BASE, PlayCallCategory.RUN, RunLocation.RIGHT, 11),
        ScriptedDefenseCall("def-4-3", PlayCallCategory.BASE, PlayCallCategory.PASS, RunLocation.LEFT, 12),
        ScriptedDefenseCall("def-6-2", PlayCallCategory.BASE, PlayCallCategory.RUN, RunLocation.MIDDLE, 15),
        ScriptedDefenseCall("def-4-3", PlayCallCategory.BLITZ, PlayCallCategory.RUN, RunLocation.RIGHT, 6),
        ScriptedDefenseCall(
            "def-5-3", PlayCallCategory.BASE, PlayCallCategory.PASS, RunLocation.MIDDLE, 0,
            ResultKind.TURNOVER, TurnoverType.INTERCEPTION
        ),
        ScriptedDefenseCall("def-4-4", PlayCallCategory.BLITZ, PlayCallCategory.RUN, RunLocation.LEFT, 6),
        ScriptedDefenseCall("def-4-4", PlayCallCategory.BASE, PlayCallCategory.RUN, RunLocation.MIDDLE, 5),
        ScriptedDefenseCall("def-6-2", PlayCallCategory.BASE, PlayCallCategory.PASS, RunLocation.RIGHT, 25),
        ScriptedDefenseCall("def-5-3", PlayCallCategory.BASE, PlayCallCategory.RUN, RunLocation.RIGHT, 39, ResultKind.TOUCHDOWN)
    )

    /**
     * The two OURS entries carry 1, matching the number of drive 1, the only drive scripted to end
     * in DriveResult.TOUCHDOWN. The three opponent entries carry null.
     */
    val scoringPlays: List<ScriptedScore> = listOf(
        ScriptedScore(TeamRef.OURS, ScoringPlay.TOUCHDOWN, 1),
        ScriptedScore(TeamRef.OURS, ScoringPlay.EXTRA_POINT, 1),
        ScriptedScore(TeamRef.OPPONENT, ScoringPlay.TOUCHDOWN, null),
        ScriptedScore(TeamRef.OPPONENT, ScoringPlay.EXTRA_POINT, null),
        ScriptedScore(TeamRef.OPPONENT, ScoringPlay.FIELD_GOAL, null)
    )

    /**
     * birthDate must be ISO yyyy-MM-dd, or LocalDate.parse throws DateTimeParseException. Because
     * positions is a vararg it may be empty; for example, a call ending in "QB", "FS" yields two
     * positions.
     */
    fun player(id: String, number: Int, name: String, birthDate: String, vararg positions: String): Player =
        Player.named(id, number, name, LocalDate.parse(birthDate), positions = ArrayUtil.collectAll(positions))

    /**
     * Builds a new Game on every call from constants and gameDate, so repeated calls give games
     * with the same id "sample-game". createdAt is a fixed literal, not the current time.
     */
    fun createSampleGame(): Game = Game(
        id = "sample-game",
        opponent = "Northgate",
        date = gameDate,
        homeAway = HomeAway.HOME,
        gameType = GameType.REGULAR_SEASON,
        numQuarters = 4,
        mode = GameMode.HEAD_COACH_ONLY,
        ourSideOfBall = SideOfBall.OFFENSE,
        createdAt = 1785312000000L
    )
}
