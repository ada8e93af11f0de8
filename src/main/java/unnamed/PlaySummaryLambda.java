/*
 * Draws one of three composable panels, chosen by kind, and builds each column and row node
 * straight through the Composer: three text fields for entering a number, the extra-point or
 * two-point choice after a touchdown, and who has the ball and where after a kickoff. Each
 * constructor fixes kind and fills the shared fields, whose meaning depends on kind, and invoke
 * casts payload and extra back to what that constructor stored. The state holders are read while
 * composing and handed to remembered callbacks, so the panel redraws when they change. Every pass
 * must open groups and consume remembered slots in the same order.
 */
package unnamed;

import com.renmebex.app.domain.model.PlayCallCategory;
import com.renmebex.app.domain.model.TryKind;

import java.util.List;

// kind 0: number entry row, 1: try result after a touchdown, 2: possession after a kickoff.
public final class PlaySummaryLambda implements TwoArgFunction {
    /**
     * Set only by the constructors, to 0, 1 or 2; invoke treats any value other than 0 and 1 as
     * the kickoff panel.
     */
    public final int kind;
    /**
     * Kind 0 stores the Integer shown in the taken warning, kind 1 the playbook action, which may
     * be null, and kind 2 the KickoffPending that picks the wording.
     */
    public final Object payload;
    public final Dimens dimens;
    /**
     * Kind 0: the number is taken, which goes to the number field and turns on the warning. Kind
     * 1: picks "our" or "their" wording. Kind 2: shows the ran-it-back option.
     */
    public final boolean flag;
    /**
     * Kind 0: text of the number field. Kind 1: Boolean, whether the two-point answer is open.
     * Kind 2: Boolean, whether the kick was returned for a touchdown.
     */
    public final MutableStateHolder firstState;
    /**
     * Kind 0: text of the second field. Kind 1: the chosen PlayCallCategory. Kind 2: Boolean, true
     * when we have the ball.
     */
    public final MutableStateHolder secondState;
    /**
     * Kind 0: state of the third text field. Kind 1: the TryOutcomeHandler. Kind 2: state holding
     * the Integer yard line.
     */
    public final Object extra;

    /**
     * Kickoff panel, kind 2; extra here is the yard-line state.
     */
    public PlaySummaryLambda(KickoffPending kickoffPending, Dimens dimens, boolean flag, MutableStateHolder firstState, MutableStateHolder secondState, MutableStateHolder extra) {
        this.kind = 2;
        this.payload = kickoffPending;
        this.dimens = dimens;
        this.flag = flag;
        this.firstState = firstState;
        this.secondState = secondState;
        this.extra = extra;
    }

    /**
     * Number entry row, kind 0; extra here is the third field's state.
     */
    public PlaySummaryLambda(boolean flag, Integer number, Dimens dimens, MutableStateHolder firstState, MutableStateHolder secondState, MutableStateHolder extra) {
        this.kind = 0;
        this.flag = flag;
        this.payload = number;
        this.dimens = dimens;
        this.firstState = firstState;
        this.secondState = secondState;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        int kind = this.kind;
        UnitValue unit = UnitValue.INSTANCE;
        EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
        EmptyMarker empty = SlotDefaults.EMPTY;
        Object extra = this.extra;
        MutableStateHolder secondState = this.secondState;
        MutableStateHolder firstState = this.firstState;
        Dimens dimens = this.dimens;
        Object payload = this.payload;
        switch (kind) {
            // Column (vertical scroll) > row of three text fields, then an optional warning under
            // the row.
            case 0:
                {
                    Integer number = (Integer) payload;
                    MutableStateHolder thirdState = (MutableStateHolder) extra;
                    Composer composer = (Composer) arg0;
                    int changedFlags = (Integer) arg1;
                    // The composer decides from the low bits of changedFlags whether to run the
                    // body. When (changedFlags & 3) equals 2 the second argument is false, and a
                    // skipped pass goes to skipToGroupEnd so the content from the last pass stays.
                    if (composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
                        // The scroll state is remembered in this composition, so the scroll
                        // position lasts across recompositions.
                        Modifier scrollModifier = ColorUtils.verticalScroll(emptyModifier, ColorUtils.rememberScrollState(composer), true);
                        CompositeValue columnPolicy = MeasurePolicyFactory.columnMeasurePolicy(ColorUtils.top, SpecKind.alignStart, composer, 0);
                        // Read before startReusableNode, so the hash belongs to the position this
                        // node is emitted at.
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        Composer2 locals = composer.currentLocals();
                        Modifier columnModifier = StateFlowFactory.materializeModifier(composer, scrollModifier);
                        UiNode.Companion.getClass();
                        SpecA nodeFactory = UiNodeCompanion.nodeFactory;
                        composer.startReusableNode();
                        // On the first pass the composer is inserting and builds a new node; on
                        // later passes it reuses the node already in that slot.
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeSetter setMeasurePolicy = UiNodeCompanion.setMeasurePolicy;
                        // Measure policy, locals, key hash and modifier go onto the node just
                        // started; all of these setters must run before any child is emitted.
                        GameDayUtil.set(setMeasurePolicy, composer, columnPolicy);
                        NodeSetter setLocals = UiNodeCompanion.setLocals;
                        GameDayUtil.set(setLocals, composer, locals);
                        Integer boxedKeyHash = keyHash;
                        NodeSetter setKeyHash = UiNodeCompanion.setKeyHash;
                        GameDayUtil.set(setKeyHash, composer, boxedKeyHash);
                        KeyHashApplier applyKeyHash = UiNodeCompanion.applyKeyHash;
                        GameDayUtil.applyHash(composer, applyKeyHash);
                        NodeSetter setModifier = UiNodeCompanion.setModifier;
                        GameDayUtil.set(setModifier, composer, columnModifier);
                        // Horizontal row whose children are spaced 12 apart and aligned to the
                        // top.
                        Animation rowPolicy = Animator2.rowMeasurePolicy(new Padding(12.0F, new Check2(0)), SpecKind.alignTop, composer, 6);
                        int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
                        Composer2 rowLocals = composer.currentLocals();
                        Modifier rowModifier = StateFlowFactory.materializeModifier(composer, emptyModifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        GameDayUtil.set(setMeasurePolicy, composer, rowPolicy);
                        GameDayUtil.set(setLocals, composer, rowLocals);
                        BitUtils.setCompositeHash(rowKeyHash, composer, setKeyHash, composer, applyKeyHash);
                        GameDayUtil.set(setModifier, composer, rowModifier);
                        // Reading firstState here ties the number field to it, so each edit
                        // redraws this panel.
                        String numberText = (String) firstState.getValue();
                        KeyboardConfig keyboard = new KeyboardConfig(3, 123);
                        Modifier numberModifier = SizeModifiers.width(emptyModifier, 110.0F);
                        // The setter is created once, on the first pass when the slot holds the
                        // empty marker, and reused after that; no change key is checked because
                        // firstState comes from the constructor.
                        Object numberSetter = composer.rememberedValue();
                        if (numberSetter == empty) {
                            numberSetter = new StateSetterCallback(firstState, 8);
                            composer.updateRememberedValue(numberSetter);
                        }
                        OneArgFunction onNumberChange = (OneArgFunction) numberSetter;
                        CompositionLocal numberLabel = FieldLabels.numberLabel;
                        // The same taken flag goes to the number field and, below, decides whether
                        // the warning is drawn.
                        boolean taken = this.flag;
                        GameDayUtil.textField(numberText, onNumberChange, numberModifier, false, null, numberLabel, null, taken, null, keyboard, null, true, 0, 0, null, null, composer,
                                1573296, 12779520, 8216504);
                        String secondText = (String) secondState.getValue();
                        // The weight is the constant 1.0, which passes this check, so fail is not
                        // reached.
                        if (!(1.0F > 0.0)) {
                            ArgumentErrors.fail("invalid weight; must be greater than zero");
                        }
                        float maxWeight = Float.MAX_VALUE;
                        // Clamping 1.0 to Float.MAX_VALUE leaves 1.0. The second and third fields
                        // each get weight 1, so they split evenly the row width left after the
                        // number field's fixed 110.
                        LayoutWeightElement secondWeight = new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true);
                        Object secondSetter = composer.rememberedValue();
                        if (secondSetter == empty) {
                            secondSetter = new StateSetterCallback(secondState, 9);
                            composer.updateRememberedValue(secondSetter);
                        }
                        // The second field gets the weight modifier and no isError-style flag,
                        // unlike the number field.
                        GameDayUtil.textField(secondText, (OneArgFunction) secondSetter, secondWeight, false, null, FieldLabels.secondFieldLabel, null, false, null, null, null, true, 0, 0, null,
                                null, composer, 1572912, 12582912, 8257464);
                        String thirdText = (String) thirdState.getValue();
                        if (!(1.0F > 0.0)) {
                            ArgumentErrors.fail("invalid weight; must be greater than zero");
                        }
                        LayoutWeightElement thirdWeight = new LayoutWeightElement(maxWeight = !(1.0F > Float.MAX_VALUE) ? 1.0F : maxWeight, true);
                        Object thirdSetter = composer.rememberedValue();
                        if (thirdSetter == empty) {
                            thirdSetter = new StateSetterCallback(thirdState, 10);
                            composer.updateRememberedValue(thirdSetter);
                        }
                        GameDayUtil.textField(thirdText, (OneArgFunction) thirdSetter, thirdWeight, false, null, FieldLabels.thirdFieldLabel, null, false, null, null, null, true, 0, 0, null,
                                null, composer, 1572912, 12582912, 8257464);
                        // Closes the row node; anything emitted next goes into the column.
                        composer.end(true);
                        // Each branch opens its own replace group with a different key, and the
                        // shared end(false) below closes whichever one was opened. Flipping taken
                        // swaps the group rather than misreading the slots of the other branch.
                        if (taken) {
                            composer.startReplaceGroup(1690603775);
                            TypeOps.spacer(composer, SizeModifiers.height(emptyModifier, 6.0F));
                            // For number 23 this gives "#23 is already taken."; it is drawn in the
                            // dimens warning colour with the caption style.
                            String message = "#" + number + " is already taken.";
                            Right captionStyle = ((TextStyles) composer.consume(ConfigKey.LOCAL_TEXT_STYLES)).captionStyle;
                            ActionEvent.text(message, null, dimens.warningColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, captionStyle, composer, 0, 0, 131066);
                        } else {
                            composer.startReplaceGroup(1646814756);
                        }
                        composer.end(false);
                        // Closes the column node started at the top of this branch.
                        composer.end(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                {
                    // A null payload means no playbook action: the two-point card then toggles
                    // firstState and shows the answer inline instead of calling out.
                    NoArgFunction playbookAction = (NoArgFunction) payload;
                    TryOutcomeHandler outcomeHandler = (TryOutcomeHandler) extra;
                    Composer composer = (Composer) arg0;
                    int changedFlags = (Integer) arg1;
                    VerticalAlignment alignTop = SpecKind.alignTop;
                    if (composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
                        CompositeValue columnPolicy = MeasurePolicyFactory.columnMeasurePolicy(ColorUtils.top, SpecKind.alignStart, composer, 0);
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        Composer2 locals = composer.currentLocals();
                        Modifier columnModifier = StateFlowFactory.materializeModifier(composer, emptyModifier);
                        UiNode.Companion.getClass();
                        SpecA nodeFactory = UiNodeCompanion.nodeFactory;
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeSetter setMeasurePolicy = UiNodeCompanion.setMeasurePolicy;
                        GameDayUtil.set(setMeasurePolicy, composer, columnPolicy);
                        NodeSetter setLocals = UiNodeCompanion.setLocals;
                        GameDayUtil.set(setLocals, composer, locals);
                        Integer boxedKeyHash = keyHash;
                        NodeSetter setKeyHash = UiNodeCompanion.setKeyHash;
                        GameDayUtil.set(setKeyHash, composer, boxedKeyHash);
                        KeyHashApplier applyKeyHash = UiNodeCompanion.applyKeyHash;
                        GameDayUtil.applyHash(composer, applyKeyHash);
                        NodeSetter setModifier = UiNodeCompanion.setModifier;
                        GameDayUtil.set(setModifier, composer, columnModifier);
                        boolean ours = this.flag;
                        // ours chooses the heading, the kick and two-point texts, and the
                        // converted and stopped texts, so one panel serves both teams.
                        String heading = ours ? "Six is on the board. What happened after it?"
                                : "Six is on their board. What happened after it?";
                        Right titleStyle = ((TextStyles) composer.consume(ConfigKey.LOCAL_TEXT_STYLES)).titleStyle;
                        ActionEvent.text(heading, null, dimens.mutedColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 131066);
                        TypeOps.spacer(composer, SizeModifiers.height(emptyModifier, 14.0F));
                        // Header, then a 6-tall spacer, then a row with cards 10 apart.
                        GameDayComposables.sectionHeader(TryKind.EXTRA_POINT.getLabel(), composer, 6);
                        TypeOps.spacer(composer, SizeModifiers.height(emptyModifier, 6.0F));
                        Animation kickRowPolicy = Animator2.rowMeasurePolicy(new Padding(10.0F, new Check2(0)), alignTop, composer, 6);
                        int kickRowKeyHash = Long.hashCode(composer.compoundKeyHash);
                        Composer2 kickRowLocals = composer.currentLocals();
                        Modifier kickRowModifier = StateFlowFactory.materializeModifier(composer, emptyModifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        GameDayUtil.set(setMeasurePolicy, composer, kickRowPolicy);
                        GameDayUtil.set(setLocals, composer, kickRowLocals);
                        BitUtils.setCompositeHash(kickRowKeyHash, composer, setKeyHash, composer, applyKeyHash);
                        GameDayUtil.set(setModifier, composer, kickRowModifier);
                        String kickGoodDescription = ours ? "The kick is good, 1 point" : "Their kick is good, 1 point";
                        // The action is rebuilt when outcomeHandler is a different instance, so a
                        // tap never goes to a handler from an earlier composition.
                        boolean kickGoodChanged = composer.changed(outcomeHandler);
                        Object kickGoodAction = composer.rememberedValue();
                        if (kickGoodChanged || kickGoodAction == empty) {
                            // ActionLambda with index 0 belongs to the Good card and index 1 to
                            // the No good card below; both hold the same outcomeHandler.
                            kickGoodAction = new ActionLambda(outcomeHandler, 0);
                            composer.updateRememberedValue(kickGoodAction);
                        }
                        NoArgFunction onKickGood = (NoArgFunction) kickGoodAction;
                        DefaultFraction rowScope = DefaultFraction.INSTANCE;
                        // Both cards in this row take weight 1 from the row scope, so they share
                        // the row width evenly.
                        GameDayComposables.optionCard("Good", ours, kickGoodDescription, onKickGood, rowScope.weight(1.0F), composer, 6);
                        String kickMissedDescription = ours ? "The kick missed" : "Their kick missed";
                        boolean kickMissedChanged = composer.changed(outcomeHandler);
                        Object kickMissedAction = composer.rememberedValue();
                        if (kickMissedChanged || kickMissedAction == empty) {
                            kickMissedAction = new ActionLambda(outcomeHandler, 1);
                            composer.updateRememberedValue(kickMissedAction);
                        }
                        GameDayComposables.optionCard("No good", false, kickMissedDescription, (NoArgFunction) kickMissedAction, rowScope.weight(1.0F), composer, 54);
                        BitUtils.endNodeThenSpacer(composer, true, emptyModifier, 14.0F, composer);
                        GameDayComposables.sectionHeader(TryKind.TWO_POINT.getLabel(), composer, 6);
                        TypeOps.spacer(composer, SizeModifiers.height(emptyModifier, 6.0F));
                        String twoPointTitle = ours ? "Go for two" : "They went for two";
                        // The description is picked in order: with a playbook action it tells the
                        // user to call the play. Otherwise it reads firstState: true gives "Hide
                        // the two-point answer", false gives "Answer the two-point conversion".
                        String twoPointDescription = playbookAction != null ? "Call it off the playbook, then say whether it converted"
                                : ((Boolean) firstState.getValue()).booleanValue() ? "Hide the two-point answer"
                                : "Answer the two-point conversion";
                        NoArgFunction twoPointAction;
                        // The toggle is remembered only in this branch, inside its own replace
                        // group. The playbook branch opens an empty group with another key, so
                        // switching between them keeps the slots lined up.
                        if (playbookAction == null) {
                            composer.startReplaceGroup(115327272);
                            Object toggleAction = composer.rememberedValue();
                            if (toggleAction == empty) {
                                // Created once; it closes over firstState, which decides both the
                                // description above and whether the answer section below is drawn.
                                toggleAction = new ToggleStateAction(firstState, 20);
                                composer.updateRememberedValue(toggleAction);
                            }
                            twoPointAction = (NoArgFunction) toggleAction;
                            composer.end(false);
                        } else {
                            composer.startReplaceGroup(-550469528);
                            composer.end(false);
                            twoPointAction = playbookAction;
                        }
                        GameDayComposables.optionCard(twoPointTitle, false, twoPointDescription, twoPointAction, SizeModifiers.fillMaxWidth(emptyModifier, 1.0F), composer, 24624);
                        // The answer section appears only when no playbook action is given and
                        // firstState is true. For example, a null action and an open answer draw
                        // the chips and result cards; a non-null action never draws them.
                        if (playbookAction == null && (Boolean) firstState.getValue()) {
                            composer.startReplaceGroup(115545202);
                            TypeOps.spacer(composer, SizeModifiers.height(emptyModifier, 10.0F));
                            Animation chipRowPolicy = Animator2.rowMeasurePolicy(new Padding(8.0F, new Check2(0)), alignTop, composer, 6);
                            int chipRowKeyHash = Long.hashCode(composer.compoundKeyHash);
                            Composer2 chipRowLocals = composer.currentLocals();
                            Modifier chipRowModifier = StateFlowFactory.materializeModifier(composer, emptyModifier);
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            GameDayUtil.set(setMeasurePolicy, composer, chipRowPolicy);
                            GameDayUtil.set(setLocals, composer, chipRowLocals);
                            BitUtils.setCompositeHash(chipRowKeyHash, composer, setKeyHash, composer, applyKeyHash);
                            GameDayUtil.set(setModifier, composer, chipRowModifier);
                            // The loop is wrapped in its own group, so its remembered slots sit
                            // apart from the ones around it.
                            composer.startReplaceGroup(-457247259);
                            // The list is always RUN then PASS, so each pass uses two remembered
                            // slots in the same order.
                            for (PlayCallCategory category : (List<PlayCallCategory>) UiHelpers.listOfVarargs(new PlayCallCategory[]{PlayCallCategory.RUN,
                                    PlayCallCategory.PASS})) {
                                String label = category.getLabel();
                                // A chip shows as selected when secondState holds its category; if
                                // no category is chosen yet, neither chip is selected.
                                boolean selected = (PlayCallCategory) secondState.getValue() == category;
                                // The key is the category's ordinal, so the select action in a
                                // slot is rebuilt if a different category ever lands in that
                                // position.
                                boolean categoryChanged = composer.changedInt(category.ordinal());
                                Object selectAction = composer.rememberedValue();
                                MutableStateHolder categoryState;
                                if (!categoryChanged && selectAction != empty) {
                                    categoryState = secondState;
                                } else {
                                    // The action closes over both the category and secondState;
                                    // categoryState simply carries secondState through both
                                    // branches.
                                    selectAction = new CategoryLambda(7, category, categoryState = secondState);
                                    composer.updateRememberedValue(selectAction);
                                }
                                GameDayComposables.categoryChip(label, selected, (NoArgFunction) selectAction, composer, 0);
                                secondState = categoryState;
                            }
                            // First end closes the loop group, the second closes the chip row
                            // node.
                            composer.end(false);
                            composer.end(true);
                            TypeOps.spacer(composer, SizeModifiers.height(emptyModifier, 10.0F));
                            // This row is set up the same way as the others, with the node setters
                            // read straight from UiNodeCompanion instead of the locals above.
                            Animation resultRowPolicy = Animator2.rowMeasurePolicy(new Padding(10.0F, new Check2(0)), alignTop, composer, 6);
                            int resultRowKeyHash = Long.hashCode(composer.compoundKeyHash);
                            Composer2 resultRowLocals = composer.currentLocals();
                            Modifier resultRowModifier = StateFlowFactory.materializeModifier(composer, emptyModifier);
                            UiNode.Companion.getClass();
                            SpecA resultNodeFactory = UiNodeCompanion.nodeFactory;
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.createNode(resultNodeFactory);
                            } else {
                                composer.useNode();
                            }
                            GameDayUtil.set(UiNodeCompanion.setMeasurePolicy, composer, resultRowPolicy);
                            GameDayUtil.set(UiNodeCompanion.setLocals, composer, resultRowLocals);
                            Integer boxedResultRowKeyHash = resultRowKeyHash;
                            GameDayUtil.set(UiNodeCompanion.setKeyHash, composer, boxedResultRowKeyHash);
                            GameDayUtil.applyHash(composer, UiNodeCompanion.applyKeyHash);
                            GameDayUtil.set(UiNodeCompanion.setModifier, composer, resultRowModifier);
                            String convertedDescription = ours ? "Converted, 2 points" : "Their conversion good, 2 points";
                            boolean convertedChanged = composer.changed(outcomeHandler);
                            Object convertedAction = composer.rememberedValue();
                            if (convertedChanged || convertedAction == empty) {
                                // Unlike the kick cards, these actions also capture secondState
                                // along with the handler; index 0 is the converted card and 1 the
                                // stopped card.
                                convertedAction = new ActionLambda2(outcomeHandler, secondState, 0);
                                composer.updateRememberedValue(convertedAction);
                            }
                            GameDayComposables.optionCard("Good", false, convertedDescription, (NoArgFunction) convertedAction, rowScope.weight(1.0F), composer, 54);
                            String stoppedDescription = ours ? "Stopped short" : "Their conversion stopped";
                            boolean stoppedChanged = composer.changed(outcomeHandler);
                            Object stoppedAction = composer.rememberedValue();
                            if (stoppedChanged || stoppedAction == empty) {
                                stoppedAction = new ActionLambda2(outcomeHandler, secondState, 1);
                                composer.updateRememberedValue(stoppedAction);
                            }
                            GameDayComposables.optionCard("No good", false, stoppedDescription, (NoArgFunction) stoppedAction, rowScope.weight(1.0F), composer, 54);
                            // Closes the result row node.
                            composer.end(true);
                        } else {
                            composer.startReplaceGroup(-14253720);
                        }
                        composer.end(false);
                        // Closes the outer column node.
                        composer.end(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    KickoffPending kickoffPending = (KickoffPending) payload;
                    MutableStateHolder yardLineState = (MutableStateHolder) extra;
                    Composer composer = (Composer) arg0;
                    int changedFlags = (Integer) arg1;
                    if (composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
                        CompositeValue columnPolicy = MeasurePolicyFactory.columnMeasurePolicy(ColorUtils.top, SpecKind.alignStart, composer, 0);
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        Composer2 locals = composer.currentLocals();
                        Modifier columnModifier = StateFlowFactory.materializeModifier(composer, emptyModifier);
                        UiNode.Companion.getClass();
                        SpecA nodeFactory = UiNodeCompanion.nodeFactory;
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeSetter setMeasurePolicy = UiNodeCompanion.setMeasurePolicy;
                        GameDayUtil.set(setMeasurePolicy, composer, columnPolicy);
                        NodeSetter setLocals = UiNodeCompanion.setLocals;
                        GameDayUtil.set(setLocals, composer, locals);
                        Integer boxedKeyHash = keyHash;
                        NodeSetter setKeyHash = UiNodeCompanion.setKeyHash;
                        GameDayUtil.set(setKeyHash, composer, boxedKeyHash);
                        KeyHashApplier applyKeyHash = UiNodeCompanion.applyKeyHash;
                        GameDayUtil.applyHash(composer, applyKeyHash);
                        NodeSetter setModifier = UiNodeCompanion.setModifier;
                        GameDayUtil.set(setModifier, composer, columnModifier);
                        // The intro is chosen by the runtime type of kickoffPending:
                        // DriveEndResult, EndOfHalfResult, or any other type.
                        String intro = kickoffPending instanceof DriveEndResult
                                ? "They took it over. Where the ball ended up is the only part of this the app cannot work out for itself."
                                : kickoffPending instanceof EndOfHalfResult
                                ? "Somebody kicked off to start the half, and somebody caught it. Say who has the ball and where \u2014 the app does not guess the toss."
                                : "Who has it, and where. The kick and the return are not recorded \u2014 where the drive starts is the only part of them that changes the game.";
                        LocalKey textStylesKey = ConfigKey.LOCAL_TEXT_STYLES;
                        Right introStyle = ((TextStyles) composer.consume(textStylesKey)).bodyStyle;
                        ActionEvent.text(intro, null, dimens.mutedColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, introStyle, composer, 0, 0, 131066);
                        TypeOps.spacer(composer, SizeModifiers.height(emptyModifier, 12.0F));
                        // Possession is asked for only when kickoffPending says it is not settled;
                        // otherwise an empty group with the shared key stands in.
                        if (!kickoffPending.possessionSettled()) {
                            composer.startReplaceGroup(-1306143426);
                            GameDayComposables.sectionHeader("Who has it", composer, 6);
                            TypeOps.spacer(composer, SizeModifiers.height(emptyModifier, 6.0F));
                            Animation rowPolicy = Animator2.rowMeasurePolicy(new Padding(10.0F, new Check2(0)), SpecKind.alignTop, composer, 6);
                            int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
                            Composer2 rowLocals = composer.currentLocals();
                            Modifier rowModifier = StateFlowFactory.materializeModifier(composer, emptyModifier);
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            GameDayUtil.set(setMeasurePolicy, composer, rowPolicy);
                            GameDayUtil.set(setLocals, composer, rowLocals);
                            BitUtils.setCompositeHash(rowKeyHash, composer, setKeyHash, composer, applyKeyHash);
                            GameDayUtil.set(setModifier, composer, rowModifier);
                            boolean ourBall = (Boolean) secondState.getValue();
                            // Both radio actions are rebuilt when secondState is a different
                            // instance; ResultHandler is given id 6 for Our ball and 7 for Their
                            // ball.
                            boolean ourBallChanged = composer.changed(secondState);
                            Object ourBallAction = composer.rememberedValue();
                            if (ourBallChanged || ourBallAction == empty) {
                                ourBallAction = new ResultHandler(secondState, 6);
                                composer.updateRememberedValue(ourBallAction);
                            }
                            GameDayComposables.radioOption("Our ball", ourBall, (NoArgFunction) ourBallAction, composer, 6);
                            // The two options read the same Boolean, so exactly one of them shows
                            // as selected.
                            boolean theirBall = !(Boolean) secondState.getValue();
                            boolean theirBallChanged = composer.changed(secondState);
                            Object theirBallAction = composer.rememberedValue();
                            if (theirBallChanged || theirBallAction == empty) {
                                theirBallAction = new ResultHandler(secondState, 7);
                                composer.updateRememberedValue(theirBallAction);
                            }
                            GameDayComposables.radioOption("Their ball", theirBall, (NoArgFunction) theirBallAction, composer, 6);
                            BitUtils.endNodeThenSpacer(composer, true, emptyModifier, 6.0F, composer);
                            // At the start of a half nobody has just scored, so the
                            // recovered-by-scorer case is never chosen there.
                            boolean halfStart = kickoffPending instanceof EndOfHalfResult;
                            int recoveredByScorer;
                            // Example: we scored (scoredByUs true) and Our ball is picked (true),
                            // so the values match and this is 1: the scoring team kept the ball.
                            // Picking Their ball instead gives 0, the usual change of possession.
                            if (!halfStart && ((Boolean) secondState.getValue()).booleanValue() == kickoffPending.scoredByUs()) {
                                recoveredByScorer = 1;
                            } else {
                                recoveredByScorer = 0;
                            }
                            // At half start the note only restates who has the ball; otherwise it
                            // explains an onside or fumbled return when recoveredByScorer is 1, or
                            // the normal case when it is 0.
                            String possessionNote = halfStart
                                    ? ((Boolean) secondState.getValue()).booleanValue() ? "Our ball to start the half."
                                    : "Their ball to start the half."
                                    : recoveredByScorer != 0
                                    ? "Recovered by the team that just scored \u2014 an onside kick, or a return put on the floor."
                                    : "The usual: the team that did not score receives.";
                            Right noteStyle = ((TextStyles) composer.consume(textStylesKey)).bodyStyle;
                            long noteColor;
                            // The unusual recovery is drawn in the warning colour so it stands out
                            // against the muted normal note.
                            if (recoveredByScorer != 0) {
                                noteColor = dimens.warningColor;
                            } else {
                                noteColor = dimens.mutedColor;
                            }
                            ActionEvent.text(possessionNote, null, noteColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, noteStyle, composer, 0, 0, 131066);
                            // The ran-it-back option appears only when flag is set; its group, or
                            // the empty one with the shared key, is closed at 512.
                            if (this.flag) {
                                BitUtils.startGroupThenSpacer(composer, -1304176817, emptyModifier, 10.0F, composer);
                                boolean returnedForTouchdown = (Boolean) firstState.getValue();
                                boolean returnChanged = composer.changed(firstState);
                                Object returnAction = composer.rememberedValue();
                                if (returnChanged || returnAction == empty) {
                                    returnAction = new ResultHandler(firstState, 8);
                                    composer.updateRememberedValue(returnAction);
                                }
                                GameDayComposables.radioOption("Ran it back for a touchdown", returnedForTouchdown, (NoArgFunction) returnAction, composer, 6);
                                // With a return touchdown the note says there is no spot to
                                // record, and the yard-line section below is hidden for the same
                                // reason.
                                if ((Boolean) firstState.getValue()) {
                                    BitUtils.startGroupThenSpacer(composer, -1303863252, emptyModifier, 6.0F, composer);
                                    String touchdownNote = ((Boolean) secondState.getValue()).booleanValue()
                                            ? "Our six. The try comes next, then our kickoff \u2014 there is no spot to record."
                                            : "Their six. Their try comes next, then their kickoff \u2014 there is no spot to record.";
                                    Right touchdownStyle = ((TextStyles) composer.consume(textStylesKey)).bodyStyle;
                                    ActionEvent.text(touchdownNote, null, dimens.mutedColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, touchdownStyle, composer, 0, 0,
                                            131066);
                                    composer.end(false);
                                } else {
                                    // Empty group so the inner open and close still pair up when
                                    // the touchdown note is not shown.
                                    composer.startReplaceGroup(-1335775117);
                                    composer.end(false);
                                }
                            } else {
                                composer.startReplaceGroup(-1335775117);
                            }
                            composer.end(false);
                        } else {
                            composer.startReplaceGroup(-1335775117);
                        }
                        // Closes the possession group opened at 431 or 514.
                        composer.end(false);
                        // Drive start is asked for only when there was no return touchdown;
                        // firstState is read here even when the option above was not shown.
                        if (!(Boolean) firstState.getValue()) {
                            BitUtils.startGroupThenSpacer(composer, -1302834021, emptyModifier, 14.0F, composer);
                            GameDayComposables.sectionHeader(((Boolean) secondState.getValue()).booleanValue() ? "Where our drive starts"
                                    : "Where their drive starts", composer, 0);
                            // The Integer read from yardLineState may be null before anything is
                            // picked; the picker then has the default below.
                            Integer yardLine = (Integer) BitUtils.spacerThenValue(emptyModifier, 6.0F, composer, yardLineState);
                            // Example: our ball gives 25 and their ball gives 75, the same spot
                            // counted from the other end of a 100-yard field.
                            int defaultYardLine = ((Boolean) secondState.getValue()).booleanValue() ? 25 : 75;
                            Object yardLineSetter = composer.rememberedValue();
                            if (yardLineSetter == empty) {
                                // Created once over yardLineState and given to the picker as its
                                // change callback.
                                yardLineSetter = new IndexLambda(yardLineState, 1);
                                composer.updateRememberedValue(yardLineSetter);
                            }
                            GameDayComposables.yardLinePicker(yardLine, (OneArgFunction) yardLineSetter, defaultYardLine, composer, 48, 0);
                        } else {
                            composer.startReplaceGroup(-1335775117);
                        }
                        composer.end(false);
                        // Closes the column node started at the top of this branch.
                        composer.end(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }

    public PlaySummaryLambda(boolean flag, Dimens dimens, NoArgFunction playbookAction, TryOutcomeHandler outcomeHandler, MutableStateHolder firstState, MutableStateHolder secondState) {
        this.kind = 1;
        this.flag = flag;
        this.dimens = dimens;
        this.payload = playbookAction;
        this.extra = outcomeHandler;
        this.firstState = firstState;
        this.secondState = secondState;
    }
}
