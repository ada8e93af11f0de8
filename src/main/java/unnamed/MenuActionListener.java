package unnamed;

import android.view.MenuItem;

/**
 * Callbacks for an action item's menu clicks and its destruction.
 */
public interface MenuActionListener {
    boolean onItemClicked(ActionItem item, MenuItem menuItem);
    void onDestroy(ActionItem item);
}
