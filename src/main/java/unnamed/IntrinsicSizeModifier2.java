/*
 * Layout modifier node that sizes content by its intrinsic width, using the minimum or the maximum
 * width depending on mode.
 */
package unnamed;

public final class IntrinsicSizeModifier2 extends ModifierNode2 {
    public boolean fillMax;
    public oz0 mode;

    /**
     * Asks for the intrinsic width at the incoming maximum height and raises a negative result to
     * zero. The result is built by ClampUtil.create from that width twice, then 0 and
     * Integer.MAX_VALUE.
     */
    @Override
    public final long calculateConstraints(wf1 measureScope, long constraints) {
        int width;
        oz0 intrinsicSize = this.mode;
        oz0 intrinsicSize2 = oz0.Min;
        int height = ConstraintUtil.maxHeight(constraints);
        if (intrinsicSize == intrinsicSize2) {
            width = measureScope.minWidth(height);
        } else {
            width = measureScope.maxWidth(height);
        }
        if (width < 0) {
            width = 0;
        }
        if (width < 0) {
            sx0.fail("width must be >= 0");
        }
        return ClampUtil.create(width, width, 0, Integer.MAX_VALUE);
    }

    @Override
    public final boolean isFillMax() {
        return this.fillMax;
    }

    /**
     * Both intrinsic-width queries return the same mode-dependent width, so this node reports
     * equal min and max intrinsic widths for a given height.
     */
    @Override
    public final int minIntrinsicWidth(IntrinsicScope intrinsicScope, wf1 measureScope, int i) {
        oz0 intrinsicSize = this.mode;
        oz0 intrinsicSize2 = oz0.Min;
        if (intrinsicSize == intrinsicSize2) {
            return measureScope.minWidth(i);
        }
        return measureScope.maxWidth(i);
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicScope intrinsicScope, wf1 measureScope, int i) {
        oz0 intrinsicSize = this.mode;
        oz0 intrinsicSize2 = oz0.Min;
        if (intrinsicSize == intrinsicSize2) {
            return measureScope.minWidth(i);
        }
        return measureScope.maxWidth(i);
    }
}
