/*
 * Base for holders that own an ObservableState created from a scope action. Subclasses turn
 * objects into requests through createRequest. resolveState then decides whether a previous state
 * value can stay or must be replaced with a new mutable cell or a constant.
 */
package unnamed;

public abstract class StateHolder {
    public final ObservableState state;

    public StateHolder(Action0 scope) {
        this.state = new ObservableState(scope);
    }

    public abstract StateRequest createRequest(Object obj);

    public StateValue getStateStore() {
        return this.state;
    }

    // Reuses the previous state value when it still fits the request, otherwise creates a new one.
    public final StateValue resolveState(StateRequest request, StateValue stateValue) {
        StateValue constantState = null;
        if (stateValue instanceof ValueCell) {
            if (request.isMutable) {
                ValueCell valueCell = (ValueCell) stateValue;
                constantState = valueCell;
                valueCell.state.setValue(request.getValue());
            }
        } else if (stateValue instanceof ConstantState) {
            if ((request.hasValue || request.initialValue != null) && !request.isMutable) {
                if (Equality.areEqual(request.getValue(), ((ConstantState) stateValue).value)) {
                    constantState = stateValue;
                }
            }
        } else if (stateValue instanceof FailedState) {
            request.getClass();
        }
        if (constantState == null) {
            if (request.isMutable) {
                MutationPolicy policy = (MutationPolicy) request.policy;
                // A new mutable cell starts from the request's initial value and uses the default
                // mutation policy when the request gives none.
                return new ValueCell(new MutableValue(request.initialValue, policy == null ? MutationPolicies.DEFAULT : policy));
            }
            return new ConstantState(request.getValue());
        }
        return constantState;
    }
}
