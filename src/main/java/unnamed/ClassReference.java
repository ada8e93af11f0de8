/*
 * Wraps a Java Class and reports names for it, using a mapped name from JoinScreensKt when one
 * exists and falling back to Java's own names otherwise. Equality and hashing go through
 * DiagramStatsKt.primitiveToWrapper rather than the raw class. A static map assigns each function
 * interface type its position in a fixed list.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Map;

public final class ClassReference implements KClassBase, KClassMarker {
    public static final Map INDEX_BY_CLASS;
    public final Class jClass;

    public ClassReference(Class cls) {
        // Calling getClass on a null argument throws NullPointerException, so a reference never
        // holds null.
        cls.getClass();
        this.jClass = cls;
    }

    public final String getQualifiedName() {
        Class cls = this.jClass;
        cls.getClass();
        String str = null;
        // Anonymous and local classes have no qualified name here.
        if (cls.isAnonymousClass() || cls.isLocalClass()) {
            return null;
        }
        // For a non-array class, the mapped name wins; without one, getCanonicalName is used.
        if (!cls.isArray()) {
            String kotlinQualifiedName = JoinScreensKt.kotlinQualifiedName(cls.getName());
            if (kotlinQualifiedName == null) {
                kotlinQualifiedName = cls.getCanonicalName();
            }
            return kotlinQualifiedName;
        }
        // For arrays, only a primitive component with a mapped name yields a specific result, that
        // name plus "Array"; object arrays and unmapped primitives all report "kotlin.Array".
        Class<?> componentType = cls.getComponentType();
        if (componentType.isPrimitive()) {
            String kotlinQualifiedName2 = JoinScreensKt.kotlinQualifiedName(componentType.getName());
            if (kotlinQualifiedName2 != null) {
                str = kotlinQualifiedName2.concat("Array");
            }
        }
        if (str == null) {
            return "kotlin.Array";
        }
        return str;
    }

    public final String getSimpleName() {
        Class cls = this.jClass;
        cls.getClass();
        String str = null;
        if (cls.isAnonymousClass()) {
            return null;
        }
        // A local class drops the enclosing method's or constructor's name followed by '$' from
        // its simple name; with neither, it keeps what follows the first '$', or the whole name if
        // there is none.
        if (cls.isLocalClass()) {
            String simpleName = cls.getSimpleName();
            Method enclosingMethod = cls.getEnclosingMethod();
            if (enclosingMethod != null) {
                return StringBlankChecker.substringAfter(simpleName, enclosingMethod.getName() + '$');
            }
            Constructor<?> enclosingConstructor = cls.getEnclosingConstructor();
            if (enclosingConstructor != null) {
                return StringBlankChecker.substringAfter(simpleName, enclosingConstructor.getName() + '$');
            }
            int index = StringBlankChecker.indexOf(simpleName, '$', 0, 6);
            if (index == -1) {
                return simpleName;
            }
            return simpleName.substring(index + 1, simpleName.length());
        } else if (!cls.isArray()) {
            String simpleKotlinName = JoinScreensKt.simpleKotlinName(cls.getName());
            if (simpleKotlinName == null) {
                return cls.getSimpleName();
            }
            return simpleKotlinName;
        } else {
            // Array simple names follow the same rule as qualified names: mapped primitive name
            // plus "Array", else plain "Array".
            Class<?> componentType = cls.getComponentType();
            if (componentType.isPrimitive()) {
                String simpleKotlinName2 = JoinScreensKt.simpleKotlinName(componentType.getName());
                if (simpleKotlinName2 != null) {
                    str = simpleKotlinName2.concat("Array");
                }
            }
            if (str == null) {
                return "Array";
            }
            return str;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ClassReference)) {
            return false;
        }
        ClassReference classReference = (ClassReference) obj;
        // hashCode uses the same primitiveToWrapper value, so references that compare equal also
        // hash alike.
        return DiagramStatsKt.primitiveToWrapper(this).equals(DiagramStatsKt.primitiveToWrapper(classReference));
    }

    @Override
    public final int hashCode() {
        return DiagramStatsKt.primitiveToWrapper(this).hashCode();
    }

    @Override
    public final String toString() {
        return this.jClass.toString() + " (Kotlin reflection is not available)";
    }

    // Maps each function interface class to its position in the list.
    static {
        // Positions follow list order, 0 for Action0 through 22 for FunctionTwentyTwo, 23 entries
        // in all.
        Iterable classes = UiHelpers.listOfVarargs(new Class[]{Action0.class, ActionCallback2.class, SuspendFunction2.class, ActionFunction.class, FunctionFour.class, FunctionFive.class, FunctionSix.class, FunctionSeven.class, FunctionEight.class, FunctionNine.class, FunctionTen.class, FunctionEleven.class, FunctionTwelve.class, FunctionThirteen.class, FunctionFourteen.class, FunctionFifteen.class, FunctionSixteen.class, FunctionSeventeen.class, FunctionEighteen.class, FunctionNineteen.class, FunctionTwenty.class, FunctionTwentyOne.class, FunctionTwentyTwo.class});
        ArrayList arrayList = new ArrayList(UiHelpers.sizeOrDefault(classes));
        int i = 0;
        for (Object next : classes) {
            int i2 = i + 1;
            // i turns negative only after int overflow, which is reported through
            // UiHelpers.throwIndexOverflow.
            if (i < 0) {
                UiHelpers.throwIndexOverflow();
                throw null;
            }
            arrayList.add(new CallResultPair((Class) next, Integer.valueOf(i)));
            i = i2;
        }
        INDEX_BY_CLASS = MapCapacity.toMap(arrayList);
    }
}
