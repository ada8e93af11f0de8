/*
 * One-shot continuation driven by stage: the first resume runs block with completion and this
 * continuation as arguments, the second returns the value it was resumed with, and any later
 * resume reports that the coroutine has already completed.
 */
package unnamed;

public final class ReplayingSuspendLambda extends ContinuationImpl {
    public final Function2 block;
    public final Continuation completion;
    public int stage;

    public ReplayingSuspendLambda(Continuation continuation, Continuation intercepted, Function2 function2) {
        super(continuation);
        this.block = function2;
        this.completion = intercepted;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.stage;
        // Stage 0 starts the block, stage 1 returns the resumed result and moves to 2, and stage 2
        // or above goes to the error path.
        if (i != 0) {
            if (i != 1) {
                CoroutineErrors.illegalState("This coroutine had already completed");
                return null;
            }
            this.stage = 2;
            ResultUtil.throwOnFailure(obj);
            return obj;
        }
        // stage is moved forward before the block is invoked, so the next resume takes the stage 1
        // path even if it happens while the block is still running.
        this.stage = 1;
        ResultUtil.throwOnFailure(obj);
        Function2 function2 = this.block;
        // The block's arity is checked to be 2 before it is called with two arguments.
        ChainableStep.checkArity(2, function2);
        return function2.invoke(this.completion, this);
    }
}
