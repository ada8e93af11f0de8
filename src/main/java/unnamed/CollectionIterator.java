/*
 * Iterates by index over a keyed source's keys or values, or over an array source's items, and
 * supports removing the last returned element. The size is captured at construction and lowered on
 * each remove, so changes made to the source elsewhere are not seen.
 */
package unnamed;

import java.util.Iterator;

public final class CollectionIterator implements Iterator, ClosedRangeMarker {
    // 0 = keys, 1 = values, otherwise array items
    public int kind;
    /**
     * Set by next and cleared by remove, so each returned element can be removed at most once.
     */
    public boolean canRemove;
    public int index;
    public int size;
    public Object source;

    public CollectionIterator(int size) {
        this.size = size;
    }

    public CollectionIterator(KeyedSource set, int kind) {
        this(set.count);
        switch (kind) {
            case 1:
                this.source = set;
                break;
            default:
                this.source = set;
                break;
        }
        this.kind = kind;
    }

    public CollectionIterator(ArraySource arraySource) {
        this(arraySource.count);
        this.source = arraySource;
        this.kind = 2;
    }

    @Override
    public boolean hasNext() {
        return this.index < this.size;
    }

    @Override
    public Object next() {
        Object obj;
        if (hasNext()) {
            int i = this.index;
            switch (this.kind) {
                case 0:
                    obj = ((KeyedSource) this.source).getKey(i);
                    break;
                case 1:
                    obj = ((KeyedSource) this.source).getValue(i);
                    break;
                default:
                    obj = ((ArraySource) this.source).items[i];
                    break;
            }
            this.index++;
            this.canRemove = true;
            return obj;
        }
        // Past the end, failure is reported through Diagnostics; the null return is reached only
        // if that call returns.
        Diagnostics.reportNoSuchElement();
        return null;
    }

    @Override
    public void remove() {
        if (this.canRemove) {
            // Suppose next returned slot 2, leaving index at 3. Remove then deletes slot 2 and
            // sets index back to 2, so the element that shifts into slot 2 comes next, and size
            // drops by one.
            int i = this.index - 1;
            this.index = i;
            switch (this.kind) {
                case 0:
                    ((KeyedSource) this.source).removeAt(i);
                    break;
                case 1:
                    ((KeyedSource) this.source).removeAt(i);
                    break;
                default:
                    ((ArraySource) this.source).removeAt(i);
                    break;
            }
            this.size--;
            this.canRemove = false;
            return;
        }
        CoroutineErrors.fail("Call next() before removing an element.");
    }
}
