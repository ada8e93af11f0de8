/*
 * Span over l6 items. A negative startIndex or a size below 1 is reported to tx0.a, after the
 * fields have already been assigned.
 */
package unnamed;

public final class IndexRange {
    public final int startIndex;
    public final int size;
    public final l6 items;

    public IndexRange(int i, int i2, l6 items) {
        this.startIndex = i;
        this.size = i2;
        this.items = items;
        if (!(i >= 0)) {
            tx0.a("startIndex should be >= 0");
        }
        if (!(i2 > 0)) {
            tx0.a("size should be > 0");
        }
    }
}
