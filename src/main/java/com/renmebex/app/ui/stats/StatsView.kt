package com.renmebex.app.ui.stats

/**
 * What this view shows.
 */
sealed interface StatsView {
    /** The live game. */
    data object Live : StatsView

    /** The full season totals. */
    data object Season : StatsView

    /** A specific fixture. */
    data class Fixture(val fixtureId: String) : StatsView
}
