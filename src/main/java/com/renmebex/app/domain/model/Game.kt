package com.renmebex.app.domain.model

import java.time.LocalDate

/**
 * A game against one opponent. Unless set, mode defaults to HEAD_COACH_ONLY and createdAt defaults
 * to 0.
 */
data class Game(
    val id: String,
    val opponentName: String,
    val playedOn: LocalDate,
    val homeAway: HomeAway,
    val type: GameType,
    /** Week number; kept whether or not the type uses it. */
    val week: Int? = null,
    val mode: GameMode = GameMode.HEAD_COACH_ONLY,
    /** Which side we take the field on; null until it's set. */
    val startingSide: SideOfBall? = null,
    /** Code used to join the game; null when not set. */
    val joinCode: String? = null,
    val createdAt: Long = 0L,
) {
    /**
     * Null whenever joinCode is null; JoinCode.format runs only on a present code.
     */
    val formattedJoinCode: String? get() = joinCode?.let(JoinCode.INSTANCE::format)

    /** "vs <opponent>" for a home game, "at <opponent>" for an away game. */
    val opponentLabel: String
        get() = when (homeAway) {
            HomeAway.HOME -> "vs $opponentName"
            HomeAway.AWAY -> "at $opponentName"
        }

    /** The type as shown on a row — "Week 5" for a week-numbered game, else the type's label. */
    val typeLabel: String
        get() = if (type.needsWeek && week != null) "Week $week" else type.label
}
