/*
 * Fixed 8192-byte buffer node in a circular doubly linked list, with its unread bytes between pos
 * and limit. Only owner segments can be written into. sharedCopy returns a non-owner view of the
 * same array and marks the source shared, which stops writeTo from compacting it. pop and push
 * relink neighbours and need next and prev to be set.
 */
package unnamed;

public final class Segment {
    public final byte[] data;
    public final boolean owner;
    public Segment next;
    public Segment prev;
    public int limit;
    public int pos;
    public boolean shared;

    public Segment() {
        this.data = new byte[8192];
        this.owner = true;
        this.shared = false;
    }

    /**
     * Unlinks this node and returns its successor, or null when it was the only node and pointed
     * at itself.
     */
    public final Segment pop() {
        Segment segment = this.next;
        if (segment == this) {
            segment = null;
        }
        Segment before = this.prev;
        before.getClass();
        before.next = this.next;
        Segment after = this.next;
        after.getClass();
        after.prev = this.prev;
        this.next = null;
        this.prev = null;
        return segment;
    }

    public final void push(Segment segment) {
        segment.getClass();
        segment.prev = this;
        segment.next = this.next;
        Segment after = this.next;
        after.getClass();
        after.prev = segment;
        this.next = segment;
    }

    public final Segment sharedCopy() {
        this.shared = true;
        return new Segment(this.data, this.pos, this.limit, true);
    }

    public final void writeTo(Segment sink, int byteCount) {
        sink.getClass();
        byte[] sinkData = sink.data;
        if (sink.owner) {
            int sinkLimit = sink.limit;
            if (sinkLimit + byteCount > 8192) {
                if (!sink.shared) {
                    int sinkPos = sink.pos;
                    // Compacting moves bytes inside the array, which a shared sink can't allow
                    // because other segments read that array at fixed offsets. Example: pos 3000,
                    // limit 8000, writing 1000 bytes: 9000 exceeds 8192 but 6000 fits, so 5000
                    // bytes move to offset 0 and the copy lands at 5000.
                    if ((sinkLimit + byteCount) - sinkPos <= 8192) {
                        // Shift the unread bytes to the front of the sink.
                        System.arraycopy(sinkData, sinkPos, sinkData, 0, sinkLimit - sinkPos);
                        sink.limit -= sink.pos;
                        sink.pos = 0;
                    } else {
                        throw new IllegalArgumentException();
                    }
                } else {
                    throw new IllegalArgumentException();
                }
            }
            System.arraycopy(this.data, this.pos, sinkData, sink.limit, byteCount);
            sink.limit += byteCount;
            this.pos += byteCount;
            return;
        }
        throw new IllegalStateException("only owner can write");
    }

    public Segment(byte[] data, int pos, int limit, boolean shared) {
        this.data = data;
        this.pos = pos;
        this.limit = limit;
        this.shared = shared;
        this.owner = false;
    }
}
