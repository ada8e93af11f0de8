/*
 * Fans pointer changes out to child handlers and prunes the children that no longer track any
 * pointer. dispatchToAll calls every child, without stopping early, and returns true if any child
 * returned true. removeFinished walks the children backward, so removing one never shifts a child
 * it has yet to visit.
 */
package unnamed;

public class HandlerGroup {
    public final ChildList children = new ChildList(new HandlerChild[16]);
    public final Pool pool = new Pool(10);

    public boolean dispatchToAll(PointerChanges changes, ParentCoordinates coordinates, CacheEntry entry, boolean outside) {
        ChildList childList = this.children;
        Object[] objArr = childList.items;
        int count = childList.size;
        boolean returns = false;
        boolean dispatch;
        for (int i = 0; i < count; i++) {
            dispatch = ((HandlerChild) objArr[i]).dispatch(changes, coordinates, entry, outside);
            // The flag never goes back to false once set; for example, results true, false, false
            // give true.
            if (dispatch || returns) {
                returns = true;
            } else {
                returns = false;
            }
        }
        return returns;
    }

    public void removeFinished(CacheEntry cacheEntry) {
        ChildList childList = this.children;
        for (int i = childList.size - 1; -1 < i; i--) {
            if (((HandlerChild) childList.items[i]).pointerIds.size == 0) {
                childList.removeAt(i);
            }
        }
    }
}
