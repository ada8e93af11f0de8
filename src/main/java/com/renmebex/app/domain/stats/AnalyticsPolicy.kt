package com.renmebex.app.domain.stats

import com.renmebex.app.domain.model.GameSituation
import com.renmebex.app.domain.model.PlayCallCategory
import com.renmebex.app.domain.model.ResultKind

/**
 * The injectable rules behind the film-room analytics — success-rate thresholds,
 * explosive-play floors, and sample-size tier cut-offs. Every threshold is
 * configurable rather than hard-coded. No Android imports.
 */
data class AnalyticsPolicy(
    /** Success-rate target by down: success = gain reaches this share of distance. */
    val successPercentByDown: Map<Int, Int> = mapOf(1 to 50, 2 to 70, 3 to 100, 4 to 100),
    /** Yards gained that count a run as explosive. */
    val explosiveRunYards: Int = 12,
    /** Yards gained that count a pass as explosive. */
    val explosivePassYards: Int = 16,
    /** Attempt count for the EMERGING tier. */
    val emergingAttempts: Int = 3,
    /** Attempt count for the ESTABLISHED tier. */
    val establishedAttempts: Int = 5,
) {
    /** True / false for a known situation, null when down & distance weren't recorded. */
    fun isSuccess(situation: GameSituation?, yards: Int, kind: ResultKind): Boolean? {
        // This is checked before the null test, so a touchdown counts even with no recorded
        // situation.
        if (kind == ResultKind.TOUCHDOWN) return true
        if (situation == null) return null
        // At zero or negative distance, any positive gain succeeds.
        if (situation.distance <= 0) return yards > 0
        // Downs missing from the map need the full distance.
        val need = successPercentByDown[situation.down] ?: 100
        // Integer cross-multiplication avoids rounding: on 2nd and 10, 7 yards gives 7*100 >=
        // 10*70.
        return yards * 100 >= situation.distance * need
    }

    fun isExplosive(executedAs: PlayCallCategory?, yards: Int): Boolean = when (executedAs) {
        PlayCallCategory.RUN -> yards >= explosiveRunYards
        PlayCallCategory.PASS -> yards >= explosivePassYards
        else -> false
    }

    fun isNegative(yards: Int): Boolean = yards < 0

    fun tierFor(attempts: Int): SampleTier = when {
        // The higher cut-off is checked first, so 3–4 attempts are EMERGING under the defaults.
        attempts >= establishedAttempts -> SampleTier.ESTABLISHED
        attempts >= emergingAttempts -> SampleTier.EMERGING
        else -> SampleTier.TRENDING
    }

    companion object {
        val default = AnalyticsPolicy()
    }
}
