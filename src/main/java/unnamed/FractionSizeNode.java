/*
 * A layout modifier node that fixes its child's size to a fraction of the incoming maximum. This
 * applies only on the axes its orientation allows: Vertical leaves width alone and Horizontal
 * leaves height alone. On each affected axis that is bounded, min and max are both set to the
 * rounded fraction, clamped into the incoming range. Other axes pass through unchanged. The node
 * then reports the child's measured size and places it.
 */
package unnamed;

public final class FractionSizeNode extends ModifierNode implements SizeMeasurer {
    public FillDirection orientation;
    public float fraction;

    @Override // unnamed.SizeMeasurer
    public final MeasureOutcome measure(ParamsFactory paramsFactory, MeasureTarget measureTarget, long j) {
        int minWidth;
        int maxWidth;
        if (ConstraintUtil.hasBoundedWidth(j) && this.orientation != FillDirection.Vertical) {
            // With a max width of 200 and a fraction of 0.5 this gives 100, which becomes 120 if
            // the minimum is 120. A fraction of 1.5 gives 300, which is clamped to 200.
            int width = Math.round(ConstraintUtil.maxWidth(j) * this.fraction);
            int lowerWidth = ConstraintUtil.minWidth(j);
            int upperWidth = ConstraintUtil.maxWidth(j);
            if (width < lowerWidth) {
                width = lowerWidth;
            }
            minWidth = width > upperWidth ? upperWidth : width;
            maxWidth = minWidth;
        } else {
            minWidth = ConstraintUtil.minWidth(j);
            maxWidth = ConstraintUtil.maxWidth(j);
        }
        int minHeight;
        int maxHeight;
        // Height follows the same rule, except that a Horizontal orientation is what leaves it
        // untouched.
        if (ConstraintUtil.hasBoundedHeight(j) && this.orientation != FillDirection.Horizontal) {
            int height = Math.round(ConstraintUtil.maxHeight(j) * this.fraction);
            int lowerHeight = ConstraintUtil.minHeight(j);
            int upperHeight = ConstraintUtil.maxHeight(j);
            if (height < lowerHeight) {
                height = lowerHeight;
            }
            minHeight = height > upperHeight ? upperHeight : height;
            maxHeight = minHeight;
        } else {
            minHeight = ConstraintUtil.minHeight(j);
            maxHeight = ConstraintUtil.maxHeight(j);
        }
        // The node's own size is whatever the child reports under the tightened constraints, not
        // the computed values directly.
        PlacedItem placed = measureTarget.measure(ClampUtil.create(minWidth, maxWidth, minHeight, maxHeight));
        return paramsFactory.createDefault(placed.width, placed.height, DefaultProvider.NONE, new PlaceAction(placed, 1));
    }
}
