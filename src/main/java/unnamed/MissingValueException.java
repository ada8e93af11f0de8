/*
 * Unchecked exception that keeps the missing NamedVersion. Its message is "Missing " followed by
 * that value's string form, or "Missing null" when none was given.
 */
package unnamed;

public final class MissingValueException extends UnsupportedOperationException {
    public final NamedVersion missing;

    public MissingValueException(NamedVersion namedVersion) {
        this.missing = namedVersion;
    }

    @Override // java.lang.Throwable
    public final String getMessage() {
        return "Missing " + this.missing;
    }
}
