package com.renmebex.app.domain.stats

import com.renmebex.app.domain.model.GameEvent
import com.renmebex.app.domain.model.GameOutcome
import com.renmebex.app.domain.model.ScheduledGame

/**
 * The season log: the [FixtureLine]s for a list of scheduled fixtures.
 *
 * Pure — no storage, no clock. It returns which fixtures had a game logged and the W/L/T record;
 * each linked log is handed in here through [logOf].
 */
object SeasonRecord {

    /**
     * The lines for [fixtures], in the order given.
     *
     * [logOf] is keyed by the fixture's game id; a fixture without one, or whose log has no snap,
     * gets a line with no score and no outcome.
     */
    fun of(
        fixtures: List<ScheduledGame>,
        logOf: (gameId: String) -> List<GameEvent>?,
    ): List<FixtureLine> = fixtures.map { fixture ->
        val log = fixture.gameId?.let(logOf).orEmpty()
        // Without any logged snap the fixture stays unscored; otherwise an empty log would score
        // 0–0 and count as a tie.
        if (log.none { it is GameEvent.Snap }) {
            FixtureLine(fixture)
        } else {
            val score = LiveGame.score(log)
            FixtureLine(
                fixture = fixture,
                score = score,
                outcome = when {
                    // The outcome comes only from the derived score, so equal points, including
                    // 0–0 after snaps, is a tie.
                    score.ourPoints > score.opponentPoints -> GameOutcome.WIN
                    score.ourPoints < score.opponentPoints -> GameOutcome.LOSS
                    else -> GameOutcome.TIE
                },
            )
        }
    }

    /** The record over the counted fixtures, e.g. "7–2" or "6–2–1". */
    fun recordLabel(lines: List<FixtureLine>): String {
        // Only lines flagged countsToSeason enter the record; a line with no outcome adds to no
        // tally.
        val counted = lines.filter { it.countsToSeason }
        val wins = counted.count { it.outcome == GameOutcome.WIN }
        val losses = counted.count { it.outcome == GameOutcome.LOSS }
        val ties = counted.count { it.outcome == GameOutcome.TIE }
        // The tie count shows only when nonzero, so 7 wins and 2 losses read "7–2", not "7–2–0".
        return if (ties > 0) "$wins–$losses–$ties" else "$wins–$losses"
    }
}
