package com.renmebex.app.domain.model

import kotlin.math.min

/** One labeled position: up to [MAX_PLAYERS_PER_SLOT] players, listed in rank order. */
data class ChartSlot(
    /** Stable identifier, so a move can be addressed to a slot even as its label/row change. */
    val id: String,
    /** Display label for this slot. */
    val label: String,
    /** The row this slot sits on. Rows are derived by grouping slots on this value. */
    val row: Int,
    /** Player ids assigned to this slot (empty = open). */
    val players: List<String> = emptyList(),
) {
    init {
        // These checks also run on every copy(), so each change must respect both limits or it
        // throws IllegalStateException.
        check(players.size <= MAX_PLAYERS_PER_SLOT) { "A slot holds at most $MAX_PLAYERS_PER_SLOT players." }
        check(players.distinct().size == players.size) { "A slot cannot list the same player twice." }
    }

    /**
     * The number of visible depth positions: one per player plus one open position, capped at
     * [MAX_PLAYERS_PER_SLOT].
     */
    val visibleDepth: Int get() = min(players.size + 1, MAX_PLAYERS_PER_SLOT)

    // True once the slot holds MAX_PLAYERS_PER_SLOT players.
    val isFull
        get() = players.size >= MAX_PLAYERS_PER_SLOT

    /** Append [playerId]. A full slot, or a player already in [players], leaves the slot unchanged. */
    fun with(playerId: String): ChartSlot = when {
        // The isFull guard has to come before copy(), which would otherwise fail the size check in
        // init.
        isFull || playerId in players -> this
        else -> copy(players = players + playerId)
    }

    /** Remove [playerId] from this slot. */
    fun without(playerId: String) = copy(players = players - playerId)

    /**
     * Move [playerId] [delta] places within this slot, clamped to the slot's bounds.
     * Returns this when the player is absent or the move clamps to the same place.
     */
    fun moved(playerId: String, delta: Int): ChartSlot {
        val from = players.indexOf(playerId)
        if (from < 0) {
            return this
        }
        // from >= 0 here, so players is non-empty and lastIndex is valid. Example: [a, b, c]
        // moving c by -5 clamps to 0, giving [c, a, b].
        val to = (from + delta).coerceIn(0, players.lastIndex)
        if (from == to) {
            return this
        }
        val reordered = players.toMutableList().apply { add(to, removeAt(from)) }
        return copy(players = reordered)
    }

    /** Rewrite [playerIdA] to [playerIdB] if present; leaves the slot unchanged otherwise. */
    fun merged(playerIdA: String, playerIdB: String): ChartSlot {
        if (playerIdA !in players) {
            return this
        }
        // Merging a and b means replacing all a's in this slot with b.
        val replaced = players.map { if (it == playerIdA) playerIdB else it }

        // distinct() keeps the first occurrence. Without it, [a, b] merging a into b would give
        // [b, b] and fail the init check.
        return copy(players = replaced.distinct())
    }

    companion object {
        // Most players a slot can hold.
        const val MAX_PLAYERS_PER_SLOT = 3

        // Human-readable rank for a position's index in a slot (0 -> "1st", and so on).
        fun depthLabel(index: Int) = when (index) {
            // Any index of 2 or more, or a negative one, reads "3rd".
            0 -> "1st"
            1 -> "2nd"
            else -> "3rd"
        }
    }

    override fun toString(): String = "ChartSlot(id=$id, label=$label, row=$row, players=$players)"
}
