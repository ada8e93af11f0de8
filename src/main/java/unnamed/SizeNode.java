/*
 * Layout node that enforces two optional float sizes, each ignored while it is NaN: minWidth acts
 * on the width axis and maxWidth on the height axis. measure raises a zero incoming minimum to the
 * rounded size, clamped into the incoming range, then measures the child once and reports the
 * child's size. The four intrinsic methods raise the child's intrinsic value to at least the same
 * rounded size.
 */
package unnamed;

public final class SizeNode extends ModifierNode implements SizeMeasurer {
    /**
     * Used as a minimum height, both in measure and in the two height intrinsics.
     */
    public float maxWidth;
    /**
     * Used as a minimum width, both in measure and in the two width intrinsics.
     */
    public float minWidth;

    @Override
    public final int minIntrinsicHeight(final IntrinsicScope intrinsicScope, final wf1 measureScope, final int n) {
        final int j0 = measureScope.d0(n);
        int r;
        if (!Float.isNaN(this.maxWidth)) {
            r = intrinsicScope.roundToPx(this.maxWidth);
        }
        else {
            r = 0;
        }
        // Example: if d0 yields 30 and maxWidth rounds to 48 px, the method returns 48. With
        // maxWidth NaN the floor is 0 and the child's value passes through.
        if (j0 < r) {
            return r;
        }
        return j0;
    }

    @Override
    public final int minIntrinsicWidth(final IntrinsicScope intrinsicScope, final wf1 measureScope, final int n) {
        final int o = measureScope.O(n);
        int r;
        if (!Float.isNaN(this.minWidth)) {
            r = intrinsicScope.roundToPx(this.minWidth);
        }
        else {
            r = 0;
        }
        if (o < r) {
            return r;
        }
        return o;
    }

    @Override
    public final HandlerResult measure(final ParamsFactory paramsFactory, final wf1 measureScope, long n) {
        // A minimum is only filled in where the incoming constraints leave it at zero.
        int j;
        // Example: with an incoming min width of 0, a max width of 100 and minWidth rounding to
        // 120 px, j is clamped to 100. A negative rounding becomes 0, and a nonzero incoming
        // minimum such as 30 is kept as it is.
        if (!Float.isNaN(this.minWidth) && ConstraintUtil.minWidth(n) == 0) {
            final int r = paramsFactory.roundToPx(this.minWidth);
            final int h = ConstraintUtil.maxWidth(n);
            j = r;
            if (r < 0) {
                j = 0;
            }
            if (j > h) {
                j = h;
            }
        }
        else {
            j = ConstraintUtil.minWidth(n);
        }
        final int h2 = ConstraintUtil.maxWidth(n);
        int i;
        // maxWidth raises a zero minimum height the same way, clamped between 0 and the incoming
        // max height.
        if (!Float.isNaN(this.maxWidth) && ConstraintUtil.minHeight(n) == 0) {
            final int r2 = paramsFactory.roundToPx(this.maxWidth);
            final int g = ConstraintUtil.maxHeight(n);
            int n2 = r2;
            if (r2 < 0) {
                n2 = 0;
            }
            i = n2;
            if (n2 > g) {
                i = g;
            }
        }
        else {
            i = ConstraintUtil.minHeight(n);
        }
        final int g2 = ConstraintUtil.maxHeight(n);
        // Max width and max height pass through unchanged, and the clamps above keep j and i from
        // exceeding them.
        final long a = ClampUtil.create(j, h2, i, g2);
        final MeasuredChild e = measureScope.e(a);
        final int n3 = e.width;
        final int e2 = e.height;
        final PlacementAction o = new PlacementAction(e, 11);
        // The reported size is the child's measured size, and placement uses the PlacementAction
        // built from that child.
        return paramsFactory.createDefault(n3, e2, DefaultProvider.instance, o);
    }

    @Override
    public final int maxIntrinsicWidth(final IntrinsicScope intrinsicScope, final wf1 measureScope, final int n) {
        final int b0 = measureScope.b0(n);
        int r;
        if (!Float.isNaN(this.minWidth)) {
            r = intrinsicScope.roundToPx(this.minWidth);
        }
        else {
            r = 0;
        }
        // Same floor as in minIntrinsicWidth, applied to the value from b0.
        if (b0 < r) {
            return r;
        }
        return b0;
    }

    @Override
    public final int maxIntrinsicHeight(final IntrinsicScope intrinsicScope, final wf1 measureScope, final int n) {
        final int f = measureScope.f(n);
        int r;
        if (!Float.isNaN(this.maxWidth)) {
            r = intrinsicScope.roundToPx(this.maxWidth);
        }
        else {
            r = 0;
        }
        if (f < r) {
            return r;
        }
        return f;
    }
}
