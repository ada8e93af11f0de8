package unnamed

/** Metadata word in which none of the eight slots holds an element. */
private const val NO_FULL_SLOTS = -0x7f7f7f7f7f7f7f80L

/**
 * Walks the packed slot metadata of [view]'s set, eight one-byte slots per word, and yields
 * the element of every full slot. The slot index is stored in [cursor] before each yield.
 */
internal fun packedSlotIterator(view: SetView, cursor: SetViewIterator): Iterator<Any?> = iterator {
    val set = view.set
    val metadata = set.metadata
    val lastIndex = metadata.size - 2
    for (i in 0..lastIndex) {
        var slot = metadata[i]
        // Skips any word in which no slot holds an element.
        if (slot.inv() shl 7 and slot and NO_FULL_SLOTS != NO_FULL_SLOTS) {
            // The last word is only partly used.
            val bitCount = 8 - (i - lastIndex).inv().ushr(31)
            for (j in 0 until bitCount) {
                // A byte below 0x80 marks a full slot.
                if (slot and 0xFFL < 0x80L) {
                    // Eight slots per word, so word 2, byte 3 is slot 19.
                    val index = (i shl 3) + j
                    cursor.current = index
                    yield(set.elements[index])
                }
                slot = slot shr 8
            }
            if (bitCount != 8) return@iterator
        }
    }
}
