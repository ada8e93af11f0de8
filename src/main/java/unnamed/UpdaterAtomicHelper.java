/*
 * Performs atomic operations on n0 and m0 fields through five AtomicReferenceFieldUpdaters
 * supplied to the constructor. Three compare-and-set helpers retry a failed CAS while the field
 * still holds the expected value. Two lazySet writers set a waiter's prev and thread fields.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class UpdaterAtomicHelper extends e63 {
    public final AtomicReferenceFieldUpdater nextUpdater;
    public final AtomicReferenceFieldUpdater prevUpdater;
    public final AtomicReferenceFieldUpdater resultUpdater;
    public final AtomicReferenceFieldUpdater stateUpdater;
    public final AtomicReferenceFieldUpdater threadUpdater;

    /**
     * The argument order is thread, prev, next, state, result. Passing them in another order would
     * point each operation at the wrong field.
     */
    public UpdaterAtomicHelper(AtomicReferenceFieldUpdater atomicReferenceFieldUpdater, AtomicReferenceFieldUpdater atomicReferenceFieldUpdater2, AtomicReferenceFieldUpdater atomicReferenceFieldUpdater3, AtomicReferenceFieldUpdater atomicReferenceFieldUpdater4, AtomicReferenceFieldUpdater atomicReferenceFieldUpdater5) {
        this.threadUpdater = atomicReferenceFieldUpdater;
        this.prevUpdater = atomicReferenceFieldUpdater2;
        this.nextUpdater = atomicReferenceFieldUpdater3;
        this.stateUpdater = atomicReferenceFieldUpdater4;
        this.resultUpdater = atomicReferenceFieldUpdater5;
    }

    @Override
    public final boolean o(n0 target, m0 expected, m0 replacement) {
        AtomicReferenceFieldUpdater updater;
        // A failed CAS is retried only while the field still holds expected, so a false result
        // means another value was seen.
        do {
            updater = this.nextUpdater;
            if (updater.compareAndSet(target, expected, replacement)) {
                return true;
            }
        } while (updater.get(target) == expected);
        return false;
    }

    @Override
    public final boolean n(n0 target, Object expected, Object replacement) {
        AtomicReferenceFieldUpdater updater;
        do {
            updater = this.resultUpdater;
            if (updater.compareAndSet(target, expected, replacement)) {
                return true;
            }
        } while (updater.get(target) == expected);
        return false;
    }

    @Override
    public final boolean m(n0 target, j0 expected) {
        AtomicReferenceFieldUpdater updater;
        do {
            updater = this.stateUpdater;
            // Moves the state from expected to j0.b; the caller does not supply a replacement.
            if (updater.compareAndSet(target, expected, j0.b)) {
                return true;
            }
        } while (updater.get(target) == expected);
        return false;
    }

    @Override
    public final void I(m0 waiter, m0 prev) {
        // lazySet is an ordered store that other threads may see later than they would with a
        // volatile set.
        this.prevUpdater.lazySet(waiter, prev);
    }

    @Override
    public final void J(m0 waiter, Thread thread) {
        this.threadUpdater.lazySet(waiter, thread);
    }
}
