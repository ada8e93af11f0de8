/*
 * Wraps a growable item list together with its owner. Iteration goes straight to the list's own
 * iterator, so a for-each loop sees the list's current contents.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class ListIterable implements Iterable {
   public final ArrayList items = new ArrayList<>();
   public final ItemOwner owner;

   public ListIterable(ItemOwner owner) {
      this.owner = owner;
   }

   @Override
   public final Iterator iterator() {
      return items.iterator();
   }
}
