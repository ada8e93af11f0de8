/*
 * A continuation frame that stores the resumed value, sets the sign bit of label and re-enters
 * SuspensionFlow.resume with itself as the last argument.
 */
package unnamed;

public final class ResultContinuation extends l20 {
    public Object result;
    public int label;
    public ChannelSource source;
    public CoroutineContextHolder context;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is set, so the lower bits of label stay as they were for resume to
        // read.
        this.label |= Integer.MIN_VALUE;
        return SuspensionFlow.resume(null, 0L, this);
    }

    public ResultContinuation(k20 continuation) {
        super(continuation);
    }
}
