/*
 * Turns one Wi-Fi P2P request into a suspending call. The invoke body suspends on a cancellable
 * continuation and starts the manager request with a callback object that holds that continuation.
 * It then returns whatever value the callback resumes it with. Variants 0, 1 and 2 differ only in
 * the number handed to ConnectionInfoResumer.
 */
package unnamed

import android.net.wifi.p2p.WifiP2pManager
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Suspending Wi-Fi P2P requests; [variant] 0 to 2 request the connection info,
 * any other value removes the current group.
 */
class DelayedProbe(
    val manager: WifiP2pManager,
    val channel: WifiP2pManager.Channel,
    val variant: Int
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return when (variant) {
            0 -> suspendCancellableCoroutine<Any?> { cont ->
                manager.requestConnectionInfo(channel, ConnectionInfoResumer(cont, 0))
            }
            1 -> suspendCancellableCoroutine<Any?> { cont ->
                manager.requestConnectionInfo(channel, ConnectionInfoResumer(cont, 1))
            }
            2 -> suspendCancellableCoroutine<Any?> { cont ->
                manager.requestConnectionInfo(channel, ConnectionInfoResumer(cont, 2))
            }
            else -> suspendCancellableCoroutine<Any?> { cont ->
                val listener = ContinuationActionListener(2, cont)
                try {
                    manager.removeGroup(channel, listener)
                } catch (e: SecurityException) {
                    // Without the permission the group cannot be removed.
                    if (cont.isActive) {
                        // The check keeps an already cancelled continuation from being resumed,
                        // and false becomes the call's result.
                        cont.resume(false)
                    }
                }
            }
        }
    }
}
