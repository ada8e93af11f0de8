/*
 * Shared spacing, touch-target and layout-width constants in density-independent pixels.
 */
package com.renmebex.app.ui.theme

import androidx.compose.ui.unit.dp

object AppDimens {
    val screenPadding = 20.dp
    val sectionSpacing = 24.dp
    val minTouchTarget = 48.dp
    val twoPaneBreakpoint = 840.dp
    val quickStatsPanelWidth = 280.dp
}
