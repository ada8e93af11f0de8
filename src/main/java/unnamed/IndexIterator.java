/*
 * Steps through ints from first to last by step, in either direction, with next boxing each value
 * produced by nextInt.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class IndexIterator implements Iterator, KMappedMarker {
    public final int last;
    public boolean hasRemaining;
    public int nextValue;
    public final int step;

    /**
     * The range is empty when a positive step has first above last, or a non-positive step has
     * first below last; then nextValue starts at last with hasRemaining false.
     */
    public IndexIterator(int first, int last, int step) {
        this.step = step;
        this.last = last;
        boolean hasElements = false;
        if (step > 0) {
            if (first <= last) {
                hasElements = true;
            }
        } else if (first >= last) {
            hasElements = true;
        }
        this.hasRemaining = hasElements;
        this.nextValue = !hasElements ? last : first;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.hasRemaining;
    }

    @Override // java.util.Iterator
    public final Object next() {
        return Integer.valueOf(nextInt());
    }

    /**
     * Reaching last ends the walk: instead of advancing, hasRemaining is cleared so last is
     * returned once, and a further call throws NoSuchElementException. Example: (1, 5, 2) yields
     * 1, 3, 5.
     */
    public final int nextInt() {
        int value = this.nextValue;
        if (value != this.last) {
            this.nextValue = this.step + value;
        } else {
            if (!this.hasRemaining) {
                throw new NoSuchElementException();
            }
            this.hasRemaining = false;
        }
        return value;
    }

    @Override // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
