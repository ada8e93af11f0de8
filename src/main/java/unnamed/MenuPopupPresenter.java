/*
 * Presents a menu model as a list. The adapter draws its items through this presenter, clicks go
 * back to the menu via onItemClick, and close events go to an optional callback. A selected
 * submenu with visible items opens a dialog with a new presenter of this class, wired to a
 * MenuDialogController. That controller acts as the child presenter's callback and as the dialog's
 * click, key and dismiss listener.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;

import androidx.appcompat.view.menu.ExpandedMenuView;

public final class MenuPopupPresenter implements MenuPresentation, AdapterView.OnItemClickListener {
    public MenuModel menu;
    public ExpandedMenuView menuView;
    public MenuPresentationCallback callback;
    public MenuItemsAdapter adapter;
    public Context context;
    public LayoutInflater inflater;

    public MenuPopupPresenter(ContextWrapper context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public final boolean expandItemActionView(MenuItemModel item) {
        return false;
    }

    @Override
    public final void onCloseMenu(MenuModel menu, boolean allMenusAreClosing) {
        MenuPresentationCallback callback = this.callback;
        if (callback != null) {
            callback.onCloseMenu(menu, allMenusAreClosing);
        }
    }

    @Override
    public final boolean collapseItemActionView(MenuItemModel item) {
        return false;
    }

    @Override
    public final void updateMenuView() {
        MenuItemsAdapter menuAdapter = this.adapter;
        if (menuAdapter != null) {
            menuAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void initForMenu(Context context, MenuModel menu) {
        // The context and inflater are replaced only when a context is already present; the menu
        // is stored and the adapter refreshed in every case.
        if (this.context != null) {
            this.context = context;
            if (this.inflater == null) {
                this.inflater = LayoutInflater.from(context);
            }
        }
        this.menu = menu;
        MenuItemsAdapter menuAdapter = this.adapter;
        if (menuAdapter != null) {
            menuAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final boolean onSubMenuSelected(SubMenuModel subMenu) {
        // A submenu without visible items opens nothing and reports false.
        if (!subMenu.hasVisibleItems()) {
            return false;
        }
        MenuDialogController helper = new MenuDialogController();
        helper.menu = subMenu;
        Context subMenuContext = subMenu.context;
        DialogBuilder builder = new DialogBuilder(subMenuContext);
        DialogParams params = (DialogParams) builder.params;
        // The child presenter uses the dialog builder's context and reports back to the helper.
        MenuPopupPresenter menuPopupPresenter = new MenuPopupPresenter(params.context);
        helper.presenter = menuPopupPresenter;
        menuPopupPresenter.callback = helper;
        subMenu.addMenuPresenter(menuPopupPresenter, subMenuContext);
        MenuPopupPresenter menuPopupPresenter2 = helper.presenter;
        MenuItemsAdapter adapter = menuPopupPresenter2.adapter;
        // The child presenter gets an adapter here if it has none, and that same adapter feeds the
        // dialog's list.
        if (adapter == null) {
            adapter = new MenuItemsAdapter(menuPopupPresenter2);
            menuPopupPresenter2.adapter = adapter;
        }
        params.adapter = adapter;
        params.onClickListener = helper;
        // A header view takes precedence; title and icon are used only when there is none.
        View view = subMenu.headerView;
        if (view != null) {
            params.customView = view;
        } else {
            params.title = subMenu.headerTitle;
            params.icon = subMenu.headerIcon;
        }
        params.onKeyListener = helper;
        helper.dialog = builder.create();
        helper.dialog.setOnDismissListener(helper);
        // The dialog window's attributes are edited in place before show() is called.
        WindowManager.LayoutParams lp = helper.dialog.getWindow().getAttributes();
        lp.type = 1003;
        lp.flags |= 131072;
        helper.dialog.show();
        // The parent's callback learns of the submenu only after the dialog is shown; true marks
        // the selection as handled.
        MenuPresentationCallback callback = this.callback;
        if (callback != null) {
            callback.onOpenSubMenu(subMenu);
        }
        return true;
    }

    @Override
    public final boolean flagActionItems() {
        return false;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The clicked row's position is mapped through the adapter to its item, and the action is
        // performed with this presenter and flags 0.
        this.menu.performItemAction(this.adapter.getItem(position), this, 0);
    }

    @Override
    public final void setCallback(MenuPresentationCallback callback) {
        throw null;
    }
}
