/*
 * Dispatches one zero-argument invoke() over 30 bound function references, with id picking the
 * branch and receiver cast to the type that branch expects. A receiver of the wrong type for its
 * id throws ClassCastException at the cast. Most branches act for their side effects and return
 * Unit, but ids 2, 3, 4, 13 and 20 return values: a CacheEntry or null, a Boolean, an Int,
 * ValueSource.current() and the ak0.R0 result. The branches cover screen, session, link,
 * diagram-editor and game-tracker actions, and any id outside 0 to 28 falls into the
 * GameTrackerModel branch.
 */
package unnamed

import android.os.Build
import android.view.View
import com.renmebex.app.domain.model.DiagramRoute
import com.renmebex.app.domain.model.GameEvent
import com.renmebex.app.domain.model.SpecialTeamsKind
import com.renmebex.app.link.LinkHub
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Bound function references sharing one class; [id] selects the referenced function.
 */
class ActionLambda(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val id: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?> {

    /**
     * Each branch reads receiver independently, so this class holds no state beyond the values
     * passed to the FunctionReferenceImpl constructor and id.
     */
    override fun invoke(): Any? = when (id) {
        0 -> {
            val model = receiver as ScreenModel
            // The launched ScreenTask gets the model and a null second argument.
            model.launchUpdate(ScreenTask(model, null))
            Unit
        }
        1 -> {
            (receiver as ScreenModel).uiState.update { it.copy(message = null) }
            Unit
        }
        // Only on API 29 and above can this branch return a non-null value: a CacheEntry holding
        // the session from yf.a and the view, made only when that session is non-null. Below API
        // 29 it always returns null.
        2 -> {
            val view = receiver as View
            val sdk = Build.VERSION.SDK_INT
            var result: Any? = null
            // h1.g runs only from API 30, and its result is discarded.
            if (sdk >= 30) {
                h1.g(view)
            }
            if (sdk >= 29) {
                val session = yf.a(view)
                if (session != null) {
                    result = CacheEntry(9, session, view, false)
                }
            }
            result
        }
        3 -> {
            // A null queue counts as empty, so this yields false rather than throwing. Id 4
            // likewise yields 0.
            val queue = (receiver as SessionController).eventQueue
            if (queue != null) queue.size() > 0 else false
        }
        4 -> (receiver as SessionController).eventQueue?.size() ?: 0
        5 -> {
            val worker = (receiver as SessionController).services.worker
            worker.scope.launch(block = WorkerTask(worker, null, 3))
            Unit
        }
        6 -> {
            val store = (receiver as SessionController).itemStore
            // The replace runs inside a lock on the store object itself, so it cannot interleave
            // with other code that synchronizes on the same store.
            synchronized(store) {
                store.replace(emptyList())
            }
            Unit
        }
        7 -> {
            (receiver as SessionController).eventQueue?.flush()
            Unit
        }
        8 -> {
            (receiver as SessionController).activeState.i(null)
            Unit
        }
        9 -> {
            (receiver as SessionController).ticker?.stop()
            Unit
        }
        10 -> {
            val holder = (receiver as SessionController).uiStateHolder
            val current = holder.state
            // The holder is written only when the flag is still false, so repeated calls leave the
            // state object unchanged.
            if (!current.acknowledged) {
                holder.setState(current.copy(acknowledged = true))
            }
            Unit
        }
        11 -> {
            (receiver as Stoppable).stop()
            Unit
        }
        12 -> {
            (receiver as LinkHub).activeState.i(null)
            Unit
        }
        13 -> (receiver as ValueSource).current()
        14 -> {
            (receiver as Resettable).reset()
            Unit
        }
        15 -> {
            val editor = receiver as DiagramEditor
            editor.setDiagram(editor.diagram().flippedHorizontally())
            Unit
        }
        16 -> {
            val editor = receiver as DiagramEditor
            // The selection is read before the routes change, because the comparison below needs
            // the id from the list before the edit.
            val selectedId = editor.selectedRouteId.value
            val route: DiagramRoute? = nv.K0(editor.diagram().routes)
            // When nv.K0 yields null, route?.id is null, so a null selection also matches and
            // selectRoute(null) runs anyway.
            if (selectedId == route?.id) {
                editor.selectRoute(null)
            }
            editor.setDiagram(editor.diagram().copy(routes = nv.C0(editor.diagram().routes)))
            Unit
        }
        17 -> {
            val editor = receiver as DiagramEditor
            // The selection is cleared first, so it never points at a route missing from the
            // diagram that is set next.
            editor.selectRoute(null)
            editor.setDiagram(editor.diagram().copy(routes = emptyList()))
            Unit
        }
        18 -> {
            val editor = receiver as DiagramEditor
            // baseLayout is passed as the first positional copy parameter, and the other fields of
            // the current diagram are kept.
            editor.setDiagram(editor.diagram().copy(editor.baseLayout))
            Unit
        }
        19 -> {
            val inactive = zj0.Inactive
            val manager = receiver as oj0
            val targets = manager.c
            val events = manager.d
            val owner = manager.a
            val active = owner.f()
            // With no active node from owner.f(), every element in an occupied slot of events is
            // set to inactive.
            if (active == null) {
                val elements = events.b
                val metadata = events.a
                val lastGroup = metadata.size - 2
                if (lastGroup >= 0) {
                    var group = 0
                    while (true) {
                        var slots = metadata[group]
                        // Groups that fail this mask test are skipped without reading their slots.
                        if (((slots.inv() shl 7) and slots and -9187201950435737472L) != -9187201950435737472L) {
                            // This gives 8 for every group before lastGroup and 7 for the last
                            // one. With group 2 and lastGroup 2, the difference is 0, its inv is
                            // -1, and ushr 31 gives 1, so 8 - 1 = 7.
                            val count = 8 - ((group - lastGroup).inv() ushr 31)
                            for (slot in 0 until count) {
                                // A low byte below 0x80 marks an occupied slot.
                                if ((slots and 0xffL) < 128L) {
                                    (elements[(group shl 3) + slot] as ij0).Y(inactive)
                                }
                                slots = slots shr 8
                            }
                            // A count below 8 only occurs on the last group, so the scan ends
                            // there.
                            if (count != 8) {
                                break
                            }
                        }
                        if (group == lastGroup) {
                            break
                        }
                        group++
                    }
                }
            } else if (active.t) {
                // P0 runs on the active node only when targets.c accepts it. That happens before
                // O0 is read for the focus state.
                if (targets.c(active)) {
                    active.P0()
                }
                val focusState = active.O0()
                if (!active.d.t) {
                    qx0.b("visitAncestors called on an unattached node")
                }
                var node: hi1? = active.d
                var layoutNode: g51? = ax2.H(active)
                // Counts ancestor nodes with the 0x400 bit, starting from the active node's own d
                // node. The first one counted, at depth 1, gets focusState, and every higher one
                // gets ActiveParent.
                var activeDepth = 0
                while (layoutNode != null) {
                    // A layout node whose aggregate bits lack 0x1400 is skipped, and its
                    // individual nodes are never visited.
                    if ((layoutNode.K.f.j and 0x1400) != 0) {
                        while (node != null) {
                            val kindSet = node.i
                            if ((kindSet and 0x1400) != 0) {
                                if ((kindSet and 0x400) != 0) {
                                    activeDepth++
                                }
                                // Only nodes of type ij0 that events.c accepts are updated, and
                                // each one is then passed to events.l.
                                if (node is ij0 && events.c(node)) {
                                    if (activeDepth <= 1) {
                                        node.Y(focusState)
                                    } else {
                                        node.Y(zj0.ActiveParent)
                                    }
                                    events.l(node)
                                }
                            }
                            node = node.k
                        }
                    }
                    // The walk moves up through layoutNode.u() and restarts from that layout
                    // node's K.e node, ending when u() returns null.
                    layoutNode = layoutNode.u()
                    node = layoutNode?.K?.e
                }
                // After the ancestor walk, every element still in an occupied slot of events is
                // set to inactive, using the same scan as above.
                val elements = events.b
                val metadata = events.a
                val lastGroup = metadata.size - 2
                if (lastGroup >= 0) {
                    var group = 0
                    while (true) {
                        var slots = metadata[group]
                        if (((slots.inv() shl 7) and slots and -9187201950435737472L) != -9187201950435737472L) {
                            val count = 8 - ((group - lastGroup).inv() ushr 31)
                            for (slot in 0 until count) {
                                if ((slots and 0xffL) < 128L) {
                                    (elements[(group shl 3) + slot] as ij0).Y(inactive)
                                }
                                slots = slots shr 8
                            }
                            if (count != 8) {
                                break
                            }
                        }
                        if (group == lastGroup) {
                            break
                        }
                        group++
                    }
                }
            }
            // owner.c() runs when there is no active node, or when owner.c reports inactive from
            // O0.
            if (owner.f() == null || owner.c.O0() == inactive) {
                owner.c()
            }
            // Both collections are reset through b() and the e flag is cleared on every path,
            // including the one with no active node.
            targets.b()
            events.b()
            manager.e = false
            Unit
        }
        20 -> ak0.R0((receiver as dk0).B)
        21 -> {
            val model = receiver as ListScreenModel
            // The launched ListScreenTask gets the model, a null second argument and 0.
            model.launchUpdate(ListScreenTask(model, null, 0))
            Unit
        }
        22 -> {
            val model = receiver as GameTrackerModel
            val situation = model.uiState.value.situation
            val drive = situation.currentDrive
            var driveId: String? = null
            // The current drive's event id is chosen only if the drive is open, has no plays and
            // is not finished. Otherwise nothing is deleted.
            if (drive != null && situation.isDriveOpen() && !situation.driveHasPlays && !situation.isDriveFinished()) {
                driveId = drive.id
            }
            if (driveId != null) {
                model.eventRepository.deleteEvent(driveId)
            }
            Unit
        }
        23 -> {
            val model = receiver as GameTrackerModel
            val factory = model.eventFactory
            val situation = model.uiState.value.situation
            // When special teams cannot be called, record still runs, but with an empty list.
            model.record(
                if (!situation.canCallSpecialTeams()) emptyList()
                else listOf(
                    GameEvent.SpecialTeamsCalled(
                        factory.newId(),
                        factory.clock(),
                        SpecialTeamsKind.PUNT_RETURN
                    )
                )
            )
            Unit
        }
        24 -> {
            val model = receiver as GameTrackerModel
            model.record(model.eventFactory.advanceEvents(model.uiState.value.situation))
            Unit
        }
        25 -> {
            val model = receiver as GameTrackerModel
            val situation = model.uiState.value.situation
            val kind = situation.pendingSpecialTeams?.call?.kind
            // Only a pending punt-return call can be turned into a faked punt. Any other pending
            // kind, or none, leaves this branch doing nothing.
            if (kind == SpecialTeamsKind.PUNT_RETURN) {
                val events = model.eventFactory.specialTeamsEvents(
                    GameSituation.withoutPendingSpecialTeams(situation),
                    SpecialTeamsKind.PUNT_FAKED
                )
                // The pending call is discarded only when replacement events exist, so an empty
                // result keeps the pending punt return in place.
                if (events.isNotEmpty()) {
                    model.discardPendingCall()
                    model.record(events)
                }
            }
            Unit
        }
        26 -> {
            val model = receiver as GameTrackerModel
            val factory = model.eventFactory
            val situation = model.uiState.value.situation
            // Same guard as id 23, but the call is THEIR_FIELD_GOAL.
            model.record(
                if (!situation.canCallSpecialTeams()) emptyList()
                else listOf(
                    GameEvent.SpecialTeamsCalled(
                        factory.newId(),
                        factory.clock(),
                        SpecialTeamsKind.THEIR_FIELD_GOAL
                    )
                )
            )
            Unit
        }
        27 -> {
            val model = receiver as GameTrackerModel
            val situation = model.uiState.value.situation
            val kind = situation.pendingSpecialTeams?.call?.kind
            val factory = model.eventFactory
            // A pending THEIR_FIELD_GOAL call is resolved from the situation without that call,
            // and is discarded only if events result. Without such a call, the events from the
            // unchanged situation are recorded even when the list is empty.
            if (kind == SpecialTeamsKind.THEIR_FIELD_GOAL) {
                val events = factory.fieldGoalEvents(GameSituation.withoutPendingSpecialTeams(situation))
                if (events.isNotEmpty()) {
                    model.discardPendingCall()
                    model.record(events)
                }
            } else {
                model.record(factory.fieldGoalEvents(situation))
            }
            Unit
        }
        28 -> {
            val model = receiver as GameTrackerModel
            model.record(model.eventFactory.resetEvents(model.uiState.value.situation))
            Unit
        }
        else -> {
            val model = receiver as GameTrackerModel
            val repository = model.eventRepository
            // Every GameEnded event in the repository's current list is deleted one by one, but
            // only while the situation reports the game as ended.
            if (model.uiState.value.situation.isGameEnded()) {
                val ended = repository.events().value.filterIsInstance<GameEvent.GameEnded>()
                for (event in ended) {
                    repository.deleteEvent(event.id)
                }
            }
            Unit
        }
    }
}
