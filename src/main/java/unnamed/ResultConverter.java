/*
 * Declares one operation that turns a Request into a SuspendAction.
 */
package unnamed;

public interface ResultConverter {
    SuspendAction convert(Request request);
}
