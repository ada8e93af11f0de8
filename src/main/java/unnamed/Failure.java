/*
 * Wraps the Throwable of a failed computation as a serializable value whose equality, hash code
 * and text all come from that Throwable.
 */
package unnamed;

import java.io.Serializable;

/**
 * Holds the exception of a computation that failed.
 */
public final class Failure implements Serializable {

    public final Throwable exception;

    public Failure(final Throwable exception) {
        this.exception = exception;
    }

    @Override
    public final boolean equals(final Object o) {
        // Equality uses the exceptions' own equals, which for Throwable is identity unless a
        // subclass overrides it.
        return o instanceof Failure && java.util.Objects.equals(exception, ((Failure) o).exception);
    }

    @Override
    public final int hashCode() {
        return this.exception.hashCode();
    }

    @Override
    public final String toString() {
        return "Failure(" + exception + ")";
    }
}
