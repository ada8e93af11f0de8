/*
 * Adds the event batch to pending as an append, republishes, then sends it only when a channel
 * exists.
 */
package com.renmebex.app.link

import com.renmebex.app.domain.model.GameEvent

internal suspend fun KeeperClient.sendRecord(batch: List<GameEvent>) {
    val op = LinkMessage.Append(batch)
    pending.add(op)
    republish()
    channel?.send(op)
}
