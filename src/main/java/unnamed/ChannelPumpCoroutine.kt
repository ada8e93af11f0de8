/*
 * Runs one of two jobs for a P2pHostController as a resumable suspend block, chosen by `kind`:
 * kind 0 combines the keeper's `events` and `link` flows through Encoder.combineAll into a
 * ControllerCollector for the owner, and kind 1 hands itself to the owner's `commands.consume`.
 * `invoke` makes a fresh copy through `create` and starts it with a unit result; `step` 0 means
 * not started and 1 means the one suspending call was made, so a resume only rethrows a failure
 * and returns done.
 */
package unnamed

class ChannelPumpCoroutine : SuspendBlock, Call2 {
    @JvmField var step = 0
    @JvmField val kind: Int
    @JvmField val owner: P2pHostController

    constructor(owner: P2pHostController, completion: Resumable?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.owner = owner
    }

    /**
     * `value` is ignored; any kind other than 0 produces a kind-1 copy with the same owner.
     */
    override fun create(value: Any?, completion: Resumable?): Resumable =
        when (kind) {
            0 -> ChannelPumpCoroutine(owner, completion, 0)
            else -> ChannelPumpCoroutine(owner, completion, 1)
        }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        val done = UnitResult.INSTANCE
        val workScope = scope as WorkScope
        val resumable = completion as Resumable
        return (create(workScope, resumable) as ChannelPumpCoroutine).invokeSuspend(done)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val done = UnitResult.INSTANCE
        val suspended = CoroutineMarker.COROUTINE_SUSPENDED
        when (step) {
            0 -> Results.throwIfFailure(result)
            1 -> {
                Results.throwIfFailure(result)
                return done
            }
            else -> {
                Errors.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        when (kind) {
            0 -> with(owner.keeper) {
                val combineStep = CombineStep(3, null, 0)
                val collector = ControllerCollector(3, owner)
                // Set before the call so a later resume takes branch 1 instead of starting the
                // combine again.
                step = 1
                val flows = arrayOf<ValueFlow>(events, link)
                val outcome = Encoder.combineAll(
                    this@ChannelPumpCoroutine,
                    collector,
                    SuspendInvokeCoroutine(combineStep, null as Resumable?, 4),
                    flows
                )
                return if (outcome === suspended) suspended else done
            }
            else -> {
                step = 1
                return if (owner.commands.consume(this) === suspended) suspended else done
            }
        }
    }
}
