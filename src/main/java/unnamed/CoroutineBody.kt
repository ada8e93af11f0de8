/*
 * Runs one of twenty-nine suspendable bodies from a single SuspendLambda subclass, picked by the
 * kind number given at construction. A caller keeps a template instance; invoke copies it through
 * create, which places the call's first argument into first or second depending on kind, then
 * starts the copy's invokeSuspend with a Unit result. Each body is a resumable state machine:
 * label records where to pick up, first and second carry values that must survive a suspension,
 * and third holds the body's fixed input. The suppressions let the code read internal members such
 * as Result.value and cast freely between the untyped slots.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import android.content.Context
import android.os.Build
import android.util.Log
import com.renmebex.app.domain.model.Game
import com.renmebex.app.link.LinkEngine
import com.renmebex.app.link.p2p.P2pGroup.Holding
import com.microsoft.identity.nativeauth.statemachine.errors.ResetPasswordSubmitPasswordError
import com.microsoft.identity.nativeauth.statemachine.results.ResetPasswordResult
import com.microsoft.identity.nativeauth.statemachine.results.ResetPasswordSubmitPasswordResult
import com.microsoft.identity.nativeauth.statemachine.states.ResetPasswordPasswordRequiredState
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Holds up to three inputs in untyped slots and acts as a two-argument function. invoke does not
 * advance the instance it is called on; it works on a fresh copy made by create.
 */
class CoroutineBody(
    first: Any?,
    second: Any?,
    third: Any?,
    completion: Continuation<Any?>?,
    kind: Int,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?>


{
    /**
     * Resume point of the running body: 0 on first entry, then set before each suspending call to
     * the value whose branch in invokeSuspend handles that call's result. A label the body does
     * not know raises IllegalStateException.
     */
    var label: Int = 0

    /**
     * Selects the body used by create and invokeSuspend; create turns any value outside 0 to 27
     * into 28, the gesture-session body.
     */
    val kind: Int

    /**
     * Mutable because several bodies overwrite it with state to keep across a suspension (a
     * channel cursor, a message, a caught failure) and set it back to null once that state is no
     * longer needed.
     */
    var first: Any?

    var second: Any?

    val third: Any?

    init {
        // All four fields come from the primary constructor; the secondary constructors pass null
        // for the slots they leave out.
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Leaves first null, for kinds whose first slot is filled from the invoke argument or is not
     * read at all.
     */
    constructor(second: Any?, third: Any?, completion: Continuation<Any?>?, kind: Int) :
        this(null, second, third, completion, kind)

    /**
     * Leaves first and second null, for kinds that read only third or whose second slot is filled
     * from the invoke argument, as kind 4 does.
     */
    constructor(third: Any?, completion: Continuation<Any?>?, kind: Int) :
        this(null, null, third, completion, kind)

    /**
     * Builds the instance that actually runs, with label 0 and the given completion. For kinds 3,
     * 5, 10, 12 to 14, 21 to 25 and 27 the value becomes first; for kind 4 it becomes second;
     * kinds 0, 1, 2, 6, 7, 11, 15, 16 and 26 copy all three slots and ignore the value; kinds 8,
     * 9, 17 to 20 keep only the fixed slots.
     */
    override fun create(`value`: Any?, completion: Continuation<*>): Continuation<Unit> {
        val next = completion as Continuation<Any?>
        return when (kind) {
            0, 1, 2, 6, 7, 11, 15, 16, 26 -> CoroutineBody(first, second, third, next, kind)
            3, 5, 10, 12, 13, 14, 21, 22, 23, 24, 25, 27 ->
                CoroutineBody(second, third, next, kind).also { it.first = value }
            4 -> CoroutineBody(third, next, kind).also { it.second = value }
            8, 9, 19, 20 -> CoroutineBody(second, third, next, kind)
            // Every kind not matched above, for example 40, is built as kind 28 and so runs the
            // gesture-session body.
            17, 18 -> CoroutineBody(third, next, kind)
            else -> CoroutineBody(second, third, next, 28)
        }
    }

    /**
     * Copies the template through create, with p1 as the value and p2 as the completion, and
     * starts the copy with a successful Unit result. It returns either the body's final value or
     * COROUTINE_SUSPENDED.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        6 -> {
            // The collection in this body never completes normally.
            (create(p1, p2 as Continuation<*>) as CoroutineBody).invokeSuspend(Result.success(Unit))
            // Kind 6 reports COROUTINE_SUSPENDED to the caller whatever the started body returned.
            COROUTINE_SUSPENDED
        }
        else -> (create(p1, p2 as Continuation<*>) as CoroutineBody).invokeSuspend(Result.success(Unit))
    }

    /**
     * Entered once from invoke with label 0 and again on every resume with the result of the call
     * that suspended. Each body rethrows a failed result through ResultChecks.throwOnFailure, then
     * continues from the branch named by label; returning COROUTINE_SUSPENDED gives control back
     * until resumeWith calls in again.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Raw payload of the result: either the resumed value or the failure wrapper that
        // throwOnFailure rethrows.
        val received = result.value
        val suspended = COROUTINE_SUSPENDED
        return when (kind) {
            // Animates the StateAnimator in first to the target in second, then calls the optional
            // CompletionCallback in third; the callback runs only after the animation has returned
            // without throwing.
            0 -> {
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(received)
                        val animator = first as StateAnimator
                        label = 1
                        // label is set to 1 before the call so that a resume after suspension goes
                        // straight on to the callback.
                        if (animator.animateTo(second, this) === suspended) return suspended
                    }
                    // A failed animation rethrows here on resume and the callback is skipped.
                    1 -> ResultChecks.throwOnFailure(received)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                (third as CompletionCallback?)?.onComplete()
                Unit
            }
            // Runs BlockLambda kind 5 with the two strings in second and third and the model's
            // EntraAuthService under IoScheduler.INSTANCE, then acts on the AuthOutcome it
            // returns.
            1 -> {
                val model = first as AccountViewModel
                val outcome: Any?
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(received)
                        val service = model.authService
                        val firstValue = second as String
                        val secondValue = third as String
                        label = 1
                        // Any service that is not an EntraAuthService throws ClassCastException
                        // here, before anything is sent.
                        val entra = service as EntraAuthService
                        outcome = CoroutineCalls.withContext(
                            IoScheduler.INSTANCE,
                            BlockLambda(firstValue, entra, secondValue, null, 5),
                            this,
                        )
                        if (outcome === suspended) return suspended
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(received)
                        // On resume the outcome is the value produced by the withContext call.
                        outcome = received
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // A success asks the optional cloudSync for a sync, a failure publishes its
                // message to errorMessage, and any other AuthOutcome subtype throws
                // NoWhenBranchMatchedException. busy is cleared after either handled case; an
                // exception thrown before that point leaves busy as it was.
                val reply = outcome as AuthOutcome
                if (reply is AuthSucceeded) {
                    model.cloudSync?.requestSync()
                } else {
                    if (reply !is AuthFailed) throw NoWhenBranchMatchedException()
                    model.errorMessage.updateState(null, reply.message)
                }
                model.busy.updateState(null, false)
                Unit
            }
            // Queues a request to bring a child's bounds into view on the node's responder and
            // suspends until that request completes or is cancelled. The bounds come from
            // ChildRectProvider, built from the node, the PlacedLayout in second and the
            // BoundsSource in third, and are read afresh each time the provider is invoked.
            2 -> {
                val done = Unit
                val node = first as BringIntoViewNode
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(received)
                        val responder = node.responder
                        val rectProvider = ChildRectProvider(node, second as PlacedLayout, third as BoundsSource)
                        label = 1
                        var outcome: Any?
                        val initial = rectProvider.invoke() as Bounds?
                        if (initial != null && !ScrollIntoViewNode.isFullyVisible(responder, initial, 0L, 0L, 3)) {
                            // The CancellableCall on the intercepted continuation is the resume
                            // handle kept in the request; cancelling it is how older requests are
                            // interrupted below.
                            val call = CancellableCall(1, ContinuationHelpers.intercepted(this))
                            call.initCancellability()
                            val request = BringRequest(rectProvider, call)
                            val queue = responder.requests
                            val pending = queue.items as ObjectVector
                            // The bounds are read a second time; if they are null now, the call
                            // resumes with Unit at once and no request is added to the queue.
                            val bounds = rectProvider.invoke() as Bounds?
                            if (bounds == null) {
                                call.resumeWith(Result.success(done))
                            } else {
                                // On cancellation of this call, CallbackLambda kind 5 runs with
                                // the queue and this request.
                                call.invokeOnCancellation(CallbackLambda(5, queue, request))
                                // The scan runs from the newest request (last index) down to index
                                // 0, comparing each one's current bounds with the new bounds.
                                val span = MiscHelpers.until(0, pending.size)
                                val lowest = span.first
                                var index = span.last
                                placed@ do {
                                    if (lowest <= index) {
                                        while (true) {
                                            val other = (pending.content[index] as BringRequest).currentBounds.invoke() as Bounds?
                                            if (other != null) {
                                                // overlap == bounds means the new rectangle lies
                                                // inside the other one, so the new request goes
                                                // directly after it and scanning stops. Example:
                                                // pending [A, B] with the new bounds inside B puts
                                                // the request at index 2.
                                                val overlap = bounds.intersect(other)
                                                if (overlap == bounds) {
                                                    pending.add(index + 1, request)
                                                    break@placed
                                                }
                                                // When the other rectangle is not inside the new one
                                                // either, every request from this index to the end
                                                // is cancelled with the interrupted exception,
                                                // newest first, and the scan moves on downward.
                                                // Example: pending [A, B], new bounds disjoint from
                                                // B: B is cancelled, then A is checked.
                                                if (overlap != other) {
                                                    val interrupted = CancellationException("bringIntoView call interrupted by a newer, non-overlapping call")
                                                    var last = pending.size - 1
                                                    if (index <= last) {
                                                        while (true) {
                                                            (pending.content[last] as BringRequest).continuation.cancel(interrupted)
                                                            if (last == index) break
                                                            last--
                                                        }
                                                    }
                                                }
                                            }
                                            // Requests whose bounds are null are skipped; the scan
                                            // stops after index 0.
                                            if (index == lowest) break
                                            index--
                                        }
                                    }
                                    // Reached when no request encloses the new one: the request is
                                    // inserted at the front of the queue.
                                    pending.add(0, request)
                                } while (false)
                                // A new animation is launched with 0L only when the responder is
                                // not already animating.
                                if (!responder.isAnimating) {
                                    responder.launchAnimation(0L)
                                }
                            }
                            // getResult gives COROUTINE_SUSPENDED while the request is still
                            // pending; any other value means it has already finished, and it is
                            // replaced by Unit.
                            outcome = call.getResult()
                            if (outcome !== suspended) outcome = done
                        } else {
                            outcome = done
                        }
                        if (outcome === suspended) return suspended
                    }
                    1 -> ResultChecks.throwOnFailure(received)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                done
            }
            // Starts a ProducingCoroutine that runs WorkLambda kind 7 over the BufferedFlow in
            // third, writing into a channel made from the flow's capacity and overflow, then emits
            // everything from that producer into the FlowSink in second. The producer's context is
            // built by newCoroutineContext from the TaskScope in first and the flow's own context.
            3 -> {
                val done = Unit
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(received)
                        val scope = first as TaskScope
                        val collector = second as FlowSink
                        val source = third as BufferedFlow
                        val context = source.context
                        val capacity = source.capacity
                        // A capacity of -3 is passed on as -2; every other capacity, such as 64,
                        // is used unchanged.
                        val produceCapacity = if (capacity == -3) -2 else capacity
                        val overflow = source.overflow
                        val start = StartMode.ATOMIC
                        val producer = WorkLambda(source, null, 7)
                        val channel = Channels.create(produceCapacity, 4, overflow)
                        val producerContext = CoroutineHelpers.newCoroutineContext(scope, context)
                        val coroutine = ProducingCoroutine(producerContext, channel)
                        // The producer is started with StartMode.ATOMIC before emitAll is called.
                        coroutine.start(start, coroutine, producer)
                        label = 1
                        val emitted = FlowHelpers.emitAll(collector, coroutine, true, this)
                        // emitAll's result is reduced to COROUTINE_SUSPENDED or Unit, and only the
                        // former leaves the body.
                        if ((if (emitted !== suspended) done else emitted) === suspended) return suspended
                    }
                    1 -> ResultChecks.throwOnFailure(received)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                done
            }
            // Flushes the CloudSync in third when its status is enabled and returns true only if
            // pendingCount is 0 afterwards: 0 pending gives true, 2 pending gives false. A
            // disabled sync skips the flush but still answers from pendingCount.
            4 -> {
                val sync: CloudSync
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    // On resume the sync is taken from first, where it was saved before the flush
                    // suspended.
                    sync = first as CloudSync
                } else {
                    ResultChecks.throwOnFailure(received)
                    sync = third as CloudSync
                }
                // Exceptions from the status read, the flush, pendingCount or a failed resume are
                // captured as a FailedResult instead of escaping.
                var outcome: Any? = try {
                    if (label != 0) {
                        ResultChecks.throwOnFailure(received)
                    } else if ((sync.status.getValue() as SyncStatus).enabled) {
                        second = null
                        first = sync
                        label = 1
                        if (sync.flush(true, this) === suspended) return suspended
                    }
                    !(sync.pendingCount() > 0)
                } catch (e: Throwable) {
                    FailedResult(e)
                }
                // A captured failure is logged and turned into false, so every path that reaches
                // here returns a Boolean.
                val failure = ResultValue.exceptionOrNull(outcome)
                if (failure != null) {
                    Log.w("CloudSync", "The flush did not finish; nothing is claimed to have gone up", failure)
                    outcome = false
                }
                outcome
            }
            // Runs WorkLambda kind 9, built from the AdminCodesViewModel in second and the
            // ScopedCallback in third, on the model's dispatcher, then clears busy in the model's
            // state and sets the offline message only when the work failed.
            5 -> {
                val done = Unit
                val model = second as AdminCodesViewModel
                if (label != 0 && label != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // action is read from third only on first entry; on a resume it stays null, since
                // it is needed only to build the work.
                var action: ScopedCallback? = null
                if (label == 0) {
                    ResultChecks.throwOnFailure(received)
                    action = third as ScopedCallback
                }
                // Exceptions from the work or from a failed resume become a FailedResult, so the
                // state update below still runs.
                val outcome: Any? = try {
                    if (label != 0) {
                        ResultChecks.throwOnFailure(received)
                    } else {
                        val dispatcher = model.dispatcher
                        val work = WorkLambda(model, action, null, 9)
                        first = null
                        label = 1
                        if (CoroutineCalls.withContext(dispatcher, work, this) === suspended) return suspended
                    }
                    done
                } catch (e: Throwable) {
                    FailedResult(e)
                }
                val state = model.state
                var current: Any?
                do {
                    current = state.getValue()
                } while (!state.compareAndSet(
                        current,
                        (current as AdminCodesState).copy(
                            busy = false,
                            message = if (outcome is FailedResult) {
                                "The cloud can't be reached right now. Codes live on the server so sign-up can check them, which makes this the one part of Admin that needs internet. Try again when you're connected."
                            } else {
                                null
                            },
                        ),
                    )
                )
                done
            }
            // Collects game updates from the LinkCoordinator's store into CollectorLambda kind 1,
            // built from the GameInfo in second and the LinkSession in third.
            6 -> {
                var returned: Any? = null
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(received)
                        val updates = (first as LinkCoordinator).store.observeGameUpdates()
                        val collector = CollectorLambda(1, second as GameInfo, third as LinkSession)
                        label = 1
                        updates.collect(collector, this)
                        returned = suspended
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(received)
                        // A resume here means collect returned, and the body answers that by
                        // raising KotlinNothingValueException.
                        throw KotlinNothingValueException()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                returned
            }
            // Collects the store's events through CollectorLambda kind 2, which pairs a fresh
            // ValueRef with GameLambda kind 0 built from the Game in second, the coordinator and
            // the LinkSession in third. The first entry returns COROUTINE_SUSPENDED after collect
            // is called, and a resume ends with Unit.
            7 -> {
                val coordinator = first as LinkCoordinator
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(received)
                        val events = coordinator.store.observeEvents()
                        val handler = GameLambda(second as Game, coordinator, third as LinkSession, 0)
                        label = 1
                        val seen = ValueRef()
                        events.collect(CollectorLambda(2, seen, handler), this)
                        suspended
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(received)
                        Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            // Reads every message arriving on the LinkSession in second until the incoming channel
            // has no more. The cursor is kept in first across each suspension: label 1 resumes
            // after hasNext, label 2 after a pong send.
            8 -> {
                val links = (third as LinkCoordinator).activeLink
                val session = second as LinkSession
                val cursor: ChannelCursor
                var hasMore: Any?
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(received)
                        cursor = session.incoming().iterator()
                        first = cursor
                        label = 1
                        hasMore = cursor.hasNext(this)
                        if (hasMore === suspended) return suspended
                    }
                    1 -> {
                        cursor = first as ChannelCursor
                        ResultChecks.throwOnFailure(received)
                        hasMore = received
                    }
                    2 -> {
                        cursor = first as ChannelCursor
                        ResultChecks.throwOnFailure(received)
                        first = cursor
                        label = 1
                        hasMore = cursor.hasNext(this)
                        if (hasMore === suspended) return suspended
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                do {
                    if (!(hasMore as Boolean)) {
                        val current = links.getValue() as ActiveLink?
                        if ((current?.session) === session) {
                            links.setValue(null)
                        }
                        return Unit
                    }
                    // Answer every ping from the peer with a pong.
                    if (cursor.next() as LinkMessage == PingMessage.INSTANCE) {
                        val reply = PongMessage.INSTANCE
                        first = cursor
                        label = 2
                        // A suspended send leaves the loop with label 2; that resume calls hasNext
                        // itself before entering the loop again.
                        if (session.send(reply, this) === suspended) break
                    }
                    first = cursor
                    label = 1
                    hasMore = cursor.hasNext(this)
                } while (hasMore !== suspended)
                suspended
            }
            // Writes the current P2pGroup Holding for the Context in second into the
            // ObservableValue in third, once and then repeatedly on newer platforms. Labels 0 and
            // 1 cover the first probe; labels 2 and 3 cover the wait and the probe inside the
            // loop.
            9 -> {
                val context = second as Context
                val probe = P2pGroupProbe.INSTANCE
                val holdingState = third as ObservableValue
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(received)
                        // The target is saved in first so that the resume at label 1 can store the
                        // probe's result.
                        first = holdingState
                        label = 1
                        val holding = probe.currentHolding(context, this)
                        if (holding === suspended) return suspended
                        holdingState.setValue(holding as Holding)
                    }
                    1 -> {
                        val target = first as ObservableValue
                        ResultChecks.throwOnFailure(received)
                        target.setValue(received as Holding)
                    }
                    2 -> {
                        ResultChecks.throwOnFailure(received)
                        first = holdingState
                        label = 3
                        val holding = probe.currentHolding(context, this)
                        if (holding === suspended) return suspended
                        holdingState.setValue(holding as Holding)
                    }
                    3 -> {
                        val target = first as ObservableValue
                        ResultChecks.throwOnFailure(received)
                        target.setValue(received as Holding)
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // From API 27 on, the group is re-checked every 30 seconds.
                while (true) {
                    // Below API 27 the body ends after the single check.
                    if (Build.VERSION.SDK_INT < 27) {
                        return Unit
                    }
                    // first is cleared during the wait and set again only around the probe.
                    first = null
                    label = 2
                    if (CoroutineHelpers.delay(30000L, this) === suspended) break
                    first = holdingState
                    label = 3
                    val holding = probe.currentHolding(context, this)
                    if (holding === suspended) break
                    holdingState.setValue(holding as Holding)
                }
                suspended
            }
            // Marks the PressHandler in second as pressed, runs the block in third with the
            // PointerScope in first, and sets pressed back to false whether the block returns or
            // throws.
            10 -> {
                val pressed = (second as PressHandler).pressed
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(received)
                        val scope = first as PointerScope
                        pressed.setValue(true)
                        try {
                            val block = third as Function2<Any?, Any?, Any?>
                            label = 1
                            if (block.invoke(scope, this) === suspended) return suspended
                        } catch (e: Throwable) {
                            pressed.setValue(false)
                            throw e
                        }
                    }
                    // A failure delivered on resume also clears pressed before it is rethrown.
                    1 -> try {
                        ResultChecks.throwOnFailure(received)
                    } catch (e: Throwable) {
                        pressed.setValue(false)
                        throw e
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                pressed.setValue(false)
                Unit
            }
            // Builds a kind 10 body from the handler and the block in third and passes it, with
            // the pointer event and the handler's gestures and input, to GestureBlock inside
            // ScopeHelpers.coroutineScope; the body ends once that scope returns.
            11 -> {
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(received)
                        val handler = first as PressHandler
                        val gestures = handler.gestures
                        val input = handler.input
                        val event = second as PointerEvent
                        val tracked = CoroutineBody(handler, third as Function2<Any?, Any?, Any?>, null, 10)
                        label = 1
                        if (ScopeHelpers.coroutineScope(GestureBlock(event, gestures, tracked, input, null), this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(received)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            // Invokes the ScopedBlock in second with CallbackLambda kind 14, built from the
            // DragScope in first and the DraggableNode in third, and ends with Unit once the block
            // returns.
            12 -> {
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(received)
                        val scope = first as DragScope
                        val block = second as ScopedBlock
                        val node = third as DraggableNode
                        val callback = CallbackLambda(14, scope, node)
                        label = 1
                        if (block.invoke(callback, this) === suspended) return suspended
                    }
                    1 -> ResultChecks.throwOnFailure(received)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            // Hands the drag-stop velocity from third to the node's onDragStopped, together with
            // the TaskScope in first.
            13 -> {
                val node = second as DraggableNode
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(received)
                        val scope = first as TaskScope
                        val onStopped = node.onDragStopped
                        val velocity = (third as DragStopped).velocity
                        // The velocity is multiplied by -1.0f when reverseDirection is set and by
                        // 1.0f otherwise, then only one component is passed on.
                        val adjusted = VelocityMath.times(if (node.reverseDirection) -1.0f else 1.0f, velocity)
                        val orientation = node.orientation
                        // Axis.Vertical takes the y component; any other orientation takes the x
                        // component.
                        val speed = if (orientation == Axis.Vertical) VelocityMath.y(adjusted) else VelocityMath.x(adjusted)
                        label = 1
                        if (onStopped.call(scope, speed, this) === suspended) return suspended
                    }
                    1 -> ResultChecks.throwOnFailure(received)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            // Submits the new password in third to the pending reset step held by the
            // EntraAuthService in second and maps the library's answer to a reset result.
            14 -> {
                val password = third as String
                val auth = second as EntraAuthService
                val outcome: Any? = when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(received)
                        // With no pending step the body returns ResetNotStarted at once; an empty
                        // password is rejected before anything is submitted.
                        val pending: ResetPasswordPasswordRequiredState = auth.passwordStep ?: return ResetNotStarted()
                        if (password.length == 0) {
                            return ResetRejected("Enter a new password.")
                        }
                        try {
                            // The password goes out as a char array; the lambda is started
                            // directly on this continuation, so a suspended submission resumes
                            // here at label 1.
                            val chars = password.toCharArray()
                            first = null
                            label = 1
                            val submit: suspend () -> ResetPasswordSubmitPasswordResult = { pending.submitPassword(chars) }
                            val reply = submit.startCoroutineUninterceptedOrReturn(this)
                            if (reply === suspended) return suspended
                            reply as ResetPasswordSubmitPasswordResult
                        } catch (e: Throwable) {
                            // Exceptions from the submission, on first entry or on resume, are
                            // held as a FailedResult and handled below.
                            FailedResult(e)
                        }
                    }
                    1 -> try {
                        ResultChecks.throwOnFailure(received)
                        received as ResetPasswordSubmitPasswordResult
                    } catch (e: Throwable) {
                        FailedResult(e)
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val failure = ResultValue.exceptionOrNull(outcome)
                if (failure == null) {
                    val reply = outcome as ResetPasswordSubmitPasswordResult
                    // Only a Complete result clears passwordStep, so any rejection leaves the step
                    // in place for another attempt.
                    if (reply is ResetPasswordResult.Complete) {
                        auth.passwordStep = null
                        ResetDone.INSTANCE
                    } else if (reply is ResetPasswordSubmitPasswordError) {
                        ResetRejected(
                            if (reply.isInvalidPassword()) {
                                "That password won't do \u2014 use at least eight characters, mixing capitals, small letters, and numbers."
                            } else {
                                "The new password didn't take. Try again in a moment."
                            },
                        )
                    } else {
                        ResetRejected("The reset needs a step this build cannot do yet.")
                    }
                } else {
                    // A failed submission is logged with its cause and reported as a connection
                    // problem.
                    Log.w("EntraAuth", "New password did not reach the server", failure)
                    ResetRejected("Couldn't reach the sign-in service. Check the internet connection and try again.")
                }
            }
            // Forwards every value of the EventFlow in second into the ProducerSink in third. With
            // EmptyTaskContext.INSTANCE the flow is collected here through ForwardingCollector
            // kind 0; with any other context WorkLambda kind 17 does the forwarding inside
            // CoroutineCalls.withContext. Labels 1 and 2 record which path suspended, and both
            // only rethrow failures on resume.
            15 -> {
                val sink = third as ProducerSink
                val events = second as EventFlow
                val context = first as TaskContext
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(received)
                        if (context == EmptyTaskContext.INSTANCE) {
                            val forwarding = ForwardingCollector(sink, 0)
                            label = 1
                            if (events.collect(forwarding, this) === suspended) return suspended
                        } else {
                            val work = WorkLambda(events, sink, null, 17)
                            label = 2
                            if (CoroutineCalls.withContext(context, work, this) === suspended) return suspended
                        }
                    }
                    1, 2 -> ResultChecks.throwOnFailure(received)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            // Same steps as kind 0: animate the StateAnimator in first to second, then call the
            // optional CompletionCallback in third.
            16 -> {
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(received)
                        val animator = first as StateAnimator
                        label = 1
                        if (animator.animateTo(second, this) === suspended) return suspended
                    }
                    1 -> ResultChecks.throwOnFailure(received)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                (third as CompletionCallback?)?.onComplete()
                Unit
            }
            // Consumes the MessageChannel in third: each received element triggers a check of the
            // global snapshot's modified set, and apply notifications are sent only when that set
            // is non-empty. The element's own value is not used. Channel and cursor are kept in
            // first and second across each hasNext suspension.
            17 -> {
                val channel: ReceiveSide
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    channel = first as ReceiveSide
                } else {
                    ResultChecks.throwOnFailure(received)
                    channel = third as MessageChannel
                }
                try {
                    val cursor: ChannelCursor
                    var hasMore: Any?
                    if (label != 0) {
                        cursor = second as ChannelCursor
                        ResultChecks.throwOnFailure(received)
                        hasMore = received
                    } else {
                        cursor = ChannelCursor(third as MessageChannel)
                        first = channel
                        second = cursor
                        label = 1
                        hasMore = cursor.hasNext(this)
                        if (hasMore === suspended) return suspended
                    }
                    while (hasMore as Boolean) {
                        cursor.next()
                        // ApplyScheduler.scheduled is reset to false before the modified set is
                        // read.
                        ApplyScheduler.scheduled.set(false)
                        // The modified set is read under Snapshots.lock; a null or empty set means
                        // there is nothing to report.
                        val hasChanges = synchronized(Snapshots.lock) {
                            val modified = Snapshots.globalSnapshot.modified
                            modified != null && modified.isNotEmpty()
                        }
                        if (hasChanges) {
                            Snapshots.sendApplyNotifications()
                        }
                        first = channel
                        second = cursor
                        label = 1
                        hasMore = cursor.hasNext(this)
                        if (hasMore === suspended) return suspended
                    }
                } catch (e: Throwable) {
                    // Any failure cancels the channel before it is rethrown: a
                    // CancellationException is used as it is, anything else becomes the cause of a
                    // new one.
                    val cause = e as? CancellationException
                        ?: CancellationException("Channel was consumed, consumer had failed").also { it.initCause(e) }
                    channel.cancel(cause)
                    throw e
                }
                // When hasNext returns false the channel is cancelled with a null cause and the
                // body ends.
                channel.cancel(null)
                Unit
            }
            // Drains the LinkEngine's outbox: each OutboundItem is handled by RequestLambda kind 2
            // under engine.workContext, and its done is completed with Unit after that call
            // returns. The item sits in second while the call is suspended so that the resume at
            // label 2 can complete it.
            18 -> {
                val done = Unit
                val engine = third as LinkEngine
                val cursor: ChannelCursor
                var hasMore: Any?
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(received)
                        cursor = ChannelCursor(engine.outbox)
                        first = cursor
                        second = null
                        label = 1
                        hasMore = cursor.hasNext(this)
                        if (hasMore === suspended) return suspended
                    }
                    1 -> {
                        cursor = first as ChannelCursor
                        ResultChecks.throwOnFailure(received)
                        hasMore = received
                    }
                    2 -> {
                        val item = second as OutboundItem
                        cursor = first as ChannelCursor
                        ResultChecks.throwOnFailure(received)
                        // Reached only after the request ended without failure; a failure rethrown
                        // by throwOnFailure leaves done uncompleted and ends the drain.
                        item.done.complete(done)
                        first = cursor
                        second = null
                        label = 1
                        hasMore = cursor.hasNext(this)
                        if (hasMore === suspended) return suspended
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                do {
                    if (!(hasMore as Boolean)) {
                        // The body ends when the outbox reports no more items.
                        return done
                    }
                    val item = cursor.next() as OutboundItem
                    val context = engine.workContext
                    val request = RequestLambda(item, null, 2)
                    first = cursor
                    second = item
                    label = 2
                    if (CoroutineCalls.withContext(context, request, this) === suspended) break
                    item.done.complete(done)
                    first = cursor
                    second = null
                    label = 1
                    hasMore = cursor.hasNext(this)
                } while (hasMore !== suspended)
                suspended
            }
            // Queues a TextMessage built from the string in second on the engine's pending list,
            // wakes the engine and waits for its readiness gate, then sends the message on the
            // engine's session if one exists at that moment. The message is kept in first while
            // the gate is awaited.
            19 -> {
                val engine = third as LinkEngine
                val message: TextMessage
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(received)
                        message = TextMessage(second as String, null)
                        engine.pending.add(message)
                        engine.wake()
                        val gate = engine.readiness()
                        first = message
                        label = 1
                        if (gate.await(this) === suspended) return suspended
                    }
                    1 -> {
                        message = first as TextMessage
                        ResultChecks.throwOnFailure(received)
                    }
                    2 -> {
                        ResultChecks.throwOnFailure(received)
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val session = engine.session
                // With no session after the gate, the body ends without sending.
                if (session != null) {
                    first = null
                    label = 2
                    if (session.send(message, this) === suspended) return suspended
                }
                Unit
            }
            // Same sequence as kind 19, but with a BatchMessage built from the list in second.
            20 -> {
                val engine = third as LinkEngine
                val message: BatchMessage
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(received)
                        message = BatchMessage(second as List<*>, null)
                        engine.pending.add(message)
                        engine.wake()
                        val gate = engine.readiness()
                        first = message
                        label = 1
                        if (gate.await(this) === suspended) return suspended
                    }
                    1 -> {
                        message = first as BatchMessage
                        ResultChecks.throwOnFailure(received)
                    }
                    2 -> {
                        ResultChecks.throwOnFailure(received)
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val session = engine.session
                if (session != null) {
                    first = null
                    label = 2
                    if (session.send(message, this) === suspended) return suspended
                }
                Unit
            }
            // Calls run on the ScopedRunner in second with the TaskScope in first and the RunSpec
            // in third. label is set to 1 beforehand, so a resume ends the body with Unit; the
            // first entry reports COROUTINE_SUSPENDED.
            21 -> when (label) {
                0 -> {
                    ResultChecks.throwOnFailure(received)
                    val scope = first as TaskScope
                    val runner = second as ScopedRunner
                    val spec = third as RunSpec
                    label = 1
                    runner.run(scope, spec, this)
                    suspended
                }
                1 -> {
                    ResultChecks.throwOnFailure(received)
                    Unit
                }
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // Invokes the ScopedBlock in second with ScopeLambda kind 5, built from the
            // TransformScope in first and the TransformNode in third.
            22 -> {
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(received)
                        val scope = first as TransformScope
                        val block = second as ScopedBlock
                        val node = third as TransformNode
                        val wrapped = ScopeLambda(5, scope, node)
                        label = 1
                        if (block.invoke(wrapped, this) === suspended) return suspended
                    }
                    1 -> ResultChecks.throwOnFailure(received)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            23 -> {
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(received)
                        val scope = first as PointerScope
                        val node = second as TransformNode
                        // The pointer scope is stored on the node before the block runs, so it is
                        // already set while the block works with the node's innerScope.
                        node.pointerScope = scope
                        val block = third as Function2<Any?, Any?, Any?>
                        val inner = node.innerScope
                        label = 1
                        if (block.invoke(inner, this) === suspended) return suspended
                    }
                    1 -> ResultChecks.throwOnFailure(received)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            // Builds a flow from the SnapshotSource in second (SnapshotReader kind 1 wrapped by
            // BlockLambda and MergedHolder kind 22) and collects it into CollectorLambda kind 5,
            // made from the ValueSink in third and the TaskScope in first.
            24 -> {
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(received)
                        val scope = first as TaskScope
                        val source = second as SnapshotSource
                        val reader = SnapshotReader(source, 1)
                        val block = BlockLambda(reader, null)
                        val flow = MergedHolder(22, block)
                        val collector = CollectorLambda(5, third as ValueSink, scope)
                        label = 1
                        if (flow.collect(collector, this) === suspended) return suspended
                    }
                    1 -> ResultChecks.throwOnFailure(received)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            // Encodes the LinkMessage in third and sends the text over the PeerConnection in
            // second, returning the Boolean the send produced or false.
            25 -> {
                val connection = second as PeerConnection
                val outcome: Any?
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(received)
                        val message = third as LinkMessage
                        val encoded: Any? = try {
                            LinkCodec.encode(message)
                        } catch (e: Throwable) {
                            FailedResult(e)
                        }
                        // An encoding failure, or an encoding that yields null, returns false
                        // before any send is attempted.
                        val text = (if (encoded is FailedResult) null else encoded) as String?
                            ?: return false
                        val send = SendLambda(connection, text, null, 6)
                        first = null
                        label = 1
                        // The send runs under MiscHelpers.withTimeoutOrNull with 10000L; a null
                        // outcome is handled below.
                        outcome = MiscHelpers.withTimeoutOrNull(10000L, send, this)
                        if (outcome === suspended) return suspended
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(received)
                        outcome = received
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // A send that timed out leaves the connection unusable.
                val sent = outcome as Boolean?
                if (sent == null) {
                    // A null outcome closes the connection and reports false; otherwise the send's
                    // Boolean is returned as it is.
                    connection.close()
                    false
                } else {
                    sent
                }
            }
            // Runs a copy of the TapLambda in first that shares its owner, callback and state,
            // with this body as completion, after setting its event to the PressScope in second
            // and its offset to the position of the PointerChange in third. The TapLambda in first
            // is not started itself.
            26 -> {
                val done = Unit
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(received)
                        val tap = first as TapLambda
                        val scope = second as PressScope
                        val position = (third as PointerChange).position
                        label = 1
                        val call = TapLambda(tap.owner, tap.callback, tap.state, this)
                        call.event = scope
                        call.offset = position
                        // The copy is started directly with Unit; if it suspends, its completion
                        // resumes this body at label 1.
                        if (call.invokeSuspend(Result.success(done)) === suspended) return suspended
                    }
                    1 -> ResultChecks.throwOnFailure(received)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                done
            }
            // Waits for the Awaitable in second to finish, then invokes the block in third with
            // the TaskScope in first. The scope is kept in first across the join and cleared
            // before the block runs; label 2 marks a resume after the block.
            27 -> {
                val scope: TaskScope
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(received)
                        scope = first as TaskScope
                        val awaited = second as Awaitable
                        first = scope
                        label = 1
                        if (awaited.join(this) === suspended) return suspended
                    }
                    1 -> {
                        scope = first as TaskScope
                        ResultChecks.throwOnFailure(received)
                    }
                    2 -> {
                        ResultChecks.throwOnFailure(received)
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val block = third as Function2<Any?, Any?, Any?>
                first = null
                label = 2
                if (block.invoke(scope, this) === suspended) return suspended
                Unit
            }
            else -> {
                // Runs a gesture in three stages on the GestureSession in second: the optional
                // onStart, the GestureHandler in third, then the optional onEnd. Labels 1 and 2
                // resume after onStart and the handler; 3 after onEnd on success, 4 after onEnd on
                // failure.
                val done = Unit
                val session = second as GestureSession
                when (label) {
                    // Labels 0 to 2 fall through to the shared start-and-handle code below, which
                    // checks label again to pick its step.
                    0, 1, 2 -> {}
                    3 -> {
                        ResultChecks.throwOnFailure(received)
                        return done
                    }
                    4 -> {
                        val pending = first as Throwable
                        ResultChecks.throwOnFailure(received)
                        // After onEnd completes on the failure path, the failure saved in first is
                        // rethrown.
                        throw pending
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Only a fresh entry checks its result here; resumes at 1 and 2 are checked inside
                // the try, so their failures still reach onEnd.
                if (label == 0) ResultChecks.throwOnFailure(received)
                var failure: Throwable? = null
                try {
                    if (label == 2) {
                        ResultChecks.throwOnFailure(received)
                    } else {
                        if (label == 1) {
                            ResultChecks.throwOnFailure(received)
                        } else {
                            val start = session.onStart
                            if (start != null) {
                                label = 1
                                // When onStart is null the handler runs straight away.
                                if (start.invoke(this) === suspended) return suspended
                            }
                        }
                        val handler = third as GestureHandler
                        label = 2
                        if (handler.handle(session, this) === suspended) return suspended
                    }
                } catch (e: Throwable) {
                    // Failures from onStart, the handler or a resume are captured so that onEnd
                    // still runs.
                    failure = e
                }
                // The end hook runs whether or not the gesture failed; a suspending hook is awaited.
                if (failure != null) {
                    val end = session.onEnd
                    if (end != null) {
                        // The failure is saved in first so the label 4 resume can rethrow it once
                        // onEnd finishes.
                        first = failure
                        label = 4
                        if (end.invoke(this) === suspended) return suspended
                    }
                    // Rethrown right after a non-suspending onEnd, or directly when there is none.
                    throw failure
                }
                val end = session.onEnd
                if (end != null) {
                    label = 3
                    // On success, a suspending onEnd resumes at label 3, which ends the body with
                    // Unit.
                    if (end.invoke(this) === suspended) return suspended
                }
                done
            }
        }
    }

}
