/*
 * Single-method contract for dispatching a value together with its seed box, context and index.
 */
package unnamed;

public interface Dispatcher2 {
    void dispatch(Object value, SeedBox seedBox, ComposeContext context, int index);
}
