/*
 * Records one small game through GameRecorder and checks that every stats reader derives matching
 * figures from it. The readers are the offense and defense dashboards, hole splits, quick stats,
 * season totals and the team comparison. The log is built at construction. Each recorder call gets
 * the live state recomputed from the entries so far, so it sees everything recorded before it.
 * Offense gains 6 + 12 − 2 = 16 yards on three snaps; defense allows 8 + 0 + 0 = 8.
 */
package com.renmebex.app.domain.stats

import com.renmebex.app.domain.model.GameEvent
import com.renmebex.app.domain.model.HoleNumbering
import com.renmebex.app.domain.model.PlayCallCategory
import com.renmebex.app.domain.model.PlayDefinition
import com.renmebex.app.domain.model.Playbook
import com.renmebex.app.domain.model.ResultKind
import com.renmebex.app.domain.model.RunGap
import com.renmebex.app.domain.model.RunLocation
import com.renmebex.app.domain.model.SideOfBall
import com.renmebex.app.domain.model.TurnoverType
import com.renmebex.app.ui.gameday.ResultDraft
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The figures the stats screens show, from one small recorded game: on offense a 6-yard dive, a
 * 12-yard pass for a first down and a 2-yard loss; on defense an 8-yard run, an incomplete pass
 * and a fumble we recovered.
 */
class GameAnalyticsTest {

    /**
     * Fake clock: each call to now moves it ten seconds on, so entries get strictly increasing
     * times.
     */
    private var clock = 0L
    private var ids = 0
    /**
     * Ids run e0, e1, … in recording order.
     */
    private val recorder = GameRecorder(newId = { "e${ids++}" }, now = { clock += 10_000; clock })
    /**
     * The dive carries RIGHT_A as its gap; the slant, a pass, has none.
     */
    private val dive = PlayDefinition("dive", "Dive", "Dive", PlayCallCategory.RUN, SideOfBall.OFFENSE, RunGap.RIGHT_A)
    private val slant = PlayDefinition("slant", "Slant", "Quick", PlayCallCategory.PASS, SideOfBall.OFFENSE)
    private val playbook = Playbook(plays = listOf(dive, slant))
    /**
     * JUnit makes a new instance for each test, so every test gets its own freshly recorded copy
     * of this log.
     */
    private val log = mutableListOf<GameEvent>().apply {
        // Rebuilt from the log on every call, so the recorder always sees the entries appended
        // just before.
        fun live() = LiveGame.state(this, playbook)
        // Our snap: the play call is recorded first, then its result, each against the state that
        // includes the entries before it.
        fun ours(play: PlayDefinition, draft: ResultDraft) {
            addAll(recorder.playCall(live(), "i-form", play))
            addAll(recorder.result(live(), draft))
        }
        // Their snap: logged as our 4-3 formation call without a blitz, then the result.
        fun theirs(draft: ResultDraft) {
            addAll(recorder.formationCall(live(), "4-3", blitz = false))
            addAll(recorder.result(live(), draft))
        }
        // Our drive starts at the 25, so the first three snaps are on offense.
        addAll(recorder.driveStart(live(), 25))
        ours(dive, ResultDraft(ResultKind.GAIN, 6, PlayCallCategory.RUN, RunGap.RIGHT_A))
        ours(slant, ResultDraft(ResultKind.GAIN, 12, PlayCallCategory.PASS, location = RunLocation.LEFT))
        ours(dive, ResultDraft(ResultKind.LOSS, -2, PlayCallCategory.RUN, RunGap.RIGHT_A))
        theirs(ResultDraft(ResultKind.GAIN, 8, PlayCallCategory.RUN, location = RunLocation.RIGHT))
        theirs(ResultDraft(ResultKind.INCOMPLETE_PASS, 0, PlayCallCategory.PASS, location = RunLocation.MIDDLE))
        theirs(
            ResultDraft(
                ResultKind.TURNOVER, 0, PlayCallCategory.RUN,
                location = RunLocation.LEFT, turnoverType = TurnoverType.FUMBLE,
            ),
        )
    }

    @Test
    fun `offense and defense dashboards total the recorded snaps`() {
        val offense = OffenseAnalytics.dashboard(log).totals
        // Three plays for 6 + 12 − 2 = 16 yards; two runs for 6 − 2 = 4; one pass for 12.
        assertEquals(listOf(3, 16, 2, 4, 1, 12), with(offense) { listOf(plays, yards, runPlays, runYards, passPlays, passYards) })
        // The 6-yard dive leaves 2nd and 4, which the 12-yard pass converts; the −2 loss is the
        // only negative play.
        assertEquals(1, offense.firstDowns)
        assertEquals(1, offense.negativePlays)

        val defense = DefenseAnalytics.dashboard(log)
        // Three snaps, with 8 yards allowed since only the 8-yard run gains. Two of them are runs,
        // the 8-yarder and the fumble, and the fumble is the one takeaway.
        assertEquals(listOf(3, 8, 2, 1), with(defense.totals) { listOf(snaps, yardsAllowed, runPlays, takeaways) })
        val middle = defense.passDirections.single { it.location == RunLocation.MIDDLE }
        // The incomplete pass to the middle counts as an attempt with no completion.
        assertEquals(1 to 0, middle.attempts to middle.completions)
    }

    @Test
    fun `carries split by hole on offense and by side on defense`() {
        val holes = HoleAnalytics.of(log, HoleNumbering.ODD_LEFT)
        // Both dives went through RIGHT_A: 2 carries, 6 − 2 = 4 yards, longest 6.
        val rightA = holes.offense.holes.single { it.gap == RunGap.RIGHT_A }
        assertEquals("2", rightA.label)
        assertEquals(listOf(2, 4, 6), listOf(rightA.attempts, rightA.yards, rightA.longest))
        assertEquals(rightA, holes.offense.mostAttacked)
        // ODD_LEFT labels RIGHT_A as 2 and LEFT_A as 1, while LEFT_TO_RIGHT labels RIGHT_A as 5.
        assertEquals("1", RunGap.LEFT_A.holeLabel(HoleNumbering.ODD_LEFT))
        assertEquals("5", RunGap.RIGHT_A.holeLabel(HoleNumbering.LEFT_TO_RIGHT))

        // Their runs were logged by location, not gap, so defense has no hole splits. Of the
        // sides, the middle had no run and the two outer sides one each.
        assertEquals(emptyList<HoleSplit>(), holes.defense.holes)
        assertEquals(listOf(1, 0, 1), holes.defense.sides.map { it.attempts })
    }

    @Test
    fun `quick stats, a season of two games and the team comparison read the same log`() {
        val quick = GameStats.quickStats(log)
        assertEquals(listOf(3, 16, 3, 8), with(quick.totals) { listOf(offensivePlays, offensiveYards, defensivePlays, yardsAllowed) })
        // runMiddle counts both RIGHT_A dives, so an A-gap run counts as middle.
        assertEquals(2, quick.offense.runMiddle.plays)

        val season = SeasonStats.of(listOf(log, log))
        // The same log twice: 2 games, both ties because neither side scores, with yards doubled
        // to 32 and 16.
        assertEquals(listOf(2, 2, 32, 16), with(season) { listOf(games, ties, offensiveYards, yardsAllowed) })
        assertEquals(4, season.offense.runMiddle.plays)

        // The comparison comes in sections of rows; they are flattened to find the one labelled
        // row, whose values are strings.
        val yards = TeamComparison.ofGame(log).flatMap { it.rows }.single { it.label == "Total offensive yards" }
        assertEquals("16" to "8", yards.ours to yards.theirs)
    }
}
