package com.renmebex.app.link

/**
 * Grades connection health from the time since the last message and the measured round-trip time,
 * when known. Without a measured rtt (rttMillis == null) it never reports STRONG.
 */
object LinkHealth {
    /**
     * Silence is checked first: 12_000 silence with rtt 100 is WEAK. Rtt 350 is STRONG; 351 is
     * FAIR.
     */
    fun grade(silenceMillis: Long, rttMillis: Long?): LinkQuality = when {
        silenceMillis > 10_000 -> LinkQuality.WEAK
        rttMillis == null -> LinkQuality.FAIR               // no RTT yet — don't claim strength
        rttMillis > 1_200 -> LinkQuality.WEAK
        rttMillis > 350 -> LinkQuality.FAIR
        else -> LinkQuality.STRONG
    }
}
