package com.renmebex.app.ui.gameday

/** An in-progress penalty. */
data class PenaltyDraft(
    val onUs: Boolean = true,
    val yards: Int = 5,
    val accepted: Boolean = true,
)
