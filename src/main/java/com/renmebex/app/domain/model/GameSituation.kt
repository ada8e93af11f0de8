package com.renmebex.app.domain.model

import kotlin.math.min

/**
 * The game-flow state carried between calls: down/distance + field position.
 *
 * Field position is stored as yards from our own goal line (0 = own goal line,
 * 100 = opponent goal line). Movement is signed by possession, so yards gained by the
 * opponent move the ball toward our goal line.
 *
 * Pure domain logic, no Android dependencies.
 */
data class GameSituation(
    val quarter: Int,
    /** 1, 2, 3 or 4. */
    val down: Int,
    /** Yards to go for a first down. */
    val distance: Int,
    /** Ball position: 0 = own goal line, 100 = opponent goal line. */
    val yardLine: Int,
    val possession: TeamRef,
) {
    /** +1 when we're ADVANCING (we hold the ball), -1 when the opponent holds it. */
    private val advanceSign: Int get() = if (possession == TeamRef.OPPONENT) -1 else 1

    /** Yards left to the goal line the team in possession attacks, from [advancingYardLine]. */
    private fun yardsToGoalFrom(advancingYardLine: Int): Int =
        if (advanceSign > 0) 100 - advancingYardLine else advancingYardLine

    /** Field position of the first-down line. */
    val lineToGain: Int get() = advanceSign * distance + yardLine

    val yardsToGoal: Int get() = yardsToGoalFrom(yardLine)

    /** True when the first-down line is AT or beyond the goal line, in either direction of play. */
    val isGoalToGo: Boolean
        get() = if (advanceSign > 0) lineToGain >= 100 else lineToGain <= 0

    /**
     * The state after [yards] are gained (or lost) this play. Returns null when the
     * ball reaches or crosses either goal line, or on a failed fourth down.
     */
    fun advancedBy(yards: Int): GameSituation? {
        val advancingLine = yardLine + advanceSign * yards
        // Reaching 0 or 100 ends the series either way, so a state is never returned with the ball
        // on a goal line.
        val scored = advancingLine >= 100 || advancingLine <= 0
        if (scored) return null
        return if (yards >= distance) {
            // Distance is capped at the yards left, so a first down near the goal becomes
            // goal-to-go: at yardLine 94 while we attack, min(10, 6) gives 6.
            copy(
                down = 1,
                distance = min(10, yardsToGoalFrom(advancingLine)),
                yardLine = advancingLine,
            )
        } else if (down >= 4) {
            // Turnover on downs.
            null
        } else {
            // Negative yards lengthen the distance: 2nd & 4 with a 2-yard loss becomes 3rd & 6.
            copy(down = down + 1, distance = distance - yards, yardLine = advancingLine)
        }
    }

    /**
     * Apply a flag of [yardsAgainst] yards, positive moving the ball toward the goal line the
     * offense attacks. The down is kept unless the penalty reaches the line to gain.
     * Clamps inside the field so a penalty can never score.
     */
    fun penalisedBy(yardsAgainst: Int): GameSituation {
        val newLine = (yardLine + advanceSign * yardsAgainst).coerceIn(1, 99)
        // Uses the clamped spot, so a penalty cut short at the field limits shortens distance only
        // by what it gained: from 97 with +5 the ball stops at 99, moving 2 yards.
        val lost = (newLine - yardLine) * advanceSign // yards the ball actually moved forward after clamping
        val newDistance = distance - lost
        if (newDistance <= 0) {
            // The penalty reached the line to gain: first down.
            return copy(down = 1, distance = min(10, yardsToGoalFrom(newLine)), yardLine = newLine)
        }
        return copy(distance = newDistance, yardLine = newLine)
    }

    // -------------------------------------------------------------------------- formatting

    val downAndDistanceLabel: String
        get() = "${ordinal(down)} & ${if (isGoalToGo) "Goal" else distance}"

    /** Field position in the "Own 19" / "Opp 36" idiom (50 reads "Midfield"). */
    val fieldPositionLabel: String get() = yardLineLabel(yardLine)

    companion object {
        private fun ordinal(n: Int): String = when (n) {
            1 -> "1st"; 2 -> "2nd"; 3 -> "3rd"; else -> "${n}th"
        }

        /** Yards from our own goal line -> "Own 19" / "Opp 36" / "Midfield". */
        fun yardLineLabel(yardLine: Int): String = when {
            yardLine <= 0 -> "Own goal"
            yardLine >= 100 -> "Their goal"
            yardLine == 50 -> "Midfield"
            // Labels read from our side whoever holds the ball, so 30 shows "Own 30" even on the
            // opponent's drive.
            yardLine < 50 -> "Own ${yardLine}"
            else -> "Opp ${100 - yardLine}"
        }
    }
}
