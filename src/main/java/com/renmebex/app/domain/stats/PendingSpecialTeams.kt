package com.renmebex.app.domain.stats

import com.renmebex.app.domain.model.GameEvent
import com.renmebex.app.domain.model.GameSituation
import com.renmebex.app.domain.model.SpecialTeamsKind

/**
 * A special teams call still waiting on its result. Its kind, label and situation are all read
 * off the call itself.
 */
data class PendingSpecialTeams(val call: GameEvent.SpecialTeamsCalled) {
    /**
     * These are getters, not constructor properties, so equality, hashCode and copy() depend on
     * the call alone.
     */
    val kind: SpecialTeamsKind get() = call.kind
    val label: String get() = kind.label

    /** The field situation the call was made in. */
    val situation: GameSituation get() = call.situation
}
