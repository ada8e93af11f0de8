/*
 * Holds one shared ContextKey built from DefaultValueProvider.DEFAULT and 1.
 */
package unnamed;

public abstract class PlayMakerDefaults {

    public static final ContextKey defaultSpec = new ContextKey(DefaultValueProvider.DEFAULT, 1);
}
