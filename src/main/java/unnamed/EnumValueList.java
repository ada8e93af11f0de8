/*
 * Exposes a fixed array of enum constants as a read-only indexed list. contains, indexOf and
 * lastIndexOf use a constant's ordinal as a direct array index and accept it only if that slot
 * holds the same instance. This makes them constant time with no scan. A constant stored away from
 * its ordinal position is reported as absent.
 */
package unnamed;

import java.io.Serializable;

public final class EnumValueList extends BaseIndexedList implements IndexedList, Serializable {

    public final Enum[] entries;

    public EnumValueList(Enum[] enumArr) {
        super(0);
        // A null array throws NullPointerException here, at construction.
        enumArr.getClass();
        this.entries = enumArr;
    }

    @Override
    public final int getSize() {
        return this.entries.length;
    }

    @Override
    public final boolean contains(Object obj) {
        if (obj instanceof Enum) {
            Enum value = (Enum) obj;
            int ordinal = value.ordinal();
            Enum[] enumArr = this.entries;
            enumArr.getClass();
            // Example: a constant with ordinal 2 is found only if entries[2] is that exact
            // instance. A negative or too-large ordinal gives null, and so false.
            if ((ordinal >= 0 && ordinal < enumArr.length ? enumArr[ordinal] : null) == value) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Object get(int i) {
        Enum[] enumArr = this.entries;
        int length = enumArr.length;
        if (i >= 0 && i < length) {
            return enumArr[i];
        }
        // An out-of-range index is reported to Check2.fail with the index and the size. The null
        // return comes only after that call.
        Check2.fail(TextUtil.format("index: ", i, length, ", size: "));
        return null;
    }

    @Override
    public final int indexOf(Object obj) {
        if (!(obj instanceof Enum)) {
            return -1;
        }
        Enum value = (Enum) obj;
        int ordinal = value.ordinal();
        Enum[] enumArr = this.entries;
        enumArr.getClass();
        if ((ordinal >= 0 && ordinal < enumArr.length ? enumArr[ordinal] : null) == value) {
            return ordinal;
        }
        return -1;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof Enum)) {
            return -1;
        }
        Enum value = (Enum) obj;
        int ordinal = value.ordinal();
        Enum[] enumArr = this.entries;
        enumArr.getClass();
        // A constant can match only at its own ordinal, so this gives the same answer as indexOf.
        if ((ordinal >= 0 && ordinal < enumArr.length ? enumArr[ordinal] : null) == value) {
            return ordinal;
        }
        return -1;
    }
}
