/*
 * Zero-argument action whose kind picks the behavior: a non-zero kind returns the owner's
 * evaluation, and kind 0 reports whether the owner has changed.
 */
package unnamed;

public final class ConditionalThunk implements Action0 {
    public final int kind;
    public final DeferredOwner owner;

    public ConditionalThunk(DeferredOwner owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // For kind 0 the result is true when the stored value differs from the current value, the
        // timestamp is set (not Long.MIN_VALUE), or the flag state is true.
        if(this.kind != 0) return this.owner.evaluate();
        else return  (!Equality.areEqual(this.owner.valueState.getValue(), this.owner.currentValue()) || (this.owner.timestamp.longValue() != Long.MIN_VALUE || (Boolean) this.owner.flagState.getValue()));
    }
}
