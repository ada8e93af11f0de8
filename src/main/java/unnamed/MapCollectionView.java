/*
 * Presents the values of one of two map types as a collection, chosen by kind: 0 wraps a MapStore
 * and any other kind a MapBackend. contains, clear and size go straight to the backing map, so the
 * view reflects its current contents. add always throws. For other kinds, addAll goes through
 * AbstractCollection, which throws only for a non-empty argument. Kind 0 calls checkMutable before
 * every removal. Other kinds remove through AbstractCollection's iterator-based methods.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

public final class MapCollectionView<E> extends AbstractCollection<E> implements Collection<E>, CollectionLike {

    public final int kind;
    /**
     * A MapStore when kind is 0, otherwise a MapBackend. A mismatch fails with ClassCastException
     * on first use.
     */
    public final Object backing;

    public MapCollectionView(int kind, Object backing) {
        super();
        this.kind = kind;
        this.backing = backing;
    }

    @Override
    public final boolean add(E e) {
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public boolean addAll(Collection<? extends E> collection) {
        switch (this.kind) {
            case 0:
                // A null argument throws NullPointerException before the
                // UnsupportedOperationException.
                collection.getClass();
                throw new UnsupportedOperationException();
            default:
                return super.addAll(collection);
        }
    }

    @Override
    public final void clear() {
        int kind = this.kind;
        Object target = this.backing;
        switch (kind) {
            case 0:
                ((MapStore) target).clear();
                return;
            default:
                ((MapBackend) target).clear();
                return;
        }
    }

    @Override
    public final boolean contains(Object obj) {
        int kind = this.kind;
        Object target = this.backing;
        switch (kind) {
            case 0:
                return ((MapStore) target).containsValue(obj);
            default:
                return ((MapBackend) target).containsValue(obj);
        }
    }

    @Override
    public boolean isEmpty() {
        switch (this.kind) {
            case 0:
                return ((MapStore) this.backing).isEmpty();
            default:
                // AbstractCollection.isEmpty tests size() == 0, which reads the backend's size
                // field.
                return super.isEmpty();
        }
    }

    @Override
    public final Iterator iterator() {
        int kind = this.kind;
        Object target = this.backing;
        switch (kind) {
            case 0:
                return new ArrayIterator((MapStore) target, 2);
            default:
                MapBackend mapBackend = (MapBackend) target;
                IteratorSlot[] iteratorSlots = new IteratorSlot[8];
                for (int slot = 0; slot < 8; slot++) {
                    iteratorSlots[slot] = new IteratorSlotImpl(2);
                }
                // Each call creates eight fresh IteratorSlotImpl objects for the new
                // ValueIterator.
                return new ValueIterator(mapBackend, iteratorSlots);
        }
    }

    @Override
    public boolean remove(Object obj) {
        int kind = this.kind;
        Object target = this.backing;
        switch (kind) {
            case 0:
                MapStore mapStore = (MapStore) target;
                // checkMutable runs before the lookup, so it applies even when the value is
                // absent.
                mapStore.checkMutable();
                int indexOfValue = mapStore.indexOfValue(obj);
                // A negative index means no match, so the method returns false and leaves the
                // store unchanged.
                if (indexOfValue >= 0) {
                    mapStore.removeAt(indexOfValue);
                    return true;
                }
                return false;
            default:
                // AbstractCollection.remove walks iterator() and deletes through the iterator's
                // remove, so it depends on what ValueIterator supports.
                return super.remove(obj);
        }
    }

    @Override
    public boolean removeAll(Collection<? extends Object> collection) {
        switch (this.kind) {
            case 0:
                collection.getClass();
                ((MapStore) this.backing).checkMutable();
                // After the mutability check, AbstractCollection removes through iterator(). It
                // returns true if any element was removed.
                return super.removeAll(collection);
            default:
                return super.removeAll(collection);
        }
    }

    @Override
    public boolean retainAll(Collection<? extends Object> collection) {
        switch (this.kind) {
            case 0:
                collection.getClass();
                ((MapStore) this.backing).checkMutable();
                return super.retainAll(collection);
            default:
                return super.retainAll(collection);
        }
    }

    @Override
    public final int size() {
        switch (this.kind) {
            case 0:
                // Reads the stored size field rather than counting entries.
                return ((MapStore) this.backing).size;
            default:
                return ((MapBackend) this.backing).size;
        }
    }
}
