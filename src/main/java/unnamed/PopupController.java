/*
 * Shows or dismisses a popup, reports whether it is visible, and exposes its anchor DropDownList.
 */
package unnamed;

public interface PopupController {

    boolean isShowing();

    void show();

    void dismiss();

    DropDownList getAnchor();
}
