/*
 * Keeps the depth charts in memory as a StateFlow and mirrors every change to the store. The store
 * is read once at construction. Each write replaces the in-memory value first and then saves it.
 * nextId hands out ids from the same generator used for seeding.
 */
package com.renmebex.app.data

import com.renmebex.app.domain.model.Chart
import com.renmebex.app.domain.model.DepthCharts
import com.renmebex.app.domain.model.Player
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * [ChartRepository] backed by a [ChartStore]. When nothing is stored yet, the charts are built
 * from the seed through [ChartMigration.seed].
 */
class LocalChartRepository(
    private val store: ChartStore,
    roster: () -> List<Player> = { emptyList() },
    private val newId: () -> String = { UUID.randomUUID().toString() },
) : ChartRepository {

    // A stored chart set wins. The seed applies only when nothing is stored yet, and is written
    // back to the store right away.
    private val _charts: MutableStateFlow<DepthCharts>

    // roster is invoked only when the store returns null, because the right side of the elvis
    // operator is not evaluated otherwise.
    init {
        _charts = MutableStateFlow(
            store.load() ?: ChartMigration.seed(roster(), newId).also(store::save),
        )
    }

    override val charts: StateFlow<DepthCharts> = _charts.asStateFlow()

    override fun replace(chart: Chart) = write(_charts.value.with(chart))

    override fun replaceAll(charts: DepthCharts) = write(charts)

    override fun nextId(): String = newId()

    private fun write(next: DepthCharts) {
        _charts.value = next
        store.save(next)
    }
}
