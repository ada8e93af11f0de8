/*
 * Bridges the platform's floating action mode to an ActionMenuHandler. Menu building, teardown and
 * content bounds are all delegated to that handler, and item clicks are left unhandled here.
 */
package unnamed;

import android.graphics.Rect;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

public final class ActionModeCallback extends ActionMode.Callback2 implements ActionMode.Callback {
    public final ActionMenuHandler actionHandler;

    public ActionModeCallback(ActionMenuHandler actionHandler) {
        this.actionHandler = actionHandler;
    }

    @Override
    public final boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        return false;
    }

    @Override
    public final boolean onCreateActionMode(ActionMode mode, Menu menu) {
        this.actionHandler.prepare(menu);
        // The mode starts only if preparing actually filled the menu; an empty menu returns false,
        // which cancels it.
        return menu.size() > 0;
    }

    @Override
    public final void onDestroyActionMode(ActionMode mode) {
        this.actionHandler.scope.close();
    }

    @Override
    public final void onGetContentRect(ActionMode mode, View view, Rect rect) {
        Rect2 bounds = (Rect2) this.actionHandler.boundsProvider.invoke();
        // The provider's float bounds are rounded to whole pixels for the platform Rect.
        rect.set(Math.round(bounds.left), Math.round(bounds.top), Math.round(bounds.right), Math.round(bounds.bottom));
    }

    @Override
    public final boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return this.actionHandler.prepare(menu);
    }
}
