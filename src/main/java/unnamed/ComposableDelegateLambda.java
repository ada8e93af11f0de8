/*
 * Stores a renderer and every argument for one render call, then replays that call when invoked
 * with a composer. invoke reads only the composer from its arguments and sets bit 0 in the
 * captured change flags before passing them through ChangedBitsKt.updateChangedFlags. It always
 * returns UnitValue.INSTANCE.
 */
package unnamed;

public final class ComposableDelegateLambda implements SuspendFunction2 {
    public final Renderer $fabShape;
    public final ColorSpec2 $modifier;
    public final ChainableStep $widthMode;
    public final boolean $transitionsEnabled;
    public final StyleSpec $shadowElevation;
    public final SuspendFunction2 $windowHeightSizeClass;
    public final ActionFunction $backContent;
    public final float $backgroundElevation;
    public final float $containerElevation;
    /**
     * Change-bit mask captured with the arguments. It is read only in invoke, where it is OR'd
     * with 1 before conversion.
     */
    public final int $$changed;

    public ComposableDelegateLambda(Renderer renderer, ColorSpec2 colorSpec2, ChainableStep chainableStep, boolean transitionsEnabled, StyleSpec styleSpec, SuspendFunction2 suspendFunction2, ActionFunction actionFunction, float backgroundElevation, float containerElevation, int changed) {
        this.$fabShape = renderer;
        this.$modifier = colorSpec2;
        this.$widthMode = chainableStep;
        this.$transitionsEnabled = transitionsEnabled;
        this.$shadowElevation = styleSpec;
        this.$windowHeightSizeClass = suspendFunction2;
        this.$backContent = actionFunction;
        this.$backgroundElevation = backgroundElevation;
        this.$containerElevation = containerElevation;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = (UiComposer) obj;
        ((Integer) obj2).intValue();
        // Example: a captured value of 6 becomes 7 before the update call, and 7 stays 7.
        int updateChangedFlags = ChangedBitsKt.updateChangedFlags(this.$$changed | 1);
        // Arguments go out in the order the constructor stored them, with the composer and the
        // updated flags last. The renderer held in $fabShape is the receiver, not an argument.
        this.$fabShape.render(this.$modifier, this.$widthMode, this.$transitionsEnabled, this.$shadowElevation, this.$windowHeightSizeClass, this.$backContent, this.$backgroundElevation, this.$containerElevation, composer, updateChangedFlags);
        return UnitValue.INSTANCE;
    }
}
