package com.renmebex.app.data

import com.renmebex.app.domain.model.Player
import java.time.LocalDate
import kotlinx.coroutines.flow.StateFlow

/**
 * [RosterRepository] over plain in-memory state, with ids `r-0`, `r-1`, …. It is a small shim over
 * [LocalRosterRepository] rather than a second copy of the roster logic.
 */
internal class InMemoryRosterRepository(initial: List<Player> = emptyList()) : RosterRepository {

    /**
     * Post-incremented by nextId, so the first id handed out is r-0.
     */
    private var counter = 0
    private val delegate = LocalRosterRepository(
        store = object : RosterStore {
            // Starts as the initial list; save only swaps this reference, so nothing outlives the
            // instance.
            private var held = initial
            override fun load(): List<Player> = held
            override fun save(players: List<Player>) = run { held = players }
        },
        newId = { "r-${counter++}" },
    )

    override val players: StateFlow<List<Player>> get() = delegate.players
    override fun add(number: Int, firstName: String, lastName: String, dateOfBirth: LocalDate?, playerId: String?): String? =
        delegate.add(number, firstName, lastName, dateOfBirth, playerId)

    override fun update(player: Player) = delegate.update(player)
    override fun remove(playerId: String) = delegate.remove(playerId)
    override fun replaceAll(players: List<Player>) = delegate.replaceAll(players)
}
