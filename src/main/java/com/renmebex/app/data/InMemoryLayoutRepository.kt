/*
 * Keeps the dashboard layout in a MutableStateFlow, starting from DashboardLayout.default; update
 * runs the transform on the current layout and publishes the result.
 */
package com.renmebex.app.data

import com.renmebex.app.domain.stats.DashboardLayout
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class InMemoryLayoutRepository(
    initial: DashboardLayout = DashboardLayout.default,
) : LayoutRepository {

    private val _layout = MutableStateFlow(initial)
    override val layout: StateFlow<DashboardLayout> = _layout.asStateFlow()

    override fun update(transform: (DashboardLayout) -> DashboardLayout) {
        // A transform returning an equal layout emits nothing.
        _layout.value = transform(_layout.value)
    }
}
