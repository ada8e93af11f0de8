/*
 * Finishes a pending interaction held in source. It builds a CompletedInteraction or an
 * AbortedInteraction from the pending value, depending on completed, emits it to sink when there
 * is one, and then sets source to null. With nothing pending it does nothing.
 */
package unnamed

public class PendingValueClearer(
    @JvmField public val source: MutableValue,
    @JvmField public val completed: Boolean,
    @JvmField public val sink: InteractionSink?,
    completion: SuspendContinuation?,
) : SuspendBlock(2, completion), TwoArgFunction {
  /**
   * Keeps source across a suspension in emit, so the resumed call can clear it.
   */
  @JvmField public var heldSource: MutableValue? = null
  @JvmField public var resumeState: Int = 0

  override fun create(value: Any?, completion: SuspendContinuation?): SuspendContinuation {
    val completed = this.completed
    val sink = this.sink
    return PendingValueClearer(source, completed, sink, completion)
  }

  override fun invoke(receiver: Any?, completion: Any?): Any? {
    return (create(receiver as TaskScope, completion as SuspendContinuation) as PendingValueClearer).invokeSuspend(VoidResult.INSTANCE)
  }

  override fun invokeSuspend(result: Any?): Any? {
      val state = resumeState
      val holder: MutableValue
      if (state != 0) {
          if (state != 1) {
              Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
              return null
          }
          holder = heldSource as MutableValue
          ResultChecks.throwOnFailure(result)
          // Resuming after emit clears the value that was pending when the emit began.
          holder.setValue(null)
      } else {
          ResultChecks.throwOnFailure(result)
          holder = source
          val pending = holder.getValue() as PendingInteraction?
          if (pending != null) {
              val event: InteractionEvent = if (completed) CompletedInteraction(pending) else AbortedInteraction(pending)
              val sink = this.sink
              // Without a sink the event is never emitted, and the value is still cleared.
              if (sink != null) {
                  heldSource = holder
                  resumeState = 1
                  val outcome = sink.emit(event, this)
                  val suspended = SuspendState.COROUTINE_SUSPENDED
                  if (outcome === suspended) {
                      return suspended
                  }
              }
              holder.setValue(null)
          }
      }
      return VoidResult.INSTANCE
  }
}
