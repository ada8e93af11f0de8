package com.renmebex.app.data

import com.renmebex.app.domain.model.Chart
import com.renmebex.app.domain.model.DepthCharts
import kotlinx.coroutines.flow.StateFlow

/** Source of truth for the depth charts. */
interface ChartRepository {
    /**
     * A StateFlow, so collectors always see the latest set of charts.
     */
    val charts: StateFlow<DepthCharts>
    /** A fresh id. */
    fun nextId(): String
    /** Replace one chart. */
    fun replace(chart: Chart)
    /** Replace the whole set at once. */
    fun replaceAll(charts: DepthCharts)
}
