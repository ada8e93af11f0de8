/*
 * Sizes its child's height to the child's own minimum or maximum intrinsic height, chosen by mode.
 * Both intrinsic height queries answer with that same choice, so parent queries and the actual
 * measurement agree.
 */
package unnamed;

public final class IntrinsicSizeModifier extends ModifierNode2 {
    public IntrinsicMode mode;
    /**
     * Returned as is by enforceIncoming.
     */
    public boolean enforced;

    @Override
    public final int minIntrinsicHeight(IntrinsicScope intrinsicScope, LayoutChild child, int i) {
        if (this.mode == IntrinsicMode.Min) {
            return child.minIntrinsicHeight(i);
        }
        return child.maxIntrinsicHeight(i);
    }

    @Override
    public final long calculateContentConstraints(LayoutChild child, long j) {
        int measuredHeight;
        if (this.mode == IntrinsicMode.Min) {
            measuredHeight = child.minIntrinsicHeight(ConstraintUtil.maxDimension(j));
        } else {
            measuredHeight = child.maxIntrinsicHeight(ConstraintUtil.maxDimension(j));
        }
        if (measuredHeight < 0) {
            measuredHeight = 0;
        }
        if (measuredHeight < 0) {
            Assertions.throwIllegalArgumentException("height must be >= 0");
        }
        return ClampUtil.packConstraints(0, Integer.MAX_VALUE, measuredHeight, measuredHeight);
    }

    @Override
    public final boolean enforceIncoming() {
        return this.enforced;
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicScope intrinsicScope, LayoutChild child, int i) {
        if (this.mode == IntrinsicMode.Min) {
            return child.minIntrinsicHeight(i);
        }
        return child.maxIntrinsicHeight(i);
    }
}
