package com.renmebex.app.domain.stats

import com.renmebex.app.domain.model.DriveResult
import com.renmebex.app.domain.model.GameEndReason
import com.renmebex.app.domain.model.GameEvent
import com.renmebex.app.domain.model.PlayCallCategory
import com.renmebex.app.domain.model.PlayDefinition
import com.renmebex.app.domain.model.ResultKind
import com.renmebex.app.domain.model.ScoringPlay
import com.renmebex.app.domain.model.SideOfBall
import com.renmebex.app.domain.model.SpecialTeamsKind
import com.renmebex.app.domain.model.TeamRef
import com.renmebex.app.domain.model.TryKind
import com.renmebex.app.ui.gameday.ResultDraft
import com.renmebex.app.ui.gameday.SpecialTeamsDraft
import java.util.UUID

/**
 * Folds a game-day entry or correction into the events to append.
 *
 * Each method is data-in, data-out: live state goes in, events come out.
 * Nothing is written, and nothing reads a store.
 *
 * Each public method corresponds to something a coach entered, and the private
 * [closeDrive] is the drive-closure rule shared by all of them.
 *
 *  - [result] closes the drive only when the call belongs to a drive, and
 *    [LiveGame.driveOutcome] decides whether anything ended it.
 */
class GameRecorder(
    private val newId: () -> String = { UUID.randomUUID().toString() },
    private val now: () -> Long = { System.currentTimeMillis() },
) {

    fun formationCall(live: LiveGameState, formationId: String, blitz: Boolean): List<GameEvent> {
        // Refused while a result is awaited, so at most one call is pending at a time.
        if (!live.canRecord || live.isAwaitingResult) return emptyList()
        return listOf(
            GameEvent.PlayCallMade(
                newId(),
                now(),
                SideOfBall.DEFENSE,
                formationId,
                if (blitz) PlayCallCategory.BLITZ else PlayCallCategory.BASE,
                null,
                null,
                null,
                live.theirYardLine,
            ),
        )
    }

    fun playCall(live: LiveGameState, formationId: String, play: PlayDefinition): List<GameEvent> {
        if (!live.canRecord || live.isAwaitingResult) return emptyList()
        val isOffense = play.side == SideOfBall.OFFENSE
        // An offensive call with no drive under way has nowhere to belong.
        if (isOffense && !live.hasDrive) return emptyList()
        return listOf(
            GameEvent.PlayCallMade(
                newId(),
                now(),
                play.side,
                formationId,
                play.category,
                play.id,
                // Defensive calls are not our possession, so they carry no drive.
                if (isOffense) live.drive?.driveId else null,
                if (isOffense) live.situation?.copy(quarter = live.quarter) else null,
                null,
            ),
        )
    }

    fun result(live: LiveGameState, draft: ResultDraft): List<GameEvent> {
        if (!live.canRecord) return emptyList()
        val pending = live.pendingCall ?: return emptyList()
        if (!draft.canSave) return emptyList()
        val call = pending.call
        val isOffense = call.side == SideOfBall.OFFENSE
        // A run needs a gap on offense or a location on defense.
        val placed = if (isOffense) draft.gap != null else draft.location != null
        // A run with nowhere placed is refused outright, not recorded without a spot.
        if (draft.isRun && !placed) return emptyList()

        // The same effective yards feed both the result and the drive-outcome check.
        val yards = draft.effectiveYards
        val stamp = now()
        // On a run the spot is the gap on offense or the location on defense; a pass keeps its
        // location; any other play keeps neither.
        val result = GameEvent.PlayResultRecorded(
            newId(),
            stamp,
            call.id,
            draft.kind,
            yards,
            draft.executedAs,
            draft.gap.takeIf { draft.isRun && isOffense },
            (if (draft.isRun && !isOffense) draft.location else null)
                ?: draft.location.takeIf { draft.isPass },
            draft.completed,
            draft.turnoverType,
            null,
            false,
            draft.gapWasAssumed && draft.isRun && isOffense,
        )
        // A flag rides in with the play. It is stamped right after the result so recorded
        // order stays causal: play, flag, then whatever the play did to the drive.
        val penalty = draft.penalty?.let {
            GameEvent.PenaltyAssessed(
                newId(), stamp + 1, if (it.onUs) TeamRef.OURS else TeamRef.OPPONENT,
                "", it.yards, live.drive?.driveId, it.accepted,
            )
        }
        val head = listOfNotNull(result, penalty)
        // With no flag, later events start at stamp + 1; with one, at stamp + 2. For stamp 1000
        // and a flag, the result is at 1000, the flag at 1001, and any points or drive end from
        // 1002.
        val after = stamp + 1 + (if (penalty != null) 1 else 0)
        // An accepted flag stops here: the play neither scores nor ends the drive.
        if (draft.penalty?.accepted == true) return head

        val events = head + if (isOffense) {
            // A call made without a drive has nothing to close.
            val driveId = call.driveId ?: return head
            // A null outcome means the play left the drive open, so only the result and any flag
            // are returned.
            val outcome = LiveGame.driveOutcome(call.situation, yards, draft.kind)
                ?: return head
            closeDrive(driveId, outcome, after)
        } else {
            // A touchdown on defense gives the opponent the points.
            if (draft.kind == ResultKind.TOUCHDOWN) {
                // Opponent points carry no drive id, because drives here are ours.
                listOf(GameEvent.PointsScored(newId(), after, TeamRef.OPPONENT, ScoringPlay.TOUCHDOWN, null))
            } else emptyList()
        }
        return events
    }

    /**
     * Closes the given drive with [outcome], adding our points first when the outcome
     * scores.
     */
    private fun closeDrive(driveId: String, outcome: DriveResult, at: Long): List<GameEvent> {
        val scoring = when (outcome) {
            DriveResult.TOUCHDOWN -> ScoringPlay.TOUCHDOWN
            DriveResult.FIELD_GOAL -> ScoringPlay.FIELD_GOAL
            else -> null
        }
        // Points go at `at` and the drive end at `at + 1`, so a score always sorts before the
        // drive it closes.
        return listOfNotNull(
            // Points carry the drive they were scored on.
            scoring?.let { GameEvent.PointsScored(newId(), at, TeamRef.OURS, it, driveId) },
            GameEvent.DriveEnded(newId(), at + 1, driveId, outcome),
        )
    }

    fun specialTeamsCall(live: LiveGameState, kind: SpecialTeamsKind): List<GameEvent> {
        if (!live.canRecord || live.isAwaitingResult) return emptyList()
        val ours = kind.side == SideOfBall.OFFENSE
        // Ours is possession and must belong to a drive; theirs never points at our drive.
        val drive = live.drive
        val situation = live.situation?.copy(quarter = live.quarter)
        // Ours needs both a drive and a situation. Theirs goes ahead with neither.
        if (ours && (drive == null || situation == null)) return emptyList()
        return listOf(
            GameEvent.SpecialTeamsCalled(
                newId(),
                now(),
                kind,
                drive?.driveId.takeIf { ours },
                situation.takeIf { ours },
                null,
                null,
            ),
        )
    }

    fun specialTeamsResult(live: LiveGameState, draft: SpecialTeamsDraft): List<GameEvent> {
        if (!live.canRecord) return emptyList()
        val pending = live.pendingSpecialTeams ?: return emptyList()
        // A draft for a different kind than the pending call is refused rather than recorded
        // against it.
        if (pending.kind != draft.kind || !draft.canSave) return emptyList()
        val call = pending.call
        // A special-teams result needs the drive its call was made on.
        val driveId = call.driveId ?: return emptyList()
        val stamp = now()

        return when (draft.kind) {
            // Nothing is stamped at `stamp` here. Points land at stamp + 1 and the drive end at
            // stamp + 2.
            SpecialTeamsKind.FIELD_GOAL -> {
                // A null answer counts as a miss.
                val good = draft.fieldGoalGood == true
                closeDrive(
                    driveId,
                    if (good) DriveResult.FIELD_GOAL else DriveResult.MISSED_FIELD_GOAL,
                    stamp + 1,
                )
            }
            SpecialTeamsKind.PUNT -> {
                // With no takeover spot the punt still closes the drive, just without a handover.
                val handover = draft.takeoverYardLine?.let {
                    GameEvent.PossessionHandedOver(newId(), stamp, driveId, it, false, null)
                }
                listOfNotNull(handover) + closeDrive(driveId, DriveResult.PUNT, stamp + 1)
            }
            SpecialTeamsKind.FAKE -> {
                // A fake is recorded as an offensive play on the drive.
                val fake = requireNotNull(draft.fake)
                val result = GameEvent.PlayResultRecorded(
                    newId(),
                    stamp,
                    call.id,
                    fake.kind,
                    fake.effectiveYards,
                    null,
                    null,
                    null,
                    null,
                    fake.turnoverType,
                    null,
                    false,
                    false,
                )
                // The same yards and kind decide whether the fake ended the drive, just as an
                // ordinary offensive play would.
                val outcome = LiveGame.driveOutcome(call.situation, fake.effectiveYards, fake.kind)
                listOf(result) +
                    if (outcome != null) closeDrive(driveId, outcome, stamp + 1) else emptyList()
            }
            // Nothing is recorded for a punt return.
            SpecialTeamsKind.PUNT_RETURN -> emptyList()
        }
    }

    fun timeout(live: LiveGameState, team: TeamRef): List<GameEvent> {
        if (!live.canRecord) return emptyList()
        val remaining = if (team == TeamRef.OURS) live.ourTimeouts else live.theirTimeouts
        // A team with no timeouts left records nothing.
        if (remaining <= 0) return emptyList()
        return listOf(GameEvent.TimeoutTaken(newId(), now(), team, live.quarter))
    }

    /**
     * PAT or two-point. A good one is recorded as its own points rather than folded into
     * the touchdown, and it points at the drive.
     */
    fun tryResult(
        live: LiveGameState,
        kind: TryKind,
        good: Boolean,
        playId: String? = null,
        formationId: String? = null,
        executedAs: PlayCallCategory? = null,
    ): List<GameEvent> {
        if (!live.canRecord) return emptyList()
        val scored = live.driveAwaitingTry ?: return emptyList()
        val stamp = now()
        // Play, formation and execution are kept only for a two-point try. A PAT carries none of
        // them.
        val attempt = GameEvent.TryAttempted(
            newId(), stamp, TeamRef.OURS, kind, good,
            scored.driveId,
            null,
            playId.takeIf { kind == TryKind.TWO_POINT },
            formationId.takeIf { kind == TryKind.TWO_POINT },
            executedAs?.takeIf { kind == TryKind.TWO_POINT },
        )
        if (!good) return listOf(attempt)
        return listOf(
            attempt,
            GameEvent.PointsScored(
                newId(), stamp + 1, TeamRef.OURS,
                kind.scoringPlay, scored.driveId,
            ),
        )
    }

    /**
     * A try by the opponent. It records no play call, just the attempt against the snap
     * they scored on and, when good, their points.
     */
    fun theirTryResult(
        live: LiveGameState,
        kind: TryKind,
        good: Boolean,
        executedAs: PlayCallCategory? = null,
    ): List<GameEvent> {
        if (!live.canRecord) return emptyList()
        val scoredOn = live.snapAwaitingTheirTry ?: return emptyList()
        val stamp = now()
        val attempt = GameEvent.TryAttempted(
            newId(), stamp, TeamRef.OPPONENT, kind, good,
            null,
            scoredOn.id,
            null,
            null,
            // Only a two-point try carries how it was run.
            executedAs.takeIf { kind == TryKind.TWO_POINT },
        )
        if (!good) return listOf(attempt)
        return listOf(
            attempt,
            GameEvent.PointsScored(
                newId(), stamp + 1, TeamRef.OPPONENT,
                kind.scoringPlay, null,
            ),
        )
    }

    /**
     * A kickoff, with the line clamped to 1..99 rather than refused.
     *
     * Ours opens a drive. Theirs, after our score, hands that drive's possession over at
     * the entered spot; any other pending kickoff records nothing.
     */
    fun kickoff(live: LiveGameState, ours: Boolean, yardLine: Int): List<GameEvent> {
        if (!live.canRecord) return emptyList()
        val pending = live.kickoffPending ?: return emptyList()
        // A line of 0 becomes 1 and 105 becomes 99.
        val line = yardLine.coerceIn(1, 99)
        // Our kickoff goes through driveStart, which refuses when a drive is already under way.
        if (ours) return driveStart(live, line)
        // Their kickoff records only after our score. Any other pending kickoff yields nothing.
        val drive = (pending as? KickoffPending.AfterOurScore)?.drive ?: return emptyList()
        return listOf(
            GameEvent.PossessionHandedOver(
                newId(), now(), drive.driveId, line, false, null,
            ),
        )
    }

    /**
     * Opens our drive at a coach-entered spot, clamped to 1..99.
     */
    fun driveStart(live: LiveGameState, startYardLine: Int): List<GameEvent> {
        // At most one drive is open at a time; a second start is refused.
        if (live.hasDrive) return emptyList()
        if (!live.canRecord) return emptyList()
        // The event id and the driveId come from separate newId calls, so they differ.
        return listOf(
            GameEvent.DriveStarted(
                newId(),
                now(),
                newId(),
                live.nextDriveNumber,
                startYardLine.coerceIn(1, 99),
                TeamRef.OURS,
                null,
            ),
        )
    }

    /**
     * Opens the next period. When the new period ends the previous one
     * ([LiveGame.endsThePeriod]), a drive still under way is closed first as ended by
     * the half.
     */
    fun quarterAdvance(live: LiveGameState): List<GameEvent> {
        if (!live.canRecord) return emptyList()
        val number = live.quarter + 1
        val at = now()
        // Only a closing period closes the drive. With `at` 5000 the half-ending DriveEnded lands
        // at 5001 and the new quarter at 5002. An ordinary quarter change leaves the drive open.
        val closed = if (LiveGame.endsThePeriod(number)) {
            live.drive?.let { closeDrive(it.driveId, DriveResult.END_OF_HALF, at) }
        } else null
        // The drive closes before the quarter opens: it ended while that quarter was still
        // running.
        return closed.orEmpty() + GameEvent.QuarterStarted(newId(), at + 2, number)
    }

    /**
     * Ends the game, closing a drive still under way as ended by the game.
     */
    fun gameEnd(live: LiveGameState, reason: GameEndReason): List<GameEvent> {
        if (live.isFinal) return emptyList()
        val stamp = now()
        val drive = live.drive
        // This checks only isFinal, not canRecord, so a game can be ended whenever it is not
        // already final. END_OF_GAME scores nothing, so no points are added.
        return listOfNotNull(
            if (drive != null) GameEvent.DriveEnded(newId(), stamp, drive.driveId, DriveResult.END_OF_GAME) else null,
            GameEvent.GameEnded(newId(), stamp + 1, reason),
        )
    }

    fun penalty(
        live: LiveGameState,
        against: TeamRef,
        type: String,
        yards: Int,
        accepted: Boolean = true,
    ): List<GameEvent> {
        if (!live.canRecord) return emptyList()
        return listOf(
            GameEvent.PenaltyAssessed(
                newId(),
                now(),
                against,
                type,
                yards,
                live.drive?.driveId,
                accepted,
            ),
        )
    }

    /** The call to remove when the user undoes from inside the sheet. */
    fun undoPendingCallId(live: LiveGameState): String? =
        live.pendingCall?.call?.id ?: live.pendingSpecialTeams?.call?.id

    /**
     * The drive-start event an undo may remove: only while recording is possible, the
     * drive has no snaps and no result is awaited.
     */
    fun undoDriveId(live: LiveGameState): String? {
        val drive = live.drive ?: return null
        // Once a snap is recorded or a result is awaited, the drive start can no longer be undone.
        if (!live.canRecord || live.driveHasSnaps || live.isAwaitingResult) return null
        return drive.id
    }
}
