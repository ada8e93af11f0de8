/*
 * Holds an eagerly created SharedDefault, a SingletonBase subtype, in the static INSTANCE field.
 */
package unnamed;

public final class SharedDefault extends SingletonBase {
    public static final SharedDefault INSTANCE = new SharedDefault();
}
