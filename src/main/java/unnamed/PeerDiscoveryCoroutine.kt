/*
 * Runs long-lived coroutines for Wi-Fi Direct peer discovery and scroll-into-view animation.
 * runPeerDiscovery starts a peer watcher, then loops until the scope ends or checkConnection
 * reports true. Each pass decides from the game, connection and pending-peer state whether
 * discovery should run, then starts it with backoff or stops it. animateIntoView runs one
 * animation inside a scroll and settles queued requests when it finishes or is cancelled.
 */
package unnamed

import android.net.wifi.p2p.WifiP2pManager
import android.util.Log
import com.renmebex.app.domain.model.Game
import com.renmebex.app.domain.model.GameEvent
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

public suspend fun CoroutineScope.runPeerDiscovery(host: P2pHostController, manager: WifiP2pManager, partner: WifiP2pManager.Channel): Unit {
    // The watcher runs as a child of this scope, so it is cancelled with the loop.
    launch { host.watchPeers() };
    while (isActive) {
        val now: Long = System.currentTimeMillis();
        if (host.checkConnection(manager, partner, now)) {
            return;
        }
        val repository = host.session.repository;
        val game: Game? = repository.game.value;
        // Players are awaited only in join-code modes while no GameEnded event carries a reason,
        // meaning there is no such event or the latest one has a null reason.
        val awaitingPlayers: Boolean = if (game != null && game.mode.needsJoinCode) {
            val events: List<GameEvent> = repository.events.value;
            events.filterIsInstance<GameEvent.GameEnded>().lastOrNull()?.reason == null;
        } else false;
        val connected: Boolean = host.session.connection.value is ConnectedState;
        val hasPending: Boolean = host.session.pendingPeer.value != null;
        val shouldDiscover: Boolean = awaitingPlayers && !connected && !hasPending;
        val discovering: Boolean = host.isDiscovering;
        if (shouldDiscover) {
            var throttled = false;
            val lastStart: Long = host.lastDiscoveryStartedAt;
            val lastStop: Long = host.lastDiscoveryStoppedAt;
            var failures: Int = host.discoveryFailures;
            // A zero start time means discovery has never been started, so the first attempt is
            // never throttled.
            if (lastStart > 0L) {
                val elapsed: Long = now - lastStart;
                // Back off exponentially after failed attempts, capped at two minutes.
                var backoff = 5000L;
                if (failures > 0) {
                    if (failures > 5) {
                        failures = 5;
                    }
                    // For example, with failures 1 the wait is 10000 ms and with 3 it is 40000 ms.
                    // Failures are clamped to 5, so the shift stays small, and 5000 shl 5 = 160000
                    // is then cut to 120000.
                    backoff = 5000L shl failures;
                    if (backoff > 120000L) {
                        backoff = 120000L;
                    }
                }
                // A start is also held back for 45 s after a stop, and for 2 minutes while an
                // earlier discovery is still marked as running.
                throttled = elapsed < backoff
                        || !discovering && lastStop > 0L && now - lastStop < 45000L
                        || discovering && elapsed < 120000L;
            }
            if (!throttled) {
                // The start time is stored before the call, so a call that throws still delays the
                // next try.
                host.lastDiscoveryStartedAt = now;
                try {
                    manager.discoverPeers(partner, P2pActionListener(1, host));
                } catch (e: Throwable) {
                    Log.w("CoachP2pHost", "discoverPeers refused", e);
                    host.discoveryFailures++;
                    host.publishStatus();
                }
            }
        } else if (discovering) {
            // Stopping resets the failure count, so the next needed discovery begins with the
            // shortest backoff.
            host.stopRequested = true;
            host.isDiscovering = false;
            host.discoveryFailures = 0;
            host.publishStatus();
            try {
                manager.stopPeerDiscovery(partner, null);
            } catch (e: Throwable) {
                // Stopping discovery is best effort.
            }
        }
        // Waits for a status change but at most 10 s, so the conditions are rechecked even when
        // nothing is signalled.
        withTimeoutOrNull(10000L) { host.awaitStatusChange() };
    }
}

internal suspend fun CoroutineScope.animateIntoView(node: ViewportFocusNode, animationState: ScrollAnimationState, spec: ScrollIntoViewSpec, viewportSize: Long): Unit {
    val requests = node.pendingRequests;
    var cancellation: CancellationException? = null;
    val animationJob = coroutineContext.job;
    try {
        node.isAnimating = true;
        node.scrollHandler.scroll(MutationPriority.Default) {
            node.runAnimation(this, animationState, spec, viewportSize, animationJob);
        };
        // Queued requests are resumed only when the animation completes normally.
        requests.resumeAll();
    } catch (e: CancellationException) {
        cancellation = e;
        throw e;
    } finally {
        node.isAnimating = false;
        // Any requests still queued are cancelled with the cancellation cause, or with null when
        // the animation ended normally or failed with another exception.
        requests.cancelAll(cancellation);
        node.trackingFocus = false;
    }
}
