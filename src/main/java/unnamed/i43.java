/*
 * Passes the o43 and WindowInsets straight to h43 and adds nothing.
 */
package unnamed;

import android.view.WindowInsets;

public class i43 extends h43
{
    public i43(final o43 source, final WindowInsets windowInsets) {
        super(source, windowInsets);
    }
}
