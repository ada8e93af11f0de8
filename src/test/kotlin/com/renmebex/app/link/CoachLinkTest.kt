/*
 * Robolectric tests that run a coach host and staff callers in one process, linked over loopback,
 * with a Wi-Fi Direct shadow that lets advertising succeed. Setup starts a staff game so the host
 * goes on the air. Each test then drives the caller side through AssistantLink and the coach side
 * through the shared game repository and the host's session. Every wait goes through await, which
 * moves the main looper and real time forward together so that socket traffic and delayed looper
 * work both progress. Teardown has every caller leave and then waits until the host is off.
 */
package com.renmebex.app.link

import android.content.pm.PackageManager
import android.net.wifi.p2p.WifiP2pManager
import android.net.wifi.p2p.nsd.WifiP2pServiceInfo
import android.os.Looper
import android.os.SystemClock
import com.renmebex.app.data.MockGameRepository
import com.renmebex.app.data.playbook.InMemoryPlaybookStore
import com.renmebex.app.data.playbook.LocalPlaybookRepository
import com.renmebex.app.domain.model.GameEvent
import com.renmebex.app.domain.model.GameMode
import com.renmebex.app.domain.model.GameSetup
import com.renmebex.app.domain.model.TeamRef
import com.renmebex.app.link.p2p.CoachP2pHost
import com.renmebex.app.link.p2p.P2pCompat
import java.time.Duration
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowWifiP2pManager

/**
 * The coach's tablet hosts, a staff tablet joins as play caller; both run in this process and
 * meet over loopback, where the caller looks for a host on this same tablet.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [AdvertisingP2pManager::class])
class CoachLinkTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Starts with no game, so the first game on the host is the one started in setup.
     */
    private val games = MockGameRepository(seedGame = null)
    private lateinit var host: CoachLinkHost
    /**
     * Holds every link made by join, including ones turned away or revoked, so teardown can call
     * leave on each.
     */
    private val callers = mutableListOf<AssistantLink>()

    @Before
    fun hostAStaffGame() {
        // The feature and the permissions are set before the host is built and before any game
        // starts.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_WIFI_DIRECT, true)
        shadowOf(app).grantPermissions(*P2pCompat.requiredPermissions())
        host = CoachLinkHost(games, LocalPlaybookRepository(InMemoryPlaybookStore()), app)
        // Tests read the join code from this game with !!, so a staff-mode game is expected to
        // carry one.
        games.startGame(GameSetup(LocalDate.now(), "Hawks", mode = GameMode.HEAD_COACH_AND_STAFF))
        await { host.hostState.value == CoachP2pHost.HostState.Hosting }
    }

    @After
    fun goOffAir() {
        // Callers leave before the host goes off, so no link is still open when its port is freed.
        callers.forEach { it.leave() }
        // A game without a join code takes the host off the air and frees its port.
        games.startGame(GameSetup(LocalDate.now(), "Owls"))
        await { host.hostState.value == CoachP2pHost.HostState.Off }
    }

    @Test
    fun approvedCallerAndCoachSeeEachOthersEvents() {
        // The request stays pending and shows the caller's name until the coach approves it.
        val caller = join(games.currentGame.value!!.joinCode!!)
        await { host.session.joinRequest.value != null }
        assertEquals("Sam", host.session.joinRequest.value!!.name)
        host.session.approve()
        await { caller.client.status.value == LinkStatus.Connected }
        assertEquals(listOf("Sam"), host.session.callers.value)

        // Events flow both ways: the caller's event reaches the coach's repository, and the
        // coach's event reaches the caller after it, in that order.
        caller.repository.record(GameEvent.TimeoutTaken("ours", 1L, TeamRef.OURS, 1))
        await { games.events.value.any { it.id == "ours" } }
        games.record(GameEvent.TimeoutTaken("theirs", 2L, TeamRef.OPPONENT, 1))
        await { caller.repository.events.value.map { it.id } == listOf("ours", "theirs") }
    }

    @Test
    fun eventThatBreaksTheRulesIsRefused() {
        val caller = approvedCaller()
        // Quarter 1 is under way, so quarter 3 skips one.
        caller.repository.record(GameEvent.QuarterStarted("q3", 1L, 3))
        await { caller.client.notice.value != null }
        assertEquals("Not recorded — quarters advance one at a time.", caller.client.notice.value)
        // A refused event is stored on neither side.
        assertTrue(caller.repository.events.value.isEmpty())
        assertTrue(games.events.value.isEmpty())
    }

    @Test
    fun wrongCodesAreRefusedAndTheThirdIsSlowed() {
        // Each of the three wrong-code joins is timed on the looper's uptime clock, which await
        // keeps in step with real time.
        val took = (1..3).map {
            val start = now()
            val caller = join("WRONGCDE")
            await { caller.client.status.value is LinkStatus.TurnedAway }
            assertEquals(LinkStatus.TurnedAway(DeniedReason.WRONG_CODE.label), caller.client.status.value)
            now() - start
        }
        // A wrong code never reaches the coach as a request.
        assertNull(host.session.joinRequest.value)
        // The third attempt must take at least 1,900 ms longer than the first. For example, if the
        // first took 50 ms, the third must take at least 1,950 ms. The message shows all three
        // times on failure.
        assertTrue("$took", took[2] - took[0] >= 1_900)
    }

    @Test
    fun deniedCallerIsTurnedAway() {
        val caller = join(games.currentGame.value!!.joinCode!!)
        await { host.session.joinRequest.value != null }
        host.session.deny()
        await { caller.client.status.value is LinkStatus.TurnedAway }
        assertEquals(LinkStatus.TurnedAway(DeniedReason.COACH_DECLINED.label), caller.client.status.value)
    }

    @Test
    fun closingOutRevokesTheCaller() {
        val caller = approvedCaller()
        host.closeOut()
        await { caller.client.status.value is LinkStatus.Revoked }
        assertEquals(LinkStatus.Revoked(RevokedReason.GAME_CLOSED.label), caller.client.status.value)
        assertEquals(emptyList<String>(), host.session.callers.value)
    }

    @Test
    fun droppedConnectionResumesWithoutAskingAgain() {
        val caller = approvedCaller()
        // Closing the caller's current session stands in for a dropped connection.
        val dropped = caller.client.activeSession!!
        dropped.close()
        // A new session is Reconnecting until the host's snapshot arrives.
        await { caller.client.activeSession.let { it != null && it !== dropped } && caller.client.status.value == LinkStatus.Connected }
        assertEquals(listOf("Sam"), host.session.callers.value)
        // No new request means the caller resumed without a second approval.
        assertNull(host.session.joinRequest.value)
    }

    @Test
    fun callerWhoLeavesIsGoneAtOnce() {
        val caller = approvedCaller()
        val left = now()
        caller.leave()
        await { host.session.callers.value.isEmpty() }
        // Leaving must clear the caller on the host in under two seconds.
        assertTrue("${now() - left} ms", now() - left < 2_000)
    }

    @Test
    fun joiningByCodeAgainLeavesOneLinkThatLeaveStops() {
        val caller = approvedCaller()
        // Joining again while already connected produces a second request, which the coach
        // approves.
        caller.client.joinByCode(games.currentGame.value!!.joinCode!!)
        await { host.session.joinRequest.value != null }
        host.session.approve()
        await { caller.client.status.value == LinkStatus.Connected && host.session.callers.value == listOf("Sam") }
        caller.leave()
        val left = now()
        // Waits over a second so that a second link still running would have time to show up on
        // the host.
        await { now() - left > 1_000 }
        assertEquals(emptyList<String>(), host.session.callers.value)
        assertEquals(LinkStatus.Idle, caller.client.status.value)
    }

    @Test
    fun eventQueuedWhileTheCoachIsAwayReachesTheGameOnTheNextJoin() {
        val first = approvedCaller()
        host.closeOut()
        await { first.client.status.value is LinkStatus.Revoked }
        // Recorded while revoked, so the event cannot reach the game yet.
        first.repository.record(GameEvent.TimeoutTaken("queued", 1L, TeamRef.OURS, 1))
        first.leave()
        // A new client over the same files joins again and sends what the first one kept.
        approvedCaller()
        await { games.events.value.any { it.id == "queued" } }
    }

    /**
     * The link is registered before it joins, so teardown leaves it even if the join fails. Every
     * caller joins as Sam.
     */
    private fun join(code: String) = AssistantLink(app).also {
        callers += it
        it.join("Sam", code)
    }

    private fun approvedCaller(): AssistantLink {
        val caller = join(games.currentGame.value!!.joinCode!!)
        await { host.session.joinRequest.value != null }
        host.session.approve()
        await { caller.client.status.value == LinkStatus.Connected }
        return caller
    }

    private fun now() = SystemClock.uptimeMillis()

    /** Runs the main looper, its clock kept in step with the sockets' real time, until [done]. */
    private fun await(done: () -> Boolean) {
        // A 20-second wall-clock limit, in nanoseconds.
        val deadline = System.nanoTime() + 20_000_000_000
        while (!done()) {
            check(System.nanoTime() < deadline) { "timed out" }
            // Each pass moves the looper's clock 10 ms and sleeps 10 ms of real time, so uptime
            // keeps pace with the sockets.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }
}

/** Robolectric's Wi-Fi Direct shadow, plus the service advertisement it leaves out, which succeeds. */
@Implements(WifiP2pManager::class)
class AdvertisingP2pManager : ShadowWifiP2pManager() {
    @Implementation
    protected fun addLocalService(
        channel: WifiP2pManager.Channel,
        info: WifiP2pServiceInfo,
        listener: WifiP2pManager.ActionListener?,
    ) {
        // Reports success at once, and a null listener is simply skipped.
        listener?.onSuccess()
    }
}
