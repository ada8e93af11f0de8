/*
 * Contract for the dashboard layout: observers read layout, and changes go through update as a
 * function of the current value.
 */
package com.renmebex.app.data

import com.renmebex.app.domain.stats.DashboardLayout
import kotlinx.coroutines.flow.StateFlow

/** Holds the user's stats-dashboard layout and applies customizations. */
interface LayoutRepository {
    val layout: StateFlow<DashboardLayout>

    fun update(transform: (DashboardLayout) -> DashboardLayout)
}
