/*
 * Drag node that runs its drag body and its start and stop callbacks as coroutines. drag wraps the
 * caller's block together with this node and runs it through spec inside a coroutine scope. Drag
 * start and stop each launch a coroutine in the node's scope, but only when the node is attached
 * and its action differs from the no-op default.
 */
package unnamed;

public final class AsyncLoadNode extends DragNodeBase {
    public boolean enabled;
    public boolean pending;
    public ColorSpec2 spec;
    public ActionFunction startAction;
    public ActionFunction stopAction;
    public NodeType nodeType;

    @Override
    public final Object drag(SuspendBlock block, SuspendBlock continuation) {
        ColorSpec2 colorSpec = this.spec;
        CoroutineBody coroutineBody = new CoroutineBody(block, this, null, 12);
        // getClass throws NullPointerException when spec is unset, before any coroutine is built
        // around it.
        colorSpec.getClass();
        Object result = ColorUtils.coroutineScoped(new SuspendTask(colorSpec, coroutineBody, null, 3), continuation);
        UnitValue unit = UnitValue.INSTANCE;
        // Passes the suspension marker through so the caller suspends; a run that finishes reports
        // the unit value instead.
        return result == CoroutineMarkers.COROUTINE_SUSPENDED ? result : unit;
    }

    @Override
    public final void onDragStarted(long offset) {
        if (!this.isAttached || Equality.areEqual(this.startAction, DragDefaults.noOpStart)) {
            return;
        }
        Equality.launch(coroutineScope(), null, new FlowCollectCoroutine(this, offset, null, 0), 1);
    }

    @Override
    public final void onDragStopped(DragStopInfo stopInfo) {
        if (!this.isAttached || Equality.areEqual(this.stopAction, DragDefaults.noOpStop)) {
            return;
        }
        Equality.launch(coroutineScope(), null, new CoroutineBody(this, stopInfo, null, 13), 1);
    }

    @Override
    public final boolean isEnabled() {
        return this.enabled;
    }

    public AsyncLoadNode(ActionCallback2 canDrag, boolean startEnabled, InteractionTracker tracker, NodeType nodeType) {
        super(canDrag, startEnabled, tracker, nodeType);
    }
}
