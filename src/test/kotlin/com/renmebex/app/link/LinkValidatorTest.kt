/*
 * Tests LinkValidator through plain calls with no Android setup. screen sorts a batch of incoming
 * events, checked against the events already held, into admitted and rejected. canDelete says
 * whether an event id may be taken back, given the current log.
 */
package com.renmebex.app.link

import com.renmebex.app.domain.model.GameEvent
import com.renmebex.app.domain.model.TeamRef
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class LinkValidatorTest {
    private val q2 = GameEvent.QuarterStarted("q2", 1L, 2)
    private val drive = GameEvent.DriveStarted("d1", 1L, "drive-1", 1, 30, TeamRef.OURS, null)

    @Test
    fun oneRefusalKeepsTheWholeBatchOut() {
        // q2 fits on its own; q4 after it skips quarter 3.
        val screened = LinkValidator.screen(emptyList(), listOf(q2, GameEvent.QuarterStarted("q4", 2L, 4)))
        // Nothing is admitted, yet only q4 is rejected with a reason, so q2 is held back without a
        // rejection of its own.
        assertEquals(emptyList<GameEvent>(), screened.admitted)
        assertEquals(listOf("q4" to "quarters advance one at a time"), screened.rejected.map { it.event.id to it.reason })
        // Screening an event against a log that already holds it flags the batch as already
        // landed.
        assertTrue(LinkValidator.screen(listOf(q2), listOf(q2)).alreadyLanded)
    }

    @Test
    fun onlyAnOpenPossessionWithoutSnapsOrAnUnsettledCallCanBeTakenBack() {
        assertTrue(LinkValidator.canDelete(listOf(drive), "d1"))
        assertFalse(LinkValidator.canDelete(listOf(drive, q2), "q2"))
        assertFalse(LinkValidator.canDelete(listOf(drive), "missing"))
    }
}
