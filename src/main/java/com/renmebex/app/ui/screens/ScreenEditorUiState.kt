/*
 * Immutable snapshot the Screen editor renders; its defaults show until the view model's flows
 * first emit.
 */
package com.renmebex.app.ui.screens

import com.renmebex.app.domain.stats.DashboardLayout
import com.renmebex.app.domain.stats.StatContext

data class ScreenEditorUiState(
    val layout: DashboardLayout = DashboardLayout.default,
    val stats: StatContext = StatContext(),
    val hasGame: Boolean = false,
    val gameLabel: String? = null,
)
