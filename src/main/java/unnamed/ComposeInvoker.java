/*
 * Holds every argument of one GameDayUtil.OutlinedTextFieldLayout call so that the call can be
 * repeated later through the two-argument SuspendFunction2 interface. The constructor only stores
 * its sixteen arguments. invoke reads them back, takes the Composer from its first argument and
 * forwards everything, passing the two int bit sets through ChangedBitsKt.updateFlags. No field is
 * ever reassigned, so each call of invoke forwards the same captured values.
 */
package unnamed;

public final class ComposeInvoker implements SuspendFunction2 {
    public final SuspendFunction2 $content;
    public final Source2 $contentPadding;
    public final AttachedAlignment $colors;
    public final boolean $enabled;
    public final ActionCallback2 $elevation;
    public final int $flags;
    public final SuspendFunction2 $footer;
    public final SeedBox $interactionSource;
    public final SuspendFunction2 $leadingIcon;
    public final SuspendFunction2 $modifier;
    public final ActionFunction $state;
    public final ShapeStyle $shape;
    public final int $state1;
    public final SuspendFunction2 $subtitle;
    public final SuspendFunction2 $title;
    public final SuspendFunction2 $trailingIcon;

    /**
     * The parameter order differs from the order of the field declarations; state1 and flags are
     * the two int bit sets that invoke later hands to ChangedBitsKt.updateFlags.
     */
    public ComposeInvoker(SuspendFunction2 content, ActionFunction state, SuspendFunction2 leadingIcon, SuspendFunction2 trailingIcon, SuspendFunction2 title, SuspendFunction2 subtitle, SuspendFunction2 footer, boolean enabled, AttachedAlignment colors, ShapeStyle shape, ActionCallback2 elevation, SeedBox interactionSource, SuspendFunction2 modifier, Source2 contentPadding, int state1, int flags) {
        this.$content = content;
        this.$state = state;
        this.$leadingIcon = leadingIcon;
        this.$trailingIcon = trailingIcon;
        this.$title = title;
        this.$subtitle = subtitle;
        this.$footer = footer;
        this.$enabled = enabled;
        this.$colors = colors;
        this.$shape = shape;
        this.$elevation = elevation;
        this.$interactionSource = interactionSource;
        this.$modifier = modifier;
        this.$contentPadding = contentPadding;
        this.$state1 = state1;
        this.$flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        SuspendFunction2 content = this.$content;
        ActionFunction state = this.$state;
        SuspendFunction2 leadingIcon = this.$leadingIcon;
        SuspendFunction2 trailingIcon = this.$trailingIcon;
        SuspendFunction2 title = this.$title;
        SuspendFunction2 subtitle = this.$subtitle;
        SuspendFunction2 footer = this.$footer;
        boolean enabled = this.$enabled;
        AttachedAlignment colors = this.$colors;
        ShapeStyle shape = this.$shape;
        ActionCallback2 elevation = this.$elevation;
        SeedBox interactionSource = this.$interactionSource;
        SuspendFunction2 modifier = this.$modifier;
        Source2 contentPadding = this.$contentPadding;
        // Bit 0 is forced on in $state1 before the conversion, while $flags is converted
        // unchanged.
        int changed = ChangedBitsKt.updateFlags(this.$state1 | 1);
        int flags = this.$flags;
        GameDayUtil.OutlinedTextFieldLayout(content, state, leadingIcon, trailingIcon, title, subtitle, footer, enabled, colors, shape, elevation, interactionSource, modifier, contentPadding, composer, changed, ChangedBitsKt.updateFlags(flags));
        // Always returns Unit.INSTANCE, since the layout call has no result of its own.
        return Unit.INSTANCE;
    }
}
