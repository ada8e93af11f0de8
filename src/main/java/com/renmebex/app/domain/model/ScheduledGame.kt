package com.renmebex.app.domain.model

import java.time.LocalDate

/**
 * One fixture on the season schedule: an upcoming game, or one that has
 * already been played, in which case [gameId] points at the played game.
 */
data class ScheduledGame(
    val id: String,
    val seasonId: String,
    val week: Int?,
    val opponentName: String,
    val homeAway: HomeAway,
    val playedOn: LocalDate,
    val type: GameType = GameType.REGULAR_SEASON,
    /** The played game's id; null until the game is played. */
    val gameId: String? = null,
) {
    /**
     * Uses opponentName as stored, untrimmed, unlike opponents, which trims names.
     */
    val opponentLabel: String
        get() = when (homeAway) {
            HomeAway.HOME -> "vs $opponentName"
            HomeAway.AWAY -> "at $opponentName"
        }

    /** "Week N" for game types that need a week number, else the type's label. */
    val typeLabel: String
        get() = if (type.needsWeek && week != null) "Week $week" else type.label

    /**
     * Only gameId marks a fixture as played; its playedOn date alone never does.
     */
    val isPlayed: Boolean
        get() = gameId != null
}
