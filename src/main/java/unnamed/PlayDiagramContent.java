/*
 * Captures every argument of one Intrinsics.h call so it can be replayed later with a composer.
 * The constructor stores them unchanged, and invoke passes them back in the same order with
 * recomputed changed flags and the untouched defaults.
 */
package unnamed;

import com.renmebex.app.domain.model.PlayDiagram;

import java.util.List;

public final class PlayDiagramContent implements SuspendFunction2 {
    public final String title;
    public final String type;
    public final String tag;
    public final String onValueChange;
    public final PlayDiagram formation;
    public final Action0 onAction;
    public final ActionCallback2 modifier;
    public final ChainableStep forward;
    public final Action0 onLongClick;
    public final String role;
    public final String headerTitle;
    public final boolean isAnimated;
    public final List items;
    public final boolean hideOnCollapse;
    /**
     * changed, changed1 and defaults are the flag words given at construction; invoke rewrites the
     * first two through updateFlags and passes defaults as stored.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    public PlayDiagramContent(String title, String type, String tag, String onValueChange, PlayDiagram formation, Action0 onAction, ActionCallback2 modifier, ChainableStep forward, Action0 onLongClick, String role, String headerTitle, boolean isAnimated, List items, boolean hideOnCollapse, int changed, int changed1, int defaults) {
        this.title = title;
        this.type = type;
        this.tag = tag;
        this.onValueChange = onValueChange;
        this.formation = formation;
        this.onAction = onAction;
        this.modifier = modifier;
        this.forward = forward;
        this.onLongClick = onLongClick;
        this.role = role;
        this.headerTitle = headerTitle;
        this.isAnimated = isAnimated;
        this.items = items;
        this.hideOnCollapse = hideOnCollapse;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override // unnamed.SuspendFunction2
    public final Object invoke(Object composerArg, Object changedArg) {
        // Only the composer argument is used; the changed argument is merely checked for null and
        // otherwise ignored.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Bit 0 is forced on before updateFlags; for a stored changed of 6 the input becomes 7,
        // while changed1 goes in as stored.
        int updatedChanged = ChangedBitsKt.updateFlags(this.changed | 1);
        int updatedChanged1 = ChangedBitsKt.updateFlags(this.changed1);
        Intrinsics.h(this.title, this.type, this.tag, this.onValueChange, this.formation, this.onAction, this.modifier, this.forward, this.onLongClick, this.role, this.headerTitle, this.isAnimated, this.items, this.hideOnCollapse, composer, updatedChanged, updatedChanged1, this.defaults);
        return Unit.INSTANCE;
    }
}
