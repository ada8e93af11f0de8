/*
 * Packages every argument of a PlayMakerScreen call so the call can be replayed later as a
 * two-argument function of a Composer and an Integer. The constructor only stores the fourteen
 * values. invoke passes them back in the same order they were given, adds the composer and a
 * recomputed change mask, and returns Unit.
 */
package unnamed;

public final class ContentRenderer implements Function2 {
    public final Function1 content;
    public final boolean enabled;
    public final Function1 footer;
    public final int flags;
    public final Function1 header;
    public final Function1 leading;
    public final PlayMakerUiState modifier;
    public final Callback0 scope;
    public final Function1 trailing;
    public final Modifier layoutInfo;
    public final Function1 prefix;
    public final Function1 suffix;
    public final Function1 trailer;
    public final Function2 lambdaHandler;

    /**
     * Parameters map to fields by position, not by name: for example the PlayMakerUiState goes
     * into modifier and the Modifier goes into layoutInfo, so keep this order in step with the
     * call in invoke.
     */
    public ContentRenderer(PlayMakerUiState playMakerUiState, Callback0 callback0, Function1 function1, Function1 function12, Function1 function13, Function2 function2, Function1 function14, Modifier modifier, boolean z, Function1 function15, Function1 function16, Function1 function17, Function1 function18, int i) {
        this.modifier = playMakerUiState;
        this.scope = callback0;
        this.content = function1;
        this.header = function12;
        this.footer = function13;
        this.lambdaHandler = function2;
        this.trailer = function14;
        this.layoutInfo = modifier;
        this.enabled = z;
        this.leading = function15;
        this.trailing = function16;
        this.prefix = function17;
        this.suffix = function18;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The low bit is set on the stored flags before the helper recomputes them, so the mask it
        // starts from always has bit 0 on; stored flags of 6 become 7, for example.
        int changed = ComposeHelper.updateChangedFlags(this.flags | 1);
        PlaybookUiKt.PlayMakerScreen(this.modifier, this.scope, this.content, this.header, this.footer, this.lambdaHandler, this.trailer, this.layoutInfo, this.enabled, this.leading, this.trailing, this.prefix, this.suffix, composer, changed);
        return Unit.INSTANCE;
    }
}
