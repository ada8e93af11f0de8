/*
 * Tests Draft against an in-memory stored Int. Edits that end at the stored value leave it clean,
 * and saving then commits nothing. A real change commits exactly once, and discard restores the
 * stored value.
 */
package com.renmebex.app.ui.shared

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class DraftTest {
    private var stored = 1
    private val commits = mutableListOf<Int>()
    private val draft = Draft({ stored }, { stored = it; commits += it })

    @Test
    fun saveCommitsOnlyARealChange() {
        draft.edit { it + 1 }
        draft.edit { it - 1 }
        assertFalse(draft.isDirty)
        draft.save()
        assertEquals(emptyList<Int>(), commits)

        draft.edit { 5 }
        draft.save()
        assertEquals(listOf(5), commits)
        assertFalse(draft.isDirty)
    }

    @Test
    fun discardPutsBackWhatWasSaved() {
        draft.edit { 7 }
        draft.discard()
        assertEquals(1, draft.value.value)
        assertEquals(emptyList<Int>(), commits)
    }
}
