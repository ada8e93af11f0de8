package com.renmebex.app.domain.stats

import com.renmebex.app.domain.model.PlayDefinition
import com.renmebex.app.domain.model.PlayDiagram

/**
 * One play as the call sheet sees it: the chart entry, the diagram if it has one, and —
 * when it has been run this game — how far it has actually gone.
 */
data class CallablePlay(
    val play: PlayDefinition,
    val diagram: PlayDiagram? = null,
    val calls: Int = 0,
    /** Net yards over the calls that have a result: gains add, losses subtract. */
    val yards: Int = 0,
    val yardsPerPlay: Double? = null,
    val successRate: Double? = null,
    val tier: SampleTier? = null,
) {
    /**
     * This is true once the play has been called, even with no result recorded yet, so
     * yardsPerPlay and successRate may still be null.
     */
    val hasHistory: Boolean get() = calls > 0
}
