/*
 * Runs the join-by-code flow as a suspend state machine whose variant picks one of two bodies.
 * Variant 0 only calls viewModel.join with the code from joinState and returns its result. Variant
 * 1 runs a variant 0 instance on viewModel.ioContext, then applies the JoinResult to
 * viewModel.uiState in a compare-and-set loop. After a success it runs a follow-up ScopedTask on
 * the same context. resumeState records which suspension point the coroutine is waiting at.
 */
package unnamed

import com.renmebex.app.ui.app.JoinStage

public class JoinFlowCoroutine(
    @JvmField public val viewModel: JoinCodeViewModel,
    @JvmField public val joinState: JoinState,
    completion: SuspendContinuation?,
    @JvmField public val variant: Int,
) : SuspendBlock(2, completion), TwoArgFunction {
  /**
   * 0 before the first run, 1 while waiting for the join result, and 2 while waiting for the
   * follow-up, which only variant 1 uses.
   */
  @JvmField public var resumeState: Int = 0

  override fun invokeSuspend(result: Any?): Any? {
    val variant = this.variant
    val joinState = this.joinState
    val suspended = SuspendState.COROUTINE_SUSPENDED
    val viewModel = this.viewModel
    when (variant) {
      0 -> {
        val state = resumeState
        val outcome: Any?
        if (state != 0) {
          if (state == 1) {
            ResultChecks.throwOnFailure(result)
            outcome = result
          } else {
            Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
            outcome = null
          }
        } else {
          ResultChecks.throwOnFailure(result)
          val code = joinState.code
          resumeState = 1
          // join may return the suspended marker, which is passed up as is, and the real result
          // then arrives by resumption at state 1.
          outcome = viewModel.join(code, this)
        }
        return outcome
      }
      else -> {
        val state = resumeState
        val outcome: Any?
        if (state != 0) {
          if (state != 1) {
            // State 2 means the follow-up has finished, so nothing is left to do.
            if (state == 2) {
              ResultChecks.throwOnFailure(result)
              return VoidResult.INSTANCE
            }
            Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
          }
          ResultChecks.throwOnFailure(result)
          outcome = result
        } else {
          ResultChecks.throwOnFailure(result)
          val context = viewModel.ioContext
          // A new variant 0 instance with no completion of its own does the lookup, and this
          // coroutine resumes at state 1 with its JoinResult.
          val lookup = JoinFlowCoroutine(viewModel, joinState, null, 0)
          resumeState = 1
          outcome = Coroutines.runIn(context, lookup, this)
          if (outcome === suspended) {
            return suspended
          }
        }
        val joinResult = outcome as JoinResult
        val uiState = viewModel.uiState
        // Retry until the state update is applied atomically
        while (true) {
          val current = uiState.getValue()
          val previous = current as JoinState
          // Success moves the stage to JOINED and stores the team id, while failure keeps the
          // stage and records the error, and both set the boolean field to false.
          val succeeded = joinResult is JoinSuccess
          val updated: JoinState
          if (succeeded) {
            updated = JoinState.copyWith(previous, JoinStage.JOINED, null, false, null, (joinResult as JoinSuccess).team.id, 2)
          } else {
            if (joinResult !is JoinFailure) {
              Branches.noWhenBranchMatched()
              return null
            }
            updated = JoinState.copyWith(previous, null, null, false, joinResult.error, null, 19)
          }
          // If another writer changed uiState after it was read, the loop rebuilds the copy from
          // the newer value and tries again.
          if (uiState.compareAndSet(current, updated)) {
            if (succeeded) {
              val context = viewModel.ioContext
              // The follow-up starts only after the state update has been applied, and only once,
              // since the loop breaks right after.
              val followUp = ScopedTask(viewModel, joinResult, null, 18)
              resumeState = 2
              if (Coroutines.runIn(context, followUp, this) === suspended) {
                return suspended
              }
            }
            break
          }
        }
        return VoidResult.INSTANCE
      }
    }
  }

  override fun create(value: Any?, completion: SuspendContinuation?): SuspendContinuation {
    val variant = this.variant
    val joinState = this.joinState
    val viewModel = this.viewModel
    return when (variant) {
      0 -> JoinFlowCoroutine(viewModel, joinState, completion, 0)
      else -> JoinFlowCoroutine(viewModel, joinState, completion, 1)
    }
  }

  override fun invoke(receiver: Any?, completion: Any?): Any? {
    val variant = this.variant
    val unit = VoidResult.INSTANCE
    val scope = receiver as TaskScope
    val continuation = completion as SuspendContinuation
    return when (variant) {
      0 -> (create(scope, continuation) as JoinFlowCoroutine).invokeSuspend(unit)
      else -> (create(scope, continuation) as JoinFlowCoroutine).invokeSuspend(unit)
    }
  }
}
