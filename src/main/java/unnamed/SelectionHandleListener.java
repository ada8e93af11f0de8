/*
 * Drives a selection handle drag on a shared Handler2. resume starts the drag from the handle's
 * position, each seek moves it and recomputes the selection, and start or pause end it by clearing
 * the drag state and showing the floating toolbar. isStartHandle picks which end of the selection
 * the drag moves. onCancel and scheduleAt do nothing.
 */
package unnamed;

public final class SelectionHandleListener implements Scheduler {
    public final boolean isStartHandle;
    public final Handler2 state;

    public SelectionHandleListener(Handler2 handler2, boolean z) {
        this.state = handler2;
        this.isStartHandle = z;
    }

    @Override // unnamed.Scheduler
    public final void onCancel() {
    }

    @Override // unnamed.Scheduler
    public final void pause() {
        Handler2 handler2 = this.state;
        handler2.setDraggingHandle(null);
        handler2.setCurrentDragPosition(null);
        handler2.updateFloatingToolbar(true);
    }

    @Override // unnamed.Scheduler
    public final void resume() {
        boolean z = this.isStartHandle;
        DragHandle dragHandle = z ? DragHandle.SelectionStart : DragHandle.SelectionEnd;
        Handler2 handler2 = this.state;
        handler2.setDraggingHandle(dragHandle);
        long position = HandlePositions.adjusted(handler2.getHandlePosition(z));
        LayoutOptions layoutState = handler2.layoutState;
        // If the layout state or its result is missing, only the dragging handle is set and no
        // drag origin is recorded.
        if (layoutState != null) {
            LayoutProxy layoutResult = layoutState.layoutResult();
            if (layoutResult != null) {
                long begin = layoutResult.toInner(position);
                handler2.dragBeginPosition = begin;
                handler2.setCurrentDragPosition(new PointOffset(begin));
                // Resetting dragTotalDistance to zero makes seek measure from this drag's origin;
                // previousRawDragOffset is reset to -1 at the same time.
                handler2.dragTotalDistance = 0L;
                handler2.previousRawDragOffset = -1;
                LayoutOptions currentState = handler2.layoutState;
                if (currentState != null) {
                    currentState.touchMode.setValue(Boolean.TRUE);
                }
                handler2.updateFloatingToolbar(false);
            }
        }
    }

    @Override // unnamed.Scheduler
    public final void seek(long j) {
        Handler2 handler2 = this.state;
        // Each delta is added to the running total and the drag position becomes begin plus total,
        // so seek depends on resume having set dragBeginPosition; the selection is then recomputed
        // for the dragged end and the toolbar stays hidden during the drag.
        long distance = PointOffset.plus(handler2.dragTotalDistance, j);
        handler2.dragTotalDistance = distance;
        Handler2 handler22 = this.state;
        long dragPosition = PointOffset.plus(handler22.dragBeginPosition, distance);
        handler22.setCurrentDragPosition(new PointOffset(dragPosition));
        TextValue value = handler2.getValue();
        long j2 = handler2.getCurrentDragPosition().packedValue;
        AdjustmentRule adjustment = Sentinel.defaultAdjustment;
        SelectionCallback selectionCallback = new SelectionCallback(9);
        handler2.updateSelection(value, j2, false, this.isStartHandle, adjustment, true, selectionCallback);
        handler2.updateFloatingToolbar(false);
    }

    @Override // unnamed.Scheduler
    public final void scheduleAt(long j, AdjustmentRule rule) {
    }

    @Override // unnamed.Scheduler
    public final void start() {
        Handler2 handler2 = this.state;
        handler2.setDraggingHandle(null);
        handler2.setCurrentDragPosition(null);
        handler2.updateFloatingToolbar(true);
    }
}
