/*
 * Performs one of three editor actions chosen by variant: 0 clears the selection, 1 commits the
 * draft route and then clears the drag state, and any other value clears the drag state only.
 */
package unnamed

import com.renmebex.app.domain.model.DiagramRoute
import java.util.UUID

internal class RouteResetAction(private val state: PlaybookEditor, private val variant: Int) : Action0 {
    public override fun invoke() {
        when (this.variant) {
            0 -> state.setSelection(null);
            1 -> {
                val diagramRoute: DiagramRoute? = state.draftRoute.value as DiagramRoute?;
                if (diagramRoute != null) {
                    if (diagramRoute.isDrawable()) {
                        // Only drawable drafts are committed, each under a fresh random UUID. A
                        // draft that is not drawable is dropped when the drag state is cleared
                        // below.
                        state.updateDiagram(state.currentDiagram().withRoute(diagramRoute.copy(id = UUID.randomUUID().toString())));
                    };
                };
                state.dragAnchor.value = null;
                state.dragPoint.value = null;
                state.draftRoute.value = null;
            }
            else -> {
                state.dragAnchor.value = null;
                state.dragPoint.value = null;
                state.draftRoute.value = null;
            }
        }
    }
}
