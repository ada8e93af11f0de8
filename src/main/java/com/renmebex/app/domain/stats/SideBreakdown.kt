/*
 * Holds run and pass play counts and yards for one side, with runs also split into left, middle
 * and right.
 */
package com.renmebex.app.domain.stats

data class SideBreakdown(
    val runPlays: Int = 0,
    val runYards: Int = 0,
    val runLeft: RunSplit = RunSplit(),
    val runMiddle: RunSplit = RunSplit(),
    val runRight: RunSplit = RunSplit(),
    val passPlays: Int = 0,
    val passYards: Int = 0,
)
