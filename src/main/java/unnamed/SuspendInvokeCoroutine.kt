/*
 * Calls a target function with a stored argument and emits whatever it returns to a
 * FlowCollector3, as a resumable suspend block. `kind` fixes the target's shape: kind 0 passes the
 * argument directly to a Call2, while kinds 1, 2, 3 and 4 spread an array of 3, 4, 5 or 2 elements
 * into a Call4, Call5, Call6 or Call3. `invoke` builds a fresh instance per call holding the
 * collector and argument, then starts it. `step` 0 runs the target, 1 takes its resumed result,
 * and 2 means the emit was made.
 */
package unnamed

class SuspendInvokeCoroutine : SuspendBlock, Call3 {
    @JvmField var step = 0
    @JvmField var flowCollector: FlowCollector3? = null
    @JvmField var arguments: Any? = null
    @JvmField val kind: Int
    @JvmField val target: Call

    constructor(completion: Resumable?, target: Call, kind: Int) : super(3, completion) {
        this.kind = kind
        this.target = target
    }

    /**
     * Differs from the other constructor only in parameter order; both set arity 3.
     */
    constructor(target: Call, completion: Resumable?, kind: Int) : super(3, completion) {
        this.kind = kind
        this.target = target
    }

    override fun invoke(collector: Any?, value: Any?, completion: Any?): Any? {
        val done = UnitResult.INSTANCE
        val resumable = completion as Resumable?
        val next = when (kind) {
            0 -> SuspendInvokeCoroutine(target, resumable, 0)
            1 -> SuspendInvokeCoroutine(resumable, target, 1)
            2 -> SuspendInvokeCoroutine(resumable, target, 2)
            3 -> SuspendInvokeCoroutine(resumable, target, 3)
            else -> SuspendInvokeCoroutine(target, resumable, 4)
        }
        next.flowCollector = collector as FlowCollector3
        next.arguments = value
        return next.invokeSuspend(done)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val done = UnitResult.INSTANCE
        val suspended = CoroutineMarker.COROUTINE_SUSPENDED
        val collector: FlowCollector3
        val value: Any?
        when (step) {
            0 -> {
                Results.throwIfFailure(result)
                collector = flowCollector!!
                val args = arguments
                // Kept in the field so the collector is still there if the target call suspends
                // and the machine resumes at step 1.
                flowCollector = collector
                step = 1
                value = when (kind) {
                    0 -> (target as Call2).invoke(args, this)
                    1 -> {
                        // The array must hold at least as many elements as the target takes, or
                        // indexing throws before the call.
                        val array = args as Array<*>
                        (target as Call4).invoke(array[0], array[1], array[2], this)
                    }
                    2 -> {
                        val array = args as Array<*>
                        (target as Call5).invoke(array[0], array[1], array[2], array[3], this)
                    }
                    3 -> {
                        val array = args as Array<*>
                        (target as Call6).invoke(array[0], array[1], array[2], array[3], array[4], this)
                    }
                    else -> {
                        val array = args as Array<*>
                        (target as Call3).invoke(array[0], array[1], this)
                    }
                }
                if (value === suspended) return suspended
            }
            1 -> {
                collector = flowCollector!!
                Results.throwIfFailure(result)
                value = result
            }
            2 -> {
                Results.throwIfFailure(result)
                return done
            }
            else -> {
                Errors.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // The collector is cleared before the emit because a resume at step 2 only rethrows a
        // failure or returns done.
        flowCollector = null
        step = 2
        return if (collector.emit(value, this) !== suspended) done else suspended
    }
}
