package com.renmebex.app.domain.model

import java.time.LocalDate

/**
 * One player on a roster.
 */
data class Player(
    val id: String,
    val number: Int,
    /** First name. */
    val firstName: String,
    /** Last name. */
    val lastName: String,
    /**
     * Date of birth, or null when not set.
     */
    val dateOfBirth: LocalDate? = null,
    /**
     * The player's id, or null when not set.
     */
    val playerId: String? = null,
    /**
     * The positions this player plays (e.g. "QB", "WR"). Empty when none are set.
     */
    val positions: List<String> = emptyList(),
) {
    /**
     * No padding: number 7 gives "#7".
     */
    val jersey: String
        get() = "#$number"

    /**
     * Display name: first and last name joined by a space, blank parts skipped.
     */
    val name: String
        get() = listOf(firstName, lastName)
            .filter { it.isNotBlank() }
            .joinToString(" ")

    companion object {
        /**
         * Builds a `[Player]` from `[fullName]`/jersey, splitting into first/last on the last space.
         */
        fun named(
            id: String,
            jersey: Int,
            fullName: String,
            dateOfBirth: LocalDate? = null,
            playerId: String? = null,
            positions: List<String> = emptyList(),
        ): Player {
            val (first, last) = split(fullName)
            return Player(id, jersey, first, last, dateOfBirth, playerId, positions)
        }

        /** Split "First Last"/"First Middle Last" into (first, last). Single token → (token, ""). */
        fun split(fullName: String): Pair<String, String> {
            val trimmed = fullName.trim()

            val splitIndex = trimmed.lastIndexOf(' ')
            // After trimming, index 0 cannot come from a leading space. -1 means a single token,
            // and an empty or blank name gives ("", "").
            return if (splitIndex <= 0) {
                trimmed to ""
            } else {
                // Middle names stay in the first part: "Ann Marie Lee" gives ("Ann Marie", "Lee").
                // Trimming each part drops extra spaces, so "Ann  Lee" gives ("Ann", "Lee").
                trimmed.substring(0, splitIndex).trim() to trimmed.substring(splitIndex + 1).trim()
            }
        }
    }
}
