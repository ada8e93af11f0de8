/*
 * Bundles many small callbacks in one class: the kind chosen at construction selects the branch of
 * invoke that runs, and that branch casts first and second to the types it expects. Most branches
 * write into a state holder or ref, forward to another callback, or replace a PlayDraft with a
 * changed copy, and then return Unit. Kinds 7, 9, 22 and 23 build and return a result object
 * instead. Nothing is kept between calls except the two captured values, so a kind whose types
 * don't match first and second fails with a cast exception only when invoke runs. Any kind outside
 * 0 to 28 falls through to the play-copy branch.
 */
package unnamed

import com.renmebex.app.domain.model.ChartSlot
import com.renmebex.app.domain.model.DiagramColor
import com.renmebex.app.domain.model.DiagramPlayer
import com.renmebex.app.domain.model.HoleNumbering
import com.renmebex.app.domain.model.PlayDefinition
import com.renmebex.app.domain.model.PlayTag
import com.renmebex.app.domain.model.RouteStyle
import com.renmebex.app.domain.model.RunLocation
import com.renmebex.app.domain.model.SideOfBall
import com.renmebex.app.link.LinkSession
import com.renmebex.app.ui.playmaker.editor.EditorMode

class ActionLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Action0 {

    /**
     * Builds the kind 8 callback with the arguments swapped: counter is stored as first and state
     * as second, which matches the casts in branch 8.
     */
    constructor(state: StateHolder<Any?>, counter: IntHolder) : this(8, counter, state)

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val invite = first as CoachInvite
                val state = second as StateHolder<Any?>
                state.value = invite.content
                return Unit
            }
            1 -> {
                val ref = first as MutableRef<Any?>
                val action = second as Action0
                // The ref takes whatever the action returns, including null.
                ref.value = action.invoke()
                return Unit
            }
            2 -> {
                val sink = first as ValueSink
                sink.accept(second)
                return Unit
            }
            3 -> {
                val holder = first as SessionHolder
                val action = second as Action0
                val link: LinkSession = holder.link
                // The link job is started in the session's scope first, and the follow-up action
                // runs right after it in the same call.
                RuntimeSupport.startJob(link.scope, null, PlayerLinkJob(link, null, 0), 3)
                action.invoke()
                return Unit
            }
            4 -> {
                val slot = first as CallbackSlot
                slot.callback = second as Action0
                return Unit
            }
            5 -> {
                val node = first as ShapeNode
                val payload = second as Payload
                // The outline is rebuilt from the current draw size and layout direction each time
                // this runs, so it follows resizes and direction changes.
                node.outline = node.shape.buildOutline(payload.drawContext.size(), payload.layoutDirection, payload)
                return Unit
            }
            6 -> {
                val record = first as FlagRecord
                val state = second as StateHolder<Any?>
                // Only publish the record when selection or composition changed.
                if (!TextConstants.rangeEquals(record.selection, (state.value as FlagRecord).selection) ||
                    !RuntimeSupport.valuesEqual(record.composition, (state.value as FlagRecord).composition)
                ) {
                    state.value = record
                }
                return Unit
            }
            7 -> {
                val owner = (first as SlotLookup).owner
                val table = owner.table
                var position: SlotPosition? = null
                // Groups are scanned in order. For each group the object key is checked first and
                // then every slot of that group. A match is either the same object by identity or
                // a KeyWrapper wrapping it.
                val reader = table.openReader()
                var group = 0
                // Finds the group key or slot that holds the searched object.
                try {
                    search@ while (group < table.groupCount) {
                        if (reader.hasObjectKey(group)) {
                            val key = reader.objectKey(group)
                            if (key === second || (key as? KeyWrapper)?.wrapped === second) {
                                // A null slot index marks a match on the group key itself rather
                                // than on one of its slots.
                                position = SlotPosition(group, null)
                                break
                            }
                        }
                        val groups = reader.groups
                        val dataStart = GroupLayout.dataStart(groups, group)
                        val next = group + 1
                        // The slot count is the next group's data start, read from its record at
                        // next*5+4 (for group 2 that is groups[19]), minus this group's start. The
                        // last group uses slotsSize as its end instead.
                        val slotCount = (if (next < reader.groupsSize) groups[next * 5 + 4] else reader.slotsSize) - dataStart
                        var slot = 0
                        while (slot < slotCount) {
                            val value = reader.slotAt(group, slot)
                            if (value === second || (value as? KeyWrapper)?.wrapped === second) {
                                position = SlotPosition(group, slot)
                                break@search
                            }
                            slot++
                        }
                        group = next
                    }
                } finally {
                    // Closing in finally releases the reader even when the scan throws.
                    reader.close()
                }
                val list: List<*>
                if (position != null) {
                    val groupIndex = position.group
                    val slotIndex = position.index
                    // A second reader builds the path to the found group and slot. The returned
                    // list is that path followed by the owner's parent path.
                    val pathReader = table.openReader()
                    val path = try {
                        PathBuilder.buildPath(pathReader, groupIndex, slotIndex)
                    } finally {
                        pathReader.close()
                    }
                    list = CollectionUtils.concat(path, owner.parentPath())
                } else {
                    // When nothing matches, the list is NoItems.value, but owner.active is still
                    // reported.
                    list = NoItems.value
                }
                val active = owner.active
                return SlotLookupResult(list, active)
            }
            8 -> {
                val state = second as StateHolder<Any?>
                val counter = first as IntHolder
                // Clears the state and raises the counter by one, e.g. a counter of 4 becomes 5.
                state.value = null
                counter.storeInt(counter.readInt() + 1)
                return Unit
            }
            9 -> {
                // Runs the action to get the anchor, asks the selection controller where that
                // anchor sits, and returns the packed offset wrapped in PackedIntPair.
                val packed = GeometryUtils.packOffset((first as SelectionController).locate((second as Action0).invoke() as LayoutAnchor))
                return PackedIntPair(packed)
            }
            10 -> {
                val entry = first as MenuEntry
                val session = second as MenuSession
                entry.onClick.invoke(session)
                return Unit
            }
            11 -> {
                // Stores into the state the row of the ChartSlot that CollectionUtils.pickItem
                // picks from the list.
                val slots = first as List<*>
                (second as StateHolder<Any?>).value = (CollectionUtils.pickItem(slots) as ChartSlot).row
                return Unit
            }
            12 -> {
                (first as Action1).invoke((second as DiagramPlayer).id)
                return Unit
            }
            13 -> {
                val editor = first as PlayEditorModel
                val mode = second as EditorMode
                // Switching mode also clears the selection, so a selection made in the old mode
                // does not carry over.
                editor.modeState.value = mode
                editor.selectionState.value = null
                return Unit
            }
            14 -> {
                val editor = first as PlayEditorModel
                val style = second as RouteStyle
                editor.routeStyleState.value = style
                return Unit
            }
            15 -> {
                (first as PlayEditorModel).applyColor(second as DiagramColor)
                return Unit
            }
            16 -> {
                val numbering = first as HoleNumbering
                (second as StateHolder<Any?>).value = numbering
                return Unit
            }
            // Converts the stream using ContextDefaults.empty and stores the result in the ref.
            17 -> {
                (first as MutableRef<Any?>).value = StreamSupport.convert(second as DataStream, ContextDefaults.empty)
                return Unit
            }
            18 -> {
                val repository = first as Repository
                val action = second as Action0
                // The store is updated with a new EditorSnapshot first, and the follow-up action
                // runs after that.
                repository.store.update(null, EditorSnapshot(null, null, 127))
                action.invoke()
                return Unit
            }
            19 -> {
                val context = first as PracticeContext
                val action = second as Action0
                // The player is stopped only while the practice timer is running and a player
                // exists. The action runs in every case.
                if ((context.viewModel.uiState.value as PracticeUiState).timer.isRunning()) {
                    val player = context.player
                    if (player != null) {
                        player.stop()
                    }
                }
                action.invoke()
                return Unit
            }
            20 -> {
                val viewModel = first as GameSetupViewModel
                val action = second as Action0
                // The action runs only when a pending setup exists; otherwise the call does
                // nothing.
                if (viewModel.pendingSetup() != null) {
                    action.invoke()
                }
                return Unit
            }
            21 -> {
                (first as Action1).invoke(second as SideOfBall)
                return Unit
            }
            22 -> {
                val source = first as StateSource
                val windowState = second as ListWindowState
                val snapshot = source.value as ItemsSnapshot
                // Builds keys for the items in the list window's nearest range, limited to the
                // snapshot's item count.
                val nearest: IntSpan = (windowState.scrollPosition.nearestRange as RangeState).value as IndexSpan
                val block = ItemBlock()
                val intervals = snapshot.intervals
                val start = nearest.first
                if (start < 0) {
                    // A negative range start is rejected before any work is done.
                    Checks.argumentError("negative nearestRange.first")
                }
                // The end is clamped to the last item: nearest 10..30 with 25 items gives an end
                // of 24. An empty snapshot gives span - 1 = -1, so end < start and the block is
                // left empty.
                val end = Math.min(nearest.last, intervals.span - 1)
                if (end < start) {
                    val empty = EmptyTables.table
                    block.store = empty
                    block.data = arrayOfNulls<Any>(0)
                    block.span = 0
                } else {
                    val count = end - start + 1
                    block.data = arrayOfNulls<Any>(count)
                    // span holds the range start and acts as the offset into data, so index i
                    // lands at data[i - start].
                    block.span = start
                    val table = IntObjectTable(count)
                    val vector = intervals.store as ItemVector
                    if (start < 0 || start >= intervals.span) {
                        Checks.indexError(StringUtils.joinAround(start, "Index ", ", size ").append(intervals.span).toString())
                    }
                    if (end < 0 || end >= intervals.span) {
                        Checks.indexError(StringUtils.joinAround(end, "Index ", ", size ").append(intervals.span).toString())
                    }
                    if (end < start) {
                        Checks.rangeError("toIndex (" + end + ") should be not smaller than fromIndex (" + start + ")")
                    }
                    // Collects a key for every index of the nearest range, interval by interval.
                    var intervalIndex = GroupSearch.indexOf(start, vector)
                    // The walk begins at the interval that holds start, as found by
                    // GroupSearch.indexOf, and moves to the next interval until one begins past
                    // end.
                    var intervalStart = (vector.items[intervalIndex] as ItemInterval).startIndex
                    while (intervalStart <= end) {
                        val interval = vector.items[intervalIndex] as ItemInterval
                        val keyFactory = interval.content.keyFactory as Action1?
                        val offset = interval.startIndex
                        var index = Math.max(start, offset)
                        // Only the overlap of this interval with start..end is visited. For
                        // example, an interval at offset 20 of size 10 with the range 5..24 covers
                        // indexes 20 to 24.
                        val last = Math.min(end, interval.size + offset - 1)
                        if (index <= last) {
                            while (true) {
                                // The interval's key factory receives the index relative to the
                                // interval's start. An interval without a factory uses DefaultKey
                                // with the absolute index.
                                val key = keyFactory?.invoke(index - offset) ?: DefaultKey(index)
                                table.put(index, key)
                                (block.data as Array<Any?>)[index - block.span] = key
                                if (index == last) {
                                    break
                                }
                                index++
                            }
                        }
                        intervalStart += interval.size
                        intervalIndex++
                    }
                    block.store = table
                }
                return ItemsProvider(windowState, snapshot, block)
            }
            23 -> {
                val controller = first as SheetController
                val content = second as SheetContent
                val entries = NoEntries.value
                return SheetState(controller, entries, content)
            }
            24 -> {
                val tracker = first as PendingTracker
                val trigger = second as Trigger
                // The trigger fires only when the tracker's counter reads 0 at the moment of the
                // call.
                if ((tracker.counter as AtomicCounter).get() == 0) {
                    trigger.invoke()
                }
                return Unit
            }
            25 -> {
                (first as Action1).invoke((second as PlayEditorModel).selectionSnapshot())
                return Unit
            }
            26 -> {
                val tag = first as PlayTag
                val state = second as StateHolder<Any?>
                val tagIds = (state.value as PlayDraft).tagIds as Iterable<*> as Collection<*>
                val set: LinkedHashSet<Any?>
                if (tagIds is Collection<*>) {
                    set = LinkedHashSet<Any?>(tagIds)
                } else {
                    set = LinkedHashSet<Any?>()
                    CollectionUtils.addAllTo(tagIds, set)
                }
                // Toggles the tag: adds it, or removes it when it was already there.
                if (!set.add(tag.id)) {
                    set.remove(tag.id)
                }
                // The copy gets the new set in the tag-id position, with null passed for the other
                // fields.
                state.value = PlayDraft.copyWith(state.value as PlayDraft, null, null, null, null, null, set, null, 383)
                return Unit
            }
            27 -> {
                val location = first as RunLocation
                val state = second as StateHolder<Any?>
                // Choosing the current run location again clears it to null; any other location
                // replaces it.
                state.value = PlayDraft.copyWith(
                    state.value as PlayDraft, null, null, null,
                    if ((state.value as PlayDraft).runLocation == location) null else location, null, null, null, 479
                )
                return Unit
            }
            28 -> {
                val option = first as FormationOption
                val state = second as StateHolder<Any?>
                // The draft stores the id of the option's formation, not the option itself.
                state.value = PlayDraft.copyWith(state.value as PlayDraft, null, null, null, null, option.formation.id, null, null, 447)
                return Unit
            }
            else -> {
                // Inserts a copy of the play with a new id from idFactory, the name with " (copy)"
                // appended, a sortOrder one higher and the clock's time as a long. For example,
                // "Sweep" at sortOrder 3 becomes "Sweep (copy)" at 4.
                val copier = first as PlayCopier
                val playDefinition = second as PlayDefinition
                copier.repository.insert(
                    PlayDefinition.`copy$default`(
                        playDefinition, copier.idFactory.invoke() as String,
                        TextJoiner.join(playDefinition.name, " (copy)"),
                        null, null, null, null, null, null, null, null,
                        playDefinition.sortOrder + 1, false,
                        (copier.clock.invoke() as Number).toLong(), null, null,
                        0x6bfc, null
                    )
                )
                return Unit
            }
        }
    }
}
