/*
 * Pools BufferSegments in slots chosen by thread id. Each slot is an AtomicReference to the head
 * of a singly linked list. obtain locks a slot by swapping in the EMPTY sentinel and unlocks it by
 * storing the next segment. recycle pushes onto the head with compare-and-set and backs off if the
 * slot is locked or full. The head's limit holds the slot's running pooled byte total.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public abstract class ObjectPool {

    public static final BufferSegment EMPTY;

    public static final AtomicReference[] slots;
    public static final int stripeMask;

    static {
        BufferSegment segment = new BufferSegment(new byte[0], 0, 0, false);
        EMPTY = segment;
        // count is the largest power of two not above twice the processor count minus one. For
        // example, 4 processors give 7, which rounds down to 4 slots.
        int count = Integer.highestOneBit((Runtime.getRuntime().availableProcessors() * 2) - 1);
        stripeMask = count;
        AtomicReference[] references = new AtomicReference[count];
        for (int i = 0; i < count; i++) {
            references[i] = new AtomicReference();
        }
        slots = references;
    }

    public static final BufferSegment obtain() {
        Thread thread = Thread.currentThread();
        // Because count is a power of two, count - 1 works as a bit mask. With 4 slots, a thread
        // id of 10 maps to 10 & 3 = 2.
        int id = (int) (thread.getId() & (stripeMask - 1L));
        AtomicReference atomicReference = slots[id];
        BufferSegment segment = EMPTY;
        // Swapping in EMPTY claims the slot. A concurrent caller that finds EMPTY here just
        // allocates a new segment instead of waiting.
        BufferSegment head = (BufferSegment) atomicReference.getAndSet(segment);
        if (head == segment) {
            return new BufferSegment();
        }
        // A null head means the slot was empty, so null is put back to release it.
        if (head == null) {
            slots[id].set(null);
            return new BufferSegment();
        }
        // Storing next both releases the slot and pops the head. limit is cleared because it held
        // the running total, not data.
        slots[id].set(head.next);
        head.next = null;
        head.limit = 0;
        return head;
    }

    public static final void recycle(BufferSegment segment) {
        // Only segments that are unlinked from any list may enter the pool.
        if (segment.next != null || segment.prev != null) {
            Checks.fail("Failed requirement.");
            return;
        }
        if (segment.shared) {
            return;
        }
        Thread thread = Thread.currentThread();
        int id = (int) (thread.getId() & (stripeMask - 1L));
        AtomicReference atomicReference = slots[id];
        BufferSegment head = (BufferSegment) atomicReference.get();
        BufferSegment empty = EMPTY;
        if (head == empty) {
            return;
        }
        // Each pooled segment adds 8192 to the total it records, so a slot fills at 8 segments.
        int size = head == null ? 0 : head.limit;
        // each slot holds at most 64 KiB of pooled segments
        if (size >= 65536) {
            return;
        }
        segment.next = head;
        segment.pos = 0;
        segment.limit = size + 8192;
        // If the slot no longer holds head, the loop ends and the segment is dropped instead of
        // being retried against the new head.
        do {
            if (atomicReference.compareAndSet(head, segment)) {
                return;
            }
        } while (atomicReference.get() == head);
        segment.next = null;
    }
}
