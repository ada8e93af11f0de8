/*
 * Layout modifier that lets its child grow without bound along one axis and publishes the
 * resulting scroll limits to a ScrollStateHolder. measure clamps the child to the incoming
 * constraints, stores the overflow as the maximum scroll, pulls the current value back into range,
 * and records viewport and content sizes. The intrinsic queries and the semantics follow the same
 * vertical flag.
 */
package unnamed;

public final class SizeModifier extends ModifierNodeBase implements MeasuringNode, SemanticsProvider {
    public ScrollStateHolder sizeState;
    public boolean vertical;

    @Override
    public final int minIntrinsicWidth(IntrinsicScope intrinsicScope, MeasurableChild measurable, int i) {
        // When not vertical, the child's width query gets Integer.MAX_VALUE as its height; when
        // vertical, the caller's height passes through.
        return measurable.minIntrinsicWidth(!this.vertical ? Integer.MAX_VALUE : i);
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicScope intrinsicScope, MeasurableChild measurable, int i) {
        return measurable.minIntrinsicHeight(this.vertical ? Integer.MAX_VALUE : i);
    }

    @Override
    public final HandlerResult measure(ParamsFactory factory, MeasurableChild measurable, long constraints) {
        ColorUtils.checkConstraints(constraints, this.vertical ? NodeType.Vertical : NodeType.Horizontal);
        int childMaxHeight = this.vertical ? Integer.MAX_VALUE : ConstraintUtil.maxHeight(constraints);
        // Both minimums drop to 0, and the axis chosen by vertical gets Integer.MAX_VALUE as its
        // maximum, so the child can exceed the viewport along that axis.
        PlacedChild placed = measurable.measure(ConstraintUtil.copy(constraints, 0, this.vertical ? ConstraintUtil.maxWidth(constraints) : Integer.MAX_VALUE, 0, childMaxHeight, 5));
        int width = placed.width;
        int maxWidth = ConstraintUtil.maxWidth(constraints);
        if (width > maxWidth) {
            width = maxWidth;
        }
        int height = placed.height;
        int maxHeight = ConstraintUtil.maxHeight(constraints);
        if (height > maxHeight) {
            height = maxHeight;
        }
        int heightOverflow = placed.height - height;
        int widthOverflow = placed.width - width;
        // Overflow along the scroll axis becomes the limit. For example, vertical with maxHeight
        // 400 and a child 1000 tall gives height 400 and maxScroll 600.
        int maxScroll = this.vertical ? heightOverflow : widthOverflow;
        ScrollStateHolder state = this.sizeState;
        IntHolder maxValue = state.maxValue;
        IntHolder value = state.value;
        maxValue.set(maxScroll);
        StateSnapshot snapshot = RuntimeHelpers.currentSnapshot();
        ActionCallback2 readObserver = snapshot != null ? snapshot.readObserver() : null;
        StateSnapshot previous = RuntimeHelpers.enterSnapshot(snapshot);
        try {
            // Pulls a value beyond the new limit back down, so 700 becomes 600 in the example
            // above. The read and write happen in the entered snapshot, and the previous snapshot
            // is restored in finally even if set throws.
            if (value.get() > maxScroll) {
                value.set(maxScroll);
            }
        } finally {
            RuntimeHelpers.restoreSnapshot(snapshot, previous, readObserver);
        }
        this.sizeState.viewportSize.set(this.vertical ? height : width);
        this.sizeState.contentSize.set(this.vertical ? placed.height : placed.width);
        return factory.createDefault(width, height, DefaultProvider.EMPTY, new PlacementAction(maxScroll, 1, this, placed));
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicScope intrinsicScope, MeasurableChild measurable, int i) {
        return measurable.maxIntrinsicHeight(this.vertical ? Integer.MAX_VALUE : i);
    }

    @Override
    public final void applySemantics(SemanticsReceiver receiver) {
        receiver.set(SemanticsKeys.scrollContainer, Boolean.TRUE);
        AxisRange range = new AxisRange(new ScrollValueReader(this, 0), new ScrollValueReader(this, 1));
        if (this.vertical) {
            receiver.set(SemanticsKeys.verticalRange, range);
        } else {
            receiver.set(SemanticsKeys.horizontalRange, range);
        }
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicScope intrinsicScope, MeasurableChild measurable, int i) {
        return measurable.maxIntrinsicWidth(!this.vertical ? Integer.MAX_VALUE : i);
    }
}
