package com.renmebex.app.domain.model

import java.util.Collections
import java.util.UUID

/**
 * All the depth charts, one [Chart] per unit, kept as a map from [ChartUnit] to its chart.
 */
data class DepthCharts(
    /** One chart per unit; a unit with no entry yet reads as a fresh empty [Chart]. Every read goes through [chart]. */
    private val charts: Map<ChartUnit, Chart> = emptyMap(),
) {
    /** The chart for [unit], or a fresh empty [Chart] when that unit has none yet. */
    fun chart(unit: ChartUnit): Chart = charts[unit] ?: Chart(unit)

    /** Every unit's chart, in [ChartUnit.entries] order. */
    val all: List<Chart> get() = ChartUnit.entries.map(::chart)

    /** [roster] with each player's labels taken from the charts. */
    fun label(roster: List<Player>): List<Player> =
        roster.map { it.copy(positions = labelsFor(it.id)) }

    /** The labels [playerId] is slotted under across every unit's chart, without duplicates. */
    fun labelsFor(playerId: String): List<String> =
        ChartUnit.entries
            .flatMap { chart(it).labelsFor(playerId) }
            .distinct()

    /** Merge player [a] into player [b] across all units' charts. */
    fun mergePlayer(a: String, b: String): DepthCharts = copy(charts = charts.mapValues { (_, c) ->
        c.mergePlayer(a, b)})

    // Accept [chart] into the set (or replace its unit's prior version).
    fun with(chart: Chart): DepthCharts {
        val unit = chart.unit
        // Nothing ever mutates the singleton map. Each later call copies it through toMutableMap
        // before writing.
        val updated = if (charts.isEmpty()) {
            // Fast path for the first chart, using an immutable singleton map.
            Collections.singletonMap(unit, chart)
        } else {
            // Replacing or adding when there are pre-existing charts.
            charts.toMutableMap().apply { this[unit] = chart }
        }
        // Any other unit's entry is kept as it was. Only this chart's unit is replaced.
        return copy(charts = updated)
    }

    /**
     * The default mints random UUIDs. Passing a fixed generator makes the slot ids repeatable.
     */
    companion object {
        // Charts built from [ChartPresets], minting slot ids with [id].
        fun presets(id: () -> String = { UUID.randomUUID().toString() }): DepthCharts = DepthCharts(
            ChartPresets.INSTANCE.all(id),
        )
    }
}
