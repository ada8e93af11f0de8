/*
 * Lookahead delegate that hands measuring, placing, intrinsic sizing and alignment-line queries to
 * its coordinator's layout node. Measuring records the constraints, resets each child's usage
 * mark, runs the node's measure policy over its lookahead measurables and keeps the result.
 * Placing is passed to the lookahead pass delegate. An alignment query records how the lines are
 * being used, lays out the children while placement is flagged as being for alignment, and then
 * reads and caches the line's value. The four intrinsic methods take the policy from the node's
 * intrinsics entry.
 */
package unnamed;

public final class LookaheadMeasureNode extends LookaheadDelegate {
    @Override
    public final int getAlignmentLine(AlignmentLine alignmentLine) {
        LookaheadPassDelegate passDelegate = this.coordinator.layoutNode.layoutDelegate.lookaheadPassDelegate;
        AlignmentLinesState alignmentLines = passDelegate.alignmentLines;
        boolean z = passDelegate.duringAlignmentLinesQuery;
        NodeLayoutDelegate nodeDelegate = passDelegate.nodeDelegate;
        // Usage is recorded only when no alignment-lines query is already running, so a nested
        // query marks nothing.
        if (!z) {
            // During lookahead measuring the query counts as use during parent layout; if the
            // lines were also used during parent measurement, a lookahead layout is marked
            // pending, including for alignment. In any other state only
            // previousUsedDuringParentLayout is set.
            if (nodeDelegate.layoutState == LayoutState.LookaheadMeasuring) {
                alignmentLines.usedDuringParentLayout = true;
                if (alignmentLines.usedDuringParentMeasurement) {
                    nodeDelegate.lookaheadLayoutPending = true;
                    nodeDelegate.lookaheadLayoutPendingForAlignment = true;
                }
            } else {
                alignmentLines.previousUsedDuringParentLayout = true;
            }
        }
        // isPlacingForAlignment is true only while layoutChildren runs and is cleared right after;
        // a null placement delegate skips the flag on either side.
        PlacementDelegate placementDelegate = passDelegate.innerCoordinator().placementDelegate;
        if (placementDelegate != null) {
            placementDelegate.isPlacingForAlignment = true;
        }
        passDelegate.layoutChildren();
        PlacementDelegate placementDelegate2 = passDelegate.innerCoordinator().placementDelegate;
        if (placementDelegate2 != null) {
            placementDelegate2.isPlacingForAlignment = false;
        }
        Integer num = (Integer) alignmentLines.lineValues.get(alignmentLine);
        // A line missing from lineValues gives Integer.MIN_VALUE, which is cached and returned
        // like any real value.
        int intValue = num != null ? num.intValue() : Integer.MIN_VALUE;
        this.cachedAlignmentLines.set(intValue, alignmentLine);
        return intValue;
    }

    @Override
    public final int maxIntrinsicHeight(int i) {
        // The intrinsic is computed by the policy from the entry's owner, using its inner
        // coordinator and lookahead measurables with i passed on as given; the other three
        // intrinsic methods follow the same steps.
        CacheEntry entry = this.coordinator.layoutNode.intrinsicsEntry();
        ColumnPolicy policy = entry.getPolicy();
        LayoutNode node = (LayoutNode) entry.owner;
        return policy.maxIntrinsicHeight(node.nodeChain.innerCoordinator, node.lookaheadMeasurables(), i);
    }

    @Override
    public final int maxIntrinsicWidth(int i) {
        CacheEntry entry = this.coordinator.layoutNode.intrinsicsEntry();
        ColumnPolicy policy = entry.getPolicy();
        LayoutNode node = (LayoutNode) entry.owner;
        return policy.maxIntrinsicWidth(node.nodeChain.innerCoordinator, node.lookaheadMeasurables(), i);
    }

    @Override
    public final int minIntrinsicHeight(int i) {
        CacheEntry entry = this.coordinator.layoutNode.intrinsicsEntry();
        ColumnPolicy policy = entry.getPolicy();
        LayoutNode node = (LayoutNode) entry.owner;
        return policy.minIntrinsicHeight(node.nodeChain.innerCoordinator, node.lookaheadMeasurables(), i);
    }

    @Override
    public final int minIntrinsicWidth(int i) {
        CacheEntry entry = this.coordinator.layoutNode.intrinsicsEntry();
        ColumnPolicy policy = entry.getPolicy();
        LayoutNode node = (LayoutNode) entry.owner;
        return policy.minIntrinsicWidth(node.nodeChain.innerCoordinator, node.lookaheadMeasurables(), i);
    }

    public LookaheadMeasureNode(Snapshot2 coordinator) {
        super(coordinator);
    }

    @Override
    public final void placeChildren() {
        LookaheadPassDelegate passDelegate = this.coordinator.layoutNode.layoutDelegate.lookaheadPassDelegate;
        passDelegate.onNodePlaced();
    }

    @Override
    public final Placeable measureWithConstraints(long j) {
        updateConstraints(j);
        Snapshot2 coordinator = this.coordinator;
        NodeVector children = coordinator.layoutNode.children();
        Object[] objArr = children.content;
        int size = children.size;
        // Each child's measuredByParent is reset to NotUsed before the policy runs, so no mark
        // left from an earlier pass carries into this one.
        for (int i = 0; i < size; i++) {
            ((LayoutNode) objArr[i]).layoutDelegate.lookaheadPassDelegate.measuredByParent = UsageByParent.NotUsed;
        }
        LayoutNode layoutNode = coordinator.layoutNode;
        // The policy gets this delegate as its measure scope and the same constraints j; its
        // result is stored, and this delegate is returned as the Placeable.
        super.setMeasureResult(layoutNode.measurePolicy.measure(this, layoutNode.lookaheadMeasurables(), j));
        return this;
    }
}
