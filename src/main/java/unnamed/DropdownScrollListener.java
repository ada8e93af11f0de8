/*
 * Scroll listener for a dropdown list that ignores scroll positions and reacts only to
 * scroll-state changes, running the popup's pending update at once instead of leaving it posted.
 */
package unnamed;

import android.widget.AbsListView;
import android.widget.PopupWindow;

public final class DropdownScrollListener implements AbsListView.OnScrollListener {
    public final DropdownPopup popup;

    public DropdownScrollListener(DropdownPopup dropdownPopup) {
        this.popup = dropdownPopup;
    }

    @Override // android.widget.AbsListView.OnScrollListener
    public final void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override // android.widget.AbsListView.OnScrollListener
    public final void onScrollStateChanged(AbsListView absListView, int scrollState) {
        DropdownPopup dropdownPopup = this.popup;
        // State 1 is SCROLL_STATE_TOUCH_SCROLL and input-method mode 2 is INPUT_METHOD_NOT_NEEDED,
        // so this fires when a finger starts scrolling a popup that has content and may need the
        // keyboard. The posted copy is removed first so it doesn't run a second time.
        if (scrollState == 1 && dropdownPopup.popupWindow.getInputMethodMode() != 2 && dropdownPopup.popupWindow.getContentView() != null) {
            dropdownPopup.anchorView.removeCallbacks(dropdownPopup.updateRunnable);
            DropdownUpdate dropdownUpdate = dropdownPopup.updateRunnable;
            dropdownUpdate.run();
        }
    }
}
