/*
 * Holds the inputs for a special-teams snap and decides, per kind, whether enough is filled in to
 * save.
 */
package com.renmebex.app.ui.gameday

import com.renmebex.app.domain.model.ResultKind
import com.renmebex.app.domain.model.SpecialTeamsKind

/** Draft for a play that happened on a special-teams snap. */
data class SpecialTeamsDraft(
    val kind: SpecialTeamsKind,
    val fieldGoalGood: Boolean? = null,
    val takeoverYardLine: Int? = null,
    val fake: ResultDraft? = null,
) {
    val canSave: Boolean get() = when (kind) {
        SpecialTeamsKind.FIELD_GOAL -> fieldGoalGood != null
        // A fake needs a result, and a turnover result also needs its turnover type.
        SpecialTeamsKind.FAKE -> fake != null && (fake.kind != ResultKind.TURNOVER || fake.turnoverType != null)
        SpecialTeamsKind.PUNT -> true
        // A punt return is never saveable here.
        SpecialTeamsKind.PUNT_RETURN -> false
    }
}
