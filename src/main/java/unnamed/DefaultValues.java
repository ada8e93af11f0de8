/*
 * Exposes ZERO, set to 0, and builds an IntHolder(0) during class initialization.
 */
package unnamed;

public abstract class DefaultValues {
    public static final int ZERO;

    static {
        ZERO = 0;
        new IntHolder(0);
    }
}
