/*
 * Maps a game's raw events to the Playbook screen's state for one side of the ball. Title and
 * empty text are fixed per side, GameStats computes both share lists, and FootballKt supplies that
 * side's call categories and special-teams kinds.
 */
@file:JvmName("PlaybookUiStateKt")

package com.renmebex.app.ui.gameday.playbook

import com.renmebex.app.domain.model.Formation
import com.renmebex.app.domain.model.GameEvent
import com.renmebex.app.domain.model.SideOfBall
import com.renmebex.app.domain.model.FootballKt
import com.renmebex.app.domain.stats.GameStats

/** Builds the Playbook screen's UI model for one side of the ball from raw [events]. */
fun playbookUiState(
    events: List<GameEvent>,
    side: SideOfBall,
    formations: List<Formation>,
): PlaybookUiState =
    PlaybookUiState(
        title = when (side) {
            // Both when expressions must cover every SideOfBall value, so adding a side will not
            // compile until it gets a title and an empty message here.
            SideOfBall.OFFENSE -> "Offense Playbook"
            SideOfBall.DEFENSE -> "Defense Playbook"
        },
        emptyMessage = when (side) {
            SideOfBall.OFFENSE -> "No offensive plays called yet. Percentages fill in as plays are recorded."
            SideOfBall.DEFENSE -> "No defensive plays called yet. Percentages fill in as plays are recorded."
        },
        formationShares = GameStats.formationShares(events, side, formations),
        callTypeShares = GameStats.categoryShares(events, side, FootballKt.getCallCategories(side)),
        specialTeams = FootballKt.getSpecialTeamsKinds(side),
    )
