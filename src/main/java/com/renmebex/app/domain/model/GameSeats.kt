package com.renmebex.app.domain.model

/**
 * Who sits in each gameday seat for one game, as two maps of seat key to member id.
 */
data class GameSeats(
    val byName: Map<String, String> = emptyMap(),
    val byEvent: Map<String, String> = emptyMap(),
) {
    /**
     * An empty companion still lets extension functions be declared on GameSeats.Companion.
     */
    companion object
}
