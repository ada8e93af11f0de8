/*
 * Screen snapshot for season admin; defaults mean no season, nothing played, custom screens off.
 */
package com.renmebex.app.ui.admin

data class SeasonAdminUiState(
    val currentSeasonName: String? = null,
    val gamesPlayed: Int = 0,
    val customScreens: Boolean = false,
)
