/*
 * Abstract checked exception for codec failures; subclasses supply a message and, optionally, a
 * cause.
 */
package unnamed;

public abstract class CodecException extends Exception {
    public CodecException(String message) {
        super(message);
    }

    public CodecException(String message, Throwable cause) {
        super(message, cause);
    }
}
