/*
 * Runs a real host-and-join exchange on one Robolectric device. The coach's Game Day brings up the
 * Wi-Fi Direct host, a separate AssistantLink joins with the game's join code, and the coach
 * approves the request on screen. Because the link uses real sockets, await advances the main
 * looper's clock and real time together. The finally block leaves the link and starts a game with
 * no join code, so the host is off before the next test.
 */
package com.renmebex.app.ui.gameday

import android.content.pm.PackageManager
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.renmebex.app.TABLET
import com.renmebex.app.data.ServiceLocator
import com.renmebex.app.domain.model.GameMode
import com.renmebex.app.domain.model.GameSetup
import com.renmebex.app.launchApp
import com.renmebex.app.link.AdvertisingP2pManager
import com.renmebex.app.link.AssistantLink
import com.renmebex.app.link.p2p.CoachP2pHost
import com.renmebex.app.link.p2p.P2pCompat
import java.time.Duration
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The app's Game Day hosts a staff tablet that joins over loopback, and the coach lets it in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = TABLET, shadows = [AdvertisingP2pManager::class])
class GameDayHostTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun approvesAJoiningCaller() {
        val app = RuntimeEnvironment.getApplication()
        // The device must report Wi-Fi Direct and hold the permissions P2pCompat lists, or the
        // host cannot come up.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_WIFI_DIRECT, true)
        shadowOf(app).grantPermissions(*P2pCompat.requiredPermissions())
        val games = ServiceLocator.gameRepository
        val host = ServiceLocator.coachLink
        // Only the staff mode gives the game a join code, which the caller needs to join below.
        games.startGame(GameSetup(LocalDate.now(), opponentName = "Northgate", mode = GameMode.HEAD_COACH_AND_STAFF))
        val caller = AssistantLink(app)
        launchApp().use {
            try {
                compose.onNodeWithText("Resume Game").performScrollTo().performClick()
                await { host.hostState.value == CoachP2pHost.HostState.Hosting }
                caller.join("Sam", games.currentGame.value!!.joinCode!!)
                await { shown("Let Sam call plays in this game?") }
                compose.onNodeWithText("Allow").performClick()
                await { shown("Sam") }
                assertEquals(listOf("Sam"), host.session.callers.value)
            } finally {
                caller.leave()
                // A game without a join code takes the host off the air.
                games.startGame(GameSetup(LocalDate.now(), opponentName = "Owls"))
                await { host.hostState.value == CoachP2pHost.HostState.Off }
            }
        }
    }

    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    /** Runs the main looper, its clock kept in step with the sockets' real time, until [done]. */
    private fun await(done: () -> Boolean) {
        // Twenty seconds, counted in nanoseconds of real time, before the loop gives up.
        val deadline = System.nanoTime() + 20_000_000_000
        while (!done()) {
            check(System.nanoTime() < deadline) { "timed out" }
            // Each round moves the looper's clock 10 ms and then sleeps 10 ms, so posted delays
            // and socket traffic advance at the same pace. Past the deadline, check throws an
            // IllegalStateException with "timed out".
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }
}
