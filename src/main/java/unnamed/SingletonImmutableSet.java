/*
 * Immutable set holding exactly one element. Size is 1, membership and hash come from that
 * element, and each iteration yields it once through a new SingletonIterator.
 */
package unnamed;

import java.util.Iterator;

public final class SingletonImmutableSet extends BaseImmutableSet {
    public final transient Object element;

    public SingletonImmutableSet(Object element) {
        this.element = element;
    }

    @Override
    public final int copyInto(Object[] array) {
        // The caller's array must have at least one slot; the return value is the count written.
        array[0] = this.element;
        return 1;
    }

    @Override
    public final boolean contains(Object obj) {
        return this.element.equals(obj);
    }

    @Override
    public final ReadOnlyIterator createIterator() {
        return new SingletonIterator(this.element);
    }

    @Override
    public final int hashCode() {
        return this.element.hashCode();
    }

    @Override
    public final BaseImmutableList asList() {
        Object[] elements = {this.element};
        for (int index = 0; index < 1; index++) {
            ReadOnlyListIterator emptyIterator = BaseImmutableList.emptyIterator;
            // Rejects a null element with the message "at index 0" before the one-element list is
            // built.
            if (elements[index] == null) {
                NullChecks.failNull(StringConcat.concatInt(index, "at index "));
                return null;
            }
        }
        return BaseImmutableList.fromArray(1, elements);
    }

    @Override
    public final Iterator iterator() {
        return new SingletonIterator(this.element);
    }

    @Override
    public final int size() {
        return 1;
    }

    @Override
    public final String toString() {
        // For the element "a" this gives "[a]".
        return ConcatHelper.concat("[", this.element.toString(), "]");
    }
}
