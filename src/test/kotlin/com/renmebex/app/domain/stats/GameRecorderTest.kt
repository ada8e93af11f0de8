/*
 * Steps GameRecorder through a game against a log it never writes itself. Each recorder call
 * returns new events, record appends them, and every read of live recomputes the state from the
 * whole log through LiveGame.state. A call that breaks the game's rules returns an empty list
 * instead of throwing, which the tests check with isEmpty. Order matters throughout: a drive
 * start, then a call, then a result, with a try and a kickoff owed after each score.
 */
package com.renmebex.app.domain.stats

import com.renmebex.app.domain.model.DriveResult
import com.renmebex.app.domain.model.GameEndReason
import com.renmebex.app.domain.model.GameEvent
import com.renmebex.app.domain.model.PlayCallCategory
import com.renmebex.app.domain.model.PlayDefinition
import com.renmebex.app.domain.model.Playbook
import com.renmebex.app.domain.model.ResultKind
import com.renmebex.app.domain.model.RunGap
import com.renmebex.app.domain.model.RunLocation
import com.renmebex.app.domain.model.SideOfBall
import com.renmebex.app.domain.model.SpecialTeamsKind
import com.renmebex.app.domain.model.TeamRef
import com.renmebex.app.domain.model.TryKind
import com.renmebex.app.ui.gameday.PenaltyDraft
import com.renmebex.app.ui.gameday.ResultDraft
import com.renmebex.app.ui.gameday.SpecialTeamsDraft
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** A game recorded entry by entry through [GameRecorder], read back through [LiveGame]. */
class GameRecorderTest {

    private var clock = 0L
    private var ids = 0
    // Entries ten seconds apart, so a later flag never counts as arriving with an earlier result.
    private val recorder = GameRecorder(newId = { "e${ids++}" }, now = { clock += 10_000; clock })
    /**
     * The only play in the playbook: an offensive run whose default gap is RIGHT_A.
     */
    private val dive = PlayDefinition(
        "dive", "Dive", "Dive", PlayCallCategory.RUN, SideOfBall.OFFENSE, defaultGap = RunGap.RIGHT_A,
    )
    private val log = mutableListOf<GameEvent>()
    /**
     * A getter, so every use rebuilds the state from the log as it stands at that moment.
     */
    private val live get() = LiveGame.state(log, Playbook(plays = listOf(dive)))

    /**
     * Appends the events and returns the same list, so a test can both log them and inspect them.
     */
    private fun record(events: List<GameEvent>) = events.also { log += it }
    /**
     * Records a run result placed at RIGHT_A against the current state; each test picks the yards,
     * kind and penalty.
     */
    private fun run(yards: Int, kind: ResultKind = ResultKind.GAIN, penalty: PenaltyDraft? = null) =
        record(recorder.result(live, ResultDraft(kind, yards, PlayCallCategory.RUN, RunGap.RIGHT_A, penalty = penalty)))

    @Test
    fun `a drive starts, takes a call and a run, and can be undone only before its first snap`() {
        // While no snap has happened, undoDriveId offers the drive start itself.
        val start = record(recorder.driveStart(live, 25)).single() as GameEvent.DriveStarted
        assertEquals(start.id, recorder.undoDriveId(live))
        // While a drive is open, a second start is refused.
        assertTrue("a second drive is refused", recorder.driveStart(live, 40).isEmpty())

        val call = record(recorder.playCall(live, "i-form", dive)).single()
        assertEquals("Dive", live.awaitingLabel)
        assertEquals(call.id, recorder.undoPendingCallId(live))
        // Once a call is pending, only the call can be undone, not the drive.
        assertNull(recorder.undoDriveId(live))

        run(6)
        // From first and 10 at the 25, a 6-yard run gives 2nd and 4 at the 31.
        assertEquals(2 to 4, live.situation!!.down to live.situation!!.distance)
        assertEquals(31, live.situation!!.yardLine)
        // The result uses up the pending call.
        assertNull(live.pendingCall)
    }

    @Test
    fun `an accepted flag stands the gain down, a declined one lets it stand`() {
        record(recorder.driveStart(live, 25))
        record(recorder.playCall(live, "i-form", dive))
        // One result with an accepted flag against us comes back as two entries.
        val events = run(6, penalty = PenaltyDraft(onUs = true, yards = 10, accepted = true))
        assertEquals(2, events.size)
        // The 6 yards are wiped out and 10 are charged: 25 − 10 = 15, and the distance grows to 10
        // + 10 = 20.
        assertEquals(15 to 20, live.situation!!.yardLine to live.situation!!.distance)

        record(recorder.playCall(live, "i-form", dive))
        run(4, penalty = PenaltyDraft(onUs = false, yards = 5, accepted = false))
        // The down was replayed as first and 20 at the 15. The declined flag keeps the 4-yard
        // gain, giving 2nd and 16 at the 19.
        assertEquals(2 to 16, live.situation!!.down to live.situation!!.distance)
        assertEquals(19, live.situation!!.yardLine)
    }

    @Test
    fun `a run into the end zone scores, the try follows and their kickoff hands the ball over`() {
        // Starting at the 95, a 5-yard run reaches the goal line and scores.
        record(recorder.driveStart(live, 95))
        record(recorder.playCall(live, "i-form", dive))
        run(5)
        assertEquals(6, live.score.ourPoints)
        // The scoring drive is closed but still owes a try, so no kickoff is pending yet.
        assertNull(live.drive)
        assertNotNull(live.driveAwaitingTry)
        assertNull("no kickoff while the try is owed", live.kickoffPending)

        record(recorder.tryResult(live, TryKind.EXTRA_POINT, good = true))
        assertEquals(7, live.score.ourPoints)
        assertTrue(live.kickoffPending is KickoffPending.AfterOurScore)

        val handover = record(recorder.kickoff(live, ours = false, yardLine = 0)).single()
        assertEquals(1, (handover as GameEvent.PossessionHandedOver).yardLine)
        assertNull(live.kickoffPending)
    }

    @Test
    fun `their touchdown against our front is theirs, and so is their two-point try`() {
        // With no drive open, a formation call puts us on defense; blitz = true records it with
        // the BLITZ category.
        val call = record(recorder.formationCall(live, "4-3", blitz = true)).single() as GameEvent.PlayCallMade
        assertEquals(PlayCallCategory.BLITZ, call.category)
        record(recorder.result(live, ResultDraft(ResultKind.TOUCHDOWN, 40, PlayCallCategory.PASS, location = RunLocation.LEFT)))
        assertEquals(6, live.score.opponentPoints)
        // Their score keeps our formation call as the snap that owes their try.
        assertEquals(call, live.snapAwaitingTheirTry)

        record(recorder.theirTryResult(live, TryKind.TWO_POINT, good = true, executedAs = PlayCallCategory.RUN))
        // A good two-point try adds 2 to their 6, making 8.
        assertEquals(8, live.score.opponentPoints)
        assertEquals(KickoffPending.AfterTheirScore, live.kickoffPending)
    }

    @Test
    fun `a run with nowhere placed and a draft of the wrong kind are refused`() {
        record(recorder.driveStart(live, 30))
        record(recorder.playCall(live, "i-form", dive))
        // A run result with neither gap nor location is refused, which leaves the call pending for
        // the run on the next line.
        assertTrue(recorder.result(live, ResultDraft(ResultKind.GAIN, 3, PlayCallCategory.RUN)).isEmpty())
        run(3)

        record(recorder.specialTeamsCall(live, SpecialTeamsKind.PUNT))
        assertNotNull(live.pendingSpecialTeams)
        // A field-goal draft against a pending punt is refused.
        assertTrue(recorder.specialTeamsResult(live, SpecialTeamsDraft(SpecialTeamsKind.FIELD_GOAL, true)).isEmpty())
    }

    @Test
    fun `a punt hands the ball over and closes the drive, a good field goal scores three`() {
        record(recorder.driveStart(live, 30))
        record(recorder.specialTeamsCall(live, SpecialTeamsKind.PUNT))
        // They take over at the 70 given in the draft, which live then reports as theirYardLine.
        record(recorder.specialTeamsResult(live, SpecialTeamsDraft(SpecialTeamsKind.PUNT, takeoverYardLine = 70)))
        assertEquals(DriveResult.PUNT, log.filterIsInstance<GameEvent.DriveEnded>().single().result)
        assertEquals(70, live.theirYardLine)
        assertNull(live.drive)

        record(recorder.driveStart(live, 70))
        record(recorder.specialTeamsCall(live, SpecialTeamsKind.FIELD_GOAL))
        record(recorder.specialTeamsResult(live, SpecialTeamsDraft(SpecialTeamsKind.FIELD_GOAL, fieldGoalGood = true)))
        assertEquals(3, live.score.ourPoints)
        // A good field goal owes a kickoff from us, just as a touchdown with its try does.
        assertTrue(live.kickoffPending is KickoffPending.AfterOurScore)
    }

    @Test
    fun `three timeouts a half, the half closes the drive, and the end stops recording`() {
        record(recorder.driveStart(live, 20))
        // Three timeouts per team per half: after three, ours are at 0, a fourth is refused, and
        // theirs stay at 3.
        repeat(3) { record(recorder.timeout(live, TeamRef.OURS)) }
        assertEquals(0, live.ourTimeouts)
        assertTrue(recorder.timeout(live, TeamRef.OURS).isEmpty())
        assertEquals(3, live.theirTimeouts)

        // Going from quarter 1 to 2 stays within the first half.
        record(recorder.quarterAdvance(live))
        assertEquals(2, live.quarter)
        assertNotNull("an ordinary quarter change keeps the drive", live.drive)
        // Going from quarter 2 to 3 ends the half: the drive closes with END_OF_HALF and both
        // teams' timeouts reset to three.
        record(recorder.quarterAdvance(live))
        assertEquals(DriveResult.END_OF_HALF, log.filterIsInstance<GameEvent.DriveEnded>().single().result)
        assertEquals(3, live.ourTimeouts)

        record(recorder.driveStart(live, 40))
        // Ending the game with a drive open closes it with END_OF_GAME. After that, a new drive
        // and a second game end are both refused.
        record(recorder.gameEnd(live, GameEndReason.FINAL))
        assertEquals(DriveResult.END_OF_GAME, log.filterIsInstance<GameEvent.DriveEnded>().last().result)
        assertTrue(live.isFinal)
        assertTrue(recorder.driveStart(live, 30).isEmpty())
        assertTrue(recorder.gameEnd(live, GameEndReason.FINAL).isEmpty())
    }
}
