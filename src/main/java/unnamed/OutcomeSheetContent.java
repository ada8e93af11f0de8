/*
 * Holds the arguments for one of three screen-building calls and replays them when invoked with a
 * composer and a change mask. The constructor used sets `$r8$classId`, and invoke switches on it.
 * Id 0 forwards to ChartScreensKt.DepthChartBody, id 1 forwards to PlayRenderers.PenaltyCard, and
 * id 2 builds an outcome-entry sheet inline. On each pass the sheet reads a ResultDraft from the
 * first StateHolder and picks the sections, prompts and pickers to emit from its kind, call
 * category, penalty and run fields. Edits go back through remembered handlers that capture the
 * holders. Each optional section opens a group in both of its branches, so the end call after it
 * always has a group to close.
 */
package unnamed;

import com.renmebex.app.domain.model.DepthCharts;
import com.renmebex.app.domain.model.GameSituation;
import com.renmebex.app.domain.model.HoleNumbering;
import com.renmebex.app.domain.model.PlayCallCategory;
import com.renmebex.app.domain.model.ResultKind;
import com.renmebex.app.domain.model.RunGap;
import com.renmebex.app.domain.model.TurnoverType;
import com.renmebex.app.ui.gameday.PenaltyEnforcement;

import java.util.List;

public final class OutcomeSheetContent implements Lambda2 {
    /**
     * Chooses the branch of invoke: 0, 1 or 2, set by the constructor used. The casts in that
     * branch assume the field types that the same constructor stored.
     */
    public final int $r8$classId;
    /**
     * The six Object fields hold different types per variant. For example, context is a
     * DepthCharts when the id is 0, a GameSituation when it is 1 and an Integer when it is 2, so
     * these fields are only read back through the casts in invoke.
     */
    public final Object captured;
    public final Object context;
    public final Object extra;
    public final Object primaryState;
    public final Object secondaryState;
    public final Object tertiaryState;
    public final boolean extraFlag;
    public final boolean ourSide;
    /**
     * Change mask captured at construction. Variants 0 and 1 pass it on with its lowest bit set.
     * Variant 2 uses it as a key for rebuilding the outcome handler and also hands it to the
     * ball-spot picker.
     */
    public final int changedBits;

    /**
     * Variant 1: stores the arguments for PlayRenderers.PenaltyCard in the order invoke passes
     * them back.
     */
    public OutcomeSheetContent(PenaltyState penaltyState, boolean z, GameSituation gameSituation, Integer num, boolean z2, Action0 function0, Action0 action0, Lambda2 function2, int i) {
        this.$r8$classId = 1;
        this.captured = penaltyState;
        this.ourSide = z;
        this.context = gameSituation;
        this.extra = num;
        this.extraFlag = z2;
        this.primaryState = function0;
        this.secondaryState = action0;
        this.tertiaryState = function2;
        this.changedBits = i;
    }

    /**
     * Variant 2: the outcome sheet. The first StateHolder holds the ResultDraft being edited. The
     * second holds a Boolean that, when true, replaces the designed-hole row with the full hole
     * picker. The third is captured by the penalty summary handlers. The Integer, when not null,
     * is the ball start used in place of the draft's theirBallOn.
     */
    public OutcomeSheetContent(boolean z, ScoreboardState scoreboardState, Integer num, int i, RunGap runGap, StateHolder stateHolder, StateHolder stateHolder2, boolean z2, StateHolder stateHolder3) {
        this.$r8$classId = 2;
        this.ourSide = z;
        this.captured = scoreboardState;
        this.context = num;
        this.changedBits = i;
        this.extra = runGap;
        this.primaryState = stateHolder;
        this.secondaryState = stateHolder2;
        this.extraFlag = z2;
        this.tertiaryState = stateHolder3;
    }

    /**
     * Variant 0: stores the arguments for ChartScreensKt.DepthChartBody. The modifier goes in
     * tertiaryState and the second callback in secondaryState.
     */
    public OutcomeSheetContent(List list, DepthCharts depthCharts, ChartOptions chartOptions, Action0 function0, UiModifier modifier, boolean z, boolean z2, Action0 function02, int i) {
        this.$r8$classId = 0;
        this.captured = list;
        this.context = depthCharts;
        this.extra = chartOptions;
        this.primaryState = function0;
        this.tertiaryState = modifier;
        this.ourSide = z;
        this.extraFlag = z2;
        this.secondaryState = function02;
        this.changedBits = i;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Each field is copied into a local first, so each branch can cast the shared slots to its
        // own types.
        int classId = this.$r8$classId;
        int changed = this.changedBits;
        UnitResult unit = UnitResult.INSTANCE;
        Object tertiary = this.tertiaryState;
        Object secondary = this.secondaryState;
        Object primary = this.primaryState;
        Object extraValue = this.extra;
        Object contextValue = this.context;
        Object capturedValue = this.captured;
        switch (classId) {
            case 0:
                // These casts restore the types that the variant-0 constructor stored. Any other
                // layout would throw ClassCastException here.
                List list = (List) capturedValue;
                DepthCharts depthCharts = (DepthCharts) contextValue;
                ChartOptions chartOptions = (ChartOptions) extraValue;
                Action0 function02 = (Action0) primary;
                UiModifier modifier2 = (UiModifier) tertiary;
                Action0 function03 = (Action0) secondary;
                UiComposer composer = (UiComposer) composerArg;
                // Cases 0 and 1 ignore changedArg and rebuild the mask from the stored bits. With
                // changed = 4, updateChangedFlags receives 5.
                int updatedFlags = ComposeHelper.updateChangedFlags(changed | 1);
                ChartScreensKt.DepthChartBody(list, depthCharts, chartOptions, function02, modifier2, this.ourSide, this.extraFlag, function03, composer, updatedFlags);
                return unit;
            case 1:
                PenaltyState penaltyState = (PenaltyState) capturedValue;
                GameSituation gameSituation = (GameSituation) contextValue;
                Integer num = (Integer) extraValue;
                Action0 function04 = (Action0) primary;
                Action0 function05 = (Action0) secondary;
                Lambda2 function2 = (Lambda2) tertiary;
                UiComposer composer2 = (UiComposer) composerArg;
                int updatedFlags2 = ComposeHelper.updateChangedFlags(changed | 1);
                PlayRenderers.PenaltyCard(penaltyState, this.ourSide, gameSituation, num, this.extraFlag, function04, function05, function2, composer2, updatedFlags2);
                return unit;
            // Reached only for id 2, since 0 and 1 are matched above.
            default:
                ScoreboardState scoreboardState = (ScoreboardState) capturedValue;
                Integer num2 = (Integer) contextValue;
                RunGap runGap = (RunGap) extraValue;
                StateHolder stateHolder = (StateHolder) primary;
                StateHolder stateHolder2 = (StateHolder) secondary;
                StateHolder stateHolder3 = (StateHolder) tertiary;
                UiComposer composer3 = (UiComposer) composerArg;
                // Only this branch reads changedArg; it is unboxed to decide whether to run the
                // pass.
                int intValue = (Integer) changedArg;
                // The pass runs when shouldExecute allows it; otherwise the whole group is
                // skipped. For changedArg = 2, shouldExecute gets 0 and false; for 3, it gets 1
                // and true.
                if (composer3.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // Scrollable column holding the whole sheet body
                    ScrollPosition scrollPosition = ArrangementSpec.rememberScroll(composer3);
                    Dimens dimens = Dimens.INSTANCE;
                    UiModifier scrollModifier = ArrangementSpec.verticalScroll(dimens, scrollPosition, true);
                    ColumnPolicy columnPolicy = MeasurePolicyFactory.column(ArrangementSpec.TOP, AlignmentStatics.VERTICAL_BIAS_START, composer3, 0);
                    // After startNode, the column node needs its measure policy, locals, key hash
                    // and modifier set in this order. An existing node is reused when the composer
                    // is not inserting.
                    int keyHash = Long.hashCode(composer3.compoundKeyHash);
                    LocalValues compositionContext = composer3.currentLocals();
                    UiModifier helpers = StateFlowFactory.materialize(composer3, scrollModifier);
                    NodeConstructor noFactoryNodeSetter = NodeSetters.CONSTRUCTOR;
                    composer3.startNode();
                    if (composer3.inserting) {
                        composer3.createNode(noFactoryNodeSetter);
                    } else {
                        composer3.useNode();
                    }
                    NodeSetter composableMeasurePolicyNodeSetter2 = NodeSetters.SET_MEASURE_POLICY;
                    Composables.set(composableMeasurePolicyNodeSetter2, composer3, columnPolicy);
                    NodeSetter compositionContextNodeSetter = NodeSetters.SET_LOCALS;
                    Composables.set(compositionContextNodeSetter, composer3, compositionContext);
                    Integer valueOf = keyHash;
                    NodeSetter intNodeSetter = NodeSetters.SET_KEY_HASH;
                    Composables.set(intNodeSetter, composer3, valueOf);
                    KeyHashSetter modifierNodeSetter = NodeSetters.APPLY_KEY_HASH;
                    Composables.update(composer3, modifierNodeSetter);
                    NodeSetter modifierNodeSetter2 = NodeSetters.SET_MODIFIER;
                    Composables.set(modifierNodeSetter2, composer3, helpers);
                    // This group spans every section below. It is closed by the end(false) just
                    // before end(true), in whichever penalty branch runs.
                    composer3.startReplaceGroup(-83441854);
                    // Picks the prompt for the direction picker. Our side with a pass call that is
                    // not a SACK gives "Where we threw it". Their side with no call category gives
                    // "Which side of the field". A BROKEN play, our own run, a sack, or our side
                    // with no category gives null.
                    ResultKind resultKind = ((ResultDraft) stateHolder.getValue()).kind;
                    ResultKind resultKind2 = ResultKind.BROKEN;
                    boolean ourSideValue = this.ourSide;
                    String targetString;
                    if (resultKind != resultKind2) {
                        if (!ourSideValue && ((ResultDraft) stateHolder.getValue()).callCategory == null) {
                            targetString = "Which side of the field";
                        } else if (((ResultDraft) stateHolder.getValue()).callCategory == null) {
                            targetString = null;
                        } else if (!((ResultDraft) stateHolder.getValue()).isRun()) {
                            if (((ResultDraft) stateHolder.getValue()).kind != ResultKind.SACK) {
                                targetString = ourSideValue ? "Where we threw it" : "Where they threw it";
                            } else {
                                targetString = null;
                            }
                        } else if (ourSideValue) {
                            targetString = null;
                        } else {
                            targetString = "Which way they ran";
                        }
                    } else {
                        targetString = null;
                    }
                    // The direction picker gets the prompt, the run gap and both of the first two
                    // holders, so it can read the draft and the hole flag.
                    Composables.WrapRow(null, new Padding(24.0F, new CoroutineErrors(0)), new Padding(12.0F, new CoroutineErrors(0)), null, 0, 0,
                            UiHelpers.rememberLambdaHolder(189195246, new DirectionPickerContent(targetString, runGap, ourSideValue, stateHolder, stateHolder2), composer3), composer3, 1573296, 57);
                    // This direction note appears only for the other side's runs, and never for a
                    // BROKEN play.
                    if (!ourSideValue && ((ResultDraft) stateHolder.getValue()).isRun() && ((ResultDraft) stateHolder.getValue()).kind != resultKind2) {
                        Helpers.startGroupWithSpacer(composer3, -78648914, dimens, 4.0F, composer3);
                        TextStyleSpec captionStyle = ((TypeScale) composer3.consume(TypeScaleLocal.LOCAL)).caption;
                        TextComposable.text("The way the runner went, not the side of our defense.", null, scoreboardState.mutedText, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, captionStyle, composer3, 6, 0, 131066);
                    } else {
                        // Each else branch opens an empty group, so the shared end(false) after
                        // the if has a group to close either way.
                        composer3.startReplaceGroup(-126156135);
                    }
                    composer3.end(false);
                    // With no call category, the draft cannot yet say run or pass, so the
                    // explanation is shown.
                    if (((ResultDraft) stateHolder.getValue()).callCategory == null) {
                        Helpers.startGroupWithSpacer(composer3, -78268265, dimens, 6.0F, composer3);
                        TextStyleSpec bodyStyle = ((TypeScale) composer3.consume(TypeScaleLocal.LOCAL)).body;
                        TextComposable.text("Our call does not say what they did \u2014 a blitz meets a run as often as a pass. Pick what you saw, or pick an outcome that says it for you.", null, scoreboardState.mutedText, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, bodyStyle, composer3, 0, 0, 131066);
                        composer3.end(false);
                    } else {
                        composer3.startReplaceGroup(-126156135);
                        composer3.end(false);
                    }
                    Spacers.spacer(composer3, SizeModifiers.height(dimens, 14.0F));
                    PlayRenderers.SectionLabel("Outcome", composer3, 6);
                    // Once a call category is known, the outcome choices narrow to the pass or run
                    // list; with no category, every outcome is offered. The draft read here is the
                    // value returned by spacerThenValue.
                    List allowedOutcomes = ((ResultDraft) Helpers.spacerThenValue(dimens, 6.0F, composer3, stateHolder)).callCategory != null ? OutcomeLists.forCategory(((ResultDraft) stateHolder.getValue()).callCategory == PlayCallCategory.PASS) : ResultKind.Companion.getEveryOutcome();
                    ResultKind resultKind3 = ((ResultDraft) stateHolder.getValue()).kind;
                    // A PLAY kind is passed to ChoiceChips as null rather than as itself.
                    if (resultKind3 == ResultKind.PLAY) {
                        resultKind3 = null;
                    }
                    // The label mapper is built once and kept in the composer's remembered slot.
                    // The empty sentinel marks a slot that has not been filled yet.
                    Object outcomeLabel = composer3.rememberedValue();
                    EmptySentinel empty = ComposerEmpty.INSTANCE;
                    if (outcomeLabel == empty) {
                        outcomeLabel = new LabelMapper(20);
                        composer3.updateRememberedValue(outcomeLabel);
                    }
                    Lambda1 function1 = (Lambda1) outcomeLabel;
                    // The outcome handler captures num2, changed, runGap and ourSide, so it is
                    // rebuilt when any of them changes. The non-short-circuit | runs every check
                    // on each pass. A null gap maps to -1, so it differs from ordinal 0.
                    boolean changedInputs = composer3.changed(num2) | composer3.changedInt(changed);
                    int gapOrdinal = runGap == null ? -1 : runGap.ordinal();
                    boolean needsNewUpdater = composer3.changedInt(gapOrdinal) | changedInputs | composer3.changedBool(ourSideValue);
                    Object onOutcome = composer3.rememberedValue();
                    if (needsNewUpdater || onOutcome == empty) {
                        onOutcome = new ResultStateUpdater(num2, changed, runGap, ourSideValue, stateHolder);
                        composer3.updateRememberedValue(onOutcome);
                    }
                    // The chip content captures the draft holder, the penalty holder and
                    // extraFlag.
                    PlayRenderers.ChoiceChips(allowedOutcomes, resultKind3, function1, (Lambda1) onOutcome, UiHelpers.rememberLambdaHolder(849819347, new OutcomeChipContent(5, stateHolder, stateHolder3, this.extraFlag), composer3), composer3, 24960, 0);
                    // Saving needs either a call category or a penalty, so this prompt shows only
                    // when both are missing.
                    if (((ResultDraft) stateHolder.getValue()).callCategory == null && ((ResultDraft) stateHolder.getValue()).penalty == null) {
                        Helpers.startGroupWithSpacer(composer3, -70131447, dimens, 4.0F, composer3);
                        TextStyleSpec bodyStyle = ((TypeScale) composer3.consume(TypeScaleLocal.LOCAL)).body;
                        TextComposable.text("Pick run or pass to save.", null, scoreboardState.mutedText, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, bodyStyle, composer3, 6, 0, 131066);
                    } else {
                        composer3.startReplaceGroup(-126156135);
                    }
                    composer3.end(false);
                    // A BROKEN play asks only for the ball end. Later sections skip the direction
                    // note, the hole section and the missing-hole prompt for it, but still show
                    // the ball spot.
                    if (((ResultDraft) stateHolder.getValue()).kind == resultKind2) {
                        Helpers.startGroupWithSpacer(composer3, -69770080, dimens, 4.0F, composer3);
                        TextStyleSpec bodyStyle = ((TypeScale) composer3.consume(TypeScaleLocal.LOCAL)).body;
                        TextComposable.text("The play fell apart and somebody made what they could. Set where the ball ended \u2014 nothing else is asked, and it counts as a run.", null, scoreboardState.mutedText, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, bodyStyle, composer3, 0, 0, 131066);
                    } else {
                        composer3.startReplaceGroup(-126156135);
                    }
                    composer3.end(false);
                    // A penalty draft shows only its summary, in the else branch. Every other
                    // draft goes through the turnover, ball spot, hole, missing-hole and
                    // declined-penalty sections, in that order.
                    if (!((ResultDraft) stateHolder.getValue()).isPenalty()) {
                        composer3.startReplaceGroup(-126156135);
                        composer3.end(false);
                        // Turnover details apply only to a TURNOVER kind, and the only two choices
                        // are interception and fumble.
                        if (((ResultDraft) stateHolder.getValue()).kind == ResultKind.TURNOVER) {
                            Helpers.startGroupWithSpacer(composer3, -68458966, dimens, 14.0F, composer3);
                            PlayRenderers.SectionLabel("How it was lost", composer3, 6);
                            Spacers.spacer(composer3, SizeModifiers.height(dimens, 6.0F));
                            List turnoverTypes = UiHelpers.listOfItems(new TurnoverType[]{TurnoverType.INTERCEPTION, TurnoverType.FUMBLE});
                            TurnoverType turnoverType = ((ResultDraft) stateHolder.getValue()).turnoverType;
                            Object turnoverLabel = composer3.rememberedValue();
                            if (turnoverLabel == empty) {
                                turnoverLabel = new LabelMapper(21);
                                composer3.updateRememberedValue(turnoverLabel);
                            }
                            Lambda1 function12 = (Lambda1) turnoverLabel;
                            Object onTurnover = composer3.rememberedValue();
                            // This handler, like the others remembered on an empty slot, is
                            // created once and captures stateHolder. It therefore keeps using the
                            // holder passed on the first pass.
                            if (onTurnover == empty) {
                                onTurnover = new CountHandler(stateHolder, 11);
                                composer3.updateRememberedValue(onTurnover);
                            }
                            PlayRenderers.ChoiceChips(turnoverTypes, turnoverType, function12, (Lambda1) onTurnover, null, composer3, 3462, 16);
                            // Until the turnover type is chosen, the save prompt takes the place
                            // of the return toggle.
                            if (((ResultDraft) stateHolder.getValue()).turnoverType == null) {
                                Helpers.startGroupWithSpacer(composer3, -67731799, dimens, 4.0F, composer3);
                                TextStyleSpec bodyStyle = ((TypeScale) composer3.consume(TypeScaleLocal.LOCAL)).body;
                                TextComposable.text("Pick how it was lost to save.", null, scoreboardState.mutedText, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, bodyStyle, composer3, 6, 0, 131066);
                                composer3.end(false);
                            } else {
                                Helpers.startGroupWithSpacer(composer3, -67357257, dimens, 10.0F, composer3);
                                boolean returned = ((ResultDraft) stateHolder.getValue()).returnedForTouchdown;
                                Object onReturnToggle = composer3.rememberedValue();
                                if (onReturnToggle == empty) {
                                    onReturnToggle = new SideHandler(stateHolder, 7);
                                    composer3.updateRememberedValue(onReturnToggle);
                                }
                                PlayRenderers.ToggleChip("Ran it back for a touchdown", returned, (Action0) onReturnToggle, composer3, 390);
                                composer3.end(false);
                            }
                        } else {
                            composer3.startReplaceGroup(-126156135);
                        }
                        composer3.end(false);
                        // The ball spot is asked for unless the pass was incomplete or the
                        // turnover was returned for a touchdown.
                        if (((ResultDraft) stateHolder.getValue()).kind != ResultKind.INCOMPLETE_PASS && !((ResultDraft) stateHolder.getValue()).returnedForTouchdown) {
                            Helpers.startGroupWithSpacer(composer3, -65523328, dimens, 14.0F, composer3);
                            // The starting spot comes from the constructor's Integer when it is
                            // set, and from the draft otherwise. With num2 = 30, the picker below
                            // is skipped and the start is 30. With num2 null and theirBallOn 40,
                            // the picker is shown and the start is 40.
                            Integer ballStart = num2 == null ? ((ResultDraft) stateHolder.getValue()).theirBallOn : num2;
                            if (num2 == null) {
                                composer3.startReplaceGroup(-64666333);
                                PlayRenderers.SectionLabel("Their ball was on", composer3, 6);
                                Integer ballOn = ((ResultDraft) Helpers.spacerThenValue(dimens, 6.0F, composer3, stateHolder)).theirBallOn;
                                Object onBallOn = composer3.rememberedValue();
                                if (onBallOn == empty) {
                                    onBallOn = new CountHandler(stateHolder, 12);
                                    composer3.updateRememberedValue(onBallOn);
                                }
                                PlayRenderers.YardLinePicker(ballOn, (Lambda1) onBallOn, 75, composer3, 432, 0);
                                Helpers.spacerThenEnd(dimens, 14.0F, composer3, false);
                            } else {
                                composer3.startReplaceGroup(-126156135);
                                composer3.end(false);
                            }
                            PlayRenderers.SectionLabel("Where the ball ended", composer3, 6);
                            Spacers.spacer(composer3, SizeModifiers.height(dimens, 6.0F));
                            // Without a start spot, the end picker has nothing to measure from, so
                            // a prompt asks for the start first.
                            if (ballStart != null) {
                                composer3.startReplaceGroup(-63838571);
                                int ballStartValue = ballStart;
                                Integer ballEnd = ((ResultDraft) stateHolder.getValue()).ballEnd;
                                Object onBallEnd = composer3.rememberedValue();
                                if (onBallEnd == empty) {
                                    onBallEnd = new CountHandler(stateHolder, 13);
                                    composer3.updateRememberedValue(onBallEnd);
                                }
                                PlayRenderers.BallSpotPicker(ballStartValue, ballEnd, (Lambda1) onBallEnd, changed, composer3, 384, 0);
                                composer3.end(false);
                            } else {
                                composer3.startReplaceGroup(-63512513);
                                TextStyleSpec bodyStyle = ((TypeScale) composer3.consume(TypeScaleLocal.LOCAL)).body;
                                TextComposable.text("Place their ball above first.", null, scoreboardState.mutedText, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, bodyStyle, composer3, 6, 0, 131066);
                                composer3.end(false);
                            }
                        } else {
                            composer3.startReplaceGroup(-126156135);
                        }
                        composer3.end(false);
                        // The hole section covers only our own runs, and excludes BROKEN plays.
                        if (((ResultDraft) stateHolder.getValue()).isRun() && ourSideValue && ((ResultDraft) stateHolder.getValue()).kind != resultKind2) {
                            Helpers.startGroupWithSpacer(composer3, -62332219, dimens, 14.0F, composer3);
                            // The designed hole is shown only when the play supplies it and the
                            // flag in stateHolder2 is false. Otherwise the full hole picker below
                            // is used.
                            boolean showDesignedHole = ((ResultDraft) stateHolder.getValue()).holeFromPlay && !((Boolean) stateHolder2.getValue()).booleanValue();
                            PlayRenderers.SectionLabel("Hole", composer3, 6);
                            Spacers.spacer(composer3, SizeModifiers.height(dimens, 6.0F));
                            // The designed-hole row is a row node, set up in the same order as the
                            // column node above.
                            if (showDesignedHole) {
                                composer3.startReplaceGroup(-61777226);
                                VerticalAlign vertical = AlignmentStatics.HORIZONTAL_BIAS_CENTER;
                                RowPolicy rowMeasurePolicy = Animator2.row(ArrangementSpec.START, vertical, composer3, 48);
                                int rowKeyHash = Long.hashCode(composer3.compoundKeyHash);
                                LocalValues compositionContext2 = composer3.currentLocals();
                                UiModifier helpers2 = StateFlowFactory.materialize(composer3, dimens);
                                composer3.startNode();
                                if (composer3.inserting) {
                                    composer3.createNode(noFactoryNodeSetter);
                                } else {
                                    composer3.useNode();
                                }
                                Composables.set(composableMeasurePolicyNodeSetter2, composer3, rowMeasurePolicy);
                                Composables.set(compositionContextNodeSetter, composer3, compositionContext2);
                                Helpers.setKeyHash(rowKeyHash, composer3, intNodeSetter, composer3, modifierNodeSetter);
                                Composables.set(modifierNodeSetter2, composer3, helpers2);
                                RunGap runGap2 = ((ResultDraft) stateHolder.getValue()).runGap;
                                // In the designed-hole branch, runGap must be set. A null value
                                // makes fail run, and invoke then returns null instead of the unit
                                // result.
                                if (runGap2 == null) {
                                    CoroutineErrors.fail("Required value was null.");
                                    return null;
                                }
                                String holeLabel = runGap2.holeLabel(HoleNumbering.Companion.getDefault());
                                Object onKeepHole = composer3.rememberedValue();
                                if (onKeepHole == empty) {
                                    onKeepHole = new SideHandler(stateHolder2, 24);
                                    composer3.updateRememberedValue(onKeepHole);
                                }
                                PlayRenderers.ToggleChip(holeLabel, true, (Action0) onKeepHole, composer3, 432);
                                // The selected hole chip and the change button sit side by side,
                                // each with its own remembered handler over stateHolder2.
                                Spacers.spacer(composer3, SizeModifiers.width(dimens, 10.0F));
                                Object onChangeHole = composer3.rememberedValue();
                                if (onChangeHole == empty) {
                                    onChangeHole = new SideHandler(stateHolder2, 25);
                                    composer3.updateRememberedValue(onChangeHole);
                                }
                                UiHelpers.ActionButton((Action0) onChangeHole, null, false, StaticContents.holeOverrideContent, composer3, 3078, 6);
                                Helpers.endThenSpacer(composer3, true, dimens, 4.0F, composer3);
                                TextStyleSpec captionStyle = ((TypeScale) composer3.consume(TypeScaleLocal.LOCAL)).caption;
                                TextComposable.text("The hole this play is designed for. Only change it if you actually saw the back go elsewhere.", null, scoreboardState.mutedText, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, captionStyle, composer3, 0, 0, 131066);
                                composer3.end(false);
                            } else {
                                composer3.startReplaceGroup(-60756737);
                                Composables.WrapRow(null, new Padding(6.0F, new CoroutineErrors(0)), new Padding(6.0F, new CoroutineErrors(0)), null, 0, 0,
                                        UiHelpers.rememberLambdaHolder(312581994, new HolePickerContent(stateHolder, 6), composer3), composer3, 1573296, 57);
                                composer3.end(false);
                            }
                        } else {
                            composer3.startReplaceGroup(-126156135);
                        }
                        composer3.end(false);
                        ResultDraft value;
                        // A run with neither a gap nor a direction cannot be saved, so a prompt is
                        // shown. Our side is told to pick a hole; the other side is told to pick
                        // left, middle or right.
                        if (((ResultDraft) stateHolder.getValue()).isRun() && (value = (ResultDraft) stateHolder.getValue()).runGap == null && value.direction == null && ((ResultDraft) stateHolder.getValue()).kind != resultKind2) {
                            Helpers.startGroupWithSpacer(composer3, -59622974, dimens, 12.0F, composer3);
                            String targetString2 = ourSideValue ? "This play has no designed hole, so pick one to save \u2014 tag it in Play Maker and it will fill itself in next time." : "Pick left, middle or right to save.";
                            TextStyleSpec bodyStyle = ((TypeScale) composer3.consume(TypeScaleLocal.LOCAL)).body;
                            TextComposable.text(targetString2, null, scoreboardState.mutedText, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, bodyStyle, composer3, 0, 0, 131066);
                        } else {
                            composer3.startReplaceGroup(-126156135);
                        }
                        composer3.end(false);
                        // Only a declined penalty is shown next to the play result
                        PenaltyState penaltyState2 = ((ResultDraft) stateHolder.getValue()).penalty;
                        if (penaltyState2 == null || penaltyState2.enforcement != PenaltyEnforcement.DECLINED) {
                            penaltyState2 = null;
                        }
                        // The null case opens an empty group under its own key. The end(false)
                        // below closes whichever group was opened.
                        if (penaltyState2 == null) {
                            composer3.startReplaceGroup(-58458739);
                        } else {
                            Helpers.startGroupWithSpacer(composer3, -58458738, dimens, 16.0F, composer3);
                            DividerLine.horizontalLine(null, 0.0F, scoreboardState.dividerColor, composer3, 0, 3);
                            Spacers.spacer(composer3, SizeModifiers.height(dimens, 12.0F));
                            Object onPenalty = composer3.rememberedValue();
                            if (onPenalty == empty) {
                                onPenalty = new SideHandler(stateHolder3, 5);
                                composer3.updateRememberedValue(onPenalty);
                            }
                            PlayRenderers.PenaltySummary(penaltyState2, ourSideValue, (Action0) onPenalty, composer3, 384);
                        }
                        composer3.end(false);
                        // Closes the sheet-wide group opened after the column node.
                        composer3.end(false);
                    } else {
                        Helpers.startGroupWithSpacer(composer3, -68915410, dimens, 12.0F, composer3);
                        PenaltyState penaltyState4 = ((ResultDraft) stateHolder.getValue()).penalty;
                        // This branch needs the draft's penalty to be set. A null one makes fail
                        // run and invoke return null.
                        if (penaltyState4 == null) {
                            CoroutineErrors.fail("Required value was null.");
                            return null;
                        }
                        Object onPenaltyOnly = composer3.rememberedValue();
                        if (onPenaltyOnly == empty) {
                            // This handler over stateHolder3 is separate from the one used for the
                            // declined summary.
                            onPenaltyOnly = new SideHandler(stateHolder3, 6);
                            composer3.updateRememberedValue(onPenaltyOnly);
                        }
                        PlayRenderers.PenaltySummary(penaltyState4, ourSideValue, (Action0) onPenaltyOnly, composer3, 384);
                        composer3.end(false);
                        composer3.end(false);
                    }
                    // Closes the column node started with startNode.
                    composer3.end(true);
                } else {
                    // When the pass is skipped, nothing is emitted, but the unit result is still
                    // returned.
                    composer3.skipToGroupEnd();
                }
                return unit;
        }
    }
}
