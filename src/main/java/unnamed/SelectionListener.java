/*
 * Reports and updates the checked state of action items.
 */
package unnamed;

public interface SelectionListener {
    boolean isItemChecked(ActionItem item);
    void onItemChecked(ActionItem item, boolean checked);
}
