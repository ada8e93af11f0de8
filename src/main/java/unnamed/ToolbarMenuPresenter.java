/*
 * Expands a menu item's action view inside a Toolbar and collapses it again. accepts puts
 * toolbar.n and the item's action view into the toolbar, keeps the action view in toolbar.o, and
 * parks every other child except toolbar.d in toolbar.K. canHandle reverses this by removing both
 * views and re-adding the parked children. currentItem remembers the expanded item between these
 * calls, and reset and start collapse it when the menu changes.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;

public final class ToolbarMenuPresenter implements ConnectionTransport {
    public MenuItemEntry currentItem;
    public MenuModel menu;
    public final Toolbar toolbar;

    public ToolbarMenuPresenter(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    // Shows the item's action view in the toolbar and hides the other children.
    @Override
    public final boolean accepts(MenuItemEntry item) {
        Toolbar toolbar = this.toolbar;
        toolbar.c();
        ViewParent parent = toolbar.n.getParent();
        // A view already inside the toolbar is not added again. A view held by another ViewGroup
        // is detached first, because a View can have only one parent and addView throws otherwise.
        if (parent != toolbar) {
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(toolbar.n);
            }
            toolbar.addView(toolbar.n);
        }
        View actionView = item.getActionView();
        toolbar.o = actionView;
        this.currentItem = item;
        ViewParent parent2 = actionView.getParent();
        if (parent2 != toolbar) {
            if (parent2 instanceof ViewGroup) {
                ((ViewGroup) parent2).removeView(toolbar.o);
            }
            ToolbarParams params = Toolbar.h();
            // The action view gets a gravity derived from toolbar.t and viewType 2, the tag the
            // loop below uses to keep it.
            params.gravity = toolbar.t & 112 | 8388611;
            params.viewType = 2;
            toolbar.o.setLayoutParams(params);
            toolbar.addView(toolbar.o);
        }
        // Walks the children from the last index down, so removeViewAt does not shift the indices
        // still to be visited. Each removed child is appended to toolbar.K in that reverse order.
        for (int childCount = toolbar.getChildCount() - 1; childCount >= 0; childCount--) {
            View childAt = toolbar.getChildAt(childCount);
            // Children tagged with viewType 2 and toolbar.d stay in place; the cast assumes every
            // child carries ToolbarParams.
            if (((ToolbarParams) childAt.getLayoutParams()).viewType != 2 && childAt != toolbar.d) {
                toolbar.removeViewAt(childCount);
                toolbar.K.add(childAt);
            }
        }
        toolbar.requestLayout();
        item.actionViewExpanded = true;
        item.menu.onItemsChanged(false);
        View view2 = toolbar.o;
        if (view2 instanceof CollapsibleView) {
            ((CollapsibleView) view2).onActionViewExpanded();
        }
        // Returning true reports the expansion as handled.
        return true;
    }

    // Removes the action view and restores the hidden toolbar children.
    @Override
    public final boolean canHandle(MenuItemEntry item) {
        Toolbar toolbar = this.toolbar;
        View view = toolbar.o;
        // The view is told it is collapsing before it is detached.
        if (view instanceof CollapsibleView) {
            ((CollapsibleView) view).onActionViewCollapsed();
        }
        toolbar.removeView(toolbar.o);
        toolbar.removeView(toolbar.n);
        toolbar.o = null;
        ArrayList arrayList = toolbar.K;
        // Re-adds the parked children from the end of K backwards, which restores their original
        // order. Example: children A, B and C parked by accepts give K = [C, B, A]; reading from
        // index 2 down adds A, then B, then C.
        for (int size = arrayList.size() - 1; size >= 0; size--) {
            toolbar.addView((View) arrayList.get(size));
        }
        // K is cleared so the next expansion starts from an empty list.
        arrayList.clear();
        this.currentItem = null;
        toolbar.requestLayout();
        item.actionViewExpanded = false;
        item.menu.onItemsChanged(false);
        return true;
    }

    @Override
    public final void reset() {
        // Does nothing unless an item is expanded. If that item is still in the current menu it
        // stays expanded; otherwise it is collapsed through canHandle.
        if (this.currentItem != null) {
            MenuModel menuModel = this.menu;
            if (menuModel != null) {
                int size = menuModel.items.size();
                for (int i = 0; i < size; i++) {
                    // Items are matched by reference.
                    if (this.menu.getItem(i) == this.currentItem) {
                        return;
                    }
                }
            }
            canHandle(this.currentItem);
        }
    }

    @Override
    public final void start(Context context, MenuModel menuModel) {
        MenuItemEntry item;
        MenuModel previous = this.menu;
        // When the menu is switched, an expanded item is first collapsed through the previous
        // menu.
        if (previous != null && (item = this.currentItem) != null) {
            previous.collapseItem(item);
        }
        this.menu = menuModel;
    }

    @Override
    public final boolean handleResult(SubMenuModel subMenu) {
        // Submenus are not handled here; always false.
        return false;
    }

    @Override
    public final boolean isActive() {
        return false;
    }

    @Override
    public final void setConfig(MenuModel menuModel, boolean z) {
    }
}
