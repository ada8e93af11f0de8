/*
 * Wraps a reflected Method for use as a key, identifying it by name and argCount only. Overloads
 * with the same name and count, or methods from different classes with the same name, therefore
 * compare equal.
 */
package unnamed;

import java.lang.reflect.Method;

public final class MethodKey {
    public final int argCount;
    public final Method method;

    public MethodKey(Method method, int argCount) {
        this.argCount = argCount;
        this.method = method;
        // Access is enabled once at construction, so later reflective calls skip the access check.
        method.setAccessible(true);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MethodKey)) {
            return false;
        }
        MethodKey other = (MethodKey) obj;
        return this.argCount == other.argCount && this.method.getName().equals(other.method.getName());
    }

    @Override
    public final int hashCode() {
        return (this.argCount * 31) + this.method.getName().hashCode();
    }
}
