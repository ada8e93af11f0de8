package com.renmebex.app.domain.stats

/**
 * The season, summed — the sums behind the season average.
 *
 * Everything here is a sum over games, so the season average is [perGame]: divide the total by
 * [games]. Rates are the exception, and they are never averaged: completion percentage is
 * recomputed from the season's own made/attempted.
 */
data class SeasonSummary(
    val games: Int = 0,
    // ── The W-L-T record, derived from the event logs.
    val wins: Int = 0,
    val losses: Int = 0,
    val ties: Int = 0,
    // ── Scored/allowed over the season.
    val pointsFor: Int = 0,
    val pointsAgainst: Int = 0,
    // ── Plays.
    val offensivePlays: Int = 0,
    val offensiveYards: Int = 0,
    val defensivePlays: Int = 0,
    val yardsAllowed: Int = 0,
    val penalties: Int = 0,
    val penaltyYards: Int = 0,
    // ── Completion passing, as raw counts so completionPercent can be derived from them.
    val completions: Int = 0,
    val attempts: Int = 0,
    // ── The per-side splits.
    val offense: SideBreakdown = SideBreakdown(),
    val defense: SideBreakdown = SideBreakdown(),
    // ── The team comparison totals over the season.
    val comparison: ComparisonTotals = ComparisonTotals(),
) {
    val hasGames: Boolean get() = games > 0

    /** The season average — a per-game rate, formatted one decimal place. */
    fun perGame(total: Int): String? = when (games) {
        // No games means no average; null avoids dividing by zero. With 6 games, perGame(45) gives
        // 7.5.
        0 -> null
        else -> Percentages.oneDecimal(total.toDouble() / games)
    }

    /** A per-play rate over the season, formatted one decimal place. */
    fun perPlay(total: Int, plays: Int): String? = when (plays) {
        // Zero plays gives null rather than a division by zero; 130 yards over 20 plays gives 6.5.
        0 -> null
        else -> Percentages.oneDecimal(total.toDouble() / plays)
    }

    /** The season completion rate, recomputed from the counts — never an average of game rates. */
    val completionPercent: Int?
        get() = when (attempts) {
            // With no attempts there is no rate at all, so null rather than 0%.
            0 -> null
            else -> Percentages.percent(completions, attempts)
        }

    /** The season's record, e.g. "7–2" or "6–2–1". */
    val recordLabel: String
        get() = if (ties > 0) "$wins–$losses–$ties" else "$wins–$losses"
}
