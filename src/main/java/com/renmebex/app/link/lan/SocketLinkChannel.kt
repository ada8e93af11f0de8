/*
 * Wraps a connected socket as a LinkChannel. A coroutine on the IO dispatcher reads lines, decodes
 * them and queues them in an unbounded inbox, while send writes one encoded line under a mutex.
 * When reading stops for any reason, close shuts the inbox and the socket together.
 */
package com.renmebex.app.link.lan

import com.renmebex.app.link.LinkChannel
import com.renmebex.app.link.LinkJson
import com.renmebex.app.link.LinkMessage
import java.net.Socket
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/** A [LinkChannel] over a connected socket: one [LinkJson] line per message each way. */
class SocketLinkChannel(private val socket: Socket) : LinkChannel {
    /**
     * The inbox is unlimited, so the reader never suspends on a slow consumer.
     */
    private val inbox = Channel<LinkMessage>(Channel.UNLIMITED)
    override val incoming: ReceiveChannel<LinkMessage> = inbox

    private val writer = socket.getOutputStream().bufferedWriter(Charsets.UTF_8)
    /**
     * The mutex lets one send at a time use the shared writer, so two lines never interleave.
     */
    private val writing = Mutex()

    init {
        CoroutineScope(Dispatchers.IO).launch {
            // A read error or the far end closing ends the channel; lines that don't decode are skipped.
            runCatching {
                val reader = socket.getInputStream().bufferedReader(Charsets.UTF_8)
                while (true) {
                    val line = reader.readLine() ?: break
                    LinkJson.decode(line)?.let { inbox.send(it) }
                }
            }
            close()
        }
    }

    /**
     * Returns false when the write or flush throws, for example after the socket has closed. The
     * message is not retried.
     */
    override suspend fun send(message: LinkMessage): Boolean = withContext(Dispatchers.IO) {
        writing.withLock {
            runCatching {
                writer.write(LinkJson.encode(message) + "\n")
                writer.flush()
            }.isSuccess
        }
    }

    override fun close() {
        inbox.close()
        runCatching { socket.close() }
    }
}
