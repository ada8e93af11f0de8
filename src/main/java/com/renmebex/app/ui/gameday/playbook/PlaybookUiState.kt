package com.renmebex.app.ui.gameday.playbook

import com.renmebex.app.domain.model.SpecialTeamsKind
import com.renmebex.app.domain.stats.CallShare

/**
 * Pure UI state for a Playbook screen — what to show and whether there's anything to show, with
 * no Android/Compose dependency.
 */
data class PlaybookUiState(
    val title: String,
    val emptyMessage: String,
    val formationShares: List<CallShare> = emptyList(),
    val callTypeShares: List<CallShare> = emptyList(),
    val specialTeams: List<SpecialTeamsKind> = emptyList(),
) {
    /**
     * Only formation shares are counted. An empty list sums to 0, so hasCalls is false; calls of 3
     * and 0 sum to 3, so it is true.
     */
    val hasCalls: Boolean get() = formationShares.sumOf { it.calls } > 0
}
