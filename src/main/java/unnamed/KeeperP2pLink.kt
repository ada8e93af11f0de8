/*
 * Joins a game hosted on another tablet over Wi-Fi Direct and returns an EventLog connected to it,
 * or null with a reason left in statusMessage. join first reuses a group that is already up, then
 * tries a game on this tablet's loopback address. Failing both, it finds peers by DNS-SD service
 * discovery and tries each one through connectToPeer. If none answers but a group is still held,
 * it classifies who holds it. The channel, the pending queue and the cleanupNeeded and needsReset
 * flags carry state from one join call to the next and to leaveGroup.
 */
package unnamed

import android.content.Context
import android.content.IntentFilter
import android.net.wifi.WifiManager
import android.net.wifi.p2p.WifiP2pConfig
import android.net.wifi.p2p.WifiP2pManager
import android.net.wifi.p2p.nsd.WifiP2pDnsSdServiceRequest
import android.os.Build
import android.os.Looper
import android.util.Log
import com.renmebex.app.link.p2p.P2pGroup.Holding
import java.net.InetAddress
import kotlin.coroutines.resume
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

class KeeperP2pLink(
    private val context: Context
) : PeerLink {

    /**
     * Supplies the port used for the existing-owner and loopback probes, and is handed to
     * HoldingCheck when deciding who holds a leftover group.
     */
    private val registry: HoldingResolver = WifiSupport.holdingResolver(context)

    /**
     * Created lazily on the first join and reused after that; the disconnect callback nulls it so
     * the next join calls initialize again.
     */
    private var channel: WifiP2pManager.Channel? = null
    /**
     * Set when join reached a game over loopback; the next leaveGroup then clears it and returns
     * without removing any group.
     */
    private var cleanupNeeded = false
    /**
     * Also set by a loopback join, so that a later join with newName false runs discovery again
     * instead of only retrying what is left in pending.
     */
    private var needsReset = false

    // Peers found by the last discovery pass that have not been tried yet.
    private var pending = ArrayDeque<PeerInfo>()
    /**
     * Cleared only when newName is true, so with newName false an earlier message survives and
     * outranks the "never let this one in" text.
     */
    private var statusMessage: String? = null
    /**
     * Substring filter on PeerInfo.name, applied when discovery finishes; null keeps every peer.
     */
    private var peerFilter: String? = null
    private var connectListener: Callback2? = null

    /**
     * newName true starts a fresh attempt. With false and no reset pending, it only keeps trying
     * the peers left in pending from the previous pass.
     */
    override suspend fun join(newName: Boolean): EventLog? {
        if (newName) {
            statusMessage = null
        }

        if (!WifiSupport.hasWifiDirect(context)) {
            statusMessage =
                "This tablet can't do Wi-Fi Direct, so it can't reach another tablet. " +
                    "The coach's tablet records the game on its own; joining needs a different tablet."
            return null
        }

        if (!WifiSupport.hasNearbyPermission(context)) {
            statusMessage =
                "This tablet's Nearby-devices permission is off, so it can't look for the coach's " +
                    "tablet. Tap Ask to join and allow it — it is how this tablet finds the " +
                    "coach's, and it is used for nothing else."
            return null
        }

        val mgr = context.getSystemService(Context.WIFI_P2P_SERVICE) as? WifiP2pManager
        if (mgr == null) {
            statusMessage =
                "This tablet can't do Wi-Fi Direct, so it can't reach another tablet. " +
                    "The coach's tablet records the game on its own; joining needs a different tablet."
            return null
        }

        // The main looper is passed, so the manager's callbacks, including the discovery
        // listeners, run on the main thread.
        val ch = channel
            ?: mgr.initialize(context, Looper.getMainLooper()) { channel = null }.also { channel = it }

        if (newName) {
            cleanupNeeded = false
            needsReset = false
            // A group may already be up: try its owner first, then a game hosted on this tablet.
            val owner = withTimeoutOrNull(2000L) { groupOwnerAddress(mgr, ch) }
            if (owner != null) {
                // A null log means nothing answered on registry.port at the group owner, and the
                // probe falls through to loopback.
                val log = withContext(Dispatchers.IO) { EventLog.connect(owner, registry.port) }
                if (log != null) return log
            }
            val local = withContext(Dispatchers.IO) {
                EventLog.connect(InetAddress.getLoopbackAddress(), registry.port)
            }
            if (local != null) {
                // Reaching loopback means the game runs on this tablet, so leaveGroup must leave
                // the group alone and a retry must rediscover.
                cleanupNeeded = true
                needsReset = true
                return local
            }
            val wifiMgr = context.getSystemService(Context.WIFI_SERVICE) as? WifiManager
            if (wifiMgr?.isWifiEnabled == true) {
                pending = discoverPeers(mgr, ch)
            } else {
                statusMessage =
                    "Wi-Fi is switched off on this tablet. Wi-Fi Direct needs the radio on, even " +
                        "though it joins no network and uses no data. Turn Wi-Fi on, then tap Ask to join."
                pending = ArrayDeque()
            }
        } else if (needsReset) {
            cleanupNeeded = false
            needsReset = false
            val wifiMgr = context.getSystemService(Context.WIFI_SERVICE) as? WifiManager
            if (wifiMgr?.isWifiEnabled == true) {
                pending = discoverPeers(mgr, ch)
            } else {
                statusMessage =
                    "Wi-Fi is switched off on this tablet. Wi-Fi Direct needs the radio on, even " +
                        "though it joins no network and uses no data. Turn Wi-Fi on, then tap Ask to join."
                pending = ArrayDeque()
            }
        }

        // Becomes true once any discovered peer has been tried and gave no log; it does not record
        // whether that peer replied.
        var anyPeerAnswered = false
        while (true) {
            // Each peer is removed before it is tried, so a retry with newName false resumes at
            // the next one.
            val peer = if (pending.isEmpty()) null else pending.removeFirst()
            if (peer == null) {
                break
            }
            val log = connectToPeer(mgr, ch, peer)
            if (log != null) return log
            anyPeerAnswered = true
        }

        // No group formed within the 2 s check means nothing holds the radio. The "answered"
        // message is used only if peers were tried and no earlier message is set.
        if (!awaitConnectionState(mgr, ch)) {
            if (anyPeerAnswered && statusMessage == null) {
                val stale =
                    "A tablet nearby answered, but it never let this one in. The coach's tablet shows an " +
                        "Android popup asking to allow this tablet — ask them to look at their screen, " +
                        "then tap Ask to join."
                statusMessage = stale
            }
            return null
        }

        // A group is up but no game was reached, so claims are read within a 900 ms budget to
        // learn which holder keeps it.
        val claims = coroutineScope { WifiSupport.readClaims(WifiSupport.claimSources, 900L) }

        // NONE and UNKNOWN leave statusMessage unchanged, so the caller sees whatever message was
        // already there, or null.
        when (HoldingCheck.holdingOf(claims, registry)) {
            Holding.NONE,
            Holding.UNKNOWN,
            -> {
                // nothing to report
            }

            Holding.LEFTOVER ->
                statusMessage =
                    "This tablet is still holding a Wi-Fi Direct group of its own, so it can't join " +
                        "anybody else's. Clear it under Check this tablet, or turn Wi-Fi off and on, " +
                        "then try again."

            Holding.OUR_GAME ->
                statusMessage =
                    "A game running on this tablet is using its connection, so this tablet can't " +
                        "join a game on another one. End that game first, or join from a different tablet."

            Holding.OTHER_APP_GAME ->
                statusMessage =
                    "The other copy of the app is running a game on this tablet and holding its " +
                        "connection, so nothing here can join another one. Record in that app, or " +
                        "join from a different tablet."

            Holding.FINISHED ->
                statusMessage =
                    "A game that finished on this tablet is still holding its connection, so this " +
                        "tablet can't join another one. Clear it under Check this tablet, or turn " +
                        "Wi-Fi off and on, then try again."

            Holding.HELD ->
                statusMessage =
                    "This tablet is holding a Wi-Fi Direct group and nothing on it will say whose " +
                        "game is on it, so it can't join another. Open the other copy of the app and " +
                        "end any game it has. If neither app is running one, turn Wi-Fi off and on, " +
                        "then try again."
        }
        return null
    }

    @Suppress("DEPRECATION")
    private suspend fun discoverPeers(
        mgr: WifiP2pManager,
        ch: WifiP2pManager.Channel
    ): ArrayDeque<PeerInfo> {
        // Insertion order is kept, so pending tries peers in the order their records were
        // completed.
        val peersByAddress = LinkedHashMap<String, PeerInfo>()
        val recordsByAddress = HashMap<String, Map<String, String>>()
        val namesByAddress = HashMap<String, String>()
        // Completed only from the service-name callback. If a peer's TXT record arrives after its
        // name, the peer is stored but the wait still runs to its timeout, and the isNotEmpty
        // check then ends the scan.
        val firstFound = CompletableDeferred<Boolean>()

        // A peer is listed once both its service name and its TXT record have arrived.
        mgr.setDnsSdResponseListeners(
            ch,
            { instanceName, _, srcDevice ->
                val address = srcDevice.deviceAddress
                namesByAddress[address] = instanceName
                val record = recordsByAddress[address]
                if (record != null) {
                    val got = PeerInfo.from(address, instanceName, record)
                    if (got != null) {
                        peersByAddress[address] = got
                        firstFound.complete(true)
                    }
                }
            },
            { _, record, srcDevice ->
                val address = srcDevice.deviceAddress
                recordsByAddress[address] = record
                val name = namesByAddress[address]
                if (name != null) {
                    val got = PeerInfo.from(address, name, record)
                    if (got != null) {
                        peersByAddress[address] = got
                    }
                }
            }
        )

        // Used to cap the total scan time over all rounds.
        val scanBegan = System.currentTimeMillis()

        var request = WifiP2pDnsSdServiceRequest.newInstance()
        try {
            // With null listeners, failures of these calls are not reported; only a
            // SecurityException ends discovery, with an empty result.
            mgr.addServiceRequest(ch, request, null)
            mgr.discoverServices(ch, null)
        } catch (_: SecurityException) {
            return ArrayDeque()
        }

        while (true) {
            // Each round waits up to 10 s. The result is true only if firstFound completed; a
            // timeout gives null, which becomes false.
            val interrupted = withTimeoutOrNull(10000L) { firstFound.await() } ?: false

            try {
                mgr.removeServiceRequest(ch, request, null)
            } catch (_: Throwable) {
            }

            // Worked case with no peers: after round one scanSpan is about 10 000, and 20 000 is
            // not over 30 000, so a second round runs. After round two about 20 000 plus overhead
            // gives just over 30 000, so the scan stops after roughly 20 s.
            val scanSpan = System.currentTimeMillis() - scanBegan
            val finished =
                interrupted ||
                    peersByAddress.isNotEmpty() ||
                    scanSpan + 10000L > 30000L

            if (finished) {
                break
            }

            try {
                // Before retrying, discovery is stopped and a fresh request object is registered,
                // because the old one was removed above.
                mgr.stopPeerDiscovery(ch, null)
            } catch (_: Throwable) {
            }
            request = WifiP2pDnsSdServiceRequest.newInstance()
            try {
                mgr.addServiceRequest(ch, request, null)
                mgr.discoverServices(ch, null)
            } catch (_: SecurityException) {
                return ArrayDeque()
            }
        }

        // Discovery is stopped here only when nothing was found.
        if (peersByAddress.isEmpty()) {
            try {
                mgr.stopPeerDiscovery(ch, null)
            } catch (_: Throwable) {
            }
        }

        val allPeers = peersByAddress.values
        val filter = peerFilter

        // String.contains is case-sensitive here, and an empty filter keeps every peer.
        val filtered: List<PeerInfo> = when {
            filter == null -> allPeers.toList()
            else -> allPeers.filter { peer -> peer.name.contains(filter) }
        }
        return ArrayDeque(filtered)
    }

    @Suppress("DEPRECATION")
    private suspend fun connectToPeer(
        mgr: WifiP2pManager,
        ch: WifiP2pManager.Channel,
        peer: PeerInfo
    ): EventLog? {
        // Group owner intent 0 is the lowest value in the platform's 0 to 15 range. It asks for
        // the peer to become group owner and this tablet to join as a client.
        val config = WifiP2pConfig().apply {
            deviceAddress = peer.address
            groupOwnerIntent = 0
        }

        // Called once per peer, before its connect request is sent.
        connectListener?.invoke()

        try {
            mgr.connect(ch, config, null)
        } catch (_: SecurityException) {
            return null
        }

        // Conflated, so only the latest broadcast is kept; its content is never read, and it only
        // wakes the polling loop early.
        val events = Channel<Any>(Channel.CONFLATED)

        val receiver = ConnectionReceiver(1, events)

        val filter = IntentFilter(WifiP2pManager.WIFI_P2P_CONNECTION_CHANGED_ACTION)
        // On API 33 and later the receiver is registered as not exported, so only broadcasts from
        // the system or this app reach it.
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            @Suppress("UnspecifiedRegisterReceiverFlag")
            context.registerReceiver(receiver, filter)
        }

        // Polls for the group owner, waking early whenever a connection broadcast arrives.
        var formed = false
        var result: EventLog? = null
        try {
            // A 45 s budget with each pass taking up to 2 s of query and 3 s of waiting gives
            // about nine or more owner checks.
            val giveUp = System.currentTimeMillis() + 45000L
            while (System.currentTimeMillis() < giveUp) {
                val owner = withTimeoutOrNull(2000L) { groupOwnerAddress(mgr, ch) }
                if (owner != null) {
                    // Uses the port the peer advertised, not registry.port. formed is set even
                    // when the connect returns null, which sends the flow to the teardown below.
                    result = withContext(Dispatchers.IO) { EventLog.connect(owner, peer.port) }
                    formed = true
                    break
                }
                withTimeoutOrNull(3000L) { events.receive() }
            }
        } catch (t: Throwable) {
            try {
                context.unregisterReceiver(receiver)
            } catch (_: Throwable) {
            }
            events.close(null)
            throw t
        }

        // The group never formed, so the pending invitation is cancelled and the next peer can be
        // tried.
        if (!formed) {
            try {
                context.unregisterReceiver(receiver)
            } catch (_: Throwable) {
            }
            events.close(null)
            Log.w("KeeperP2pLink", "Group with ${peer.address} never formed")
            try {
                mgr.cancelConnect(ch, null)
            } catch (_: Throwable) {
            }
            return null
        }

        if (result != null) {
            context.unregisterReceiver(receiver)
            events.close(null)
            return result
        }

        // The group formed but nothing answered on it, so it is torn down again.
        try {
            mgr.removeGroup(ch, null)
        } catch (_: Throwable) {
        }
        try {
            context.unregisterReceiver(receiver)
        } catch (_: Throwable) {
        }
        events.close(null)
        return null
    }

    private suspend fun awaitConnectionState(
        mgr: WifiP2pManager,
        ch: WifiP2pManager.Channel
    ): Boolean {
        // A reply that takes longer than 2 s counts as no group formed.
        val formed = withTimeoutOrNull(2000L) { isGroupFormed(mgr, ch) }
        return formed ?: false
    }

    /**
     * Resumes with null when the info is missing or no group has formed yet, and otherwise with
     * the owner's address.
     */
    private suspend fun groupOwnerAddress(
        mgr: WifiP2pManager,
        ch: WifiP2pManager.Channel
    ): InetAddress? = suspendCancellableCoroutine { cont ->
        mgr.requestConnectionInfo(ch) { info ->
            cont.resume(if (info != null && info.groupFormed) info.groupOwnerAddress else null)
        }
    }

    private suspend fun isGroupFormed(
        mgr: WifiP2pManager,
        ch: WifiP2pManager.Channel
    ): Boolean = suspendCancellableCoroutine { cont ->
        mgr.requestConnectionInfo(ch) { info ->
            cont.resume(info?.groupFormed == true)
        }
    }

    @Suppress("DEPRECATION")
    override suspend fun leaveGroup() {
        if (cleanupNeeded) {
            cleanupNeeded = false
            return
        }
        val mgr = context.getSystemService(Context.WIFI_P2P_SERVICE) as? WifiP2pManager ?: return
        val ch = channel ?: return

        // When no group is formed there is nothing to remove, and the call returns without the
        // delay.
        if (!awaitConnectionState(mgr, ch)) return

        try {
            mgr.removeGroup(ch, null)
        } catch (_: Throwable) {
        }
        // removeGroup returns before the platform has torn the group down, so this pause gives it
        // time before the next step.
        delay(1500L)
    }

    override fun getStatusMessage(): String? = statusMessage

    /**
     * Read only when a discovery pass ends, so it must be set before the join that runs discovery.
     */
    override fun setNameFilter(filter: String?) {
        peerFilter = filter
    }

    /**
     * Invoked at the start of each peer connect attempt, before the connect request is sent.
     */
    override fun setConnectListener(listener: Callback2?) {
        connectListener = listener
    }
}
