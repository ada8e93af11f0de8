package com.renmebex.app.data

import android.content.SharedPreferences
import androidx.core.content.edit
import com.renmebex.app.domain.model.HoleNumbering
import com.renmebex.app.domain.model.LeagueRules
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Read/write rules repository backed by [SharedPreferences] (Android's app-scoped key-value store).
 * In-memory [_rules] is the single source of truth and every change is journaled via [SharedPreferences.Editor.apply].
 *
 * Storage format:
 * | Key              | Type  | Absent sentinel |
 * |------------------|-------|-----------------|
 * | hole_numbering   | String| null -> default |
 * | weight_limit_lbs | Int   | -1 -> null      |
 * | quarters_per_game| Int   | none -> 4       |
 */
class LocalRulesRepository(
    private val prefs: SharedPreferences
) : RulesRepository {

    private val _rules = MutableStateFlow(read())

    /** The current league rules. */
    override val rules: StateFlow<LeagueRules> = _rules.asStateFlow()

    /** Applies [transform] to the current rules, writes the result to [SharedPreferences], and emits it to [rules]. */
    override fun update(transform: (LeagueRules) -> LeagueRules) {
        val next = transform(_rules.value)
        // The edit block applies without waiting for the disk write, and the flow updates right
        // after.
        prefs.edit {
            putString(KEY_NUMBERING, next.holeNumbering.name)
            putInt(KEY_WEIGHT, next.weightLimitLbs ?: NO_LIMIT)
            putInt(KEY_QUARTERS, next.quartersPerGame)
        }
        _rules.value = next
    }

    private fun read(): LeagueRules {
        val stored = prefs.getString(KEY_NUMBERING, null)
        // A missing key or a stored name that matches no entry falls back to the default.
        val holeNumbering = HoleNumbering.entries
            .find { it.name == stored }
            ?: HoleNumbering.Default

        // A stored -1 reads back as "no limit", so -1 itself can never be a real limit.
        val weightLimitLbs = prefs.getInt(KEY_WEIGHT, NO_LIMIT).takeIf { it != NO_LIMIT }

        // When the key was never written, four quarters are used.
        val quartersPerGame = prefs.getInt(KEY_QUARTERS, 4)

        return LeagueRules(
            holeNumbering = holeNumbering,
            weightLimitLbs = weightLimitLbs,
            quartersPerGame = quartersPerGame,
        )
    }

    private companion object {
        const val KEY_NUMBERING = "hole_numbering"
        const val KEY_WEIGHT    = "weight_limit_lbs"
        const val KEY_QUARTERS  = "quarters_per_game"

        // Sentinel for "no weight limit" — SharedPreferences.getInt has no null return.
        const val NO_LIMIT = -1
    }
}
