/*
 * Static helpers that set or clear light system bar appearance flags on a window insets
 * controller.
 */
package unnamed;

import android.view.WindowInsetsController;

public abstract class WindowInsetsAppearance {

    /**
     * An appearance of 0 with the given mask clears every flag in that mask.
     */
    public static void clearAppearance(WindowInsetsController controller, int mask) {
        controller.setSystemBarsAppearance(0, mask);
    }

    /**
     * Only the light status bar bit is changed, because it alone is the mask.
     */
    public static void setLightStatusBars(WindowInsetsController controller, int appearance) {
        controller.setSystemBarsAppearance(appearance, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }

    public static void setLightNavigationBars(WindowInsetsController controller, int appearance) {
        controller.setSystemBarsAppearance(appearance, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
    }
}
