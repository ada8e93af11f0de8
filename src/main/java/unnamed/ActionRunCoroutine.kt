/*
 * Runs a stored block as a two-argument suspend lambda, in one of two kinds. Each run gets a fresh
 * instance from create, and invoke then calls invokeSuspend on it. The label field records whether
 * the block has started, so a resume takes the second branch. Kind 0 returns whatever the block
 * returns. Kind 1 passes back only the suspension marker and otherwise finishes with Unit.
 */
package unnamed

class ActionRunCoroutine(val block: (Continuation<Any?>) -> Any?, completion: Continuation<Any?>?, val kind: Int) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {
	
	var label: Int = 0
	
	override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> {
		 return  when (kind) {
				
				0 -> ActionRunCoroutine(block, completion, 0)
				
				else -> ActionRunCoroutine(block, completion, 1)
				
			}
		
	}
	
	override fun invoke(a: CoroutineScope, b: Continuation<Any?>): Any? {
		return (create(a, b) as ActionRunCoroutine).invokeSuspend(Unit)
	}
	
	override fun invokeSuspend(any: Any?): Any? {
		val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
		
		 return  when (kind) {
				
				0 -> {
					when (label) {
							
						0 -> {
							Composables.throwOnFailure(any)
							
							label = 1
							
							// The block's result is returned as is; if it is the suspension
							// marker, the later resume arrives with label 1 and the resumed value
							// becomes the result.
							block.invoke(this)
						}
						
						1 -> {
							Composables.throwOnFailure(any)
							
							any
						}
						
						else -> {
							CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
							
							null
						}
						
					}
					
				}
				
				else -> {
					when (label) {
							
						0 -> {
							Composables.throwOnFailure(any)
							
							label = 1
							
							// Only suspension is passed back; any other value the block returns is
							// dropped in favour of Unit.
							if (block.invoke(this) === suspended) {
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
