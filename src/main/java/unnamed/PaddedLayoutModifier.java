/*
 * A layout node that measures its child inside constraints reduced by the four paddings, then
 * reports a size that adds the paddings back.
 */
package unnamed;

public final class PaddedLayoutModifier extends ModifierNode implements SizeMeasurer {
    public float paddingBottom;
    public float paddingLeft;
    public float paddingRight;
    public float paddingTop;
    public boolean rtlAware;

    @Override
    public final HandlerResult measure(ParamsFactory paramsFactory, wf1 measurable, long constraints) {
        // Each padding is converted to whole pixels separately before the sums are formed.
        int left = paramsFactory.roundToPx(this.paddingLeft);
        int right = paramsFactory.roundToPx(this.paddingRight);
        int horizontal = left + right;
        int top = paramsFactory.roundToPx(this.paddingTop);
        int bottom = paramsFactory.roundToPx(this.paddingBottom);
        int vertical = top + bottom;
        // The horizontal and vertical totals are passed negated, so the child's constraints are
        // shifted by the space the padding takes.
        MeasuredItem measured = measurable.e(ClampUtil.offset(-horizontal, -vertical, constraints));
        // The child size plus padding is constrained again, so the reported size stays within the
        // incoming constraints. Placement is handed to a PlacementBlock that holds this node and
        // the measured child.
        return paramsFactory.createDefault(ClampUtil.constrainWidth(measured.width + horizontal, constraints), ClampUtil.constrainHeight(measured.height + vertical, constraints), DefaultProvider.DEFAULT, new PlacementBlock(1, this, measured));
    }
}
