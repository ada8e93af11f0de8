/*
 * Holds the state of a suspending FlowOps.collect call: slots for a scheduler, a sink and a scope,
 * the resume label and the last resumed result.
 */
package unnamed;

public final class SuspendContinuation extends ContinuationBase
{
    public Scheduler flow;

    public CollectorSink sink;

    public CoroutineContextHolder scope;

    public int label;

    public Object result;


    public SuspendContinuation(CompletionHandle completion) {
        super(completion);
    }



    // Stores the resumed result, marks the label and re-enters the suspending call.
    @Override
    public final Object invokeSuspend(Object $result) {
        {
            this.result = $result;
            // -0x80000000 is Integer.MIN_VALUE, so the OR sets only the top bit and keeps the
            // lower bits of label intact.
            label |= -0x80000000;
            {
                Scheduler       p0 = null;
                CollectorSink   p1 = null;
                CoroutineContextHolder p2 = null;
                // The re-entry passes null for the first three arguments and this object last, so
                // the only state it carries is what this object holds.
                return FlowOps.collect(p0, p1, p2, this);
            }
        }
    }
}
