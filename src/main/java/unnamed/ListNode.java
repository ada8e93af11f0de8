/*
 * Concurrently linked doubly linked node whose next and prev references are read, written and
 * compare-and-swapped through qi.a, using field offsets computed once in the static block. unlink
 * bypasses nodes whose subclass reports isRemoved() by joining the nearest live neighbours, and it
 * retries while neighbours are being removed concurrently.
 */
package unnamed;

public abstract class ListNode {
    public static final int CLEAN_MARKER = 0;
    public static final long nextOffset;
    public static final long prevOffset;
    private volatile Object _next$volatile;
    private volatile Object _prev$volatile;

    static {
        try {
            // The offsets are looked up by field name through reflection, so renaming either field
            // makes class initialisation fail.
            nextOffset = qi.a.objectFieldOffset(ListNode.class.getDeclaredField("_next$volatile"));
            prevOffset = qi.a.objectFieldOffset(ListNode.class.getDeclaredField("_prev$volatile"));
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public ListNode(pd2 pd2) {
        this._prev$volatile = pd2;
    }

    public final void clearPrev() {
        qi.a.putObjectVolatile(this, prevOffset, (Object) null);
    }

    public final ListNode getNext() {
        Object objectVolatile = qi.a.getObjectVolatile(this, nextOffset);
        if (objectVolatile == tz0.o) {
            objectVolatile = null;
        }
        return (ListNode) objectVolatile;
    }

    public abstract boolean isRemoved();

    // Splices this node out by linking its nearest live neighbours to each other
    public final void unlink() {
        ListNode next;
        if (getNext() == null) {
            return;
        }
        while (true) {
            ListNode listNode = (ListNode) qi.a.getObjectVolatile(this, prevOffset);
            while (listNode != null && listNode.isRemoved()) {
                listNode = (ListNode) qi.a.getObjectVolatile(listNode, prevOffset);
            }
            ListNode next2 = getNext();
            next2.getClass();
            // Removed successors are skipped, but the walk stops at a node with no next. The tail
            // is therefore kept even when it is removed.
            while (next2.isRemoved()) {
                ListNode following = next2.getNext();
                if (following == null) {
                    break;
                }
                next2 = following;
            }
            while (true) {
                Object objectVolatile = qi.a.getObjectVolatile(next2, prevOffset);
                // A successor whose prev was cleared keeps it null. Otherwise its prev is CAS-set
                // to the live predecessor, retrying until the swap succeeds.
                if (objectVolatile == null) {
                    next = null;
                } else {
                    next = listNode;
                }
                if (qi.a.compareAndSwapObject(next2, prevOffset, objectVolatile, next)) {
                    break;
                }
            }
            if (listNode != null) {
                qi.a.putObjectVolatile(listNode, nextOffset, next2);
            }
            // Repeats while the chosen neighbours were removed in the meantime, except for a
            // removed tail.
            if ((next2.isRemoved() && next2.getNext() != null) || (listNode != null && listNode.isRemoved())) {
                continue;
            }
            return;
        }
    }

    /**
     * Rethrows any Throwable unchecked. Because T is erased, the cast does nothing at run time.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
