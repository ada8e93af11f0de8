/*
 * Coroutine body that obtains one value and writes it into a StateHolder: variant 0 stores it as
 * an Int and any other variant stores it as a Boolean. invoke makes a fresh copy through create
 * and starts it with a Unit result. invokeSuspend is a two-state machine: label 0 passes a
 * ReadTask to uz0.a0, and label 1 takes the value on resumption. Both paths end in the same store
 * step.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import kotlinx.coroutines.CoroutineScope

// Reads a value from [source] off the caller's context and stores it in [target].
class StateLoader(source: Action0, target: StateHolder, completion: Continuation<Any?>?, variant: Int) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    val source: Action0
    val variant: Int
    val target: StateHolder
    var pending: StateHolder? = null
    var label = 0
    /**
     * The scope argument is ignored. Any variant other than 0 becomes 1 in the copy, so a
     * variant-3 loader yields a variant-1 loader.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        when (variant) {
            0 -> {
                return StateLoader(source, target, completion as Continuation<Any?>, 0)
            }
            else -> {
                return StateLoader(source, target, completion as Continuation<Any?>, 1)
            }
        }
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        var stateHolder = target
        val value: Any?
        when (label) {
            0 -> {
                result.throwOnFailure()
                val dispatcher = ma0.a
                val task = ReadTask(source, null, if (variant == 0) 0 else 1)
                // target is kept in pending across the suspension and read back at label 1.
                pending = stateHolder
                label = 1
                // If uz0.a0 returns without suspending, its value is used directly and control
                // falls through to the store below.
                value = uz0.a0(dispatcher, task, this)
                if (value === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> {
                stateHolder = pending as StateHolder
                result.throwOnFailure()
                value = result.getOrNull()
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        when (variant) {
            0 -> {
                // Any Number is accepted and truncated by toInt, so 3.9 becomes 3; a null or
                // non-Number value throws.
                stateHolder.value = (value as Number).toInt()
            }
            else -> {
                // Throws if the value is null or not a Boolean.
                val flag = value as Boolean
                stateHolder.value = flag
            }
        }
        return Unit
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScope, p2 as Continuation<*>) as StateLoader).invokeSuspend(Result.success<Any?>(Unit))
    }

    init {
        this.variant = variant
        this.source = source
        this.target = target
    }
}
