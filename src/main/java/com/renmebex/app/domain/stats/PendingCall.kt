package com.renmebex.app.domain.stats

import com.renmebex.app.domain.model.GameEvent
import com.renmebex.app.domain.model.RunGap
import com.renmebex.app.domain.model.SideOfBall

/**
 * A call with no resulting play yet.
 */
data class PendingCall(
    val call: GameEvent.PlayCallMade,
    val playName: String?,
    val formationName: String?,
    /**
     * Where the run is designed to go, or null when the call has no designed gap.
     */
    val designedGap: RunGap? = null,
) {
    /**
     * Falls back to the formation name, then the fixed text "Play", so the label is never null.
     */
    val label: String get() = playName ?: formationName ?: "Play"

    /**
     * Read from the call on each access, so it always matches the call's side.
     */
    val side: SideOfBall get() = call.side

    /** The yard line this call starts from: the situation's, else their yard line. */
    val startYardLine: Int? get() = call.situation?.yardLine ?: call.theirYardLine

    /** Which way forward runs: 1 on offense, -1 otherwise. */
    val advanceSign: Int get() = if (side == SideOfBall.OFFENSE) 1 else -1
}
