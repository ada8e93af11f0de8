/*
 * Immutable WildcardType holding exactly one upper bound and at most one lower bound, both
 * canonicalised by TypeUtil. The constructor accepts either "? extends T" (one upper bound, no
 * lower) or "? super T" (one lower bound with Object as upper), and sends any other shape to
 * Preconditions.illegalArgument. equals defers to TypeOps.typesEqual against any WildcardType,
 * hashCode mixes both bounds, and toString prints the source form.
 */
package unnamed;

import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;

public final class WildcardTypeImpl implements WildcardType {
    /**
     * Null unless the type was built from a lower bound.
     */
    public final Type lowerBound;

    public final Type upperBound;

    public WildcardTypeImpl(Type[] upperBounds, Type[] lowerBounds) {
        if (lowerBounds.length > 1) {
            Preconditions.illegalArgument();
            throw null;
        }
        if (upperBounds.length != 1) {
            Preconditions.illegalArgument();
            throw null;
        }
        if (lowerBounds.length == 1) {
            // A null bound fails this check before the primitive check runs.
            lowerBounds[0].getClass();
            TypeUtil.checkNotPrimitive(lowerBounds[0]);
            // A lower-bounded wildcard must have Object as its upper bound.
            if (upperBounds[0] != Object.class) {
                Preconditions.illegalArgument();
                throw null;
            }
            this.lowerBound = TypeUtil.canonicalize(lowerBounds[0]);
            this.upperBound = Object.class;
            return;
        }
        upperBounds[0].getClass();
        TypeUtil.checkNotPrimitive(upperBounds[0]);
        this.lowerBound = null;
        this.upperBound = TypeUtil.canonicalize(upperBounds[0]);
    }

    @Override
    public final boolean equals(Object object) {
        return object instanceof WildcardType && TypeOps.typesEqual(this, (WildcardType) object);
    }

    @Override
    public final Type[] getLowerBounds() {
        Type lowerBound = this.lowerBound;
        if (lowerBound != null) {
            return new Type[]{lowerBound};
        }
        // A missing lower bound is reported as TypeUtil's shared empty array; a present one gets a
        // fresh array on each call.
        return TypeUtil.EMPTY_TYPE_ARRAY;
    }

    @Override
    public final Type[] getUpperBounds() {
        return new Type[]{this.upperBound};
    }

    @Override
    public final int hashCode() {
        Type lowerBound = this.lowerBound;
        // A missing lower bound counts as 1 and a present one as its hash plus 31. The upper
        // bound's hash plus 31 is then XORed with that value.
        int n = lowerBound != null ? lowerBound.hashCode() + 31 : 1;
        return this.upperBound.hashCode() + 31 ^ n;
    }

    @Override
    public final String toString() {
        Type lowerBound = this.lowerBound;
        if (lowerBound != null) {
            return "? super " + TypeUtil.typeToString(lowerBound);
        }
        Type upperBound = this.upperBound;
        // An Object upper bound with no lower bound prints as "?". An upper bound of String.class
        // instead prints "? extends " followed by TypeUtil's form of it.
        if (upperBound == Object.class) {
            return "?";
        }
        return "? extends " + TypeUtil.typeToString(upperBound);
    }
}
