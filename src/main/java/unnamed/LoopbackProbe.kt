package unnamed

import com.renmebex.app.link.DeniedReason
import com.renmebex.app.link.PeerRole
import com.renmebex.app.link.p2p.HostProbe
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Socket
import kotlinx.coroutines.withTimeoutOrNull

/** Connects to the game port on the loopback address and reports whether a game answers there,
 * and in which state. */
class LoopbackProbe(
    private val timeoutMillis: Long,
    private val target: PlaybookStore,
) {

    /**
     * Uses a fixed 400 ms connect timeout; timeoutMillis only bounds the wait for a reply.
     */
    suspend fun probe(): HostProbe.Answer {
        val socket = Socket()

        val reached = runCatching {
            socket.connect(
                InetSocketAddress(InetAddress.getLoopbackAddress(), target.port),
                400,
            )
        }.isSuccess
        if (!reached) {
            // The socket is never handed to a Connection on this path, so it is closed here.
            runCatching { socket.close() }
            return HostProbe.Answer.NOBODY
        }

        try {
            val connection = Connection(socket)
            try {
                if (!connection.send(
                        HelloMessage("Connection check", "", false, PeerRole.KEEPER, null, false),
                    )
                ) {
                    // The port accepted the connection but the hello could not be sent, so the
                    // state is unknown.
                    return HostProbe.Answer.UNREADABLE
                }

                // A null from the timeout means no reply arrived in time, which is treated the
                // same as an unreadable one.
                val reply = withTimeoutOrNull(timeoutMillis) { connection.receive() }
                    ?: return HostProbe.Answer.UNREADABLE

                // A refusal still means a game is listening, unless it says there is none or it is over.
                return when {
                    reply !is DeniedMessage -> HostProbe.Answer.GAME
                    reply.reason == DeniedReason.NO_GAME -> HostProbe.Answer.NO_GAME
                    reply.reason == DeniedReason.GAME_OVER -> HostProbe.Answer.FINISHED
                    else -> HostProbe.Answer.GAME
                }
            } finally {
                connection.close()
            }
        } catch (e: IOException) {
            return HostProbe.Answer.UNREADABLE
        } finally {
            // This runs on every path after the connect, even if connection.close already closed
            // the socket. runCatching ignores a second close.
            runCatching { socket.close() }
        }
    }
}
