/*
 * Walks Game Day from a resumed game through the app's own screens and checks the results in the
 * repositories. It covers drives, play calls and results, penalties, kicks and tries, timeouts,
 * quarters, game end, analytics, the result dialog's hole order, the White Board, the join code,
 * custom stat tiles and the connection check. All tests but the last go through onGameDay. The
 * live getter folds the recorded events with the playbook on every read, so an assertion sees the
 * state after the latest tap.
 */
package com.renmebex.app.ui.gameday

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipe
import com.renmebex.app.TABLET
import com.renmebex.app.data.ServiceLocator
import com.renmebex.app.domain.model.GameEvent
import com.renmebex.app.domain.model.GameMode
import com.renmebex.app.domain.model.GameSetup
import com.renmebex.app.domain.model.HoleNumbering
import com.renmebex.app.domain.model.LeagueRules
import com.renmebex.app.domain.model.PlayCallCategory
import com.renmebex.app.domain.model.TeamRef
import com.renmebex.app.domain.stats.LiveGame
import com.renmebex.app.domain.stats.StatSlot
import com.renmebex.app.launchApp
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Game Day reached from the app's start: a freshly started game in the app's repositories, resumed on the hub. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = TABLET)
class GameDayRouteTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val games get() = ServiceLocator.gameRepository
    private val live get() = LiveGame.state(games.events.value, ServiceLocator.playbookRepository.playbook.value)

    /** Starts a game in [mode], launches the app, resumes the game from the hub and runs [test] on Game Day. */
    private fun onGameDay(mode: GameMode = GameMode.HEAD_COACH_ONLY, test: () -> Unit) {
        // Standard tiles and default rules are set before the game starts, so tests that change
        // either one begin from the same screen.
        ServiceLocator.layoutRepository.update { it.copy(custom = false) }
        ServiceLocator.rulesRepository.update { LeagueRules() }
        games.startGame(GameSetup(LocalDate.now(), opponentName = "Northgate", mode = mode))
        launchApp().use {
            tap("Resume Game")
            test()
        }
    }

    /**
     * Clicks the first of several matching nodes. The scroll is wrapped in runCatching so a failed
     * scroll does not stop the click.
     */
    private fun tap(text: String, substring: Boolean = false) =
        compose.onAllNodesWithText(text, substring).onFirst().apply { runCatching { performScrollTo() } }.performClick()

    private fun startDrive() {
        tap("Start drive")
        tap("Own 25")
        tap("Start")
    }

    /** Calls Power Right from Trips Right and records a [steps]-yard gain. */
    private fun runPowerRight(steps: Int = 4) {
        tap("Offense Playbook")
        tap("Trips Right")
        tap("Power Right")
        // Each tap adds one yard. With the default four, 1st & 10 at Own 25 becomes 2nd & 6 at Own
        // 29, as the next test checks.
        repeat(steps) { tap("1 →") }
        tap("Save")
        tap("‹  Back")
    }

    /** Into an area and back, then leave. */
    @Test
    fun movesBetweenAreasAndLeaves() = onGameDay {
        tap("Defense Analytics")
        compose.onNodeWithContentDescription("Back to Game Day home").assertExists()
        tap("‹  Back")
        tap("‹  Leave game")
        compose.onNodeWithText("GAME PLANNING").assertExists()
    }

    /** A drive starts at the picked spot and is undone. */
    @Test
    fun startsAndUndoesADrive() = onGameDay {
        startDrive()
        assertEquals(25, live.situation?.yardLine)
        tap("Undo drive")
        assertTrue(!live.hasDrive)
    }

    /** A call from the sheet and its gain move the chains and the quick stats; a flag rides with a result; a call is undone. */
    @Test
    fun callsAPlayAndRecordsTheResult() = onGameDay {
        startDrive()
        runPowerRight()
        assertEquals(2, live.situation?.down)
        assertEquals(6, live.situation?.distance)
        compose.onNodeWithContentDescription("Offensive plays: 1 play, 4 yards").assertExists()
        // This tablet's own game is local only: its bar shows no sync chip.
        compose.onNodeWithContentDescription("Connection status", substring = true).assertDoesNotExist()
        tap("Offense Playbook")
        tap("Trips Right")
        compose.onNodeWithText("2nd & 6 · Own 29").assertExists()
        tap("Slant")
        // The flag is attached to the Slant result before saving, so one PenaltyAssessed against
        // the opponent is recorded along with the result.
        tap("Flag on the play")
        tap("On them")
        tap("Save")
        assertEquals(TeamRef.OPPONENT, games.events.value.filterIsInstance<GameEvent.PenaltyAssessed>().single().against)
        tap("Trips Right")
        tap("Bootleg")
        // Cancelling the result dialog leaves the Bootleg call pending, and Undo call then removes
        // it.
        tap("Cancel")
        tap("Undo call")
        assertNull(live.pendingCall)
    }

    /** An armed blitz goes out with the front. */
    @Test
    fun callsADefensiveFrontWithBlitz() = onGameDay {
        tap("Defense Playbook")
        // Blitz is armed before the front is tapped, so the front goes out as a call of the blitz
        // category.
        tap("Blitz")
        tap("4-4")
        val call = games.events.value.filterIsInstance<GameEvent.PlayCallMade>().last()
        assertEquals(PlayCallCategory.BLITZ, call.category)
    }

    /** A punt's takeover spot closes the drive. */
    @Test
    fun recordsAPunt() = onGameDay {
        startDrive()
        tap("Offense Playbook")
        tap("Punt")
        // Opp 40 is the takeover spot; once it is saved, the drive ends and no result is awaited.
        tap("Opp 40")
        tap("Save")
        assertTrue(!live.hasDrive && !live.isAwaitingResult)
    }

    /** Our touchdown, our kick, the kickoff; their touchdown and their try. */
    @Test
    fun recordsTriesAndKickoffs() = onGameDay {
        startDrive()
        tap("Offense Playbook")
        tap("Trips Right")
        tap("Power Right")
        tap("Touchdown")
        tap("Save")
        // Six for the touchdown plus one for the kick makes 7. The kickoff spot, Opp 35, is then
        // recorded.
        tap("Kick good")
        tap("Opp 35")
        tap("Record")
        assertEquals(7, live.score.ourPoints)
        tap("‹  Back")
        tap("Defense Playbook")
        tap("4-3")
        tap("Run")
        tap("Touchdown")
        tap("Middle")
        tap("Save")
        tap("Good")
        tap("Save")
        // Their touchdown, entered through the defensive sheet, plus a good try also makes 7.
        assertEquals(7, live.score.opponentPoints)
        // The spot after their kickoff starts our next drive, which hasDrive confirms.
        tap("Own 25")
        tap("Record")
        assertTrue(live.hasDrive)
    }

    /** A timeout is confirmed and counted. */
    @Test
    fun takesATimeout() = onGameDay {
        // The count in the timeout label drops from 3 to 2 only after the confirm step.
        tap("Timeout Riverside (3)")
        tap("Take timeout")
        compose.onNodeWithText("Timeout Riverside (2)").assertExists()
    }

    /** After a play, a suggestion for the goal is called. */
    @Test
    fun suggestsAPlayForAGoal() = onGameDay {
        startDrive()
        runPowerRight()
        tap("Offense Playbook")
        tap("Suggest a play")
        // Substring matches are used because the suggestion rows carry more text than the goal or
        // play name alone.
        tap("First down", substring = true)
        tap("Power Right", substring = true)
        assertEquals("Power Right", live.pendingCall?.label)
    }

    /** Next quarter, end and reopen. */
    @Test
    fun advancesEndsAndReopens() = onGameDay {
        tap("Next quarter")
        assertEquals(2, live.quarter)
        tap("End game")
        tap("Final")
        tap("End the game")
        assertTrue(live.isFinal)
        tap("Reopen")
        assertTrue(!live.isFinal)
    }

    /** The offense analytics read the recorded gain. */
    @Test
    fun analyticsShowRecordedPlays() = onGameDay {
        startDrive()
        // One six-yard play gives 6.0 yards per play, and with only that play recorded the run
        // share is 100%.
        runPowerRight(6)
        tap("Offensive Analytics")
        compose.onAllNodesWithContentDescription("Yards / play: 6.0").onFirst().assertExists()
        compose.onNodeWithText("Run 100%").assertExists()
    }

    /** The result dialog's holes follow the league's hole numbering. */
    @Test
    fun resultDialogHolesFollowTheLeagueNumbering() = onGameDay {
        // Set after onGameDay's reset to default rules, so only this test sees even-left
        // numbering.
        ServiceLocator.rulesRepository.update { it.copy(holeNumbering = HoleNumbering.EVEN_LEFT) }
        startDrive()
        tap("Offense Playbook")
        tap("Trips Right")
        tap("Power Right")
        // Text is read from every node inside the dialog in the unmerged tree, so labels inside
        // buttons are read one by one. Keeping only single digits 1 to 8 leaves the holes in
        // layout order.
        val holes = compose.onAllNodes(hasAnyAncestor(isDialog()), useUnmergedTree = true).fetchSemanticsNodes()
            .flatMap { it.config.getOrElse(SemanticsProperties.Text) { emptyList() } }.map { it.text }
            .filter { it.matches(Regex("[1-8]")) }
        // Even-left numbering puts the evens from high to low, then the odds from low to high.
        assertEquals(listOf("8", "6", "4", "2", "1", "3", "5", "7"), holes)
    }

    /** The White Board: a player dragged and a route drawn show; the tab left and opened again shows the alignment afresh. */
    @Test
    fun whiteBoardDrawsAndStartsAfreshWhenOpenedAgain() = onGameDay {
        tap("White Board")
        // No save action is shown on the White Board.
        compose.onNodeWithText("Save", substring = true).assertDoesNotExist()
        // The field lies between the mode hint and the action row, inside 16dp of padding.
        val pad = 16 * compose.density.density
        val top = compose.onNodeWithText("Drag a player", substring = true).fetchSemanticsNode().boundsInRoot.bottom
        val actions = compose.onNodeWithText("Beautify all").fetchSemanticsNode().boundsInRoot
        val right = compose.onRoot().fetchSemanticsNode().boundsInRoot.right - pad
        // Maps field fractions to root pixels. x runs from the action row's left edge to the
        // padded right edge. y runs from the hint's bottom plus one pad, over a height of the
        // action row's top minus that bottom minus three pads. For example, with top 100, action
        // row top 700 and pad 32, y 0.5 gives 100 + 32 + 0.5 × 504 = 384.
        fun at(x: Float, y: Float) = Offset(actions.left + x * (right - actions.left), top + pad + y * (actions.top - top - 3 * pad))
        // With the same start and end point this clicks; otherwise it swipes over 500 ms, so the
        // gesture reads as a drag.
        fun touch(from: Offset, to: Offset = from) = compose.onRoot().performTouchInput { if (to == from) click(from) else swipe(from, to, 500) }

        // X starts at (0.16, 0.50) on the side's default alignment.
        touch(at(0.16f, 0.50f), at(0.16f, 0.30f))
        // X was dragged up, so a tap on its old spot hits no player and no rename action appears.
        touch(at(0.16f, 0.50f))
        compose.onNodeWithText("Rename X").assertDoesNotExist()
        tap("Draw")
        // In Draw mode, a swipe that starts on a player draws a route, which enables Undo route.
        touch(at(0.84f, 0.55f), at(0.84f, 0.20f))
        compose.onNodeWithText("Undo route").assertIsEnabled()

        tap("Close")
        tap("White Board")
        // Reopening the tab drops the route and puts X back, so a tap on its starting spot now
        // opens its rename action.
        compose.onNodeWithText("Undo route").assertIsNotEnabled()
        touch(at(0.16f, 0.50f))
        compose.onNodeWithText("Rename X").assertExists()
    }

    /** The staff game's join code is on Game Day home and regenerates. */
    @Test
    fun homeShowsAndRegeneratesTheJoinCode() = onGameDay(GameMode.HEAD_COACH_AND_STAFF) {
        // The staff mode gives the game a join code, and regenerating it must change the value.
        val code = games.currentGame.value!!.formattedJoinCode!!
        compose.onNodeWithText(code).assertExists()
        tap("Regenerate")
        assertNotEquals(code, games.currentGame.value!!.formattedJoinCode)
    }

    /** Stat tiles added, moved and removed on the custom layout stay in the layout repository. */
    @Test
    fun customStatTilesPersist() = onGameDay {
        ServiceLocator.layoutRepository.update { it.copy(custom = true) }
        // Each tile goes into the last empty slot, and the picker is closed with Done before the
        // next one is added.
        listOf("Yards allowed", "Plays behind the line").forEach {
            compose.onAllNodesWithContentDescription("Add a stat here").onLast().performClick()
            tap(it)
            tap("Done")
        }
        compose.onNodeWithContentDescription("Move Plays behind the line earlier").performClick()
        compose.onNodeWithContentDescription("Remove Yards allowed").performClick()
        val cards = ServiceLocator.layoutRepository.layout.value.cardsFor(StatSlot.GAMEDAY_HOME)
        // With one tile moved and the other removed, only the moved tile's id is left.
        assertEquals(listOf("drive.negative_plays"), cards.map { it.id })
    }

    /** The connection check answers for this tablet. */
    @Test
    fun connectionCheckAnswers(): Unit = launchApp().use {
        // Runs without a game. The verdict shown depends on the Wi-Fi Direct support and
        // permissions the test device reports, so any one of the three verdicts passes.
        tap("Connection Check")
        tap("Check again")
        compose.onNodeWithText("Wi-Fi Direct").assertExists()
        val verdicts = listOf(
            "Not able to join or host a shared game.",
            "Ready to host. Staff tablets can find this one and ask to join.",
            "Not ready yet — see above.",
        )
        assertTrue(verdicts.any { compose.onAllNodesWithText(it).fetchSemanticsNodes().isNotEmpty() })
    }
}
