package com.renmebex.app.link

internal suspend fun KeeperClient.sendDelete(eventId: String) {
    val op = LinkMessage.Delete(eventId)
    pending.add(op)
    republish()
    // With a null channel the send is skipped, but the op is still added to pending.
    channel?.send(op)
}
