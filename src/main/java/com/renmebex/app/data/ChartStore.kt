package com.renmebex.app.data

import com.renmebex.app.domain.model.DepthCharts

/** Persistence seam for the depth charts; [load] yields null when nothing is stored. */
interface ChartStore {
    /**
     * A null result stands apart from a stored but empty set.
     */
    fun load(): DepthCharts?
    fun save(charts: DepthCharts)
}
