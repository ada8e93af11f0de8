package unnamed

import kotlinx.coroutines.coroutineScope

/**
 * Base for tasks that run a suspending block inside their own coroutine scope.
 */
abstract class SuspendingTask(
    val scope: TaskHost,
    val context: Function2<*, *, *>,
    var listener: DensityBase?
) {
    /** True while [runSuspend] is executing its block. */
    var running = false

    val lock = CacheEntry()

    suspend fun runSuspend(block: Function2<*, *, *>) {
        running = true
        // coroutineScope returns only after the block and every child it launched have completed,
        // so running stays true for child work as well.
        try {
            coroutineScope(CoroutineBlock(this, block, null, 24))
        } finally {
            running = false
        }
    }

    companion object {
        /** Runs every pending action held by [context], in order. */
        @JvmStatic
        fun runAll(context: ContextElement) {
            // The size is read once, so actions added while the loop runs are not run in this
            // pass.
            val actions = context.actions
            val size = actions.size
            for (i in 0 until size) {
                (actions[i] as PendingAction).run()
            }
        }
    }
}
