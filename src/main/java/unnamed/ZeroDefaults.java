/*
 * Holds a single shared Spacing instance built with 0 at class load.
 */
package unnamed;

public abstract class ZeroDefaults {
    public static final Spacing zero = new Spacing(0);
}
