/*
 * Checks the new game sheet reached from the hub's Start a Game tile. An empty opponent blocks
 * starting, and a head-coach-only game goes through starting side and spot into Game Day. A staff
 * game shows its join code, and a scheduled fixture pre-fills the sheet and is linked to the game
 * it starts. onNewGame ends the live game and leaves at most one unplayed fixture.
 */
package com.renmebex.app.ui.gamesetup

import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import com.renmebex.app.TABLET
import com.renmebex.app.data.ServiceLocator
import com.renmebex.app.domain.model.GameEndReason
import com.renmebex.app.domain.model.GameEvent
import com.renmebex.app.domain.model.GameMode
import com.renmebex.app.domain.model.HomeAway
import com.renmebex.app.domain.model.SideOfBall
import com.renmebex.app.domain.stats.LiveGame
import com.renmebex.app.launchApp
import org.junit.Assert.assertEquals
import java.time.LocalDate
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The new game sheet, reached from the app's start: the hub offers a new game once the live one has ended. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = TABLET)
class NewGameRouteTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val schedule get() = ServiceLocator.scheduleRepository

    /** Ends the live game, makes [fixture] the one unplayed game on the schedule (or none), then opens the sheet from the hub. */
    private fun onNewGame(fixture: String? = null, test: () -> Unit) {
        // Ending the live game is what makes the hub offer a new game instead of a resume.
        ServiceLocator.gameRepository.record(GameEvent.GameEnded("setup-end", 0L, GameEndReason.FINAL))
        // Every unplayed fixture is removed, so the sheet can pre-fill only from the fixture added
        // next, if any.
        schedule.schedule.value.currentFixtures.filter { !it.isPlayed }.forEach { schedule.removeFixture(it.id) }
        // Added as an away game dated today, which the sheet shows as "· at" followed by the
        // opponent.
        fixture?.let { schedule.addFixture(it, HomeAway.AWAY, LocalDate.now()) }
        launchApp().use {
            tap("Start a Game")
            test()
        }
    }

    /**
     * Game Day is recognised by its leave button.
     */
    private fun assertGameDay() = compose.onNodeWithText("‹  Leave game").assertExists()

    /**
     * A single-node lookup: it fails if the label matches more than one node. The scroll is
     * attempted but may fail without stopping the click.
     */
    private fun tap(text: String) =
        compose.onNodeWithText(text).apply { runCatching { performScrollTo() } }.performClick()

    /** An empty opponent is refused; then side, spot and start. */
    @Test
    fun startsFromTheSheetThroughSideAndSpot() = onNewGame {
        compose.onNodeWithText("Start game").assertIsNotEnabled()
        compose.onNodeWithText("An opponent is the one thing that cannot be filled in later.").assertExists()
        // The sheet's only editable field is found by its set-text action.
        compose.onNode(hasSetTextAction()).performTextInput("Northgate")
        tap("Away")
        tap("Head Coach only")
        tap("Start game")
        tap("Offense")
        tap("Yes, offense")
        tap("Own 25")
        tap("Continue")
        assertGameDay()
        // The chosen opponent, home or away, and starting side are stored on the game, and the
        // picked spot becomes the first drive's yard line.
        val game = ServiceLocator.gameRepository.currentGame.value!!
        assertEquals("Northgate", game.opponentName)
        assertEquals(HomeAway.AWAY, game.homeAway)
        assertEquals(SideOfBall.OFFENSE, game.startingSide)
        val live = LiveGame.state(ServiceLocator.gameRepository.events.value, ServiceLocator.playbookRepository.playbook.value)
        assertEquals(25, live.situation?.yardLine)
    }

    /** A staff game is started on the sheet and shows its join code. */
    @Test
    fun staffGameShowsItsJoinCode() = onNewGame {
        compose.onNode(hasSetTextAction()).performTextInput("Eastbrook")
        tap("Head Coach + Staff")
        tap("Start game")
        val game = ServiceLocator.gameRepository.currentGame.value!!
        assertEquals(GameMode.HEAD_COACH_AND_STAFF, game.mode)
        compose.onNodeWithText("The game is on").assertExists()
        compose.onNodeWithText(game.formattedJoinCode!!).assertExists()
        tap("Continue")
        assertGameDay()
    }

    /** The next fixture pre-fills the sheet; its game starts on defense and is linked to it. */
    @Test
    fun startsTheScheduledFixture() = onNewGame(fixture = "Westfield") {
        // The fixture appears on the sheet before anything is typed.
        compose.onNodeWithText("· at Westfield", substring = true).assertExists()
        tap("Start game")
        tap("Defense")
        tap("Yes, defense")
        val game = ServiceLocator.gameRepository.currentGame.value!!
        assertEquals("Westfield", game.opponentName)
        // The fixture row now carries the id of the game it started.
        assertEquals(game.id, schedule.schedule.value.currentFixtures.single { it.opponentName == "Westfield" }.gameId)
    }
}
