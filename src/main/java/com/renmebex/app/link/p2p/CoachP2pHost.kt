package com.renmebex.app.link.p2p

import android.content.Context
import android.net.wifi.p2p.WifiP2pManager
import android.net.wifi.p2p.nsd.WifiP2pDnsSdServiceInfo
import android.os.Build
import android.os.Looper
import android.util.Log
import com.renmebex.app.link.CoachSession
import com.renmebex.app.link.attach
import com.renmebex.app.link.lan.SocketLinkChannel
import java.net.ServerSocket
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The coach tablet's radio presence for Coach Link. The tablet hosts a Wi-Fi
 * Direct group, advertises a DNS-SD service and accepts connections on a fixed
 * port, handing each one to the [CoachSession].
 *
 * State is streamed so the UI can show why the link is or isn't up.
 */
class CoachP2pHost(
    private val context: Context,
    private val session: CoachSession,
) {
    /**
     * Every path through start, stop and retry leaves one of these; Failed carries text meant to
     * be shown to the user as is.
     */
    sealed interface HostState {
        data object Off : HostState
        /** Wi-Fi Direct is not available on this device. */
        data object Unsupported : HostState
        /** Waiting for the runtime permission the radio demands. */
        data object NeedsPermission : HostState
        data object Starting : HostState
        /** Group created and service advertised. */
        data object Hosting : HostState
        data class Failed(val reason: String) : HostState
    }

    private val _state = MutableStateFlow<HostState>(HostState.Off)
    val state: StateFlow<HostState> = _state.asStateFlow()

    private var channel: WifiP2pManager.Channel? = null
    private var server: ServerSocket? = null
    /**
     * SupervisorJob keeps the scope usable after an accept loop ends or fails, so a later start
     * can launch a new one.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private var acceptJob: Job? = null

    /** Begin hosting. Safe to call repeatedly; reflects current state. */
    fun start() {
        // Only a live or in-progress host returns early; Off, Failed, Unsupported and
        // NeedsPermission all re-run the checks below, so a newly granted permission takes effect
        // on the next call.
        if (_state.value == HostState.Hosting || _state.value == HostState.Starting) return

        if (!P2pCompat.isSupported(context)) {
            _state.value = HostState.Unsupported
            return
        }
        if (!P2pCompat.hasPermission(context)) {
            _state.value = HostState.NeedsPermission
            return
        }

        val mgr = context.getSystemService(WifiP2pManager::class.java)
        if (mgr == null) {
            _state.value = HostState.Unsupported
            return
        }
        _state.value = HostState.Starting

        // Open the socket before touching the radio; stop here if the port is taken.
        if (!startServer()) return

        // Listener callbacks arrive on the main looper, so the state writes inside them happen on
        // the main thread.
        val ch = mgr.initialize(context, Looper.getMainLooper(), null)
        channel = ch

        // Clear any existing group first; create the group whether or not that succeeds.
        mgr.removeGroup(ch, object : WifiP2pManager.ActionListener {
            override fun onSuccess() = createGroup(mgr, ch)
            override fun onFailure(reason: Int) = createGroup(mgr, ch)
        })
    }

    private fun createGroup(mgr: WifiP2pManager, ch: WifiP2pManager.Channel) {
        try {
            mgr.createGroup(ch, object : WifiP2pManager.ActionListener {
                override fun onSuccess() {
                    advertise(mgr, ch)
                    // Hosting is set as soon as the advertise request is issued, not when it
                    // succeeds; an advertise failure is only logged.
                    _state.value = HostState.Hosting
                }

                override fun onFailure(reason: Int) {
                    Log.e(TAG, "createGroup failed: $reason")
                    _state.value = HostState.Failed(
                        "This tablet's Wi-Fi Direct would not start (code $reason). " +
                            "Toggling Wi-Fi off and on usually clears it. " +
                            "Staff apps on this same tablet still connect.",
                    )
                }
            })
        } catch (e: SecurityException) {
            _state.value = HostState.NeedsPermission
        }
    }

    private fun advertise(mgr: WifiP2pManager, ch: WifiP2pManager.Channel) {
        val service = WifiP2pDnsSdServiceInfo.newInstance(
            INSTANCE_NAME,
            SERVICE_TYPE,
            mapOf(RECORD_PORT to "${P2pCompat.PORT}"),
        )
        try {
            mgr.addLocalService(ch, service, object : WifiP2pManager.ActionListener {
                override fun onSuccess() { /* discoverable */ }
                override fun onFailure(reason: Int) {
                    Log.w(TAG, "addLocalService failed: $reason")
                }
            })
        } catch (e: SecurityException) {
            _state.value = HostState.NeedsPermission
        }
    }

    private fun startServer(): Boolean {
        // The port-only constructor binds all interfaces, so peers on the group network and apps
        // on this tablet reach the same socket.
        val socket = runCatching { ServerSocket(P2pCompat.PORT) }
            .onFailure { Log.e(TAG, "Could not open port ${P2pCompat.PORT}", it) }
            .getOrNull()
        if (socket == null) {
            _state.value = HostState.Failed("The app's port is in use on this tablet.")
            return false
        }
        server = socket
        acceptJob = scope.launch {
            while (true) {
                // Closing the server in stop makes accept throw, which ends the loop; cancelling
                // the job alone does not unblock accept.
                val client = runCatching { socket.accept() }.getOrNull() ?: break
                // Each accepted connection goes to the session, then the loop waits for the next
                // peer.
                session.scope.launch { session.attach(SocketLinkChannel(client)) }
            }
        }
        return true
    }

    /** Tear the group and server down. */
    fun stop() {
        acceptJob?.cancel()
        acceptJob = null
        runCatching { server?.close() }
        server = null

        val mgr = context.getSystemService(WifiP2pManager::class.java)
        val ch = channel
        if (mgr != null && ch != null) {
            runCatching { mgr.clearLocalServices(ch, null) }
            runCatching { mgr.removeGroup(ch, null) }
            // Channel.close exists only from API 27.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                runCatching { ch.close() }
            }
        }
        channel = null
        // Unsupported is kept so the UI does not offer hosting on a device that cannot host.
        if (_state.value != HostState.Unsupported) _state.value = HostState.Off
    }

    /** Restart hosting, resetting a failed state first. */
    fun retry() {
        // After a group failure the server socket is still open; stop releases the port before
        // start binds it again.
        if (_state.value is HostState.Failed) {
            stop()
            _state.value = HostState.Off
        }
        start()
    }

    companion object {
        private const val TAG = "CoachP2pHost"
        /** Advertised service instance name. */
        const val INSTANCE_NAME = "gdhuddle"
        /** Advertised DNS-SD service type. */
        const val SERVICE_TYPE = "_gdhuddle._tcp"
        /** TXT record key carrying the port. */
        const val RECORD_PORT = "port"
    }
}
