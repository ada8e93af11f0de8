/*
 * Adapts a two-argument call to one of several composable or node operations, using the single
 * captured target cast to whatever type that kind expects. Most kinds take a ComposeSession and an
 * int of changed flags and return Unit. Kind 1 instead inserts a node into a child list at an
 * index. Kind 4 folds a modifier element onto a chain and returns the combined chain instead of
 * Unit.
 */
package unnamed;

import java.util.List;

/* Several unrelated two-argument bodies share this class; kind selects which one runs. */
public final class ComposeFunction2 extends LambdaBase implements SuspendFunction2 {
    /**
     * Values 0 to 6 pick the matching case, and any other value runs the BackDispatcherOwner body.
     */
    public final int kind;
    public final Object target;

    public ComposeFunction2(int kind, Object target) {
        super(2);
        this.kind = kind;
        this.target = target;
    }

    /**
     * Stores the host as the target; the middle int parameter is not kept.
     */
    public ComposeFunction2(ContentHost host, int ignored, int kind) {
        super(2);
        this.kind = kind;
        this.target = host;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        Object captured = this.target;
        switch (this.kind) {
            case 0: {
                ComposeSession composer = (ComposeSession) obj;
                int flags = ((Number) obj2).intValue();
                // The second argument is false only when the two low flag bits are exactly 2, so
                // flags 2 gives false and flags 0, 1 or 3 give true; when shouldExecute returns
                // false the body is skipped to the group end.
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    ((ContentHost) captured).Content(composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            case 1: {
                // Here the first argument is the insertion index and the second is the node, the
                // reverse of the composer-first cases.
                int index = ((Number) obj).intValue();
                UiNode node = (UiNode) obj2;
                ((ChildNodeList) captured).insertAt(index, node);
                break;
            }
            case 2: {
                ComposeSession composer2 = (ComposeSession) obj;
                int flags = ((Number) obj2).intValue();
                if (composer2.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    // The no-op semantics lambda is stored on the first run, so later runs pass
                    // the same instance to semantics.
                    Object cached = composer2.rememberedValue();
                    if (cached == EmptyMarkers.empty) {
                        cached = DefaultLambdas.noSemantics;
                        composer2.updateRememberedValue(cached);
                    }
                    // The content is read from the captured state each time this runs, so setting
                    // that state swaps what the container shows.
                    LayoutComposables.Container(SemanticsModifiers.semantics(ModifierCompanion.INSTANCE, false, (ActionCallback2) cached), (SuspendFunction2) ((MutableState) captured).getValue(), composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                break;
            }
            case 3: {
                ComposeSession composer3 = (ComposeSession) obj;
                ((Number) obj2).intValue();
                ((ComposeHostView) captured).Content(composer3, ChangedFlags.update(1));
                break;
            }
            case 4: {
                ChainableStep modifier = (ChainableStep) obj;
                ChainableStep other = (ModifierElement) obj2;
                ComposeSession composer4 = (ComposeSession) captured;
                // Composed elements are materialized before being chained.
                if (other instanceof ActionWrapper) {
                    ActionFunction factory = ((ActionWrapper) other).action;
                    // The factory must accept three arguments before it is called with the
                    // companion, the composer and 0, and its result is materialized with the same
                    // composer.
                    RuntimeHelpers.checkArity(3, factory);
                    other = StateFlowFactory.materialize(composer4, (ChainableStep) factory.invoke(ModifierCompanion.INSTANCE, composer4, 0));
                }
                return modifier.then(other);
            }
            case 5: {
                ComposeSession composer5 = (ComposeSession) obj;
                ((Number) obj2).intValue();
                ((EmbeddedComposeView) captured).Content(composer5, ChangedFlags.update(1));
                break;
            }
            case 6: {
                ComposeSession composer6 = (ComposeSession) obj;
                int flags = ((Number) obj2).intValue();
                if (composer6.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    List list = (List) captured;
                    int size = list.size();
                    for (int index = 0; index < size; index++) {
                        SuspendFunction2 child = (SuspendFunction2) list.get(index);
                        // Each child gets its own node, which is created while inserting and
                        // reused otherwise. The node is tagged with the composer's current
                        // compound key hash, filled by invoking the child, and closed by
                        // endGroup(true), so a list of three children yields three nodes in list
                        // order.
                        int keyHash = Long.hashCode(composer6.compoundKeyHash);
                        NodeConstructor constructor = UiNodeOps.constructor;
                        composer6.startReusableNode();
                        if (composer6.inserting) {
                            composer6.createNode(constructor);
                        } else {
                            composer6.useNode();
                        }
                        Integer boxedHash = keyHash;
                        NodeUpdater.set(UiNodeOps.setCompositeKeyHash, composer6, boxedHash);
                        child.invoke(composer6, 0);
                        composer6.endGroup(true);
                    }
                } else {
                    composer6.skipToGroupEnd();
                }
                break;
            }
            default: {
                ComposeSession composer7 = (ComposeSession) obj;
                ((Number) obj2).intValue();
                ((BackDispatcherOwner) captured).Content(composer7, ChangedFlags.update(1));
                break;
            }
        }
        return unit;
    }
}
