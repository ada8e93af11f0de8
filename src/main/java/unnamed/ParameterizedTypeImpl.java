/*
 * Implements java.lang.reflect.ParameterizedType as a value object. The constructor checks the
 * owner against the raw class and canonicalizes the owner, the raw type and each type argument
 * through TypeUtil. equals, hashCode and toString then work only from those stored fields.
 */
package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;

public final class ParameterizedTypeImpl implements ParameterizedType {
    public final Type ownerType;
    public final Type rawType;
    public final Type[] typeArguments;

    public ParameterizedTypeImpl(Type type, Type type2, Type... typeArr) {
        // When the raw type is a Class, the owner must match its enclosing class. A given owner
        // whose raw class differs fails, and so does a missing owner for a nested class.
        boolean z = type2 instanceof Class;
        Class cls = null;
        if (z) {
            Class<?> enclosingClass = ((Class) type2).getEnclosingClass();
            if (type != null) {
                if (enclosingClass == null || Spacers.getRawClass(type) != enclosingClass) {
                    StringUtil.fail("unexpected owner type for ", type2, ": ", type);
                    throw null;
                }
            } else if (enclosingClass != null) {
                CoroutineErrors.fail(type2, ": null", "unexpected owner type for ");
                throw null;
            }
        }
        // cls is null here, so a missing owner is stored as null.
        this.ownerType = type != null ? TypeUtil.canonicalize(type) : cls;
        this.rawType = TypeUtil.canonicalize(type2);
        // Clones the varargs array so later changes to the caller's array don't reach this object.
        Type[] typeArr2 = (Type[]) typeArr.clone();
        this.typeArguments = typeArr2;
        for (int i = 0; i < typeArr2.length; i++) {
            // getClass throws NullPointerException on a null argument before checkType runs.
            typeArr2[i].getClass();
            Type type3 = this.typeArguments[i];
            TypeUtil.checkType(type3);
            Type[] typeArr3 = this.typeArguments;
            typeArr3[i] = TypeUtil.canonicalize(typeArr3[i]);
        }
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        return (obj instanceof ParameterizedType) && Spacers.typesEqual(this, (ParameterizedType) obj);
    }

    @Override // java.lang.reflect.ParameterizedType
    public final Type[] getActualTypeArguments() {
        // Returns a copy so callers can't alter the stored arguments.
        return (Type[]) this.typeArguments.clone();
    }

    @Override // java.lang.reflect.ParameterizedType
    public final Type getOwnerType() {
        return this.ownerType;
    }

    @Override // java.lang.reflect.ParameterizedType
    public final Type getRawType() {
        return this.rawType;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Combines the arguments, raw type and owner by XOR, with a null owner contributing 0.
        int hashCode = Arrays.hashCode(this.typeArguments) ^ this.rawType.hashCode();
        Type type = this.ownerType;
        return hashCode ^ (type != null ? type.hashCode() : 0);
    }

    @Override // java.lang.Object
    public final String toString() {
        Type[] typeArr = this.typeArguments;
        // Presizes for about 30 characters per type. With no arguments only the raw type is
        // printed; otherwise the result is the raw type, then "<", the arguments joined by ", ",
        // and ">", as in List<String, Integer>.
        StringBuilder sb = new StringBuilder((typeArr.length + 1) * 30);
        sb.append(TypeUtil.typeToString(this.rawType));
        if (typeArr.length == 0) {
            return sb.toString();
        }
        sb.append("<");
        sb.append(TypeUtil.typeToString(typeArr[0]));
        for (int i = 1; i < typeArr.length; i++) {
            sb.append(", ");
            sb.append(TypeUtil.typeToString(typeArr[i]));
        }
        sb.append(">");
        return sb.toString();
    }
}
