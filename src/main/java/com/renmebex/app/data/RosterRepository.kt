/*
 * Declares the roster contract: callers watch the list through the players StateFlow and change it
 * with replaceAll, add, update or remove, where add returns a nullable String.
 */
package com.renmebex.app.data

import com.renmebex.app.domain.model.Player
import kotlinx.coroutines.flow.StateFlow
import java.time.LocalDate

/**
 * The app-wide player roster.
 */
interface RosterRepository {
    val players: StateFlow<List<Player>>

    /**
     * Replace the roster wholesale.
     */
    fun replaceAll(players: List<Player>)

    fun add(number: Int, firstName: String, lastName: String, dateOfBirth: LocalDate? = null, playerId: String? = null): String?
    fun update(player: Player)
    fun remove(playerId: String)
}
