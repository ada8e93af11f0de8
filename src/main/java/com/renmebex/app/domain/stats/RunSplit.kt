package com.renmebex.app.domain.stats

/** Runs toward one location: how many, and their yards. */
data class RunSplit(
    val plays: Int = 0,
    val yards: Int = 0,
)
