/*
 * Holds three suspend behaviours, chosen by caseId. Case 0 passes a PositionEvent carrying
 * duration to a gesture node's event handler. Case 1 runs a TimedFetchTask for one TrackedRequest
 * on the background pool and pairs the request with the outcome in a RequestResult. Case 2 starts
 * one case 1 coroutine per request in a list, awaits them all and merges their values with
 * ResultLists.combine. invoke always goes through create, which copies owner, duration and caseId
 * into a new instance, so the original can be invoked again. stateIndex 0 means the work has not
 * started, and 1 means the single suspending call is pending.
 */
package unnamed

class FlowCollectCoroutine(
    val owner: Any?,
    val duration: Long,
    completion: ResumeHandle?,
    val caseId: Int,
) : SuspendBlock(2, completion), Action2 {
    var stateIndex = 0
    /**
     * Cases 0 and 2 keep the value passed to create here as their scope. Case 1 uses it instead to
     * keep its request across the suspension.
     */
    var source: Any? = null

    override fun create(value: Any?, completion: ResumeHandle): ResumeHandle {
        val caseId = this.caseId
        val owner = this.owner
        when (caseId) {
            0 -> {
                val coroutine = FlowCollectCoroutine(owner as GestureNode, duration, completion, 0)
                coroutine.source = value
                return coroutine
            }
            // Case 1 ignores value, because its input is the owner request.
            1 -> return FlowCollectCoroutine(owner as TrackedRequest, duration, completion, 1)
            else -> {
                val coroutine = FlowCollectCoroutine(owner as List<*>, duration, completion, 2)
                coroutine.source = value
                return coroutine
            }
        }
    }

    override fun invoke(first: Any?, second: Any?): Any? {
        val scope = first as TaskScope
        val completion = second as ResumeHandle
        when (caseId) {
            0 -> return (create(scope, completion) as FlowCollectCoroutine).invokeSuspend(Unit)
            1 -> return (create(scope, completion) as FlowCollectCoroutine).invokeSuspend(Unit)
            else -> return (create(scope, completion) as FlowCollectCoroutine).invokeSuspend(Unit)
        }
    }

    // Resumes at the label stored in stateIndex.
    override fun invokeSuspend(result: Any?): Any? {
        val caseId = this.caseId
        val duration = this.duration
        val owner = this.owner
        val suspended = SuspendState.COROUTINE_SUSPENDED
        var value = result
        when (caseId) {
            0 -> {
                if (stateIndex != 0) {
                    if (stateIndex != 1) {
                        Errors.stateError("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwIfFailure(value)
                } else {
                    ResultChecks.throwIfFailure(value)
                    val scope = source as TaskScope?
                    val handler = (owner as GestureNode).eventHandler
                    // The event carries this instance's duration.
                    val event = PositionEvent(duration)
                    stateIndex = 1
                    if (handler.handle(scope, event, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            1 -> {
                val request: TrackedRequest
                if (stateIndex != 0) {
                    if (stateIndex != 1) {
                        Errors.stateError("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // On resume, the request comes back from source, where it was saved before
                    // suspending.
                    request = source as TrackedRequest
                    ResultChecks.throwIfFailure(value)
                } else {
                    ResultChecks.throwIfFailure(value)
                    request = owner as TrackedRequest
                    source = request
                    stateIndex = 1
                    val fetched = RuntimeSupport.runWithContext(WorkerPools.background, TimedFetchTask(duration, request, null), this)
                    if (fetched === suspended) {
                        return suspended
                    }
                    // When runWithContext returns without suspending, its value is used directly.
                    value = fetched
                }
                return RequestResult(request, value)
            }
            else -> {
                val scope = source as TaskScope?
                if (stateIndex != 0) {
                    if (stateIndex != 1) {
                        Errors.stateError("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwIfFailure(value)
                } else {
                    ResultChecks.throwIfFailure(value)
                    val requests = owner as List<*>
                    // Starts one child coroutine per request, then waits for all of them.
                    val jobs = ArrayList<Any?>(SizeUtils.sizeOrDefault(requests))
                    for (item in requests) {
                        val request = item as TrackedRequest
                        // Each child is a case 1 coroutine with no completion, started in the
                        // saved scope, so every fetch uses the same duration.
                        jobs.add(RuntimeSupport.startDeferred(scope, null, FlowCollectCoroutine(request, this.duration, null, 1), 3))
                    }
                    // source is cleared before the wait; after resuming, only the awaited value is
                    // used.
                    source = null
                    stateIndex = 1
                    value = JobSupport.awaitEach(jobs, this)
                    if (value === suspended) {
                        return suspended
                    }
                }
                return ResultLists.combine(value as Iterable<*>)
            }
        }
    }
}
