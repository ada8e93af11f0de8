package com.renmebex.app.ui.theme

import androidx.compose.ui.graphics.Color

/** Football-diagram colors. */
object AppDiagram {
    val Field = Color(0xFF12331E)
    /**
     * Alpha 0x2E is about 18% white, so yard lines tint the field rather than cover it.
     */
    val YardLine = Color(0x2EFFFFFF)
    val HashMark = Color(0x3AFFFFFF)
    val FieldNumber = Color(0x38FFFFFF)
    val Scrimmage = Color(0xFFC3CAD3)
    val Route = Color(0xFFEAEEF4)
    /**
     * Same value as CarbonVolt primary; change both together.
     */
    val Selection = Color(0xFFC7F04A)
    val LineRing = Color(0xFFC3CAD3)
    val SkillRing = Color(0xFF7CC5FF)
    val Quarterback = Color(0xFFFF8A80)
    val DefenderRing = Color(0xFF9AA4B0)
    val Marker = Color(0xFF0E1A13)
    val Label = Color(0xFFEAEEF4)
}
