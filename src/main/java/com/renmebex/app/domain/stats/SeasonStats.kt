package com.renmebex.app.domain.stats

import com.renmebex.app.domain.model.GameEvent

/**
 * Rolls the per-game stats up across a season.
 *
 * Pure — it takes the event logs and returns the season. Everything is derived from the logs:
 * each log is walked by [GameStats] and [LiveGame] and the results are summed.
 */
object SeasonStats {

    /** The season over [logs]. Empty logs give an all-zero summary. */
    fun of(logs: List<List<GameEvent>>): SeasonSummary {
        // Returning early leaves games at 0, so perGame and completionPercent give null instead of
        // dividing by zero.
        if (logs.isEmpty()) return SeasonSummary()

        // Every log counts as a game, even one with no snaps, which scores 0–0 and so adds a tie.
        var summary = SeasonSummary(games = logs.size)
        for (log in logs) {
            val quick = GameStats.quickStats(log)
            val score = LiveGame.score(log)
            // Raw counts are summed so the rate is recomputed from totals: 3 of 4 plus 1 of 6
            // gives 4 of 10, 40%, not 42.5%.
            val (completions, attempts) = GameStats.passingFor(log)
            // Each game adds exactly one of win, loss or tie, so the three always sum to games.
            summary = summary.copy(
                wins = summary.wins + if (score.ourPoints > score.opponentPoints) 1 else 0,
                losses = summary.losses + if (score.ourPoints < score.opponentPoints) 1 else 0,
                ties = summary.ties + if (score.ourPoints == score.opponentPoints) 1 else 0,
                pointsFor = summary.pointsFor + score.ourPoints,
                pointsAgainst = summary.pointsAgainst + score.opponentPoints,
                offensivePlays = summary.offensivePlays + quick.totals.offensivePlays,
                offensiveYards = summary.offensiveYards + quick.totals.offensiveYards,
                defensivePlays = summary.defensivePlays + quick.totals.defensivePlays,
                yardsAllowed = summary.yardsAllowed + quick.totals.yardsAllowed,
                penalties = summary.penalties + quick.totals.penalties,
                penaltyYards = summary.penaltyYards + quick.totals.penaltyYards,
                completions = summary.completions + completions,
                attempts = summary.attempts + attempts,
                offense = summary.offense + quick.offense,
                defense = summary.defense + quick.defense,
                comparison = summary.comparison + GameStats.comparisonTotals(log),
            )
        }
        return summary
    }
}
