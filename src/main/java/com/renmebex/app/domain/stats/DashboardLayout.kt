package com.renmebex.app.domain.stats

/**
 * Which cards a coach wants to see in each slot, in order. A slot is either left on the
 * **defaults** of its [StatSlot] or explicitly edited.
 *
 * Pure and immutable: every edit returns a new layout.
 *
 * @param custom when false the slots are ignored and [cardsFor] returns the defaults.
 */
data class DashboardLayout(
    val custom: Boolean = false,
    val slots: Map<String, List<String>> = emptyMap(),
) {

    /** The resolved card list for [slot]: the saved order, or the defaults, as live [StatCard]s. */
    fun cardsFor(slot: StatSlot): List<StatCard> {
        // A custom layout with no saved entry for this slot shows no cards, not the defaults.
        val ids = if (custom) slots[slot.id].orEmpty() else slot.defaults
        // Ids with no catalogue card are silently dropped.
        return ids.mapNotNull(StatCatalogue::byId)
    }

    /** Catalogue cards not currently in [slot]: the "add a card" source list. */
    fun availableFor(slot: StatSlot): List<StatCard> {
        val chosen = cardsFor(slot).mapTo(mutableSetOf()) { it.id }
        return StatCatalogue.all.filterNot { it.id in chosen }
    }

    /** Appends [cardId] to [slot] (no-op if already present). */
    fun add(slot: StatSlot, cardId: String): DashboardLayout {
        val current = idsFor(slot)
        if (cardId in current) return this
        return copy(slots = slots + (slot.id to current + cardId))
    }

    /** Removes [cardId] from [slot]. */
    fun remove(slot: StatSlot, cardId: String): DashboardLayout {
        val current = idsFor(slot).filterNot { it == cardId }
        return copy(slots = slots + (slot.id to current))
    }

    /** Moves [cardId] within [slot] by [by] (negative = up/earlier), clamped to the list. */
    fun move(slot: StatSlot, cardId: String, by: Int): DashboardLayout {
        val current = idsFor(slot).toMutableList()
        val from = current.indexOf(cardId)
        if (from < 0) return this
        // Clamped so moves past either end stop there, e.g. index 1 with by = -5 lands at 0. The
        // list is non-empty because the card was found.
        val to = (from + by).coerceIn(0, current.size - 1)
        if (to == from) return this
        current.removeAt(from)
        // After removal, `to` is at most the new size, so insertion at the end is valid.
        current.add(to, cardId)
        return copy(slots = slots + (slot.id to current))
    }

    /** Stores the slot's default card list as the saved list for [slot]. */
    fun useDefaults(slot: StatSlot): DashboardLayout =
        copy(slots = slots + (slot.id to slot.defaults))

    /** Removes every card from [slot]. */
    fun clear(slot: StatSlot): DashboardLayout =
        copy(slots = slots + (slot.id to emptyList()))

    /**
     * Reads only the saved list, never the defaults and regardless of [custom]; a slot with no
     * saved entry yields an empty list.
     */
    private fun idsFor(slot: StatSlot): List<String> =
        slots[slot.id].orEmpty()

    companion object {
        val default = DashboardLayout()
    }
}
