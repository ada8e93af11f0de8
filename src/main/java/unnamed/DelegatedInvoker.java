/*
 * Two-argument function that calls one of two composables again with the arguments captured at
 * construction. The constructor overload picks the variant. The (boolean, String, String, int,
 * int) form sets variant 1, which calls StatusRow. The (String, boolean, Action0, int, int) form
 * sets variant 0, which calls NoticeBanner. The two composables take tag and enabled in opposite
 * orders, so the argument order must match each one.
 */
package unnamed;

public final class DelegatedInvoker implements SuspendFunction2 {
    public final int variant;
    public final Object content;
    public final int flags;
    public final boolean enabled;
    public final int mask;
    public final String tag;

    public DelegatedInvoker(boolean enabled, String tag, String content, int flags, int mask) {
        this.variant = 1;
        this.enabled = enabled;
        this.tag = tag;
        this.content = content;
        this.flags = flags;
        this.mask = mask;
    }

    public DelegatedInvoker(String tag, boolean enabled, Action0 action0, int flags, int mask) {
        this.variant = 0;
        this.tag = tag;
        this.enabled = enabled;
        this.content = action0;
        this.flags = flags;
        this.mask = mask;
    }

    @Override // unnamed.SuspendFunction2
    public final Object invoke(Object composerArg, Object changed) {
        Unit unit = Unit.INSTANCE;
        int changedFlags = this.flags;
        Object value = this.content;
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changed).intValue();
                // In both branches the stored flags get bit 0 set before going through
                // updateChangedFlags, and mask is passed on unchanged; invoke always returns Unit.
                CoachScreensKt.NoticeBanner(this.tag, this.enabled, (Action0) value, composer, ChangedBitsKt.updateChangedFlags(changedFlags | 1), this.mask);
                break;
            default:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changed).intValue();
                ParcelComposeHelpers.StatusRow(this.enabled, this.tag, (String) value, composer2, ChangedBitsKt.updateChangedFlags(changedFlags | 1), this.mask);
                break;
        }
        return unit;
    }
}
