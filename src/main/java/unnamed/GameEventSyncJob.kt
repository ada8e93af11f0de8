/*
 * Runs one of several coroutine bodies, chosen by an integer kind fixed at construction and fed
 * from four untyped slots plus an optional keeper. invoke dispatches on kind, and each body casts
 * the slots back to the types it expects, so the arguments a caller passes must match the layout
 * that kind reads. The largest body serves one connected peer: it launches side tasks, then reads
 * messages, merging event batches all-or-nothing through validate, allowing only narrow undos and
 * answering pings, and it releases the session once reading stops. The other bodies keep a keeper
 * link alive and grade it, run a block as the sole mutation under a lock, tie work to a lifecycle
 * state, and write one line under a lock.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import com.renmebex.app.domain.model.Game
import com.renmebex.app.domain.model.GameEvent
import com.renmebex.app.domain.model.Playbook
import com.renmebex.app.domain.model.SideOfBall
import com.renmebex.app.domain.model.SpecialTeamsKind
import com.renmebex.app.domain.model.TeamRef
import com.renmebex.app.link.KeeperClient
import com.renmebex.app.link.LinkQuality
import com.renmebex.app.link.PeerRole
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * One of several coroutine bodies, picked by [kind], together with the values it captured.
 */
class GameEventSyncJob : suspend (CoroutineScope) -> Any? {
    /**
     * Decides which body invoke runs. Values 0 to 5 map to named bodies, and any other value falls
     * through to writeLine rather than failing. The meaning of first to fourth depends entirely on
     * this value.
     */
    private val kind: Int
    /**
     * Only the five-argument constructor sets this. keepAlive casts it to a non-null client, so
     * kind 2 must come from that constructor.
     */
    private val keeper: KeeperClient?
    private val first: Any?
    private val second: Any?
    private val third: Any?
    private val fourth: Any?

    constructor(
        keeper: KeeperClient,
        lastHeard: Ref.LongRef,
        channel: PeerChannel,
        lastPingSent: Ref.LongRef,
        roundTrip: Ref.ObjectRef<Long?>,
    ) {
        // Fixes kind to 2, so keepAlive reads the slots in this order: last-heard time, channel,
        // last-ping time, round trip. The Ref holders are mutable boxes, so writes by anyone else
        // holding them show up inside the loop.
        kind = 2
        this.keeper = keeper
        first = lastHeard
        second = channel
        third = lastPingSent
        fourth = roundTrip
    }

    /**
     * Leaves first and second null. It only suits kinds that read just third and fourth: 3, 4 and
     * the line writer.
     */
    constructor(third: Any?, fourth: Any?, kind: Int) {
        this.kind = kind
        keeper = null
        first = null
        second = null
        this.third = third
        this.fourth = fourth
    }

    /**
     * Used by the kinds that read all four slots: the relay, the peer server and the lifecycle
     * body.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, kind: Int) {
        this.kind = kind
        keeper = null
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    override suspend fun invoke(scope: CoroutineScope): Any? = when (kind) {
        0 -> relayLatest(scope)
        1 -> servePeer(scope)
        2 -> keepAlive(scope)
        3 -> mutateWithPriority(scope)
        4 -> mutateExclusively(scope)
        5 -> repeatWhileInState()
        else -> writeLine()
    }

    /** Launches one task per received item, skipping ahead to the newest item already queued. */
    @Suppress("UNCHECKED_CAST")
    private suspend fun relayLatest(scope: CoroutineScope): Any? {
        val channel = first as ReceiveChannel<Any?>
        for (item in channel) {
            // Taking one more queued item replaces the one just received, so bursts collapse. With
            // a, b and c queued, the loop gets a and swaps in b, launches b, then gets c with
            // nothing behind it and launches c. Item a never runs.
            val latest = channel.tryReceive().getOrNull() ?: item
            // Each task runs in scope alongside the loop, so a slow task does not hold up reading.
            // Nothing here cancels an older task when a newer item arrives.
            scope.launch { ScopedAction(latest, second, third, fourth, 1).invoke(this) }
        }
        return Unit
    }

    /** Serves one connected peer until its channel closes. */
    private suspend fun servePeer(scope: CoroutineScope): Any? {
        val connection = first as PeerChannel
        val session = second as PeerSession
        val host = third as SyncHost
        // The four side tasks share the connection and start before the first message is read.
        // They live in the caller's scope, not inside the try below.
        scope.launch { ScopedTask(host, session, connection, 6).invoke(this) }
        val game = fourth as Game?
        scope.launch { ScopedTask(host, game, connection, 7).invoke(this) }
        scope.launch { ScopedJob(host, connection, 11).invoke(this) }
        scope.launch { ScopedAction(host, session, connection, 2).invoke(this) }
        try {
        for (message in connection.incoming()) {
            // Any message at all counts as hearing from the peer, not only pongs.
            session.lastHeardAt = host.clock()
            // The round trip is only taken once a ping time has been recorded. For example, a ping
            // sent at 5000 and a pong read at 5180 give 180.
            if (message == LinkPong && session.pingSentAt > 0L) {
                session.roundTripMillis = host.clock() - session.pingSentAt
            }
            val store = host.store
            val channel = session.channel
            when (message) {
                is EventBatch -> {
                    val log = store.eventLog().state.value as List<GameEvent>
                    val batch = message.events
                    val currentGame = store.currentGame().state.value as Game?
                    val jamboree = currentGame?.type?.isJamboree() == true
                    // All or nothing: one rejected event turns the whole batch away.
                    val outcome = if (batch.isEmpty()) {
                        // An empty batch accepts nothing and triggers no reply, because it has no
                        // rejections and no resend.
                        MergeOutcome(emptyList(), emptyList(), false)
                    } else {
                        val known = HashSet<String>(log.size)
                        for (event in log) {
                            known.add(event.id)
                        }
                        // A batch made entirely of known ids is a replay. resend makes the reply
                        // below carry the current log digest instead of merging anything.
                        if (batch.all { it.id in known }) {
                            // Nothing new: answer with the log as it stands.
                            MergeOutcome(emptyList(), emptyList(), true)
                        } else {
                            // Accepted starts as the whole log, so each later event in the batch
                            // is judged against the earlier ones it let in.
                            val accepted = ArrayList(log)
                            val rejected = ArrayList<RejectedEvent>()
                            for (event in batch) {
                                val reason = validate(accepted, event, jamboree)
                                if (reason == null) accepted.add(event) else rejected.add(RejectedEvent(event, reason))
                            }
                            if (rejected.isNotEmpty()) {
                                MergeOutcome(emptyList(), listOf(rejected.first()) + rejected.drop(1), false)
                            } else {
                                // On success the batch itself is handed on as sent, not the
                                // working copy that includes the log.
                                MergeOutcome(batch, emptyList(), false)
                            }
                        }
                    }
                    // This runs for every outcome, including the empty and all-rejected ones where
                    // accepted is empty.
                    store.appendFromPeer(session.peerId, session.deviceName, outcome.accepted)
                    if (outcome.rejected.isNotEmpty()) {
                        val ids = batch.map { it.id }
                        // The rejection lists every id in the batch, accepted or not, but gives
                        // only the first reason. A batch of three whose second event fails gets
                        // all three ids and that one reason.
                        channel.send(EventRejection(ids, outcome.rejected.first().reason))
                    } else if (outcome.resend) {
                        // The digest is read after the append, though a resend outcome never
                        // appends anything. The original batch goes back with it.
                        val digest = EventLogDigest.of(store.eventLog().state.value as List<GameEvent>)
                        channel.send(EventBatch(batch, digest))
                    }
                }
                is UndoRequest -> {
                    val log = store.eventLog().state.value as List<GameEvent>
                    val eventId = message.eventId
                    val target = log.firstOrNull { it.id == eventId }
                    var retracted = false
                    if (target != null) {
                        // Ending the game can always be taken back, even when a blocker exists.
                        if (target is GameEvent.GameEnded) {
                            store.retract(eventId)
                            retracted = true
                        } else if (CurrentState.findUndoBlocker(log) == null) {
                            val callId = CurrentState.currentPlayCall(log, Playbook.empty)?.call?.id
                            val specialId = CurrentState.pendingSpecialTeamsCall(log)?.call?.id
                            if (eventId == callId || eventId == specialId) {
                                store.retract(eventId)
                                retracted = true
                            } else {
                                val started = CurrentState.findInProgressDrive(log)
                                // A possession can be retracted only if it is the one in progress,
                                // holds no plays and no call is pending.
                                if (started != null && started.id == eventId &&
                                    !CurrentState.driveHasPlays(log, started) &&
                                    callId == null && specialId == null
                                ) {
                                    store.retract(eventId)
                                    retracted = true
                                }
                            }
                        }
                    }
                    // A successful undo sends no reply here. Only a refusal answers the peer.
                    if (!retracted) {
                        channel.send(
                            EventRejection(
                                listOf(eventId),
                                "only an unsettled call or an empty possession can be taken back",
                            ),
                        )
                    }
                }
                is CorrectionRequest -> {
                    // Corrections are refused every time, whatever they contain.
                    channel.send(
                        EventRejection(listOf(message.event.id), "corrections are not accepted over the link yet"),
                    )
                }
                is StateSync -> {
                    // Peers in other roles cannot replace local state.
                    if (session.role == PeerRole.KEEPER) {
                        store.adopt(message.state)
                    }
                }
                // The reply goes out on the session's channel, while messages are read from the
                // connection. Message kinds not listed are ignored.
                LinkPing -> channel.send(LinkPong)
                else -> {}
            }
        }
        } finally {
            // Release runs however the read loop ends: normally, by an exception or by
            // cancellation.
            host.release(session)
        }
        return Unit
    }

    /** Judges one event against the log so far plus what this batch already accepted. */
    private fun validate(prior: List<GameEvent>, event: GameEvent, jamboree: Boolean): String? {
        // prior includes the batch's earlier accepted events, so a duplicate id inside one batch
        // is caught here too.
        if (prior.any { it.id == event.id }) return "already in the log"
        // Only the first GameEnded in the log is consulted, and one with a null reason does not
        // close the game.
        if (prior.filterIsInstance<GameEvent.GameEnded>().firstOrNull()?.reason != null) {
            return "the game has ended"
        }
        // Jamboree bans are checked before the general rules, so a banned event never reaches
        // them.
        if (jamboree) {
            when (event) {
                is GameEvent.QuarterStarted ->
                    return "a jamboree has no quarters"
                is GameEvent.TryAttempted ->
                    return "a jamboree touchdown is seven flat"
                is GameEvent.SpecialTeamsCalled ->
                    return "a jamboree has no kicking game"
                is GameEvent.PenaltyAssessed ->
                    return "a jamboree plays no penalties"
                is GameEvent.ChainsSet ->
                    return "a jamboree has no downs"
                is GameEvent.PlayCallMade -> {
                    val hasSegment = prior.any {
                        it is GameEvent.DriveStarted || it is GameEvent.PossessionHandedOver
                    }
                    // In a jamboree, a call needs some drive or takeover anywhere in the log, not
                    // necessarily an open one.
                    if (!hasSegment) return "no segment is under way"
                }
                else -> {}
            }
        }
        // Returning null accepts the event. The branches of each when are tried in order, so the
        // first failing rule supplies the reason.
        return when (event) {
            is GameEvent.PlayCallMade -> when {
                CurrentState.currentPlayCall(prior, Playbook.empty) != null ||
                    CurrentState.pendingSpecialTeamsCall(prior) != null ->
                    "a snap is still waiting on its result"
                // Offensive calls need an open drive of ours, and defensive calls need none.
                event.side == SideOfBall.OFFENSE && CurrentState.findInProgressDrive(prior) == null ->
                    "no possession is under way"
                event.side == SideOfBall.DEFENSE && CurrentState.findInProgressDrive(prior) != null ->
                    "a possession of ours is under way"
                else -> null
            }
            is GameEvent.SpecialTeamsCalled -> when {
                CurrentState.currentPlayCall(prior, Playbook.empty) != null ||
                    CurrentState.pendingSpecialTeamsCall(prior) != null ->
                    "a snap is still waiting on its result"
                // A call that names a drive must name the live one. With no live drive, any named
                // id fails.
                event.driveId != null &&
                    CurrentState.findInProgressDrive(prior)?.driveId != event.driveId ->
                    "that possession is not the live one"
                (
                    event.kind == SpecialTeamsKind.KICKOFF ||
                        event.kind == SpecialTeamsKind.KICKOFF_RETURN
                    ) && CurrentState.findKickoffPending(prior) == null ->
                    "the kickoff is already placed"
                (
                    event.kind == SpecialTeamsKind.PUNT_RETURN ||
                        event.kind == SpecialTeamsKind.PUNT_FAKED ||
                        event.kind == SpecialTeamsKind.THEIR_FIELD_GOAL
                    ) && CurrentState.findInProgressDrive(prior) != null ->
                    "a possession of ours is under way"
                // Reached only after the earlier branches passed, so the punt and field-goal
                // guards have already run.
                event.kind == SpecialTeamsKind.THEIR_FIELD_GOAL && event.good != null -> {
                    // A decided kick of theirs already logged since the last segment began.
                    val lastKick = prior.indexOfLast {
                        it is GameEvent.SpecialTeamsCalled &&
                            it.kind == SpecialTeamsKind.THEIR_FIELD_GOAL && it.good != null
                    }
                    val lastSegment = prior.indexOfLast {
                        it is GameEvent.DriveStarted || it is GameEvent.PossessionHandedOver
                    }
                    // The indexes compare positions. A kick at 7 after a segment start at 4 is a
                    // repeat. With neither present, both are -1 and the kick is accepted.
                    if (lastKick > lastSegment) "that kick is already recorded" else null
                }
                else -> null
            }
            is GameEvent.PlayResultRecorded -> {
                val callId = event.playCallId
                when {
                    prior.none {
                        (it is GameEvent.PlayCallMade && it.id == callId) ||
                            (it is GameEvent.SpecialTeamsCalled && it.id == callId)
                    } -> "no call to attach the result to"
                    // Each snap takes at most one result.
                    prior.any { it is GameEvent.PlayResultRecorded && it.playCallId == callId } ->
                        "that snap already has a result"
                    // A punt return only takes its result while it is still the pending call.
                    prior.any {
                        // A punt return call that is no longer pending refuses a late result, even
                        // if none was recorded.
                        it is GameEvent.SpecialTeamsCalled && it.id == callId &&
                            it.kind == SpecialTeamsKind.PUNT_RETURN
                    } && CurrentState.pendingSpecialTeamsCall(prior)?.call?.id != callId ->
                        "the ball is already placed"
                    else -> null
                }
            }
            is GameEvent.DriveStarted -> when {
                (DerivedState.cached(prior, "inProgressDrive") { CurrentState.findInProgressDrive(it) }
                    as GameEvent.DriveStarted?) != null ->
                    "a possession is already under way"
                // Drive ids must be unique across the whole log, not just among open drives.
                prior.any { it is GameEvent.DriveStarted && it.driveId == event.driveId } ->
                    "that possession already exists"
                // A number must be at least nextDriveNumber. If that is 4, numbers up to 3 are
                // rejected and 4 or more pass.
                event.number <= CurrentState.nextDriveNumber(prior) - 1 ->
                    "that possession has already been played"
                // Outside a jamboree, an owed try from either side blocks a new drive until it is
                // logged.
                !jamboree && (
                    CurrentState.lastUnclaimedTouchdownDrive(prior) != null ||
                        CurrentState.findScoringSnapForOurs(prior) != null ||
                        CurrentState.findScoringSnapForOpponent(prior) != null
                    ) ->
                    "a try is still owed"
                else -> null
            }
            is GameEvent.DriveEnded -> {
                // Closing needs a started drive with that id that has not already been closed.
                if (prior.any { it is GameEvent.DriveStarted && it.driveId == event.driveId }) {
                    if (prior.any { it is GameEvent.DriveEnded && it.driveId == event.driveId }) {
                        "that possession is already closed"
                    } else {
                        null
                    }
                } else {
                    "no such possession"
                }
            }
            is GameEvent.PossessionHandedOver -> {
                // A null drive id means the opponent takes over. This needs no open drive of ours
                // and one of the listed conditions, or the correction flag.
                if (event.driveId == null) {
                    when {
                        CurrentState.findInProgressDrive(prior) != null ->
                            "a possession of ours is under way"
                        jamboree || CurrentState.expectsTakeover(prior) ||
                            CurrentState.findKickoffPending(prior) != null || event.correction -> null
                        else -> "the ball is already placed"
                    }
                } else {
                    when {
                        prior.none { it is GameEvent.DriveStarted && it.driveId == event.driveId } ->
                            "no such possession"
                        // A handover tied to one of our drives can be recorded once per drive.
                        prior.any { it is GameEvent.PossessionHandedOver && it.driveId == event.driveId } ->
                            "that takeover spot is already recorded"
                        else -> null
                    }
                }
            }
            is GameEvent.TryAttempted -> when {
                // Duplicates are matched by team plus drive, or by team plus scoring call. A null
                // id skips its check.
                event.driveId != null && prior.any {
                    it is GameEvent.TryAttempted && it.team == event.team && it.driveId == event.driveId
                } -> "that try is already recorded"
                event.scoringPlayCallId != null && prior.any {
                    it is GameEvent.TryAttempted && it.team == event.team &&
                        it.scoringPlayCallId == event.scoringPlayCallId
                } -> "that try is already recorded"
                else -> null
            }
            is GameEvent.ChainsSet -> {
                // Only our own chains are checked against the live drive. Chains set for the other
                // side always pass here.
                if (event.possession == TeamRef.OURS) {
                    val open = DerivedState.cached(prior, "inProgressDrive") {
                        CurrentState.findInProgressDrive(it)
                    } as GameEvent.DriveStarted?
                    if (open?.driveId != event.driveId) "that possession is not the live one" else null
                } else {
                    null
                }
            }
            is GameEvent.ScoreAdjusted -> null
            is GameEvent.QuarterStarted -> {
                // For example, with the current quarter at 2 only quarter 3 is accepted.
                if (event.quarter != CurrentState.currentQuarter(prior) + 1) {
                    "quarters advance one at a time"
                } else {
                    null
                }
            }
            is GameEvent.TimeoutTaken -> {
                // The count is per team, so one side running out does not block the other.
                if (CurrentState.timeoutsRemaining(prior, event.team) <= 0) "no timeouts left to spend" else null
            }
            is GameEvent.PointsScored -> null
            is GameEvent.GameEnded -> null
            is GameEvent.PenaltyAssessed -> null
        }
    }

    /** Pings the keeper on a fixed interval, closes on silence and grades the link. */
    @Suppress("UNCHECKED_CAST")
    private suspend fun keepAlive(scope: CoroutineScope): Any? {
        val keeper = keeper as KeeperClient
        val lastHeard = first as Ref.LongRef
        val channel = second as PeerChannel
        val lastPingSent = third as Ref.LongRef
        val roundTrip = fourth as Ref.ObjectRef<Long?>
        val clock = keeper.clock
        while (scope.isActive) {
            // The delay comes first, so the first ping goes out one interval after start.
            delay(keeper.pingIntervalMillis)
            // For example, with a timeout of 15000 and the last message heard 20 s ago, the
            // channel closes and the loop stops.
            if (clock() - lastHeard.element > keeper.timeoutMillis) {
                channel.close()
                return Unit
            }
            // The send time is stored before sending so a pong handled elsewhere can measure
            // against it.
            lastPingSent.element = clock()
            channel.send(LinkPing)
            // The link is graded only while connected. Silence over 10 s wins over any round trip.
            if (keeper.state.value == LinkConnected) {
                val silence = clock() - lastHeard.element
                val rtt = roundTrip.element
                // For example, 3 s of silence with a 500 ms round trip gives FAIR, and 200 ms
                // gives STRONG. With no round trip yet measured, the grade is FAIR.
                keeper.quality.value = when {
                    silence > 10000L -> LinkQuality.WEAK
                    rtt == null -> LinkQuality.FAIR
                    rtt > 1200L -> LinkQuality.WEAK
                    rtt > 350L -> LinkQuality.FAIR
                    else -> LinkQuality.STRONG
                }
            }
        }
        return Unit
    }

    /** Runs the block as the only mutation, cancelling whichever one held the lock before. */
    @Suppress("UNCHECKED_CAST")
    private suspend fun mutateWithPriority(scope: CoroutineScope): Any? {
        val lock = third as PriorityMutationLock
        val block = fourth as suspend () -> Any?
        val mutation = PriorityMutation(PriorityLevel.Default, scope.coroutineContext[Job]!!)
        lock.claim(mutation)
        // The mutex makes the block wait until the previous holder has finished or unwound.
        return lock.mutex.withLock {
            try {
                block()
            } finally {
                // The slot is cleared only if it still holds this mutation, so a newer claimant's
                // entry survives.
                lock.current.compareAndSet(mutation, null)
            }
        }
    }

    /** Runs the block as the only mutation, cancelling whichever one held the lock before. */
    @Suppress("UNCHECKED_CAST")
    private suspend fun mutateExclusively(scope: CoroutineScope): Any? {
        val lock = third as MutationLock
        val block = fourth as suspend () -> Any?
        val mutation = Mutation(scope.coroutineContext[Job]!!)
        val priority = MutationPriority.Default
        // The compare-and-set loop retries whenever another caller swaps the current mutation in
        // between.
        while (true) {
            val previous = lock.current.get()
            // Both sides are the default priority here, so this never throws.
            if (previous != null && priority < priority) {
                throw CancellationException("Current mutation had a higher priority")
            }
            if (lock.current.compareAndSet(previous, mutation)) {
                // The displaced mutation's job is cancelled with InterruptedMutationException
                // before this one waits on the mutex.
                previous?.job?.cancel(InterruptedMutationException("Mutation interrupted"))
                break
            }
        }
        // Same release rule as the priority variant: clear the slot only if this mutation still
        // owns it.
        return lock.mutex.withLock {
            try {
                block()
            } finally {
                lock.current.compareAndSet(mutation, null)
            }
        }
    }

    /** Suspends until the lifecycle is destroyed, letting the observer start and stop the block. */
    private suspend fun repeatWhileInState(): Any? {
        val lifecycle = first as Lifecycle
        // An already destroyed lifecycle never registers an observer.
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
            return Unit
        }
        val launchedJob = Ref.ObjectRef<Job?>()
        val observer = Ref.ObjectRef<LifecycleWorkObserver?>()
        try {
            // The continuation goes to the observer, so only the observer resuming it, or
            // cancellation of this coroutine, ends the wait.
            suspendCancellableCoroutine<Unit> { continuation ->
                val state = second as Lifecycle.State
                val scope = third as CoroutineScope
                val block = fourth as ScopedTask
                // upTo gives the event that enters the target state and downFrom the one that
                // leaves it. For STARTED, those are ON_START and ON_STOP.
                val startEvent = Lifecycle.Event.upTo(state)
                val cancelEvent = Lifecycle.Event.downFrom(state)
                // A fresh mutex per call, shared only with this observer.
                val mutex = Mutex()
                val workObserver = LifecycleWorkObserver(
                    startEvent,
                    launchedJob,
                    scope,
                    cancelEvent,
                    continuation,
                    mutex,
                    block,
                )
                // The observer is kept in the holder so the finally block can remove it.
                observer.element = workObserver
                lifecycle.addObserver(workObserver)
            }
        } finally {
            // Cleanup runs on any exit: the last launched block is cancelled and the observer is
            // removed.
            launchedJob.element?.cancel()
            observer.element?.let { lifecycle.removeObserver(it) }
        }
        return Unit
    }

    /** Writes one line under the writer's lock; tells whether it went through. */
    private suspend fun writeLine(): Any? {
        val sink = third as LineWriter
        val line = fourth as String
        // A failed write or flush becomes false instead of an exception. A line that is written
        // and flushed gives true.
        return runCatching {
            sink.lock.withLock {
                val writer = sink.writer
                writer.write(line)
                // The text and its newline are written under the same lock, so lines from
                // concurrent writers do not interleave. Each line is flushed at once.
                writer.write("\n")
                writer.flush()
            }
        }.isSuccess
    }
}
