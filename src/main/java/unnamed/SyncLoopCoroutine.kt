/*
 * Runs one suspending gesture task on a node for a drag target, chosen by kind. Kind 0 runs a
 * NodeSyncBlock through PointerScopes.runInScope. Kind 1 passes each event to an EventBlock
 * through ScopeFlow.forEachEvent. Kind 2 sets up drag detection with callbacks built from the
 * target. Each kind sets label to 1 before its single call, so a later resume only rethrows a
 * failure and finishes with Unit.
 */
package unnamed

class SyncLoopCoroutine(val node: NodeHandle, val target: DragTarget, completion: Continuation<Any?>?, val kind: Int) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {
	
	var label: Int = 0
	
	/**
	 * The value argument is ignored; only the node, target and kind are carried into the new
	 * instance.
	 */
	override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> {
		 return  when (kind) {
				
				0 -> SyncLoopCoroutine(node, target, completion, 0)
				
				1 -> SyncLoopCoroutine(node, target, completion, 1)
				
				else -> SyncLoopCoroutine(node, target, completion, 2)
				
			}
		
	}
	
	override fun invoke(a: CoroutineScope, b: Continuation<Any?>): Any? {
		return (create(a, b) as SyncLoopCoroutine).invokeSuspend(Unit)
	}
	
	override fun invokeSuspend(any: Any?): Any? {
		val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
		
		 return  when (kind) {
				
				0 -> {
					when (label) {
							
						0 -> {
							Composables.throwOnFailure(any)
							
							label = 1
							
							if (PointerScopes.runInScope(NodeSyncBlock(node, target, null, 5), this) === suspended) {
								return suspended
							}
						}
						
						1 -> Composables.throwOnFailure(any)
						
						else -> {
							CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
							
							return null
						}
						
					}
					
					Unit
				}
				
				1 -> {
					when (label) {
							
						0 -> {
							Composables.throwOnFailure(any)
							
							label = 1
							
							// Returns only after forEachEvent completes, either at once or by a
							// later resume.
							if (ScopeFlow.forEachEvent(node, EventBlock(target, null, 1), this) === suspended) {
								return suspended
							}
						}
						
						1 -> Composables.throwOnFailure(any)
						
						else -> {
							CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
							
							return null
						}
						
					}
					
					Unit
				}
				
				else -> {
					when (label) {
							
						0 -> {
							Composables.throwOnFailure(any)
							
							label = 1
							
							// These four callbacks are built from the target and passed to
							// DragGestures.detect in this order. The two DragStop objects differ
							// only in their numeric argument.
							val invalidate = DragStart(target, 0)
							
							val allActiveSlots = DragStop(target, 0)
							
							val connectionNetworkUpdates = DragStop(target, 1)
							
							val reset = DragCallback(11, target)
							
							val detected = DragGestures.detect(
								node,
								invalidate,
								allActiveSlots,
								connectionNetworkUpdates,
								reset,
								this
							)
							
							// Only suspension is passed back. A direct result is replaced by Unit
							// below.
							if (detected === suspended) {
								return suspended
							}
						}
						
						1 -> Composables.throwOnFailure(any)
						
						else -> {
							CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
							
							return null
						}
						
					}
					
					Unit
				}
				
			}
		
	}
	
}
