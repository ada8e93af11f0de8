/*
 * Reacts to a pointer press as a three-argument suspend lambda. call builds a fresh instance
 * carrying the press scope and packed position and starts it. invokeSuspend first launches a
 * LoadingCoroutine with that position, then awaits the press scope. Once the wait ends, it
 * launches a FlingResultCoroutine with the Boolean result. Both launches share the loading state
 * and dispatch flag.
 */
package unnamed

class PointerFlingCoroutine(val scope: CoroutineScope, val loadingState: MutableState<Any?>, val dispatch: FlagState, resultContinuation: Continuation<Any?>?) : SuspendLambda(3, resultContinuation), TriFunction {
	
	var label: Int = 0
	
	var pressScope: NoDistance? = null
	
	var position: Long = 0
	
	override fun call(a: Any?, b: Any?, c: Any?): Any? {
		val scopeArgument = a as NoDistance
		
		val packed = (b as PackedOffset).packed
		
		val result = PointerFlingCoroutine(scope, loadingState, dispatch, (c as Continuation<Any?>?))
		
		result.pressScope = scopeArgument
		
		result.position = packed
		
		return result.invokeSuspend(Unit)
	}
	
	override fun invokeSuspend(any: Any?): Any? {
		
		when (label) {
				
			0 -> {
				Composables.throwOnFailure(any)
				
				val decay = pressScope
				
				val velocity = position
				
				Coroutine.launch(scope, null, LoadingCoroutine(loadingState, velocity, dispatch, null, 4), 3)
				
				// The label is set before awaiting, so a resume goes to branch 1 and then to
				// finish with the resumed Boolean.
				this.label = 1
				
				val convergence = decay!!
					.await(this)
				
				if (convergence === CoroutineSingletons.COROUTINE_SUSPENDED) {
					return CoroutineSingletons.COROUTINE_SUSPENDED
				}
				return finish((convergence as Boolean))
			}
			
			1 -> Composables.throwOnFailure(any)
			
			else -> {
				CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
				
				return null
			}
			
		}
		
		return finish((any as Boolean))
	}
	
	/**
	 * Completes without waiting for the launched coroutine.
	 */
	private fun finish(reachedBoundary: Boolean): Any {
		Coroutine.launch(scope, null, FlingResultCoroutine(loadingState, reachedBoundary, dispatch, null), 3)
		
		return Unit
	}
	
}
