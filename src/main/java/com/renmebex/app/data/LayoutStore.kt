/*
 * Storage hooks for the dashboard layout; a null from load lets the caller fall back to its own
 * default.
 */
package com.renmebex.app.data

import com.renmebex.app.domain.stats.DashboardLayout

/**
 * Persists the stats-dashboard [DashboardLayout]. The layout repository seeds its state from
 * [load] on startup, so dashboard customizations survive an app restart.
 */
interface LayoutStore {
    fun load(): DashboardLayout?

    fun save(layout: DashboardLayout)
}
