package com.renmebex.app.link

/** First message received on the channel, or null if the channel is closed. */
internal suspend fun attachHello(channel: LinkChannel): LinkMessage? =
    channel.incoming.receiveCatching().getOrNull()
