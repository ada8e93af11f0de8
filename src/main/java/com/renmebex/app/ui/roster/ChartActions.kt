package com.renmebex.app.ui.roster

import com.renmebex.app.domain.model.ChartUnit
import java.time.LocalDate

/**
 * Every write the editor can make against the depth charts. Each action is addressed by an
 * explicit [ChartUnit].
 */
data class ChartActions(
    val addPlayer: (Int, String, String, LocalDate?, String?) -> String?,
    val assign: (ChartUnit, String, String) -> Unit,
    val unassign: (ChartUnit, String, String) -> Unit,
    val movePlayer: (ChartUnit, String, String, Int) -> Unit,
    val renameSlot: (ChartUnit, String, String) -> Unit,
    val moveSlot: (ChartUnit, String, Int) -> Unit,
    val addSlot: (ChartUnit, String, Int) -> Unit,
    val removeSlot: (ChartUnit, String) -> Unit,
)
