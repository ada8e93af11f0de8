package com.renmebex.app.link

/** Production clock for [CoachSession]; pings and the link-loss window run on wall-clock time. */
internal object CoachSessionClock : () -> Long {
    /**
     * Epoch milliseconds, so a device clock change shifts every silence check.
     */
    override fun invoke(): Long = System.currentTimeMillis()
}
