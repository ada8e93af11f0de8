/*
 * Runs one of three account operations against repository with the input string, chosen by
 * variant, as a suspend state machine. Variant 0 first asks repository.accountClient whether the
 * reset is allowed and turns a thrown error or a refusal into an ErrorResult. Only when the reset
 * is allowed does it run an AccountStoreAction on the IO dispatcher. Variants 1 and 2 skip the
 * check and run an AccountStoreQuery or a SuspendTask on the IO dispatcher. resumeState is 1 while
 * waiting for that store call.
 */
package unnamed

public class PasswordResetUseCase(
    @JvmField public val repository: Repository,
    @JvmField public val input: String,
    completion: SuspendContinuation?,
    @JvmField public val variant: Int,
) : SuspendBlock(1, completion), OneArgFunction {
  @JvmField public var resumeState: Int = 0

  /**
   * Each call returns a fresh instance of the same variant, so resumeState starts at 0 for every
   * run.
   */
  override fun create(completion: SuspendContinuation?): SuspendContinuation {
    val variant = this.variant
    val input = this.input
    val repository = this.repository
    return when (variant) {
      0 -> PasswordResetUseCase(repository, input, completion, 0)
      1 -> PasswordResetUseCase(repository, input, completion, 1)
      else -> PasswordResetUseCase(repository, input, completion, 2)
    }
  }

  override fun invoke(completion: Any?): Any? {
    val variant = this.variant
    val unit = VoidResult.INSTANCE
    val continuation = completion as SuspendContinuation
    return when (variant) {
      0 -> (create(continuation) as PasswordResetUseCase).invokeSuspend(unit)
      1 -> (create(continuation) as PasswordResetUseCase).invokeSuspend(unit)
      else -> (create(continuation) as PasswordResetUseCase).invokeSuspend(unit)
    }
  }

  override fun invokeSuspend(result: Any?): Any? {
      val variant = this.variant
      val input = this.input
      val repository = this.repository
      val suspended = SuspendState.COROUTINE_SUSPENDED
      var value = result
      when (variant) {
          0 -> {
            val state = resumeState
            if (state != 0) {
                if (state != 1) {
                    Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                ResultChecks.throwOnFailure(value)
            } else {
                ResultChecks.throwOnFailure(value)
                var check: Any?
                try {
                    // Any Throwable from the client is caught and wrapped, so the failure is
                    // checked as a result value instead of propagating.
                    check = repository.accountClient.check(input)
                } catch (e: Throwable) {
                    check = FailureResult(e)
                }
                // Every failure, whatever its cause, becomes the same connection message.
                if (Results.exceptionOrNull(check) != null) {
                    return ErrorResult("Couldn't reach the account service. Check the internet connection and try again.")
                }
                val status = check as AccountCheckResult
                if (!status.allowed) {
                    val message = status.message
                    // A refusal uses the service's message when one is given and a fixed admin
                    // hint otherwise.
                    return ErrorResult(message ?: "Ask your organization admin to reset this password.")
                }
                val store = repository.store
                // resumeState is set before the store call, so a suspended call resumes in the
                // state 1 branch, which returns the delivered value.
                resumeState = 1
                val storeImpl = store as AccountStoreImpl
                value = Coroutines.runIn(IoDispatcher.INSTANCE, AccountStoreAction(null, storeImpl, input), this)
                if (value === suspended) {
                    return suspended
                }
            }
            // Both the direct result and the resumed result are cast to OperationResult.
            return value as OperationResult
          }
          1 -> {
            val state = resumeState
            if (state != 0) {
                if (state == 1) {
                    ResultChecks.throwOnFailure(value)
                } else {
                    Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    value = null
                }
            } else {
                ResultChecks.throwOnFailure(value)
                val store = repository.store
                resumeState = 1
                val storeImpl = store as AccountStoreImpl
                // Unlike variant 0, the value from runIn is returned without a check for the
                // suspended marker, and the marker passes straight to the caller, which has the
                // same effect.
                value = Coroutines.runIn(IoDispatcher.INSTANCE, AccountStoreQuery(null, storeImpl, input), this)
            }
            return value
          }
          else -> {
            val state = resumeState
            if (state != 0) {
                if (state == 1) {
                    ResultChecks.throwOnFailure(value)
                } else {
                    Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    value = null
                }
            } else {
                ResultChecks.throwOnFailure(value)
                val store = repository.store
                resumeState = 1
                val storeImpl = store as AccountStoreImpl
                // The task is built with the store and the input, and its result is returned
                // unchanged, as in variant 1.
                value = Coroutines.runIn(IoDispatcher.INSTANCE, SuspendTask(storeImpl, input, null, 14), this)
            }
            return value
          }
      }
   }

}
