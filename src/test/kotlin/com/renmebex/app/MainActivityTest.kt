package com.renmebex.app

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.espresso.Espresso.pressBack
import android.content.pm.PackageManager
import android.os.Looper
import com.renmebex.app.data.MockGameRepository
import com.renmebex.app.data.ServiceLocator
import com.renmebex.app.data.playbook.InMemoryPlaybookStore
import com.renmebex.app.data.playbook.LocalPlaybookRepository
import com.renmebex.app.domain.model.GameMode
import com.renmebex.app.domain.model.GameSetup
import com.renmebex.app.link.AdvertisingP2pManager
import com.renmebex.app.link.CoachLinkHost
import com.renmebex.app.link.p2p.CoachP2pHost
import com.renmebex.app.link.p2p.P2pCompat
import java.time.Duration
import java.time.LocalDate
import org.junit.Assert.assertEquals
import com.renmebex.app.domain.model.GameEndReason
import com.renmebex.app.domain.model.GameEvent
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The app from its launcher intent: the hub and the ways out of it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = TABLET)
class MainActivityTest {
    @get:Rule val compose = createEmptyComposeRule()

    private val LOCKED = "Needs a subscription. Tap to see the plan."

    private fun tap(text: String) = compose.onNodeWithText(text).performScrollTo().performClick()

    private fun assertHub() = compose.onNodeWithText("GAME PLANNING").assertIsDisplayed()

    /** The seeded game is live on the hub and resumes into Game Day. */
    @Test
    fun hubResumesTheLiveGame(): Unit = launchApp().use {
        compose.onNodeWithText("ACTIVE GAME", substring = true).assertIsDisplayed()
        tap("Resume Game")
        compose.onNodeWithText("GAME PLANNING").assertDoesNotExist()
        pressBack()
        assertHub()
    }

    /** Every tile opens its own screen, and back returns to the hub. */
    @Test
    fun eachTileOpensItsScreen(): Unit = launchApp().use {
        mapOf(
            "Playbook" to "Play Maker",
            "Depth Chart" to "Depth Chart",
            "Roster" to "Roster",
            "Schedule" to "Schedule",
            "Team Stats" to "Stats",
            "Staff" to "Admin",
            "League Settings" to "League Settings",
            "Connection Check" to "Connection check",
            "Billing" to "Subscription",
        ).forEach { (tile, screen) ->
            tap(tile)
            compose.onNodeWithText("GAME PLANNING").assertDoesNotExist()
            compose.onAllNodesWithText(screen).onFirst().assertExists()
            pressBack()
            assertHub()
        }
    }

    /** The trial toggle cycles the entitlement; expired locks the tiles into Subscription. */
    @Test
    fun trialToggleLocksAndUnlocksTiles(): Unit = launchApp().use {
        tap("Subscribed")
        tap("Free trial")
        compose.onNodeWithText("FREE TRIAL ENDED", substring = true).assertIsDisplayed()
        compose.onAllNodesWithText(LOCKED).onFirst().assertExists()
        tap("Roster")
        compose.onNodeWithText("Subscription").assertIsDisplayed()
        pressBack()
        tap("Trial expired")
        compose.onNodeWithText("Subscribed").assertIsDisplayed()
        compose.onNodeWithText(LOCKED).assertDoesNotExist()
    }

    /** With no live game here, New Game leads a play caller into a head coach's game on Game Day. */
    @Test
    @Config(shadows = [AdvertisingP2pManager::class])
    fun playCallerJoinsTheCoachsGame() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_WIFI_DIRECT, true)
        shadowOf(app).grantPermissions(*P2pCompat.requiredPermissions())
        // The coach's tablet, met over loopback.
        val coach = MockGameRepository(seedGame = null)
        val host = CoachLinkHost(coach, LocalPlaybookRepository(InMemoryPlaybookStore()), app)
        coach.startGame(GameSetup(LocalDate.now(), "Hawks", mode = GameMode.HEAD_COACH_AND_STAFF))
        val games = ServiceLocator.gameRepository
        games.record(GameEvent.GameEnded("j23-end", 0L, GameEndReason.FINAL))
        try {
            launchApp().use {
                await { host.hostState.value == CoachP2pHost.HostState.Hosting }
                tap("Start a Game")
                compose.onNodeWithText("Join instead").performClick()
                compose.onNodeWithText("Join as a play caller").assertIsDisplayed()
                compose.onNodeWithText("Your name").performTextInput("Dana")
                compose.onNodeWithText("Join code").performTextInput(coach.currentGame.value!!.joinCode!!)
                compose.onNodeWithText("Ask to join").performClick()
                await { host.session.joinRequest.value != null }
                host.session.approve()
                await { ServiceLocator.assistantLink.client.game.value != null }
                assertEquals(listOf("Dana"), host.session.callers.value)
                compose.onNodeWithText("Riverside vs Hawks").assertExists()
                // The linked Game Day's quick stats bar shows the link's sync state.
                compose.onNodeWithContentDescription("Connection status: Synced with staff").assertExists()
                compose.onNodeWithText("Leave game", substring = true).performClick()
                assertHub()
            }
        } finally {
            ServiceLocator.assistantLink.leave()
            // A game without a join code takes the host off the air and frees its port.
            coach.startGame(GameSetup(LocalDate.now(), "Owls"))
            await { host.hostState.value == CoachP2pHost.HostState.Off }
            games.delete("j23-end")
        }
    }

    /** Runs the main looper, its clock kept in step with the sockets' real time, until [done]. */
    private fun await(done: () -> Boolean) {
        val deadline = System.nanoTime() + 20_000_000_000
        while (!done()) {
            check(System.nanoTime() < deadline) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }
}
