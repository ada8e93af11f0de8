/*
 * Orders four kinds of records by the ordinal of the enum constant that the shared mapper returns
 * for each record's key, with classId choosing the record type when the comparator is built.
 */
package unnamed;

import java.util.Comparator;

public final class OrdinalComparator implements Comparator {

    public final int classId;
    public final EnumMapper mapper;

    public OrdinalComparator(EnumMapper enumMapper, int i) {
        this.classId = i;
        this.mapper = enumMapper;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        int i = this.classId;
        EnumMapper enumMapper = this.mapper;
        switch (i) {
            case 0:
                return Equality.compareInts(enumMapper.map(((PlayGroupStats) obj).key).ordinal(), enumMapper.map(((PlayGroupStats) obj2).key).ordinal());
            case 1:
                return Equality.compareInts(enumMapper.map(((KeyedPlay) obj).key).ordinal(), enumMapper.map(((KeyedPlay) obj2).key).ordinal());
            // Here the key comes from a Number value unboxed with intValue, so a null value throws
            // NullPointerException.
            case 2:
                // Descending order.
                return Equality.compareInts(enumMapper.map(((Number) ((ScoredItem) obj2).value).intValue()).ordinal(), enumMapper.map(((Number) ((ScoredItem) obj).value).intValue()).ordinal());
            default:
                return Equality.compareInts(enumMapper.map(((HoleStat) obj).key).ordinal(), enumMapper.map(((HoleStat) obj2).key).ordinal());
        }
    }
}
