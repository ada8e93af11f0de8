/*
 * Two lambda bodies, chosen by variant, that both use the Action0 given at construction. Variant 0
 * shows PlaybookUiKt.showNewPlayButton with that action. Every other variant converts the action's
 * FloatBox value to pixels and clamps it to the incoming constraints. It then measures with a
 * constraint built from that size and returns a layout of the result's size.
 */
package unnamed;

public final class LayoutLambda implements ActionFunction {
    public final int variant;
    public final Action0 action;

    public LayoutLambda(Action0 action, int variant) {
        this.variant = variant;
        this.action = action;
    }

    @Override
    public final Object layout(Object first, Object second, Object third) {
        switch (this.variant) {
            case 0:
                LayoutScope layoutScope = (LayoutScope) first;
                fr0 composer = (fr0) second;
                int changed = (Integer) third;
                layoutScope.getClass();
                // This test masks with 17 and compares with 16: changed = 16 gives P(0, false),
                // while changed = 17 gives P(1, true).
                if (composer.P(changed & 1, (changed & 17) != 16)) {
                    PlaybookUiKt.showNewPlayButton(this.action, composer, 0);
                } else {
                    composer.S();
                }
                return cy2.a;
            default:
                ParamsFactory paramsFactory = (ParamsFactory) first;
                wf1 measurable = (wf1) second;
                ConstraintUtil constraintUtil = (ConstraintUtil) third;
                // The action must return a FloatBox or the cast throws ClassCastException; it is
                // invoked again on each call of this branch.
                float value = ((FloatBox) this.action.invoke()).value;
                // An unspecified (NaN) size falls back to zero.
                int px = FloatBox.same(value, Float.NaN) ? 0 : paramsFactory.toPx(value);
                long constraints = constraintUtil.anchor;
                int clampedSize = ClampUtil.clamp(px, constraints);
                ex1 placeable = measurable.e(ConstraintUtil.constraint$default(constraints, 0, 0, clampedSize, 0, 11));
                int width = placeable.d;
                int height = placeable.e;
                // The placeable's d and e fields become the layout's two size arguments, and
                // SizeLambda(placeable, 8) is passed along with them.
                return paramsFactory.createDefault(width, height, DefaultProvider.INSTANCE, new SizeLambda(placeable, 8));
        }
    }
}
