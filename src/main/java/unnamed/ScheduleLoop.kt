/*
 * Runs an endless suspend loop that waits until the cache has pending work, runs a BatchTask
 * inside a frame of the drive state, and then takes and clears the pending references under the
 * cache lock. The scratch lists and slot tables are created once per invoke and handed to every
 * BatchTask, so each pass reuses them. The companion helpers take the same lock: drainTables
 * empties the lists and slot tables it is given, abandoning and marking failed the items in some
 * and marking applied those in another, and collectPending moves queued inserts into a caller's
 * list.
 */
package unnamed

import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The cache store's lock guards every read and change of its queues, sets and continuation slot
 * below.
 */
class ScheduleLoop(private val cache: CacheStore) : suspend (CoroutineScope, DriveState) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope, driveState: DriveState) {
        val failedWires = ArrayList<Any?>()
        val failedPairs = ArrayList<Any?>()
        val deletedFailures = ArrayList<Any?>()
        val keysA = SlotTable()
        val keysB = SlotTable()
        val keysC = SlotTable()
        // keySet is built on keysC, and both are handed to each BatchTask.
        val keySet = SetAdapter(keysC)
        val keysD = SlotTable()
        while (true) {
            synchronized(cache.lock) {}
            if (!cache.hasPendingWork()) {
                // park until work arrives, unless it arrived while the lock was being taken
                suspendCancellableCoroutine<Unit> { continuation ->
                    val ready = synchronized(cache.lock) {
                        // The check is repeated under the lock: if work is found the continuation
                        // is picked for resuming, otherwise it is stored in workContinuation and
                        // the coroutine stays suspended until that stored continuation is resumed.
                        if (cache.hasPendingWork()) {
                            continuation
                        } else {
                            cache.workContinuation = continuation
                            null
                        }
                    }
                    // resume is called after the synchronized block has ended, so the lock is not
                    // held while it runs.
                    ready?.resume(Unit)
                }
            }
            // When shouldKeepRunning is false the rest of the pass is skipped and the loop returns
            // to the pending-work check.
            if (!cache.shouldKeepRunning()) continue
            val driveTask = BatchTask(
                cache,
                keysC,
                keysD,
                failedWires,
                failedPairs,
                keysA,
                deletedFailures,
                keysB,
                keySet
            )
            // The reference snapshot below is taken only after withFrame returns from running the
            // task.
            driveState.withFrame(driveTask)
            val pairs = synchronized(cache.lock) {
                val pending = cache.pendingReferences
                // With nothing pending, the shared empty list is used and no set or state map is
                // cleared; otherwise the references are copied, the related sets are cleared, and
                // each reference is paired with its state before referenceStates is emptied, which
                // is why the pairing loop sits before that clear.
                if (pending.size != 0) {
                    val snapshot = TableSnapshot.toList(pending)
                    cache.pendingReferences.clear()
                    val referenceSets = cache.referenceSets
                    (referenceSets.first as RefSet).clear()
                    (referenceSets.second as RefSet).clear()
                    cache.insertedReferences.clear()
                    val collected = RefList(snapshot.size)
                    val content = snapshot.content
                    val count = snapshot.size
                    for (index in 0 until count) {
                        val ref = content[index] as MovableRef
                        val state = cache.referenceStates.lookup(ref)
                        collected.add(CallResultPair(ref, state))
                    }
                    cache.referenceStates.clear()
                    collected
                } else {
                    EmptyLists.empty
                }
            }
            val pairContent = pairs.content
            val pairCount = pairs.size
            for (index in 0 until pairCount) {
                val pair = pairContent[index] as CallResultPair
                val ref = pair.first as MovableRef
                val state = pair.second as MovableState?
            }
            // Each pass ends by setting the frame counter to 0 and passing a new flag supplier to
            // the frame updates.
            val frameSignal = cache.frameSignal
            (frameSignal.counter as Counter).set(0)
            (frameSignal.updates as StateUpdater).update(DefaultFlagSupplier(14))
        }
    }

    companion object {
        /**
         * Under the store lock, clears the first two lists, abandons and marks failed each item in
         * list3, slotTable and slotTable4, marks applied each item in slotTable2, and clears
         * slotTable3 without visiting it; every list and table ends empty, and each item is
         * abandoned before markFailed is called for it.
         */
        @JvmStatic
        fun drainTables(
            store: CacheStore,
            list: MutableList<Any?>,
            list2: MutableList<Any?>,
            list3: MutableList<Any?>,
            slotTable: SlotTable,
            slotTable2: SlotTable,
            slotTable3: SlotTable,
            slotTable4: SlotTable
        ) {
            synchronized(store.lock) {
                list.clear()
                list2.clear()
                var i = 0
                val size = list3.size
                while (i < size) {
                    val cacheEntry = list3[i] as CachedItem
                    cacheEntry.abandon()
                    store.markFailed(cacheEntry)
                    i++
                }
                list3.clear()

                // walk the occupied slots, eight metadata bytes per group
                val elements = slotTable.elements
                val metadata = slotTable.metadata
                // lastGroup is metadata.size - 2, so a metadata array of one word or none makes it
                // negative and the scan is skipped, though the table is still cleared.
                val lastGroup = metadata.size - 2
                if (lastGroup >= 0) {
                    var group = 0
                    while (true) {
                        var word = metadata[group]
                        // A group whose word fails this test is skipped without looking at its
                        // bytes.
                        if ((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                            // Every group before lastGroup gets 8 slots; for lastGroup, (0).inv()
                            // ushr 31 is 1, so 7 are read and the break below ends the scan. With
                            // lastGroup 2, group 0 gives 8 - 0 = 8 and group 2 gives 8 - 1 = 7.
                            val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                            for (slot in 0 until slotCount) {
                                // The lowest byte of word belongs to the current slot, and a value
                                // below 128 marks that slot's element, at index group * 8 + slot,
                                // to be visited; the shift by 8 then moves to the next slot's
                                // byte.
                                if ((word and 0xffL) < 128L) {
                                    val cacheEntry2 = elements[(group shl 3) + slot] as CachedItem
                                    cacheEntry2.abandon()
                                    store.markFailed(cacheEntry2)
                                }
                                word = word shr 8
                            }
                            if (slotCount != 8) {
                                break
                            }
                        }
                        if (group == lastGroup) {
                            break
                        }
                        group++
                    }
                }
                slotTable.clear()

                val elements2 = slotTable2.elements
                val metadata2 = slotTable2.metadata
                val lastGroup2 = metadata2.size - 2
                if (lastGroup2 >= 0) {
                    var group = 0
                    while (true) {
                        var word = metadata2[group]
                        // Same scan as for slotTable, but each visited item in slotTable2 is only
                        // marked applied, not abandoned.
                        if ((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                            val slotCount = 8 - ((group - lastGroup2).inv() ushr 31)
                            for (slot in 0 until slotCount) {
                                if ((word and 0xffL) < 128L) {
                                    (elements2[(group shl 3) + slot] as CachedItem).markApplied()
                                }
                                word = word shr 8
                            }
                            if (slotCount != 8) {
                                break
                            }
                        }
                        if (group == lastGroup2) {
                            break
                        }
                        group++
                    }
                }
                slotTable2.clear()
                // slotTable3 is cleared without its items being visited.
                slotTable3.clear()

                val elements4 = slotTable4.elements
                val metadata4 = slotTable4.metadata
                val lastGroup4 = metadata4.size - 2
                if (lastGroup4 >= 0) {
                    var group = 0
                    while (true) {
                        var word = metadata4[group]
                        // Same scan as for slotTable: each visited item is abandoned and then
                        // marked failed.
                        if ((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                            val slotCount = 8 - ((group - lastGroup4).inv() ushr 31)
                            for (slot in 0 until slotCount) {
                                if ((word and 0xffL) < 128L) {
                                    val cacheEntry3 = elements4[(group shl 3) + slot] as CachedItem
                                    cacheEntry3.abandon()
                                    store.markFailed(cacheEntry3)
                                }
                                word = word shr 8
                            }
                            if (slotCount != 8) {
                                break
                            }
                        }
                        if (group == lastGroup4) {
                            break
                        }
                        group++
                    }
                }
                slotTable4.clear()
            }
        }

        @JvmStatic
        fun collectPending(
            list: MutableList<Any?>,
            store: CacheStore
        ) {
            // The caller's list is cleared before the lock is taken, while the copy and the
            // clearing of pendingInserts both happen under the lock, so a writer that holds the
            // same lock cannot add an entry between them.
            list.clear()
            synchronized(store.lock) {
                val pending = store.pendingInserts
                var i = 0
                val size = pending.size
                while (i < size) {
                    // Each entry is cast to MovableRef, so an entry of any other type throws
                    // ClassCastException.
                    list.add(pending[i] as MovableRef)
                    i++
                }
                store.pendingInserts.clear()
            }
        }
    }
}
