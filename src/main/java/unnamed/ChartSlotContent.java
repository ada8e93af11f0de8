/*
 * Builds four different screen bodies as one two-argument function over a Composer and an int of
 * change bits, and caseIndex, fixed by whichever constructor ran, chooses the body. Case 0 edits a
 * chart spot: its name field, the players in it by depth, and an optional delete warning. Case 1
 * shows a dialog. Case 2 lists suggestion goals, or the suggested plays for a chosen goal, and the
 * default case reports save, network and peer-tablet status. The six fields are shared by all
 * bodies and hold different types in each, so every branch casts them back to what its own
 * constructor stored. Except in case 1, each body emits one layout node whose children are the
 * texts and rows drawn below.
 */
package unnamed;

import com.renmebex.app.domain.model.ChartSlot;
import com.renmebex.app.domain.model.GameSituation;
import com.renmebex.app.domain.model.Player;
import com.renmebex.app.domain.model.TeamRef;
import com.renmebex.app.domain.stats.SuggestionConfidence;
import com.renmebex.app.domain.stats.SuggestionGoal;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public final class ChartSlotContent implements Function2 {
    /**
     * 0, 1 and 2 come from the constructors that set them, and 3 reaches the default branch.
     */
    public final int caseIndex;
    /**
     * Holds the players list in case 0, the TeamRef in case 1, the GameSituation in case 2 and the
     * second action in case 3.
     */
    public final Object playersOrSituation;
    /**
     * A ScoreboardState in cases 0 and 2, a StateHolder in case 1 and the tablet-list action in
     * case 3.
     */
    public final Object styleState;
    /**
     * The ChartSlot in case 0, the TeamContext in case 1, the goal-to-result function in case 2
     * and the first action in case 3.
     */
    public final Object slotOrGoal;
    /**
     * Read as a String name in case 0 and as a Boolean in case 3. In cases 1 and 2 it is only
     * handed on to lambdas.
     */
    public final StateHolder nameState;
    /**
     * Declared as Function, but cast to Function2 in cases 0 to 2 and to Function0 in case 3.
     */
    public final Function onAction;
    /**
     * A Boolean state that controls the delete warning in case 0, a StateHolder in case 1, the
     * nullable SuggestionGoal in case 2 and the ConnectionStatus in case 3.
     */
    public final Object deleteState;

    /**
     * Selects the dialog body. teamContext and teamRef go to the content lambda, while onAction
     * and the three states go to the confirm lambda.
     */
    public ChartSlotContent(Function2 onAction, StateHolder nameState, StateHolder deleteState, StateHolder styleState,
            TeamContext teamContext, TeamRef teamRef) {
        this.caseIndex = 1;
        this.onAction = onAction;
        this.nameState = nameState;
        this.deleteState = deleteState;
        this.styleState = styleState;
        this.slotOrGoal = teamContext;
        this.playersOrSituation = teamRef;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int i = this.caseIndex;
        ModifierCompanion modifierCompanion2 = ModifierCompanion.INSTANCE;
        StateHolder state2 = this.nameState;
        Unit unit = Unit.INSTANCE;
        Marker empty = ComposerCompanion.empty;
        Function object4 = this.onAction;
        Object object5 = this.playersOrSituation;
        Object object6 = this.slotOrGoal;
        Object object7 = this.styleState;
        Object object8 = this.deleteState;
        switch (i) {
            case 0: {
                ScoreboardState scoreboardState = (ScoreboardState) object7;
                ChartSlot chartSlot2 = (ChartSlot) object6;
                Iterable list = (List) object5;
                Function2 function2 = (Function2) object4;
                ReadOnlyState state = (StateHolder) object8;
                Composer composer = (Composer) object;
                int i7 = (Integer) object2;
                // The body runs only when the composer asks for recomposition, given bit 0 of i7
                // and whether bits 0–1 differ from 2. Otherwise the group is skipped whole. Every
                // case opens with this same check.
                if (composer.shouldRecompose(i7 & 1, (i7 & 3) != 2)) {
                    // Sets up one layout node: build the measure policy, start the node, then
                    // update its policy, locals, key hash and modifier. The node stays open for
                    // the children below, and the case ends with endGroup(true).
                    CompositeValue compositeValue = MeasurePolicyFactory.create(ArrangementSpec.top, AlignmentStatics.DEFAULT, composer, 0);
                    int i5 = Long.hashCode(composer.compoundKeyHash);
                    CompositionContext compositionContext = composer.getCompositionContext();
                    Modifier nodeModifier = ComposedModifierChain.composed(composer, modifierCompanion2);
                    ComposeNodeCompanion.instance.getClass();
                    NodeFactory factory = NodeSetters.constructor;
                    composer.startNode();
                    // On an inserting pass a new node is made from the factory. On later passes
                    // the existing node is reused.
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    GameDayUtil.updateIfChanged(NodeSetters.setMeasurePolicy, composer, compositeValue);
                    GameDayUtil.updateIfChanged(NodeSetters.setLocals, composer, compositionContext);
                    Integer integer = i5;
                    GameDayUtil.updateIfChanged(NodeSetters.setKeyHash, composer, integer);
                    GameDayUtil.attachSideEffect(composer, NodeSetters.applyKeyHash);
                    GameDayUtil.updateIfChanged(NodeSetters.setModifier, composer, nodeModifier);
                    String string = (String) state2.getValue();
                    Modifier modifier = SizeModifiers.width(modifierCompanion2, 1.0F);
                    // The update lambda is rebuilt only when the nameState holder itself changes
                    // or nothing is remembered yet. Editing the text changes its value, not the
                    // holder, so no new callback is made per keystroke.
                    boolean z2 = composer.changed(state2);
                    Object rememberedValue = composer.rememberedValue();
                    if (z2 || rememberedValue == empty) {
                        rememberedValue = new StateUpdateLambda(state2, 11);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    GameDayUtil.LabeledTextField(string, (Function1) rememberedValue, modifier, false, null, Longs.defaultValue, null,
                            false, null, null, null, true, 0, 0, null, null, composer, 1573248, 12582912, 8257464);
                    Spacers.spacer(composer, SizeModifiers.height(modifierCompanion2, 6.0F));
                    ColorValue vg2 = ((ColorScheme) composer.consume(ColorSchemeLocal.provider)).bodyColor;
                    TextComposable.text("Call it whatever you call it \u2014 Y, H, a number. Two spots can share a name and stay different spots.",
                            null, scoreboardState.textMuted, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, vg2, composer, 0, 0, 131066);
                    // The ordering section appears only when the spot holds two or more players.
                    // The else branch opens an empty group, so the endGroup(false) after this if
                    // runs on both paths.
                    if (chartSlot2.getPlayers().size() > 1) {
                        composer.startReplaceableGroup(-406284533);
                        // Gives the map a capacity of at least 16. If capacityFor returns 4, then
                        // 16 is used, and larger results pass through unchanged.
                        int capacity = MapCapacity.capacityFor(UiHelpers.sizeOrDefault(list));
                        int initialCapacity = capacity >= 16 ? capacity : 16;
                        // Keyed by player id in list order. A later player with the same id
                        // replaces the earlier one.
                        LinkedHashMap playersById = new LinkedHashMap<>(initialCapacity);
                        for (Object next2 : list) {
                            playersById.put(((Player) next2).getId(), next2);
                        }
                        Spacers.spacer(composer, SizeModifiers.height(modifierCompanion2, 16.0F));
                        CompositionKey a3 = ColorSchemeLocal.provider;
                        ColorValue colorValue3 = ((ColorScheme) composer.consume(a3)).titleColor;
                        FieldSpot dy4 = FieldSpot.strong;
                        TextComposable.text("Who starts here", null, scoreboardState.textStrong, 0L, dy4, 0L, null, 0L, 0, false, 0, 0,
                                null, colorValue3, composer, 1572870, 0, 131002);
                        ColorValue colorValue6 = ((ColorScheme) Helpers.spaceThenConsume(modifierCompanion2, 2.0F, composer, a3)).bodyColor;
                        TextComposable.text("Your call \u2014 nothing the app records would tell it.", null, scoreboardState.textMuted, 0L,
                                null, 0L, null, 0L, 0, false, 0, 0, null, colorValue6, composer, 6, 0, 131066);
                        Spacers.spacer(composer, SizeModifiers.height(modifierCompanion2, 8.0F));
                        // Walks the spot's own id list, so row order and depth labels follow the
                        // chart, not the roster list.
                        Iterator<String> it = chartSlot2.getPlayers().iterator();
                        int size2 = 0;
                        while (it.hasNext()) {
                            String pid = it.next();
                            int nextIndex = size2 + 1;
                            // size2 can only go negative after int overflow, which is reported
                            // here instead of producing a negative depth index.
                            if (size2 < 0) {
                                UiHelpers.throwIndexOverflow();
                                throw null;
                            }
                            // Ids with no roster player are skipped, but size2 still advances, so
                            // labels keep the spot position. For ids [a, x, b] with x missing, the
                            // rows get the labels for indices 0 and 2.
                            Player person = (Player) playersById.get(pid);
                            if (person != null) {
                                // Every drawn row after index 0 gets a divider above it. The first
                                // row opens an empty group instead, and endGroup(false) follows
                                // both branches.
                                if (size2 > 0) {
                                    Helpers.divider(composer, 1667474466, modifierCompanion2, 6.0F, composer);
                                } else {
                                    composer.startReplaceableGroup(114753181);
                                }
                                composer.endGroup(false);
                                String label = ChartSlot.Companion.depthLabel(size2);
                                // z6 is false only for index 0, and z7 is false only for the last
                                // index of the spot's list. With three ids, index 1 gets true for
                                // both.
                                boolean z6 = size2 > 0;
                                boolean z7 = size2 < UiHelpers.lastIndexOfList(chartSlot2.getPlayers());
                                // The row callback binds onAction to this player's id and is
                                // rebuilt only when either of them changes.
                                boolean z8 = composer.changed(function2) | composer.changed(pid);
                                Object obj11 = composer.rememberedValue();
                                if (z8 || obj11 == empty) {
                                    obj11 = new ValueLambda(13, function2, pid);
                                    composer.updateRememberedValue(obj11);
                                }
                                ChartScreensKt.PlayerRow(label, person, z6, z7, (Function1) obj11, composer, Player.$stable << 3);
                            }
                            size2 = nextIndex;
                        }
                    } else {
                        composer.startReplaceableGroup(-442589346);
                    }
                    composer.endGroup(false);
                    Spacers.spacer(composer, SizeModifiers.height(modifierCompanion2, 16.0F));
                    CompositionKey a3 = ColorSchemeLocal.provider;
                    ColorValue colorValue9 = ((ColorScheme) composer.consume(a3)).bodyColor;
                    TextComposable.text("To move this spot, drag it by its name straight on the field \u2014 along its row or into another one.",
                            null, scoreboardState.textMuted, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, colorValue9, composer, 0, 0, 131066);
                    // The delete warning shows while deleteState holds true. The other path opens
                    // an empty group, so the following endGroup(false) suits both paths.
                    if ((Boolean) state.getValue()) {
                        Helpers.divider(composer, -404408227, modifierCompanion2, 14.0F, composer);
                        ColorValue vg = ((ColorScheme) composer.consume(a3)).titleColor;
                        TextComposable.text("Delete this spot? Anybody in it comes off this chart and stays on the roster \u2014 and on every other chart he is on.",
                                null, scoreboardState.warning, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, vg, composer, 0, 0, 131066);
                    } else {
                        composer.startReplaceableGroup(-442589346);
                    }
                    composer.endGroup(false);
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                Function2 function2 = (Function2) object4;
                StateHolder deleteHolder = (StateHolder) object8;
                StateHolder styleHolder = (StateHolder) object7;
                TeamContext teamContext = (TeamContext) object6;
                TeamRef teamRef = (TeamRef) object5;
                Composer composer = (Composer) object;
                int i7 = (Integer) object2;
                if (composer.shouldRecompose(i7 & 1, (i7 & 3) != 2)) {
                    // The confirm lambda over onAction, nameState and the two other states is
                    // rebuilt only when onAction changes. The dialog content is a composable
                    // lambda under a fixed key that wraps teamContext and teamRef.
                    boolean changed = composer.changed(function2);
                    Object rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == empty) {
                        DialogConfirmLambda confirm = new DialogConfirmLambda(function2, this.nameState, deleteHolder, styleHolder, 0);
                        composer.updateRememberedValue(confirm);
                        rememberedValue = confirm;
                    }
                    UiHelpers.dialog((Function0) rememberedValue, null, false,
                            UiHelpers.composableLambda(-151421150, new DialogContentLambda(9, teamContext, teamRef), composer),
                            composer, 3072, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                SuggestionGoal goal = (SuggestionGoal) object8;
                ScoreboardState scoreboardState = (ScoreboardState) object7;
                Function1 suggest = (Function1) object6;
                GameSituation situation = (GameSituation) object5;
                Function2 function2 = (Function2) object4;
                Composer composer = (Composer) object;
                int i7 = (Integer) object2;
                if (composer.shouldRecompose(i7 & 1, (i7 & 3) != 2)) {
                    // The modifier adds scrolling through ArrangementSpec.scrollable. Apart from
                    // that, the node is built as in case 0.
                    Modifier scrolled = ArrangementSpec.scrollable(modifierCompanion2, ArrangementSpec.rememberScroll(composer), true);
                    CompositeValue compositeValue = MeasurePolicyFactory.create(ArrangementSpec.top, AlignmentStatics.DEFAULT, composer, 0);
                    int i5 = Long.hashCode(composer.compoundKeyHash);
                    CompositionContext compositionContext = composer.getCompositionContext();
                    Modifier nodeModifier = ComposedModifierChain.composed(composer, scrolled);
                    ComposeNodeCompanion.instance.getClass();
                    NodeFactory factory = NodeSetters.constructor;
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    GameDayUtil.updateIfChanged(NodeSetters.setMeasurePolicy, composer, compositeValue);
                    GameDayUtil.updateIfChanged(NodeSetters.setLocals, composer, compositionContext);
                    Integer integer = i5;
                    GameDayUtil.updateIfChanged(NodeSetters.setKeyHash, composer, integer);
                    GameDayUtil.attachSideEffect(composer, NodeSetters.applyKeyHash);
                    GameDayUtil.updateIfChanged(NodeSetters.setModifier, composer, nodeModifier);
                    // This outer group is closed on both paths: the goal-picker path closes it
                    // with its second endGroup, and the result path closes it just before
                    // endGroup(true).
                    composer.startReplaceableGroup(522996937);
                    // A null goal means none has been picked, so every SuggestionGoal entry is
                    // offered as a button. Otherwise the suggestions for that goal are shown.
                    if (goal == null) {
                        composer.startReplaceableGroup(522970803);
                        ColorValue headline = ((ColorScheme) composer.consume(ColorSchemeLocal.provider)).headlineColor;
                        FieldSpot strong = FieldSpot.strong;
                        TextComposable.text("What do you need?", null, scoreboardState.textStrong, 0L, strong, 0L, null, 0L, 0, false, 0,
                                0, null, headline, composer, 1572870, 0, 131002);
                        Spacers.spacer(composer, SizeModifiers.height(modifierCompanion2, 10.0F));
                        for (SuggestionGoal goal1 : (Iterable<SuggestionGoal>) SuggestionGoal.getEntries()) {
                            // Yards default to 10 when there is no situation. With a situation,
                            // TOUCHDOWN uses yards to goal and every other goal uses the distance,
                            // so distance 7 with 35 to goal shows 35 for TOUCHDOWN and 7 for the
                            // rest.
                            int yards = situation == null ? 10
                                    : goal1 == SuggestionGoal.TOUCHDOWN ? situation.getYardsToGoal()
                                    : situation.getDistance();
                            String label = goal1.getLabel() + " \u00b7 " + yards + " yards";
                            // The button callback pairs this goal with nameState and is rebuilt
                            // only when the goal ordinal seen at this slot changes.
                            boolean changed = composer.changed(goal1.ordinal());
                            Object rememberedValue = composer.rememberedValue();
                            if (changed || rememberedValue == empty) {
                                rememberedValue = new ChoiceLambda(14, goal1, state2);
                                composer.updateRememberedValue(rememberedValue);
                            }
                            Spacers.optionButton(label, (Function0) rememberedValue, composer, 0);
                            Spacers.spacer(composer, SizeModifiers.height(modifierCompanion2, 8.0F));
                        }
                        composer.endGroup(false);
                        composer.endGroup(false);
                    } else {
                        // An empty group is opened and closed at once. The outer group stays open
                        // until after the footnote.
                        composer.startReplaceableGroup(519816553);
                        composer.endGroup(false);
                        // suggest turns the chosen goal into a result that carries a threshold,
                        // the plays and a confidence level. The confidence level picks the
                        // explanation text.
                        SuggestionResult result = (SuggestionResult) suggest.invoke(goal);
                        int threshold = result.threshold;
                        List plays = result.plays;
                        SuggestionConfidence confidence = result.confidence;
                        String s;
                        String s1;
                        String s2;
                        // A null confidence makes this enum switch throw NullPointerException. An
                        // unmatched value calls WhenBranches.noMatch and returns null without
                        // drawing the rest.
                        switch (confidence) {
                            case RANKED:
                                s1 = "Ranked by how often each one actually got ";
                                s2 = "+ today.";
                                // RANKED and NONE_REACHED build their text through TextJoin.join
                                // from the threshold and two fragments. THIN and NOTHING use fixed
                                // sentences.
                                s = TextJoin.join(threshold, s1, s2);
                                break;
                            case THIN:
                                s = "No play has been called twice yet, so there is nothing to compare. These are your most-used plays \u2014 most-used, not best.";
                                break;
                            case NONE_REACHED:
                                s1 = "Nothing has gone ";
                                s2 = "+ yet today, so there is no record of anything doing this. Ordered by how far each usually gets \u2014 furthest, not best.";
                                s = TextJoin.join(threshold, s1, s2);
                                break;
                            case NOTHING:
                                s = "No plays have been called yet, so there is nothing to suggest from.";
                                break;
                            default:
                                WhenBranches.noMatch();
                                return null;
                        }
                        ColorValue note = ((ColorScheme) composer.consume(ColorSchemeLocal.provider)).noteColor;
                        TextComposable.text(s, null, scoreboardState.textMuted, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, note,
                                composer, 0, 0, 131066);
                        Spacers.spacer(composer, SizeModifiers.height(modifierCompanion2, 12.0F));
                        composer.startReplaceableGroup(1263834529);
                        for (SuggestedPlay play : (List<SuggestedPlay>) plays) {
                            int playThreshold = result.threshold;
                            // Both values come from the single result, so they are the same for
                            // every row.
                            boolean ranked = confidence == SuggestionConfidence.RANKED;
                            // Each row callback binds onAction to this play, compared by instance,
                            // and is rebuilt when either of them changes.
                            boolean changed = composer.changed(function2) | composer.changedInstance(play);
                            Object rememberedValue = composer.rememberedValue();
                            if (changed || rememberedValue == empty) {
                                rememberedValue = new ChoiceLambda(15, function2, play);
                                composer.updateRememberedValue(rememberedValue);
                            }
                            Spacers.suggestionRow(play, playThreshold, ranked, (Function0) rememberedValue, composer, 0);
                            Spacers.spacer(composer, SizeModifiers.height(modifierCompanion2, 8.0F));
                        }
                        composer.endGroup(false);
                        // With no plays, a hint line is drawn below the empty list. The else path
                        // opens an empty group, so the endGroup below fits both paths.
                        if (plays.isEmpty()) {
                            composer.startReplaceableGroup(524631938);
                            ColorValue body = ((ColorScheme) composer.consume(ColorSchemeLocal.provider)).bodyColor;
                            TextComposable.text("Call a few plays and this fills in.", null, scoreboardState.textMuted, 0L, null, 0L, null,
                                    0L, 0, false, 0, 0, null, body, composer, 6, 0, 131066);
                        } else {
                            composer.startReplaceableGroup(519816553);
                        }
                        composer.endGroup(false);
                        Spacers.spacer(composer, SizeModifiers.height(modifierCompanion2, 6.0F));
                        ColorValue footnote = ((ColorScheme) composer.consume(ColorSchemeLocal.provider)).footnoteColor;
                        TextComposable.text("Only today's game is behind these numbers \u2014 games are not kept between fixtures yet, so treat a small sample as a small sample.",
                                null, scoreboardState.textMuted, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, footnote, composer, 0, 0, 131066);
                        composer.endGroup(false);
                    }
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                ConnectionStatus status = (ConnectionStatus) object8;
                Function0 tabletListAction = (Function0) object7;
                Function0 firstAction = (Function0) object6;
                Function0 secondAction = (Function0) object5;
                Function0 peerAction = (Function0) object4;
                Composer composer = (Composer) object;
                int i7 = (Integer) object2;
                if (composer.shouldRecompose(i7 & 1, (i7 & 3) != 2)) {
                    // Children are spaced by 16 through a SpacedArrangement. The rest of the node
                    // setup matches case 0.
                    CompositeValue compositeValue = MeasurePolicyFactory.create(new SpacedArrangement(16.0F, new HorizontalAlign(0)),
                            AlignmentStatics.DEFAULT, composer, 6);
                    int i5 = Long.hashCode(composer.compoundKeyHash);
                    CompositionContext compositionContext = composer.getCompositionContext();
                    Modifier nodeModifier = ComposedModifierChain.composed(composer, modifierCompanion2);
                    ComposeNodeCompanion.instance.getClass();
                    NodeFactory factory = NodeSetters.constructor;
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    GameDayUtil.updateIfChanged(NodeSetters.setMeasurePolicy, composer, compositeValue);
                    GameDayUtil.updateIfChanged(NodeSetters.setLocals, composer, compositionContext);
                    Integer integer = i5;
                    GameDayUtil.updateIfChanged(NodeSetters.setKeyHash, composer, integer);
                    GameDayUtil.attachSideEffect(composer, NodeSetters.applyKeyHash);
                    GameDayUtil.updateIfChanged(NodeSetters.setModifier, composer, nodeModifier);
                    SaveProblem problem = status.saveProblem;
                    SaveNotice notice = status.saveNotice;
                    // Only one save line is shown. A save problem wins over a save notice, and
                    // with neither, a fixed saved-on-this-tablet line is drawn.
                    if (problem != null) {
                        composer.startReplaceableGroup(670297502);
                        ParcelComposeHelpers.saveProblemCard(problem, composer, 0);
                        composer.endGroup(false);
                    } else if (notice != null) {
                        composer.startReplaceableGroup(670299490);
                        ParcelComposeHelpers.saveNoticeCard(notice, composer, 0);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceableGroup(670301325);
                        ParcelComposeHelpers.statusLine(true, "Everything recorded on this tablet is saved on this tablet.", null,
                                composer, 54, 4);
                        composer.endGroup(false);
                    }
                    boolean wifiOn = status.wifiOn;
                    // Wi-Fi and internet each get a line whose first argument is the flag itself,
                    // and the same flag picks the wording.
                    ParcelComposeHelpers.statusLine(wifiOn,
                            wifiOn ? "Wi-Fi is on."
                            : "Wi-Fi is off \u2014 tablets can't reach each other until it's back.", null, composer, 0, 4);
                    boolean internetOn = status.internetOn;
                    ParcelComposeHelpers.statusLine(internetOn,
                            internetOn ? "Connected to the internet."
                            : "No internet \u2014 fine for game day; tablets sync to each other over Wi-Fi.", null,
                            composer, 0, 4);
                    PeerNotice peerNotice = status.peerNotice;
                    // The peer notice card, wired to peerAction, appears only for a non-null
                    // notice. The null path opens an empty group, so the endGroup below closes one
                    // group either way.
                    if (peerNotice == null) {
                        composer.startReplaceableGroup(-694628861);
                    } else {
                        composer.startReplaceableGroup(-694628860);
                        ParcelComposeHelpers.peerNoticeCard(peerNotice, peerAction, composer, 0);
                    }
                    composer.endGroup(false);
                    List tablets = status.tablets;
                    boolean booleanValue = (Boolean) state2.getValue();
                    Object toggle = composer.rememberedValue();
                    // The toggle is created only on the first pass and has no change key, so it
                    // keeps the nameState holder captured then, even if a later instance carries a
                    // different one.
                    if (toggle == empty) {
                        toggle = new ToggleLambda(state2, 13);
                        composer.updateRememberedValue(toggle);
                    }
                    Function0 toggleAction = (Function0) toggle;
                    boolean changed = composer.changed(firstAction) | composer.changed(secondAction);
                    Object combined = composer.rememberedValue();
                    // The combined callback wraps the first and second actions and is rebuilt when
                    // either of them changes.
                    if (changed || combined == empty) {
                        combined = new ChoiceLambda(16, firstAction, secondAction);
                        composer.updateRememberedValue(combined);
                    }
                    ParcelComposeHelpers.tabletList(tablets, booleanValue, toggleAction, tabletListAction, (Function0) combined,
                            composer, 384);
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }

    /**
     * Selects the spot editor. deleteState is read as a Boolean to show or hide the delete
     * warning.
     */
    public ChartSlotContent(StateHolder nameState, ScoreboardState styleState, ChartSlot slot, List players, Function2 onAction,
            StateHolder deleteState) {
        this.caseIndex = 0;
        this.nameState = nameState;
        this.styleState = styleState;
        this.slotOrGoal = slot;
        this.playersOrSituation = players;
        this.onAction = onAction;
        this.deleteState = deleteState;
    }

    /**
     * Selects the status body. The status goes into deleteState, and the four actions go into the
     * Object and Function fields.
     */
    public ChartSlotContent(ConnectionStatus status, Function0 tabletListAction, Function0 firstAction, Function0 secondAction,
            Function0 peerAction, StateHolder nameState) {
        this.caseIndex = 3;
        this.deleteState = status;
        this.styleState = tabletListAction;
        this.slotOrGoal = firstAction;
        this.playersOrSituation = secondAction;
        this.onAction = peerAction;
        this.nameState = nameState;
    }

    /**
     * Selects the suggestions body. A null goal shows the goal picker instead of results.
     */
    public ChartSlotContent(SuggestionGoal goal, ScoreboardState styleState, Function1 suggest, GameSituation situation,
            StateHolder nameState, Function2 onAction) {
        this.caseIndex = 2;
        this.deleteState = goal;
        this.styleState = styleState;
        this.slotOrGoal = suggest;
        this.playersOrSituation = situation;
        this.nameState = nameState;
        this.onAction = onAction;
    }
}
