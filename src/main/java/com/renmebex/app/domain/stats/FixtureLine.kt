package com.renmebex.app.domain.stats

import com.renmebex.app.domain.model.GameOutcome
import com.renmebex.app.domain.model.ScheduledGame

/**
 * One season-schedule row: the fixture plus, when played, its score and outcome.
 * A null [score] means the game hasn't been played yet.
 */
data class FixtureLine(
    val fixture: ScheduledGame,
    val score: ScoreLine? = null,
    val outcome: GameOutcome? = null,
) {
    /**
     * Played depends on score alone and outcome is never checked, so a played line can still have
     * a null outcome.
     */
    val isPlayed: Boolean get() = score != null

    /** Only a played game whose type counts to the season moves the season record. */
    val countsToSeason: Boolean get() = isPlayed && fixture.type.countsToSeason

    /** Our score first, e.g. "24 – 14", or null when not yet played. */
    val scoreLabel: String? get() = score?.let { "${it.ourPoints} – ${it.opponentPoints}" }
}
