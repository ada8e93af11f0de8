/*
 * Set view over the keys of an mi map, read by index: i is the size, g(j) the key at j, e(o) the
 * index of o, and h(j) removal at j. Adding is unsupported, but clear and the remove operations
 * act on the map itself, so changes show in both. Membership and bulk checks go to the map's
 * containsKey, k, l and m.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class ji implements Set {
    /**
     * Backing map. No key data is stored here.
     */
    public final mi d;

    public ji(final mi d) {
        this.d = d;
    }

    @Override
    public final boolean add(final Object o) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(final Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        this.d.clear();
    }

    @Override
    public final boolean contains(final Object o) {
        return this.d.containsKey(o);
    }

    @Override
    public final boolean containsAll(final Collection collection) {
        return this.d.k(collection);
    }

    @Override
    public final boolean equals(final Object o) {
        final mi map = this.d;
        if (this != o) {
            if (o instanceof Set) {
                final Set set = (Set) o;
                try {
                    // Checks size first, then containment: equal counts plus every element present
                    // means the same elements. For example, {a,b} against {a,b,c} fails on 2
                    // versus 3. A NullPointerException or ClassCastException from the check counts
                    // as unequal.
                    return map.i == set.size() && map.k(set);
                } catch (final NullPointerException ex) {
                } catch (final ClassCastException ignored) {
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        final dh2 map = this.d;
        final int n = map.i;
        int n2 = 0;
        // Sums element hashes with null as 0. This follows the Set hashCode rule, so equal sets of
        // any implementation hash alike.
        for (int i = n - 1; i >= 0; --i) {
            final Object g = map.g(i);
            int hashCode;
            if (g == null) {
                hashCode = 0;
            } else {
                hashCode = g.hashCode();
            }
            n2 += hashCode;
        }
        return n2;
    }

    @Override
    public final boolean isEmpty() {
        return this.d.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return new ii(this.d, 0);
    }

    @Override
    public final boolean remove(final Object o) {
        final dh2 map = this.d;
        // A negative index means o is absent and nothing changes.
        final int e = map.e(o);
        if (e >= 0) {
            map.h(e);
            return true;
        }
        return false;
    }

    @Override
    public final boolean removeAll(final Collection collection) {
        return this.d.l(collection);
    }

    @Override
    public final boolean retainAll(final Collection collection) {
        return this.d.m(collection);
    }

    @Override
    public final int size() {
        return this.d.i;
    }

    @Override
    public final Object[] toArray(Object[] array) {
        final dh2 map = this.d;
        final int i = map.i;
        // A too-small array is replaced by a new one of the same component type and exactly size
        // length.
        if (array.length < i) {
            array = (Object[]) Array.newInstance(array.getClass().getComponentType(), i);
        }
        for (int j = 0; j < i; ++j) {
            array[j] = map.g(j);
        }
        // A larger array gets null just after the last element. Slots beyond that keep their old
        // values.
        if (array.length > i) {
            array[i] = null;
        }
        return array;
    }

    @Override
    public final Object[] toArray() {
        final dh2 map = this.d;
        final int i = map.i;
        final Object[] array = new Object[i];
        for (int j = 0; j < i; ++j) {
            array[j] = map.g(j);
        }
        return array;
    }
}
