/*
 * Reflective array type whose component is canonicalized on construction, so comparisons and
 * hashing work on the canonical form; equality accepts any GenericArrayType through
 * TypeOps.typesEqual.
 */
package unnamed;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;

public final class GenericArrayTypeImpl implements GenericArrayType {
    public final Type componentType;

    public GenericArrayTypeImpl(Type componentTypeParam) {
        componentType = TypeUtil.canonicalize(componentTypeParam);
    }

    @Override
    public final Type getGenericComponentType() {
        return componentType;
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof GenericArrayType && TypeOps.typesEqual(this, (GenericArrayType) o);
    }

    @Override
    public final int hashCode() {
        return componentType.hashCode();
    }

    @Override
    public final String toString() {
        // The text is the component's string form followed by [].
        return TypeUtil.typeToString(componentType) + "[]";
    }
}
