package com.renmebex.app.data

import com.renmebex.app.domain.model.Chart
import com.renmebex.app.domain.model.ChartSlot
import com.renmebex.app.domain.model.ChartUnit
import com.renmebex.app.domain.model.DepthCharts
import com.renmebex.app.domain.model.Player
import java.util.UUID

/**
 * Seeds the built-in depth-chart presets from the team roster. A player can carry
 * several position codes, so we place each player — at every one of their
 * positions — into an open slot on the matching unit.
 *
 * Returns a fresh [DepthCharts] rather than mutating a state flow, so the caller
 * controls when it's applied.
 */
object ChartMigration {

    /** Fallback slot labels for a code, tried in order after the code's own label. */
    private val SLOTS: Map<String, List<String>> = mapOf(
        "FB" to listOf("RB"), "HB" to listOf("RB"), "TB" to listOf("RB"), "WB" to listOf("RB"),
        "SB" to listOf("WR"), "SE" to listOf("WR"), "FL" to listOf("WR"),
        "NG" to listOf("DT"),
        "LB" to listOf("MLB", "OLB"),
        "S" to listOf("SS", "FS"), "SS" to listOf("SS", "FS"), "FS" to listOf("FS", "SS"),
    )

    /** Codes that belong to a unit other than offense or defense. */
    private val UNITS: Map<String, ChartUnit> = mapOf("K" to ChartUnit.KICKOFF, "P" to ChartUnit.KICKOFF)

    /**
     * A code in neither set and not in UNITS is dropped, not placed.
     */
    private val OFFENSE: Set<String> = setOf(
        "QB", "RB", "FB", "HB", "TB", "WB", "SB", "WR", "SE", "FL",
        "TE", "LT", "LG", "C", "RG", "RT",
    )
    private val DEFENSE: Set<String> = setOf("DE", "DT", "NG", "LB", "MLB", "OLB", "CB", "S", "SS", "FS")

    /** Build the seeded charts: built-in presets plus every roster player in a matching slot. */
    fun seed(roster: List<Player>, newId: () -> String = { UUID.randomUUID().toString() }): DepthCharts {
        // Each place call returns a new DepthCharts, so the result is threaded through the loop.
        var charts = DepthCharts.presets(newId)
        // Roster order decides who claims a label's open slots first once they run short.
        for (player in roster) for (code in player.positions) {
            charts = place(charts, player.id, code)
        }
        return charts
    }

    /**
     * Put the player into the least-filled open slot of the first matching label for
     * [code], if the code maps to a known unit and such a slot exists.
     */
    private fun place(charts: DepthCharts, playerId: String, code: String): DepthCharts {
        // Codes are normalised, so " qb " matches "QB"; a blank code is skipped.
        val pos = code.trim().uppercase()
        if (pos.isEmpty()) return charts
        // Kicker and punter codes both go to the kickoff chart, checked before the offense and
        // defense sets.
        val unit = UNITS[pos]
            ?: when {
                pos in OFFENSE -> ChartUnit.OFFENSE
                pos in DEFENSE -> ChartUnit.DEFENSE
                else -> return charts // unknown code
            }
        val chart = charts.chart(unit)
        // Own label first, then fallbacks: "FS" tries FS then SS, and "HB" tries HB then RB.
        val wanted = listOf(pos) + (SLOTS[pos] ?: emptyList())
        // The first label with any open slot wins; within it the emptiest slot is chosen, so
        // players spread out. With no open slot, the player is left off.
        val slot = wanted.firstNotNullOfOrNull { label ->
            chart.slots.filter { it.label.equals(label, ignoreCase = true) && !it.isFull }
                .minByOrNull { it.players.size }
        } ?: return charts
        return charts.with(chart.assign(slot.id, playerId))
    }
}
