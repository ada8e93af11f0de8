/*
 * Hashes the log in order, so the same events in a different order give a different fingerprint.
 */
package com.renmebex.app.link

import com.renmebex.app.data.GameJson
import com.renmebex.app.domain.model.GameEvent
import java.security.MessageDigest

/** Fingerprint of a log, so both ends of the link can tell they hold the same events. */
object LogDigest {
    /** SHA-256 over each event's JSON followed by a newline, as lowercase hex. */
    fun of(events: List<GameEvent>): String {
        val digest = MessageDigest.getInstance("SHA-256")
        events.forEach { digest.update("${GameJson.encodeEvent(it)}\n".toByteArray()) }
        // %02x keeps leading zeros, so each byte becomes two hex digits, 64 characters in all.
        return digest.digest().joinToString("") { "%02x".format(it) }
    }
}
