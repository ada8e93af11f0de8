/*
 * Bundles many small UI bodies and callbacks behind one two-argument invoke. The variant stored at
 * construction picks which one runs, and each variant reads the captured first, second and third
 * values with its own meaning. Most variants take a Composer and an int of change flags and skip
 * their body when the composer says so. Otherwise they emit layout nodes, text and cards, and
 * cache click callbacks in the composer's remembered slots. A few variants are plain callbacks
 * instead: they edit a chart unit, update a result draft after a penalty choice, or move a drag
 * offset. Callers must pair each variant with captured values of the types its case casts to, or a
 * cast in invoke throws ClassCastException.
 */
package unnamed;

import com.renmebex.app.domain.model.ChartSlot;
import com.renmebex.app.domain.model.ChartUnit;
import com.renmebex.app.domain.model.GameEndReason;
import com.renmebex.app.domain.model.GameIdentity;
import com.renmebex.app.domain.model.GameSituation;
import com.renmebex.app.domain.model.HoleNumbering;
import com.renmebex.app.domain.model.PlayCallCategory;
import com.renmebex.app.domain.model.ResultKind;
import com.renmebex.app.domain.model.SideOfBall;
import com.renmebex.app.domain.model.SpecialTeamsKind;
import com.renmebex.app.domain.model.TeamRef;

import java.util.List;

/**
 * Shared two-argument lambda; {@code variant} selects which composable body or callback runs.
 */
public final class HuddleContentLambda implements SuspendFunction2 {
    /**
     * Selects the case in invoke. 21 routes to renderToggleContent, and any value without its own
     * case, such as 22, falls through to the default label renderer.
     */
    public final int variant;
    /**
     * The three captured values change type with variant; for 17, first is the GameIdentity,
     * second the ScoreLine and third the Dimens, while for 10 first is the DriveState, second the
     * Dimens and third the end-reason callback.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Builds the toggle variant. The state goes into first while the two actions go into second
     * and third, which is the order renderToggleContent casts them back from.
     */
    public HuddleContentLambda(Action0 action0, Action0 action02, MutableState mutableState) {
        this.variant = 21;
        this.second = action0;
        this.third = action02;
        this.first = mutableState;
    }

    /**
     * Shows one labeled card whose action and content follow the boolean state: true picks the
     * first action with ACTIVE_CONTENT, false picks the second action with INACTIVE_CONTENT.
     */
    private final Object renderToggleContent(Object obj, Object obj2) {
        Action0 action0 = (Action0) this.second;
        Action0 action02 = (Action0) this.third;
        State state = (MutableState) this.first;
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // The low two bits of the flags feed shouldExecute: flags 2 give arguments 0 and false,
        // flags 3 give 1 and true. When it returns false nothing is emitted and the body is
        // skipped with skipToGroupEnd; every composable case below repeats this gate.
        if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            if ((Boolean) state.getValue()) {
                // Each branch opens a replaceable group under its own key and closes it before
                // returning, so the two cards never share one group.
                composer.startReplaceableGroup(129399812);
                UiHelpers.renderLabeledCard(action0, null, false, ToggleContents.ACTIVE_CONTENT, composer, 3072, 6);
                composer.endGroup(false);
            } else {
                composer.startReplaceableGroup(129519348);
                UiHelpers.renderLabeledCard(action02, null, false, ToggleContents.INACTIVE_CONTENT, composer, 3072, 6);
                composer.endGroup(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj and obj2 are a Composer and boxed flags for most cases, but a String and Integer for
        // 5, a PenaltyState and Integer for 12, and two floats for 19. Every case returns
        // Unit.INSTANCE.
        switch (this.variant) {
            // Variants 0, 1, 3, 4, 9 and 13 only forward the captured values to another
            // composable; they unbox the incoming flags but pass a fixed value from changedBits in
            // their place.
            case 0:
                HoleNumbering holeNumbering = (HoleNumbering) this.first;
                Action0 action0 = (Action0) this.second;
                Action0 action02 = (Action0) this.third;
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                StateFlowFactory.renderHoleNumbering(holeNumbering, action0, action02, composer, ChangedBitsKt.changedBits(1));
                return Unit.INSTANCE;
            case 1:
                CoachInvite coachInvite = (CoachInvite) this.first;
                Action0 action03 = (Action0) this.second;
                Action0 action04 = (Action0) this.third;
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                StateFlowFactory.renderCoachInvite(coachInvite, action03, action04, composer2, ChangedBitsKt.changedBits(1));
                return Unit.INSTANCE;
            case 2:
                // Emits one node whose modifier gains a draw handler and whose content is produced
                // by seedBox.
                Modifier modifier = (Modifier) this.first;
                MutableState mutableState = (MutableState) this.second;
                SeedBox seedBox = (SeedBox) this.third;
                Composer composer3 = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if (composer3.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // The StateSetterCallback is built only while the slot is still EMPTY, so the
                    // same instance is reused for the draw handler on every later recomposition at
                    // this spot.
                    Object rememberedValue = composer3.rememberedValue();
                    if (rememberedValue == ComposerDefaults.EMPTY) {
                        rememberedValue = new StateSetterCallback(mutableState, 3);
                        composer3.updateRememberedValue(rememberedValue);
                    }
                    Modifier addDrawHandler = ComposeUtils.addDrawHandler(modifier, (ActionCallback2) rememberedValue);
                    // Measure policy for the node emitted below, taken before the node is opened
                    // because it is written onto the node during setup.
                    ColumnPolicy col = ColumnMeasurePolicy.create(SpecKind.ALIGN_TOP_LEFT, true);
                    int currentCompositeKeyHash = Long.hashCode(composer3.compositeKeyHash);
                    CompositionContext context = composer3.compositionContext();
                    Modifier materializedModifier = StateFlowFactory.materialize(composer3, addDrawHandler);
                    NodeFactory nodeFactory = NodeSetters.CONSTRUCTOR;
                    // Opens a reusable node: a new one is created while the composer is inserting
                    // and the existing one is reused otherwise. The endGroup(true) after the
                    // children closes it.
                    composer3.startReusableNode();
                    if (composer3.inserting) {
                        composer3.createNode(nodeFactory);
                    } else {
                        composer3.useNode();
                    }
                    // Writes measure policy, composition locals, key hash, init and modifier onto
                    // the node before any child is emitted. The same sequence repeats in every
                    // variant that emits a node.
                    GameDayUtil.updateIfChanged(NodeSetters.SET_MEASURE_POLICY, composer3, col);
                    GameDayUtil.updateIfChanged(NodeSetters.SET_COMPOSITION_LOCALS, composer3, context);
                    GameDayUtil.updateIfChanged(NodeSetters.SET_COMPOSITE_KEY_HASH, composer3, Integer.valueOf(currentCompositeKeyHash));
                    GameDayUtil.initNode(composer3, NodeSetters.INIT_NODE);
                    GameDayUtil.updateIfChanged(NodeSetters.SET_MODIFIER, composer3, materializedModifier);
                    // seedBox runs inside the open node, so whatever it emits becomes that node's
                    // children.
                    seedBox.invoke(composer3, 0);
                    composer3.endGroup(true);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                Modifier modifier2 = (Modifier) this.first;
                Handler2 handler2 = (Handler2) this.second;
                SeedBox seedBox2 = (SeedBox) this.third;
                Composer composer4 = (Composer) obj;
                ((Number) obj2).intValue();
                StateFlowFactory.renderHandler(modifier2, handler2, seedBox2, composer4, ChangedBitsKt.changedBits(385));
                return Unit.INSTANCE;
            case 4:
                JoinBreakdownSource joinBreakdownSource = (JoinBreakdownSource) this.first;
                HoleBreakdown holeBreakdown = (HoleBreakdown) this.second;
                Modifier modifier3 = (Modifier) this.third;
                Composer composer5 = (Composer) obj;
                ((Number) obj2).intValue();
                Equality.renderJoinBreakdown(joinBreakdownSource, holeBreakdown, modifier3, composer5, ChangedBitsKt.changedBits(457));
                return Unit.INSTANCE;
            case 5:
                ChartEditorHolder chartEditorHolder = (ChartEditorHolder) this.first;
                ChartSlot chartSlot = (ChartSlot) this.second;
                State chartUnitState = (MutableState) this.third;
                // getClass on both arguments throws NullPointerException for a null text or number
                // before the editor is touched.
                String str = (String) obj;
                Integer num = (Integer) obj2;
                num.getClass();
                str.getClass();
                // The edit targets the unit currently held in the state, keyed by this slot's id,
                // with the new text and number.
                chartEditorHolder.editor.setUnitValue((ChartUnit) chartUnitState.getValue(), chartSlot.getId(), str, num);
                return Unit.INSTANCE;
            case 6:
                ActionCallback2 actionCallback2 = (ActionCallback2) this.first;
                PlayMakerUiState playMakerUiState = (PlayMakerUiState) this.second;
                MutableState mutableState3 = (MutableState) this.third;
                Composer composer6 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                if (composer6.shouldExecute(intValue2 & 1, (intValue2 & 3) != 2)) {
                    // The callback is rebuilt when actionCallback2 is a different instance or
                    // nothing is remembered yet, so a replaced parent callback is picked up on the
                    // next recomposition.
                    boolean changed = composer6.changedInstance(actionCallback2);
                    Object rememberedValue2 = composer6.rememberedValue();
                    if (changed || rememberedValue2 == ComposerDefaults.EMPTY) {
                        rememberedValue2 = new TypedCallbackLambda(actionCallback2, mutableState3, 11);
                        composer6.updateRememberedValue(rememberedValue2);
                    }
                    Action0 action05 = (Action0) rememberedValue2;
                    boolean z = false;
                    // z stays false for a blank name. Otherwise it turns true unless the side is
                    // OFFENSE, the category is RUN and defaultGap is null. For example, an
                    // offensive run named Dive with no gap gives false, and the same play with a
                    // gap gives true. z is then passed to the card.
                    if (!StringBlankChecker.isBlank(((PlayDraft) mutableState3.getValue()).name)) {
                        PlayDraft value = (PlayDraft) mutableState3.getValue();
                        SideOfBall side = playMakerUiState.side;
                        // These getClass calls throw if the draft or the side is null before the
                        // comparison runs.
                        value.getClass();
                        side.getClass();
                        if (side != SideOfBall.OFFENSE || value.category != PlayCallCategory.RUN || value.defaultGap != null) {
                            z = true;
                        }
                    }
                    UiHelpers.renderLabeledCard(action05, null, z, PlayCallActions.RUN_TOGGLE, composer6, 3072, 2);
                } else {
                    composer6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 7:
                String str2 = (String) this.first;
                MutableState mutableState4 = (MutableState) this.second;
                String str3 = (String) this.third;
                Composer composer7 = (Composer) obj;
                int intValue3 = ((Number) obj2).intValue();
                if (composer7.shouldExecute(intValue3 & 1, (intValue3 & 3) != 2)) {
                    // Column holding a text field bound to mutableState4 and labeled through a
                    // remembered LabelLambda over str3, with an optional note str2 below it.
                    LayoutPolicy policy = MeasurePolicyFactory.create(ColorUtils.defaultArrangement, SpecKind.VERTICAL_BIAS_START, composer7, 0);
                    int currentCompositeKeyHash2 = Long.hashCode(composer7.compositeKeyHash);
                    CompositionContext context2 = composer7.compositionContext();
                    Modifier materializedModifier2 = StateFlowFactory.materialize(composer7, Modifiers.Companion);
                    NodeFactory nodeFactory2 = NodeSetters.CONSTRUCTOR;
                    composer7.startReusableNode();
                    if (composer7.inserting) {
                        composer7.createNode(nodeFactory2);
                    } else {
                        composer7.useNode();
                    }
                    GameDayUtil.updateIfChanged(NodeSetters.SET_MEASURE_POLICY, composer7, policy);
                    GameDayUtil.updateIfChanged(NodeSetters.SET_COMPOSITION_LOCALS, composer7, context2);
                    GameDayUtil.updateIfChanged(NodeSetters.SET_COMPOSITE_KEY_HASH, composer7, Integer.valueOf(currentCompositeKeyHash2));
                    GameDayUtil.initNode(composer7, NodeSetters.INIT_NODE);
                    GameDayUtil.updateIfChanged(NodeSetters.SET_MODIFIER, composer7, materializedModifier2);
                    String str4 = (String) mutableState4.getValue();
                    // The field's change callback is created once per slot and captures
                    // mutableState4; the field's value is reread from that state each
                    // recomposition.
                    Object rememberedValue3 = composer7.rememberedValue();
                    if (rememberedValue3 == ComposerDefaults.EMPTY) {
                        rememberedValue3 = new StateUpdater(mutableState4, 10);
                        composer7.updateRememberedValue(rememberedValue3);
                    }
                    GameDayUtil.LabeledTextField(str4, (ActionCallback2) rememberedValue3, null, false, null, UiHelpers.rememberLambdaHolder(1522244663, new LabelLambda(str3, 20), composer7), null, false, null, null, null, true, 0, 0, null, null, composer7, 1572912, 12582912, 8257468);
                    // With a note, a spacer opened under its own key and the note text follow the
                    // field. Without one, an empty replaceable group stands in, so the
                    // endGroup(false) below closes a group either way.
                    if (str2 != null) {
                        BitUtils.sizedSpacer(composer7, 1038870580, Modifiers.Companion, 8.0f, composer7);
                        TextStyle textStyle = ((TextConfig) composer7.consume(ConfigKey.KEY)).noteStyle;
                        ActionEvent.renderText(str2, null, ((Dimens) composer7.consume(DimensKey.KEY)).textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle, composer7, 0, 0, 131066);
                    } else {
                        composer7.startReplaceableGroup(992942437);
                    }
                    composer7.endGroup(false);
                    // Closes the column node opened above; it must come after the group close so
                    // the nesting matches.
                    composer7.endGroup(true);
                } else {
                    composer7.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 8:
                GameSituation gameSituation = (GameSituation) this.first;
                Action0 action06 = (Action0) this.second;
                MutableState mutableState5 = (MutableState) this.third;
                Composer composer8 = (Composer) obj;
                int intValue4 = ((Number) obj2).intValue();
                // Full-width column with the field position editor, plus a spacer, divider and
                // action card when action06 is present.
                if (composer8.shouldExecute(intValue4 & 1, (intValue4 & 3) != 2)) {
                    Modifier fillWidth = ColorUtils.fillWidth(Modifiers.Companion, ColorUtils.currentScope(composer8), true);
                    LayoutPolicy policy2 = MeasurePolicyFactory.create(ColorUtils.defaultArrangement, SpecKind.VERTICAL_BIAS_START, composer8, 0);
                    int currentCompositeKeyHash3 = Long.hashCode(composer8.compositeKeyHash);
                    CompositionContext context3 = composer8.compositionContext();
                    Modifier materializedModifier3 = StateFlowFactory.materialize(composer8, fillWidth);
                    NodeFactory nodeFactory3 = NodeSetters.CONSTRUCTOR;
                    composer8.startReusableNode();
                    if (composer8.inserting) {
                        composer8.createNode(nodeFactory3);
                    } else {
                        composer8.useNode();
                    }
                    GameDayUtil.updateIfChanged(NodeSetters.SET_MEASURE_POLICY, composer8, policy2);
                    GameDayUtil.updateIfChanged(NodeSetters.SET_COMPOSITION_LOCALS, composer8, context3);
                    GameDayUtil.updateIfChanged(NodeSetters.SET_COMPOSITE_KEY_HASH, composer8, Integer.valueOf(currentCompositeKeyHash3));
                    GameDayUtil.initNode(composer8, NodeSetters.INIT_NODE);
                    GameDayUtil.updateIfChanged(NodeSetters.SET_MODIFIER, composer8, materializedModifier3);
                    FieldPosition fieldPositionValue = (FieldPosition) mutableState5.getValue();
                    TeamRef possession = gameSituation.getPossession();
                    // Editor changes go through a StateUpdater over mutableState5, created once
                    // per slot. The editor receives the current position from that state and
                    // possession from the situation.
                    Object rememberedValue7 = composer8.rememberedValue();
                    if (rememberedValue7 == ComposerDefaults.EMPTY) {
                        rememberedValue7 = new StateUpdater(mutableState5, 20);
                        composer8.updateRememberedValue(rememberedValue7);
                    }
                    GameDayComposables.FieldPositionEditor(fieldPositionValue, possession, (ActionCallback2) rememberedValue7, composer8, 384);
                    // A null action06 still opens a group, so the endGroup(false) after the if
                    // closes a group on both paths.
                    if (action06 == null) {
                        composer8.startReplaceableGroup(1704956330);
                    } else {
                        BitUtils.sizedSpacer(composer8, 1704956331, Modifiers.Companion, 14.0f, composer8);
                        Encoder.divider(null, 0.0f, ((Dimens) composer8.consume(DimensKey.KEY)).dividerColor, composer8, 0, 3);
                        SpacersKt.spacer(composer8, SizeModifiers.padding(Modifiers.Companion, 4.0f));
                        UiHelpers.renderLabeledCard(action06, null, false, JoinScreensKt.ACTION_CONTENT, composer8, 3072, 6);
                    }
                    composer8.endGroup(false);
                    composer8.endGroup(true);
                } else {
                    composer8.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 9:
                FieldPosition fieldPosition = (FieldPosition) this.first;
                TeamRef teamRef = (TeamRef) this.second;
                ActionCallback2 actionCallback22 = (ActionCallback2) this.third;
                Composer composer9 = (Composer) obj;
                ((Number) obj2).intValue();
                GameDayComposables.FieldPositionEditor(fieldPosition, teamRef, actionCallback22, composer9, ChangedBitsKt.changedBits(385));
                return Unit.INSTANCE;
            case 10:
                DriveState driveState = (DriveState) this.first;
                Dimens dimens13 = (Dimens) this.second;
                ActionCallback2 actionCallback23 = (ActionCallback2) this.third;
                Composer composer10 = (Composer) obj;
                int intValue5 = ((Number) obj2).intValue();
                // Drive-ending chooser: an explanatory caption, then one clickable row per
                // GameEndReason entry, each followed by a divider, all inside one full-width
                // column.
                VerticalBias verticalBias = SpecKind.VERTICAL_BIAS_START;
                HorizontalArrangement horizontalArrangement = ColorUtils.defaultArrangement;
                if (composer10.shouldExecute(intValue5 & 1, (intValue5 & 3) != 2)) {
                    Modifier fillWidth2 = ColorUtils.fillWidth(Modifiers.Companion, ColorUtils.currentScope(composer10), true);
                    LayoutPolicy policy3 = MeasurePolicyFactory.create(horizontalArrangement, verticalBias, composer10, 0);
                    int currentCompositeKeyHash4 = Long.hashCode(composer10.compositeKeyHash);
                    CompositionContext context4 = composer10.compositionContext();
                    Modifier materializedModifier4 = StateFlowFactory.materialize(composer10, fillWidth2);
                    NodeFactory nodeFactory4 = NodeSetters.CONSTRUCTOR;
                    composer10.startReusableNode();
                    if (composer10.inserting) {
                        composer10.createNode(nodeFactory4);
                    } else {
                        composer10.useNode();
                    }
                    GameDayUtil.updateIfChanged(NodeSetters.SET_MEASURE_POLICY, composer10, policy3);
                    GameDayUtil.updateIfChanged(NodeSetters.SET_COMPOSITION_LOCALS, composer10, context4);
                    GameDayUtil.updateIfChanged(NodeSetters.SET_COMPOSITE_KEY_HASH, composer10, Integer.valueOf(currentCompositeKeyHash4));
                    GameDayUtil.initNode(composer10, NodeSetters.INIT_NODE);
                    GameDayUtil.updateIfChanged(NodeSetters.SET_MODIFIER, composer10, materializedModifier4);
                    // The caption gains an "It is only" prefix with the drive's length only while
                    // the drive is open and yardLine is below 4. For example, yardLine 3 on an
                    // open drive includes it, while yardLine 4 or a closed drive gives just the
                    // sentence about nothing more being recorded.
                    String concatText = (driveState.isClosed || driveState.yardLine >= 4) ? "Nothing more can be recorded afterwards, though it can be reopened." : BitUtils.concatText("It is only ", driveState.getLength(), ". Nothing more can be recorded afterwards, though it can be reopened.");
                    TextStyle textStyle2 = ((TextConfig) composer10.consume(ConfigKey.KEY)).captionStyle;
                    ActionEvent.renderText(concatText, null, dimens13.textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle2, composer10, 0, 0, 131066);
                    SpacersKt.spacer(composer10, SizeModifiers.padding(Modifiers.Companion, 12.0f));
                    // Wraps every row of the loop; closed by the endGroup(false) right after the
                    // loop.
                    composer10.startReplaceableGroup(-806309713);
                    for (GameEndReason gameEndReason : GameEndReason.getEntries()) {
                        Modifier width = SizeModifiers.width(Modifiers.Companion, 1.0f);
                        Modifier sizeIn = SizeModifiers.sizeIn(width, 48.0f, 0.0f, 2);
                        CornerShape cornerShape = new CornerShape(0);
                        // The row's click lambda is rebuilt when the callback instance changes or
                        // the reason's ordinal differs from the one stored in this slot, which
                        // keeps each row's lambda bound to its own reason.
                        boolean changedInstance = composer10.changedInstance(actionCallback23) | composer10.changed(gameEndReason.ordinal());
                        Object rememberedValue4 = composer10.rememberedValue();
                        if (changedInstance || rememberedValue4 == ComposerDefaults.EMPTY) {
                            rememberedValue4 = new ItemLambda(8, actionCallback23, gameEndReason);
                            composer10.updateRememberedValue(rememberedValue4);
                        }
                        // The row modifier chains full width, a size constraint, the remembered
                        // click lambda with a square corner shape, and padding, then is
                        // materialized for the row node.
                        Modifier applyPaddingXYDefaults = UiHelpers.applyPaddingXYDefaults(UiHelpers.createClickModifier(sizeIn, false, null, cornerShape, (Action0) rememberedValue4, 11), 0.0f, 10.0f, 1);
                        LayoutPolicy policy4 = MeasurePolicyFactory.create(horizontalArrangement, verticalBias, composer10, 0);
                        int currentCompositeKeyHash5 = Long.hashCode(composer10.compositeKeyHash);
                        CompositionContext context5 = composer10.compositionContext();
                        Modifier materializedModifier5 = StateFlowFactory.materialize(composer10, applyPaddingXYDefaults);
                        NodeFactory nodeFactory5 = NodeSetters.CONSTRUCTOR;
                        composer10.startReusableNode();
                        if (composer10.inserting) {
                            composer10.createNode(nodeFactory5);
                        } else {
                            composer10.useNode();
                        }
                        GameDayUtil.updateIfChanged(NodeSetters.SET_MEASURE_POLICY, composer10, policy4);
                        GameDayUtil.updateIfChanged(NodeSetters.SET_COMPOSITION_LOCALS, composer10, context5);
                        GameDayUtil.updateIfChanged(NodeSetters.SET_COMPOSITE_KEY_HASH, composer10, Integer.valueOf(currentCompositeKeyHash5));
                        GameDayUtil.initNode(composer10, NodeSetters.INIT_NODE);
                        GameDayUtil.updateIfChanged(NodeSetters.SET_MODIFIER, composer10, materializedModifier5);
                        // Each row shows the reason's label in the label style with the tertiary
                        // provider, then its detail in the hint style.
                        String label = gameEndReason.getLabel();
                        LocalKey configKey = ConfigKey.KEY;
                        TextStyle textStyle3 = ((TextConfig) composer10.consume(configKey)).labelStyle;
                        ColorProvider tertiary = ColorProvider.TERTIARY;
                        ActionEvent.renderText(label, null, dimens13.dimmedColor, 0L, tertiary, 0L, null, 0L, 0, false, 0, 0, null, textStyle3, composer10, 1572864, 0, 131002);
                        String detail = gameEndReason.getDetail();
                        TextStyle textStyle4 = ((TextConfig) composer10.consume(configKey)).hintStyle;
                        ActionEvent.renderText(detail, null, dimens13.textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle4, composer10, 0, 0, 131066);
                        // Closes the row node; the divider is emitted after it, between rows and
                        // outside them.
                        composer10.endGroup(true);
                        Encoder.divider(null, 0.0f, dimens13.dividerColor, composer10, 0, 3);
                    }
                    composer10.endGroup(false);
                    // Closes the full-width column after the loop group has been closed.
                    composer10.endGroup(true);
                } else {
                    composer10.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 11:
                Integer num2 = (Integer) this.first;
                ActionCallback2 actionCallback27 = (ActionCallback2) this.second;
                MutableState mutableState6 = (MutableState) this.third;
                Composer composer11 = (Composer) obj;
                int intValue6 = ((Number) obj2).intValue();
                if (composer11.shouldExecute(intValue6 & 1, (intValue6 & 3) != 2)) {
                    // i7 is 1 when any extra condition holds: num2 present, theirStartYardLine
                    // set, kind INCOMPLETE_PASS, a TURNOVER with yards still null, or an accepted
                    // penalty. A draft with none of these, and num2 null, gives 0.
                    int i7 = (num2 == null && ((ResultDraft) mutableState6.getValue()).theirStartYardLine == null && ((ResultDraft) mutableState6.getValue()).kind != ResultKind.INCOMPLETE_PASS && (((ResultDraft) mutableState6.getValue()).kind != ResultKind.TURNOVER || ((ResultDraft) mutableState6.getValue()).yards != null) && !((ResultDraft) mutableState6.getValue()).hasAcceptedPenalty()) ? 0 : 1;
                    boolean changed2 = composer11.changedInstance(actionCallback27);
                    Object rememberedValue5 = composer11.rememberedValue();
                    // Rebuilt when actionCallback27 is a different instance or nothing is
                    // remembered; the lambda captures the draft state so it sees later edits.
                    if (changed2 || rememberedValue5 == ComposerDefaults.EMPTY) {
                        rememberedValue5 = new TypedCallbackLambda(actionCallback27, mutableState6, 13);
                        composer11.updateRememberedValue(rememberedValue5);
                    }
                    Action0 action08 = (Action0) rememberedValue5;
                    boolean z2 = false;
                    // z2 is true only when the draft reports isValid and i7 is 1; it is then
                    // passed to the submit card.
                    if (((ResultDraft) mutableState6.getValue()).isValid() && i7 != 0) {
                        z2 = true;
                    }
                    UiHelpers.renderLabeledCard(action08, null, z2, JoinScreensKt.SUBMIT_CONTENT, composer11, 3072, 2);
                } else {
                    composer11.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 12:
                ActionCallback2 actionCallback24 = (ActionCallback2) this.first;
                MutableState mutableState7 = (MutableState) this.second;
                MutableState mutableState8 = (MutableState) this.third;
                // Penalty choice callback: obj is the chosen penalty and obj2 an optional new
                // start yard line for the other side.
                PenaltyState penaltyState = (PenaltyState) obj;
                Integer num3 = (Integer) obj2;
                penaltyState.getClass();
                // Copies the current draft with the new penalty. theirStartYardLine takes num3
                // when it is given and otherwise keeps the draft's value; for example, num3 null
                // with 35 stored keeps 35, and num3 20 replaces it.
                ResultDraft copy = ResultDraft.copy((ResultDraft) mutableState7.getValue(), null, null, null, null, null, null, false, false, penaltyState, num3 == null ? ((ResultDraft) mutableState7.getValue()).theirStartYardLine : num3, 255);
                // Resets mutableState8 to false before either path below runs, so it is cleared
                // whether the copy is submitted or stored.
                mutableState8.setValue(Boolean.FALSE);
                // An accepted penalty hands the copy straight to the callback and leaves the
                // stored draft as it was. Otherwise the copy replaces the draft in mutableState7.
                if (copy.hasAcceptedPenalty()) {
                    actionCallback24.invoke(copy);
                } else {
                    mutableState7.setValue(copy);
                }
                return Unit.INSTANCE;
            case 13:
                DriveState driveState2 = (DriveState) this.first;
                Action0 action09 = (Action0) this.second;
                ActionCallback2 actionCallback25 = (ActionCallback2) this.third;
                Composer composer12 = (Composer) obj;
                ((Number) obj2).intValue();
                GameDayComposables.DriveStatusCard(driveState2, action09, actionCallback25, composer12, ChangedBitsKt.changedBits(49));
                return Unit.INSTANCE;
            case 14:
                List<PlayCallState> list = (List) this.first;
                Dimens dimens22 = (Dimens) this.second;
                ActionCallback2 actionCallback26 = (ActionCallback2) this.third;
                Composer composer13 = (Composer) obj;
                int intValue7 = ((Number) obj2).intValue();
                if (composer13.shouldExecute(intValue7 & 1, (intValue7 & 3) != 2)) {
                    // An empty list shows a caption pointing to Play Maker; any other list shows a
                    // full-width column of play call cards.
                    if (list.isEmpty()) {
                        composer13.startReplaceableGroup(-443151782);
                        TextStyle textStyle5 = ((TextConfig) composer13.consume(ConfigKey.KEY)).captionStyle;
                        ActionEvent.renderText("No plays in this formation yet. Add them in Play Maker and they appear here.", null, dimens22.textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle5, composer13, 0, 0, 131066);
                        composer13.endGroup(false);
                    } else {
                        // An empty group opened and closed at once, so this branch also has a
                        // replaceable group at this position, matching the empty branch.
                        composer13.startReplaceableGroup(-476985678);
                        composer13.endGroup(false);
                        Modifier fillWidth3 = ColorUtils.fillWidth(Modifiers.Companion, ColorUtils.currentScope(composer13), true);
                        LayoutPolicy policy5 = MeasurePolicyFactory.create(ColorUtils.defaultArrangement, SpecKind.VERTICAL_BIAS_START, composer13, 0);
                        int currentCompositeKeyHash6 = Long.hashCode(composer13.compositeKeyHash);
                        CompositionContext context6 = composer13.compositionContext();
                        Modifier materializedModifier6 = StateFlowFactory.materialize(composer13, fillWidth3);
                        NodeFactory nodeFactory6 = NodeSetters.CONSTRUCTOR;
                        composer13.startReusableNode();
                        if (composer13.inserting) {
                            composer13.createNode(nodeFactory6);
                        } else {
                            composer13.useNode();
                        }
                        GameDayUtil.updateIfChanged(NodeSetters.SET_MEASURE_POLICY, composer13, policy5);
                        GameDayUtil.updateIfChanged(NodeSetters.SET_COMPOSITION_LOCALS, composer13, context6);
                        GameDayUtil.updateIfChanged(NodeSetters.SET_COMPOSITE_KEY_HASH, composer13, Integer.valueOf(currentCompositeKeyHash6));
                        GameDayUtil.initNode(composer13, NodeSetters.INIT_NODE);
                        GameDayUtil.updateIfChanged(NodeSetters.SET_MODIFIER, composer13, materializedModifier6);
                        composer13.startReplaceableGroup(800978223);
                        for (PlayCallState playCallState : list) {
                            // The click lambda is rebuilt when the callback instance or the play
                            // call changes, so each card's lambda refers to its own item.
                            boolean changedInstance2 = composer13.changedInstance(actionCallback26) | composer13.changed(playCallState);
                            Object rememberedValue6 = composer13.rememberedValue();
                            if (changedInstance2 || rememberedValue6 == ComposerDefaults.EMPTY) {
                                rememberedValue6 = new ItemLambda(6, actionCallback26, playCallState);
                                composer13.updateRememberedValue(rememberedValue6);
                            }
                            GameDayComposables.PlayCallCard(playCallState, (Action0) rememberedValue6, composer13, 0);
                            Encoder.divider(null, 0.0f, dimens22.dividerColor, composer13, 0, 3);
                        }
                        // Closes the loop group first, then the column node; reversing the two
                        // would break the nesting.
                        composer13.endGroup(false);
                        composer13.endGroup(true);
                    }
                } else {
                    composer13.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 15:
                TeamRef teamRef2 = (TeamRef) this.first;
                Number number = (Integer) this.second;
                Dimens dimens27 = (Dimens) this.third;
                Composer composer14 = (Composer) obj;
                int intValue8 = ((Number) obj2).intValue();
                if (composer14.shouldExecute(intValue8 & 1, (intValue8 & 3) != 2)) {
                    // Column with a "Ball possession" title and a "Now:" line describing which
                    // side has the ball.
                    LayoutPolicy policy6 = MeasurePolicyFactory.create(ColorUtils.defaultArrangement, SpecKind.VERTICAL_BIAS_START, composer14, 0);
                    int currentCompositeKeyHash7 = Long.hashCode(composer14.compositeKeyHash);
                    CompositionContext context7 = composer14.compositionContext();
                    Modifier materializedModifier7 = StateFlowFactory.materialize(composer14, Modifiers.Companion);
                    NodeFactory nodeFactory7 = NodeSetters.CONSTRUCTOR;
                    composer14.startReusableNode();
                    if (composer14.inserting) {
                        composer14.createNode(nodeFactory7);
                    } else {
                        composer14.useNode();
                    }
                    GameDayUtil.updateIfChanged(NodeSetters.SET_MEASURE_POLICY, composer14, policy6);
                    GameDayUtil.updateIfChanged(NodeSetters.SET_COMPOSITION_LOCALS, composer14, context7);
                    GameDayUtil.updateIfChanged(NodeSetters.SET_COMPOSITE_KEY_HASH, composer14, Integer.valueOf(currentCompositeKeyHash7));
                    GameDayUtil.initNode(composer14, NodeSetters.INIT_NODE);
                    GameDayUtil.updateIfChanged(NodeSetters.SET_MODIFIER, composer14, materializedModifier7);
                    ActionEvent.renderText("Ball possession", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer14, 6, 0, 262142);
                    int teamCase;
                    // A null team maps to -1. Otherwise the switch map turns the enum ordinal into
                    // a branch number: 1 gives our ball and 2 gives theirs.
                    if (teamRef2 == null) {
                        teamCase = -1;
                    } else {
                        teamCase = TeamRefWhenMappings.$SwitchMap$com$renmebex$app$domain$model$TeamRef[teamRef2.ordinal()];
                    }
                    String in;
                    if (teamCase != -1) {
                        if (teamCase != 1) {
                            String yardSuffix = null;
                            if (teamCase != 2) {
                                Preconditions.fail();
                                return null;
                            }
                            // Their ball appends the joinWith result built from the yard line
                            // label of number. With number null the text stays "their ball".
                            if (number != null) {
                                yardSuffix = BitUtils.joinWith(" \u00b7 ", GameSituation.Companion.yardLineLabel(number.intValue()));
                            }
                            in = "their ball".concat(yardSuffix == null ? "" : yardSuffix);
                        } else {
                            in = "our ball";
                        }
                    } else {
                        in = "nobody's ball placed";
                    }
                    // The result reads, for example, "Now: our ball" or "Now: nobody's ball
                    // placed".
                    String nowText = "Now: ".concat(in);
                    TextStyle textStyle6 = ((TextConfig) composer14.consume(ConfigKey.KEY)).bodyStyle;
                    ActionEvent.renderText(nowText, null, dimens27.textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle6, composer14, 0, 0, 131066);
                    composer14.endGroup(true);
                } else {
                    composer14.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 16:
                String str5 = (String) this.first;
                Boolean bl = (Boolean) this.second;
                Integer num4 = (Integer) this.third;
                Composer composer16 = (Composer) obj;
                int intValue13 = ((Number) obj2).intValue();
                if (composer16.shouldExecute(intValue13 & 1, (intValue13 & 3) != 2)) {
                    // bl is unboxed, so it must not be null. A true bl adds the possession clause
                    // and ignores num4. Otherwise a non-null num4 such as 3 adds the clause "Drive
                    // 3 files as corrected, with no ending named", and a null num4 adds nothing
                    // before the closing sentence.
                    StringBuilder sb = new StringBuilder(BitUtils.concatText("This becomes ", str5, ", first and ten"));
                    if (bl.booleanValue()) {
                        sb.append(" — a possession of ours starts there");
                    } else if (num4 != null) {
                        sb.append(" — Drive " + num4 + " files as corrected, with no ending named");
                    }
                    sb.append(". Everything recorded from here follows it.");
                    ActionEvent.renderText(sb.toString(), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer16, 0, 0, 262142);
                } else {
                    composer16.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 17:
                GameIdentity gameIdentity = (GameIdentity) this.first;
                ScoreLine scoreLine = (ScoreLine) this.second;
                Dimens dimens33 = (Dimens) this.third;
                Composer composer17 = (Composer) obj;
                int intValue9 = ((Number) obj2).intValue();
                if (composer17.shouldExecute(intValue9 & 1, (intValue9 & 3) != 2)) {
                    LayoutPolicy policy7 = MeasurePolicyFactory.create(ColorUtils.defaultArrangement, SpecKind.VERTICAL_BIAS_START, composer17, 0);
                    int currentCompositeKeyHash8 = Long.hashCode(composer17.compositeKeyHash);
                    CompositionContext context8 = composer17.compositionContext();
                    Modifier materializedModifier8 = StateFlowFactory.materialize(composer17, Modifiers.Companion);
                    NodeFactory nodeFactory8 = NodeSetters.CONSTRUCTOR;
                    composer17.startReusableNode();
                    if (composer17.inserting) {
                        composer17.createNode(nodeFactory8);
                    } else {
                        composer17.useNode();
                    }
                    GameDayUtil.updateIfChanged(NodeSetters.SET_MEASURE_POLICY, composer17, policy7);
                    GameDayUtil.updateIfChanged(NodeSetters.SET_COMPOSITION_LOCALS, composer17, context8);
                    GameDayUtil.updateIfChanged(NodeSetters.SET_COMPOSITE_KEY_HASH, composer17, Integer.valueOf(currentCompositeKeyHash8));
                    GameDayUtil.initNode(composer17, NodeSetters.INIT_NODE);
                    GameDayUtil.updateIfChanged(NodeSetters.SET_MODIFIER, composer17, materializedModifier8);
                    ActionEvent.renderText("Correct the score", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer17, 6, 0, 262142);
                    // For example, our team A with 14 points against opponent B with 7 gives "Now:
                    // A 14 — B 7".
                    String in2 = "Now: " + gameIdentity.getOurTeamName() + ' ' + scoreLine.ourPoints + " — " + gameIdentity.getOpponentName() + ' ' + scoreLine.opponentPoints;
                    TextStyle textStyle7 = ((TextConfig) composer17.consume(ConfigKey.KEY)).bodyStyle;
                    ActionEvent.renderText(in2, null, dimens33.textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle7, composer17, 0, 0, 131066);
                    composer17.endGroup(true);
                } else {
                    composer17.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 18:
                GameIdentity gameIdentity2 = (GameIdentity) this.first;
                IntHolder intHolder = (IntHolder) this.second;
                IntHolder intHolder2 = (IntHolder) this.third;
                Composer composer18 = (Composer) obj;
                int intValue10 = ((Number) obj2).intValue();
                if (composer18.shouldExecute(intValue10 & 1, (intValue10 & 3) != 2)) {
                    // Both holders are read when this body runs, so the sentence shows the values
                    // held then. For example, 21 and 17 give "becomes A 21 — B 17" between the
                    // fixed opening and closing text.
                    ActionEvent.renderText("This overrules the scoreboard and becomes " + gameIdentity2.getOurTeamName() + ' ' + intHolder.getValue() + " — " + gameIdentity2.getOpponentName() + ' ' + intHolder2.getValue() + ". Scores recorded from here add on top of it.", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer18, 0, 0, 262142);
                } else {
                    composer18.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 19:
                DragOffset dragOffset = (DragOffset) this.first;
                CoroutineScopeHolder coroutineScopeHolder = (CoroutineScopeHolder) this.second;
                SpanHolder spanHolder = (SpanHolder) this.third;
                // Drag callback: only the first float, the new position, feeds the update.
                float floatValue = ((Number) obj).floatValue();
                ((Number) obj2).floatValue();
                // The gap between the new position and the stored offset is wrapped as a span and
                // stepped through the holder's vector using its velocity. The result is converted
                // back to a float and added to the offset, so each call moves the offset by the
                // stepped amount rather than jumping to the position.
                long h = coroutineScopeHolder.packSpan(coroutineScopeHolder.unpackSpan(floatValue - dragOffset.offset));
                CoroutineScopeHolder coroutineScopeHolder2 = spanHolder.vector;
                float d1 = coroutineScopeHolder.unpackSpan(coroutineScopeHolder.toSpan(coroutineScopeHolder2.step(coroutineScopeHolder2.velocity, h, 1)));
                dragOffset.offset += d1;
                return Unit.INSTANCE;
            case 20:
                SpecialTeamsKind specialTeamsKind = (SpecialTeamsKind) this.first;
                GameSituation gameSituation2 = (GameSituation) this.second;
                Dimens dimens39 = (Dimens) this.third;
                Composer composer19 = (Composer) obj;
                int intValue11 = ((Number) obj2).intValue();
                if (composer19.shouldExecute(intValue11 & 1, (intValue11 & 3) != 2)) {
                    // Column showing the special teams label and, when a situation exists, its
                    // down-and-distance and field position joined by " · ".
                    LayoutPolicy policy8 = MeasurePolicyFactory.create(ColorUtils.defaultArrangement, SpecKind.VERTICAL_BIAS_START, composer19, 0);
                    int currentCompositeKeyHash9 = Long.hashCode(composer19.compositeKeyHash);
                    CompositionContext context9 = composer19.compositionContext();
                    Modifier materializedModifier9 = StateFlowFactory.materialize(composer19, Modifiers.Companion);
                    NodeFactory nodeFactory9 = NodeSetters.CONSTRUCTOR;
                    composer19.startReusableNode();
                    if (composer19.inserting) {
                        composer19.createNode(nodeFactory9);
                    } else {
                        composer19.useNode();
                    }
                    GameDayUtil.updateIfChanged(NodeSetters.SET_MEASURE_POLICY, composer19, policy8);
                    GameDayUtil.updateIfChanged(NodeSetters.SET_COMPOSITION_LOCALS, composer19, context9);
                    GameDayUtil.updateIfChanged(NodeSetters.SET_COMPOSITE_KEY_HASH, composer19, Integer.valueOf(currentCompositeKeyHash9));
                    GameDayUtil.initNode(composer19, NodeSetters.INIT_NODE);
                    GameDayUtil.updateIfChanged(NodeSetters.SET_MODIFIER, composer19, materializedModifier9);
                    ActionEvent.renderText(specialTeamsKind.getLabel(), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer19, 0, 0, 262142);
                    // Both branches open a group under neighbouring keys, so the endGroup(false)
                    // below always has exactly one to close.
                    if (gameSituation2 == null) {
                        composer19.startReplaceableGroup(-1368413147);
                    } else {
                        composer19.startReplaceableGroup(-1368413146);
                        String in3 = JoinStatusKt.joinWithSeparator(gameSituation2.getDownAndDistanceLabel(), " · ", gameSituation2.getFieldPositionLabel());
                        TextStyle textStyle8 = ((TextConfig) composer19.consume(ConfigKey.KEY)).bodyStyle;
                        ActionEvent.renderText(in3, null, dimens39.textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle8, composer19, 0, 0, 131066);
                    }
                    composer19.endGroup(false);
                    composer19.endGroup(true);
                } else {
                    composer19.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 21:
                // The toggle body lives in its own method; it reads first, second and third in the
                // order the three-argument constructor stored them.
                return renderToggleContent(obj, obj2);
            default:
                // Renders one label. " (current)" is appended when isCurrent. The accent colour
                // and PRIMARY are used when the label's key equals str6; otherwise the dimmed
                // colour and SECONDARY are used.
                LabelInfo labelInfo = (LabelInfo) this.first;
                String str6 = (String) this.second;
                Dimens dimens45 = (Dimens) this.third;
                Composer composer21 = (Composer) obj;
                int intValue12 = ((Number) obj2).intValue();
                if (composer21.shouldExecute(intValue12 & 1, (intValue12 & 3) != 2)) {
                    boolean z3 = labelInfo.isCurrent;
                    String key = labelInfo.key;
                    String in4 = labelInfo.label;
                    if (z3) {
                        in4 = BitUtils.concatSuffix(in4, " (current)");
                    }
                    TextStyle textStyle9 = ((TextConfig) composer21.consume(ConfigKey.KEY)).labelStyle;
                    ActionEvent.renderText(in4, null, Equality.areEqual(key, str6) ? dimens45.accentColor : dimens45.dimmedColor, 0L, Equality.areEqual(key, str6) ? ColorProvider.PRIMARY : ColorProvider.SECONDARY, 0L, null, 0L, 0, false, 0, 0, null, textStyle9, composer21, 0, 0, 131002);
                } else {
                    composer21.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * General constructor: the values go to first, second and third in argument order, and their
     * types are only checked when invoke casts them.
     */
    public HuddleContentLambda(Object obj, Object obj2, Object obj3, int variant) {
        this.variant = variant;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    /**
     * Stores the same four things as the four-argument form; callers choose this overload by
     * passing an extra int before variant.
     */
    public HuddleContentLambda(Object obj, Object obj2, Object obj3, int unused, int variant) {
        this.variant = variant;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }
}
