/*
 * Runs one of three suspend loops over a SelectionScope, chosen by caseId, and each loop casts
 * target to the type it needs. Case 0 tracks a selected range's start and end until nothing is
 * selected. Case 1 consumes one range and its end, reporting the range end. Any other case
 * reports, for each update, whether it is unsettled.
 */
package unnamed

import java.util.ArrayList

class SelectionCoroutine(private val target: Any, private val caseId: Int) {

	suspend fun invoke(scope: SelectionScope) {
		when (caseId) {
			0 -> {
				val state = target as SelectionHolder
				val first = scope.awaitFirstRange()
				state.anchor = first.start
				state.offset = first.end

				while (true) {
					val selectionForOffset = scope.awaitUpdate(UpdatePass.Main).ranges
					val rangesForOffset = ArrayList<SelectionRange>(selectionForOffset.size)

					selectionForOffset.forEach { item ->
						if (item.selected) rangesForOffset.add(item)
					}

					// Prefer the range being tracked already, else fall back to the first selected one.
					var offsetSelection = rangesForOffset.firstOrNull { it.start == state.anchor }

					// With anchor 10 and selected ranges starting at 3 and 10, the range at 10 is
					// kept. If none starts at 10, the range at 3 is taken.
					if (offsetSelection == null) offsetSelection = rangesForOffset.firstOrNull()

					if (offsetSelection != null) {
						state.anchor = offsetSelection.start
						state.offset = offsetSelection.end
					}

					// When no range is selected, the anchor is set to -1 to mark that nothing is
					// tracked, and the loop ends.
					if (rangesForOffset.isEmpty()) {
						state.anchor = -1L
						return
					}
				}
			}

			1 -> {
				val selectedRange = scope.awaitRange()
				selectedRange.consume()
				(target as RangeCallback).invoke(PackedOffset(selectedRange.end))
				val released = scope.awaitRangeEnd(UpdatePass.Main)
				released?.consume()
			}

			else -> {
				while (true) {
					val update = scope.awaitUpdate(UpdatePass.Initial)
					(target as ActiveStateCallback).invoke(!isSettled(update))
				}
			}
		}
	}
}
