/*
 * Static wrappers over two platform setters.
 */
package unnamed;

import android.view.inputmethod.EditorInfo;

import androidx.core.widget.NestedScrollView;

public abstract class CompatHelper {
    public static void setFrameVelocity(NestedScrollView nestedScrollView, float velocity) {
        // A LinkageError, raised when the method can't be linked at runtime, is swallowed, so the
        // call becomes a no-op instead of a crash.
        try {
            nestedScrollView.setFrameContentVelocity(velocity);
        } catch (LinkageError unused) {
        }
    }

    public static void setStylusHandwriting(EditorInfo editorInfo, boolean enabled) {
        editorInfo.setStylusHandwritingEnabled(enabled);
    }
}
