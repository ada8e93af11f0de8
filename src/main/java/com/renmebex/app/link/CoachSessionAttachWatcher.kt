package com.renmebex.app.link

/**
 * Watches a pending join request's channel until it closes, answering pings.
 * Once the channel closes, the pending request is withdrawn if it still
 * belongs to this channel.
 */
internal suspend fun attachWatcher(channel: LinkChannel, session: CoachSession) {
    for (message in channel.incoming) {
        if (message == LinkMessage.Ping) channel.send(LinkMessage.Pong)
    }
    // Identity check: a newer request may have replaced this one and must stay pending.
    if (session._joinRequest.value?.channel === channel) session._joinRequest.value = null
}
