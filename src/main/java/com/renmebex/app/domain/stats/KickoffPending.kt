package com.renmebex.app.domain.stats

import com.renmebex.app.domain.model.GameEvent

/** A pending kickoff, by which side scored before it. */
sealed interface KickoffPending {
    /**
     * Only AfterOurScore reports true; AfterTheirScore holds no drive.
     */
    val weScored: Boolean get() = this is AfterOurScore

    data class AfterOurScore(val drive: GameEvent.DriveEnded) : KickoffPending

    data object AfterTheirScore : KickoffPending
}
