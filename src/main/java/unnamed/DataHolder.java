/*
 * Immutable holder that wraps one DataSource reference, fixed at construction.
 */
package unnamed;

public final class DataHolder {
    public final DataSource source;

    public DataHolder(DataSource source) {
        this.source = source;
    }
}
