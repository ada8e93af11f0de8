/*
 * A cancellable completion node that, when its job fails, derives a cause from that job and
 * delivers it to the held continuation. It does this either through a reusable slot or through the
 * continuation's own calls.
 */
package unnamed;

public final class ResultCompleter extends CancelNode {
    public final gq continuation;

    public ResultCompleter(gq continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void completeExceptionally(Throwable th) {
        // The cause is derived from getJob() through the continuation rather than taken from the
        // parameter th.
        Throwable cause = this.continuation.p(getJob());
        gq continuation = this.continuation;
        // The slot in field j is tried only when w() is true; the loop below retries its
        // compare-and-swap until a write succeeds.
        if (continuation.w()) {
            ReusableSlot slot = (ReusableSlot) continuation.j;
            // Hand the cause over to a claimed slot, or clear the slot and cancel below.
            while (true) {
                // A volatile read, so each retry sees the latest state written by other threads.
                Object current = UnsafeAccess.UNSAFE.getObjectVolatile(slot, ReusableSlot.STATE_OFFSET);
                LiteralMatcher marker = Notifier.CLAIMED;
                if (!Equality.areEqual(current, marker)) {
                    if (current instanceof Throwable) {
                        // A slot that already holds a Throwable is left untouched, and the method
                        // ends without further calls.
                        return;
                    }
                    if (UnsafeAccess.UNSAFE.compareAndSwapObject(slot, ReusableSlot.STATE_OFFSET, current, null)) {
                        break;
                    }
                } else if (UnsafeAccess.UNSAFE.compareAndSwapObject(slot, ReusableSlot.STATE_OFFSET, marker, cause)) {
                    return;
                }
            }
        }
        continuation.j(cause);
        if (!continuation.w()) {
            continuation.n();
        }
    }

    @Override
    public final boolean isCancellable() {
        // Always true.
        return true;
    }
}
