/*
 * Bundles a score line with an optional possessing team and game situation; both default to null.
 */
package com.renmebex.app.domain.stats

import com.renmebex.app.domain.model.GameSituation
import com.renmebex.app.domain.model.TeamRef

data class SituationSummary(
    val score: ScoreLine = ScoreLine(),
    val possession: TeamRef? = null,
    val situation: GameSituation? = null,
)
