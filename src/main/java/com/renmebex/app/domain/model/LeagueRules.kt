package com.renmebex.app.domain.model

/**
 * Division / league rules.
 */
data class LeagueRules(
    val holeNumbering: HoleNumbering = HoleNumbering.Default,
    /** Weight limit in lbs; null = no rule. */
    val weightLimitLbs: Int? = null,
    val quartersPerGame: Int = 4,
) {
    companion object {
        /**
         * Built from the constructor defaults: no weight limit and four quarters.
         */
        val Default = LeagueRules()

        /** Weight-limit choices; null means "none". */
        val WEIGHT_LIMIT_OPTIONS: List<Int?> =
            listOf(null, 75, 85, 95, 105, 115, 125, 135, 150)
    }
}
