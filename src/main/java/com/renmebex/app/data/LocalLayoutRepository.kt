/*
 * Keeps the dashboard layout in a StateFlow seeded from the store, or from DashboardLayout.default
 * when it has nothing.
 */
package com.renmebex.app.data

import com.renmebex.app.domain.stats.DashboardLayout
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class LocalLayoutRepository(private val store: LayoutStore) : LayoutRepository {

    private val _layout = MutableStateFlow(store.load() ?: DashboardLayout.default)

    override val layout: StateFlow<DashboardLayout> = _layout.asStateFlow()

    /**
     * Computes the next layout from the current value, publishes it, then saves it to the store on
     * the calling thread.
     */
    override fun update(transform: (DashboardLayout) -> DashboardLayout) {
        val next = transform(_layout.value)
        _layout.value = next
        store.save(next)
    }
}
