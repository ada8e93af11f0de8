/*
 * Captures every argument of a styled content draw so it can be replayed later as a two-argument
 * callback that receives a composer. Each invoke calls StyledContent.draw with the stored scope,
 * modifier, both content slots, color scheme and five color values, and then returns Unit.
 */
package unnamed;

public final class StyledContentLambda implements SuspendFunction2 {
    public final SeedBox scope;
    public final ChainableStep modifier;
    public final SuspendFunction2 topContent;
    public final SuspendFunction2 bottomContent;
    public final ColorScheme shape;
    public final long colorA;
    public final long colorB;
    public final long colorC;
    public final long colorD;
    public final long colorE;

    public StyledContentLambda(final SeedBox scope, final ChainableStep modifier, final SuspendFunction2 topContent, final SuspendFunction2 bottomContent, final ColorScheme shape, final long colorA, final long colorB, final long colorC, final long colorD, final long colorE, final int n) {
        super();
        this.scope = scope;
        this.modifier = modifier;
        this.topContent = topContent;
        this.bottomContent = bottomContent;
        this.shape = shape;
        this.colorA = colorA;
        this.colorB = colorB;
        this.colorC = colorC;
        this.colorD = colorD;
        this.colorE = colorE;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // The changed flags are derived from the fixed value 7 on every call, so each replay
        // passes the same flags to draw.
        final int changed = ChangedBitsKt.updateChangedFlags(7);
        // The first argument must be a Composer, since it is cast here before the draw.
        StyledContent.draw(this.scope, this.modifier, this.topContent, this.bottomContent, this.shape, this.colorA, this.colorB, this.colorC, this.colorD, this.colorE, (Composer)o, changed);
        return Unit.INSTANCE;
    }
}
