/*
 * Supplies the element-wise plus that SeasonStats uses to fold each game's offense and defense
 * breakdowns into season totals, summing every field pair.
 */
@file:JvmName("SeasonStatsKt")

package com.renmebex.app.domain.stats

/** Element-wise sum of two breakdowns — the season total across its games. */
operator fun SideBreakdown.plus(other: SideBreakdown) = SideBreakdown(
    runPlays = runPlays + other.runPlays,
    runYards = runYards + other.runYards,
    runLeft = runLeft + other.runLeft,
    runMiddle = runMiddle + other.runMiddle,
    runRight = runRight + other.runRight,
    passPlays = passPlays + other.passPlays,
    passYards = passYards + other.passYards,
)

/**
 * Adds plays and yards separately: 3 plays for 12 yards plus 2 for 5 gives 5 for 17.
 */
private operator fun RunSplit.plus(other: RunSplit) =
    RunSplit(plays = plays + other.plays, yards = yards + other.yards)
