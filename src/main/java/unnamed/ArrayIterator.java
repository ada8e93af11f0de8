/*
 * Walks an nf1 map by index and returns entries, keys or values depending on kind. The constructor
 * stores modCount as a baseline, sets lastReturned to -1 and calls advance() before the first
 * next(). Every next() runs checkForComodification, moves the cursor past the current slot,
 * records that slot in lastReturned and calls advance() again.
 */
package unnamed;

import java.util.Iterator;

public final class ArrayIterator extends BaseHolder implements Iterator, ClosedRangeMarker {
    /**
     * Fixed at construction; it picks the branch that next() takes on every call.
     */
    public final int kind;

    public ArrayIterator(nf1 map, int kind) {
        super(0);
        this.kind = kind;
        this.map = map;
        this.lastReturned = -1;
        // Baseline read at construction; checkForComodification runs first in every branch of
        // next().
        this.expectedModCount = map.modCount;
        advance();
    }

    @Override
    public final Object next() {
        int kind = this.kind;
        Object result = null;
        // Kind 0 yields entries, kind 1 keys, any other kind values
        switch (kind) {
            case 0: {
                checkForComodification();
                int cursor = this.cursor;
                nf1 map = (nf1) this.map;
                // When cursor has reached map.size, n01.t() is called instead, and result stays
                // null if that call returns.
                if (cursor < map.size) {
                    this.cursor = cursor + 1;
                    this.lastReturned = cursor;
                    // The entry is built from the map and the slot index, for example slot 3 gives
                    // MapEntry(map, 3).
                    result = new MapEntry(map, cursor);
                    advance();
                } else {
                    n01.t();
                }
                return result;
            }
            case 1: {
                checkForComodification();
                int cursor = this.cursor;
                nf1 map = (nf1) this.map;
                if (cursor < map.size) {
                    this.cursor = cursor + 1;
                    this.lastReturned = cursor;
                    result = map.keys[cursor];
                    advance();
                } else {
                    n01.t();
                }
                return result;
            }
            default: {
                checkForComodification();
                int cursor = this.cursor;
                nf1 map = (nf1) this.map;
                if (cursor < map.size) {
                    this.cursor = cursor + 1;
                    this.lastReturned = cursor;
                    Object[] values = map.values;
                    // Calling getClass() throws NullPointerException when the values array is
                    // null, before the read.
                    values.getClass();
                    // lastReturned was just set to the old cursor, so this reads the same slot
                    // that the key branch would read.
                    result = values[this.lastReturned];
                    advance();
                } else {
                    n01.t();
                }
                return result;
            }
        }
    }
}
