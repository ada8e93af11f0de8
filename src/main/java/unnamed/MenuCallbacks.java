/*
 * Receives notifications from a MenuModel when an item is selected or an entry changes.
 */
package unnamed;

import android.view.MenuItem;

public interface MenuCallbacks {
    void onItemSelected(MenuModel menu, MenuItem item);

    void onMenuChanged(MenuModel menu, MenuEntry item);
}
