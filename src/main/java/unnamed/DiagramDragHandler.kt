/*
 * Handles one drag step on the play diagram. It converts the pointer position into diagram
 * coordinates using the holder's measured size, then acts according to the editor mode's ordinal.
 * In mode 0, the selected player moves to a snapped position and the alignment guides are
 * published. In mode 1, points are added to the draft route. Mode 2 ignores the drag.
 */
package unnamed

import com.renmebex.app.domain.model.AlignmentGuides
import com.renmebex.app.domain.model.DiagramPoint
import com.renmebex.app.domain.model.DiagramRoute
import com.renmebex.app.domain.model.PlayDiagram
import com.renmebex.app.domain.model.SnappedMove
import com.renmebex.app.ui.playmaker.editor.EditorMode

class DiagramDragHandler(val diagramHolder: NodeHandle, val mode: EditorMode, val viewModel: PlayEditorState, val snapDistance: Float) : (Any?, Any?) -> Any? {
	
	override fun invoke(change: Any?, dragAmount: Any?): Any? {
		val point = DiagramGeometry.toDiagramPoint(
			(change as PointerChange).position,
			Coroutine.toSize((diagramHolder as SizedNode).size)
		)
		
		val noGuides: AlignmentGuides? = null
		
		when (mode.ordinal) {
				
			0 -> {
				val selectedId = viewModel.selectedPlayerId.value as String?
				
				if (selectedId != null) {
					val snapped: SnappedMove = viewModel.diagram().snappedMove(selectedId, point, snapDistance)
					
					val diagram: PlayDiagram = viewModel.diagram().movePlayer(selectedId, snapped.position)
					
					viewModel.updateDiagram(diagram)
					
					val guides = snapped.guides
					
					// An empty guide list is stored as null.
					viewModel.guides.value = if (!guides.isEmpty()) guides else noGuides
				}
			}
			
			1 -> {
				val route = viewModel.draftRoute.value as DiagramRoute?
				if (route != null) {
					val anchor = ListOps.last(route.points) as DiagramPoint
					val distance = Math.hypot((point.x - anchor.x).toDouble(), (point.y - anchor.y).toDouble()).toFloat()
					
					// Points closer than 0.012 are not added, which keeps the route sparse. For
					// example, from (0.5, 0.5) to (0.505, 0.505) the distance is about 0.0071, so
					// that point is skipped.
					if (distance > 0.012f) {
						viewModel.draftRoute.value = route.copy(points = ListOps.append(route.points, point))
					}
				}
			}
			
			2 -> {}
			
			else -> {
				WhenErrors.noMatch()
				
				return null
			}
			
		}
		
		return Unit
	}
	
}
