/*
 * Holds one of six composable bodies behind a single ActionFunction. The kind field picks a branch
 * in invoke, the four arg fields are cast to that branch's inputs, and receiver, composer and
 * flags arrive as call arguments. Each branch caches objects by reading composer.rememberedValue
 * and rebuilds them only when a tracked input changed or the slot still holds EmptyMarkers.empty.
 * The branches cover prefetch wiring, a labelled field with a non-blank check, three formation
 * cards, a special-teams item row, an optional handler on a modifier, and a side-of-ball picker
 * with an expandable list. Branch 4 returns a modifier; the others return Unit.
 */
package unnamed;

import android.view.View;

import com.renmebex.app.R;
import com.renmebex.app.domain.model.Formation;
import com.renmebex.app.domain.model.SideOfBall;
import com.renmebex.app.domain.model.SpecialTeamsKind;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ContentLambda implements ActionFunction {
    /**
     * Selects the branch of invoke. Values 0 to 4 have their own case, and any other value, such
     * as the 5 set by the SeedBox constructor, runs the default branch.
     */
    public final int kind;
    /**
     * Inputs whose type depends on kind. invoke casts them to that branch's expected types, so a
     * kind paired with the wrong argument layout fails with ClassCastException.
     */
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;

    /**
     * Builds the kind 1 body; the argument order here matches the casts for first, second, third
     * and fourth in case 1.
     */
    public ContentLambda(SuspendFunction2 suspendFunction2, LabelConfig labelConfig, ActionFunction actionFunction, Action0 action0) {
        this.kind = 1;
        this.arg2 = labelConfig;
        this.arg1 = suspendFunction2;
        this.arg3 = actionFunction;
        this.arg4 = action0;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object flagsArg) {
        // Locals are copied out once so each branch can cast them. emptyModifier keeps the
        // companion step even though case 4 may reassign chainableStep.
        int kind = this.kind;
        EmptyMarker2 emptyMarker = EmptyMarkers.empty;
        Unit unit = Unit.INSTANCE;
        ChainableStep chainableStep = ModifierCompanion.INSTANCE;
        Object third = this.arg3;
        Object fourth = this.arg4;
        Object second = this.arg2;
        Object first = this.arg1;
        Listener listener = null;
        ChainableStep emptyModifier = chainableStep;
        switch (kind) {
            case 0: {
                PrefetchTarget prefetchTarget = (PrefetchTarget) first;
                ChainableStep modifier = (ChainableStep) second;
                ScopeSource scopeSource = (ScopeSource) third;
                MutableState mutableState = (MutableState) fourth;
                Dispatcher2 dispatcher = (Dispatcher2) receiver;
                // The cast and getClass call after this line throw if flagsArg is null or not an
                // Integer; the value is otherwise unused in this branch.
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).getClass();
                // The task is created only when the slot is empty and has no change keys, so a
                // later dispatcher or mutableState passed in keeps the first instance.
                Object taskValue = composer.rememberedValue();
                if (taskValue == emptyMarker) {
                    taskValue = new RememberedTask(dispatcher, new StateAccessor(mutableState, 25));
                    composer.updateRememberedValue(taskValue);
                }
                RememberedTask rememberedTask = (RememberedTask) taskValue;
                // The handle wraps a CacheEntry around that same task and is likewise created only
                // once.
                Object handleValue = composer.rememberedValue();
                if (handleValue == emptyMarker) {
                    handleValue = new PrefetchHandle(new CacheEntry(rememberedTask));
                    composer.updateRememberedValue(handleValue);
                }
                PrefetchHandle prefetchHandle = (PrefetchHandle) handleValue;
                if (prefetchTarget != null) {
                    composer.startGroup(1743490539);
                    composer.startGroup(887527095);
                    // The scheduler comes from PrefetchDefaults.none when that is non-null;
                    // otherwise one is found or made for the current View.
                    Listener scheduler = PrefetchDefaults.none;
                    if (scheduler != null) {
                        composer.startGroup(1345554384);
                        composer.endGroup(false);
                    } else {
                        composer.startGroup(1345603457);
                        View view = (View) composer.consume(ContextKeys.view);
                        boolean changed = composer.changed(view);
                        Object schedulerValue = composer.rememberedValue();
                        // Recomputed when the View changes. The tag lookup lets callers on the
                        // same View share one scheduler: an existing Listener tag is reused, and a
                        // new PrefetchScheduler is stored on the tag only when none is there.
                        if (changed || schedulerValue == emptyMarker) {
                            Object tag = view.getTag(R.id.compose_prefetch_scheduler);
                            if (tag instanceof Listener) {
                                listener = (Listener) tag;
                            }
                            if (listener == null) {
                                listener = new PrefetchScheduler(view);
                                view.setTag(R.id.compose_prefetch_scheduler, listener);
                            }
                            schedulerValue = listener;
                            composer.updateRememberedValue(schedulerValue);
                        }
                        scheduler = (Listener) schedulerValue;
                        composer.endGroup(false);
                    }
                    composer.endGroup(false);
                    Object[] keys = {prefetchTarget, rememberedTask, prefetchHandle, scheduler};
                    // Bitwise | rather than || runs every changed call, so all four inputs are
                    // checked on each pass instead of stopping at the first one that changed.
                    boolean lambdaChanged = composer.changed(prefetchTarget) | composer.changedRef(rememberedTask) | composer.changedRef(prefetchHandle) | composer.changedRef(scheduler);
                    Object lambdaValue = composer.rememberedValue();
                    if (lambdaChanged || lambdaValue == emptyMarker) {
                        ProvidedLambda providedLambda = new ProvidedLambda(prefetchTarget, rememberedTask, prefetchHandle, scheduler, 6);
                        composer.updateRememberedValue(providedLambda);
                        lambdaValue = providedLambda;
                    }
                    ActionCallback2 effect = (ActionCallback2) lambdaValue;
                    // The copy holds the same four keys. A new DisposableEffect around the
                    // remembered lambda is stored when any key changed or the slot is empty.
                    Object[] copyOf = Arrays.copyOf(keys, 4);
                    boolean keysChanged = false;
                    for (Object key : copyOf) {
                        keysChanged |= composer.changed(key);
                    }
                    Object effectValue = composer.rememberedValue();
                    if (keysChanged || effectValue == emptyMarker) {
                        composer.updateRememberedValue(new DisposableEffect(effect));
                    }
                    composer.endGroup(false);
                } else {
                    composer.startGroup(1744076749);
                    composer.endGroup(false);
                }
                int flags = ConstantFlags.value;
                // Prefixes the modifier chain with a PrefetchRequest only for a non-null target; a
                // null result from then leaves the original modifier in place.
                if (prefetchTarget != null) {
                    ChainableStep prefetchModifier = modifier.then(new PrefetchRequest(prefetchTarget));
                    if (prefetchModifier != null) {
                        modifier = prefetchModifier;
                    }
                }
                // Rebuilt when either the task or the scope source changes, so the function handed
                // to bind always captures the current pair.
                boolean captureChanged = composer.changed(rememberedTask) | composer.changed(scopeSource);
                Object captureValue = composer.rememberedValue();
                if (captureChanged || captureValue == emptyMarker) {
                    captureValue = new CaptureLambda(17, rememberedTask, scopeSource);
                    composer.updateRememberedValue(captureValue);
                }
                BlendModeCompat.bind(prefetchHandle, modifier, (SuspendFunction2) captureValue, composer, 8);
                return unit;
            }
            case 1: {
                SuspendFunction2 suspendFunction2 = (SuspendFunction2) first;
                LabelConfig labelConfig = (LabelConfig) second;
                ActionFunction actionFunction = (ActionFunction) third;
                Action0 action0 = (Action0) fourth;
                LabelHolder labelHolder = (LabelHolder) receiver;
                Composer composer = (Composer) composerArg;
                // If neither bit 1 nor bit 2 (mask 6) is set, the composer decides: the flags gain
                // 4 when labelHolder changed, else 2. For example, flags 0 with a changed holder
                // become 4.
                int intValue = ((Integer) flagsArg).intValue();
                if ((intValue & 6) == 0) {
                    intValue |= composer.changed(labelHolder) ? 4 : 2;
                }
                // The second argument is false only when bits 1 and 4 are set and bit 0 is clear;
                // for example, flags 18 give (18 & 19) == 18. When shouldExecute returns false,
                // the group is skipped with skipToGroupEnd.
                if (composer.shouldExecute(intValue & 1, (intValue & 19) != 18)) {
                    // The label is produced by invoking the suspend function with the composer,
                    // and a blank label is reported through Preconditions2.check.
                    String label = (String) suspendFunction2.invoke(composer, 0);
                    if (StringBlankChecker.isBlank(label)) {
                        Preconditions2.check("Label must not be blank");
                    }
                    // getClass only forces labelConfig to be non-null; the config is not otherwise
                    // read.
                    labelConfig.getClass();
                    // Shifting by 9 and masking with 7168 moves flag bits 1 to 3 into bits 10 to
                    // 12: flags 4 become 2048, flags 6 become 3072, and bit 0 is dropped.
                    ComposeUtils.defaultSaver.apply(label, Boolean.TRUE, labelHolder, actionFunction, action0, composer, (intValue << 9) & 7168);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                Formation formation = (Formation) first;
                ActionCallback2 firstAction = (ActionCallback2) second;
                ActionCallback2 secondAction = (ActionCallback2) third;
                ActionCallback2 thirdAction = (ActionCallback2) fourth;
                LazyScope lazyScope = (LazyScope) receiver;
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) flagsArg).intValue();
                lazyScope.getClass();
                // Mask 17 makes the second argument false only when bit 4 is set and bit 0 is
                // clear, such as flags 16.
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    // Each of the three callbacks is rebuilt when the formation or its own action
                    // changes, and it passes its index 0, 1 or 2 into FormationAction.
                    boolean firstChanged = composer.changedRef(formation) | composer.changed(firstAction);
                    Object firstValue = composer.rememberedValue();
                    if (firstChanged || firstValue == emptyMarker) {
                        firstValue = new FormationAction(formation, firstAction, 0);
                        composer.updateRememberedValue(firstValue);
                    }
                    Action0 firstCallback = (Action0) firstValue;
                    // All three cards get enabled true only when a formation is present; with null
                    // they are still rendered, but with enabled false.
                    boolean enabled = formation != null;
                    UiHelpers.renderLabeledCard(firstCallback, null, enabled, ActionLabels.first, composer, 3072, 2);
                    boolean secondChanged = composer.changedRef(formation) | composer.changed(secondAction);
                    Object secondValue = composer.rememberedValue();
                    if (secondChanged || secondValue == emptyMarker) {
                        secondValue = new FormationAction(formation, secondAction, 1);
                        composer.updateRememberedValue(secondValue);
                    }
                    UiHelpers.renderLabeledCard((Action0) secondValue, null, formation != null, ActionLabels.second, composer, 3072, 2);
                    boolean thirdChanged = composer.changedRef(formation) | composer.changed(thirdAction);
                    Object thirdValue = composer.rememberedValue();
                    if (thirdChanged || thirdValue == emptyMarker) {
                        thirdValue = new FormationAction(formation, thirdAction, 2);
                        composer.updateRememberedValue(thirdValue);
                    }
                    UiHelpers.renderLabeledCard((Action0) thirdValue, null, formation != null, ActionLabels.third, composer, 3072, 2);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 3: {
                List list = (List) first;
                AlignmentValue alignmentValue = (AlignmentValue) second;
                Dimens dimens = (Dimens) third;
                ActionCallback2 onSelect = (ActionCallback2) fourth;
                LazyScope lazyScope = (LazyScope) receiver;
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) flagsArg).intValue();
                lazyScope.getClass();
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    // Renders one item per list entry, each cast to SpecialTeamsKind; an empty
                    // list renders nothing.
                    for (SpecialTeamsKind specialTeamsKind : (Iterable<SpecialTeamsKind>) list) {
                        Alignment2 alignment = SpecKind.ALIGN_CENTER;
                        ChainableStep itemModifier = ModifierCompanion.INSTANCE;
                        // The base chain is width 64, height 152, the alignment, a border using
                        // dimens.cornerRadius and a background of dimens.backgroundColor. It is
                        // all built on the plain companion step before any click handling.
                        ChainableStep withBackgroundColor = JoinScreensKt.withBackgroundColor(Encoder.withBorder(Encoder.withAlignment(SizeModifiers.height(SizeModifiers.width(itemModifier, 64.0f, 0.0f, 2), 152.0f, 0.0f, 2), alignmentValue), dimens.cornerRadius, alignmentValue), 1.0f, dimens.backgroundColor, alignmentValue);
                        // With no onSelect the item is not clickable. Otherwise a click modifier
                        // runs a BoundAction for this kind, rebuilt when onSelect or the kind's
                        // ordinal changes.
                        if (onSelect == null) {
                            composer.startGroup(669990604);
                            composer.endGroup(false);
                        } else {
                            composer.startGroup(670061501);
                            CornerShape cornerShape = new CornerShape(0);
                            boolean selectChanged = composer.changed(onSelect) | composer.changedInt(specialTeamsKind.ordinal());
                            Object selectValue = composer.rememberedValue();
                            if (selectChanged || selectValue == emptyMarker) {
                                selectValue = new BoundAction(2, onSelect, specialTeamsKind);
                                composer.updateRememberedValue(selectValue);
                            }
                            itemModifier = UiHelpers.createClickModifier(itemModifier, false, null, cornerShape, (Action0) selectValue, 11);
                            composer.endGroup(false);
                        }
                        // The click step is appended after the background chain, and padding
                        // values 20 and 10 wrap both.
                        ChainableStep paddedModifier = UiHelpers.applyPaddingXY(withBackgroundColor.then(itemModifier), 20.0f, 10.0f);
                        ColumnPolicy measure = ColumnMeasurePolicy.measure(alignment, false);
                        int hashCode = Long.hashCode(composer.compoundKeyHash);
                        Composer2 currentCompositionContext = composer.currentCompositionContext();
                        ChainableStep materialize = StateFlowFactory.materialize(composer, paddedModifier);
                        LayoutDefaults.defaults.getClass();
                        NodeFactory nodeFactory = Defaults.headerStyle;
                        // A new node is created from the factory only while the composer is
                        // inserting; on later passes the existing node is reused. Then the measure
                        // policy, composition context, key hash and materialized modifier are
                        // updated, in that order.
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdates.updateIfChanged(Defaults.bottomStartCorner, composer, measure);
                        NodeUpdates.updateIfChanged(Defaults.topEndCorner, composer, currentCompositionContext);
                        NodeUpdates.updateIfChanged(Defaults.bottomEndCorner, composer, Integer.valueOf(hashCode));
                        NodeUpdates.attachSideEffect(composer, Defaults.panelShape);
                        NodeUpdates.updateIfChanged(Defaults.topStartCorner, composer, materialize);
                        String label = specialTeamsKind.getLabel();
                        TextStyle textStyle = ((TextConfig) composer.consume(ConfigKey.TEXT_CONFIG)).textStyle;
                        // The color depends only on whether onSelect exists, not on which kind is
                        // chosen, so all items in one call share the same color.
                        long textColor = onSelect != null ? dimens.selectedColor : dimens.unselectedColor;
                        ColorProvider colorProvider = ColorProvider.ELLIPSIS;
                        ActionEvent.render(label, null, textColor, 0L, colorProvider, 0L, null, 0L, 0, false, 0, 0, null, textStyle, composer, 1572864, 0, 131002);
                        // endGroup(true) closes the node opened by startReusableNode for this
                        // item.
                        composer.endGroup(true);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 4: {
                UnitHolder unitHolder = (UnitHolder) first;
                LayoutOptions layoutOptions = (LayoutOptions) second;
                Dispatcher dispatcher = (Dispatcher) third;
                // sessionId is read from the dispatcher before the other casts, so a null third
                // argument fails here with a NullPointerException.
                long sessionId = dispatcher.sessionId;
                StateHolder2 stateHolder = (StateHolder2) fourth;
                ChainableStep modifier = (ChainableStep) receiver;
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).getClass();
                composer.startGroup(-84507373);
                // The FlagBox is rebuilt whenever the enabled flag read from the composer changes.
                boolean booleanValue = ((Boolean) composer.consume(Keys.enabledFlag)).booleanValue();
                boolean changedBool = composer.changedBool(booleanValue);
                Object flagValue = composer.rememberedValue();
                if (changedBool || flagValue == emptyMarker) {
                    flagValue = new FlagBox(booleanValue);
                    composer.updateRememberedValue(flagValue);
                }
                FlagBox flagBox = (FlagBox) flagValue;
                long unitValue = unitHolder.value;
                // Any unit value other than 16 counts as present.
                boolean hasValue = 16 != unitValue;
                // The handler is attached only when the provided state is true, layoutOptions is
                // enabled, sessionId is specified and a unit value is present. Otherwise
                // chainableStep stays ModifierCompanion.INSTANCE, and that is what is returned.
                if (((Boolean) ((StateBox) ((ProviderLocal) composer.consume(Keys.stateProvider))).state.getValue()).booleanValue() && layoutOptions.isEnabled() && TextConstants.isSpecified(sessionId) && hasValue) {
                    composer.startGroup(-707487962);
                    ItemKey itemKey = dispatcher.key;
                    TextConstants textConstants = new TextConstants(sessionId);
                    boolean changedRef = composer.changedRef(flagBox);
                    Object effectValue = composer.rememberedValue();
                    // The effect depends only on flagBox and is bound to the dispatcher's key
                    // together with the session id.
                    if (changedRef || effectValue == emptyMarker) {
                        effectValue = new BlockEffect(flagBox, null, 18);
                        composer.updateRememberedValue(effectValue);
                    }
                    BlendModeCompat.bindTo(itemKey, textConstants, (SuspendFunction2) effectValue, composer);
                    // The handler captures five inputs and is rebuilt when any one of them
                    // changes.
                    boolean handlerChanged = composer.changedRef(flagBox) | composer.changedRef(stateHolder) | composer.changed(dispatcher) | composer.changedRef(layoutOptions) | composer.changed(unitHolder);
                    Object handlerValue = composer.rememberedValue();
                    if (handlerChanged || handlerValue == emptyMarker) {
                        StateCaptures stateCaptures = new StateCaptures(flagBox, stateHolder, dispatcher, layoutOptions, unitHolder, 4);
                        composer.updateRememberedValue(stateCaptures);
                        handlerValue = stateCaptures;
                    }
                    chainableStep = Equality.attachHandler(modifier, (ActionCallback2) handlerValue);
                    composer.endGroup(false);
                } else {
                    composer.startGroup(-705473241);
                    composer.endGroup(false);
                }
                // Closes the outer group opened at the start of this branch, on both paths.
                composer.endGroup(false);
                return chainableStep;
            }
            default: {
                SeedBox seedBox = (SeedBox) first;
                SideOfBallState sideOfBallState = (SideOfBallState) second;
                MutableState mutableState = (MutableState) fourth;
                Dimens dimens = (Dimens) third;
                LazyScope lazyScope = (LazyScope) receiver;
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) flagsArg).intValue();
                lazyScope.getClass();
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    composer.startGroup(-680551954);
                    // Draws one selectable label per SideOfBall entry, marked selected when it
                    // equals the state's selected value. Each click action is rebuilt when the
                    // state or the entry's ordinal changes.
                    for (SideOfBall sideOfBall : SideOfBall.getEntries()) {
                        String label = sideOfBall.getLabel();
                        boolean selected = sideOfBall == ((SideOfBall) sideOfBallState.selected);
                        boolean selectChanged = composer.changed(sideOfBallState) | composer.changedInt(sideOfBall.ordinal());
                        Object selectValue = composer.rememberedValue();
                        if (selectChanged || selectValue == emptyMarker) {
                            selectValue = new BoundAction(20, sideOfBallState, sideOfBall);
                            composer.updateRememberedValue(selectValue);
                        }
                        PlaybookScreens.SelectableLabel(label, selected, 3, (Action0) selectValue, false, null, composer, 0, 48);
                    }
                    composer.endGroup(false);
                    // Builds a column node with top-left alignment on the plain companion step,
                    // using the same create-or-reuse and update sequence as case 3.
                    ColumnPolicy measure = ColumnMeasurePolicy.measure(SpecKind.ALIGN_TOP_LEFT, false);
                    int hashCode = Long.hashCode(composer.compoundKeyHash);
                    Composer2 currentCompositionContext = composer.currentCompositionContext();
                    ChainableStep materialize = StateFlowFactory.materialize(composer, emptyModifier);
                    LayoutDefaults.defaults.getClass();
                    NodeFactory nodeFactory = Defaults.headerStyle;
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdates.updateIfChanged(Defaults.bottomStartCorner, composer, measure);
                    NodeUpdates.updateIfChanged(Defaults.topEndCorner, composer, currentCompositionContext);
                    NodeUpdates.updateIfChanged(Defaults.bottomEndCorner, composer, Integer.valueOf(hashCode));
                    NodeUpdates.attachSideEffect(composer, Defaults.panelShape);
                    NodeUpdates.updateIfChanged(Defaults.topStartCorner, composer, materialize);
                    String title = sideOfBallState.title;
                    // A null title shows the fallback text. The dropdown label is enabled only
                    // when the formations list, cast to ArrayList, is non-empty.
                    String titleText = title == null ? "No formations yet" : title;
                    boolean hasFormations = !((ArrayList) sideOfBallState.formations).isEmpty();
                    // The toggle and dismiss handlers are created once with no change keys, so
                    // they keep the first mutableState they were given.
                    Object toggleValue = composer.rememberedValue();
                    if (toggleValue == emptyMarker) {
                        toggleValue = new ResultHandler(mutableState, 15);
                        composer.updateRememberedValue(toggleValue);
                    }
                    PlaybookScreens.SelectableLabel(titleText, false, 6, (Action0) toggleValue, hasFormations, "  ▾", composer, 199728, 0);
                    // Expansion is read from mutableState on every pass, and the section's body is
                    // a ContentBody over the state, mutableState and dimens.
                    boolean expanded = ((Boolean) mutableState.getValue()).booleanValue();
                    Object dismissValue = composer.rememberedValue();
                    if (dismissValue == emptyMarker) {
                        dismissValue = new ResultHandler(mutableState, 16);
                        composer.updateRememberedValue(dismissValue);
                    }
                    ExpandableSection.render(expanded, (Action0) dismissValue, null, 0L, null, null, null, 0L, 0.0f, null, UiHelpers.rememberLambdaHolder(527455862, new ContentBody(sideOfBallState, mutableState, dimens, 4), composer), composer, 48, 2044);
                    // Closes the column node before the spacer and the seed content, which sit
                    // outside it.
                    composer.endGroup(true);
                    TypeOps.spacer(composer, SizeModifiers.padding(emptyModifier, 8.0f));
                    // The seed content is drawn last, after a spacer with padding 8.
                    seedBox.invoke(composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }

    /**
     * Builds the kind 5 body, which runs in the default branch. mutableState goes to arg4 and
     * dimens to arg3, matching the casts there.
     */
    public ContentLambda(SeedBox seedBox, SideOfBallState sideOfBallState, MutableState mutableState, Dimens dimens) {
        this.kind = 5;
        this.arg1 = seedBox;
        this.arg2 = sideOfBallState;
        this.arg4 = mutableState;
        this.arg3 = dimens;
    }

    /**
     * General form for any kind; the caller must pass arguments in the order that kind's branch
     * casts them.
     */
    public ContentLambda(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.arg1 = first;
        this.arg2 = second;
        this.arg3 = third;
        this.arg4 = fourth;
    }
}
