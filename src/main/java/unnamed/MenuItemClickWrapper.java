package unnamed;

import android.view.MenuItem;

import java.lang.reflect.Method;

public final class MenuItemClickWrapper implements MenuItem.OnMenuItemClickListener {
    /**
     * Parameter type list holding one MenuItem type.
     */
    public static final Class[] PARAM_TYPES = {MenuItem.class};
    /**
     * 0 marks the reflective form made by the no-argument constructor; 1 marks the wrapping form.
     */
    public final int kind;
    public Object handler;
    public Object target;

    public MenuItemClickWrapper(MenuWrapper menu, MenuItem.OnMenuItemClickListener listener) {
        this.kind = 1;
        this.handler = menu;
        this.target = listener;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        switch (this.kind) {
            case 0:
                Object receiver = this.target;
                Method method = (Method) this.handler;
                boolean z;
                try {
                    // A method that does not return boolean counts as handling the click.
                    if (method.getReturnType() != Boolean.TYPE) {
                        method.invoke(receiver, menuItem);
                        z = true;
                    } else {
                        z = ((Boolean) method.invoke(receiver, menuItem)).booleanValue();
                    }
                } catch (Exception e) {
                    // Any exception from the reflective call is logged and the click is reported
                    // as not handled.
                    StringUtil.log(e);
                    z = false;
                }
                return z;
            default:
                // The item is wrapped through the MenuWrapper before the original listener
                // receives it.
                return ((MenuItem.OnMenuItemClickListener) this.target).onMenuItemClick(((MenuWrapper) this.handler).wrap(menuItem));
        }
    }

    public MenuItemClickWrapper() {
        this.kind = 0;
    }
}
