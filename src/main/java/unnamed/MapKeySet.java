/*
 * A read-only key view over a HashTrieMap. contains and getSize go straight to the map, and
 * iterator builds a KeyIterator from defaultKey and the map.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

public final class MapKeySet extends SizedCollectionBase implements FrozenSet, Collection, ClosedRangeMarker {
    /**
     * The empty instance uses SpecKind.KIND_FOURTEEN for both defaults over HashTrieMap.EMPTY.
     */
    public static final MapKeySet EMPTY = new MapKeySet(SpecKind.KIND_FOURTEEN, SpecKind.KIND_FOURTEEN, HashTrieMap.EMPTY);
    public final Object defaultKey;
    public final Object defaultValue;
    public final HashTrieMap map;

    public MapKeySet(Object defaultKey, Object defaultValue, HashTrieMap map) {
        this.defaultKey = defaultKey;
        this.defaultValue = defaultValue;
        this.map = map;
    }

    @Override // java.util.Collection
    public final boolean contains(Object obj) {
        return this.map.containsKey(obj);
    }

    @Override // java.lang.Iterable
    public final Iterator iterator() {
        return new KeyIterator(this.defaultKey, this.map);
    }

    @Override
    public final int getSize() {
        // The size is read from the map's count field rather than by iterating.
        return this.map.count;
    }
}
