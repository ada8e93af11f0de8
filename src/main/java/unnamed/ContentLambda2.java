/*
 * Runs one of many small two-argument behaviours, chosen by the kind fixed at construction. Most
 * kinds take a UiComposer and an Integer flag value. They ask the composer whether to run, then
 * either emit one piece of UI, usually a single text label, or skip the current group. Kinds 3 and
 * 5 emit without that check. Kinds 4, 6 and 7 are plain functions: 4 returns a destination's name,
 * 6 compares two games by id, and 7 joins a string with a suffix. Every composer kind returns
 * UnitResult.INSTANCE, so callers get a value from the call only for kinds 4, 6 and 7.
 */
package unnamed;

import com.renmebex.app.domain.model.Game;
import com.renmebex.app.ui.app.AppDestination;
import com.renmebex.app.ui.app.AppScreens;

/**
 * Holds no state beyond kind, so two instances with the same kind behave the same on every call.
 */
public final class ContentLambda2 implements BinaryCallback {
    /**
     * Selects the branch in invoke. Values 0 to 28 have their own case; any other value, including
     * a negative one, falls to the default, which renders the "First name" label.
     */
    public final int kind;

    /**
     * Stores the selector as given with no range check, so an unknown value quietly gets the
     * default behaviour rather than failing.
     */
    public ContentLambda2(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Shared by the composer branches; each one assigns it from obj before using it.
        UiComposer composer;
        int intValue;
        switch (this.kind) {
            case 0:
                composer = (UiComposer) obj;
                intValue = ((Integer) obj2).intValue();
                // The flag value's lowest bit goes to shouldExecute, together with whether its two
                // lowest bits differ from 2. For example, 2 gives (0, false), 3 gives (1, true)
                // and 0 gives (0, true). When shouldExecute returns false, the else branch skips
                // the group and nothing is emitted.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // Prepares every input before the node is opened: a padding of 20 on the empty
                    // modifier, and a measure policy built from the default spacing and the
                    // vertical start bias.
                    UiModifier padded = UiHelpers.padding(Modifiers.EMPTY, 20.0f);
                    LayoutPolicy layoutPolicy = CornerLayout.measurePolicy(Spacing.DEFAULT, SpecKind.VERTICAL_BIAS_START, composer, 0);
                    // The composition key is a long, so it is reduced to an int hash here and
                    // stored on the node below as the composite key.
                    int hashCode = Long.hashCode(composer.compositionKey);
                    LocalValues localValues = composer.getCurrentCompositionContext();
                    // The padded modifier is resolved against the composer before being set on the
                    // node.
                    UiModifier composed = StateFlowFactory.composed(composer, padded);
                    // Dereferences SETTERS, so a null value fails here, before any group or node
                    // is started.
                    LayoutDefaults.SETTERS.getClass();
                    NodeFactory nodeFactory = NodeSetters.factory;
                    // Opens the group that endGroup(true) closes after PlayStatusPanel. Everything
                    // emitted in between belongs to this node, so the two calls must stay paired
                    // on this path.
                    composer.startRestartGroup();
                    // The first pass creates the node from the factory; later passes reuse the
                    // existing one. The setters below run in both cases.
                    if (composer.inserting) {
                        composer.startNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    // Pushes the prepared values into the node one by one through updateIfChanged.
                    // attachSideEffect, between them, takes no value.
                    GameDayUtil.updateIfChanged(NodeSetters.setMeasurePolicy, composer, layoutPolicy);
                    GameDayUtil.updateIfChanged(NodeSetters.setLocals, composer, localValues);
                    GameDayUtil.updateIfChanged(NodeSetters.setCompositeKey, composer, Integer.valueOf(hashCode));
                    GameDayUtil.attachSideEffect(composer, NodeSetters.attachAction);
                    GameDayUtil.updateIfChanged(NodeSetters.setModifier, composer, composed);
                    // A new PanelState is built on every pass; only the six callbacks below are
                    // kept across passes.
                    PanelState panelState = new PanelState(255);
                    // The six remembered slots are read in a fixed order. When a slot still holds
                    // the EMPTY marker, an IndexedCallback is created and stored, with indices 14
                    // to 19 in slot order. Later passes get the same instances back only while the
                    // slots keep being read in this order.
                    Object rememberedValue = composer.rememberedValue();
                    EmptyMarker empty = ComposerConstants.EMPTY;
                    // The marker is compared by identity with the shared EMPTY constant, not with
                    // equals.
                    if (rememberedValue == empty) {
                        rememberedValue = new IndexedCallback(14);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    NullaryCallback callback = (NullaryCallback) rememberedValue;
                    Object rememberedValue2 = composer.rememberedValue();
                    if (rememberedValue2 == empty) {
                        rememberedValue2 = new IndexedCallback(15);
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    NullaryCallback callback2 = (NullaryCallback) rememberedValue2;
                    Object rememberedValue3 = composer.rememberedValue();
                    if (rememberedValue3 == empty) {
                        rememberedValue3 = new IndexedCallback(16);
                        composer.updateRememberedValue(rememberedValue3);
                    }
                    NullaryCallback callback3 = (NullaryCallback) rememberedValue3;
                    Object rememberedValue4 = composer.rememberedValue();
                    if (rememberedValue4 == empty) {
                        rememberedValue4 = new IndexedCallback(17);
                        composer.updateRememberedValue(rememberedValue4);
                    }
                    NullaryCallback callback4 = (NullaryCallback) rememberedValue4;
                    Object rememberedValue5 = composer.rememberedValue();
                    if (rememberedValue5 == empty) {
                        rememberedValue5 = new IndexedCallback(18);
                        composer.updateRememberedValue(rememberedValue5);
                    }
                    NullaryCallback callback5 = (NullaryCallback) rememberedValue5;
                    Object rememberedValue6 = composer.rememberedValue();
                    if (rememberedValue6 == empty) {
                        rememberedValue6 = new IndexedCallback(19);
                        composer.updateRememberedValue(rememberedValue6);
                    }
                    // Passes the six remembered callbacks in slot order; the sixth is cast inline.
                    // They go with a weight of 1.0 whose flag is true.
                    CoachScreensKt.PlayStatusPanel(panelState, callback, callback2, callback3, callback4, callback5, (NullaryCallback) rememberedValue6, new Weight(1.0f, true), composer, 1797552);
                    // Closes the group opened by startRestartGroup on this path.
                    composer.endGroup(true);
                } else {
                    // Only the run branch opens and closes a group, so this path calls
                    // skipCurrentGroup instead.
                    composer.skipCurrentGroup();
                }
                return UnitResult.INSTANCE;
            case 1:
                composer = (UiComposer) obj;
                intValue = ((Integer) obj2).intValue();
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // Reads the score colour from the theme colours local and renders the score
                    // label with it on the empty modifier. The other optional arguments are left
                    // null or zero.
                    ScoreLabel.render(Modifiers.EMPTY, null, ((ScoreboardState) composer.consume(ScoreboardKt.LocalThemeColors)).scoreColor, 0.0f, null, UiHelpers.scoreLabel, composer, 12582918, 122);
                } else {
                    composer.skipCurrentGroup();
                }
                return UnitResult.INSTANCE;
            case 2:
                composer = (UiComposer) obj;
                intValue = ((Integer) obj2).intValue();
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // Leaves every optional text argument at null, zero or false, so the text gets
                    // whatever defaults Typography.text applies. The flag argument after the
                    // composer is 0 here, where most of the later labels pass 6.
                    Typography.text("Coach's name", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.skipCurrentGroup();
                }
                return UnitResult.INSTANCE;
            case 3:
                composer = (UiComposer) obj;
                ((Integer) obj2).intValue();
                // Runs without asking shouldExecute. It passes ChangedFlags.update(1) instead of
                // the incoming flag value.
                StateFlowFactory.preview(composer, ChangedFlags.update(1));
                return UnitResult.INSTANCE;
            case 4:
                // Here obj is ignored and obj2 must be an AppDestination. The result is its
                // name(), a String rather than UnitResult.
                return ((AppDestination) obj2).name();
            case 5:
                composer = (UiComposer) obj;
                ((Integer) obj2).intValue();
                // Same shape as kind 3: the incoming flags are unboxed and then ignored in favour
                // of ChangedFlags.update(1).
                AppScreens.drawSavedLocally(composer, ChangedFlags.update(1));
                return UnitResult.INSTANCE;
            case 6:
                Game game = (Game) obj;
                Game game2 = (Game) obj2;
                // Either game may be null; a null game is compared as a null id. The two ids go to
                // Equality.areEqual, and the result is boxed as a Boolean.
                return Boolean.valueOf(Equality.areEqual(game != null ? game.getId() : null, game2 != null ? game2.getId() : null));
            case 7:
                String str = (String) obj;
                Suffix suffix = (Suffix) obj2;
                // Builds a comma-separated list one suffix at a time. An empty accumulator yields
                // just the suffix's toString, so "" and X give "X", while "A" and X give "A, X". A
                // null str fails on length().
                return str.length() == 0 ? suffix.toString() : str + ", " + suffix;
            case 8:
                composer = (UiComposer) obj;
                intValue = ((Integer) obj2).intValue();
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // Same pattern as the other label kinds: a fixed string, with every optional
                    // argument left at its neutral value.
                    Typography.text("Start a new season?", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                } else {
                    composer.skipCurrentGroup();
                }
                return UnitResult.INSTANCE;
            case 9:
                composer = (UiComposer) obj;
                intValue = ((Integer) obj2).intValue();
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // Follows the same skip rule as the other composer kinds, via the flag bits
                    // checked above.
                    Typography.text("Season name", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                } else {
                    composer.skipCurrentGroup();
                }
                return UnitResult.INSTANCE;
            case 10:
                composer = (UiComposer) obj;
                intValue = ((Integer) obj2).intValue();
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    Typography.text("Change the hole numbering?", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                } else {
                    composer.skipCurrentGroup();
                }
                return UnitResult.INSTANCE;
            case 11:
                composer = (UiComposer) obj;
                intValue = ((Integer) obj2).intValue();
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    Typography.text("Team name", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                } else {
                    composer.skipCurrentGroup();
                }
                return UnitResult.INSTANCE;
            case 12:
                composer = (UiComposer) obj;
                intValue = ((Integer) obj2).intValue();
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // Emits one static label; no state is read or remembered in this branch.
                    Typography.text("Signed in", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                } else {
                    composer.skipCurrentGroup();
                }
                return UnitResult.INSTANCE;
            case 13:
                composer = (UiComposer) obj;
                intValue = ((Integer) obj2).intValue();
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    Typography.text("Head coach only", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                } else {
                    composer.skipCurrentGroup();
                }
                return UnitResult.INSTANCE;
            case 14:
                composer = (UiComposer) obj;
                intValue = ((Integer) obj2).intValue();
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // Unlike the short labels, this longer text takes its style from the body
                    // style of the type scale local, read when the branch runs. It passes 0 rather
                    // than 6 as the flag argument and a different final argument.
                    Typography.text("Admin and Billing belong to the head coach — the account that owns the team and its documents. Everything else here is yours: game day, the playbook, stats, the whole season.", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ((TypeScale) composer.consume(TypeScaleKt.LocalTypeScale)).bodyStyle, composer, 0, 0, 131070);
                } else {
                    composer.skipCurrentGroup();
                }
                return UnitResult.INSTANCE;
            case 15:
                composer = (UiComposer) obj;
                intValue = ((Integer) obj2).intValue();
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    Typography.text("Handled by your organization", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                } else {
                    composer.skipCurrentGroup();
                }
                return UnitResult.INSTANCE;
            case 16:
                composer = (UiComposer) obj;
                intValue = ((Integer) obj2).intValue();
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // Styled the same way as the kind 14 text, from the type scale local's body
                    // style, with the same final arguments.
                    Typography.text("Your organization pays for this team, so there is no plan or card to manage here. Anything about the plan goes through your organization admin.", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ((TypeScale) composer.consume(TypeScaleKt.LocalTypeScale)).bodyStyle, composer, 0, 0, 131070);
                } else {
                    composer.skipCurrentGroup();
                }
                return UnitResult.INSTANCE;
            case 17:
                composer = (UiComposer) obj;
                intValue = ((Integer) obj2).intValue();
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // Each label kind emits exactly one text call, so changing one case affects no
                    // other kind.
                    Typography.text("Your name", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                } else {
                    composer.skipCurrentGroup();
                }
                return UnitResult.INSTANCE;
            case 18:
                composer = (UiComposer) obj;
                intValue = ((Integer) obj2).intValue();
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    Typography.text("What the head coach sees when you ask to join.", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                } else {
                    composer.skipCurrentGroup();
                }
                return UnitResult.INSTANCE;
            case 19:
                composer = (UiComposer) obj;
                intValue = ((Integer) obj2).intValue();
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    Typography.text("Join code", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                } else {
                    composer.skipCurrentGroup();
                }
                return UnitResult.INSTANCE;
            case 20:
                composer = (UiComposer) obj;
                intValue = ((Integer) obj2).intValue();
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    Typography.text("Last name", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                } else {
                    composer.skipCurrentGroup();
                }
                return UnitResult.INSTANCE;
            case 21:
                composer = (UiComposer) obj;
                intValue = ((Integer) obj2).intValue();
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    Typography.text("This spot", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                } else {
                    composer.skipCurrentGroup();
                }
                return UnitResult.INSTANCE;
            case 22:
                composer = (UiComposer) obj;
                intValue = ((Integer) obj2).intValue();
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    Typography.text("What you call it", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                } else {
                    composer.skipCurrentGroup();
                }
                return UnitResult.INSTANCE;
            case 23:
                composer = (UiComposer) obj;
                intValue = ((Integer) obj2).intValue();
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // Emits the same text and arguments as kind 22.
                    Typography.text("What you call it", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                } else {
                    composer.skipCurrentGroup();
                }
                return UnitResult.INSTANCE;
            case 24:
                composer = (UiComposer) obj;
                intValue = ((Integer) obj2).intValue();
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    Typography.text("Add a player", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                } else {
                    composer.skipCurrentGroup();
                }
                return UnitResult.INSTANCE;
            case 25:
                composer = (UiComposer) obj;
                intValue = ((Integer) obj2).intValue();
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    Typography.text("No.", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                } else {
                    composer.skipCurrentGroup();
                }
                return UnitResult.INSTANCE;
            case 26:
                composer = (UiComposer) obj;
                intValue = ((Integer) obj2).intValue();
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    Typography.text("First name", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                } else {
                    composer.skipCurrentGroup();
                }
                return UnitResult.INSTANCE;
            case 27:
                composer = (UiComposer) obj;
                intValue = ((Integer) obj2).intValue();
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // Kinds 20 and 27 render identical text with identical arguments.
                    Typography.text("Last name", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                } else {
                    composer.skipCurrentGroup();
                }
                return UnitResult.INSTANCE;
            case 28:
                composer = (UiComposer) obj;
                intValue = ((Integer) obj2).intValue();
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    Typography.text("No.", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                } else {
                    composer.skipCurrentGroup();
                }
                return UnitResult.INSTANCE;
            default:
                composer = (UiComposer) obj;
                intValue = ((Integer) obj2).intValue();
                // Reached by kind 29 and by any value the earlier cases do not match. It renders
                // "First name" like kind 26.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    Typography.text("First name", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                } else {
                    composer.skipCurrentGroup();
                }
                return UnitResult.INSTANCE;
        }
    }

    public ContentLambda2(int i, int kind) {
        this.kind = kind;
    }
}
