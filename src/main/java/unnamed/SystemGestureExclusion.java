/*
 * Excludes a single rectangle from system gestures, spanning the owner's full width and height
 * from the top-left origin.
 */
package unnamed;

import android.graphics.Rect;

public class SystemGestureExclusion extends EdgeToEdgeHandler {
    @Override
    public final void applyGestureRects(BackDispatcherOwner owner, int width, int height) {
        owner.setSystemGestureExclusionRects(UiHelpers.toArrayList(new Rect[]{new Rect(0, 0, width, height)}));
    }

    public SystemGestureExclusion(int mode) {
        super(mode);
    }
}
