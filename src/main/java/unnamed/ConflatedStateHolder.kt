/*
 * Keeps one current value that writers replace and collectors follow, skipping values equal to the
 * last one seen. Each collector owns a slot whose atomic state is IDLE, PENDING or a parked
 * continuation. Writers swap in the new value under the object lock, then walk the slot array
 * outside the lock, marking slots PENDING or resuming parked collectors. The sequence field lets
 * concurrent writers cooperate so only one thread walks the slots at a time.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** Holds a single conflated value and notifies collectors about changes. */
class ConflatedStateHolder(initialState: Any?) : SlotAllocator(), MutableValueStream, ValueStream, FusibleStream {
    /**
     * Even while no writer is walking the slots, odd while one is; each write during a walk adds 2
     * so the walker knows to walk again.
     */
    @JvmField
    var sequence = 0

    // Accessed through Unsafe by its field name
    @Volatile
    private var `_state$volatile`: Any? = initialState

    /**
     * Never returns normally; it loops until the job is cancelled or emit throws, and the slot is
     * freed either way.
     */
    override suspend fun collect(collector: StreamCollector): Nothing {
        val slot = allocateSlot() as StateCollectorSlot
        try {
            val job = coroutineContext[ContextKeys.JOB] as TaskJob?
            var oldState: Any? = null
            while (true) {
                val newState = UnsafeAccess.unsafe.getObjectVolatile(this, STATE_OFFSET)
                if (job != null && !job.isActive()) {
                    throw job.cancellationCause()
                }
                // The first pass always emits because oldState starts null; later, a value that
                // equals the last emitted one is skipped.
                if (oldState == null || oldState != newState) {
                    collector.emit(if (newState === FlowSymbols.NULL) null else newState)
                    oldState = newState
                }
                // Consume a pending update or suspend until the next one arrives
                if (slot.state.getAndSet(FlowSymbols.IDLE) !== FlowSymbols.PENDING) {
                    suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
                        val waiter = ResumableContinuation(1, continuation.intercepted())
                        waiter.prepare()
                        val pending = slot.state
                        // If a writer sets PENDING between the getAndSet above and this CAS, the
                        // CAS fails and the waiter is resumed at once, so that update is not
                        // missed.
                        while (!pending.compareAndSet(FlowSymbols.IDLE, waiter)) {
                            if (pending.get() !== FlowSymbols.IDLE) {
                                waiter.resumeWith(Result.success(Unit))
                                break
                            }
                        }
                        waiter.result()
                    }
                }
            }
        } finally {
            freeSlot(slot)
        }
    }

    override fun createSlot(): FlowSlot = StateCollectorSlot()

    @Suppress("UNCHECKED_CAST")
    override fun createSlotArray(): Array<FlowSlot?> = arrayOfNulls<StateCollectorSlot>(2) as Array<FlowSlot?>

    override suspend fun emit(value: Any?) {
        updateValue(value)
    }

    override fun getValue(): Any? {
        val state = UnsafeAccess.unsafe.getObjectVolatile(this, STATE_OFFSET)
        return if (state === FlowSymbols.NULL) null else state
    }

    /**
     * Null on either side maps to the stored marker, so compareAndSet(null, x) succeeds only while
     * the value is null.
     */
    fun compareAndSet(expect: Any?, update: Any?): Boolean = updateState(expect ?: FlowSymbols.NULL, update ?: FlowSymbols.NULL)

    fun updateValue(value: Any?) {
        updateState(null, value ?: FlowSymbols.NULL)
    }

    /**
     * Returns false only when expectedState is given and differs from the current state; an
     * unchanged value returns true without waking anyone.
     */
    fun updateState(expectedState: Any?, newState: Any?): Boolean {
        var curSequence: Int
        var curSlots: Array<FlowSlot?>?
        synchronized(this) {
            val unsafe = UnsafeAccess.unsafe
            val oldState = unsafe.getObjectVolatile(this, STATE_OFFSET)
            if (expectedState != null && oldState != expectedState) {
                return false
            }
            if (oldState == newState) {
                return true
            }
            unsafe.putObjectVolatile(this, STATE_OFFSET, newState)
            val current = sequence
            // An odd sequence means another thread is already notifying collectors
            if ((current and 1) != 0) {
                // Example: a walker holding sequence 5 later finds 7 and walks the slots again.
                sequence = current + 2
                return true
            }
            curSequence = current + 1
            sequence = curSequence
            curSlots = slots
        }
        // Runs outside the lock, so other writers only store the value and bump the sequence
        // instead of waiting here.
        while (true) {
            @Suppress("UNCHECKED_CAST")
            val collectorSlots = curSlots as Array<StateCollectorSlot?>?
            if (collectorSlots != null) {
                for (slot in collectorSlots) {
                    if (slot == null) {
                        continue
                    }
                    val pending = slot.state
                    while (true) {
                        val current = pending.get() ?: break
                        if (current === FlowSymbols.PENDING) {
                            break
                        }
                        // A null slot state ends the loop, and so does PENDING. IDLE becomes
                        // PENDING so the collector skips its next suspension. A parked
                        // continuation is swapped back to IDLE before it is resumed, so only the
                        // thread that wins that swap resumes it. A failed CAS rereads the state.
                        if (current === FlowSymbols.IDLE) {
                            if (pending.compareAndSet(current, FlowSymbols.PENDING)) {
                                break
                            }
                        } else if (pending.compareAndSet(current, FlowSymbols.IDLE)) {
                            (current as ResumableContinuation).resumeWith(Result.success(Unit))
                            break
                        }
                    }
                }
            }
            synchronized(this) {
                val current = sequence
                // If no write arrived during the walk, the sequence turns even and the walk ends;
                // otherwise the latest slots are walked again.
                if (current == curSequence) {
                    sequence = curSequence + 1
                    return true
                }
                curSlots = slots
                curSequence = current
            }
        }
    }

    companion object {
        @JvmField
        val STATE_OFFSET: Long = UnsafeAccess.unsafe.objectFieldOffset(
            ConflatedStateHolder::class.java.getDeclaredField("_state\$volatile"),
        )
    }
}
