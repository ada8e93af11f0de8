package com.renmebex.app.ui.theme

import androidx.compose.ui.unit.dp

object AppDimens {
    val ScreenPadding = 20.dp
    val SectionSpacing = 24.dp
    /**
     * 48dp is Material's minimum touch target size.
     */
    val MinTouchTarget = 48.dp
    /**
     * Matches where Material's expanded window width class begins.
     */
    val TwoPaneBreakpoint = 840.dp
    val QuickStatsPanelWidth = 280.dp
}
