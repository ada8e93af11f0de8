package unnamed;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewParent;

/**
 * Builds a view's transform relative to its window (rather than the screen)
 * and writes it into the given array. Reuses one matrix/array pair.
 */
public final class WindowOffsetMapper implements ViewOffsetMapper {
    public final Matrix matrix = new Matrix();
    public final int[] location = new int[2];

    @Override
    public void mapToScreen(View view, float[] start) {
        // Reset first so a previous call's transform does not carry into this one.
        matrix.reset();
        view.transformMatrixToGlobal(matrix);

        // Climb to the topmost View ancestor; the walk stops at the first parent that is not a
        // View.
        View root = view;
        for (Object parent = root.getParent();
             parent instanceof View; parent = root.getParent()) {
            root = (View) parent;
        }

        // Screen position is read before the window position overwrites the shared array. The
        // shift is window minus screen: a root at screen y=80 and window y=0 moves by -80.
        root.getLocationOnScreen(location);
        int windowX = location[0];
        int windowY = location[1];
        root.getLocationInWindow(location);
        matrix.postTranslate(
                location[0] - windowX, location[1] - windowY);

        uz0.S(matrix, start);
    }
}
