/*
 * Hands each emitted value to the wrapped flow's emitValue and returns the suspension marker as it
 * is, or Unit.INSTANCE otherwise.
 */
package unnamed;

public final class FlowCollector2 implements FlowCollector3 {
    public final SuspendingFlow flow;

    public FlowCollector2(SuspendingFlowImpl flow) {
        this.flow = flow;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Object result = flow.emitValue(continuation, value);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
