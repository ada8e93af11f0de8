/*
 * Runs one of two suspend tasks for its owner. Kind 0 loads from the holder's local storage inside
 * a withContext call on IoContext.shared and returns the loaded value. Kind 1 waits for the
 * clipboard session to be ready, reads its selection and writes the text to the session's sink on
 * the sink's own context. Every path that finishes normally sets session.done to true. The label
 * shows which suspension point a resume returns to.
 */
package unnamed

class StorageRetryCoroutine(val owner: Any?, completion: Continuation<Any?>?, val kind: Int) : SuspendLambda(1, completion), Function1<Continuation<Any?>, Any?> {
	
	var label: Int = 0
	
	override fun create(completion: Continuation<Any?>): Continuation<Any?> {
		 return  when (kind) {
				
				0 -> StorageRetryCoroutine((owner as StorageHolder), completion, 0)
				
				else -> StorageRetryCoroutine((owner as ClipboardSession), completion, 1)
				
			}
		
	}
	
	override fun invoke(completion: Continuation<Any?>): Any? {
		return (create(completion) as StorageRetryCoroutine).invokeSuspend(Unit)
	}
	
	override fun invokeSuspend(any: Any?): Any? {
		val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
		
		 return  when (kind) {
				
				0 -> {
					when (label) {
							
						0 -> {
							Composables.throwOnFailure(any)
							
							val source = (owner as StorageHolder).source
							
							label = 1
							
							val storage = source as LocalStorage
							
							// The withContext result is returned directly. If it suspends, the
							// resume comes back through label 1 and returns the loaded value.
							Coroutine.withContext(IoContext.shared, StorageLoadBlock(storage, null), this)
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
					val session = owner as ClipboardSession
					
					when (label) {
							
						0 -> {
							Composables.throwOnFailure(any)
							
							label = 1
							
							if (session.awaitReady(this) === suspended) {
								return suspended
							}
						}
						
						1 -> Composables.throwOnFailure(any)
						
						// Label 2 marks a resume after the sink write, which only has to mark the
						// session done.
						2 -> {
							Composables.throwOnFailure(any)
							
							session.done = true
							
							return Unit
						}
						
						else -> {
							CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
							
							return null
						}
						
					}
					
					val selection = session.selection()
					
					// A null selection or a null sink skips the write and goes straight to marking
					// the session done.
					if (selection != null) {
						val text = selection.first as String
						
						val range = (selection.second as SelectionRange).packed
						
						val sink = session.sink
						
						if (sink != null) {
							// The label is set before the write. If the write suspends, the resume
							// takes branch 2. If it does not, control falls through to the done
							// flag below.
							label = 2
							
							val platformSink = sink as PlatformTextSink
							
							// Nothing is written for empty text or a collapsed selection
							val written: Any? = if (text.length == 0 || SelectionRange.isCollapsed(range)) {
								Unit
							} else {
								val pending = LoadingCoroutine(range, null, platformSink, text)
								
								Coroutine.withContext(platformSink.context, SinkWriteBlock(platformSink, pending, null, 7), this)
							}
							
							if (written === suspended) {
								return suspended
							}
						}
					}
					
					session.done = true
					
					Unit
				}
				
			}
		
	}
	
}
