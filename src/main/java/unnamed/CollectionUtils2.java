/*
 * Static helpers for in-place list filtering, popping from the tail, and bulk-adding any Iterable
 * to a collection.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public abstract class CollectionUtils2 extends rv {
    /**
     * Removes every element for which the predicate returns true, keeping the order of the rest,
     * and returns whether anything was removed; for example [a,b,c,d] with b matching becomes
     * [a,c,d] with writeIndex 3, and the call returns true.
     */
    public static boolean removeIf(ArrayList list, ActionCallback2 predicate) {
        int readIndex = 0;
        int writeIndex = 0;
        int last = list.size() - 1;
        // Compact the kept elements to the front, then drop the tail.
        if (readIndex <= last) {
            int current;
            do {
                current = readIndex++;
                Object element = list.get(current);
                // Matching elements are skipped and not copied, so writeIndex falls behind
                // readIndex by the number removed so far.
                if (((Boolean)predicate.invoke(element)).booleanValue()) continue;
                if (writeIndex != current) {
                    list.set(writeIndex, element);
                }
                ++writeIndex;
            } while (current != last);
        }
        // If nothing matched, writeIndex equals the size and the list is left untouched.
        if (writeIndex >= list.size()) {
            return false;
        }
        // Trimming from the last index down to writeIndex means each remove takes the tail
        // element, so nothing is shifted.
        int removeIndex = list.size() - 1;
        if (writeIndex <= removeIndex) {
            int current;
            do {
                current = removeIndex--;
                list.remove(current);
            } while (current != writeIndex);
        }
        return true;
    }

    public static Object removeLastOrNull(AbstractList list) {
        return list.isEmpty() ? null : list.remove(list.size() - 1);
    }

    /**
     * A real Collection goes through one addAll call; any other Iterable is walked element by
     * element.
     */
    public static void addAllTo(Iterable elements, AbstractCollection collection) {
        if (elements instanceof Collection) {
            collection.addAll((Collection)elements);
        } else {
            Iterator iterator = elements.iterator();
            while (iterator.hasNext()) {
                Object e = iterator.next();
                collection.add(e);
            }
        }
    }
}
