/*
 * Decides, for one step of a focus search, whether the search should stop. It returns true when
 * the focus owner's active target is no longer originalTarget. Otherwise it returns the result of
 * searching from focusedItem, but only once something is found or the scope has no more content.
 * variant selects how focusedItem is read and searched.
 */
package unnamed;

public final class FocusPredicate extends ArityLambda implements UnaryFunction {
    public final int variant;
    public final FocusTarget originalTarget;
    public final FocusTarget node;
    public final Object focusedItem;
    public final int direction;
    public final SearchCallback onFound;

    public FocusPredicate(FocusTarget originalTarget, FocusTarget node, Object focusedItem, int direction,
            SearchCallback onFound, int variant) {
        super(1);
        this.variant = variant;
        this.originalTarget = originalTarget;
        this.node = node;
        this.focusedItem = focusedItem;
        this.direction = direction;
        this.onFound = onFound;
    }

    @Override
    public final Object invoke(Object o) {
        Boolean result = null;
        // variant 0 treats focusedItem as a FocusTarget and calls searchFromItem. Any other value
        // treats it as a BoundsRect and calls searchFromRect, which takes its arguments in a
        // different order.
        switch (variant) {
            case 0:
                {
                    BoundsScope scope = (BoundsScope) o;
                    // Focus moved elsewhere meanwhile: stop searching.
                    if (originalTarget != ((FocusController) ((AndroidOwner) NodeOwners.requireOwner(node)).getFocusOwner()).activeTarget()) {
                        result = Boolean.TRUE;
                    } else {
                        boolean found = FocusSearch.searchFromItem(node, (FocusTarget) focusedItem, direction, onFound);
                        Boolean boxed = found;
                        // When nothing was found and scope.hasMoreContent() is true, result stays
                        // null and null is returned, not FALSE. FALSE is returned only when the
                        // scope has no more content.
                        if (found || !scope.hasMoreContent()) {
                            result = boxed;
                        }
                    }
                    return result;
                }
            default:
                {
                    BoundsScope scope = (BoundsScope) o;
                    if (originalTarget != ((FocusController) ((AndroidOwner) NodeOwners.requireOwner(node)).getFocusOwner()).activeTarget()) {
                        result = Boolean.TRUE;
                    } else {
                        boolean found = FocusSearch.searchFromRect(direction, onFound, node, (BoundsRect) focusedItem);
                        Boolean boxed = found;
                        if (found || !scope.hasMoreContent()) {
                            result = boxed;
                        }
                    }
                    return result;
                }
        }
    }
}
