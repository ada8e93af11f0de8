package com.renmebex.app.link

import com.renmebex.app.domain.model.GameEvent
import com.renmebex.app.domain.model.SideOfBall
import com.renmebex.app.domain.model.TeamRef
import com.renmebex.app.domain.stats.LiveGame

/**
 * The gatekeeper for events arriving over the link.
 *
 * Live mode has rules: you cannot end a drive that never started, call a snap while
 * another is still waiting on its result, or spend a timeout you do not have.
 *
 * So nothing arrives over the link and goes straight into the log. Each event is run
 * against the log it would land on, using the [LiveGame] rules, and refused unless it
 * fits. If any event in a batch is refused, none of the batch lands and the refusals
 * are reported.
 *
 * The events in a batch are checked in order, and each is judged against the log
 * *as it will stand* once the earlier ones have been added.
 */
object LinkValidator {

    /**
     * What arrived, split into what may land and what may not.
     *
     *  - [admitted]: in the order they came
     *  - [rejected]: paired with the reason, in the order they came
     *  - [alreadyLanded]: every single event in the batch was already in our log,
     *    so there is nothing to report
     */
    data class Screened(
        val admitted: List<GameEvent>,
        val rejected: List<Refusal>,
        val alreadyLanded: Boolean = false,
    )

    /** [reason] is a human-readable explanation of why [event] was refused. */
    data class Refusal(val event: GameEvent, val reason: String)

    /**
     * Screen [proposed] against [log].
     *
     * [proposed] is ordered oldest first, as it arrived.
     */
    fun screen(log: List<GameEvent>, proposed: List<GameEvent>): Screened {
        /**
         * An empty batch is neither admitted nor refused, and it is not flagged as already landed.
         */
        if (proposed.isEmpty()) return Screened(emptyList(), emptyList())

        val landed = log.map { it.id }.toHashSet()
        /**
         * Only a batch that is wholly in the log counts as already landed. A batch that is only
         * partly there is screened, and its repeats are refused with "already in the log".
         */
        val already = proposed.all { it.id in landed }
        if (already) return Screened(emptyList(), emptyList(), alreadyLanded = true)

        /**
         * This is a copy, so the caller's log is never changed. It grows only with events that
         * pass, so each later event is judged against the earlier ones that passed.
         */
        val working = log.toMutableList()
        val refused = mutableListOf<Refusal>()

        for (event in proposed) {
            val reason = refuse(working, event)
            if (reason == null) {
                working.add(event)        // it has landed, so the next one must see it
            } else {
                // It did not land, so the events behind it must be judged without it
                refused.add(Refusal(event, reason))
            }
        }

        // If any event is refused, nothing lands and every refusal is reported.
        return if (refused.isNotEmpty()) {
            Screened(emptyList(), listOf(refused.first()) + refused.drop(1))
        } else {
            // The batch is admitted exactly as given, in its arrival order.
            Screened(proposed, emptyList())
        }
    }

    /** Null when the event may land; otherwise the reason, in terms a person can act on. */
    private fun refuse(working: List<GameEvent>, e: GameEvent): String? {
        // Because the working log holds the events admitted earlier in this batch, this also
        // catches an id repeated within the same batch.
        if (working.any { it.id == e.id }) return "already in the log"

        // Nothing lands once the game has ended.
        if (LiveGame.endReason(working) != null) return "the game has ended"

        // Every kind of event has its own branch here; GameEvent is a Java interface, so the
        // compiler also asks for an else.
        return when (e) {
            is GameEvent.PlayResultRecorded -> when {
                // A result may attach to either a play call or a special-teams call, matched by
                // id.
                working.none {
                    (it is GameEvent.PlayCallMade && it.id == e.playCallId) ||
                        (it is GameEvent.SpecialTeamsCalled && it.id == e.playCallId)
                } -> "no call to attach the result to"
                working.any { it is GameEvent.PlayResultRecorded && it.playCallId == e.playCallId } ->
                    "that snap already has a result"
                else -> null
            }

            is GameEvent.PlayCallMade ->
                when {
                    // Only an offensive call needs a live possession; calls for other sides pass
                    // without one.
                    LiveGame.pendingCall(working) != null ||
                        LiveGame.pendingSpecialTeams(working) != null ->
                        "a snap is still waiting on its result"
                    e.side == SideOfBall.OFFENSE && LiveGame.inProgressDrive(working) == null ->
                        "no possession is under way"
                    else -> null
                }

            is GameEvent.SpecialTeamsCalled ->
                when {
                    LiveGame.pendingCall(working) != null ||
                        LiveGame.pendingSpecialTeams(working) != null ->
                        "a snap is still waiting on its result"
                    // A special-teams call with no driveId is accepted whether or not a possession
                    // is live.
                    e.driveId != null && LiveGame.inProgressDrive(working)?.driveId != e.driveId ->
                        "that possession is not the live one"
                    else -> null
                }

            is GameEvent.DriveStarted ->
                when {
                    LiveGame.inProgressDrive(working) != null -> "a possession is already under way"
                    working.any { it is GameEvent.DriveStarted && it.driveId == e.driveId } ->
                        "that possession already exists"
                    // The number must be at least the next expected one. For example, if the next
                    // number is 4, then 1 to 3 are refused, while 4, or a higher number that skips
                    // ahead, passes.
                    e.number <= LiveGame.nextDriveNumber(working) - 1 ->
                        "that possession has already been played"
                    else -> null
                }

            is GameEvent.DriveEnded ->
                when {
                    // The possession must have been started, but it need not be the one in
                    // progress.
                    working.none { it is GameEvent.DriveStarted && it.driveId == e.driveId } ->
                        "no such possession"
                    working.any { it is GameEvent.DriveEnded && it.driveId == e.driveId } ->
                        "that possession is already closed"
                    else -> null
                }

            is GameEvent.PossessionHandedOver ->
                when {
                    working.none { it is GameEvent.DriveStarted && it.driveId == e.driveId } ->
                        "no such possession"
                    working.any { it is GameEvent.PossessionHandedOver && it.driveId == e.driveId } ->
                        "that takeover spot is already recorded"
                    else -> null
                }

            // One try per side: ours is keyed by the drive, theirs by the scoring call.
            is GameEvent.TryAttempted ->
                when {
                    e.team == TeamRef.OURS &&
                        working.any { it is GameEvent.TryAttempted && it.team == TeamRef.OURS && it.driveId == e.driveId } ->
                        "that try is already recorded"
                    e.team == TeamRef.OPPONENT &&
                        working.any { it is GameEvent.TryAttempted && it.team == TeamRef.OPPONENT && it.scoringPlayCallId == e.scoringPlayCallId } ->
                        "that try is already recorded"
                    else -> null
                }

            is GameEvent.PointsScored, is GameEvent.PenaltyAssessed, is GameEvent.ChainsSet,
                is GameEvent.ScoreAdjusted -> null

            is GameEvent.QuarterStarted ->
                when {
                    // If the current quarter is 2, only quarter 3 is accepted; repeating a quarter
                    // or skipping ahead is refused.
                    e.quarter != LiveGame.currentQuarter(working) + 1 ->
                        "quarters advance one at a time"
                    else -> null
                }

            is GameEvent.TimeoutTaken ->
                if (LiveGame.timeoutsLeft(working, e.team) <= 0) "no timeouts left to spend" else null

            is GameEvent.GameEnded -> null
            else -> null
        }
    }

    /**
     * Whether the event [eventId] may be removed from [log].
     */
    fun canDelete(log: List<GameEvent>, eventId: String): Boolean {
        // Nothing in the log to delete.
        val target = log.firstOrNull { it.id == eventId } ?: return false
        // Ending the game can always be undone.
        if (target is GameEvent.GameEnded) return true
        // A call (or special-teams call) still waiting on its result can be removed.
        if (eventId == LiveGame.pendingCall(log)?.call?.id) return true
        if (eventId == LiveGame.pendingSpecialTeams(log)?.call?.id) return true
        // An opened possession can be removed before any snap is attempted.
        return LiveGame.inProgressDrive(log)?.let { drive ->
            drive.id == eventId &&
                !LiveGame.driveHasSnaps(log, drive) &&
                LiveGame.pendingCall(log) == null &&
                LiveGame.pendingSpecialTeams(log) == null
        } ?: false
    }
}
