/*
 * Finds a peer keeper over Wi-Fi Direct and returns a connected socket channel, at most one per
 * call to nextCandidate. A fresh round tries the quick direct routes and then runs a timed DNS-SD
 * discovery that refills the shared round queue. Later calls pop that queue and try to form a
 * group with each peer, polling connection info until an owner address appears. The P2P channel is
 * created once and cached until the framework reports it lost, and discardCurrent removes the
 * current group and waits before the caller retries.
 */
package com.renmebex.app.link.p2p

import android.content.Context
import android.net.wifi.p2p.WifiP2pConfig
import android.net.wifi.p2p.WifiP2pManager
import android.net.wifi.p2p.nsd.WifiP2pDnsSdServiceRequest
import android.os.Looper
import android.util.Log
import com.renmebex.app.link.KeeperClient
import com.renmebex.app.link.LinkChannel
import com.renmebex.app.link.lan.SocketLinkChannel
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Socket
import kotlin.collections.ArrayDeque
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Keeper→Keeper link over Wi-Fi P2P.
 *
 * A fresh round first tries the owner of an existing P2P group, then a local
 * socket, then discovers advertising devices and tries to form a group with
 * each one in turn.
 */
class KeeperP2pLink(private val context: Context) : KeeperClient.Transport {

    /**
     * A discovered peer: its P2P device address and the port to dial once a group forms, which
     * falls back to P2pCompat.PORT when no TXT port arrived.
     */
    private data class Candidate(val deviceAddress: String, val port: Int)

    private var p2pChannel: WifiP2pManager.Channel? = null
    /**
     * Peers left from the latest fresh round, drained one per attempt, so a call with freshRound
     * false resumes where the previous call stopped.
     */
    private var round = ArrayDeque<Candidate>()

    override suspend fun nextCandidate(freshRound: Boolean): LinkChannel? {
        // With no support or permission there is nothing to try, so null ends the round at once.
        if (!P2pCompat.isSupported(context) || !P2pCompat.hasPermission(context)) return null
        val manager = context.getSystemService(WifiP2pManager::class.java) ?: return null
        val channel = channel(manager)

        if (freshRound) {
            groupOwnerAddress(manager, channel)?.let { owner ->
                openSocket(owner, P2pCompat.PORT)?.let { return it }
            }
            openSocket(InetAddress.getLoopbackAddress(), P2pCompat.PORT)?.let { return it }
            // The queue is replaced only after both direct attempts fail, and discovery itself
            // takes DISCOVER_MILLIS.
            round = discover(manager, channel)
        }
        // A peer whose group never yields a socket is dropped and the next one is tried within the
        // same call.
        while (true) {
            val next = round.removeFirstOrNull() ?: return null
            form(manager, channel, next)?.let { return it }
        }
    }

    override suspend fun discardCurrent() {
        val manager = context.getSystemService(WifiP2pManager::class.java) ?: return
        val channel = p2pChannel ?: return
        // Failures are ignored, and the fixed wait gives the framework time to dissolve the group
        // before the next attempt.
        runCatching { manager.removeGroup(channel, null) }
        delay(GROUP_TEARDOWN_MILLIS)
    }

    private fun channel(manager: WifiP2pManager): WifiP2pManager.Channel {
        p2pChannel?.let { return it }
        // The listener clears the cached channel on disconnect, so the next call initializes a
        // fresh one.
        val created = manager.initialize(context, Looper.getMainLooper()) { p2pChannel = null }
        p2pChannel = created
        return created
    }

    private suspend fun groupOwnerAddress(
        manager: WifiP2pManager,
        channel: WifiP2pManager.Channel,
    ): InetAddress? = withTimeoutOrNull(2_000) {
        // If no callback arrives within 2 seconds the timeout yields null, and the isActive check
        // avoids resuming a continuation the timeout already cancelled.
        suspendCancellableCoroutine { cont ->
            manager.requestConnectionInfo(channel) { info ->
                // Only a formed group owned by another device yields an address.
                val owner = info?.takeIf { it.groupFormed && !it.isGroupOwner }?.groupOwnerAddress
                if (cont.isActive) cont.resume(owner)
            }
        }
    }

    private suspend fun discover(
        manager: WifiP2pManager,
        channel: WifiP2pManager.Channel,
    ): ArrayDeque<Candidate> {
        // Keyed by device address, so repeated responses from one peer keep a single entry in
        // first-seen order.
        val found = LinkedHashMap<String, Candidate>()
        // Keeps TXT ports for peers whose instance response has not arrived yet.
        val portByAddress = HashMap<String, Int>()
        manager.setDnsSdResponseListeners(channel, { instance, _, srcDevice ->
            if (instance.equals("gdhuddle", ignoreCase = true)) {
                val port = portByAddress[srcDevice.deviceAddress] ?: P2pCompat.PORT
                found[srcDevice.deviceAddress] = Candidate(srcDevice.deviceAddress, port)
            }
        }, { fullDomain, txtRecord, srcDevice ->
            if (!fullDomain.contains("gdhuddle", ignoreCase = true)) return@setDnsSdResponseListeners
            // A missing or non-numeric entry, such as port=abc, falls back to P2pCompat.PORT.
            val port = txtRecord["port"]?.toIntOrNull() ?: P2pCompat.PORT
            portByAddress[srcDevice.deviceAddress] = port
            // TXT can land before or after the PTR responder has fired.
            found[srcDevice.deviceAddress]?.let {
                found[srcDevice.deviceAddress] = it.copy(port = port)
            }
        })
        val request = WifiP2pDnsSdServiceRequest.newInstance()
        try {
            manager.addServiceRequest(channel, request, null)
            manager.discoverServices(channel, null)
        } catch (_: SecurityException) {
            // A SecurityException leaves this round with no candidates.
            return ArrayDeque()
        }
        // Only responses arriving during this fixed window are counted.
        delay(DISCOVER_MILLIS)
        runCatching { manager.removeServiceRequest(channel, request, null) }
        return ArrayDeque(found.values)
    }

    private suspend fun form(
        manager: WifiP2pManager,
        channel: WifiP2pManager.Channel,
        candidate: Candidate,
    ): LinkChannel? {
        val config = WifiP2pConfig().apply {
            deviceAddress = candidate.deviceAddress
            groupOwnerIntent = 0 // always prefer being the client
        }
        try {
            manager.connect(channel, config, null)
        } catch (_: SecurityException) {
            return null
        }
        // Polls every FORM_POLL_MILLIS for up to 45 seconds, and each poll can itself wait up to 2
        // seconds, so about 16 to 64 polls fit.
        val deadline = System.currentTimeMillis() + FORM_TIMEOUT_MILLIS
        while (System.currentTimeMillis() < deadline) {
            groupOwnerAddress(manager, channel)?.let { owner ->
                openSocket(owner, candidate.port)?.let { return it }
                // A formed group whose socket will not open is removed, so the next peer starts
                // with no group.
                runCatching { manager.removeGroup(channel, null) }
                return null
            }
            delay(FORM_POLL_MILLIS)
        }
        Log.w(TAG, "Group with ${candidate.deviceAddress} never formed")
        runCatching { manager.cancelConnect(channel, null) }
        return null
    }

    private suspend fun openSocket(owner: InetAddress, port: Int): LinkChannel? =
        withContext(Dispatchers.IO) {
            // Any failure, including a connect timeout after 4 seconds, becomes null; the blocking
            // connect runs on the IO dispatcher.
            runCatching {
                val socket = Socket()
                socket.connect(InetSocketAddress(owner, port), CONNECT_TIMEOUT_MILLIS)
                SocketLinkChannel(socket)
            }.getOrNull()
        }

    private companion object {
        const val TAG = "KeeperP2pLink"
        /**
         * Int rather than Long because Socket.connect takes an int timeout.
         */
        const val CONNECT_TIMEOUT_MILLIS = 4_000
        const val DISCOVER_MILLIS = 6_000L
        const val FORM_POLL_MILLIS = 700L
        const val FORM_TIMEOUT_MILLIS = 45_000L
        const val GROUP_TEARDOWN_MILLIS = 1_500L
    }
}
