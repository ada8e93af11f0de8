/*
 * Ten coroutine bodies share one SuspendLambda class, chosen by variant 0 through 8, with any
 * other number running as 9. invoke calls create to get a fresh instance and starts it with a Unit
 * result. create carries over arg, and either takes the new receiver value as scope (variants 0,
 * 1, 4 and 7) or copies the existing scope (the rest). invokeSuspend then runs that variant's step
 * machine: label 0 starts the work and label 1, or 2 for variant 6, resumes it, and any other
 * label throws. At label 0, variants 1, 4 and 8 start a collection and always report suspension.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package unnamed

import android.view.View
import com.renmebex.app.R
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import kotlinx.coroutines.CoroutineScope

// Body of several suspend lambdas; [variant] selects the one that runs.
class SuspendTask(
    arg: Any?,
    completion: Continuation<Any?>?,
    variant: Int
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * 0 before the first step. It is set to the next step just before each suspending call, so a
     * resume continues there.
     */
    var label = 0
    val arg: Any?
    val variant: Int
    /**
     * Holds the receiver for variants 0, 1, 4 and 7, and a captured object for the other variants.
     */
    var scope: Any? = null

    /**
     * Runs the primary constructor, then sets scope. Variants 2, 3, 5, 6, 8 and 9 are built this
     * way, so they keep a captured object in scope.
     */
    constructor(scope: Any?, arg: Any?, completion: Continuation<Any?>?, variant: Int) : this(arg, completion, variant) {
        this.scope = scope
    }

    /**
     * The receiver value replaces scope only for variants 0, 1, 4 and 7; the others ignore it and
     * keep their captured scope. The casts throw ClassCastException at once if arg or scope has
     * the wrong type.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        when (this.variant) {
            0 -> {
                return (SuspendTask(this.arg as Function2<Any?, Any?, Any?>, completion as Continuation<Any?>, 0).also {
                    it.scope = value
                })
            }
            1 -> {
                val that = this.arg as PlaybookDriver
                return (SuspendTask(that, completion as Continuation<Any?>, 1).also {
                    it.scope = value
                })
            }
            2 -> {
                return SuspendTask(
                    this.scope as TrackSpeed,
                    this.arg as SwipeTarget,
                    completion as Continuation<Any?>,
                    2
                )
            }
            3 -> {
                return SuspendTask(
                    this.scope as ColorSpec2,
                    this.arg as ColorPicker,
                    completion as Continuation<Any?>,
                    3
                )
            }
            4 -> {
                return (SuspendTask(this.arg as Request, completion as Continuation<Any?>, 4).also {
                    it.scope = value
                })
            }
            5 -> {
                return SuspendTask(
                    this.scope as AnimatableHolder,
                    this.arg as AnimationConfig,
                    completion as Continuation<Any?>,
                    5
                )
            }
            6 -> {
                return SuspendTask(
                    this.scope as PlaybookLoader,
                    this.arg as GatedDensity,
                    completion as Continuation<Any?>,
                    6
                )
            }
            7 -> {
                return (SuspendTask(this.arg as ki0, completion as Continuation<Any?>, 7).also {
                    it.scope = value
                })
            }
            8 -> {
                return SuspendTask(
                    this.scope as NetworkMonitor,
                    this.arg as AppUpdateManager,
                    completion as Continuation<Any?>,
                    8
                )
            }
            else -> {
                return SuspendTask(
                    this.scope as CacheStore,
                    this.arg as View,
                    completion as Continuation<Any?>,
                    9
                )
            }
        }
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (this.variant) {
            // Calls the stored two-argument function with the scope and this continuation, so the
            // function resumes this frame when it finishes. label is set to 1 first, so that
            // resume lands on the label-1 branch.
            0 -> {
                when (this.label) {
                    0 -> {
                        result.throwOnFailure()
                        val coroutineScope = this.scope as CoroutineScope
                        this.label = 1
                        if ((this.arg as Function2<Any?, Any?, Any?>).invoke(
                                coroutineScope,
                                this
                            ) == COROUTINE_SUSPENDED
                        ) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            1 -> {
                when (this.label) {
                    0 -> {
                        result.throwOnFailure()
                        val coroutineScope2 = this.scope as CoroutineScope
                        val driver = this.arg as PlaybookDriver
                        val stream = driver.gate.stream
                        val action = CollectorAction(4, driver, coroutineScope2)
                        this.label = 1
                        // The return of collectFrom is not checked. This step always reports
                        // suspension, and the frame returns Unit only if it is later resumed at
                        // label 1.
                        SharedStream.collectFrom(stream, action, this)
                        return COROUTINE_SUSPENDED
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            2 -> {
                when (this.label) {
                    0 -> {
                        result.throwOnFailure()
                        val speed = this.scope as TrackSpeed
                        // reversed flips the sign. For example, an amount of 2.0 with reversed
                        // true passes −1.0f and 2.0 to q03.f, whose result becomes the animateTo
                        // target.
                        val direction = if (speed.reversed) -1.0f else 1.0f
                        val offset = (this.arg as SwipeTarget).offsetState
                        val packed = q03.f(direction, speed.amount)
                        this.label = 1
                        if (offset.animateTo(packed, false, this) == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            3 -> {
                val holder = this.scope as ColorSpec2
                when (this.label) {
                    0 -> {
                        result.throwOnFailure()
                        // busy is raised before the scoped task and lowered only after it
                        // completes normally. If the result at label 1 is a failure,
                        // throwOnFailure rethrows it and busy stays true.
                        holder.busy.value = true
                        val owner = holder.owner
                        val pointer = holder.pointer
                        val picker = this.arg as ColorPicker
                        this.label = 1
                        if (Scopes.runScoped(PriorityTask(InputPriority.UserInput, owner, picker, pointer, null), this) == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                holder.busy.value = false
                return Unit
            }
            4 -> {
                when (this.label) {
                    0 -> {
                        result.throwOnFailure()
                        val collector = this.scope as ki0
                        // A new BoundSignal is created on each run, so every collection starts
                        // with its own signal.
                        val signal = BoundSignal()
                        val stream = this.arg as Request
                        val action = CollectorAction(6, signal, collector)
                        this.label = 1
                        stream.collect(action, this)
                        return COROUTINE_SUSPENDED
                    }
                    1 -> {
                        result.throwOnFailure()
                        // Collecting never finishes normally.
                        Failures.unreachable()
                        return null
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            5 -> {
                when (this.label) {
                    0 -> {
                        result.throwOnFailure()
                        // Animates the holder's animatable to 0.0f with the given config. The cast
                        // throws if that animatable is not an AnimatableState.
                        val animatableState = (this.scope as AnimatableHolder).animatable as AnimatableState
                        val fl = 0.0f
                        val config = this.arg as AnimationConfig
                        this.label = 1
                        if (AnimatableState.runAnimation(animatableState, fl, config, this) == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Two steps in order: load, then awaitCompletion. If load does not suspend, or once it
            // resumes at label 1, control falls through to awaitCompletion with label 2. A resume
            // at label 2 returns at once, so neither step runs twice.
            6 -> {
                when (this.label) {
                    0 -> {
                        result.throwOnFailure()
                        val loader = this.scope as PlaybookLoader
                        this.label = 1
                        if (loader.load(this) == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.throwOnFailure()
                    2 -> {
                        result.throwOnFailure()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val that = this.arg as GatedDensity
                this.label = 2
                if (that.awaitCompletion(this) == COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }
            7 -> {
                when (this.label) {
                    0 -> {
                        result.throwOnFailure()
                        // Variant 7's scope is the raw value given to invoke; it is passed
                        // unchanged to collector.e.
                        val value = this.scope
                        val collector = this.arg as ki0
                        this.label = 1
                        if (collector.e(value, this) == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            8 -> {
                when (this.label) {
                    0 -> {
                        result.throwOnFailure()
                        val stateHolder = (this.scope as NetworkMonitor).stateHolder
                        val dispatcher = EventDispatcher(8, this.arg as AppUpdateManager)
                        this.label = 1
                        // Collects the monitor's stateFlow into an EventDispatcher built around
                        // the update manager. As in variant 4, the return of collect is not
                        // checked, and this step always reports suspension.
                        stateHolder.stateFlow.collect(dispatcher, this)
                        return COROUTINE_SUSPENDED
                    }
                    1 -> {
                        result.throwOnFailure()
                        // Collecting never finishes normally.
                        Failures.unreachable()
                        return null
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            else -> {
                val store = this.scope as CacheStore
                val view = this.arg as View
                val state = this.label
                // Only labels 0 and 1 are valid. A failed start result at label 0 is thrown before
                // the try, so in that case the composition-context tag is left as it was.
                if (state != 0 && state != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                if (state == 0) {
                    result.throwOnFailure()
                }
                // Once the wait ends, normally or not, drop the view's composition context if it is this store.
                try {
                    if (state == 1) {
                        result.throwOnFailure()
                    } else {
                        this.label = 1
                        // label is set to 1 before waiting on store.state, so the resumed result
                        // is checked inside the try and its failure triggers the cleanup.
                        if (Flows.awaitMatch(store.state, StateCondition(2, null, 1), this) == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                } catch (failure: Throwable) {
                    // The catch covers any Throwable, cancellation included. It clears the tag
                    // only if the view's context is still this store, then rethrows.
                    if (ViewCompositions.contextOf(view) === store) {
                        view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
                    }
                    throw failure
                }
                // The same identity check applies on normal completion, so a context set by
                // another store is never removed.
                if (ViewCompositions.contextOf(view) === store) {
                    view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
                }
                return Unit
            }
        }
    }

    /**
     * Variants 4 and 8 run their first step and then report suspension, whatever it returned.
     * Variant 7 passes p1 without a cast because its scope may be any value. Every other variant
     * requires p1 to be a CoroutineScope.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val start = Result.success<Any?>(Unit)
        when (this.variant) {
            4 -> {
                (create(p1 as ki0, p2 as Continuation<*>) as SuspendTask).invokeSuspend(start)
                return COROUTINE_SUSPENDED
            }
            7 -> return (create(p1, p2 as Continuation<*>) as SuspendTask).invokeSuspend(start)
            8 -> {
                (create(p1 as CoroutineScope, p2 as Continuation<*>) as SuspendTask).invokeSuspend(start)
                return COROUTINE_SUSPENDED
            }
            else -> return (create(p1 as CoroutineScope, p2 as Continuation<*>) as SuspendTask).invokeSuspend(start)
        }
    }

    /**
     * Runs before the secondary constructor's body, so scope is still null here and is assigned
     * afterwards.
     */
    init {
        this.variant = variant
        this.arg = arg
    }
}
