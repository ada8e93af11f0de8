package com.renmebex.app.data

import com.renmebex.app.domain.model.Player
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.time.LocalDate
import java.util.UUID

/**
 * Read/write roster repository backed by a [RosterStore]. The in-memory flow is the
 * single source of truth and every change is saved to the store.
 *
 * Enforces the roster invariants at the boundary:
 *  - **Uniqueness.** Jersey numbers are kept unique — [add] and [update] return/no-op rather
 *    than write a duplicate.
 *  - **Player id.** The playerId field is optional:
 *    blank/null/whitespace is coerced to null so "no id" has one representation, and any other
 *    value is kept, trimmed.
 *
 * @param store the [RosterStore] the roster is loaded from and saved to.
 * @param newId issues player ids; randomUUID by default, injectable for deterministic tests.
 */
class LocalRosterRepository(
    private val store: RosterStore,
    private val newId: () -> String = { UUID.randomUUID().toString() },
) : RosterRepository {

    // A null load means an empty roster, and stored data is re-sorted by number.
    private val _players = MutableStateFlow(order(store.load() ?: emptyList()))
    override val players: StateFlow<List<Player>> = _players.asStateFlow()

    override fun add(number: Int, firstName: String, lastName: String, dateOfBirth: LocalDate?, playerId: String?): String? {
        // At least one of first or last name must be non-blank.
        if (firstName.isBlank() && lastName.isBlank()) return null
        // No two players may share a jersey number.
        if (_players.value.any { it.number == number }) return null
        val id = newId()
        // The id always comes from [newId] and is returned so the caller can refer to the new
        // player.
        write(_players.value + Player(id, number, firstName.trim(), lastName.trim(), dateOfBirth, playerId.clean()))
        return id
    }

    override fun update(player: Player) {
        val current = _players.value
        // Only edit a player actually on this roster, with a name, and a number unique to others.
        if (current.none { it.id == player.id }) return
        if (player.firstName.isBlank() && player.lastName.isBlank()) return
        // Only other players are checked, so keeping one's own number is allowed.
        if (current.any { it.id != player.id && it.number == player.number }) return
        write(
            current.map {
                if (it.id == player.id) {
                    // Every other field, including number and date of birth, is taken from
                    // [player] as given.
                    player.copy(firstName = player.firstName.trim(), lastName = player.lastName.trim(), playerId = player.playerId.clean())
                } else {
                    it
                }
            },
        )
    }

    override fun remove(playerId: String) {
        // An unknown id leaves the list unchanged, but it is still saved.
        write(_players.value.filterNot { it.id == playerId })
    }

    override fun replaceAll(players: List<Player>) {
        // This list is only sorted. Names and player ids are not trimmed and numbers are not
        // checked.
        write(players)
    }

    /** Updates in-memory state, then saves it to the store — in-memory state is the source of truth. */
    private fun write(next: List<Player>) {
        val ordered = order(next)
        _players.value = ordered
        store.save(ordered)
    }

    // Consumers of [players] rely on ascending jersey order.
    private fun order(players: List<Player>) = players.sortedBy { it.number }

    // "No id" has one representation: blank, null, or whitespace → null; anything else is
    // kept, only trimmed.
    private fun String?.clean(): String? = this?.trim()?.ifBlank { null }
}
