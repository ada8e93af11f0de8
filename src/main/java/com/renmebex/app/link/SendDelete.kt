package com.renmebex.app.link

internal suspend fun KeeperClient.sendDelete(eventId: String) {
    val op = LinkMessage.Delete(eventId)
    eventQueue.add(op)
    rebuildPendingEvents()
    saveSnapshot()
    // With no session the send is skipped, but the op is still queued.
    activeSession?.send(op)
}
