/*
 * Hosts composable content in a view: setContent stores a content function in snapshot state, and
 * Content invokes the stored function with the composer when one is present.
 */
package unnamed;

import com.renmebex.app.MainActivity;

public final class ComposeHostView extends AbstractComposeView {
    /**
     * Starts false; getShouldCreateCompositionOnAttachedToWindow returns it, so a composition is
     * requested on attach only after setContent has run.
     */
    public boolean contentSet;
    public final MutableValue contentState = DiagramStatsKt.createSnapshotState(null);

    public ComposeHostView(MainActivity activity) {
        super(activity);
    }

    public static void getShouldCreateCompositionOnAttachedToWindow$annotations() {
    }

    @Override // unnamed.AbstractComposeView
    public final void Content(Composer composer, int changed) {
        composer.Y(420213850);
        // With changed = 0, dirty is 2 if h returns false and 4 if true; dirty & 3 equals 2 only
        // in the first case.
        int dirty = (composer.h(this) ? 4 : 2) | changed;
        if (composer.P(dirty & 1, (dirty & 3) != 2)) {
            SuspendFunction2 content = (SuspendFunction2) this.contentState.getValue();
            if (content == null) {
                composer.X(-1238823553);
            } else {
                composer.X(98585282);
                content.invoke(composer, 0);
            }
            composer.p(false);
        } else {
            composer.S();
        }
        RecomposeScope scope = composer.s();
        if (scope != null) {
            scope.d = new ComposeFunction2(this, changed, 3);
        }
    }

    @Override
    public CharSequence getAccessibilityClassName() {
        return ComposeHostView.class.getName();
    }

    @Override // unnamed.AbstractComposeView
    public boolean getShouldCreateCompositionOnAttachedToWindow() {
        return this.contentSet;
    }

    public final void setContent(SuspendFunction2 content) {
        this.contentSet = true;
        this.contentState.setValue(content);
        // e runs only when the view is attached or already has a compose view context; otherwise
        // the content is just stored.
        if (!isAttachedToWindow() && getComposeViewContext$ui() == null) {
            return;
        }
        e();
    }
}
