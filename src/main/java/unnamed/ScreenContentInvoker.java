/*
 * Holds every argument of JoinScreensKt.JoinStageContent and calls it again with those same values
 * each time it is invoked with a Composer. The second argument only has to be an Integer; its
 * value is not used.
 */
package unnamed;

public final class ScreenContentInvoker implements Function2 {
    public final String title;
    public final boolean enabled;
    public final Action0 header;
    public final a11 padding;
    public final boolean visible;
    public final Action0 trailing;
    public final ActionCallback2 content;
    public final Action0 footer;
    public final ChainableStep modifier;
    /**
     * Changed-bit mask from the first call; bit 1 is set in it before each replay.
     */
    public final int flags;
    public final int changed;

    public ScreenContentInvoker(String title, boolean enabled, Action0 header, a11 padding, boolean visible, Action0 trailing, ActionCallback2 content, Action0 footer, ChainableStep modifier, int flags, int changed) {
        this.title = title;
        this.enabled = enabled;
        this.header = header;
        this.padding = padding;
        this.visible = visible;
        this.trailing = trailing;
        this.content = content;
        this.footer = footer;
        this.modifier = modifier;
        this.flags = flags;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        // An argument that is not a Composer throws ClassCastException here; the Integer argument
        // is checked only for null and type.
        Composer composer = (Composer) composerValue;
        ((Integer) changedValue).getClass();
        // For example, flags 6 becomes 7 and is then passed through updateChangedFlags.
        int flagsValue = ChangedBitsKt.updateChangedFlags(flags | 1);
        // changed is passed through raw here, while TeamGameScreenInvoker also runs its changed
        // value through updateChangedFlags.
        JoinScreensKt.JoinStageContent(title, enabled, header, padding, visible, trailing, content, footer, modifier, composer, flagsValue, changed);
        return Unit.INSTANCE;
    }
}
