/*
 * Interface with one method, b, taking a ki0 collector and a continuation.
 */
package unnamed;

public interface ji0 {
    Object b(ki0 collector, k20 continuation);
}
