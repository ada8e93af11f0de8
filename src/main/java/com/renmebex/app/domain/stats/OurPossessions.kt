package com.renmebex.app.domain.stats

/**
 * Our side's conversion and field-goal looks, kept as raw convert/attempt counts.
 */
data class OurPossessions(
    val firstDowns: Int = 0,
    val thirdDownConversions: Int = 0,
    val thirdDowns: Int = 0,
    val fourthDownConversions: Int = 0,
    val fourthDowns: Int = 0,
    val successes: Int = 0,
    val judgedPlays: Int = 0,
    val fieldGoalsMade: Int = 0,
    val fieldGoals: Int = 0,
)
