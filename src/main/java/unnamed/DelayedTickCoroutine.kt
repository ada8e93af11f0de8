/*
 * Splits a fling velocity over three suspending steps. The owner's dispatcher gets the first share
 * before the fling, performFling receives what remains, and the dispatcher then sees the leftover
 * along with the amount the fling used. Velocities travel as packed longs inside PackedVelocity
 * and are combined with PackedVelocity.subtract. stateIndex records which of the three calls is
 * pending, while initial and consumed keep the start velocity and the in-between amounts across
 * suspensions. Both create and invoke start a fresh instance for the given velocity.
 */
package unnamed

class DelayedTickCoroutine(
    val owner: FlingController,
    completion: ResumeHandle?,
) : SuspendBlock(2, completion), Action2 {
    /**
     * Holds the velocity handed to the fling while in state 2, and the amount the fling used while
     * in state 3.
     */
    var consumed: Long = 0
    var stateIndex: Int = 0
    var initial: Long = 0

    override fun create(value: Any?, completion: ResumeHandle): ResumeHandle {
        val coroutine = DelayedTickCoroutine(owner, completion)
        coroutine.initial = (value as PackedVelocity).packed
        return coroutine
    }

    override fun invoke(first: Any?, second: Any?): Any? {
        val velocity = (first as PackedVelocity).packed
        val completion = second as ResumeHandle
        val coroutine = DelayedTickCoroutine(owner, completion)
        coroutine.initial = velocity
        return coroutine.invokeSuspend(Unit)
    }

    // Runs the pre-fling, fling and post-fling steps, resuming at the label stored in stateIndex.
    override fun invokeSuspend(result: Any?): Any? {
        val state = stateIndex
        val owner = this.owner
        val suspended = SuspendState.COROUTINE_SUSPENDED
        var value = result
        val start: Long
        val used: Long
        // Each resume restores the values saved before that label's suspension and then continues
        // with the steps that follow it.
        if (state == 3) {
            used = this.consumed
            start = this.initial
            ResultChecks.throwIfFailure(value)
        } else {
            val remaining: Long
            if (state == 2) {
                remaining = this.consumed
                start = this.initial
                ResultChecks.throwIfFailure(value)
            } else {
                if (state == 1) {
                    start = this.initial
                    ResultChecks.throwIfFailure(value)
                } else if (state == 0) {
                    ResultChecks.throwIfFailure(value)
                    start = this.initial
                    val dispatcher = owner.dispatcher
                    this.initial = start
                    stateIndex = 1
                    value = dispatcher.beforeFling(start, this)
                    if (value === suspended) {
                        return suspended
                    }
                } else {
                    Errors.stateError("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                // The fling receives subtract(start, amount the pre-fling step returned).
                remaining = PackedVelocity.subtract(start, (value as PackedVelocity).packed)
                this.initial = start
                this.consumed = remaining
                stateIndex = 2
                value = owner.performFling(remaining, this)
                if (value === suspended) {
                    return suspended
                }
            }
            used = (value as PackedVelocity).packed
            val dispatcher = owner.dispatcher
            // After the fling, the dispatcher gets subtract(remaining, used) as what is left,
            // together with used.
            val rest = PackedVelocity.subtract(remaining, used)
            this.initial = start
            this.consumed = used
            stateIndex = 3
            value = dispatcher.afterFling(rest, used, this)
            if (value === suspended) {
                return suspended
            }
        }
        // The result is subtract(start, subtract(used, post-fling result)). With start 100, used
        // 50 and a post-fling result of 10, it is subtract(100, subtract(50, 10)).
        val total = PackedVelocity.subtract(start, PackedVelocity.subtract(used, (value as PackedVelocity).packed))
        return PackedVelocity(total)
    }
}
