/*
 * Holds bounds, related views, popup parts, state flags and a saved Bundle; it has no behaviour,
 * and its fields start as zero, null or false.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

public final class ViewState {
    public int left;
    public int top;
    public int right;
    public int bottom;
    public ViewHelper helper;
    public View anchorView;
    public View contentView;
    public LayoutConfig layoutParams;
    public MenuPopupPresenter animator;
    public ThemeContextWrapper listener;
    public boolean pressed;
    public boolean selected;
    public boolean expanded;
    public boolean hidden;
    public boolean dirty;
    public Bundle savedState;
}
