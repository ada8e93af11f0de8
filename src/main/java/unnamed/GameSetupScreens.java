/*
 * Builds the new-game setup screens from a shared composer: NewGameContent finds or creates the
 * setup view model and collects its setup, upcoming-fixture and team streams as state. It also
 * keeps four saveable holders: the current NewGameStep, a pending side of ball, a join code and
 * the opponent name the game started with. It switches on the step to show GameSetupSheet or one
 * of the side, spot or join-code sections, and adds a side confirmation whenever a pending side is
 * set. GameSetupSheet lays out the form from ChoiceButton and SectionLabel. Every function opens a
 * restart group, builds a change mask, skips its body when nothing changed, and registers an
 * update block that re-invokes it with the same arguments.
 */
package unnamed;

import com.renmebex.app.domain.model.GameMode;
import com.renmebex.app.domain.model.GameSetup;
import com.renmebex.app.domain.model.GameType;
import com.renmebex.app.domain.model.HomeAway;
import com.renmebex.app.domain.model.ScheduledGame;
import com.renmebex.app.domain.model.SideOfBall;
import com.renmebex.app.ui.gamesetup.NewGameStep;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Holds only static members: two state savers, the selectable game types and the composable
 * functions that draw the setup flow.
 */
public abstract class GameSetupScreens {

    // Saver for the current NewGameStep
    public static final CborMapEntry columnPolicy = new CborMapEntry(8, new ValueFactory(6), new ValueLambda(8));

    // Saver for the side of ball still waiting to be confirmed
    public static final CborMapEntry rowPolicy = new CborMapEntry(8, new ValueFactory(7), new ValueLambda(9));

    /**
     * Game types offered in the sheet's "What kind of game" row, in button order; the row's hint
     * sends league games to the Schedule, so they are not listed here.
     */
    public static final List selectableGameTypes = SharedUi.listOfVarargs(new GameType[]{GameType.SCRIMMAGE, GameType.JAMBOREE});

    /**
     * Draws the setup form for one GameSetup and reports edits through onSetupChange. $changed
     * carries three bits per parameter, in argument order: setup in bits 1–3, onSetupChange in
     * bits 4–6 and so on, up to onOptionalAction in bits 25–27. A null onOptionalAction leaves out
     * the extra top-bar card. The body below the top bar is split by whether setup has a fixture
     * id: with none, the type, opponent and home/away sections are shown.
     */
    public static final void GameSetupSheet(GameSetup setup, Callback1 onSetupChange, Callback0 onStartGame, Callback0 onBack, UiModifier modifier, List scheduledGames, List teams, Callback1 onOpponentPicked, Callback0 onOptionalAction, UiComposer $composer, int $changed) {
        // Top vertical alignment for the type and home/away rows built later.
        VerticalAlign top = AlignmentStatics.top;
        // This key is paired with endRestartGroup at the end of the function; every group opened
        // between them must be closed for the composer to stay aligned.
        $composer.startRestartGroup(1800172377);
        int $dirty;
        // When the caller left the setup slot blank, the composer is asked directly: 4 marks it
        // changed and 2 marks it the same. Caller bit 8 switches the check from changed to
        // changedInstance.
        if (($changed & 6) == 0) {
            $dirty = ((($changed & 8) == 0 ? $composer.changed(setup) : $composer.changedInstance(setup)) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        // Each later parameter uses the same scheme shifted three bits further left: onSetupChange
        // gives 32 or 16, onStartGame 256 or 128, onBack 2048 or 1024, and so on up to
        // onOptionalAction at bit 26 or 25.
        if (($changed & 0x30) == 0) {
            $dirty |= $composer.changedInstance(onSetupChange) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            $dirty |= $composer.changedInstance(onStartGame) ? 256 : 128;
        }
        if (($changed & 0xc00) == 0) {
            $dirty |= $composer.changedInstance(onBack) ? 2048 : 1024;
        }
        if (($changed & 0x6000) == 0) {
            $dirty |= $composer.changed(modifier) ? 16384 : 8192;
        }
        if ((0x30000 & $changed) == 0) {
            $dirty |= $composer.changedInstance(scheduledGames) ? 131072 : 65536;
        }
        if ((0x180000 & $changed) == 0) {
            $dirty |= $composer.changedInstance(teams) ? 1048576 : 524288;
        }
        if ((0xc00000 & $changed) == 0) {
            $dirty |= $composer.changedInstance(onOpponentPicked) ? 8388608 : 4194304;
        }
        if (($changed & 0x6000000) == 0) {
            $dirty |= $composer.changedInstance(onOptionalAction) ? 67108864 : 33554432;
        }
        // The mask keeps bit 0 plus the "same" bit of each slot (2, 16, 128 and so on). It equals
        // 38347922 only when bit 0 is clear and every slot reports same. Example: if onBack
        // changed, $dirty holds 2048 instead of 1024, so bit 10 is missing, the sum differs and
        // the body runs.
        if ($composer.shouldExecute($dirty & 1, ($dirty & 0x2492493) != 38347922)) {
            ScoreboardState theme = (ScoreboardState) $composer.consume(ThemeLocals.localThemeColors);
            // Applies the caller's modifier first, then wrap-content sizing, the theme background
            // and a clip, all on the outer column.
            UiModifier screenModifier = BackgroundModifiers.clipped(BackgroundModifiers.withBackground(modifier.then(SizeModifiers.wrapContent), theme.backgroundColor, BackgroundModifiers.rectShape));
            VerticalSpacedAligned topArrangement = ArrangementSpec.topArrangement;
            HorizontalAlign start = AlignmentStatics.start;
            // The outer column stacks the top bar, the divider and the scrolling body from the
            // top, aligned to the start.
            ColumnLayoutPolicy screenColumnPolicy = ColumnLayouts.columnMeasurePolicy(topArrangement, start, $composer, 0);
            int screenKeyHash = Long.hashCode($composer.compoundKeyHash);
            LocalValuesMap screenLocalMap = $composer.currentCompositionLocalMap();
            UiModifier screenMaterialized = ComposedModifierChain.materialize($composer, screenModifier);
            ComposeNodeCompanion.defaults.getClass();
            NodeFactory factory = NodeSetters.constructor;
            // Each layout node follows the same sequence: create the node while inserting or reuse
            // the existing one, then set the measure policy, the locals, the key hash, the side
            // effect and the modifier, in that order. The matching endGroup(true) closes the node.
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(factory);
            } else {
                $composer.useNode();
            }
            NodeSetter setMeasurePolicy = NodeSetters.setMeasurePolicy;
            Composables.updateIfChanged(setMeasurePolicy, $composer, screenColumnPolicy);
            NodeSetter setCompositionLocals = NodeSetters.setCompositionLocals;
            Composables.updateIfChanged(setCompositionLocals, $composer, screenLocalMap);
            Integer screenKeyHashValue = screenKeyHash;
            NodeSetter setCompositeKeyHash = NodeSetters.setCompositeKeyHash;
            Composables.updateIfChanged(setCompositeKeyHash, $composer, screenKeyHashValue);
            NodeAction setSideEffect = NodeSetters.setSideEffect;
            Composables.attachSideEffect($composer, setSideEffect);
            NodeSetter setModifier = NodeSetters.setModifier;
            Composables.updateIfChanged(setModifier, $composer, screenMaterialized);
            VerticalAlign centerVertically = AlignmentStatics.centerVertically;
            Dimens base = Dimens.instance;
            // The top bar spans the full width with 16 and 10 padding and centres its children
            // vertically.
            UiModifier topBarModifier = SharedUi.applyPaddingXY(SizeModifiers.fillMaxWidth(base, 1.0F), 16.0F, 10.0F);
            RowLayoutPolicy topBarPolicy = RowLayouts.rowMeasurePolicy(ArrangementSpec.startArrangement, centerVertically, $composer, 48);
            int topBarKeyHash = Long.hashCode($composer.compoundKeyHash);
            LocalValuesMap topBarLocalMap = $composer.currentCompositionLocalMap();
            UiModifier topBarMaterialized = ComposedModifierChain.materialize($composer, topBarModifier);
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(factory);
            } else {
                $composer.useNode();
            }
            Composables.updateIfChanged(setMeasurePolicy, $composer, topBarPolicy);
            Composables.updateIfChanged(setCompositionLocals, $composer, topBarLocalMap);
            Helpers.applyKeyHash(topBarKeyHash, $composer, setCompositeKeyHash, $composer, setSideEffect);
            Composables.updateIfChanged(setModifier, $composer, topBarMaterialized);
            ContentBlock backContent = ComposedModifierChain.backIconContent;
            // Shifting right by 9 moves the onBack slot (bits 10–12) into bits 1–3, so the masked
            // value becomes the first-parameter slot of renderLabeledCard. The same shifted value
            // is reused later for the opponent list.
            int shiftedDirty = $dirty >> 9;
            // The back card's third argument is fixed at false, whereas the start card below
            // passes canStart in that position.
            SharedUi.renderLabeledCard(onBack, null, false, backContent, $composer, shiftedDirty & 0xe | 0xc00, 6);
            Spacers.space($composer, SizeModifiers.width(base, 12.0F));
            TextStyleSpec headerStyle = ((TypeScale) $composer.consume(TypeScaleLocals.localTypeScale)).headerStyle;
            FontWeightSpec bold = FontWeightSpec.bold;
            // The semantics callback is created on the first composition, when the slot holds the
            // empty marker, and the same object is reused on every later pass.
            Object headingSemantics = $composer.rememberedValue();
            EmptyMarker empty = ComposerEmpty.empty;
            if (headingSemantics == empty) {
                headingSemantics = new ValueLambda(10);
                $composer.updateRememberedValue(headingSemantics);
            }
            TextComposable.text("New game", ModifierExt.applyModifier(base, false, (Callback1) headingSemantics), 0L, 0L, bold, 0L, null, 0L, 0, false, 0, 0, null, headerStyle, $composer, 1572870, 0, 131004);
            // A weight of 1 takes up the row's leftover width, so the optional and start cards sit
            // at the far end of the bar.
            Spacers.space($composer, new WeightModifier(1.0F, true));
            // The two branches use different replace-group keys, so switching onOptionalAction
            // between null and non-null swaps whole groups rather than mismatching slots.
            if (onOptionalAction == null) {
                $composer.startReplaceGroup(1196926150);
                $composer.endGroup(false);
            } else {
                $composer.startReplaceGroup(1196926151);
                SharedUi.renderLabeledCard(onOptionalAction, null, false, ComposedModifierChain.actionContent, $composer, 3072, 6);
                Spacers.space($composer, SizeModifiers.width(base, 8.0F));
                $composer.endGroup(false);
            }
            boolean canStart = setup.getCanStart();
            ContentBlock startContent = ComposedModifierChain.startIconContent;
            // Moves the onStartGame slot (bits 7–9) into bits 1–3, for both the top-bar start card
            // and the bottom start row.
            int startDirty = $dirty >> 6 & 0xe;
            SharedUi.renderLabeledCard(onStartGame, null, canStart, startContent, $composer, startDirty | 0xc00, 2);
            // Closes the top-bar row node opened above; the divider that follows belongs to the
            // outer column.
            $composer.endGroup(true);
            BackgroundModifiers.drawDivider(null, 2.0F, theme.outlineColor, $composer, 48, 1);
            // The body scrolls vertically, has 20 padding on every side and is limited to a width
            // range of 0 to 720.
            UiModifier bodyModifier = SizeModifiers.sizeRange(SharedUi.applyUniformPadding(ArrangementSpec.verticalScroll(base, ArrangementSpec.rememberScrollState($composer), true), 20.0F), 0.0F, 720.0F, 1);
            ColumnLayoutPolicy bodyPolicy = ColumnLayouts.columnMeasurePolicy(topArrangement, start, $composer, 0);
            int bodyKeyHash = Long.hashCode($composer.compoundKeyHash);
            LocalValuesMap bodyLocalMap = $composer.currentCompositionLocalMap();
            UiModifier bodyMaterialized = ComposedModifierChain.materialize($composer, bodyModifier);
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(factory);
            } else {
                $composer.useNode();
            }
            Composables.updateIfChanged(setMeasurePolicy, $composer, bodyPolicy);
            Composables.updateIfChanged(setCompositionLocals, $composer, bodyLocalMap);
            Helpers.applyKeyHash(bodyKeyHash, $composer, setCompositeKeyHash, $composer, setSideEffect);
            Composables.updateIfChanged(setModifier, $composer, bodyMaterialized);
            // The schedule picker appears only when there is at least one scheduled game;
            // otherwise an empty group of the same key used elsewhere stands in its place.
            boolean noScheduledGames = scheduledGames.isEmpty();
            Object linkedTeamMatch = null;
            if (!noScheduledGames) {
                $composer.startReplaceGroup(-114820601);
                SectionLabel("Who are you playing?", $composer, 6);
                Spacers.space($composer, SizeModifiers.height(base, 8.0F));
                // The list of choices combines the scheduled games with a one-element list holding
                // null, which gives a no-fixture entry.
                ArrayList opponents = ListUtils.withNoneOption(scheduledGames, SharedUi.singletonListOf(null));
                // Linear search for the scheduled game whose id equals setup.getFixtureId(). If
                // the iterator runs out, selectedGame is reset to null, so the list then shows no
                // match. Example: for ids a, b, c and fixture id b, the loop stops on the second
                // game.
                Iterator iterator = scheduledGames.iterator();
                Object selectedGame;
                do {
                    if (!iterator.hasNext()) {
                        selectedGame = null;
                        break;
                    }
                    selectedGame = iterator.next();
                } while (!EqualityUtils.areEqual(((ScheduledGame) selectedGame).getId(), setup.getFixtureId()));
                Object gameLabel = $composer.rememberedValue();
                if (gameLabel == empty) {
                    gameLabel = new ValueLambda(11);
                    $composer.updateRememberedValue(gameLabel);
                }
                // The flag value puts the onOpponentPicked slot, read from bits 13–15 of the
                // shifted mask (bits 22–24 of $dirty), into the fifth-parameter slot. It is
                // combined with ScheduledGame.$stable for the third slot.
                SharedUi.renderSelectableList("Opponent", opponents, selectedGame, (Callback1) gameLabel, onOpponentPicked, SizeModifiers.sizeRange(base, 0.0F, 420.0F, 1), $composer,
                        ScheduledGame.$stable << 6 | 0x30c06 | shiftedDirty & 0xe000);
                Helpers.verticalGap(base, 12.0F, $composer, false);
            } else {
                $composer.startReplaceGroup(-125295563);
                $composer.endGroup(false);
            }
            // The type, team or name, and home/away sections are built only while no fixture is
            // linked. Otherwise an empty group opens, and the single endGroup after this if/else
            // closes either branch.
            if (setup.getFixtureId() == null) {
                $composer.startReplaceGroup(-113496281);
                SectionLabel("What kind of game", $composer, 6);
                Spacers.space($composer, SizeModifiers.height(base, 4.0F));
                TextStyleSpec typeHintStyle = ((TypeScale) $composer.consume(TypeScaleLocals.localTypeScale)).hintStyle;
                TextComposable.text("Both go in the stats, but neither counts toward the season record. League games are entered on the Schedule.",
                        null, theme.secondaryTextColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, typeHintStyle, $composer, 0, 0, 131066);
                Spacers.space($composer, SizeModifiers.height(base, 8.0F));
                // Row with 8 spacing between buttons, aligned to the top.
                RowLayoutPolicy typeRowPolicy = RowLayouts.rowMeasurePolicy(new Padding(8.0F, new CoroutineErrors(0)), top, $composer, 6);
                int typeRowKeyHash = Long.hashCode($composer.compoundKeyHash);
                LocalValuesMap typeRowLocalMap = $composer.currentCompositionLocalMap();
                UiModifier typeRowMaterialized = ComposedModifierChain.materialize($composer, base);
                ComposeNodeCompanion.defaults.getClass();
                NodeFactory typeRowFactory = NodeSetters.constructor;
                $composer.startReusableNode();
                if ($composer.inserting) {
                    $composer.createNode(typeRowFactory);
                } else {
                    $composer.useNode();
                }
                Composables.updateIfChanged(NodeSetters.setMeasurePolicy, $composer, typeRowPolicy);
                Composables.updateIfChanged(NodeSetters.setCompositionLocals, $composer, typeRowLocalMap);
                Integer typeRowKeyHashValue = typeRowKeyHash;
                Composables.updateIfChanged(NodeSetters.setCompositeKeyHash, $composer, typeRowKeyHashValue);
                Composables.attachSideEffect($composer, NodeSetters.setSideEffect);
                Composables.updateIfChanged(NodeSetters.setModifier, $composer, typeRowMaterialized);
                $composer.startReplaceGroup(-1398134114);
                // One ChoiceButton per selectable type; the button for the setup's current type is
                // drawn as selected.
                for (GameType type : (List<GameType>) GameSetupScreens.selectableGameTypes) {
                    String label = type.getLabel();
                    boolean selected = setup.getType() == type;
                    // The click lambda is rebuilt when onSetupChange changed (slot value 32), when
                    // setup changed (4, or bit 8 set and changedInstance reports a change), or
                    // when the type ordinal differs. The non-short-circuit | makes changedInt run
                    // on every pass.
                    boolean invalid = ($dirty & 0x70) == 32 | (($dirty & 0xe) == 4 || ($dirty & 8) != 0 && $composer.changedInstance(setup))
                            | $composer.changedInt(type.ordinal());
                    Object onTypeClick = $composer.rememberedValue();
                    if (invalid || onTypeClick == empty) {
                        onTypeClick = new ChoiceLambda(onSetupChange, setup, type, 7);
                        $composer.updateRememberedValue(onTypeClick);
                    }
                    ChoiceButton(label, selected, (Callback0) onTypeClick, $composer, 0);
                }
                $composer.endGroup(false);
                // Closes the type row node; the following spacer is placed in the body column.
                $composer.endGroup(true);
                Spacers.space($composer, SizeModifiers.height(base, 20.0F));
                Object[] pickerKeys = new Object[0];
                Object pickerInit = $composer.rememberedValue();
                if (pickerInit == empty) {
                    pickerInit = new CallbackLambda(21);
                    $composer.updateRememberedValue(pickerInit);
                }
                // Saveable Boolean flag, read at the team picker, that decides whether the picker
                // shows its "none" entry instead of the current team.
                StateHolder showTeamPicker = (MutableStateHolder) SaveableState.rememberSaveable(pickerKeys, (Callback0) pickerInit, $composer, 48);
                // Finds the first team whose name matches the setup's opponent name according to
                // matchesName. It stays null if no team matches, or if the team list is empty.
                Iterator teamIterator = teams.iterator();
                while (teamIterator.hasNext()) {
                    Object team = teamIterator.next();
                    if (StringChecks.matchesName((String) team, setup.getOpponentName())) {
                        linkedTeamMatch = team;
                        break;
                    }
                }
                String linkedTeam = (String) linkedTeamMatch;
                // The team picker is offered only for a non-scrimmage type with at least one team,
                // for example a jamboree where teams exist.
                boolean teamPickerAvailable = setup.getType() != GameType.SCRIMMAGE && !teams.isEmpty();
                if (teamPickerAvailable) {
                    $composer.startReplaceGroup(-111293979);
                    // Each team name is wrapped as a SelectedOption, sized from the team list, and
                    // withSelectedOption then adds the NoTeamOption.none entry to form the full
                    // choice list.
                    ArrayList teamOptions = new ArrayList<>(SharedUi.sizeOrDefault(teams));
                    for (String team : (List<String>) teams) {
                        teamOptions.add(new SelectedOption(team));
                    }
                    Object chosen = NoTeamOption.none;
                    ArrayList allOptions = ListUtils.withSelectedOption(teamOptions, chosen);
                    // While the flag is false, the shown choice is the matched team or, failing
                    // that, the placeholder; while it is true, the choice stays NoTeamOption.none.
                    // Example: opponent "Eagles" with "Eagles" among the teams and the flag false
                    // shows SelectedOption("Eagles").
                    if (!(Boolean) showTeamPicker.getValue()) {
                        if (linkedTeam != null) {
                            chosen = new SelectedOption(linkedTeam);
                        } else {
                            chosen = PlaceholderOption.placeholder;
                        }
                    }
                    Object optionLabelInit = $composer.rememberedValue();
                    if (optionLabelInit == empty) {
                        optionLabelInit = new ValueLambda(12);
                        $composer.updateRememberedValue(optionLabelInit);
                    }
                    Callback1 optionLabel = (Callback1) optionLabelInit;
                    // changed(showTeamPicker) is part of the check because the pick lambda
                    // captures that holder along with onSetupChange and setup.
                    boolean invalid = $composer.changed(showTeamPicker) | ($dirty & 0x70) == 32 | (($dirty & 0xe) == 4 || ($dirty & 8) != 0 && $composer.changedInstance(setup));
                    Object onTeamPicked = $composer.rememberedValue();
                    if (invalid || onTeamPicked == empty) {
                        onTeamPicked = new SetupLambda(onSetupChange, setup, showTeamPicker, 6);
                        $composer.updateRememberedValue(onTeamPicked);
                    }
                    // The constant flag value stands in for per-argument change bits; the
                    // callbacks and lists passed here are recomputed above each pass.
                    SharedUi.renderSelectableList("Team", allOptions, chosen, optionLabel, (Callback1) onTeamPicked, SizeModifiers.sizeRange(base, 0.0F, 420.0F, 1), $composer, 199686);
                    Helpers.verticalGap(base, 12.0F, $composer, false);
                } else {
                    $composer.startReplaceGroup(-125295563);
                    $composer.endGroup(false);
                }
                // The free-text opponent field is hidden only when the team picker is available
                // and its flag is false. Example: for a scrimmage the picker is never available,
                // so the field always shows.
                if (teamPickerAvailable && !(Boolean) showTeamPicker.getValue()) {
                    $composer.startReplaceGroup(-125295563);
                } else {
                    $composer.startReplaceGroup(-109433793);
                    String opponentName = setup.getOpponentName();
                    UiModifier fieldModifier = SizeModifiers.fillMaxWidth(base, 1.0F);
                    boolean invalid = ($dirty & 0x70) == 32 | (($dirty & 0xe) == 4 || ($dirty & 8) != 0 && $composer.changedInstance(setup));
                    Object onNameChange = $composer.rememberedValue();
                    if (invalid || onNameChange == empty) {
                        // Each typed name goes through a lambda built from onSetupChange and the
                        // current setup, and is rebuilt under the same conditions as the type
                        // buttons.
                        onNameChange = new ContinuationLambda(17, onSetupChange, setup);
                        $composer.updateRememberedValue(onNameChange);
                    }
                    Composables.LabeledTextField(opponentName, (Callback1) onNameChange, fieldModifier, false, null, ComposedModifierChain.opponentLabelContent, null, false, null, null, null, true, 0, 0,
                            null, null, $composer, 1573248, 12582912, 8257464);
                }
                // Closes whichever replace group the if/else just above opened.
                $composer.endGroup(false);
                Spacers.space($composer, SizeModifiers.height(base, 20.0F));
                SectionLabel("Home or away", $composer, 6);
                Spacers.space($composer, SizeModifiers.height(base, 8.0F));
                RowLayoutPolicy homeAwayRowPolicy = RowLayouts.rowMeasurePolicy(new Padding(8.0F, new CoroutineErrors(0)), top, $composer, 6);
                int homeAwayKeyHash = Long.hashCode($composer.compoundKeyHash);
                LocalValuesMap homeAwayLocalMap = $composer.currentCompositionLocalMap();
                UiModifier homeAwayMaterialized = ComposedModifierChain.materialize($composer, base);
                ComposeNodeCompanion.defaults.getClass();
                NodeFactory homeAwayFactory = NodeSetters.constructor;
                $composer.startReusableNode();
                if ($composer.inserting) {
                    $composer.createNode(homeAwayFactory);
                } else {
                    $composer.useNode();
                }
                Composables.updateIfChanged(NodeSetters.setMeasurePolicy, $composer, homeAwayRowPolicy);
                Composables.updateIfChanged(NodeSetters.setCompositionLocals, $composer, homeAwayLocalMap);
                Integer homeAwayKeyHashValue = homeAwayKeyHash;
                Composables.updateIfChanged(NodeSetters.setCompositeKeyHash, $composer, homeAwayKeyHashValue);
                Composables.attachSideEffect($composer, NodeSetters.setSideEffect);
                Composables.updateIfChanged(NodeSetters.setModifier, $composer, homeAwayMaterialized);
                $composer.startReplaceGroup(-1143694681);
                // One button per HomeAway entry, in the enum's entry order; the one that equals
                // setup.getHomeAway() is drawn as selected.
                for (HomeAway option : (Iterable<HomeAway>) HomeAway.getEntries()) {
                    String label = option.getLabel();
                    boolean selected = setup.getHomeAway() == option;
                    boolean invalid = ($dirty & 0x70) == 32 | (($dirty & 0xe) == 4 || ($dirty & 8) != 0 && $composer.changedInstance(setup))
                            | $composer.changedInt(option.ordinal());
                    Object onOptionClick = $composer.rememberedValue();
                    if (invalid || onOptionClick == empty) {
                        onOptionClick = new ChoiceLambda(onSetupChange, setup, option, 8);
                        $composer.updateRememberedValue(onOptionClick);
                    }
                    ChoiceButton(label, selected, (Callback0) onOptionClick, $composer, 0);
                }
                $composer.endGroup(false);
                // Closes the home/away row node.
                $composer.endGroup(true);
            } else {
                $composer.startReplaceGroup(-125295563);
            }
            $composer.endGroup(false);
            Spacers.space($composer, SizeModifiers.height(base, 24.0F));
            // The recording section is shown in both the fixture and no-fixture cases.
            SectionLabel("Who is recording?", $composer, 6);
            Spacers.space($composer, SizeModifiers.height(base, 4.0F));
            LocalKey typeScaleLocal = TypeScaleLocals.localTypeScale;
            TextStyleSpec recordingHintStyle = ((TypeScale) $composer.consume(typeScaleLocal)).hintStyle;
            TextComposable.text("This decides whether the app expects another tablet to be connected \u2014 which matters when the signal is poor.",
                    null, theme.secondaryTextColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, recordingHintStyle, $composer, 0, 0, 131066);
            Spacers.space($composer, SizeModifiers.height(base, 10.0F));
            // The surface has 12 padding arguments and content built from setup and onSetupChange.
            // The content is held under a fixed key so it can be remembered across passes.
            Composables.StyledSurface(null, new Padding(12.0F, new CoroutineErrors(0)), new Padding(12.0F, new CoroutineErrors(0)), null, 0, 0,
                    SharedUi.rememberLambdaHolder(638001704, new ComposeLambda(4, setup, onSetupChange), $composer), $composer, 1573296, 57);
            // The join-code explanation appears only for modes whose getNeedsJoinCode is true; its
            // helper opens a keyed group with a 12 spacer, and the else branch opens an empty
            // group instead. Both are closed just after.
            if (setup.getMode().getNeedsJoinCode()) {
                Helpers.withGroupedSpacer($composer, -107492046, base, 12.0F, $composer);
                TextStyleSpec captionStyle = ((TypeScale) $composer.consume(typeScaleLocal)).captionStyle;
                TextComposable.text("A join code is created when the game starts. Staff enter it on their own tablet \u2014 no account needed \u2014 and it stops working when the game ends.",
                        null, theme.secondaryTextColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, captionStyle, $composer, 0, 0, 131066);
            } else {
                $composer.startReplaceGroup(-125295563);
            }
            $composer.endGroup(false);
            Spacers.space($composer, SizeModifiers.height(base, 28.0F));
            boolean canStartNow = setup.getCanStart();
            // The bottom start row has a minimum height of 56, is given canStartNow in the same
            // argument position as the top card's canStart, and uses the onStartGame slot bits
            // from startDirty.
            SharedUi.renderLabeledRow(onStartGame, SizeModifiers.minSize(base, 56.0F, 0.0F, 2), canStartNow, ComposedModifierChain.startButtonContent, $composer, startDirty | 0xc30, 0);
            // The explanatory hint is added only when getCanStart is false.
            if (!setup.getCanStart()) {
                Helpers.withGroupedSpacer($composer, -106432962, base, 6.0F, $composer);
                TextStyleSpec missingHintStyle = ((TypeScale) $composer.consume(typeScaleLocal)).hintStyle;
                TextComposable.text("An opponent is the one thing that cannot be filled in later.", null, theme.secondaryTextColor, 0L, null, 0L, null,
                        0L, 0, false, 0, 0, null, missingHintStyle, $composer, 6, 0, 131066);
            } else {
                $composer.startReplaceGroup(-125295563);
            }
            $composer.endGroup(false);
            Spacers.space($composer, SizeModifiers.height(base, 24.0F));
            // Closes the body column and then the outer column, in the reverse of the order they
            // were opened.
            $composer.endGroup(true);
            $composer.endGroup(true);
        } else {
            // No input changed, so the whole group is skipped and its previous output is kept.
            $composer.skipToGroupEnd();
        }
        ComposeScope scope = $composer.endRestartGroup();
        if (scope != null) {
            // The update block holds every argument plus the original $changed, so a recomposition
            // of just this scope calls the function again unchanged.
            scope.updateBlock = new SetupScreenLambda(setup, onSetupChange, onStartGame, onBack, modifier, scheduledGames, teams, onOpponentPicked, onOptionalAction, $changed);
        }
    }

    /**
     * Draws a selectable card for one GameMode with its label and summary. Unlike GameSetupSheet,
     * all three change slots are computed every time, whatever the caller's bits say; the mode is
     * compared by ordinal.
     */
    public static final void ModeOption(GameMode mode, boolean selected, Callback0 onClick, UiComposer $composer, int $changed) {
        $composer.startRestartGroup(-1873364526);
        int $dirty = $changed | ($composer.changedInt(mode.ordinal()) ? 4 : 2) | ($composer.changedBoolean(selected) ? 32 : 16) | ($composer.changedInstance(onClick) ? 256 : 128);
        // 0x93 keeps bit 0 and the "same" bits 2, 16 and 128. Their sum equals 146 only when
        // nothing changed and bit 0 is clear.
        if ($composer.shouldExecute($dirty & 1, ($dirty & 0x93) != 146)) {
            ScoreboardState theme = (ScoreboardState) $composer.consume(ThemeLocals.localThemeColors);
            PaddingSpec shape = PaddingDefaults.defaultPaddingValues(16.0F);
            Dimens base = Dimens.instance;
            // The card is sized between 280 and 340. Selection switches the background, the border
            // width (2 versus 1) and the stroke colour, and the whole card reacts to clicks
            // through onClick, followed by 16 padding.
            UiModifier cardModifier = SharedUi.applyUniformPadding(BackgroundModifiers.selectable(BorderModifiers.withBorder(BackgroundModifiers.withBackground(BackgroundModifiers.padded(SizeModifiers.sizeIn(base, 280.0F, 340.0F), shape), selected ? theme.selectedBackground : theme.unselectedBackground, shape), selected ? 2.0F : 1.0F,
                    selected ? theme.selectedStrokeColor : theme.outlineColor, shape), selected, false, new CornerShape(3), onClick, 10), 16.0F);
            ColumnLayoutPolicy cardPolicy = ColumnLayouts.columnMeasurePolicy(ArrangementSpec.topArrangement, AlignmentStatics.start, $composer, 0);
            int keyHash = Long.hashCode($composer.compoundKeyHash);
            LocalValuesMap localMap = $composer.currentCompositionLocalMap();
            UiModifier materialized = ComposedModifierChain.materialize($composer, cardModifier);
            ComposeNodeCompanion.defaults.getClass();
            NodeFactory factory = NodeSetters.constructor;
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(factory);
            } else {
                $composer.useNode();
            }
            Composables.updateIfChanged(NodeSetters.setMeasurePolicy, $composer, cardPolicy);
            Composables.updateIfChanged(NodeSetters.setCompositionLocals, $composer, localMap);
            Integer keyHashValue = keyHash;
            Composables.updateIfChanged(NodeSetters.setCompositeKeyHash, $composer, keyHashValue);
            Composables.attachSideEffect($composer, NodeSetters.setSideEffect);
            Composables.updateIfChanged(NodeSetters.setModifier, $composer, materialized);
            String label = mode.getLabel();
            LocalKey typeScaleLocal = TypeScaleLocals.localTypeScale;
            TextStyleSpec sectionStyle = ((TypeScale) $composer.consume(typeScaleLocal)).sectionStyle;
            FontWeightSpec bold = FontWeightSpec.bold;
            // The label is bold and its colour follows selection; the summary below always uses
            // the secondary text colour.
            TextComposable.text(label, null, selected ? theme.selectedTextColor : theme.unselectedTextColor, 0L, bold, 0L, null, 0L, 0, false, 0, 0, null, sectionStyle, $composer, 1572864, 0, 131002);
            Spacers.space($composer, SizeModifiers.height(base, 6.0F));
            String summary = mode.getSummary();
            TextStyleSpec captionStyle = ((TypeScale) $composer.consume(typeScaleLocal)).captionStyle;
            TextComposable.text(summary, null, theme.secondaryTextColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, captionStyle, $composer, 0, 0, 131066);
            $composer.endGroup(true);
        } else {
            $composer.skipToGroupEnd();
        }
        ComposeScope scope = $composer.endRestartGroup();
        if (scope != null) {
            // Re-invokes the card with its three arguments and original flags when this scope is
            // recomposed.
            scope.updateBlock = new ModeLambda(mode, selected, onClick, $changed, 1);
        }
    }

    /**
     * Entry point of the new-game flow. The viewModel argument is only used when a restart passes
     * bit 0 and the defaults are still valid; otherwise a view model is obtained from the current
     * store owner. The step value chooses which screen is drawn, and a non-null pending side adds
     * the confirmation on top.
     */
    public static final void NewGameContent(Callback0 onStartGame, Callback0 onBack, UiModifier modifier, Callback0 onOptionalAction, GameSetupViewModel viewModel, UiComposer $composer, int $changed) {
        $composer.startRestartGroup(1511956478);
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = ($composer.changedInstance(onStartGame) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= $composer.changedInstance(onBack) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            $dirty |= $composer.changed(modifier) ? 256 : 128;
        }
        if (($changed & 0xc00) == 0) {
            $dirty |= $composer.changedInstance(onOptionalAction) ? 2048 : 1024;
        }
        // The viewModel slot is always marked "same" (0x2000 is bit 13, the low bit of slot 4), so
        // on its own it never makes the body run.
        if (($changed & 0x6000) == 0) {
            $dirty |= 0x2000;
        }
        GameSetupViewModel resolvedViewModel;
        // 0x2493 keeps bit 0 and the "same" bits of the five parameter slots; 9362 is the sum with
        // bit 0 clear.
        if ($composer.shouldExecute($dirty & 1, ($dirty & 0x2493) != 9362)) {
            $composer.startDefaults();
            int defaultsDirty;
            GameSetupViewModel vm;
            // On a restart with valid defaults the default group is skipped and the argument is
            // kept; otherwise the view model comes from the store owner, created with the class's
            // initializer and the owner's creation extras.
            if (($changed & 1) != 0 && !$composer.getDefaultsInvalid()) {
                $composer.skipToGroupEnd();
                // Clears the viewModel slot so that later flag forwarding sees only the first four
                // parameters.
                defaultsDirty = $dirty & ~0xe000;
                vm = viewModel;
            } else {
                InitializerSpec initializer = GameSetupViewModel.initializer;
                StoreOwner owner = ViewModelOwners.current($composer);
                // A store owner is required; without one, fail is called with the message and the
                // function returns at once.
                if (owner == null) {
                    CoroutineErrors.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                ExtrasHolder extras = SaveableState.creationExtras(owner);
                vm = (GameSetupViewModel) ParcelComposeHelpers.viewModel(ClassRefs.kotlinClass(GameSetupViewModel.class), owner, null, initializer, extras, $composer);
                defaultsDirty = $dirty & ~0xe000;
            }
            $composer.endDefaults();
            // Setup, upcoming fixtures and teams are collected from the view model's streams as
            // state that the steps below read.
            MutableStateHolder setupState = ComposeHelper.collectAsState(vm.setup, $composer);
            StateHolder fixturesState = ComposeHelper.collectAsState(vm.upcoming, $composer);
            StateHolder teamsState = ComposeHelper.collectAsState(vm.teams, $composer);
            Object[] stepKeys = new Object[0];
            Object stepInit = $composer.rememberedValue();
            EmptyMarker empty = ComposerEmpty.empty;
            if (stepInit == empty) {
                stepInit = new CallbackLambda(20);
                $composer.updateRememberedValue(stepInit);
            }
            Callback0 initialStep = (Callback0) stepInit;
            // Current step, restored through the columnPolicy saver. On first composition its
            // starting value comes from the remembered factory.
            MutableStateHolder step = SaveableState.rememberSaveableWith(stepKeys, GameSetupScreens.columnPolicy, initialStep, $composer);
            Object[] sideKeys = new Object[0];
            Object sideInit = $composer.rememberedValue();
            if (sideInit == empty) {
                sideInit = new CallbackLambda(22);
                $composer.updateRememberedValue(sideInit);
            }
            Callback0 initialSide = (Callback0) sideInit;
            // Side waiting for confirmation, restored through rowPolicy; the confirmation section
            // is shown while it is non-null.
            MutableStateHolder pendingSide = SaveableState.rememberSaveableWith(sideKeys, rowPolicy, initialSide, $composer);
            // The start callback is rebuilt when the view model instance changes or the
            // onStartGame slot reads changed (value 4).
            boolean startInvalid = $composer.changedInstance(vm) | (defaultsDirty & 0xe) == 4;
            Object startRemembered = $composer.rememberedValue();
            if (startInvalid || startRemembered == empty) {
                startRemembered = new ActionLambda(20, vm, onStartGame);
                $composer.updateRememberedValue(startRemembered);
            }
            Callback0 startGame = (Callback0) startRemembered;
            Object[] codeKeys = new Object[0];
            Object codeInit = $composer.rememberedValue();
            if (codeInit == empty) {
                codeInit = new CallbackLambda(23);
                $composer.updateRememberedValue(codeInit);
            }
            // Saveable join code and opponent name, read by the CODE step. On the sheet they are
            // handed only to the sheet's start callback.
            MutableStateHolder joinCode = (MutableStateHolder) SaveableState.rememberSaveable(codeKeys, (Callback0) codeInit, $composer, 48);
            Object[] nameKeys = new Object[0];
            Object nameInit = $composer.rememberedValue();
            if (nameInit == empty) {
                nameInit = new CallbackLambda(24);
                $composer.updateRememberedValue(nameInit);
            }
            MutableStateHolder startedOpponentName = (MutableStateHolder) SaveableState.rememberSaveable(nameKeys, (Callback0) nameInit, $composer, 48);
            NewGameStep currentStep = (NewGameStep) step.getValue();
            // Each step has its own replace-group key, so moving between steps swaps whole groups.
            // Any other enum value falls to the default branch, which is treated as unreachable.
            switch (currentStep) {
                case SHEET:
                    {
                        $composer.startReplaceGroup(1291275442);
                        GameSetup currentSetup = (GameSetup) setupState.getValue();
                        boolean vmChanged = $composer.changedInstance(vm);
                        Object onChange = $composer.rememberedValue();
                        if (vmChanged || onChange == empty) {
                            // The setup-change handler wraps the view model and is rebuilt only
                            // when the view model instance changes.
                            onChange = new DispatchFunction2(12, vm);
                            $composer.updateRememberedValue(onChange);
                        }
                        Callback1 onSetupChange = (Callback1) onChange;
                        // The sheet's start callback captures the view model, setup state, join
                        // code, started name and step holders, and is rebuilt when any of them
                        // changes.
                        boolean sheetInvalid = $composer.changed(setupState) | $composer.changedInstance(vm) | $composer.changed(joinCode) | $composer.changed(startedOpponentName) | $composer.changed(step);
                        Object onSheetStart = $composer.rememberedValue();
                        if (sheetInvalid || onSheetStart == empty) {
                            onSheetStart = new SetupStateLambda(vm, setupState, joinCode, startedOpponentName, step, 0);
                            $composer.updateRememberedValue(onSheetStart);
                        }
                        Callback0 onSheetStartGame = (Callback0) onSheetStart;
                        List fixtures = (List) fixturesState.getValue();
                        List teamNames = (List) teamsState.getValue();
                        boolean pickInvalid = $composer.changedInstance(vm);
                        Object onPick = $composer.rememberedValue();
                        if (pickInvalid || onPick == empty) {
                            // Function reference to the view model's pickFixture(ScheduledGame),
                            // used as the sheet's opponent-picked callback.
                            onPick = new GameActionFunction(1, vm, GameSetupViewModel.class, "pickFixture",
                                    "pickFixture(Lcom/renmebex/app/domain/model/ScheduledGame;)V", 0, 20);
                            $composer.updateRememberedValue(onPick);
                        }
                        Callback1 onFixturePicked = (Callback1) (FunctionRef) onPick;
                        int setupStable = GameSetup.$stable;
                        // Maps this function's slots onto GameSetupSheet's: onBack from bits 4–6
                        // to 10–12, modifier from 7–9 to 13–15, and onOptionalAction from 10–12 to
                        // 25–27 through the extra shift by 15. onStartGame is not forwarded,
                        // because the sheet gets its own start callback.
                        int shiftedDirty = defaultsDirty << 6;
                        GameSetupSheet(currentSetup, onSetupChange, onSheetStartGame, onBack, modifier, fixtures, teamNames, onFixturePicked, onOptionalAction, $composer,
                                shiftedDirty & 0x1c00 | setupStable | shiftedDirty & 0xe000 | defaultsDirty << 15 & 0xe000000);
                        $composer.endGroup(false);
                        break;
                    }
                case SIDE:
                    {
                        $composer.startReplaceGroup(1291309984);
                        // A blank opponent name is shown as "Opponent"; the spot step below does
                        // the same.
                        String opponentName = ((GameSetup) setupState.getValue()).getOpponentName();
                        if (BlankChecks.isBlank(opponentName)) {
                            opponentName = "Opponent";
                        }
                        boolean sideChanged = $composer.changed(pendingSide);
                        Object onSidePicked = $composer.rememberedValue();
                        if (sideChanged || onSidePicked == empty) {
                            // The pick callback is built around the pendingSide holder, and that
                            // holder drives the confirmation section after the switch.
                            onSidePicked = new StateSetterCallback(pendingSide, 24);
                            $composer.updateRememberedValue(onSidePicked);
                        }
                        Callback1 pickSide = (Callback1) onSidePicked;
                        boolean stepChanged = $composer.changed(step);
                        Object onSideBack = $composer.rememberedValue();
                        if (stepChanged || onSideBack == empty) {
                            onSideBack = new StateLambda(step, 18);
                            $composer.updateRememberedValue(onSideBack);
                        }
                        // The modifier slot (bits 7–9) is shifted left by 3 into bits 10–12, the
                        // slot for opponentSection's fourth argument.
                        ArrangementSpec.opponentSection(opponentName, pickSide, (Callback0) onSideBack, modifier, $composer, defaultsDirty << 3 & 0x1c00);
                        $composer.endGroup(false);
                        break;
                    }
                case SPOT:
                    {
                        $composer.startReplaceGroup(1291318334);
                        SideOfBall startingSide = ((GameSetup) setupState.getValue()).getStartingSide();
                        // When no starting side is recorded yet, OFFENSE is shown as the default.
                        if (startingSide == null) {
                            startingSide = SideOfBall.OFFENSE;
                        }
                        String opponentName = ((GameSetup) setupState.getValue()).getOpponentName();
                        if (BlankChecks.isBlank(opponentName)) {
                            opponentName = "Opponent";
                        }
                        boolean stepChanged = $composer.changed(step);
                        Object onSpotBackInit = $composer.rememberedValue();
                        if (stepChanged || onSpotBackInit == empty) {
                            onSpotBackInit = new StateLambda(step, 19);
                            $composer.updateRememberedValue(onSpotBackInit);
                        }
                        Callback0 onSpotBack = (Callback0) onSpotBackInit;
                        boolean spotInvalid = $composer.changedInstance(vm) | $composer.changed(startGame);
                        Object onSpotPicked = $composer.rememberedValue();
                        if (spotInvalid || onSpotPicked == empty) {
                            // The spot callback captures the view model and the remembered
                            // startGame, so it is rebuilt when either changes.
                            onSpotPicked = new ContinuationLambda(16, vm, startGame);
                            $composer.updateRememberedValue(onSpotPicked);
                        }
                        // The modifier slot moves left by 6 into bits 13–15, matching its fifth
                        // position in startingSideSection.
                        ArrangementSpec.startingSideSection(startingSide, opponentName, onSpotBack, (Callback1) onSpotPicked, modifier, $composer, defaultsDirty << 6 & 0xe000);
                        $composer.endGroup(false);
                        break;
                    }
                case CODE:
                    {
                        $composer.startReplaceGroup(1291331402);
                        String code = (String) joinCode.getValue();
                        // A null join code is shown as an empty string, and a blank started name
                        // as "Opponent".
                        String codeText = code == null ? "" : code;
                        String startedName = (String) startedOpponentName.getValue();
                        // This step passes the caller's onStartGame directly, not the wrapped
                        // startGame. The flags move onStartGame from bits 1–3 to 7–9 and the
                        // modifier from 7–9 to 10–12.
                        ArrangementSpec.codeSection(codeText, !BlankChecks.isBlank(startedName) ? startedName : "Opponent", onStartGame, modifier, $composer, defaultsDirty << 6 & 0x380 | defaultsDirty << 3 & 0x1c00);
                        $composer.endGroup(false);
                        break;
                    }
                default:
                    $composer.startReplaceGroup(1291275019);
                    $composer.endGroup(false);
                    Diagnostics.unreachable();
                    return;
            }
            // Runs after whichever step was drawn, so a pending side adds its confirmation section
            // on top of the current step.
            SideOfBall chosenSide = (SideOfBall) pendingSide.getValue();
            if (chosenSide == null) {
                $composer.startReplaceGroup(1376824355);
                $composer.endGroup(false);
                resolvedViewModel = vm;
            } else {
                $composer.startReplaceGroup(1376824356);
                // Tells the confirmation section whether the setup is a jamboree.
                boolean jamboree = ((GameSetup) setupState.getValue()).getType() == GameType.JAMBOREE;
                boolean sideChanged = $composer.changed(pendingSide);
                Object onDismiss = $composer.rememberedValue();
                if (sideChanged || onDismiss == empty) {
                    onDismiss = new StateLambda(pendingSide, 20);
                    $composer.updateRememberedValue(onDismiss);
                }
                Callback0 dismissSide = (Callback0) onDismiss;
                // The confirm callback also depends on the chosen side's ordinal, so picking a
                // different side rebuilds it.
                boolean confirmInvalid = $composer.changedInstance(vm) | $composer.changedInt(chosenSide.ordinal()) | $composer.changed(pendingSide) | $composer.changed(setupState) | $composer.changed(startGame) | $composer.changed(step);
                Object onConfirm = $composer.rememberedValue();
                if (!confirmInvalid && onConfirm != empty) {
                    resolvedViewModel = vm;
                } else {
                    // Both branches set resolvedViewModel to vm, so the restart block below
                    // receives the view model actually used in this pass.
                    onConfirm = new SetupSideLambda(resolvedViewModel = vm, startGame, chosenSide, pendingSide, setupState, step);
                    $composer.updateRememberedValue(onConfirm);
                }
                ArrangementSpec.sideOfBallSection(chosenSide, dismissSide, (Callback0) onConfirm, jamboree, $composer, 0);
                $composer.endGroup(false);
            }
        } else {
            $composer.skipToGroupEnd();
            // When skipped, the argument is carried forward unchanged for the next restart.
            resolvedViewModel = viewModel;
        }
        ComposeScope scope = $composer.endRestartGroup();
        if (scope != null) {
            // Passing resolvedViewModel together with the original flags lets a restart reuse the
            // view model obtained in this pass.
            scope.updateBlock = new ScreenLambda(onStartGame, onBack, modifier, onOptionalAction, resolvedViewModel, $changed, 1);
        }
    }

    /**
     * Draws a selectable text button. As in ModeOption, the change slots for label, selected and
     * onClick are always computed, whatever the caller's bits say.
     */
    public static final void ChoiceButton(String label, boolean selected, Callback0 onClick, UiComposer $composer, int $changed) {
        $composer.startRestartGroup(-1571835192);
        int $dirty = $changed | ($composer.changed(label) ? 4 : 2) | ($composer.changedBoolean(selected) ? 32 : 16) | ($composer.changedInstance(onClick) ? 256 : 128);
        if ($composer.shouldExecute($dirty & 1, ($dirty & 0x93) != 146)) {
            ScoreboardState theme = (ScoreboardState) $composer.consume(ThemeLocals.localThemeColors);
            PaddingSpec shape = PaddingDefaults.defaultPaddingValues(10.0F);
            BoxAlignment center = AlignmentStatics.center;
            // The button has a minimum height of 48 and 18 and 8 padding. Selection changes the
            // background, the border width and colour, and the text colour and weight, and clicks
            // call onClick.
            UiModifier buttonModifier = SharedUi.applyPaddingXY(BackgroundModifiers.selectable(BorderModifiers.withBorder(BackgroundModifiers.withBackground(BackgroundModifiers.padded(SizeModifiers.minSize(Dimens.instance, 48.0F, 0.0F, 2), shape), selected ? theme.selectedBackground : theme.unselectedBackground, shape), selected ? 2.0F : 1.0F,
                    selected ? theme.selectedStrokeColor : theme.outlineColor, shape), selected, false, new CornerShape(3), onClick, 10), 18.0F, 8.0F);
            // The label is centred in a box layout.
            BoxLayoutPolicy boxPolicy = BoxLayouts.boxMeasurePolicy(center, false);
            int keyHash = Long.hashCode($composer.compoundKeyHash);
            LocalValuesMap localMap = $composer.currentCompositionLocalMap();
            UiModifier materialized = ComposedModifierChain.materialize($composer, buttonModifier);
            ComposeNodeCompanion.defaults.getClass();
            NodeFactory factory = NodeSetters.constructor;
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(factory);
            } else {
                $composer.useNode();
            }
            Composables.updateIfChanged(NodeSetters.setMeasurePolicy, $composer, boxPolicy);
            Composables.updateIfChanged(NodeSetters.setCompositionLocals, $composer, localMap);
            Integer keyHashValue = keyHash;
            Composables.updateIfChanged(NodeSetters.setCompositeKeyHash, $composer, keyHashValue);
            Composables.attachSideEffect($composer, NodeSetters.setSideEffect);
            Composables.updateIfChanged(NodeSetters.setModifier, $composer, materialized);
            TextStyleSpec buttonStyle = ((TypeScale) $composer.consume(TypeScaleLocals.localTypeScale)).buttonStyle;
            FontWeightSpec weight = selected ? FontWeightSpec.bold : FontWeightSpec.regular;
            // $dirty & 0xe forwards the label's change slot unchanged, since the label is also the
            // text function's first argument.
            TextComposable.text(label, null, selected ? theme.selectedTextColor : theme.unselectedTextColor, 0L, weight, 0L, null, 0L, 0, false, 0, 0, null, buttonStyle, $composer, $dirty & 0xe, 0, 131002);
            $composer.endGroup(true);
        } else {
            $composer.skipToGroupEnd();
        }
        ComposeScope scope = $composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ChoiceButtonLambda(label, selected, onClick, $changed, 0);
        }
    }

    /**
     * Draws a semi-bold section heading with remembered heading semantics. Only bits 0–1 of
     * $changed are checked: the body runs unless they equal 2. Callers here pass 6, which makes
     * that check read 2.
     */
    public static final void SectionLabel(String text, UiComposer $composer, int $changed) {
        $composer.startRestartGroup(189914570);
        if ($composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
            TextStyleSpec sectionStyle = ((TypeScale) $composer.consume(TypeScaleLocals.localTypeScale)).sectionStyle;
            FontWeightSpec semiBold = FontWeightSpec.semiBold;
            Object headingSemantics = $composer.rememberedValue();
            if (headingSemantics == ComposerEmpty.empty) {
                headingSemantics = new ValueLambda(13);
                $composer.updateRememberedValue(headingSemantics);
            }
            Callback1 semantics = (Callback1) headingSemantics;
            TextComposable.text(text, ModifierExt.applyModifier(Dimens.instance, false, semantics), 0L, 0L, semiBold, 0L, null, 0L, 0, false, 0, 0, null, sectionStyle, $composer, 1572870, 0, 131004);
        } else {
            $composer.skipToGroupEnd();
        }
        ComposeScope scope = $composer.endRestartGroup();
        if (scope != null) {
            // Re-invokes the label with its text and original flags on recomposition.
            scope.updateBlock = new MessageLambda(text, $changed, 14);
        }
    }
}
