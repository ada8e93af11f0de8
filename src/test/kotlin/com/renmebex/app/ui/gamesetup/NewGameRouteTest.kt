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
import java.time.LocalDate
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
    private val schedule get() = ServiceLocator.scheduleRepository

    /** Opens the sheet with [fixture] the one unplayed game on the schedule, or none. */
    private fun open(fixture: String? = null) {
        ServiceLocator.initialise(ApplicationProvider.getApplicationContext())
        schedule.schedule.value.currentFixtures.filter { !it.isPlayed }.forEach { schedule.removeFixture(it.id) }
        fixture?.let { schedule.addFixture(it, HomeAway.AWAY, LocalDate.now()) }
        compose.setContent { AppTheme { NewGameRoute(onStarted = { started = true }, onCancel = {}) } }
    }

    private fun tap(text: String) =
        compose.onNodeWithText(text).apply { runCatching { performScrollTo() } }.performClick()

    /** J04 + J05: an empty opponent is refused; then side, spot and start. */
    @Test
    fun startsFromTheSheetThroughSideAndSpot() {
        open()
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
        open()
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

    /** J04: the next fixture pre-fills the sheet; its game starts on defense and is linked to it. */
    @Test
    fun startsTheScheduledFixture() {
        open(fixture = "Westfield")
        compose.onNodeWithText("· at Westfield", substring = true).assertExists()
        tap("Start game")
        tap("Defense")
        tap("Yes, defense")
        val game = ServiceLocator.gameRepository.currentGame.value!!
        assertEquals("Westfield", game.opponentName)
        assertEquals(game.id, schedule.schedule.value.currentFixtures.single { it.opponentName == "Westfield" }.gameId)
    }
}
