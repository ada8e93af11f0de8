/*
 * Delegates density to the wrapped value and gates on one lock: awaitCompletion takes it and
 * clears both flags, then finish or cancel sets a flag and releases it, which awaitFinished waits
 * for.
 */
package unnamed

/**
 * Density that lets a caller suspend until the gesture is either finished or cancelled.
 */
internal class GatedDensity(private val density: DensityBase) : DensityBase by density {
    private val signal = SuspendLock()
    private var finished = false
    private var cancelled = false

    suspend fun awaitCompletion() {
        signal.acquire()
        finished = false
        cancelled = false
    }

    fun finish() {
        finished = true
        if (signal.isLocked()) signal.release(null)
    }

    fun cancel() {
        cancelled = true
        if (signal.isLocked()) signal.release(null)
    }

    suspend fun awaitFinished(): Boolean {
        if (!finished && !cancelled) {
            signal.acquire()
            // Releases at once so later waiters also pass; returns false after cancel.
            signal.release(null)
        }
        return finished
    }
}
