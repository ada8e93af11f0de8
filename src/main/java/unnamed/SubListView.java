/*
 * Index checks run against length before each index is shifted by offset into source. Sub-lists
 * are taken from source directly rather than from this view.
 */
package unnamed;

// A view over source starting at offset and spanning length elements.
public final class SubListView extends c93 {
    public final c93 source;
    public final transient int offset;
    public final transient int length;

    public SubListView(c93 source, int offset, int length) {
        super();
        this.source = source;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final int b() {
        // The end bound is source's c() plus offset plus length. For example, with c() 2, offset 3
        // and length 4, c() here gives 5 and b() gives 9.
        return source.c() + offset + length;
    }

    @Override
    public final int c() {
        return source.c() + offset;
    }

    @Override
    public final Object[] f() {
        return source.f();
    }

    @Override
    public final Object get(int index) {
        // The index is checked against this view's length, not source's size. So index 4 in a
        // length-4 view is rejected even when source has more elements.
        ne0.O(index, length);
        int sourceIndex = index + offset;
        return source.get(sourceIndex);
    }

    @Override
    public final c93 subList(int fromIndex, int toIndex) {
        ne0.P(fromIndex, toIndex, length);
        int sourceOffset = offset;
        // For example, offset 3 with subList(1, 2) asks source for positions 4 to 5.
        return source.subList(sourceOffset + fromIndex, sourceOffset + toIndex);
    }

    @Override
    public final int size() {
        return length;
    }
}
