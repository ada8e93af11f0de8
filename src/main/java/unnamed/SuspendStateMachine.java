/*
 * Holds saved locals and the resume label for one suspended SuspendingRunner.run call, and
 * re-enters run when resumed.
 */
package unnamed;

public final class SuspendStateMachine extends ContinuationBase {
    public SuspendCallback L$0;
    public Action0 L$1;
    public float F$0;
    public Object result;
    public int label;
    public final SuspendingRunner this$0;

    public SuspendStateMachine(SuspendingRunner runner, ContinuationBase continuation) {
        super(continuation);
        this.this$0 = runner;
    }

    @Override // unnamed.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets only the top bit of label, keeping the lower bits, before handing this object back
        // to run.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.run(null, null, this);
    }
}
