/*
 * Tree-visit callback with two modes set by the constructor used. Kind 0 visits drag-and-drop
 * target nodes at session start: it skips the subtrees of inactive nodes and requires every active
 * node's selfReference to be null. Kind 1 visits session nodes and, on the first ended one, clears
 * the shared BoundSignal and cancels the walk. Each call returns a TraversalResult telling the
 * walker how to go on.
 */
package unnamed;

public final class DragTargetVisitor extends LambdaBase implements ActionCallback2 {
    public final int kind;
    public final BoundSignal signal;

    /**
     * Only bounds is kept; the owner and node arguments are not stored.
     */
    public DragTargetVisitor(DragOwner owner, DragTargetNode node, BoundSignal bounds) {
        super(1);
        this.kind = 0;
        this.signal = bounds;
    }

    @Override
    public final Object invoke(Object node) {
        TraversalResult action = TraversalResult.ContinueTraversal;
        BoundSignal signal = this.signal;
        switch (this.kind) {
            case 0:
                DragTargetNode dragTargetNode = (DragTargetNode) node;
                if (!dragTargetNode.active) {
                    action = TraversalResult.SkipSubtreeAndContinueTraversal;
                } else {
                    if (dragTargetNode.selfReference != null) {
                        // A non-null selfReference at this point is treated as a broken session
                        // start and raised as an illegal state.
                        ErrorUtils.throwIllegalState("DragAndDropTarget self reference must be null at the start of a drag and drop session");
                    }
                    dragTargetNode.selfReference = null;
                    signal.value = signal.value || dragTargetNode.selfReference != null;
                }
                return action;
            default:
                // Kind 1 path: nodes that have not ended leave the signal alone and keep
                // ContinueTraversal.
                if (((DragSessionNode) node).ended) {
                    signal.value = false;
                    action = TraversalResult.CancelTraversal;
                }
                return action;
        }
    }

    public DragTargetVisitor(BoundSignal contained) {
        super(1);
        this.kind = 1;
        this.signal = contained;
    }
}
