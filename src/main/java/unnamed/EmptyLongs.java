/*
 * Provides one shared zero-length long array, built once when the class loads.
 */
package unnamed;

public abstract class EmptyLongs {
    public static final long[] EMPTY;

    static {
        new LongSetStorage(0);
        EMPTY = new long[0];
    }
}
