/*
 * Presents the range of a BackingList that starts at offset and holds count elements as a List of
 * its own, mapping each view index i to backing index offset + i. Every read and write first
 * compares the backing list's modification count with the one this view last saw, so a change made
 * to the backing list by anything other than this view makes the next call fail. Each mutation
 * goes straight to the backing list, then adjusts count and resyncs modCount, so the view's own
 * edits never trip that check. retainAll filters a snapshot of the backing state and commits it,
 * retrying until the commit succeeds.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public final class BoundedSubListView implements List, CollectionLike {

    public final BackingList backing;
    public final int offset;
    /**
     * Modification count of the backing list as last seen by this view; checkForComodification
     * compares against it.
     */
    public int modCount;
    /**
     * Number of elements in the view; it moves with every add and remove made through this view.
     */
    public int count;

    public BoundedSubListView(BackingList backing, int offset, int end) {
        this.backing = backing;
        this.offset = offset;
        // Captured at creation, so changes made to the backing list before the view existed do not
        // count as concurrent.
        this.modCount = UiHelpers.modCountOf(backing);
        this.count = end - offset;
    }

    public final void checkForComodification() {
        // Any difference fails through Check2.throwConcurrent, including a change made by a
        // sibling or nested view over the same backing list.
        if (UiHelpers.modCountOf(this.backing) == this.modCount) {
            return;
        }
        Check2.throwConcurrent();
    }

    @Override
    public final boolean add(Object obj) {
        checkForComodification();
        this.backing.add(this.offset + this.count, obj);
        this.count++;
        // Resyncing after its own write keeps the next checkForComodification from treating this
        // view's edit as foreign.
        this.modCount = UiHelpers.modCountOf(this.backing);
        return true;
    }

    @Override
    public final void add(int i, Object obj) {
        checkForComodification();
        this.backing.add(this.offset + i, obj);
        this.count++;
        this.modCount = UiHelpers.modCountOf(this.backing);
    }

    @Override
    public final boolean addAll(int i, Collection collection) {
        checkForComodification();
        // Index i is relative to the view and is shifted by offset; when nothing was added, count
        // and modCount stay as they were.
        boolean addAll = this.backing.addAll(i + this.offset, collection);
        if (addAll) {
            this.count += collection.size();
            this.modCount = UiHelpers.modCountOf(this.backing);
        }
        return addAll;
    }

    @Override
    public final boolean addAll(Collection collection) {
        // Appending at view index count lands just past the view's last element in the backing
        // list, before anything that follows the view.
        return addAll(this.count, collection);
    }

    @Override
    public final void clear() {
        // On an empty view the call returns before the comodification check, so clearing a stale
        // empty view does not fail.
        if (this.count > 0) {
            checkForComodification();
            // Removes backing indices offset up to offset + count; for example, offset 3 and count
            // 2 removes elements 3 and 4.
            this.backing.removeRange(this.offset, this.count + this.offset);
            this.count = 0;
            this.modCount = UiHelpers.modCountOf(this.backing);
        }
    }

    @Override
    public final boolean contains(Object obj) {
        return indexOf(obj) >= 0;
    }

    @Override
    public final boolean containsAll(Collection collection) {
        Iterable iterable = (Iterable) collection;
        // An empty argument is contained by any view, even an empty one.
        if ((iterable instanceof Collection) && ((Collection) iterable).isEmpty()) {
            return true;
        }
        Iterator listIterator = iterable.iterator();
        while (true) {
            if (!listIterator.hasNext()) {
                return true;
            }
            if (!contains(listIterator.next())) {
                return false;
            }
        }
    }

    @Override
    public final Object get(int i) {
        checkForComodification();
        // Bounds are checked against count, not against the backing size, so a view never reads
        // past its own end even when the backing list is longer.
        UiHelpers.checkIndexInBounds(i, this.count);
        return this.backing.get(this.offset + i);
    }

    @Override
    public final int indexOf(Object obj) {
        checkForComodification();
        // Walks backing indices from offset to offset + count and returns the match relative to
        // the view; for example, with offset 3, a match at backing index 5 gives 2.
        Iterator listIterator = RangeUtils.until(this.offset, this.count + this.offset).iterator();
        while (true) {
            RangeIterator range = (RangeIterator) listIterator;
            if (!range.hasNext) {
                return -1;
            }
            int index = range.nextInt();
            if (Equality.areEqual(obj, this.backing.get(index))) {
                return index - this.offset;
            }
        }
    }

    @Override
    public final boolean isEmpty() {
        return this.count == 0;
    }

    @Override
    public final Iterator iterator() {
        return listIterator(0);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        checkForComodification();
        // Scans backward from the view's last backing index, so the highest matching view index is
        // found first.
        for (int index = (this.count + this.offset) - 1; index >= this.offset; index--) {
            if (Equality.areEqual(obj, this.backing.get(index))) {
                return index - this.offset;
            }
        }
        return -1;
    }

    @Override
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    public final ListIterator listIterator(int i) {
        checkForComodification();
        IndexCursor j = new IndexCursor();
        // The cursor starts one position below the requested index; iterator() and listIterator()
        // pass 0, so their cursor starts at -1.
        j.position = i - 1;
        return new SubListIterator(j, this);
    }

    @Override
    public final Object remove(int i) {
        checkForComodification();
        // The view index is shifted by offset before removal; count then drops by one.
        Object remove = this.backing.remove(this.offset + i);
        this.count--;
        this.modCount = UiHelpers.modCountOf(this.backing);
        return remove;
    }

    @Override
    public final boolean remove(Object obj) {
        // Only the first occurrence inside the view is removed.
        int indexOf = indexOf(obj);
        if (indexOf < 0) {
            return false;
        }
        remove(indexOf);
        return true;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        boolean removed = false;
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            // Each element of the argument removes at most one matching occurrence from the view.
            boolean remove = remove(it.next());
            // Once any removal succeeds, the result stays true for the rest of the loop.
            if (remove || removed) {
                removed = true;
            }
        }
        return removed;
    }

    @Override
    public final boolean retainAll(Collection collection) {
        checkForComodification();
        BackingList d = this.backing;
        int start = this.offset;
        int end = this.count + start;
        // The size before filtering is kept so the number of removed elements can be derived after
        // the commit.
        int size = d.size();
        boolean committed;
        // Retries until the filtered snapshot is committed or nothing changes.
        do {
            int recordModCount;
            ListSnapshot snapshot;
            // Reads the record's modification count and snapshot together under the lock, so the
            // later commit is checked against the same state that was filtered.
            synchronized (UiHelpers.lock) {
                StateRecord readHead = d.head;
                StateRecord record = (StateRecord) StateSupport.readable(readHead);
                recordModCount = record.modCount;
                snapshot = record.snapshot;
            }
            ListSnapshotBuilder builder = snapshot.builder();
            // Only the view's range is filtered on the builder; elements outside offset to offset
            // + count stay in place.
            builder.subList(start, end).retainAll(collection);
            ListSnapshot updated = builder.build();
            // An unchanged snapshot means nothing was removed, so the loop ends without writing
            // and the result becomes false.
            if (Equality.areEqual(updated, snapshot)) {
                break;
            }
            StateRecord writeHead = d.head;
            StateToken token;
            synchronized (StateSupport.writeLock) {
                token = StateSupport.newToken();
                // updateRecord is given the modification count read earlier; when it reports no
                // commit, the loop reads, filters and tries again.
                committed = UiHelpers.updateRecord((StateRecord) StateSupport.writable(writeHead, d, token), recordModCount, updated, true);
            }
            StateSupport.release(token, d);
        } while (!committed);
        // For example, a backing size of 10 before and 7 after gives 3, and count shrinks by 3.
        int removedCount = size - d.size();
        if (removedCount > 0) {
            this.modCount = UiHelpers.modCountOf(this.backing);
            this.count -= removedCount;
        }
        return removedCount > 0;
    }

    @Override
    public final Object set(int i, Object obj) {
        // Bounds are checked against the view's count before the comodification check.
        UiHelpers.checkIndexInBounds(i, this.count);
        checkForComodification();
        Object obj2 = this.backing.set(i + this.offset, obj);
        this.modCount = UiHelpers.modCountOf(this.backing);
        return obj2;
    }

    @Override
    public final int size() {
        return this.count;
    }

    @Override
    public final List subList(int i, int i2) {
        // Bounds are relative to this view, and the end may equal count.
        if (i < 0 || i > i2 || i2 > this.count) {
            Failures.raise("fromIndex or toIndex are out of bounds");
        }
        checkForComodification();
        int offset = this.offset;
        // The nested view works directly on the backing list with the offsets added; for example,
        // with offset 2, subList(1, 3) covers backing indices 3 to 5. Changes made through it
        // alter the backing count, so this view fails its next check.
        return new BoundedSubListView(this.backing, i + offset, i2 + offset);
    }

    @Override
    public final Object[] toArray() {
        // Both toArray forms hand this view to ArrayHelpers, which reads it through the List
        // interface.
        return ArrayHelpers.toArray(this);
    }

    @Override
    public final Object[] toArray(Object[] objArr) {
        return ArrayHelpers.toArray(this, objArr);
    }
}
