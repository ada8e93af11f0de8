/*
 * Loads and saves a player list; the result of load may be null.
 */
package com.renmebex.app.data

import com.renmebex.app.domain.model.Player

interface RosterStore {
    fun load(): List<Player>?
    fun save(players: List<Player>)
}
