/*
 * Wraps one value as a result: a Failure value counts as failed and any other value as success.
 * Equality and hashing use the wrapped value, with null hashing to 0. toString prints a Failure as
 * itself and any other value as Success(value).
 */
package unnamed;

import java.io.Serializable;

public final class Result2 implements Serializable {
    public final Object value;

    /**
     * Returns the Failure's exception, or null for any non-Failure value, including null.
     */
    public static final Throwable exceptionOrNull(Object value) {
        if (value instanceof Failure) {
            return ((Failure) value).exception;
        }
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Result2) {
            Object otherValue = ((Result2) obj).value;
            if (java.util.Objects.equals(this.value, otherValue)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Object obj = this.value;
        if (obj == null) {
            return 0;
        }
        return obj.hashCode();
    }

    @Override
    public final String toString() {
        Object obj = this.value;
        if (obj instanceof Failure) {
            return obj.toString();
        }
        return "Success(" + obj + ")";
    }

    public Result2(Object value) {
        this.value = value;
    }
}
