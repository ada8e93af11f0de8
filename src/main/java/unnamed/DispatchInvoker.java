/*
 * A SuspendFunction2 that renders the captured content and modifier with the given Composer. The
 * renderer depends on mode: 0 calls StateFlowFactory.render, and any other value calls
 * PanelContent.render.
 */
package unnamed;

public final class DispatchInvoker implements SuspendFunction2 {
    public final int mode;
    public final int $$changed;
    public final Handler2 $content;
    public final SeedBox $modifier;

    public DispatchInvoker(Handler2 content, SeedBox modifier, int changed, int mode) {
        this.mode = mode;
        this.$content = content;
        this.$modifier = modifier;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.mode;
        Unit unit = Unit.INSTANCE;
        int changed = this.$$changed;
        SeedBox seedBox = this.$modifier;
        Handler2 handler2 = this.$content;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Both branches pass the same arguments, with bit 0 of the stored changed value set before
        // ChangedBitsKt.updateFlags.
        switch (i) {
            case 0:
                StateFlowFactory.render(handler2, seedBox, composer, ChangedBitsKt.updateFlags(changed | 1));
                return unit;
            default:
                PanelContent.render(handler2, seedBox, composer, ChangedBitsKt.updateFlags(changed | 1));
                return unit;
        }
    }
}
