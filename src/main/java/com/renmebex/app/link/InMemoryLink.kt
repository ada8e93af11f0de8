/*
 * Pairs two unbounded channels crosswise into two linked endpoints; closing either end closes both
 * channels, so the peer's incoming drains then ends, and later sends return false.
 */
package com.renmebex.app.link

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel

/**
 * In-memory [LinkChannel] pairs. Unlimited buffers keep sends from suspending
 * on an end that never reads.
 */
object InMemoryLink {
    fun pair(): Pair<LinkChannel, LinkChannel> {
        val aToB = Channel<LinkMessage>(Channel.UNLIMITED)
        val bToA = Channel<LinkMessage>(Channel.UNLIMITED)
        // Each end's inbox is the other's outbox, so a message sent by one is received by the
        // other.
        return End(bToA, aToB) to End(aToB, bToA)
    }

    private class End(
        private val inbox: Channel<LinkMessage>,
        private val outbox: Channel<LinkMessage>,
    ) : LinkChannel {
        override val incoming: ReceiveChannel<LinkMessage> = inbox
        override suspend fun send(message: LinkMessage): Boolean =
            runCatching { outbox.send(message) }.isSuccess

        override fun close() {
            inbox.close()
            outbox.close()
        }
    }
}
