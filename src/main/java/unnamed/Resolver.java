/*
 * One-method lookup that maps a name to a ResolvedValue.
 */
package unnamed;

public interface Resolver {
    ResolvedValue resolve(String name);
}
