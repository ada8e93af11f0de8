/*
 * Runs the host side of a Wi-Fi Direct link. start checks support, permissions and the
 * WifiP2pManager, opens a ServerSocket on config.port, and launches ServerTask and HostStartTask
 * tagged with the current generation. startHostJob launches HostGroupTask when enabled and no
 * group is active, stopping any peer scan first, and recoverLostGroup restarts it when the group
 * is found free. stop bumps generation, cancels jobs, closes the socket, unregisters receivers and
 * tears down the group and channel, ignoring errors at each step. hostReady is recomputed from
 * socket, group, Wi-Fi, health and discovery-failure fields each time updateHostReady runs.
 */
package unnamed

import android.content.Context
import android.content.IntentFilter
import android.net.wifi.p2p.WifiP2pManager
import android.os.Build
import android.util.Log
import com.renmebex.app.link.p2p.P2pGroup.Ownership
import java.net.ServerSocket
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Host side of the Wi-Fi Direct link: opens the server socket, forms the group
 * and keeps peer discovery running while hosting.
 */
class P2pHostController(
    val context: Context,
    val linkSession: LinkSessionManager
) {
    /**
     * Set at the top of start, even when start then returns early.
     */
    var groupName: String? = null

    /** Bumped on every start and stop so stale jobs can tell they are outdated. */
    @Volatile
    var generation = 0

    var serverSocket: ServerSocket? = null

    var serverJob: Job? = null

    @Volatile
    var channel: WifiP2pManager.Channel? = null

    var peerScanJob: Job? = null

    var discoveryReceiver: WifiP2pReceiver? = null

    var groupReceiver: WifiP2pReceiver? = null

    /**
     * Required by hostReady, and startHostJob does nothing while it is true. start, stop and
     * recoverLostGroup each clear it.
     */
    @Volatile
    var groupActive = false

    /**
     * While it is non-zero, recoverLostGroup refuses to act within 3000 ms of it. start and stop
     * reset it to 0, which turns that throttle off.
     */
    @Volatile
    var lastAttemptTime = 0L

    /**
     * While false, startHostJob and recoverLostGroup do nothing. stop clears it.
     */
    @Volatile
    var enabled = false

    @Volatile
    var retryCount = 0

    @Volatile
    var hostJob: Job? = null

    @Volatile
    var discoveryStarted = false

    @Volatile
    var discoveryStartedAt = 0L

    @Volatile
    var discoveryRestarting = false

    /**
     * hostReady stays false once this reaches 2. start and stopPeerScan reset it to 0.
     */
    @Volatile
    var discoveryFailures = 0

    @Volatile
    var lastDiscoveryEventAt = 0L

    val stateHolder = MutableStateFlow<HostState>(HostIdle)

    val state: StateFlow<HostState> = stateHolder.asStateFlow()

    val config = P2pService.config(context)

    /**
     * SupervisorJob keeps a failing child, such as the server or host task, from cancelling its
     * sibling jobs. The scope itself is never cancelled here.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @Volatile
    var wifiEnabled = true

    /**
     * Part of hostReady. start and stopPeerScan reset it to true.
     */
    @Volatile
    var hostReadyFlag = true

    val _hostReady = MutableStateFlow(false)

    val hostReady: StateFlow<Boolean> = _hostReady.asStateFlow()

    /**
     * CONFLATED keeps only the most recent command not yet received, and a newer send replaces an
     * older one.
     */
    val commands = Channel<Any?>(Channel.CONFLATED)

    val peerListener = PeerListener(0, this)

    /**
     * Returns true when the group turned out to be gone and its recreation was started.
     */
    suspend fun recoverLostGroup(
        manager: WifiP2pManager,
        channel: WifiP2pManager.Channel,
        now: Long
    ): Boolean {
        if (!enabled) {
            return false
        }
        val attemptTime = lastAttemptTime
        // For example, with the last attempt at 10000 and now at 12500, the gap of 2500 is under
        // 3000, so this returns false. At 13000 it goes on.
        if (attemptTime > 0L && now - attemptTime < 3000L) {
            return false
        }
        val ownership = P2pGroupProbe.ownership(manager, channel)
        // Only FREE ownership is treated as a lost group, and any other result leaves the current
        // state alone.
        if (ownership != Ownership.FREE) {
            return false
        }
        // groupActive is cleared before startHostJob, because startHostJob does nothing while it
        // is true. hostReady is republished as false first.
        groupActive = false
        updateHostReady()
        startHostJob()
        return true
    }

    fun startPeerScan(manager: WifiP2pManager, channel: WifiP2pManager.Channel) {
        val job = peerScanJob
        if (job != null && job.isActive) {
            return
        }
        // The discovery-state receiver is registered only once per scan cycle, and registering it
        // resets discoveryStarted.
        if (discoveryReceiver == null) {
            val receiver = WifiP2pReceiver(this, 0)
            val filter = IntentFilter("android.net.wifi.p2p.DISCOVERY_STATE_CHANGE")
            // From API 33 the receiver is registered with the not-exported flag, and older
            // versions use the plain overload.
            if (Build.VERSION.SDK_INT >= 33) {
                context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
            } else {
                context.registerReceiver(receiver, filter)
            }
            discoveryReceiver = receiver
            discoveryStarted = false
        }
        peerScanJob = scope.launch(block = PeerScanTask(this, manager, channel, null))
    }

    /**
     * Synchronized so two concurrent callers cannot both find no active job and launch two
     * HostGroupTasks.
     */
    @Synchronized
    fun startHostJob() {
        if (enabled && !groupActive) {
            val job = hostJob
            if (job != null && job.isActive) {
                return
            }
            // Without a WifiP2pManager, it returns without changing state.
            val manager = context.getSystemService(WifiP2pManager::class.java) ?: return
            val currentGeneration = generation
            // The current channel may be null, and stopPeerScan then skips the platform stop call.
            stopPeerScan(manager, channel)
            stateHolder.value = HostCreatingGroup
            hostJob = scope.launch(block = HostGroupTask(this, currentGeneration, manager, null))
        }
    }

    fun start(name: String) {
        groupName = name
        // It is ignored while the state is active or already HostStarting, so repeated calls do
        // not open a second socket.
        if (!stateHolder.value.isActive()) {
            val current = stateHolder.value
            if (current != HostStarting) {
                if (!P2pService.isSupported(context)) {
                    stateHolder.value = HostUnsupported
                    return
                }
                if (!P2pService.hasPermissions(context)) {
                    stateHolder.value = HostMissingPermission
                    return
                }
                val manager = context.getSystemService(WifiP2pManager::class.java)
                if (manager == null) {
                    stateHolder.value = HostUnsupported
                    return
                }
                stateHolder.value = HostStarting
                hostReadyFlag = true
                discoveryFailures = 0
                groupActive = false
                lastAttemptTime = 0L
                retryCount = 0
                updateHostReady()
                // Each start bumps generation, so tasks from earlier runs hold an older value than
                // the one captured here.
                generation++
                val currentGeneration = generation
                // An exception from binding the port is caught and logged. It never propagates.
                val result = runCatching { ServerSocket(config.port) }
                val error = result.exceptionOrNull()
                if (error != null) {
                    Log.e("CoachP2pHost", "Could not open port " + config.port, error)
                }
                val socket = result.getOrNull()
                // On failure the state is left as HostError, no jobs are launched, and
                // serverSocket stays null, so hostReady stays false.
                if (socket == null) {
                    stateHolder.value = HostError(
                        "Port ${config.port} on this tablet is already taken, so staff tablets can't reach this one. Another process is still holding it \u2014 usually an earlier run of this app. Restart the tablet, then tap Try again."
                    )
                    return
                }
                serverSocket = socket
                updateHostReady()
                // serverSocket is set and hostReady recomputed before the server task starts.
                serverJob = scope.launch(block = ServerTask(this, socket, null, 1))
                scope.launch(block = HostStartTask(this, currentGeneration, manager, null))
            }
        }
    }

    fun stop() {
        // generation is bumped first, so tasks started earlier hold an outdated value while
        // teardown proceeds.
        generation++
        enabled = false
        hostJob?.cancel()
        hostJob = null
        retryCount = 0
        groupActive = false
        lastAttemptTime = 0L
        serverJob?.cancel()
        serverJob = null
        try {
            serverSocket?.close()
        } catch (e: Throwable) {
            // Best-effort cleanup.
        }
        serverSocket = null
        val manager = context.getSystemService(WifiP2pManager::class.java)
        val currentChannel = channel
        stopPeerScan(manager, currentChannel)
        val receiver = groupReceiver
        if (receiver != null) {
            try {
                context.unregisterReceiver(receiver)
            } catch (e: Throwable) {
                // Best-effort cleanup.
            }
        }
        groupReceiver = null
        // Local services are cleared and the group is removed with null listeners, so their
        // results are never observed.
        if (manager != null && currentChannel != null) {
            try {
                manager.clearLocalServices(currentChannel, null)
            } catch (e: Throwable) {
                // Best-effort cleanup.
            }
            try {
                manager.removeGroup(currentChannel, null)
            } catch (e: Throwable) {
                // Best-effort cleanup.
            }
        }
        // WifiP2pManager.Channel.close exists only from API 27, so older devices just drop the
        // reference.
        if (currentChannel != null && Build.VERSION.SDK_INT >= 27) {
            try {
                currentChannel.close()
            } catch (e: Throwable) {
                // Best-effort cleanup.
            }
        }
        channel = null
        // An unsupported state survives stop, and every other state returns to HostIdle.
        if (stateHolder.value != HostUnsupported) {
            stateHolder.value = HostIdle
        }
    }

    fun stopPeerScan(manager: WifiP2pManager?, channel: WifiP2pManager.Channel?) {
        // Resets all discovery bookkeeping, with failures set to 0 and hostReadyFlag set to true,
        // and republishes hostReady before the platform stop call.
        peerScanJob?.cancel()
        peerScanJob = null
        val receiver = discoveryReceiver
        if (receiver != null) {
            try {
                context.unregisterReceiver(receiver)
            } catch (e: Throwable) {
                // Best-effort cleanup.
            }
        }
        discoveryReceiver = null
        discoveryStarted = false
        lastDiscoveryEventAt = 0L
        discoveryStartedAt = 0L
        discoveryRestarting = false
        discoveryFailures = 0
        hostReadyFlag = true
        updateHostReady()
        // With a null manager or channel, only the local state is reset.
        if (manager != null && channel != null) {
            try {
                manager.stopPeerDiscovery(channel, null)
            } catch (e: Throwable) {
                // Best-effort cleanup.
            }
        }
    }

    /** Publishes whether the host can currently be reached by peers. */
    fun updateHostReady() {
        // All five must hold. For example, with a socket open, the group active, Wi-Fi on and
        // healthy, but 2 discovery failures, 2 < 2 fails and hostReady publishes false.
        val hasSocket = serverSocket != null
        val active = groupActive
        val allowed = wifiEnabled
        val healthy = hostReadyFlag
        val failures = discoveryFailures
        _hostReady.value = hasSocket && active && allowed && healthy && failures < 2
    }
}
