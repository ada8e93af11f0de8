/*
 * A continuation frame that stores the resumed value, sets the sign bit of label and re-enters
 * SuspendHelpers.resume with itself.
 */
package unnamed;

public final class ScheduleResultContinuation extends l20 {

    public Object result;
    public int label;
    public CoroutineContextHolder context;

    public ScheduleResultContinuation(k20 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return SuspendHelpers.resume(null, this);
    }
}
