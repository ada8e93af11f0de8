/*
 * Fixed colors for drawing a football-field diagram, kept apart from the Material color scheme.
 */
package com.renmebex.app.ui.theme

import androidx.compose.ui.graphics.Color

/** Football-diagram colors. */
object AppDiagram {
    val field = Color(0xFF12331E)
    /**
     * These three markings have a partial alpha in the top byte, so the field color shows through
     * them.
     */
    val yardLine = Color(0x2EFFFFFF)
    val hashMark = Color(0x3AFFFFFF)
    val fieldNumber = Color(0x38FFFFFF)
    val scrimmage = Color(0xFFC3CAD3)
    val route = Color(0xFFEAEEF4)
    val selection = Color(0xFFC7F04A)
    val lineRing = Color(0xFFC3CAD3)
    val skillRing = Color(0xFF7CC5FF)
    val quarterback = Color(0xFFFF8A80)
    val defenderRing = Color(0xFF9AA4B0)
    val marker = Color(0xFF0E1A13)
    val label = Color(0xFFEAEEF4)
}
