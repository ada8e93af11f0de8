/*
 * Exposes the shared NodeSetters instance as a constant.
 */
package unnamed;

public interface LayoutDefaults {
    NodeSetters SETTERS = NodeSetters.INSTANCE;
}
