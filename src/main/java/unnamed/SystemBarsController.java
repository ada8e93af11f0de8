/*
 * Adjusts a window's flags and its decor view's system UI visibility bits in response to two
 * boolean callbacks. On true, each callback clears one window flag, adds the Integer.MIN_VALUE
 * flag and sets its own visibility bit. On false it clears only that bit and leaves the window
 * flags as they are.
 */
package unnamed;

import android.view.View;
import android.view.Window;

public final class SystemBarsController extends WindowCallbackBase {
    public final Window this$0;

    public SystemBarsController(Window window) {
        this.this$0 = window;
    }

    @Override
    public final void onVisibilityChanged(boolean value) {
        if (value) {
            this.this$0.clearFlags(134217728);
            this.this$0.addFlags(Integer.MIN_VALUE);
            View view = this.this$0.getDecorView();
            view.setSystemUiVisibility(view.getSystemUiVisibility() | 16);
            return;
        }
        View view2 = this.this$0.getDecorView();
        // -17 is the complement of 16, so only bit 16 is cleared and all other bits are kept.
        view2.setSystemUiVisibility(view2.getSystemUiVisibility() & (-17));
    }

    @Override
    public final void onAttachedChanged(boolean value) {
        if (value) {
            this.this$0.clearFlags(67108864);
            this.this$0.addFlags(Integer.MIN_VALUE);
            View view = this.this$0.getDecorView();
            view.setSystemUiVisibility(view.getSystemUiVisibility() | 8192);
            return;
        }
        View view2 = this.this$0.getDecorView();
        // -8193 is the complement of 8192, so only that one bit is dropped.
        view2.setSystemUiVisibility(view2.getSystemUiVisibility() & (-8193));
    }
}
