package com.renmebex.app.link

import com.renmebex.app.domain.model.GameEvent

/**
 * Turns two renderings of the book into the link messages that carry the
 * difference.
 *
 * Messages come out as deletes, then corrections, then a single append of the
 * new events. Only the last message carries the digest of the resulting log.
 */
object LogDiff {

    fun ops(before: List<GameEvent>, after: List<GameEvent>): List<LinkMessage> {
        // Equal logs send nothing, not even a digest.
        if (before == after) return emptyList()
        // With a repeated id, the later event wins.
        val prior = before.associateBy { it.id }
        val survivors = after.mapTo(HashSet(after.size)) { it.id }
        val deletes: List<LinkMessage> = before
            .filter { it.id !in survivors }
            .map { LinkMessage.Delete(it.id) }
        val corrects: List<LinkMessage> = after
            .filter { prior[it.id]?.let { old -> old != it } == true }
            .map { LinkMessage.Correct(it) }
        val gained = after.filter { it.id !in prior }
        val appends: List<LinkMessage> =
            if (gained.isEmpty()) emptyList() else listOf(LinkMessage.Append(gained))
        val messages = deletes + corrects + appends
        // A pure reorder differs from before yet yields no messages, so nothing is sent.
        if (messages.isEmpty()) return messages
        val digest = LogDigest.of(after)
        // For one removed id and two new events this gives [Delete, Append(two events, digest)].
        return messages.dropLast(1) + when (val last = messages.last()) {
            is LinkMessage.Append -> last.copy(digest = digest)
            is LinkMessage.Delete -> last.copy(digest = digest)
            is LinkMessage.Correct -> last.copy(digest = digest)
            else -> last
        }
    }
}
