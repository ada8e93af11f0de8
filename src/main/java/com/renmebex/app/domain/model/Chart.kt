package com.renmebex.app.domain.model

/**
 * One depth chart: an ordered list of [slots] for a [unit]. Rows are derived from each slot's [ChartSlot.row]
 * (see [Chart.rows]); a row may hold any number of slots.
 *
 * A player sits in at most one slot: [assign] refuses a player already placed in another slot, and [placed] is
 * the derived set of everyone on the chart.
 */
data class Chart(
    /** The unit this chart belongs to. */
    val unit: ChartUnit,
    /** The slots in this chart; rows are derived from each slot's [ChartSlot.row]. */
    val slots: List<ChartSlot> = emptyList(),
) {
    /**
     * Recomputed on every read, so callers inside a loop pay for a full pass over all slots each
     * time.
     */
    val placed: Set<String> get() = slots.flatMap { it.players }.toSet()

    /** The players of [all] that are not placed in any slot of this chart. */
    fun unassigned(all: List<Player>): List<Player> =
        all.filter { it.id !in placed }

    /**
     * Rows come out in ascending row number, and slots keep their list order within a row. Row
     * values 2, 0, 2 give [[row 0 slot], [both row 2 slots]]. Skipped row numbers produce no empty
     * rows.
     */
    val rows: List<List<ChartSlot>> get() = slots.groupBy { it.row }.toSortedMap().values.toList()

    fun slot(id: String): ChartSlot? = slots.firstOrNull { it.id == id }

    /** Map the slot [id] through [transform], leaving every other slot untouched -- the shared shape of the slot ops. */
    private fun mapSlot(id: String, transform: (ChartSlot) -> ChartSlot): Chart =
        copy(slots = slots.map { slot ->
            if (slot.id == id) {
                transform(slot)
            } else {
                slot
            }
        })

    /** The non-blank labels of the slots holding [playerId] in this chart. */
    fun labelsFor(playerId: String): List<String> =
        slots.filter { playerId in it.players }.map { it.label }.filter { it.isNotBlank() }

    /** Place [playerId] into slot [slotId], if that slot has room and the player isn't already placed. */
    fun assign(slotId: String, playerId: String): Chart =
        if (slots.any { it.id != slotId && playerId in it.players }) {
            // The refusal is silent: the same chart comes back. An unknown slotId also changes
            // nothing, because mapSlot matches no slot.
            this // The player already sits in another slot.
        } else {
            mapSlot(slotId) { it.with(playerId) }
        }

    /** Remove [playerId] from slot [slotId], returning that player to the unassigned pool. */
    fun unassign(slotId: String, playerId: String): Chart =
        mapSlot(slotId) { it.without(playerId) }

    /** Move [playerId] within slot [slotId] by [offset] steps, clamped to the slot's bounds. */
    fun movePlayer(slotId: String, playerId: String, offset: Int): Chart =
        mapSlot(slotId) { it.moved(playerId, offset) }

    /** Set the label on slot [id] to [label], trimmed. */
    fun rename(id: String, label: String): Chart =
        mapSlot(id) { it.copy(label = label.trim()) }

    /**
     * Merge player [from] into player [into]: if [into] is not placed yet, the first slot holding [from] takes
     * [into] in its place; [from] is removed from every other slot.
     */
    fun mergePlayer(from: String, into: String): Chart {
        if (from == into) {
            return this
        }
        // keepId is null when into is already placed or from sits nowhere. In both cases from is
        // only removed, so into never ends up in two slots.
        val keepId = if (into !in placed) slots.firstOrNull { from in it.players }?.id else null
        return copy(slots = slots.map { if (it.id == keepId) it.merged(from, into) else it.without(from) })
    }

    /**
     * Move slot [id] to [row] at spot [index]. [index] is where the slot lands among the OTHER slots in that row,
     * 0-based and clamped to the row length. Because a slot's position in the flat list IS its position within
     * its row (see [rows]), we remove the slot and re-insert it at the right global index.
     */
    fun moveSlotTo(id: String, row: Int, index: Int): Chart {
        // An unknown slot id leaves the chart unchanged.
        val moving = slot(id) ?: return this
        val without = slots.filter { it.id != id }

        val rowSlots = without.filter { it.row == row }
        // Example: without = [A(r0), B(r1), C(r0), D(r1)] and X moves to row 1 at index 1.
        // rowSlots = [B, D] and spot = 1, so insertAt = 3, giving [A, B, C, X, D]. Row 1 then
        // reads B, X, D.
        val spot = index.coerceIn(0, rowSlots.size)

        val insertAt: Int = when {
            // An empty target row appends the slot at the very end.
            rowSlots.isEmpty() -> without.size
            spot == rowSlots.size -> without.indexOf(rowSlots.last()) + 1
            else -> without.indexOf(rowSlots[spot])
        }

        val reordered = without.toMutableList().apply { add(insertAt, moving.copy(row = row)) }

        return copy(slots = reordered)
    }

    /** Move slot [id] [by] places along its own row, through [moveSlotTo]. An unknown id leaves the chart unchanged. */
    fun moveSlot(id: String, by: Int): Chart {
        val moving = slot(id) ?: return this
        return moveSlotTo(id, moving.row, slots.filter { it.row == moving.row }.indexOf(moving) + by)
    }

    /** Add a new (empty) slot labeled [label] to [row], with a fresh id from [id]. */
    fun addSlot(label: String, row: Int, id: () -> String): Chart =
        copy(slots = slots + ChartSlot(id = id(), label = label.trim(), row = row))

    /** Remove slot [id] entirely, returning its players to the unassigned pool. */
    fun removeSlot(id: String): Chart =
        copy(slots = slots.filterNot { it.id == id })
}
