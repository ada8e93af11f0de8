/*
 * A two-argument function that renders one of two UI pieces with the same title, action and
 * content: variant 0 calls CardsUi.card and variant 1 calls StatsUi.section. The constructor used
 * fixes the variant, and the two constructors take the same values in different orders.
 */
package unnamed;

public final class WrappedComposable implements TwoArgFunction {
    public final int variant;
    public final String title;
    public final int primaryInt;
    public final UiAction action;
    public final TwoArgFunction content;
    public final int secondaryInt;

    public WrappedComposable(String title, int primaryInt, UiAction action, TwoArgFunction content, int secondaryInt) {
        this.variant = 0;
        this.title = title;
        this.primaryInt = primaryInt;
        this.action = action;
        this.content = content;
        this.secondaryInt = secondaryInt;
    }

    public WrappedComposable(String title, UiAction action, TwoArgFunction content, int primaryInt, int secondaryInt) {
        this.variant = 1;
        this.title = title;
        this.action = action;
        this.content = content;
        this.primaryInt = primaryInt;
        this.secondaryInt = secondaryInt;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only the first argument, the composer, is used; the second is ignored.
        invoke((ComposerHandle) obj);
        return UnitValue.INSTANCE;
    }

    public final void invoke(ComposerHandle composer) {
        switch (this.variant) {
            case 0:
                // Each variant sets the low bit of one int before ComposeFlags.updateChangedFlags
                // and passes the other unchanged: secondaryInt here, and primaryInt in the default
                // branch.
                int changed = ComposeFlags.updateChangedFlags(this.secondaryInt | 1);
                CardsUi.card(this.primaryInt, changed, this.action, this.content, composer, this.title);
                break;
            default:
                StatsUi.section(ComposeFlags.updateChangedFlags(this.primaryInt | 1), this.secondaryInt, this.action, this.content, composer, this.title);
                break;
        }
    }
}
