package com.renmebex.app.domain.stats

import com.renmebex.app.domain.model.GameEndReason
import com.renmebex.app.domain.model.GameEvent
import com.renmebex.app.domain.model.GameSituation
import com.renmebex.app.domain.model.TeamRef

/**
 * Where a live game is between plays.
 */
data class LiveGameState(
    /** The currently-open drive, or null when between drives / no drive started yet. */
    val drive: GameEvent.DriveStarted? = null,
    val situation: GameSituation? = null,
    val theirYardLine: Int? = null,
    /**
     * An offensive call waiting on its result. Null either when no drive is
     * open or when the open drive is ready for a call — [hasDrive] tells them apart.
     */
    val pendingCall: PendingCall? = null,
    /** A special-teams call waiting on its result. */
    val pendingSpecialTeams: PendingSpecialTeams? = null,
    val score: ScoreLine = ScoreLine(),
    /** 1-based drive counter. */
    val nextDriveNumber: Int = 1,
    val quarter: Int = 1,
    /** Set once the game is over. */
    val endReason: GameEndReason? = null,
    /** True once the open drive has at least one snap. */
    val driveHasSnaps: Boolean = false,
    /** True while waiting for our next drive to start. */
    val awaitingDriveStart: Boolean = false,
    /** Our drive that just ended with points, kept while its try is pending. */
    val driveAwaitingTry: GameEvent.DriveEnded? = null,
    /** Their scoring snap, kept while their try is pending. */
    val snapAwaitingTheirTry: GameEvent.PlayCallMade? = null,
    /** A kickoff still to be settled. */
    val kickoffPending: KickoffPending? = null,
    @Deprecated("Read kickoffPending: it covers their score too.")
    val driveAwaitingHandoverSpot: GameEvent.DriveEnded? = null,
    val ourTimeouts: Int = TIMEOUTS_PER_HALF,
    val theirTimeouts: Int = TIMEOUTS_PER_HALF,
) {
    /**
     * Tells apart the two meanings of a null [pendingCall]: no drive is open, or the open drive is
     * ready for a call.
     */
    val hasDrive: Boolean get() = drive != null
    /** True while a call is waiting on its result. */
    val isAwaitingResult: Boolean get() = pendingCall != null || pendingSpecialTeams != null
    /**
     * Once set, every can-call gate and [canRecord] turn false, and [possession] becomes null.
     */
    val isFinal: Boolean get() = endReason != null

    /** Label of the call waiting on its result (offense or special teams). */
    val awaitingLabel: String? get() = pendingCall?.label ?: pendingSpecialTeams?.label
    /** The awaiting call's formation. */
    val awaitingFormationName: String? get() = pendingCall?.formationName
    /** The awaiting call's situation. */
    val awaitingSituation: GameSituation? get() = pendingCall?.call?.situation ?: pendingSpecialTeams?.situation
    /** "Q2" / "OT" / "OT2". */
    val quarterLabel: String get() = when {
        quarter <= REGULATION_QUARTERS -> "Q$quarter"
        // Quarter 5 is "OT" and quarter 6 is "OT2", so the first overtime carries no number.
        quarter == REGULATION_QUARTERS + 1 -> "OT"
        else -> "OT${quarter - REGULATION_QUARTERS}"
    }
    /** True from the last regulation quarter on. */
    val isEndOfRegulation: Boolean get() = quarter >= REGULATION_QUARTERS

    /** A play can be called while a drive is open, no result or try is
     *  pending, and the game isn't over. */
    val canCallOffensivePlay: Boolean get() = hasDrive && !isAwaitingResult && !isFinal && !isAwaitingTry
    /** Gated like [canCallOffensivePlay]. */
    val canCallSpecialTeams: Boolean get() = canCallOffensivePlay
    /** Not gated on [hasDrive]. */
    val canCallPuntReturn: Boolean get() = !isAwaitingResult && !isFinal && !isAwaitingTry
    /** True while a try is pending for either side. */
    val isAwaitingTry: Boolean get() = driveAwaitingTry != null || snapAwaitingTheirTry != null
    /**
     * Same gate as [canCallPuntReturn], so no open drive is required.
     */
    val canOpenOffensePlaybook: Boolean get() = !isAwaitingResult && !isFinal && !isAwaitingTry
    /**
     * Only a final game blocks recording; pending results and tries do not.
     */
    val canRecord: Boolean get() = !isFinal
    /** The team with the ball; null once the game is final or before the first drive. */
    val possession: TeamRef? get() = when {
        // Checked first, so a drive still set after the game ends reports no possession.
        isFinal -> null
        drive != null -> TeamRef.OURS
        // While our drive is about to start or our try is pending, the ball stays ours even though
        // [drive] is null.
        awaitingDriveStart -> TeamRef.OURS
        driveAwaitingTry != null -> TeamRef.OURS
        // between drives after at least one drive: the opponent has it
        nextDriveNumber > 1 -> TeamRef.OPPONENT
        else -> null // initial state: no drive yet
    }

    companion object {
        /**
         * Drives [quarterLabel] and [isEndOfRegulation]; quarter 4 is the last "Q" label.
         */
        const val REGULATION_QUARTERS = 4
        /**
         * Same value as the starting [ourTimeouts] and [theirTimeouts].
         */
        const val TIMEOUTS_PER_HALF = 3
    }
}
