package com.renmebex.app.domain.stats

import com.renmebex.app.domain.model.GameEvent
import com.renmebex.app.domain.model.TeamRef

/**
 * A play call is resolved by the *last* `PlayResultRecorded` logged for it: results are
 * sorted by `occurredAt` and upserted into a linked map keyed by `playCallId`, so the
 * latest result for each call wins.
 */
internal fun latestResultsByCall(events: List<GameEvent>): Map<String, GameEvent.PlayResultRecorded> {
    // Putting an existing key again keeps its first position, so the map iterates in order of each
    // call's earliest result while holding its latest one.
    val latest = LinkedHashMap<String, GameEvent.PlayResultRecorded>()
    // sortedBy is stable, so results with the same occurredAt keep their list order and the
    // later-listed one wins.
    events.filterIsInstance<GameEvent.PlayResultRecorded>()
        .sortedBy { it.occurredAt }
        .forEach { latest[it.playCallId] = it }
    return latest
}

/** Our offensive penalties: flagged on *our* team in the offense (drive-tied). */
internal fun ourOffensiveFlags(events: List<GameEvent>): List<GameEvent.PenaltyAssessed> =
    events.filterIsInstance<GameEvent.PenaltyAssessed>()
        .filter { it.against == TeamRef.OURS && it.driveId != null }

/**
 * Our defensive penalties: flagged on our team with no drive attached
 * (driveId == null).
 */
internal fun ourDefensiveFlags(events: List<GameEvent>): List<GameEvent.PenaltyAssessed> =
    events.filterIsInstance<GameEvent.PenaltyAssessed>()
        .filter { it.against == TeamRef.OURS && it.driveId == null }
