package com.renmebex.app.ui.gamesetup

import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import com.renmebex.app.data.ServiceLocator
import com.renmebex.app.domain.model.GameMode
import com.renmebex.app.domain.model.HomeAway
import com.renmebex.app.domain.model.SideOfBall
import com.renmebex.app.domain.stats.LiveGame
import com.renmebex.app.ui.theme.AppTheme
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The new game sheet, composed as AppRoot does, on the app's own repositories. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
class NewGameRouteTest {
    @get:Rule val compose = createComposeRule()
    private var started = false

    @Before
    fun open() {
        ServiceLocator.initialise(ApplicationProvider.getApplicationContext())
        compose.setContent { AppTheme { NewGameRoute(onStarted = { started = true }, onCancel = {}) } }
        // A scheduled fixture may pre-fill the sheet: play one that is not on the schedule.
        runCatching { tap("Not on the schedule") }
    }

    private fun tap(text: String) =
        compose.onNodeWithText(text).apply { runCatching { performScrollTo() } }.performClick()

    /** J04 + J05: an empty opponent is refused; then side, spot and start. */
    @Test
    fun startsFromTheSheetThroughSideAndSpot() {
        compose.onNodeWithText("Start game").assertIsNotEnabled()
        compose.onNodeWithText("An opponent is the one thing that cannot be filled in later.").assertExists()
        compose.onNode(hasSetTextAction()).performTextInput("Northgate")
        tap("Away")
        tap("Head Coach only")
        tap("Start game")
        tap("Offense")
        tap("Yes, offense")
        tap("Own 25")
        tap("Continue")
        assertTrue(started)
        val game = ServiceLocator.gameRepository.currentGame.value!!
        assertEquals("Northgate", game.opponentName)
        assertEquals(HomeAway.AWAY, game.homeAway)
        assertEquals(SideOfBall.OFFENSE, game.startingSide)
        val live = LiveGame.state(ServiceLocator.gameRepository.events.value, ServiceLocator.playbookRepository.playbook.value)
        assertEquals(25, live.situation?.yardLine)
    }

    /** J06: a staff game is started on the sheet and shows its join code. */
    @Test
    fun staffGameShowsItsJoinCode() {
        compose.onNode(hasSetTextAction()).performTextInput("Eastbrook")
        tap("Head Coach + Staff")
        tap("Start game")
        val game = ServiceLocator.gameRepository.currentGame.value!!
        assertEquals(GameMode.HEAD_COACH_AND_STAFF, game.mode)
        compose.onNodeWithText("The game is on").assertExists()
        compose.onNodeWithText(game.formattedJoinCode!!).assertExists()
        tap("Continue")
        assertTrue(started)
    }
}
