/*
 * Exposes ZERO as 0, set when the class loads together with an IntHolder(0).
 */
package unnamed;

public abstract class IntConstants {
    public static final int ZERO;

    static {
        ZERO = 0;
        new IntHolder(0);
    }
}
