/*
 * Keeps the depth charts in memory by handing LocalChartRepository an anonymous ChartStore whose
 * field starts as initial and is overwritten by each save. Ids come from a per-instance counter,
 * giving slot-0, slot-1 and so on.
 */
package com.renmebex.app.data

import com.renmebex.app.domain.model.Chart
import com.renmebex.app.domain.model.DepthCharts
import kotlinx.coroutines.flow.StateFlow

/** Memory-backed chart repository. */
class InMemoryChartRepository(initial: DepthCharts? = null) : ChartRepository {

    /**
     * Post-incremented inside the id lambda, so the first id is slot-0.
     */
    private var counter = 0

    // Delegates to LocalChartRepository over an in-memory store.
    private val delegate = LocalChartRepository(
        store = object : ChartStore {
            // Null until the first save when no initial charts are given.
            private var held = initial
            override fun load(): DepthCharts? = held
            override fun save(charts: DepthCharts) { held = charts }
        },
        newId = { "slot-${counter++}" },
    )

    override val charts: StateFlow<DepthCharts> get() = delegate.charts
    override fun replace(chart: Chart) = delegate.replace(chart)
    override fun replaceAll(charts: DepthCharts) = delegate.replaceAll(charts)
    override fun nextId(): String = delegate.nextId()
}
