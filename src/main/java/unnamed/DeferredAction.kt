/*
 * Carries out one deferred, argument-free action chosen by kind, using three untyped slots that
 * each branch casts to its own types. Many kinds call a callback with the payload and then clear
 * or reset a MutableState held in holder. The secondary constructors fix kinds 15, 10 and 1. Kinds
 * 4 and 13 return a computed value and kind 5 can return null. Every other branch ends with Unit.
 */
package unnamed

import com.renmebex.app.domain.model.Formation
import com.renmebex.app.domain.model.GameMode
import com.renmebex.app.domain.model.GameSetup
import com.renmebex.app.domain.model.GameType
import com.renmebex.app.domain.model.HoleNumbering
import com.renmebex.app.domain.model.HomeAway
import com.renmebex.app.domain.model.Player
import com.renmebex.app.domain.model.TeamRef
import java.util.concurrent.atomic.AtomicInteger

class DeferredAction(val target: Any?, val payload: Any?, val holder: Any?, val kind: Int) : Action0 {
	
	constructor(target: (Choice) -> Unit, holder: MutableState<Boolean>, payload: MutableState<Any?>) : this(target, payload, holder, 15)
	
	constructor(target: CompositionDriver, payload: ChangeList, holder: SlotStore, reference: ReferenceInfo) : this(target, payload, holder, 10)
	
	/**
	 * The first parameter becomes payload and the second becomes target, and kind 1 compares the
	 * two.
	 */
	constructor(payload: HoleNumbering, target: HoleNumbering, holder: MutableState<HoleNumbering>) : this(target, payload, holder, 1)
	
	override fun invoke(): Any? {
		
		when (kind) {
				
			0 -> {
				(target as ((HoleNumbering) -> Unit)).invoke((payload as HoleNumbering))
				
				(holder as MutableState<HoleNumbering?>).value = null
				
			}
			
			1 -> {
				// The holder is written only when the new value differs, so an unchanged choice
				// causes no state write.
				if ((payload as HoleNumbering) != (target as HoleNumbering)) {
					
					(holder as MutableState<HoleNumbering>).value = (payload as HoleNumbering)
					
				}
				
			}
			
			2 -> {
				(target as ((Any?) -> Unit)).invoke((payload as Any?))
				
				(holder as MutableState<Boolean>).value = false
				
			}
			
			// Finishes the task first and then releases its share of the packed counter.
			3 -> {
				(target as TaskHandle).finish()
				
				val counter: AtomicInteger = (payload as CounterOwner).counter as PackedCounter
				
				val id = (holder as Marker).id
				
				var current: Int
				
				// Decrements the counter only while its 4-bit field at bits 27..30 matches the marker
				do {
					current = counter.get()
				} while (!counter.compareAndSet(current, if (((current ushr 27) and 0xf) == id) current - 1 else current))
				
			}
			
			4 -> {
				val node = target as ScrollRequestNode
				
				// A null result means there is nothing to reveal, so the branch returns null.
				val bounds = ScrollRequestNode.localBounds(node, (payload as LayoutAnchor), (holder as BoundsSource))
				
				var result: Any? = null
				
				if (bounds != null) {
					val viewport = node.viewport
					
					if (PackedSizes.equal(viewport.viewportSize, -1L)) {
						Preconditions.fail("Expected BringIntoViewRequester to not be used before parents are placed.")
					}
					
					// Flipping both sign bits negates the packed offset
					result = bounds.translate(viewport.offsetToReveal(bounds, viewport.containerSize(), 0L) xor 0x8000000080000000uL.toLong())
				}
				
				return result
			}
			
			5 -> {
				val node = target as ViewportNode
				
				val output = payload as ResultHolder
				
				val animation = holder as ScrollAnimation
				
				val queue = node.requestQueue
				
				// Walks the request queue from its end. Each request whose bounds are null or
				// fully visible is removed and its continuation resumed. The walk stops at the
				// first request still not visible, or when the queue is empty.
				while (true) {
					val requests = queue.vector as GrowableVector
					
					var size = requests.size
					
					if (size == 0) {
						break
					}
					
					if (size == 0) {
						CoroutineErrors.noSuchElement("MutableVector is empty.")
						
						return null
					}
					
					size--
					
					val bounds = (requests.content[size] as BringRequest).bounds.invoke() as Bounds?
					
					if (if (bounds == null) false else !ViewportNode.isVisible(node, bounds, 0L, 0L, 3)) {
						break
					}
					
					val pending = queue.vector as GrowableVector
					
					(pending.removeAt(pending.size - 1) as BringRequest).continuation.resumeWith(Unit)
				}
				
				// Focus tracking ends once the focused bounds are fully visible.
				if (node.trackingFocus) {
					val focused = node.focusBounds.invoke() as Bounds?
					
					if (focused != null && ViewportNode.isVisible(node, focused, 0L, 0L, 3)) {
						node.trackingFocus = false
					}
				}
				
				// The caller reads the scroll delta from output after this action runs.
				output.result = node.scrollDelta(animation, 0L)
				
			}
			
			6 -> {
				(target as ((TeamRef) -> Unit)).invoke((payload as TeamRef))
				
				(holder as MutableState<TeamRef?>).value = null
				
			}
			
			7 -> {
				(target as ((GameSetup) -> Unit)).invoke((payload as GameSetup).copy(gameType = (holder as GameType), gameSubtype = null))
				
			}
			
			8 -> {
				(target as ((GameSetup) -> Unit)).invoke((payload as GameSetup).copy(homeAway = (holder as HomeAway)))
				
			}
			
			9 -> {
				(target as ((GameSetup) -> Unit)).invoke((payload as GameSetup).copy(gameMode = (holder as GameMode)))
				
			}
			
			// Recomposes into a separate change list and slot store with tracking disabled. The
			// nested finally blocks restore the tracker's enabled flag, the slots, the node counts
			// and the tracker's change list in reverse order, so a throwing recompose still leaves
			// the driver and tracker as they were.
			10 -> {
				val driver = target as CompositionDriver
				
				val changes = payload as ChangeList
				
				val slots = holder as SlotStore
				
				val tracker = driver.tracker
				
				val previousChanges = tracker.changes
				
				try {
					tracker.changes = changes
					
					val previousSlots = driver.slots
					
					val previousNodeCounts = driver.nodeCounts
					
					val previousOverrides = driver.nodeCountOverrides
					
					// The node counts and overrides stay null while the recompose runs and are put
					// back afterwards.
					driver.nodeCounts = null
					
					driver.nodeCountOverrides = null
					
					try {
						driver.slots = slots
						
						val wasEnabled = tracker.enabled
						
						try {
							tracker.enabled = false
							
							driver.recompose(null, null)
						} finally {
							tracker.enabled = wasEnabled
						}
					} finally {
						driver.slots = previousSlots
						
						driver.nodeCounts = previousNodeCounts
						
						driver.nodeCountOverrides = previousOverrides
					}
				} finally {
					tracker.changes = previousChanges
				}
				
			}
			
			// Edits the store's entries under a lock on the store. A null entry removes every
			// entry whose key equals holder. A non-null entry goes to the front and drops others
			// with the same key. For example, entries [a(k1), b(k2)] plus c(k2) give [c, a].
			11 -> {
				val entry = target as KeyedEntry?
				
				val store = payload as EntryStore
				
				val key = holder as String?
				
				if (entry == null) {
					synchronized(store) {
						val kept = ArrayList<Any?>()
						
						for (item in store.entries.value as Iterable<*>) {
							if ((item as KeyedEntry).key != key) {
								kept.add(item)
							}
						}
						
						store.replaceEntries(kept)
					}
				} else {
					synchronized(store) {
						val added = Lists.of(entry)
						
						val kept = ArrayList<Any?>()
						
						for (item in store.entries.value as Iterable<*>) {
							if ((item as KeyedEntry).key != entry.key) {
								kept.add(item)
							}
						}
						
						store.replaceEntries(ListOps.concat(added, kept))
					}
				}
				
			}
			
			12 -> {
				val controller = target as TeamSetupController
				
				val team = payload as TeamRef
				
				controller.store.update(controller.reducer.withTeam(controller.currentSetup(), team))
				
				(holder as MutableState<TeamRef?>).value = null
				
			}
			
			// Builds a SegmentResult from the segments up to the cursor followed by the source's
			// segments after them.
			13 -> {
				val anchor = target as TextAnchor?
				
				val cursor = payload as LineCursor
				
				val source = holder as SegmentSource
				
				// With a null anchor the cursor stays where it is.
				if (anchor != null) {
					cursor.advance(cursor.offsetOf(anchor) - cursor.position)
				}
				
				val leading = Segments.collect(cursor, null, cursor.position, null)
				
				val last = ListOps.lastOrNull(leading) as Segment?
				
				val end: Int? = last?.end
				
				// The end of the last leading segment may be null when no leading segments exist,
				// and it is passed on as is.
				var trailing = source.following(end)
				
				// The first trailing segment is rebuilt so that it continues from the last leading one
				if (end != null && !trailing.isEmpty()) {
					val first = ListOps.first(trailing) as Segment
					
					val rest = ListOps.drop(1, trailing)
					
					trailing = ListOps.concat(Lists.of(Segment(first.start, null, end)), rest)
				}
				
				return SegmentResult(ListOps.concat(leading, trailing), source.tail())
			}
			
			14 -> {
				(target as ((String) -> Unit)).invoke((payload as Formation).id)
				
				(holder as MutableState<Formation?>).value = null
				
			}
			
			// The flag is cleared before the callback runs, and the callback receives the choice
			// read at that moment.
			15 -> {
				(holder as MutableState<Boolean>).value = false
				
				(target as ((Choice) -> Unit)).invoke((payload as MutableState<*>).value as Choice)
				
			}
			
			16 -> {
				(target as ((String) -> Unit)).invoke((payload as Player).id)
				
				(holder as MutableState<Player?>).value = null
				
			}
			
			17 -> {
				(target as ((String, String) -> Unit)).invoke(
					(payload as String),
					(holder as String)
				)
				
			}
			
			// The flag is cleared before the callback receives the item's id.
			18 -> {
				(holder as MutableState<Boolean>).value = false
				
				(target as ((Any?) -> Unit)).invoke((payload as LabeledItem).id)
				
			}
			
			else -> {
				((target as PickerCallbacks).onPick as ((String) -> Unit)).invoke((payload as String))
				
				(holder as MutableState<Boolean>).value = false
				
			}
			
		}
		
		// Every branch that does not return earlier ends here with Unit.
		return Unit
	}
	
}
