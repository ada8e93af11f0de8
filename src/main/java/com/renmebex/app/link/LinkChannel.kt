package com.renmebex.app.link

import kotlinx.coroutines.channels.ReceiveChannel

/** A duplex connection to one keeper. send may suspend and reports its outcome as a Boolean. */
interface LinkChannel {
    /**
     * close is not suspending, so it can be called outside a coroutine.
     */
    fun close()
    val incoming: ReceiveChannel<LinkMessage>
    suspend fun send(message: LinkMessage): Boolean
}
