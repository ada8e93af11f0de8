/*
 * A single flow collector whose emit picks one of seven collect behaviours by kind, casting owner
 * and delegate to whatever that behaviour needs, so the caller must pair each kind with matching
 * objects. State that must last across emissions lives outside the collector, in Ref holders, a
 * ripple node, a sync manager, a team store or an event store, and is mutated on every emit. Kinds
 * 0 and 1 delegate to updateQuery and diffEvents; kinds 2, 3 and the default forward, capture or
 * translate values for another collector; kinds 4 and 5 drive animations, launching them in the
 * delegate scope.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.VectorConverter
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import com.renmebex.app.domain.model.GameEvent
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock

/**
 * One flow collector shared by several collect blocks; [kind] selects the block:
 *  - 0: [updateQuery]
 *  - 1: [diffEvents]
 *  - 2: skips the first value, then forwards the rest downstream
 *  - 3: stores the first value matching a predicate and aborts the collection
 *  - 4: feeds ripple interactions into the press handling or the state layer
 *  - 5: animates or snaps an offset animatable to each new target
 *  - else: [emitStartOnce]
 */
@Suppress("UNCHECKED_CAST")
class MultiModeCollector(
    val kind: Int,
    val owner: Any?,
    val delegate: Any?,
) : FlowCollector<Any?> {

    /**
     * Every cast below depends on kind; a value, owner or delegate of the wrong type fails with a
     * ClassCastException at its cast.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                updateQuery(value as Pair<String?, Boolean>)
            }

            1 -> {
                diffEvents(value as List<GameEvent>)
            }

            2 -> {
                // The counter only rises while below 1, so exactly the first value is dropped: for
                // a, b, c, a raises it to 1 and b and c are forwarded.
                val skipped = owner as Ref.IntRef
                if (skipped.element >= 1) {
                    (delegate as FlowCollector<Any?>).emit(value)
                } else {
                    skipped.element++
                }
            }

            // Record the first value the predicate accepts and stop the collection.
            3 -> {
                // Once the predicate accepts a value, throwing stops the upstream, so later values
                // are never tested; the caller reads the match from the ObjectRef.
                val predicate = owner as suspend (Any?) -> Boolean
                if (predicate(value)) {
                    (delegate as Ref.ObjectRef<Any?>).element = value
                    throw AbortFlowException(this)
                }
            }

            // Press interactions go to the ripple itself; hover, focus and drag
            // interactions drive the state layer's alpha.
            4 -> {
                val interaction = value as Interaction
                val rippleNode = owner as db
                if (interaction is PressInteraction) {
                    if (rippleNode.C) {
                        rippleNode.J0(interaction)
                    } else {
                        rippleNode.D.a(interaction)
                    }
                } else {
                    val scope = delegate as CoroutineScope
                    // The state layer is built on the first non-press interaction and stored back
                    // into z, so later emissions reuse its alpha animatable, which starts at 0
                    // with a 0.01 threshold, and its interaction list.
                    val stateLayer = rippleNode.z ?: xr().also {
                        it.a = rippleNode.v
                        it.b = rippleNode.y
                        it.c = Animatable(0f, Float.VectorConverter, 0.01f)
                        it.d = ArrayList<Interaction>()
                        e63.C(rippleNode)
                        rippleNode.z = it
                    }
                    // End events remove their matching start event, so the list holds only
                    // interactions still active; types not listed return before any animation.
                    val interactions = stateLayer.d
                    when (interaction) {
                        is HoverInteraction.Enter -> interactions.add(interaction)
                        is HoverInteraction.Exit -> interactions.remove(interaction.enter)
                        is FocusInteraction.Focus -> interactions.add(interaction)
                        is FocusInteraction.Unfocus -> interactions.remove(interaction.focus)
                        is DragInteraction.Start -> interactions.add(interaction)
                        is DragInteraction.Stop -> interactions.remove(interaction.start)
                        is DragInteraction.Cancel -> interactions.remove(interaction.start)
                        else -> return
                    }
                    // The newest active interaction wins: after hover then focus it is focus
                    // (0.1), and when focus ends hover is restored (0.08).
                    val newInteraction = interactions.lastOrNull()
                    // Nothing is animated unless the winning interaction changed, so events that
                    // leave it the same do not restart the animation.
                    if (stateLayer.e != newInteraction) {
                        if (newInteraction != null) {
                            stateLayer.b.invoke()
                            val isHover = newInteraction is HoverInteraction.Enter
                            val targetAlpha = when {
                                isHover -> 0.08f
                                newInteraction is FocusInteraction.Focus -> 0.1f
                                newInteraction is DragInteraction.Start -> 0.16f
                                else -> 0f
                            }
                            // Hover keeps f82.a; focus and drag share the same 45 spec.
                            var spec = f82.a
                            if (!isHover) {
                                if (newInteraction is FocusInteraction.Focus) {
                                    spec = xw2(45, xd0.b)
                                } else if (newInteraction is DragInteraction.Start) {
                                    spec = xw2(45, xd0.b)
                                }
                            }
                            scope.launch { stateLayer.c.animateTo(targetAlpha, spec) }
                        } else {
                            val previous = stateLayer.e
                            var spec = f82.a
                            // A drag start can be neither hover nor focus, so this test reduces to
                            // previous being a drag start; only ending a drag fades out with the
                            // 150 spec.
                            if (previous !is HoverInteraction.Enter &&
                                previous !is FocusInteraction.Focus &&
                                previous is DragInteraction.Start
                            ) {
                                spec = xw2(150, xd0.b)
                            }
                            scope.launch { stateLayer.c.animateTo(0f, spec) }
                        }
                        // The current winner is recorded so the next emission can compare against
                        // it.
                        stateLayer.e = newInteraction
                    }
                }
            }

            // Animate when only the vertical position of a specified offset changes;
            // snap otherwise.
            5 -> {
                val targetValue = value as Offset
                val animatable = owner as Animatable<Offset, AnimationVector2D>
                // From (10, 20), a target of (10, 40) animates, while (30, 20) snaps because y is
                // equal; an unspecified value on either side also snaps. The animation is launched
                // so emit does not wait for it, whereas snapTo suspends here.
                if (animatable.value.isSpecified &&
                    targetValue.isSpecified &&
                    animatable.value.y != targetValue.y
                ) {
                    (delegate as CoroutineScope).launch { animatable.animateTo(targetValue) }
                } else {
                    animatable.snapTo(targetValue)
                }
            }

            else -> emitStartOnce((value as Number).toInt())
        }
    }

    /** Emits [SharingCommand.START] once, on the first positive count. */
    suspend fun emitStartOnce(count: Int) {
        // Counts of zero or below are ignored; the flag outlives this call, so for counts 0, 2, 3
        // START is emitted once, at 2.
        if (count > 0) {
            val started = owner as Ref.BooleanRef
            if (!started.element) {
                started.element = true
                (delegate as FlowCollector<Any?>).emit(SharingCommand.START)
            }
        }
    }

    /** Downstream collector for the combined query flow: reconciles the team
     *  store with the new query, updates the UI state and, when the query
     *  changed, clears the retirement flag under its lock. */
    suspend fun updateQuery(bt: Pair<String?, Boolean>) {
        // The ObjectRef holds the query seen on the previous emission, letting a change be
        // detected across calls.
        val ref = delegate as Ref.ObjectRef<String?>
        val e = owner as CloudSyncManager
        val o = e.uiState

        val query = bt.first
        val active = bt.second

        val f = e.teamStore
        // The holder is reset only when the query differs from the team name about to be
        // overwritten.
        if (query != f.teamName) {
            f.teamNameHolder.value = false
        }
        f.teamName = query
        val c = f.draft.teamName
        // A draft for another team, compared ignoring case, is replaced by an empty one; a draft
        // for "Lions" survives the query "lions".
        if (c != null && query != null && !c.equals(query, ignoreCase = true)) {
            f.saveState(TeamDraft())
        } else {
            if (query != null && f.draft.pendingTeamName != query) {
                val b1 = f.draft
                // Pending fields are cleared only when one is not at its default, so an already
                // clean draft is not saved again.
                if (b1.isPending || b1.pendingTeamName != null || b1.isConfirmed || b1.pendingCount != 0) {
                    f.saveState(
                        b1.copy(isPending = false, pendingTeamName = null, isConfirmed = false, pendingCount = 0)
                    )
                }
            }
            f.seasonExpiredHolder.value = f.ownedTeamName()
        }
        o.value = o.value.copy(hasQuery = query != null, isActive = active)
        // A new query re-opens retirement handling under retireLock and clears isRetiring in the
        // UI state.
        if (query != ref.element) {
            ref.element = query
            e.retireLock.withLock {
                e.retirementHandled = false
            }
            o.value = o.value.copy(isRetiring = false)
        }
        // A refresh runs only for a non-null query while active.
        if (query != null && active) {
            e.refresh(true)
        }
    }

    /** Turns the change from the stored event list to [j] into sync messages,
     *  stamps the last one with the list hash and records them in order. */
    suspend fun diffEvents(j: List<GameEvent>) {
        val store = owner as EventStore
        val current = store.events
        var clockMessages: List<SyncMessage> = emptyList()
        // An equal list yields no messages, though it is still stored below.
        if (current != j) {
            val map = LinkedHashMap<String, GameEvent>()
            for (ev in current) map[ev.id] = ev
            val ids = j.map { it.id }.toHashSet()
            val removed = current.filter { it.id !in ids }
            val list1 = removed.map { DeleteMessage(it.id, null) }
            // Corrections are events whose id exists but whose content differs; messages are
            // ordered as deletes, corrections, then one append carrying every new event.
            val list3 = j.filter { ev -> map[ev.id]?.let { it != ev } ?: false }.map { CorrectMessage(it, null) }
            val added = j.filter { it.id !in map }
            val list5: List<SyncMessage> = list1 + list3
            clockMessages = if (added.isNotEmpty()) list5 + AppendMessage(added, null) else list5
            if (clockMessages.isNotEmpty()) {
                // The incremental hash is used only when j extends the stored list: with [a, b]
                // stored and [a, b, c] incoming, sizes add up and j[1] is b itself, so only c is
                // hashed onto the old state.
                val s = if (list1.isEmpty() && list3.isEmpty() && added.isNotEmpty() &&
                    j.size == added.size + current.size &&
                    (current.isEmpty() || j[current.size - 1] === current[current.size - 1])
                ) {
                    SpecKind.hashEventsIncremental(current, added, j)
                } else {
                    SpecKind.hashEvents(j)
                }
                // Only the last message carries the hash; earlier ones keep null.
                val list7 = clockMessages.dropLast(1)
                val last: SyncMessage = clockMessages.last().let {
                    when (it) {
                        is AppendMessage -> it.copy(hash = s)
                        is DeleteMessage -> DeleteMessage(it.id, s)
                        is CorrectMessage -> CorrectMessage(it.event, s)
                        else -> it
                    }
                }
                clockMessages = list7 + last
            }
        }
        // The store is updated before the messages are recorded in the log.
        store.events = j
        val log = delegate as EventLog
        clockMessages.forEach { m -> log.record(m) }
    }
}
