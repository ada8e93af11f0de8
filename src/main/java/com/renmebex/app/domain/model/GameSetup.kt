package com.renmebex.app.domain.model

import java.time.LocalDate

/**
 * Only playedOn lacks a default. canStart also rejects a zero or negative week when the type needs
 * one, so week 0 blocks start.
 */
data class GameSetup(
    val playedOn: LocalDate,
    val opponentName: String = "",
    val homeAway: HomeAway = HomeAway.HOME,
    val type: GameType = GameType.SCRIMMAGE,
    val week: Int? = null,
    val mode: GameMode = GameMode.HEAD_COACH_ONLY,
    val startingSide: SideOfBall? = null,
    val startingYardLine: Int? = null,
    /** The fixture this game started from, if any. */
    val fixtureId: String? = null,
) {
    /** Start needs a named opponent and, for week-numbered games, a week. */
    val canStart: Boolean
        get() = opponentName.isNotBlank() && (!type.needsWeek || (week != null && week > 0))
}
