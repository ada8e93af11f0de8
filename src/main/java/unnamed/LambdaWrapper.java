/*
 * A two-argument function whose kind field picks one of four behaviors, with captured and
 * captured2 holding that kind's inputs. Kind 0 dispatches a pending entry unless its key is
 * filtered, and kind 1 renders host content. Kind 2 runs or deactivates a composition group
 * according to an active flag. Any other kind stores a draw target and layer, then runs a draw
 * block under read observation. The first constructor always picks kind 1, and the second takes
 * any kind.
 */
package unnamed;

public final class LambdaWrapper extends LambdaBase implements TwoArgFunction {
    public final int kind;
    public final Object captured;
    public final Object captured2;

    /**
     * Fixes kind to 1 and stores the host state and content that the render branch reads.
     */
    public LambdaWrapper(HostState state, TwoArgFunction content, int flags) {
        super(2);
        kind = 1;
        captured = state;
        this.captured2 = content;
    }

    @Override
    public final Object invoke(final Object obj, final Object obj2) {
        int kind = this.kind;
        UnitValue unit = UnitValue.INSTANCE;
        Object captured2 = this.captured2;
        Object captured = this.captured;
        switch (kind) {
            case 0: {
                final int index = ((Number) obj).intValue();
                final PendingEntry entry = (PendingEntry) obj2;
                final EntryDispatcher dispatcher = (EntryDispatcher) captured2;
                // An entry whose key is already in the filter is dropped silently; otherwise it is
                // dispatched at its index and one update is emitted, so listeners hear only about
                // dispatched entries.
                if (!((EntryFilter) captured).keys.has(entry.key)) {
                    dispatcher.dispatch(index, entry);
                    dispatcher.updates.emit(unit);
                }
                return unit;
            }

            case 1: {
                final GroupComposer composer = (GroupComposer) obj;
                ((Number) obj2).intValue();
                // Rendering always passes change flags built from 1, whatever the second argument
                // holds.
                HostContent.render((HostState) captured, (TwoArgFunction) captured2, composer, ChangeFlags.of(1));
                return unit;
            }

            case 2: {
                final GroupComposer composer = (GroupComposer) obj;
                final int intValue = ((Number) obj2).intValue();
                // The low bits of the second argument drive the skip check: 3 gives (1, true),
                // while 2 gives (0, false).
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    final Boolean value = (Boolean) ((ActiveFlag) captured).state.getValue();
                    final boolean active = value;
                    final TwoArgFunction content = (TwoArgFunction) captured2;
                    // The flag is recorded and checked for change, so an inactive group that
                    // stayed inactive is only skipped rather than torn down.
                    composer.recordValue(value);
                    final boolean changed = composer.changed(active);
                    if (active) {
                        content.invoke(composer, 0);
                    } else {
                        if (composer.emittedNodes != 0) {
                            RuntimeErrors.report("No nodes can be emitted before calling deactivateToEndGroup");
                        }
                        // While inserting there is no existing group to deactivate, so nothing is
                        // done.
                        if (!composer.inserting) {
                            if (!changed) {
                                composer.skipGroup();
                            } else {
                                // A group that just turned inactive gets a deactivate operation at
                                // the realized position, loses its pending invalidations between
                                // group and end, and is skipped by the reader.
                                final GroupReader reader = composer.reader;
                                final int group = reader.currentGroup;
                                final int end = reader.currentEnd;
                                final ChangeWriter writer = composer.changeWriter;
                                writer.realizePosition(false);
                                writer.changes.operations.push(DeactivateOperation.INSTANCE);
                                RangeUtils.removeRange(composer.invalidations, group, end);
                                composer.reader.skipToEnd();
                            }
                        }
                    }
                    // Leaving the reuse group clears the reuse state before the group ends.
                    if (composer.reusing && composer.reader.parent == composer.reuseGroup) {
                        composer.reuseGroup = -1;
                        composer.reusing = false;
                    }
                    composer.endGroup(false);
                } else {
                    // When the group need not run, its whole content is skipped.
                    composer.skipToGroupEnd();
                }
                return unit;
            }

            default: {
                final DrawTarget target = (DrawTarget) obj;
                final LayerHandle layer = (LayerHandle) obj2;
                final LayerNode node = (LayerNode) captured;
                final TreeNode treeNode = node.treeNode;
                // Only an attached node records the target and layer and runs the block with reads
                // observed under ON_CHANGE; a detached node just sets drawPending and keeps its
                // previous target and layer.
                if (treeNode.isAttached()) {
                    node.drawTarget = target;
                    node.layer = layer;
                    final SnapshotObserver snapshotObserver = ((OwnerView) Owners.requireOwner(treeNode)).getSnapshotObserver();
                    final DrawScopeState sharedScope = LayerNode.SHARED_SCOPE;
                    final ReadCallbacks callback = ReadCallbacks.ON_CHANGE;
                    final DrawBlock block = (DrawBlock) captured2;
                    snapshotObserver.observer.observeReads(node, callback, block);
                    node.drawPending = false;
                } else {
                    node.drawPending = true;
                }
                return unit;
            }
        }
    }

    public LambdaWrapper(final int kind, Object captured, Object captured2) {
        super(2);
        this.kind = kind;
        this.captured = captured;
        this.captured2 = captured2;
    }
}
