/*
 * Reads a view's accessibility state description, which may be null when none is set.
 */
package unnamed;

import android.view.View;

public abstract class StateDescriptionHelper {

    public static CharSequence getStateDescription(View view) {
        return view.getStateDescription();
    }
}
