/*
 * Holds the colours a play diagram is drawn with and picks each player's colour from their role.
 */
package com.renmebex.app.ui.playmaker.editor

import androidx.compose.ui.graphics.Color
import com.renmebex.app.domain.model.PlayerRole

/**
 * Colour roles for the play diagram.
 */
data class DiagramTheme(
    val field: Color,
    val yardLine: Color,
    val hashMark: Color,
    val fieldNumber: Color,
    val scrimmage: Color,
    val route: Color,
    val line: Color,
    val skill: Color,
    val quarterback: Color,
    val defender: Color,
    val marker: Color,
    val label: Color,
    val selection: Color,
) {
    /** The player colour for [role]. */
    fun colorFor(role: PlayerRole): Color = when (role) {
        PlayerRole.LINE -> line
        // Backfield and receiver roles share the skill colour, so they look alike; the when has no
        // else branch, so a new role must get a branch here to compile.
        PlayerRole.BACKFIELD, PlayerRole.RECEIVER -> skill
        PlayerRole.QUARTERBACK -> quarterback
        PlayerRole.DEFENDER -> defender
    }
}
