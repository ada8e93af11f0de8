/*
 * Builds the game-day screen from immediate-mode UI functions: a status bar with a quarter badge,
 * a status line, both teams' score rows and a set of action buttons chosen from the drive state,
 * plus the sheets and dialogs used to call plays, enter penalties, set the chains, spot the ball,
 * choose possession and correct the score. Most functions read theme colors and text styles from
 * the composer, open layout nodes or pass lambdas to sheet and dialog helpers, and send user
 * actions out through the callbacks they receive. Editors keep their drafts in values remembered
 * on the composer and seeded from their arguments, and several of them raise a second confirmation
 * dialog built from the save callback and those drafts. Small pieces such as ArrowButton,
 * SectionLabel, EndZoneLabel, BallOnPicker and TeamScoreRow are reused by the larger panels, and
 * plain helpers turn result kinds and drive states into display text and derive a default field
 * spot.
 */
package unnamed;

import com.renmebex.app.R;
import com.renmebex.app.domain.model.GameEndReason;
import com.renmebex.app.domain.model.GameIdentity;
import com.renmebex.app.domain.model.GameSituation;
import com.renmebex.app.domain.model.HoleNumbering;
import com.renmebex.app.domain.model.PlayCallCategory;
import com.renmebex.app.domain.model.PlayDefinition;
import com.renmebex.app.domain.model.ResultKind;
import com.renmebex.app.domain.model.RunGap;
import com.renmebex.app.domain.model.RunLocation;
import com.renmebex.app.domain.model.SideOfBall;
import com.renmebex.app.domain.model.TeamRef;
import com.renmebex.app.ui.gameday.PenaltyEnforcement;
import com.renmebex.app.ui.gameday.record.PenaltyContent;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * The UI functions here share one scheme for tracking arguments. The changed argument holds a
 * three-bit slot per parameter, starting at bit 1 (first parameter bits 1–3, second bits 4–6, and
 * so on). In most methods a parameter is compared with the composer only when the caller left its
 * slot at zero, and the result is written as the slot's low value (2, 16, 128, …) for unchanged or
 * the next bit up (4, 32, 256, …) for changed. shouldExecute then gets bit 0 and a test on those
 * slots, and the else branch calls skipToGroupEnd.
 */
public abstract class GameDayComposables {

    public static final List<Integer> yardMarkers = ComposeHelpers.listOf(new Integer[]{5, 10, 15});
    /**
     * An inclusive range from 1 to 50 with step 1. YardLineStepper coerces its value into this
     * range before it displays or steps it, so a value of 63 is handled as 50 and a value of 0 as
     * 1.
     */
    public static final IntStepRange yardLineRange = new IntStepRange(1, 50, 1);

    static {
        new IntStepRange(-20, 80, 1);
    }

    /**
     * Draws a tap target with a surfaceHigh fill, a 1-unit outline border and 10-radius corners,
     * with 56 passed as the lower figure of both the height range and the width range, and a bold
     * headlineSmall label centered inside it; onClick runs when it is tapped. The node's semantics
     * are cleared and replaced by a block built from description, so the glyph in label is not
     * what is exposed. Callers pass a null modifier together with bit 4 in defaults, and
     * Dimens.base is used instead. label is never compared with the composer here; it relies on
     * the caller's slot bits.
     */
    public static final void ArrowButton(String label, Callback0 onClick, UiModifier modifier, String description, UiComposer composer, int changed, int defaults) {
        onClick.getClass();
        composer.startRestartGroup(-2120409227);
        // onClick's slot is bits 4–6 and is compared by identity on every call, whatever the
        // caller put there; the result is ORed over the caller's bits.
        int dirty = (composer.changedInstance(onClick) ? 32 : 16) | changed;
        // Bit 4 of defaults means modifier was omitted. Its slot is then forced to 0x180, which
        // reads as unchanged, so an omitted modifier never triggers a rerun.
        int modifierDefault = defaults & 4;
        int dirty2;
        UiModifier actualModifier;
        if (modifierDefault != 0) {
            dirty2 = dirty | 0x180;
            actualModifier = modifier;
        } else {
            actualModifier = modifier;
            dirty2 = dirty | (composer.changed(modifier) ? 256 : 128);
        }
        // description is compared only when the caller left bits 10–11 clear. BallOnPicker,
        // YardsGainedStepper, YardLineStepper and FieldPositionEditor pass 3078 (0xC06), which
        // sets 0xC00 there, so their fixed descriptions are never compared; PointAfterEditor
        // passes 6, so its team-based descriptions are compared.
        if ((changed & 0xc00) == 0) {
            dirty2 |= composer.changed(description) ? 2048 : 1024;
        }
        // 0x493 keeps bit 0 and the low bit of the four slots, and 1170 (0x492) is the pattern
        // 2|16|128|1024 where each slot reads unchanged. Worked example: with changed 3078,
        // defaults 4 and the same onClick, dirty2 is 0xC06|16|0x180 = 0xD96, and 0xD96 & 0x493 =
        // 0x492, so the test is false. A new onClick writes 32 instead of 16, bit 4 disappears
        // from the masked value and the test becomes true.
        if (composer.shouldExecute(dirty2 & 1, (dirty2 & 0x493) != 1170)) {
            if (modifierDefault != 0) {
                // The default is resolved only inside the execute branch. When the body is
                // skipped, actualModifier keeps the argument, which is null for callers that omit
                // it, and that is the value given to the update block.
                actualModifier = Dimens.base;
            }
            ScoreboardState colors = (ScoreboardState) composer.consume(LocalThemeColors.key);
            UiAlignment center = AlignmentStatics.center;
            // The modifiers are nested from the inside out: the height range and width range
            // first, then a clip to the 10-radius rounded shape, then the background, then a
            // 1-unit border drawn with the same shape, and clickable wrapping all of them with
            // onClick.
            UiModifier clickable = ComposeHelpers.clickable(FieldRenderer.border(BackgroundModifiers.background(BackgroundModifiers.clip(
                    SizeModifiers.widthRange(SizeModifiers.heightRange(actualModifier, 56.0F, 0.0F, 2), 56.0F, 0.0F, 2), PaddingDefaults.rounded(10.0F)),
                    colors.surfaceHigh, BackgroundModifiers.rectangleShape), 1.0F, colors.outline, PaddingDefaults.rounded(10.0F)),
                    false, null, new CornerShape(0), onClick, 11);
            // 1 only when the description slot reads 2048, which means it was compared and found
            // different. With the 0xC00 that most callers pass, the slot reads 3072, so the
            // semantics block is built once and then reused.
            int descriptionChanged = (dirty2 & 0x1c00) == 2048 ? 1 : 0;
            // rememberedValue takes no argument, so stored values can only be told apart by the
            // order in which they are read; this is the single remembered value in this method and
            // must stay the first read inside the node setup.
            Object semantics = composer.rememberedValue();
            // The semantics block is rebuilt when the description changed or when the stored slot
            // still holds ComposerEmpty.EMPTY, meaning nothing has been stored there yet.
            if (descriptionChanged != 0 || semantics == ComposerEmpty.EMPTY) {
                semantics = new StringLambda(description, 14);
                composer.updateRememberedValue(semantics);
            }
            UiModifier described = ClickableModifiers.clearAndSetSemantics(clickable, false, (Callback1) semantics);
            CrossAxisAlignment policy = ColumnMeasurePolicy.boxPolicy(center, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValues locals = composer.currentCompositionLocalMap();
            UiModifier materialized = ComposedModifierChain.materialize(composer, described);
            ComposeNodeCompanion.COMPANION.getClass();
            KeyA factory = NodeSetters.constructor;
            // Opens a layout node. It is created with the factory while the composer is inserting
            // and reused otherwise, then receives the measure policy, the local values, the
            // compound key hash and the materialized modifier, in that order, before any child is
            // emitted. The same sequence recurs for every node in this class, and each
            // startReusableNode is matched by one composer.end(true).
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            LayoutHelpers.set(NodeSetters.setMeasurePolicy, composer, policy);
            LayoutHelpers.set(NodeSetters.setLocalValues, composer, locals);
            Integer hashValue = keyHash;
            LayoutHelpers.set(NodeSetters.setCompositeKeyHash, composer, hashValue);
            LayoutHelpers.applyHash(composer, NodeSetters.hashApplier);
            LayoutHelpers.set(NodeSetters.setModifier, composer, materialized);
            TextLook style = ((TextStyles) composer.consume(ColorSchemeLocal.key)).headlineSmall;
            TextWeight bold = TextWeight.bold;
            TextKit.text(label, null, colors.onSurface, 0L, bold, 0L, null, 0L, 0, false, 0, 0, null, style, composer, 1572870, 0, 131002);
            // Closes the box node opened above. The label text is its only child.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        // When endRestartGroup returns a scope, its updateBlock keeps the caller's masks and the
        // resolved arguments, so the same inputs are at hand if the group is run again.
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ArrowButtonUpdate(changed, defaults, onClick, actualModifier, label, description);
        }
    }

    /**
     * Shows an alert dialog rather than a row. onMinus is the dialog's dismiss callback and is
     * also wrapped by the third content lambda, the first content lambda wraps onPlus, the title
     * is the fixed timeout title, and the body lambda is built from label, value, the theme and
     * value − 1.
     */
    public static final void ButtonRow(String label, int value, Callback0 onMinus, Callback0 onPlus, UiComposer composer, int changed) {
        label.getClass();
        onMinus.getClass();
        onPlus.getClass();
        composer.startRestartGroup(1934374792);
        // Every slot is ORed in unconditionally here, so the caller's bits can only add to what
        // the composer comparisons report.
        int dirty = changed | (composer.changed(label) ? 4 : 2) | (composer.changed(value) ? 32 : 16) | (composer.changedInstance(onPlus) ? 2048 : 1024);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            ScoreboardState scoreboard = (ScoreboardState) composer.consume(LocalThemeColors.key);
            // LabelLambda receives both the current value and value − 1; with value 2 it gets 2
            // and 1, and with value 0 it gets 0 and −1, since nothing here stops the second from
            // going negative.
            ComposeHelpers.alertDialog(onMinus, ComposeHelpers.composableLambda(-724534983, new ActionLambda(onPlus, 4, (byte) 0), composer), null,
                    ComposeHelpers.composableLambda(-297980485, new ActionLambda(onMinus, 5, (byte) 0), composer), FieldRenderer.timeoutTitle,
                    ComposeHelpers.composableLambda(128574013, new LabelLambda(label, value, scoreboard, value - 1), composer), null, composer, 224310, 68);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = new ButtonRowUpdate(label, value, onMinus, onPlus, changed);
        }
    }

    /**
     * Lays out one team line: a 24 by 16 box that holds a football icon when marks is true, a
     * column with the name above three dots, and the score as large bold text. TeamScores passes
     * each team's timeouts count as selectedScore and its possession as marks. Tapping the dots
     * runs onMinus and tapping the score runs onPlus, the latter only when onPlus is non-null.
     */
    public static final void TeamScoreRow(String label, int score, int selectedScore, boolean marks, boolean enabled, Callback0 onMinus, Callback0 onPlus, UiComposer composer, int changed) {
        UiAlignment center = AlignmentStatics.center;
        composer.startRestartGroup(-1539938432);
        // All seven parameters are compared on every call: label, score, selectedScore, marks and
        // enabled with changed, and the two callbacks by identity with changedInstance.
        int dirty = changed | (composer.changed(label) ? 4 : 2) | (composer.changed(score) ? 32 : 16) | (composer.changed(selectedScore) ? 256 : 128)
                | (composer.changed(marks) ? 2048 : 1024) | (composer.changed(enabled) ? 16384 : 8192)
                | (composer.changedInstance(onMinus) ? 131072 : 65536) | (composer.changedInstance(onPlus) ? 1048576 : 524288);
        // 0x92493 keeps bit 0 and the low bit of all seven slots; 599186 is 0x92492, the pattern
        // in which each slot reads unchanged.
        if (composer.shouldExecute(dirty & 1, (0x92493 & dirty) != 599186)) {
            ScoreboardState scoreboard = (ScoreboardState) composer.consume(LocalThemeColors.key);
            VerticalAlignment centerVertically = AlignmentStatics.centerVertically;
            // Outer row with start arrangement and vertical centering; it is closed by the last
            // end(true) in the body.
            RowPolicy rowPolicy = RowPolicies.rowPolicy(Arrangements.rowStart, centerVertically, composer, 48);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValues locals = composer.currentCompositionLocalMap();
            Dimens base = Dimens.base;
            UiModifier materialized = ComposedModifierChain.materialize(composer, base);
            ComposeNodeCompanion.COMPANION.getClass();
            KeyA factory = NodeSetters.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter setPolicy = NodeSetters.setMeasurePolicy;
            LayoutHelpers.set(setPolicy, composer, rowPolicy);
            NodeSetter setLocals = NodeSetters.setLocalValues;
            LayoutHelpers.set(setLocals, composer, locals);
            Integer hashValue = keyHash;
            NodeSetter setHash = NodeSetters.setCompositeKeyHash;
            LayoutHelpers.set(setHash, composer, hashValue);
            HashSetter hashApplier = NodeSetters.hashApplier;
            LayoutHelpers.applyHash(composer, hashApplier);
            NodeSetter setModifier = NodeSetters.setModifier;
            LayoutHelpers.set(setModifier, composer, materialized);
            // The icon box has the same fixed size whether or not the icon is drawn, so the name
            // column starts at the same place on both team rows.
            UiModifier iconBox = SizeModifiers.sizeOf(base, 24.0F, 16.0F);
            CrossAxisAlignment boxPolicy = ColumnMeasurePolicy.boxPolicy(center, false);
            int keyHash2 = Long.hashCode(composer.compoundKeyHash);
            LocalValues locals2 = composer.currentCompositionLocalMap();
            UiModifier materialized2 = ComposedModifierChain.materialize(composer, iconBox);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            LayoutHelpers.set(setPolicy, composer, boxPolicy);
            LayoutHelpers.set(setLocals, composer, locals2);
            ComposeSteps.updateKeyHash(keyHash2, composer, setHash, composer, hashApplier);
            LayoutHelpers.set(setModifier, composer, materialized2);
            // The football icon marks the team with possession.
            if (marks) {
                // Each branch opens its own replace group, and the single end(false) after the if
                // closes whichever one was opened; the end(true) after it closes the icon box.
                composer.startReplaceGroup(583732739);
                IconPainter painter = StateKit.painterResource(R.drawable.ic_football, composer, 0);
                long tint = scoreboard.primary;
                TintFilter filter = new TintFilter(5, tint);
                ImageKit.image(painter, null, SizeModifiers.sizeOf(base, 24.0F, 16.0F), null, null, 0.0F, filter, composer, 440, 56);
            } else {
                composer.startReplaceGroup(562205688);
            }
            composer.end(false);
            composer.end(true);
            SpacerKit.spacer(composer, SizeModifiers.width(base, 8.0F));
            HorizontalAlignment centerHorizontally = AlignmentStatics.centerHorizontally;
            ColumnPolicy columnPolicy = ColumnPolicies.columnPolicy(Arrangements.columnTop, centerHorizontally, composer, 48);
            int keyHash3 = Long.hashCode(composer.compoundKeyHash);
            LocalValues locals3 = composer.currentCompositionLocalMap();
            UiModifier materialized3 = ComposedModifierChain.materialize(composer, base);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            LayoutHelpers.set(setPolicy, composer, columnPolicy);
            LayoutHelpers.set(setLocals, composer, locals3);
            ComposeSteps.updateKeyHash(keyHash3, composer, setHash, composer, hashApplier);
            LayoutHelpers.set(setModifier, composer, materialized3);
            TextLook nameStyle = ((TextStyles) composer.consume(ColorSchemeLocal.key)).labelMedium;
            long nameColor = scoreboard.onSurfaceVariant;
            UiModifier nameModifier = SizeModifiers.widthRange(base, 0.0F, 120.0F, 1);
            // The label's own slot bits are passed on as the first slot of the text call, ORed
            // with 0x30.
            int labelBits = dirty & 0xe;
            TextKit.text(label, nameModifier, nameColor, 0L, null, 0L, null, 0L, 2, false, 1, 0, null, nameStyle, composer, labelBits | 0x30, 24960, 110584);
            SpacedArrangement dotSpacing = new SpacedArrangement(4.0F, new SpacingAlign(0));
            UiModifier dotsArea = SizeModifiers.heightRange(base, 48.0F, 0.0F, 2);
            // Passed to clickable for the dots area: true only when enabled is true and
            // selectedScore is above zero, so with zero filled dots or editing off this value is
            // false.
            boolean dotsClickable = enabled && selectedScore > 0;
            CornerShape role = new CornerShape(0);
            // 1 only when onMinus's slot reads 131072, meaning it was compared and has a new
            // identity; the wrapper around onMinus is otherwise reused.
            int minusChanged = (0x70000 & dirty) == 131072 ? 1 : 0;
            Object minusAction = composer.rememberedValue();
            UiToken empty = ComposerEmpty.EMPTY;
            if (minusChanged != 0 || minusAction == empty) {
                minusAction = new CallbackWrapper(onMinus, 1);
                composer.updateRememberedValue(minusAction);
            }
            UiModifier dotsClick = ComposeHelpers.clickable(dotsArea, dotsClickable, null, role, (Callback0) minusAction, 10);
            int scoreBits = dirty & 0x70;
            // The row semantics depend on label, score, selectedScore and marks, so the block is
            // rebuilt when any of their slots reads changed (4, 32, 256 or 2048) or when nothing
            // is stored yet.
            int rowChanged = (labelBits == 4 ? 1 : 0) | (scoreBits == 32 ? 1 : 0) | ((dirty & 0x380) == 256 ? 1 : 0)
                    | ((dirty & 0x1c00) == 2048 ? 1 : 0);
            Object rowSemantics = composer.rememberedValue();
            if (rowChanged != 0 || rowSemantics == empty) {
                rowSemantics = new TeamRowSemantics(label, score, selectedScore, marks);
                composer.updateRememberedValue(rowSemantics);
            }
            UiModifier dotsModifier = ClickableModifiers.clearAndSetSemantics(dotsClick, false, (Callback1) rowSemantics);
            RowPolicy dotsPolicy = RowPolicies.rowPolicy(dotSpacing, centerVertically, composer, 54);
            int keyHash4 = Long.hashCode(composer.compoundKeyHash);
            LocalValues locals4 = composer.currentCompositionLocalMap();
            UiModifier materialized4 = ComposedModifierChain.materialize(composer, dotsModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            LayoutHelpers.set(setPolicy, composer, dotsPolicy);
            LayoutHelpers.set(setLocals, composer, locals4);
            ComposeSteps.updateKeyHash(keyHash4, composer, setHash, composer, hashApplier);
            LayoutHelpers.set(setModifier, composer, materialized4);
            composer.startReplaceGroup(-1725779304);
            // Three dots; the first selectedScore of them are filled.
            for (int index = 0; index < 3; index++) {
                UiModifier dot = BackgroundModifiers.clip(SizeModifiers.squareSize(base, 8.0F), PaddingDefaults.circle);
                long dotColor;
                // A selectedScore of 3 or more fills all three dots, and zero or a negative value
                // fills none, because only the first three indices are ever compared.
                if (index < selectedScore) {
                    dotColor = scoreboard.onSurface;
                } else {
                    dotColor = scoreboard.outline;
                }
                ColumnMeasurePolicy.box(BackgroundModifiers.background(dot, dotColor, BackgroundModifiers.rectangleShape), composer, 0);
            }
            // Closes the dots replace group, then the dots row, then the name column, in that
            // order; changing the nesting above means changing these three calls with it.
            composer.end(false);
            composer.end(true);
            composer.end(true);
            SpacerKit.spacer(composer, SizeModifiers.width(base, 10.0F));
            UiModifier scoreModifier;
            // A null onPlus leaves the score as plain text without a click handler or semantics
            // block; TeamScores passes null whenever editing is not allowed or no edit callback
            // was given.
            if (onPlus != null) {
                composer.startReplaceGroup(149378234);
                UiModifier scoreClick = ComposeHelpers.clickable(BackgroundModifiers.clip(SizeModifiers.widthRange(SizeModifiers.heightRange(base, 48.0F, 0.0F, 2), 48.0F, 0.0F, 2), PaddingDefaults.rounded(8.0F)), false, null,
                        new CornerShape(0), onPlus, 11);
                // The score semantics depend only on label and score, so changes to the dots or
                // the icon do not rebuild them.
                int scoreChanged = (scoreBits == 32 ? 1 : 0) | (labelBits == 4 ? 1 : 0);
                Object scoreSemantics = composer.rememberedValue();
                if (scoreChanged != 0 || scoreSemantics == empty) {
                    scoreSemantics = new NameValueSemantics(label, score, 2);
                    composer.updateRememberedValue(scoreSemantics);
                }
                scoreModifier = ClickableModifiers.clearAndSetSemantics(scoreClick, false, (Callback1) scoreSemantics);
                composer.end(false);
            } else {
                composer.startReplaceGroup(149912550);
                composer.end(false);
                scoreModifier = base;
            }
            CrossAxisAlignment scorePolicy = ColumnMeasurePolicy.boxPolicy(center, false);
            int keyHash5 = Long.hashCode(composer.compoundKeyHash);
            LocalValues locals5 = composer.currentCompositionLocalMap();
            UiModifier materialized5 = ComposedModifierChain.materialize(composer, scoreModifier);
            ComposeNodeCompanion.COMPANION.getClass();
            KeyA factory2 = NodeSetters.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory2);
            } else {
                composer.useNode();
            }
            LayoutHelpers.set(NodeSetters.setMeasurePolicy, composer, scorePolicy);
            LayoutHelpers.set(NodeSetters.setLocalValues, composer, locals5);
            Integer hashValue2 = keyHash5;
            LayoutHelpers.set(NodeSetters.setCompositeKeyHash, composer, hashValue2);
            LayoutHelpers.applyHash(composer, NodeSetters.hashApplier);
            LayoutHelpers.set(NodeSetters.setModifier, composer, materialized5);
            String scoreText = String.valueOf(score);
            TextLook scoreStyle = ((TextStyles) composer.consume(ColorSchemeLocal.key)).headlineMedium;
            TextWeight bold = TextWeight.bold;
            TextKit.text(scoreText, null, scoreboard.primary, 0L, bold, 0L, null, 0L, 0, false, 0, 0, null, scoreStyle, composer, 1572864, 0, 131002);
            // Closes the score box, then the outer row.
            composer.end(true);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = new TeamScoreRowUpdate(label, score, selectedScore, marks, enabled, onMinus, onPlus, changed);
        }
    }

    /**
     * Draws a chip with a height range starting at 56 and 12-radius corners. marks switches the
     * fill from surfaceHigh to primaryContainer, the 1-unit border from outline to primary and the
     * bold titleMedium text from onSurface to onPrimaryContainer. The description replaces the
     * chip's semantics, and onClick runs on tap.
     */
    public static final void SelectableChip(String label, boolean marks, String description, Callback0 onClick, UiModifier modifier, UiComposer composer, int changed) {
        onClick.getClass();
        composer.startRestartGroup(-1153324185);
        int dirty;
        // label, marks, description and modifier are compared only when the caller left their
        // slots clear; onClick is always compared by identity.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(label) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(marks) ? 32 : 16;
        }
        int dirty2 = ((changed & 0x180) == 0 ? dirty | (composer.changed(description) ? 256 : 128) : dirty) | (composer.changedInstance(onClick) ? 2048 : 1024);
        if ((changed & 0x6000) == 0) {
            dirty2 |= composer.changed(modifier) ? 16384 : 8192;
        }
        // 0x2493 keeps bit 0 and the low bit of the five slots, and 9362 (0x2492) is the
        // all-unchanged pattern.
        if (composer.shouldExecute(dirty2 & 1, (dirty2 & 0x2493) != 9362)) {
            ScoreboardState scoreboard = (ScoreboardState) composer.consume(LocalThemeColors.key);
            RoundedShape chipShape = PaddingDefaults.rounded(12.0F);
            UiAlignment center = AlignmentStatics.center;
            UiModifier clipped = BackgroundModifiers.clip(SizeModifiers.heightRange(modifier, 56.0F, 0.0F, 2), chipShape);
            long background;
            if (marks) {
                background = scoreboard.primaryContainer;
            } else {
                background = scoreboard.surfaceHigh;
            }
            UiModifier clickable = ComposeHelpers.clickable(FieldRenderer.border(BackgroundModifiers.background(clipped, background, chipShape), 1.0F, marks ? scoreboard.primary : scoreboard.outline, chipShape), false, null, new CornerShape(0), onClick, 11);
            // The semantics block is rebuilt only when description's slot reads 256 or nothing is
            // stored yet.
            int descriptionChanged = (dirty2 & 0x380) == 256 ? 1 : 0;
            Object semantics = composer.rememberedValue();
            if (descriptionChanged != 0 || semantics == ComposerEmpty.EMPTY) {
                semantics = new StringLambda(description, 15);
                composer.updateRememberedValue(semantics);
            }
            UiModifier clearAndSetSemantics = ClickableModifiers.clearAndSetSemantics(clickable, false, (Callback1) semantics);
            CrossAxisAlignment policy = ColumnMeasurePolicy.boxPolicy(center, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValues locals = composer.currentCompositionLocalMap();
            UiModifier materialized = ComposedModifierChain.materialize(composer, clearAndSetSemantics);
            ComposeNodeCompanion.COMPANION.getClass();
            KeyA factory = NodeSetters.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            LayoutHelpers.set(NodeSetters.setMeasurePolicy, composer, policy);
            LayoutHelpers.set(NodeSetters.setLocalValues, composer, locals);
            Integer hashValue = keyHash;
            LayoutHelpers.set(NodeSetters.setCompositeKeyHash, composer, hashValue);
            LayoutHelpers.applyHash(composer, NodeSetters.hashApplier);
            LayoutHelpers.set(NodeSetters.setModifier, composer, materialized);
            TextLook style = ((TextStyles) composer.consume(ColorSchemeLocal.key)).titleMedium;
            TextWeight bold = TextWeight.bold;
            // dirty2 & 0xe forwards the label slot to the text call, ORed with 0x180000.
            TextKit.text(label, null, marks ? scoreboard.onPrimaryContainer : scoreboard.onSurface, 0L, bold, 0L, null, 0L, 0, false, 0, 0, null, style, composer, dirty2 & 0xe | 0x180000, 0,
                    131002);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = new OptionUpdate(label, marks, description, onClick, modifier, changed);
        }
    }

    /**
     * Draws an option card with a height range starting at 48, 10-radius corners and 20 by 10
     * padding. marks fills it with primary, borders it with primary and draws onPrimary text;
     * otherwise it uses surfaceHigh, an outline border and onSurface text. The semantics block is
     * built from label and marks together, and onClick runs on tap.
     */
    public static final void OptionCard(String label, boolean marks, Callback0 onClick, UiComposer composer, int changed) {
        label.getClass();
        onClick.getClass();
        composer.startRestartGroup(-1787916767);
        int dirty = changed | (composer.changed(label) ? 4 : 2) | (composer.changed(marks) ? 32 : 16) | (composer.changedInstance(onClick) ? 256 : 128);
        // 0x93 keeps bit 0 and the low bit of the three slots; 146 (0x92) is the all-unchanged
        // pattern.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            ScoreboardState scoreboard = (ScoreboardState) composer.consume(LocalThemeColors.key);
            RoundedShape cardShape = PaddingDefaults.rounded(10.0F);
            UiAlignment center = AlignmentStatics.center;
            UiModifier cardModifier = ComposeHelpers.padding(ComposeHelpers.clickable(FieldRenderer.border(BackgroundModifiers.background(SizeModifiers.heightRange(Dimens.base, 48.0F, 0.0F, 2), marks ? scoreboard.primary : scoreboard.surfaceHigh, cardShape), 1.0F, marks ? scoreboard.primary : scoreboard.outline,
                    cardShape), false, null, new CornerShape(0), onClick, 11), 20.0F, 10.0F);
            int labelBits = dirty & 0xe;
            // The semantics block is rebuilt when the label slot reads 4 or the marks slot reads
            // 32, since both go into OptionCardLambda.
            int semanticsChanged = (labelBits == 4 ? 1 : 0) | ((dirty & 0x70) == 32 ? 1 : 0);
            Object semantics = composer.rememberedValue();
            if (semanticsChanged != 0 || semantics == ComposerEmpty.EMPTY) {
                semantics = new OptionCardLambda(1, label, marks);
                composer.updateRememberedValue(semantics);
            }
            UiModifier described = ClickableModifiers.clearAndSetSemantics(cardModifier, false, (Callback1) semantics);
            CrossAxisAlignment policy = ColumnMeasurePolicy.boxPolicy(center, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValues locals = composer.currentCompositionLocalMap();
            UiModifier materialized = ComposedModifierChain.materialize(composer, described);
            ComposeNodeCompanion.COMPANION.getClass();
            KeyA factory = NodeSetters.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            LayoutHelpers.set(NodeSetters.setMeasurePolicy, composer, policy);
            LayoutHelpers.set(NodeSetters.setLocalValues, composer, locals);
            Integer hashValue = keyHash;
            LayoutHelpers.set(NodeSetters.setCompositeKeyHash, composer, hashValue);
            LayoutHelpers.applyHash(composer, NodeSetters.hashApplier);
            LayoutHelpers.set(NodeSetters.setModifier, composer, materialized);
            TextLook style = ((TextStyles) composer.consume(ColorSchemeLocal.key)).labelLarge;
            TextKit.text(label, null, marks ? scoreboard.onPrimary : scoreboard.onSurface, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, style, composer, labelBits, 0, 131066);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = new OptionCardUpdate(label, marks, onClick, changed, 1);
        }
    }

    /**
     * Shows a dialog for choosing a result. The title lambda receives the optional title and ours,
     * and the body lambda receives ours, the theme, the optional extra callback, onPick and two
     * remembered states. A title or extra callback omitted through bits 8 and 0x10 of defaults
     * becomes null in the execute branch.
     */
    public static final void ResultPicker(boolean ours, Callback0 onDismiss, ScopeChange onPick, String title, Callback0 onExtra, UiComposer composer, int changed, int defaults) {
        onDismiss.getClass();
        onPick.getClass();
        composer.startRestartGroup(533934255);
        int dirty = changed | (composer.changedInstance(onPick) ? 256 : 128);
        // Bit 8 of defaults means title was omitted; its slot is forced to 0xc00 so it reads as
        // unchanged, and the value is set to null only once the body runs.
        int titleDefault = defaults & 8;
        int dirty2;
        String actualTitle;
        if (titleDefault != 0) {
            dirty2 = dirty | 0xc00;
            actualTitle = title;
        } else {
            actualTitle = title;
            dirty2 = dirty | (composer.changed(title) ? 2048 : 1024);
        }
        int extraDefault = defaults & 0x10;
        int dirty3;
        Callback0 actualExtra;
        if (extraDefault != 0) {
            dirty3 = dirty2 | 0x6000;
            actualExtra = onExtra;
        } else {
            actualExtra = onExtra;
            dirty3 = dirty2 | (composer.changedInstance(onExtra) ? 16384 : 8192);
        }
        if (composer.shouldExecute(dirty3 & 1, (dirty3 & 0x2493) != 9362)) {
            if (titleDefault != 0) {
                actualTitle = null;
            }
            if (extraDefault != 0) {
                actualExtra = null;
            }
            ScoreboardState scoreboard = (ScoreboardState) composer.consume(LocalThemeColors.key);
            // Holds the chosen value, null at first. It is created only when nothing is stored, so
            // it survives later passes, and it has to be read before the chooser flag below
            // because the two are distinguished only by read order.
            Object selection = composer.rememberedValue();
            UiToken empty = ComposerEmpty.EMPTY;
            if (selection == empty) {
                selection = StateKit.mutableStateOf(null);
                composer.updateRememberedValue(selection);
            }
            StateHolder selectionState = (StateHolder) selection;
            // A second remembered state, false at first, passed to the body lambda beside the
            // selection.
            Object chooser = composer.rememberedValue();
            if (chooser == empty) {
                chooser = StateKit.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(chooser);
            }
            StateHolder chooserState = (StateHolder) chooser;
            ComposeHelpers.alertDialog(onDismiss, ComposeHelpers.composableLambda(1452386720, new ActionLambda(onDismiss, 9, (byte) 0), composer), null, null,
                    ComposeHelpers.composableLambda(2031180323, new FlagTextLambda(2, actualTitle, ours), composer),
                    ComposeHelpers.composableLambda(-2070855772, new PickerLambda(ours, scoreboard, actualExtra, onPick, chooserState, selectionState), composer),
                    null, composer, 221238, 76);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The update block receives actualTitle and actualExtra as they stand after
            // defaulting, together with the caller's defaults mask.
            scope.updateBlock = new OptionUpdate(ours, onDismiss, onPick, actualTitle, actualExtra, changed, defaults);
        }
    }

    /**
     * Shows an alert dialog whose title lambda draws title and whose body lambda receives the
     * theme and onSelect; the dismiss action lambda and the dialog's dismiss callback both use
     * onDismiss.
     */
    public static final void InfoSheet(String title, Callback0 onDismiss, Callback1 onSelect, UiComposer composer, int changed) {
        title.getClass();
        onDismiss.getClass();
        onSelect.getClass();
        composer.startRestartGroup(-587055923);
        // title and onSelect are the compared slots; 0x93 and 146 then test bit 0 and the three
        // slot positions.
        int dirty = changed | (composer.changed(title) ? 4 : 2) | (composer.changedInstance(onSelect) ? 256 : 128);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            ScoreboardState scoreboard = (ScoreboardState) composer.consume(LocalThemeColors.key);
            ComposeHelpers.alertDialog(onDismiss, ComposeHelpers.composableLambda(1543930108, new ActionLambda(onDismiss, 11, (byte) 0), composer), null, null,
                    ComposeHelpers.composableLambda(-1414197799, new TextPartLambda(title, 22), composer), ComposeHelpers.composableLambda(463071096, new SharedLambda(scoreboard, onSelect), composer), null, composer, 221238, 76);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new InfoSheetUpdate(title, onDismiss, onSelect, changed, 1);
        }
    }

    /**
     * Yard-line picker: a row with a back arrow, the current yard label and a hint, and a forward
     * arrow, then a slider from 1 to 99 and 'Own goal' and 'Their goal' labels under its two ends.
     * It holds no state of its own; every step and slide is reported through onChange, and the
     * caller has to pass the new value back as ballOn for the picker to move.
     */
    public static final void BallOnPicker(Integer ballOn, Callback1 onChange, int fallback, UiComposer composer, int changed, int defaults) {
        onChange.getClass();
        composer.startRestartGroup(1044325748);
        // ballOn is always compared; onChange and fallback are compared only when the caller left
        // their slots clear.
        int dirty = (composer.changed(ballOn) ? 4 : 2) | changed;
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onChange) ? 32 : 16;
        }
        int fallbackDefault = defaults & 4;
        // Bit 4 of defaults means fallback was omitted; its slot is forced to 0x180, and the value
        // is replaced by 25 once the body runs.
        if (fallbackDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composer.changed(fallback) ? 256 : 128;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            if (fallbackDefault != 0) {
                // FieldPositionEditor passes fallback 0 with defaults 4, so that 0 is discarded
                // here and 25 is used.
                fallback = 25;
            }
            ScoreboardState scoreboard = (ScoreboardState) composer.consume(LocalThemeColors.key);
            int yard;
            // A null ballOn still gives the arrows and the slider a starting yard: with the
            // default that is 25, while the label below shows a dash and the slider track uses the
            // outline color.
            if (ballOn != null) {
                yard = ballOn;
            } else {
                yard = fallback;
            }
            Dimens base = Dimens.base;
            UiModifier fullWidth = SizeModifiers.fillMaxWidth(base, 1.0F);
            VerticalArrangement columnTop = Arrangements.columnTop;
            HorizontalAlignment start = AlignmentStatics.start;
            ColumnPolicy columnPolicy = ColumnPolicies.columnPolicy(columnTop, start, composer, 0);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValues locals = composer.currentCompositionLocalMap();
            UiModifier materialized = ComposedModifierChain.materialize(composer, fullWidth);
            ComposeNodeCompanion.COMPANION.getClass();
            KeyA factory = NodeSetters.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter setPolicy = NodeSetters.setMeasurePolicy;
            LayoutHelpers.set(setPolicy, composer, columnPolicy);
            NodeSetter setLocals = NodeSetters.setLocalValues;
            LayoutHelpers.set(setLocals, composer, locals);
            Integer hashValue = keyHash;
            NodeSetter setHash = NodeSetters.setCompositeKeyHash;
            LayoutHelpers.set(setHash, composer, hashValue);
            HashSetter hashApplier = NodeSetters.hashApplier;
            LayoutHelpers.applyHash(composer, hashApplier);
            NodeSetter setModifier = NodeSetters.setModifier;
            LayoutHelpers.set(setModifier, composer, materialized);
            VerticalAlignment centerVertically = AlignmentStatics.centerVertically;
            SpacedArrangement spacing = new SpacedArrangement(12.0F, new SpacingAlign(0));
            UiModifier rowWidth = SizeModifiers.fillMaxWidth(base, 1.0F);
            RowPolicy rowPolicy = RowPolicies.rowPolicy(spacing, centerVertically, composer, 54);
            int keyHash2 = Long.hashCode(composer.compoundKeyHash);
            LocalValues locals2 = composer.currentCompositionLocalMap();
            UiModifier materialized2 = ComposedModifierChain.materialize(composer, rowWidth);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            LayoutHelpers.set(setPolicy, composer, rowPolicy);
            LayoutHelpers.set(setLocals, composer, locals2);
            ComposeSteps.updateKeyHash(keyHash2, composer, setHash, composer, hashApplier);
            LayoutHelpers.set(setModifier, composer, materialized2);
            int callbackBits = dirty & 0x70;
            // The back lambda is rebuilt when onChange's slot reads 32 or the yard differs from
            // the previous pass. The non-short-circuit | makes composer.changed(yard) run on every
            // pass, whatever the callback bits say.
            boolean backChanged = callbackBits == 32 | composer.changed(yard);
            Object stepBack = composer.rememberedValue();
            UiToken empty = ComposerEmpty.EMPTY;
            if (backChanged || stepBack == empty) {
                // StepLambda captures the yard at the moment it is built, so reusing an old
                // instance after the yard moved would step from the old yard; that is why the yard
                // check above is needed.
                stepBack = new StepLambda(yard, 5, onChange);
                composer.updateRememberedValue(stepBack);
            }
            // 3078 sets the label and description slots so they read as unchanged, and defaults 4
            // lets ArrowButton use Dimens.base in place of the null modifier.
            ArrowButton("\u2190", (Callback0) stepBack, null, "Back one yard", composer, 3078, 4);
            Weight weight = new Weight(1.0F, true);
            ColumnPolicy labelPolicy = ColumnPolicies.columnPolicy(columnTop, start, composer, 0);
            int keyHash3 = Long.hashCode(composer.compoundKeyHash);
            LocalValues locals3 = composer.currentCompositionLocalMap();
            UiModifier materialized3 = ComposedModifierChain.materialize(composer, weight);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            LayoutHelpers.set(setPolicy, composer, labelPolicy);
            LayoutHelpers.set(setLocals, composer, locals3);
            ComposeSteps.updateKeyHash(keyHash3, composer, setHash, composer, hashApplier);
            LayoutHelpers.set(setModifier, composer, materialized3);
            String yardText;
            // The label uses the real ballOn only. It falls back to a dash when ballOn is null or
            // yardLineLabel returns null, even though the slider then sits at the fallback yard.
            if (ballOn != null) {
                int ballOnValue = ballOn.intValue();
                yardText = GameSituation.Companion_2.yardLineLabel(ballOnValue);
                if (yardText == null) {
                    yardText = "\u2014";
                }
            } else {
                yardText = "\u2014";
            }
            CompositionLocalKey typography = ColorSchemeLocal.key;
            TextLook yardStyle = ((TextStyles) composer.consume(typography)).headlineMedium;
            TextWeight bold = TextWeight.bold;
            long yardColor;
            if (ballOn == null) {
                yardColor = scoreboard.outline;
            } else {
                yardColor = scoreboard.onSurface;
            }
            int noChange = 0;
            TextKit.text(yardText, null, yardColor, 0L, bold, 0L, null, 0L, 0, false, 0, 0, null, yardStyle, composer, 1572864, 0, 131002);
            // The hint text switches with ballOn being null, and its color is always
            // onSurfaceVariant.
            String hint = ballOn == null ? "Drag or step to the yard line."
                    : "Drag for the rough spot, step for the exact one.";
            TextLook hintStyle = ((TextStyles) composer.consume(typography)).labelLarge;
            TextKit.text(hint, null, scoreboard.onSurfaceVariant, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, hintStyle, composer, 0, 0, 131066);
            composer.end(true);
            boolean callbackChanged = callbackBits == 32;
            boolean forwardChanged = composer.changed(yard) | callbackChanged;
            Object stepForward = composer.rememberedValue();
            if (forwardChanged || stepForward == empty) {
                stepForward = new StepLambda(yard, 6, onChange);
                composer.updateRememberedValue(stepForward);
            }
            ArrowButton("\u2192", (Callback0) stepForward, null, "Forward one yard", composer, 3078, 4);
            composer.end(true);
            // The slider position is the resolved yard as a float between 1 and 99. Its active
            // track uses primary when ballOn is set and outline when it is null; the inactive
            // track always uses outlineVariant.
            float sliderValue = yard;
            FloatSpan sliderRange = new FloatSpan(1.0F, 99.0F);
            SliderLook sliderLook = SliderLook.INSTANCE;
            long primary = scoreboard.primary;
            SliderPalette palette = SliderLook.colors(primary, ballOn == null ? scoreboard.outline : primary, scoreboard.outlineVariant, composer);
            UiModifier sliderModifier = SizeModifiers.heightRange(SizeModifiers.fillMaxWidth(base, 1.0F), 48.0F, 0.0F, 2);
            // The slider callback captures only onChange, so it is rebuilt only when that slot
            // reads 32 or nothing is stored yet.
            int slideChanged = callbackBits == 32 ? 1 : noChange;
            Object slide = composer.rememberedValue();
            if (slideChanged != 0 || slide == empty) {
                slide = new SliderChange(onChange, 5);
                composer.updateRememberedValue(slide);
            }
            SliderKit.slider(sliderValue, (Callback1) slide, sliderModifier, false, sliderRange, palette, null, composer, 384);
            UiToken spaceBetween = Arrangements.spaceBetween;
            UiModifier endsWidth = SizeModifiers.fillMaxWidth(base, 1.0F);
            RowPolicy endsPolicy = RowPolicies.rowPolicy(spaceBetween, AlignmentStatics.top, composer, 6);
            int keyHash4 = Long.hashCode(composer.compoundKeyHash);
            LocalValues locals4 = composer.currentCompositionLocalMap();
            UiModifier materialized4 = ComposedModifierChain.materialize(composer, endsWidth);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            LayoutHelpers.set(setPolicy, composer, endsPolicy);
            LayoutHelpers.set(setLocals, composer, locals4);
            ComposeSteps.updateKeyHash(keyHash4, composer, setHash, composer, hashApplier);
            LayoutHelpers.set(setModifier, composer, materialized4);
            // Both end labels sit in a spaceBetween row that fills the width, so one lands at each
            // end of the row under the slider.
            EndZoneLabel("Own goal", composer, 6);
            EndZoneLabel("Their goal", composer, 6);
            // Closes the end-label row, then the outer column; the arrow row was closed before the
            // slider.
            composer.end(true);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The update block keeps fallback as passed, together with the defaults mask, so a
            // rerun applies the default to it again.
            scope.updateBlock = new BallOnPickerUpdate(ballOn, onChange, fallback, changed, defaults);
        }
    }

    /**
     * Maps each ResultKind to a short word for display. An unlisted constant goes to
     * Diagnostics.noBranch, and if that call returns, the method returns null.
     */
    public static final String resultKindLabel(ResultKind kind) {
        switch (kind) {
            case PLAY:
                return "Play";
            case TOUCHDOWN:
                return "Touchdown";
            case INCOMPLETE_PASS:
                return "Incomplete";
            case TURNOVER:
                return "Turnover";
            case SACK:
                return "Sack";
            case BROKEN:
                return "Broken";
            default:
                Diagnostics.noBranch();
                return null;
        }
    }

    /**
     * Builds a one-line possession status; GameSituationPanel uses it when jamboree is set. An
     * ended state returns its end reason's label, or an empty string when there is none. Otherwise
     * the side of the ball gives the owner text, a known ballOn adds a separator and its yard-line
     * label, and a pending result adds ' · waiting on the result'; with no side at all the result
     * is 'Between drives'.
     */
    public static final String possessionSummary(DriveState state) {
        state.getClass();
        boolean ended = state.isEnded();
        String spotText = "";
        String label = null;
        if (ended) {
            GameEndReason reason = state.endReason;
            if (reason != null) {
                label = reason.getLabel();
            }
            if (label == null) {
                return "";
            }
            return label;
        }
        SideOfBall side = state.sideOfBall;
        int index;
        if (side == null) {
            index = -1;
        } else {
            // The switch table maps the enum's ordinal to a case number. A null side becomes −1
            // and goes straight to 'Between drives' at the end.
            index = SideOfBallSwitch.$SwitchMap$com$renmebex$app$domain$model$SideOfBall[side.ordinal()];
        }
        if (index != -1) {
            String owner;
            if (index != 1) {
                if (index != 2) {
                    // Any case number other than 1 or 2 is treated as impossible; the method
                    // returns null if noBranch returns.
                    Diagnostics.noBranch();
                    return null;
                }
                owner = "Their ball";
            } else {
                owner = "Our ball";
            }
            Number ballOn = state.ballOn;
            if (ballOn != null) {
                int yard = ballOn.intValue();
                // The separator and the yard-line label are joined into one string, which is
                // appended straight after the owner text; a null ballOn leaves spotText empty, so
                // the owner text stands alone.
                label = ComposeSteps.join(" \u00b7 ", GameSituation.Companion_2.yardLineLabel(yard));
            }
            if (label != null) {
                spotText = label;
            }
            // With a pending result the text is three pieces in order: the owner, spotText and ' ·
            // waiting on the result'. With no ballOn and no pending result it is only the owner
            // text, such as 'Our ball'.
            if (state.isAwaitingResult()) {
                return ComposeSteps.join3(owner, spotText, " \u00b7 waiting on the result");
            }
            return owner.concat(spotText);
        }
        return "Between drives";
    }

    /**
     * Draws bold titleLarge text in onSurface whose font size shrinks to fit. A remembered scale
     * starts at 1 for each new text, the drawn size is the style's size times that scale, and a
     * layout lambda built from the same scale is passed to the text call. At 0.55 or below the
     * text may wrap onto a second line.
     */
    public static final void DimmedText(String text, UiModifier modifier, UiComposer composer, int changed) {
        composer.startRestartGroup(1215670874);
        // The 0x30 sets the modifier slot so it reads as unchanged, and 0x13 with 18 then tests
        // only bit 0 and the text slot. The body always draws with Dimens.base.
        int dirty = changed | (composer.changed(text) ? 4 : 2) | 0x30;
        UiModifier actualModifier;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            TextLook style = ((TextStyles) composer.consume(ColorSchemeLocal.key)).titleLarge;
            int textBits = dirty & 0xe;
            int textChanged = textBits == 4 ? 1 : 0;
            Object rememberedValue = composer.rememberedValue();
            UiToken empty = ComposerEmpty.EMPTY;
            // A new text string resets the scale to 1, so each new status starts at full size
            // before any shrinking.
            if (textChanged != 0 || rememberedValue == empty) {
                rememberedValue = new AnimatedFloat(1.0F);
                composer.updateRememberedValue(rememberedValue);
            }
            // Scale factor that the layout callback shrinks when the text does not fit.
            AnimatedFloat scale = (AnimatedFloat) rememberedValue;
            TextWeight bold = TextWeight.bold;
            long color = ((ScoreboardState) composer.consume(LocalThemeColors.key)).onSurface;
            long fontSize = style.span.fontSize;
            float factor = scale.floatValue();
            UnitMath.checkArithmetic(fontSize);
            // rawValue gives the number inside the packed size; it is multiplied by the scale and
            // repacked together with the bits the mask keeps from the packed value. Example: a raw
            // size of 20 at scale 0.8 is repacked as 16.
            long scaledSize = UnitMath.pack(TextUnits.rawValue(fontSize) * factor, fontSize & 0xff00000000L);
            long lineHeight = style.paragraph.lineHeight;
            // Both values come from the same 0.55 threshold, so they always flip together: scale
            // 0.6 gives one line without soft wrap, and scale 0.5 gives two lines with soft wrap.
            int maxLines = scale.floatValue() > 0.55F ? 1 : 2;
            boolean softWrap = scale.floatValue() <= 0.55F;
            boolean scaleChanged = composer.changed(scale);
            Object layout = composer.rememberedValue();
            // The layout lambda is rebuilt when the scale object changes, which happens only when
            // the text changes or nothing is stored yet.
            if (scaleChanged || layout == empty) {
                layout = new LayoutLambda(26, scale);
                composer.updateRememberedValue(layout);
            }
            Callback1 onLayout = (Callback1) layout;
            actualModifier = Dimens.base;
            // The line height comes from the unscaled style, so shrinking the font leaves the line
            // spacing as it was.
            TextKit.text(text, actualModifier, color, scaledSize, bold, 0L, null, lineHeight, 0, softWrap, maxLines, 0, onLayout, style, composer, textBits | 0x180030, 0, 38824);
        } else {
            composer.skipToGroupEnd();
            actualModifier = modifier;
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new SharedLambda(changed, 22, text, actualModifier);
        }
    }

    /**
     * Shows a sheet for picking a play. The title lambda gets title, situation and the theme, the
     * content lambda gets plays, the theme and onCall, and both the dismiss action lambda and the
     * sheet's dismiss callback use onDismiss.
     */
    public static final void PlayListSheet(String title, List plays, GameSituation situation, Callback1 onCall, Callback0 onDismiss, UiComposer composer, int changed) {
        onCall.getClass();
        onDismiss.getClass();
        composer.startRestartGroup(2119645603);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            // plays goes through changedInstance, like the callbacks, rather than changed, like
            // the title and the situation.
            dirty |= composer.changedInstance(plays) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(situation) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(onCall) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(onDismiss) ? 16384 : 8192;
        }
        // 0x2493 with 9362 tests bit 0 and the five slots: title, plays, situation, onCall and
        // onDismiss.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            ScoreboardState scoreboard = (ScoreboardState) composer.consume(LocalThemeColors.key);
            // dirty >> 12 & 0xe moves onDismiss's slot (bits 13–15) into the sheet's first slot: a
            // changed 16384 arrives as 4 and an unchanged 8192 as 2, so the sheet sees the same
            // comparison without redoing it.
            SheetKit.sheet(onDismiss, ComposeHelpers.composableLambda(-148664341, new ActionLambda(onDismiss, 7, (byte) 0), composer), null, null,
                    ComposeHelpers.composableLambda(1335919599, new SituationTitle(title, situation, scoreboard, 1), composer),
                    ComposeHelpers.composableLambda(633323760, new ContentLambda(plays, scoreboard, onCall, 14), composer), null, 0L, 0L, 0L, 0L, null, composer,
                    dirty >> 12 & 0xe | 0x1b0030, 0, 16284);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new DialogUpdate(title, plays, situation, onCall, onDismiss, changed, 4);
        }
    }

    /**
     * Draws one tappable row for a play: on the left the play's name and a detail line, on the
     * right a bold 'Call' label, with the whole row calling onEdit. The detail line is the
     * category label, then the default gap's hole label when there is one, then call statistics or
     * 'not called yet', joined with ' · '.
     */
    public static final void PlayCallCard(PlayCallState callState, Callback0 onEdit, UiComposer composer, int changed) {
        composer.startRestartGroup(-1655209688);
        int dirty = changed | (composer.changedInstance(callState) ? 4 : 2) | (composer.changedInstance(onEdit) ? 32 : 16);
        // 0x13 with 18 tests bit 0 and the callState slot; callState and onEdit are both compared
        // by identity.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            ScoreboardState scoreboard = (ScoreboardState) composer.consume(LocalThemeColors.key);
            VerticalAlignment centerVertically = AlignmentStatics.centerVertically;
            UiModifier rowModifier = ComposeHelpers.paddingWithDefaults(ComposeHelpers.clickable(SizeModifiers.heightRange(SizeModifiers.fillMaxWidth(Dimens.base, 1.0F), 48.0F, 0.0F, 2), false, null, new CornerShape(0), onEdit, 11), 0.0F,
                    10.0F, 1);
            RowPolicy rowPolicy = RowPolicies.rowPolicy(Arrangements.rowStart, centerVertically, composer, 48);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValues locals = composer.currentCompositionLocalMap();
            UiModifier materialized = ComposedModifierChain.materialize(composer, rowModifier);
            ComposeNodeCompanion.COMPANION.getClass();
            KeyA factory = NodeSetters.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter setPolicy = NodeSetters.setMeasurePolicy;
            LayoutHelpers.set(setPolicy, composer, rowPolicy);
            NodeSetter setLocals = NodeSetters.setLocalValues;
            LayoutHelpers.set(setLocals, composer, locals);
            Integer hashValue = keyHash;
            NodeSetter setHash = NodeSetters.setCompositeKeyHash;
            LayoutHelpers.set(setHash, composer, hashValue);
            HashSetter hashApplier = NodeSetters.hashApplier;
            LayoutHelpers.applyHash(composer, hashApplier);
            NodeSetter setModifier = NodeSetters.setModifier;
            LayoutHelpers.set(setModifier, composer, materialized);
            Weight weight = new Weight(1.0F, true);
            ColumnPolicy columnPolicy = ColumnPolicies.columnPolicy(Arrangements.columnTop, AlignmentStatics.start, composer, 0);
            int keyHash2 = Long.hashCode(composer.compoundKeyHash);
            LocalValues locals2 = composer.currentCompositionLocalMap();
            UiModifier materialized2 = ComposedModifierChain.materialize(composer, weight);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            LayoutHelpers.set(setPolicy, composer, columnPolicy);
            LayoutHelpers.set(setLocals, composer, locals2);
            ComposeSteps.updateKeyHash(keyHash2, composer, setHash, composer, hashApplier);
            LayoutHelpers.set(setModifier, composer, materialized2);
            PlayDefinition definition = callState.definition;
            String name = definition.getName();
            CompositionLocalKey typography = ColorSchemeLocal.key;
            TextLook nameStyle = ((TextStyles) composer.consume(typography)).titleMedium;
            TextWeight semiBold = TextWeight.semiBold;
            TextKit.text(name, null, scoreboard.onSurface, 0L, semiBold, 0L, null, 0L, 0, false, 0, 0, null, nameStyle, composer, 1572864, 0, 131002);
            StringList details = ComposeHelpers.newListBuilder();
            details.add(definition.getCategory().getLabel());
            RunGap defaultGap = definition.getDefaultGap();
            if (defaultGap != null) {
                details.add(defaultGap.holeLabel(HoleNumbering.Companion.getDefault()));
            }
            int timesCalled = callState.timesCalled;
            // Statistics appear only once the play has been called at least once; averageYards and
            // successRate are each optional and left out when null, while the call count is always
            // shown.
            if (timesCalled > 0) {
                details.add(timesCalled + " called");
                Number averageYards = callState.averageYards;
                if (averageYards != null) {
                    Object[] args = new Object[1];
                    double average = averageYards.doubleValue();
                    // Locale.US fixes the decimal point, so an average of 3.86 reads '3.9 yds'
                    // whatever the device locale.
                    Locale locale = Locale.US;
                    args[0] = average;
                    details.add(String.format(locale, "%.1f", Arrays.copyOf(args, 1)).concat(" yds"));
                }
                Number successRate = callState.successRate;
                if (successRate != null) {
                    // successRate is a fraction that is turned into a whole percent: 0.6 becomes
                    // 60 and reads '60% success'.
                    details.add((SheetKit.roundToInt(successRate.doubleValue() * 100.0) + "%").concat(" success"));
                }
            } else {
                details.add("not called yet");
            }
            // Example: a run with a default gap, called 4 times, averaging 3.86 yards with a 0.6
            // success rate reads as the category label, the hole label, '4 called', '3.9 yds' and
            // '60% success', joined with ' · '.
            String detailText = JoinKit.joinToString(ComposeHelpers.buildList(details), " \u00b7 ", null, null, null, 62);
            TextLook detailStyle = ((TextStyles) composer.consume(typography)).labelMedium;
            TextKit.text(detailText, null, scoreboard.onSurfaceVariant, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, detailStyle, composer, 0, 0, 131066);
            composer.end(true);
            TextLook callStyle = ((TextStyles) composer.consume(typography)).labelLarge;
            TextWeight bold = TextWeight.bold;
            TextKit.text("Call", null, scoreboard.primary, 0L, bold, 0L, null, 0L, 0, false, 0, 0, null, callStyle, composer, 1572870, 0, 131002);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new SharedLambda(changed, 23, callState, onEdit);
        }
    }

    /**
     * Shows a sheet for setting down, distance and spot by hand. A draft FieldSpot is seeded from
     * the situation and handed to the content lambda with onExtra, and a remembered flag goes to
     * the sheet's first action lambda. While that flag is true, an alert is shown whose confirm
     * lambda receives onSave, the flag, the draft and the situation.
     */
    public static final void SituationSheet(GameSituation situation, Callback0 onDismiss, Callback1 onSave, Callback0 onExtra, UiComposer composer, int changed) {
        onDismiss.getClass();
        onSave.getClass();
        composer.startRestartGroup(-1805286601);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(situation) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onDismiss) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onSave) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(onExtra) ? 2048 : 1024;
        }
        // 0x493 with 1170 tests bit 0 and the four slots: situation, onDismiss, onSave and
        // onExtra.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            Object spot = composer.rememberedValue();
            UiToken empty = ComposerEmpty.EMPTY;
            // Seeded only when nothing is stored, so a new situation argument does not overwrite a
            // draft already being edited; the down, distance and yard line are read from the
            // situation at that first moment.
            if (spot == empty) {
                spot = StateKit.mutableStateOf(new FieldSpot(situation.getDown(), situation.getDistance(), situation.getYardLine()));
                composer.updateRememberedValue(spot);
            }
            StateHolder spotState = (StateHolder) spot;
            Object confirm = composer.rememberedValue();
            if (confirm == empty) {
                confirm = StateKit.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(confirm);
            }
            StateHolder confirmState = (StateHolder) confirm;
            // dirty >> 3 & 0xe hands onDismiss's slot (bits 4–6) to the sheet's first slot: a
            // changed 32 arrives as 4 and an unchanged 16 as 2.
            SheetKit.sheet(onDismiss, ComposeHelpers.composableLambda(1992187887, new StateLambda(confirmState, 10), composer), null, ComposeHelpers.composableLambda(1727540397, new ActionLambda(onDismiss, 14, (byte) 0), composer),
                    ComposeHelpers.composableLambda(1462892907, new SituationText(16, situation), composer), ComposeHelpers.composableLambda(1330569162, new ContentLambda(situation, onExtra, spotState, 8), composer),
                    null, 0L, 0L, 0L, 0L, null, composer, dirty >> 3 & 0xe | 0x1b0c30, 0, 16276);
            // The confirmation alert exists only while the flag is true. Its dismiss callback is a
            // lambda over the same flag, created once, and the separate cancel lambda also
            // receives the flag.
            if ((Boolean) confirmState.getValue()) {
                composer.startReplaceGroup(289962679);
                Object dismiss = composer.rememberedValue();
                if (dismiss == empty) {
                    dismiss = new DismissLambda(confirmState, 9);
                    composer.updateRememberedValue(dismiss);
                }
                // The confirm lambda gets onSave, the flag, the draft state and the situation
                // together, and the body lambda gets the situation and the draft.
                ComposeHelpers.alertDialog((Callback0) dismiss, ComposeHelpers.composableLambda(1076431491, new ConfirmLambda(onSave, confirmState, spotState, situation, 11), composer), null,
                        ComposeHelpers.composableLambda(-1814666619, new StateLambda(confirmState, 6), composer), FieldRenderer.chainsConfirmTitle, ComposeHelpers.composableLambda(-410797433, new SharedLambda(24, situation, spotState), composer),
                        null, composer, 224310, 68);
            } else {
                composer.startReplaceGroup(202807915);
            }
            composer.end(false);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new PanelUpdate(situation, onDismiss, onSave, onExtra, changed);
        }
    }

    /**
     * Editor body for the chains. It shows the spot described from ref's side, a note, a
     * quick-spot button, a down chooser from 1 to 4, a 'to go' readout between minus and plus
     * buttons, and a ball-on picker. It keeps no state: each control builds its change from
     * fieldSpot and reports it through onChange.
     */
    public static final void FieldPositionEditor(FieldSpot fieldSpot, TeamRef ref, Callback1 onChange, UiComposer composer, int changed) {
        fieldSpot.getClass();
        int ballOn = fieldSpot.ballOn;
        ref.getClass();
        onChange.getClass();
        composer.startRestartGroup(-1427536323);
        // fieldSpot is compared with changed and ref by its ordinal.
        int dirty = changed | (composer.changed(fieldSpot) ? 4 : 2) | (composer.changed(ref.ordinal()) ? 32 : 16);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            ScoreboardState scoreboard = (ScoreboardState) composer.consume(LocalThemeColors.key);
            // Yards between the ball and the goal line being attacked.
            int toGoal = ref == TeamRef.OPPONENT ? ballOn : 100 - ballOn;
            Dimens base = Dimens.base;
            UiModifier fullWidth = SizeModifiers.fillMaxWidth(base, 1.0F);
            ColumnPolicy columnPolicy = ColumnPolicies.columnPolicy(Arrangements.columnTop, AlignmentStatics.start, composer, 0);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValues locals = composer.currentCompositionLocalMap();
            UiModifier materialized = ComposedModifierChain.materialize(composer, fullWidth);
            ComposeNodeCompanion.COMPANION.getClass();
            KeyA factory = NodeSetters.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter setPolicy = NodeSetters.setMeasurePolicy;
            LayoutHelpers.set(setPolicy, composer, columnPolicy);
            NodeSetter setLocals = NodeSetters.setLocalValues;
            LayoutHelpers.set(setLocals, composer, locals);
            Integer hashValue = keyHash;
            NodeSetter setHash = NodeSetters.setCompositeKeyHash;
            LayoutHelpers.set(setHash, composer, hashValue);
            HashSetter hashApplier = NodeSetters.hashApplier;
            LayoutHelpers.applyHash(composer, hashApplier);
            NodeSetter setModifier = NodeSetters.setModifier;
            LayoutHelpers.set(setModifier, composer, materialized);
            String spotText = fieldSpot.describe(ref);
            CompositionLocalKey typography = ColorSchemeLocal.key;
            TextLook spotStyle = ((TextStyles) composer.consume(typography)).headlineSmall;
            TextWeight bold = TextWeight.bold;
            TextKit.text(spotText, null, scoreboard.onSurface, 0L, bold, 0L, null, 0L, 0, false, 0, 0, null, spotStyle, composer, 1572864, 0, 131002);
            TextLook noteStyle = ((TextStyles) ComposeSteps.spacedConsume(base, 2.0F, composer, typography)).labelSmall;
            TextKit.text("This sets the chains only. A play entered wrong still counts wrong in the totals until the play itself is re-entered.",
                    null, scoreboard.onSurfaceVariant, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, noteStyle, composer, 0, 0, 131066);
            SpacerKit.spacer(composer, SizeModifiers.height(base, 12.0F));
            int spotBits = dirty & 0xe;
            boolean spotChanged = spotBits == 4;
            // The quick-spot lambda captures fieldSpot and toGoal, so it is rebuilt when either
            // changes.
            boolean quickChanged = composer.changed(toGoal) | spotChanged;
            Object quickSpot = composer.rememberedValue();
            UiToken empty = ComposerEmpty.EMPTY;
            if (quickChanged || quickSpot == empty) {
                quickSpot = new SpotAdjust(onChange, fieldSpot, toGoal, 0);
                composer.updateRememberedValue(quickSpot);
            }
            ComposeHelpers.filledButton((Callback0) quickSpot, null, false, FieldRenderer.quickSpotLabel, composer, 3072, 6);
            SpacerKit.spacer(composer, SizeModifiers.height(base, 14.0F));
            SectionLabel("Down", composer, 6);
            SpacerKit.spacer(composer, SizeModifiers.height(base, 6.0F));
            // The down chooser offers 1 to 4. Its label formatter captures nothing from the
            // arguments, so it is created once and never rebuilt.
            List downs = ComposeHelpers.listOf(new Integer[]{1, 2, 3, 4});
            Integer down = fieldSpot.down;
            Object formatter = composer.rememberedValue();
            if (formatter == empty) {
                formatter = new LabelFormatter(23);
                composer.updateRememberedValue(formatter);
            }
            Callback1 downLabel = (Callback1) formatter;
            int downChanged = spotBits == 4 ? 1 : 0;
            Object downSelect = composer.rememberedValue();
            if (downChanged != 0 || downSelect == empty) {
                downSelect = new SpotChange(onChange, fieldSpot, 0);
                composer.updateRememberedValue(downSelect);
            }
            // 390 (0x186) sets the options slot to 6 and the label formatter slot to 0x180, so
            // neither is compared, and defaults 16 makes the decorator null.
            NumberChooser(downs, down, downLabel, (Callback1) downSelect, null, composer, 390, 16);
            SpacerKit.spacer(composer, SizeModifiers.height(base, 14.0F));
            SectionLabel("To go", composer, 6);
            SpacerKit.spacer(composer, SizeModifiers.height(base, 6.0F));
            VerticalAlignment centerVertically = AlignmentStatics.centerVertically;
            SpacedArrangement spacing = new SpacedArrangement(12.0F, new SpacingAlign(0));
            UiModifier rowWidth = SizeModifiers.fillMaxWidth(base, 1.0F);
            RowPolicy rowPolicy = RowPolicies.rowPolicy(spacing, centerVertically, composer, 54);
            int keyHash2 = Long.hashCode(composer.compoundKeyHash);
            LocalValues locals2 = composer.currentCompositionLocalMap();
            UiModifier materialized2 = ComposedModifierChain.materialize(composer, rowWidth);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            LayoutHelpers.set(setPolicy, composer, rowPolicy);
            LayoutHelpers.set(setLocals, composer, locals2);
            ComposeSteps.updateKeyHash(keyHash2, composer, setHash, composer, hashApplier);
            LayoutHelpers.set(setModifier, composer, materialized2);
            int toGo = fieldSpot.toGo;
            // 'Goal' replaces the number once the distance reaches the goal line: toGo 10 with
            // toGoal 8 reads 'Goal', and toGo 7 with toGoal 8 reads '7'.
            String toGoText = toGo >= toGoal ? "Goal" : String.valueOf(toGo);
            TextLook toGoStyle = ((TextStyles) composer.consume(typography)).displaySmall;
            long onSurface = scoreboard.onSurface;
            UiModifier toGoWidth = SizeModifiers.widthRange(base, 84.0F, 0.0F, 2);
            // The readout's semantics depend on fieldSpot and toGoal, so a change to either
            // rebuilds them.
            boolean toGoChanged = spotBits == 4 | composer.changed(toGoal);
            Object toGoSemantics = composer.rememberedValue();
            if (toGoChanged || toGoSemantics == empty) {
                toGoSemantics = new SpotSemantics(toGoal, 1, fieldSpot);
                composer.updateRememberedValue(toGoSemantics);
            }
            TextKit.text(toGoText, ClickableModifiers.clearAndSetSemantics(toGoWidth, false, (Callback1) toGoSemantics), onSurface, 0L, bold, 0L, null, 0L, 0, false, 0, 0, null, toGoStyle, composer, 1572864, 0,
                    131000);
            int fewerChanged = spotBits == 4 ? 1 : 0;
            Object fewer = composer.rememberedValue();
            if (fewerChanged != 0 || fewer == empty) {
                // The minus lambda needs only fieldSpot; the plus lambda below also captures
                // toGoal, so only plus is rebuilt when toGoal alone changes.
                fewer = new SpotStep(4, onChange, fieldSpot);
                composer.updateRememberedValue(fewer);
            }
            Callback0 onFewer = (Callback0) fewer;
            if (!(1.0F > 0.0)) {
                Guards.invalidArgument("invalid weight; must be greater than zero");
            }
            // Both buttons get weight 1, so they split the width the readout leaves; 3078 fixes
            // the label and description slots, and defaults 0 makes ArrowButton compare the weight
            // modifier.
            ArrowButton("\u2212", onFewer, new Weight(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true), "One yard fewer to go", composer,
                    3078, 0);
            boolean moreSpotChanged = spotBits == 4;
            boolean moreChanged = composer.changed(toGoal) | moreSpotChanged;
            Object more = composer.rememberedValue();
            if (moreChanged || more == empty) {
                more = new SpotAdjust(onChange, fieldSpot, toGoal, 1);
                composer.updateRememberedValue(more);
            }
            Callback0 onMore = (Callback0) more;
            if (!(1.0F > 0.0)) {
                Guards.invalidArgument("invalid weight; must be greater than zero");
            }
            ArrowButton("+", onMore, new Weight(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true), "One yard more to go", composer, 3078,
                    0);
            // Closes the 'to go' row; the only end(true) after it closes the outer column.
            ComposeSteps.closeWithSpacer(composer, true, base, 14.0F, composer);
            SectionLabel("Ball on", composer, 6);
            SpacerKit.spacer(composer, SizeModifiers.height(base, 6.0F));
            Integer ballOnValue = ballOn;
            int ballOnChanged = spotBits == 4 ? 1 : 0;
            Object ballOnSelect = composer.rememberedValue();
            if (ballOnChanged != 0 || ballOnSelect == empty) {
                ballOnSelect = new SpotChange(onChange, fieldSpot, 1);
                composer.updateRememberedValue(ballOnSelect);
            }
            // fallback 0 with defaults 4 lets BallOnPicker use its own 25, though the ballOn
            // passed here is never null.
            BallOnPicker(ballOnValue, (Callback1) ballOnSelect, 0, composer, 0, 4);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The update block is built from fieldSpot, ref, onChange and the caller's changed
            // mask.
            scope.updateBlock = new ContentLambda(fieldSpot, ref, onChange, changed, 9);
        }
    }

    /**
     * Draws a selectable badge with a height range starting at 40, 8-radius corners and 12 by 6
     * padding. selected switches the fill to primaryContainer, the border to 2 units of primary
     * and the labelLarge text to bold onPrimaryContainer; otherwise it uses surface, a 1-unit
     * outline border and normal onSurface text. selectable receives selected and onClick.
     */
    public static final void StatusBadge(String label, boolean selected, Callback0 onClick, UiComposer composer, int changed) {
        label.getClass();
        onClick.getClass();
        composer.startRestartGroup(-82407327);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(label) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(selected) ? 32 : 16;
        }
        // Unlike SelectableChip, onClick here is compared only when its slot was left clear.
        int dirty2 = (changed & 0x180) == 0 ? dirty | (composer.changedInstance(onClick) ? 256 : 128) : dirty;
        if (composer.shouldExecute(dirty2 & 1, (dirty2 & 0x93) != 146)) {
            ScoreboardState scoreboard = (ScoreboardState) composer.consume(LocalThemeColors.key);
            RoundedShape badgeShape = PaddingDefaults.rounded(8.0F);
            UiAlignment center = AlignmentStatics.center;
            UiModifier badgeModifier = ComposeHelpers.padding(BackgroundModifiers.selectable(FieldRenderer.border(BackgroundModifiers.background(BackgroundModifiers.clip(SizeModifiers.heightRange(Dimens.base, 40.0F, 0.0F, 2), badgeShape), selected ? scoreboard.primaryContainer : scoreboard.surface, badgeShape), selected ? 2.0F : 1.0F,
                    selected ? scoreboard.primary : scoreboard.outline, badgeShape), selected, false, new CornerShape(3), onClick, 10), 12.0F, 6.0F);
            CrossAxisAlignment policy = ColumnMeasurePolicy.boxPolicy(center, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValues locals = composer.currentCompositionLocalMap();
            UiModifier materialized = ComposedModifierChain.materialize(composer, badgeModifier);
            ComposeNodeCompanion.COMPANION.getClass();
            KeyA factory = NodeSetters.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            LayoutHelpers.set(NodeSetters.setMeasurePolicy, composer, policy);
            LayoutHelpers.set(NodeSetters.setLocalValues, composer, locals);
            Integer hashValue = keyHash;
            LayoutHelpers.set(NodeSetters.setCompositeKeyHash, composer, hashValue);
            LayoutHelpers.applyHash(composer, NodeSetters.hashApplier);
            LayoutHelpers.set(NodeSetters.setModifier, composer, materialized);
            TextLook style = ((TextStyles) composer.consume(ColorSchemeLocal.key)).labelLarge;
            TextWeight weight = selected ? TextWeight.bold : TextWeight.normal;
            TextKit.text(label, null, selected ? scoreboard.onPrimaryContainer : scoreboard.onSurface, 0L, weight, 0L, null, 0L, 0, false, 0, 0, null, style, composer, dirty2 & 0xe, 0, 131002);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new BadgeUpdate(label, selected, onClick, changed, 3);
        }
    }

    /**
     * Lays options out in a flow row with 6-unit gaps in both directions. The content lambda
     * receives options, the optional decorator, labelFor, selected and onSelect, and draws the
     * entries from them.
     */
    public static final void NumberChooser(List options, Object selected, Callback1 labelFor, Callback1 onSelect, Callback2 decorator, UiComposer composer, int changed, int defaults) {
        options.getClass();
        labelFor.getClass();
        onSelect.getClass();
        composer.startRestartGroup(2076504524);
        // selected is always compared; options only when the caller left its slot clear.
        int dirty = ((changed & 6) == 0 ? (composer.changedInstance(options) ? 4 : 2) | changed : changed) | (composer.changed(selected) ? 32 : 16);
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(onSelect) ? 2048 : 1024;
        }
        // Bit 0x10 of defaults means decorator was omitted; its slot is then forced to 0x6000,
        // which reads as unchanged, and the value is set to null in the body.
        int decoratorDefault = defaults & 0x10;
        Callback2 actualDecorator;
        if (decoratorDefault != 0) {
            dirty |= 0x6000;
            actualDecorator = decorator;
        } else if ((changed & 0x6000) == 0) {
            actualDecorator = decorator;
            dirty |= composer.changedInstance(decorator) ? 16384 : 8192;
        } else {
            actualDecorator = decorator;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            if (decoratorDefault != 0) {
                actualDecorator = null;
            }
            LayoutHelpers.flowRow(null, new SpacedArrangement(6.0F, new SpacingAlign(0)), new SpacedArrangement(6.0F, new SpacingAlign(0)), null, 0, 0,
                    ComposeHelpers.composableLambda(-2075284815, new NumberLambda(options, actualDecorator, labelFor, selected, onSelect), composer), composer, 1573296, 57);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ChooserUpdate(options, selected, labelFor, onSelect, actualDecorator, changed, defaults);
        }
    }

    /**
     * Lays run-location choices out in a flow row with 6-unit gaps; the content lambda receives
     * location and onSelect.
     */
    public static final void RunLocationChooser(RunLocation location, Callback1 onSelect, UiComposer composer, int changed) {
        onSelect.getClass();
        composer.startRestartGroup(1062514797);
        // A null location is compared as −1, so switching between null and any location registers
        // as a change.
        int dirty = (composer.changed(location == null ? -1 : location.ordinal()) ? 4 : 2) | changed;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            LayoutHelpers.flowRow(null, new SpacedArrangement(6.0F, new SpacingAlign(0)), new SpacedArrangement(6.0F, new SpacingAlign(0)), null, 0, 0,
                    ComposeHelpers.composableLambda(1045761490, new LocationLambda(10, location, onSelect), composer), composer, 1573296, 57);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new SharedLambda(changed, 25, location, onSelect);
        }
    }

    /**
     * Shows a sheet with the fixed drive-status title. Its content lambda gets the drive state,
     * the theme and onAction, and both its dismiss action lambda and its dismiss callback use
     * onDismiss.
     */
    public static final void DriveStatusCard(DriveState driveState, Callback0 onDismiss, Callback1 onAction, UiComposer composer, int changed) {
        onDismiss.getClass();
        onAction.getClass();
        composer.startRestartGroup(-931512003);
        int dirty = changed | (composer.changed(driveState) ? 4 : 2) | (composer.changedInstance(onAction) ? 256 : 128);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            ScoreboardState scoreboard = (ScoreboardState) composer.consume(LocalThemeColors.key);
            SheetKit.sheet(onDismiss, ComposeHelpers.composableLambda(422294917, new ActionLambda(onDismiss, 3, (byte) 0), composer), null, null, FieldRenderer.driveStatusTitle,
                    ComposeHelpers.composableLambda(247587658, new ContentLambda(driveState, scoreboard, onAction, 10), composer), null, 0L, 0L, 0L, 0L, null, composer, 1769526, 0, 16284);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ContentLambda(driveState, onDismiss, onAction, changed, 13);
        }
    }

    /**
     * Picks where a play ended, starting from the spot from. The spot is from plus gain times
     * direction, coerced into 0 to 100; the arrows and the slider move that spot, and yards turns
     * it back into a gain for the text. A negative direction switches the slider's active track to
     * secondary.
     */
    public static final void YardsGainedStepper(int from, Integer gain, Callback1 onChange, int direction, UiComposer composer, int changed, int defaults) {
        onChange.getClass();
        composer.startRestartGroup(1763460542);
        int dirty = (composer.changed(from) ? 4 : 2) | changed | (composer.changed(gain) ? 32 : 16);
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onChange) ? 256 : 128;
        }
        // Bit 8 of defaults means direction was omitted; its slot is forced to 0xc00 and the value
        // becomes 1 in the body.
        int directionDefault = defaults & 8;
        if (directionDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(direction) ? 2048 : 1024;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            if (directionDefault != 0) {
                direction = 1;
            }
            ScoreboardState scoreboard = (ScoreboardState) composer.consume(LocalThemeColors.key);
            boolean hasGain = gain != null;
            // A null gain counts as 0. From 95 with gain 10 and direction 1 gives 105, coerced to
            // 100; from 20 with gain 30 and direction −1 gives −10, coerced to 0.
            int spot = StateKit.coerceIn((gain != null ? gain.intValue() : 0) * direction + from, 0, 100);
            Dimens base = Dimens.base;
            UiModifier fullWidth = SizeModifiers.fillMaxWidth(base, 1.0F);
            // yards is the gain after coercion, in the same sense as gain: the two cases above
            // give (100 − 95) × 1 = 5 and (0 − 20) × −1 = 20, so the text never shows more yards
            // than the field allows.
            int yards = (spot - from) * direction;
            VerticalArrangement columnTop = Arrangements.columnTop;
            HorizontalAlignment start = AlignmentStatics.start;
            ColumnPolicy columnPolicy = ColumnPolicies.columnPolicy(columnTop, start, composer, 0);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValues locals = composer.currentCompositionLocalMap();
            UiModifier materialized = ComposedModifierChain.materialize(composer, fullWidth);
            ComposeNodeCompanion.COMPANION.getClass();
            KeyA factory = NodeSetters.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter setPolicy = NodeSetters.setMeasurePolicy;
            LayoutHelpers.set(setPolicy, composer, columnPolicy);
            NodeSetter setLocals = NodeSetters.setLocalValues;
            LayoutHelpers.set(setLocals, composer, locals);
            Integer hashValue = keyHash;
            NodeSetter setHash = NodeSetters.setCompositeKeyHash;
            LayoutHelpers.set(setHash, composer, hashValue);
            HashSetter hashApplier = NodeSetters.hashApplier;
            LayoutHelpers.applyHash(composer, hashApplier);
            NodeSetter setModifier = NodeSetters.setModifier;
            LayoutHelpers.set(setModifier, composer, materialized);
            VerticalAlignment centerVertically = AlignmentStatics.centerVertically;
            SpacedArrangement spacing = new SpacedArrangement(12.0F, new SpacingAlign(0));
            UiModifier rowWidth = SizeModifiers.fillMaxWidth(base, 1.0F);
            RowPolicy rowPolicy = RowPolicies.rowPolicy(spacing, centerVertically, composer, 54);
            int keyHash2 = Long.hashCode(composer.compoundKeyHash);
            LocalValues locals2 = composer.currentCompositionLocalMap();
            UiModifier materialized2 = ComposedModifierChain.materialize(composer, rowWidth);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            LayoutHelpers.set(setPolicy, composer, rowPolicy);
            LayoutHelpers.set(setLocals, composer, locals2);
            ComposeSteps.updateKeyHash(keyHash2, composer, setHash, composer, hashApplier);
            LayoutHelpers.set(setModifier, composer, materialized2);
            int callbackBits = dirty & 0x380;
            int directionBits = dirty & 0x1c00;
            int fromBits = dirty & 0xe;
            // The back lambda captures onChange, spot, direction and from, so it is rebuilt when
            // the onChange, direction or from slot reads changed or when the spot differs.
            boolean backChanged = callbackBits == 256 | directionBits == 2048 | fromBits == 4 | composer.changed(spot);
            Object stepBack = composer.rememberedValue();
            UiToken empty = ComposerEmpty.EMPTY;
            if (backChanged || stepBack == empty) {
                stepBack = new YardStep(onChange, spot, direction, from, 0);
                composer.updateRememberedValue(stepBack);
            }
            ArrowButton("\u2190", (Callback0) stepBack, null, "One yard toward our goal", composer, 3078, 4);
            Weight weight = new Weight(1.0F, true);
            ColumnPolicy labelPolicy = ColumnPolicies.columnPolicy(columnTop, start, composer, 0);
            int keyHash3 = Long.hashCode(composer.compoundKeyHash);
            LocalValues locals3 = composer.currentCompositionLocalMap();
            UiModifier materialized3 = ComposedModifierChain.materialize(composer, weight);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            LayoutHelpers.set(setPolicy, composer, labelPolicy);
            LayoutHelpers.set(setLocals, composer, locals3);
            ComposeSteps.updateKeyHash(keyHash3, composer, setHash, composer, hashApplier);
            LayoutHelpers.set(setModifier, composer, materialized3);
            GameSituation.Companion companion = GameSituation.Companion_2;
            String spotText = companion.yardLineLabel(spot);
            CompositionLocalKey typography = ColorSchemeLocal.key;
            TextLook spotStyle = ((TextStyles) composer.consume(typography)).headlineMedium;
            TextWeight bold = TextWeight.bold;
            TextKit.text(spotText, null, scoreboard.onSurface, 0L, bold, 0L, null, 0L, 0, false, 0, 0, null, spotStyle, composer, 1572864, 0, 131002);
            String gainText;
            // Positive gains get a '+' prefix and a ' yards' suffix, negative ones keep their
            // minus sign, and zero tells a missing gain from an explicit one: a null gain prompts
            // 'no gain — move it if the ball moved'.
            if (yards > 0) {
                gainText = StringJoins.surround(yards, "+", " yards");
            } else if (yards < 0) {
                gainText = yards + " yards";
            } else {
                gainText = !hasGain ? "no gain \u2014 move it if the ball moved" : "no gain";
            }
            // The gain text is followed by ' · from ' and from's yard-line label.
            String summary = gainText.concat(" \u00b7 from " + companion.yardLineLabel(from));
            TextLook summaryStyle = ((TextStyles) composer.consume(typography)).labelLarge;
            long summaryColor = scoreboard.onSurfaceVariant;
            // The summary semantics depend on hasGain, spot and yards, each checked directly with
            // the composer rather than through the slot bits.
            boolean summaryChanged = composer.changed(hasGain) | composer.changed(spot) | composer.changed(yards);
            Object summarySemantics = composer.rememberedValue();
            if (summaryChanged || summarySemantics == empty) {
                summarySemantics = new GainSemantics(spot, hasGain, yards);
                composer.updateRememberedValue(summarySemantics);
            }
            TextKit.text(summary, ClickableModifiers.clearAndSetSemantics(base, false, (Callback1) summarySemantics), summaryColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, summaryStyle, composer, 0, 0, 131064);
            composer.end(true);
            boolean forwardChanged = directionBits == 2048 | callbackBits == 256 | fromBits == 4 | composer.changed(spot);
            Object stepForward = composer.rememberedValue();
            if (forwardChanged || stepForward == empty) {
                stepForward = new YardStep(onChange, spot, direction, from, 1);
                composer.updateRememberedValue(stepForward);
            }
            ArrowButton("\u2192", (Callback0) stepForward, null, "One yard toward their goal", composer, 3078, 4);
            composer.end(true);
            // The slider shows the absolute spot on 0 to 100, not the gain; its callback receives
            // onChange, direction and from.
            float sliderValue = spot;
            FloatSpan sliderRange = new FloatSpan(0.0F, 100.0F);
            int noChange;
            SliderPalette palette;
            // Each branch opens its own replace group around the palette. A direction of 0 or more
            // uses primary for both the thumb and the active track; a negative direction uses
            // secondary for the active track.
            if (direction >= 0) {
                composer.startReplaceGroup(912590881);
                SliderLook sliderLook = SliderLook.INSTANCE;
                long primary = scoreboard.primary;
                palette = SliderLook.colors(primary, primary, scoreboard.outlineVariant, composer);
                composer.end(false);
                noChange = 0;
            } else {
                composer.startReplaceGroup(912843779);
                SliderLook sliderLook = SliderLook.INSTANCE;
                long primary = scoreboard.primary;
                long activeTrack = scoreboard.secondary;
                long inactiveTrack = scoreboard.outlineVariant;
                noChange = 0;
                palette = SliderLook.colors(primary, activeTrack, inactiveTrack, composer);
                composer.end(false);
            }
            UiModifier sliderModifier = SizeModifiers.heightRange(SizeModifiers.fillMaxWidth(base, 1.0F), 48.0F, 0.0F, 2);
            // The slider callback captures onChange, direction and from, so it is rebuilt when any
            // of their slots reads changed.
            int slideChanged = (callbackBits == 256 ? 1 : 0) | (directionBits == 2048 ? 1 : 0) | (fromBits == 4 ? 1 : noChange);
            Object slide = composer.rememberedValue();
            if (slideChanged != 0 || slide == empty) {
                slide = new GainSlide(onChange, direction, from, 1);
                composer.updateRememberedValue(slide);
            }
            SliderKit.slider(sliderValue, (Callback1) slide, sliderModifier, false, sliderRange, palette, null, composer, 384);
            UiToken spaceBetween = Arrangements.spaceBetween;
            UiModifier endsWidth = SizeModifiers.fillMaxWidth(base, 1.0F);
            RowPolicy endsPolicy = RowPolicies.rowPolicy(spaceBetween, AlignmentStatics.top, composer, 6);
            int keyHash4 = Long.hashCode(composer.compoundKeyHash);
            LocalValues locals4 = composer.currentCompositionLocalMap();
            UiModifier materialized4 = ComposedModifierChain.materialize(composer, endsWidth);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            LayoutHelpers.set(setPolicy, composer, endsPolicy);
            LayoutHelpers.set(setLocals, composer, locals4);
            ComposeSteps.updateKeyHash(keyHash4, composer, setHash, composer, hashApplier);
            LayoutHelpers.set(setModifier, composer, materialized4);
            EndZoneLabel("Own goal", composer, 6);
            EndZoneLabel("Their goal", composer, 6);
            composer.end(true);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The update block keeps direction as passed, together with the defaults mask, so a
            // rerun applies the default of 1 again.
            scope.updateBlock = new GainUpdate(from, gain, onChange, direction, changed, defaults);
        }
    }

    /**
     * Draws a semi-bold labelLarge heading in onSurface.
     */
    public static final void SectionLabel(String text, UiComposer composer, int changed) {
        text.getClass();
        composer.startRestartGroup(235033559);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (composer.changed(text) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // Callers in this class pass 6, which fills the text slot so it is not compared; (6 & 3)
        // != 2 is then false, and only bit 0 can matter.
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            TextLook style = ((TextStyles) composer.consume(ColorSchemeLocal.key)).labelLarge;
            TextWeight semiBold = TextWeight.semiBold;
            // dirty & 0xe forwards the text slot to the text call, ORed with 0x180000.
            TextKit.text(text, null, ((ScoreboardState) composer.consume(LocalThemeColors.key)).onSurface, 0L, semiBold, 0L, null, 0L, 0, false, 0, 0, null, style, composer, dirty & 0xe | 0x180000,
                    0, 131002);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new LabelUpdate(text, changed, 2);
        }
    }

    /**
     * Draws the status bar: a quarter badge, a status line, both teams' score rows and a group of
     * action buttons chosen from the drive state. It only reads the state; every action goes out
     * through one of the callbacks. onEndedExtra, onExtraAction, onResumePending and
     * onJamboreeExtra are optional, and each adds its button only when non-null.
     */
    public static final void GameSituationPanel(DriveState state, Callback0 onStartDrive, Callback0 onEnterResult, Callback0 onCancelPending, Callback0 onDriveAction,
            Callback0 onPossessionAction, Callback0 onSecondaryAction, Callback0 onEndedAction, GameIdentity identity, Callback1 onScore, UiModifier modifier,
            Callback0 onEndedExtra, Callback0 onExtraAction, Callback0 onResumePending, Callback0 onEditSituation, Callback0 onSetPossession, Callback0 onEditScore,
            Callback0 onJamboreeExtra, UiComposer composer, int changed) {
        PendingState pending = state.pending;
        GameSituation opponentSituation = state.opponentSituation;
        GameSituation ourSituation = state.ourSituation;
        boolean jamboree = state.jamboree;
        onStartDrive.getClass();
        onEnterResult.getClass();
        onCancelPending.getClass();
        onDriveAction.getClass();
        onPossessionAction.getClass();
        onSecondaryAction.getClass();
        onEndedAction.getClass();
        onScore.getClass();
        composer.startRestartGroup(1060387464);
        int dirty;
        if ((changed & 6) == 0) {
            // Bit 3 of the caller's state slot selects comparison by identity with changedInstance
            // instead of changed.
            dirty = (((changed & 8) == 0 ? composer.changed(state) : composer.changedInstance(state)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onStartDrive) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onEnterResult) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(onCancelPending) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(onDriveAction) ? 16384 : 8192;
        }
        if ((changed & 0x30000) == 0) {
            dirty |= composer.changedInstance(onPossessionAction) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            dirty |= composer.changedInstance(onSecondaryAction) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirty |= composer.changedInstance(onEndedAction) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirty |= composer.changed(identity) ? 67108864 : 33554432;
        }
        // onScore is the tenth parameter and fills bits 28–30, the last whole slot an int can
        // hold; the later parameters are tracked in dirty3.
        int dirty2 = (changed & 0x30000000) == 0 ? dirty | (composer.changedInstance(onScore) ? 536870912 : 268435456) : dirty;
        // dirty3 tracks the later parameters. 0xdb6d86 presets every slot except onEndedExtra's to
        // a value that reads unchanged, so only onEndedExtra is compared; modifier, onExtraAction,
        // onResumePending, onEditSituation, onSetPossession, onEditScore and onJamboreeExtra
        // cannot force a rerun by themselves.
        int dirty3 = 0xdb6d86 | (composer.changedInstance(onEndedExtra) ? 32 : 16);
        UiModifier outerModifier;
        // With onEndedExtra unchanged, dirty3 & 0x492493 is 0x492482 | 16 = 4793490 and the second
        // test is false; a new onEndedExtra writes 32, which the mask drops, so the body runs.
        // 0x12492493 with 306783378 does the same for the first ten slots.
        if (composer.shouldExecute(dirty2 & 1, (dirty2 & 0x12492493) != 306783378 || (0x492493 & dirty3) != 4793490)) {
            ScoreboardState scoreboard = (ScoreboardState) composer.consume(LocalThemeColors.key);
            VerticalAlignment centerVertically = AlignmentStatics.centerVertically;
            UiModifier base = Dimens.base;
            // The header row fills the width, has a height range starting at 48 and 12 by 2
            // padding.
            UiModifier headerModifier = ComposeHelpers.padding(SizeModifiers.heightRange(SizeModifiers.fillMaxWidth(base, 1.0F), 48.0F, 0.0F, 2), 12.0F, 2.0F);
            RowPolicy rowPolicy = RowPolicies.rowPolicy(Arrangements.rowStart, centerVertically, composer, 48);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValues locals = composer.currentCompositionLocalMap();
            UiModifier materialized = ComposedModifierChain.materialize(composer, headerModifier);
            ComposeNodeCompanion.COMPANION.getClass();
            KeyA factory = NodeSetters.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter setPolicy = NodeSetters.setMeasurePolicy;
            LayoutHelpers.set(setPolicy, composer, rowPolicy);
            NodeSetter setLocals = NodeSetters.setLocalValues;
            LayoutHelpers.set(setLocals, composer, locals);
            Integer hashValue = keyHash;
            NodeSetter setHash = NodeSetters.setCompositeKeyHash;
            LayoutHelpers.set(setHash, composer, hashValue);
            HashSetter hashApplier = NodeSetters.hashApplier;
            LayoutHelpers.applyHash(composer, hashApplier);
            NodeSetter setModifier = NodeSetters.setModifier;
            LayoutHelpers.set(setModifier, composer, materialized);
            SituationHeader(state, composer, dirty2 & 0xe);
            SpacerKit.spacer(composer, SizeModifiers.width(base, 12.0F));
            // The status text is tappable only when the situation can be edited or possession set.
            Callback0 statusClick;
            if (!jamboree) {
                // Either side's situation is enough to pick onEditSituation, with ours checked
                // first; with canEdit true and neither situation known, onSetPossession is used.
                if (state.canEdit() && (ourSituation == null ? opponentSituation : ourSituation) != null) {
                    statusClick = onEditSituation;
                } else if (state.canEdit()) {
                    statusClick = onSetPossession;
                } else {
                    statusClick = null;
                }
            } else {
                statusClick = null;
            }
            UiModifier weighted = new Weight(1.0F, true);
            if (statusClick != null) {
                // The click label repeats the same test as the branch above, so it always matches
                // the chosen callback.
                UiModifier clickable = ComposeHelpers.clickable(BackgroundModifiers.clip(base, PaddingDefaults.rounded(8.0F)), false,
                        state.canEdit() && (ourSituation == null ? opponentSituation : ourSituation) != null ? "Set the down, distance and spot by hand"
                        : "Say whose ball it is", null, statusClick, 13);
                // outerModifier keeps the plain Dimens.base for the later spacer and button row,
                // while base is replaced by the padded clickable for the status column only.
                outerModifier = base;
                base = ComposeHelpers.padding(clickable, 6.0F, 2.0F);
            } else {
                outerModifier = base;
            }
            // Weight 1 gives the status column the width that the badge, the scores and the
            // buttons leave.
            UiModifier statusModifier = weighted.then(base);
            ColumnPolicy columnPolicy = ColumnPolicies.columnPolicy(Arrangements.columnTop, AlignmentStatics.start, composer, 0);
            int keyHash2 = Long.hashCode(composer.compoundKeyHash);
            LocalValues locals2 = composer.currentCompositionLocalMap();
            UiModifier materialized2 = ComposedModifierChain.materialize(composer, statusModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            LayoutHelpers.set(setPolicy, composer, columnPolicy);
            LayoutHelpers.set(setLocals, composer, locals2);
            ComposeSteps.updateKeyHash(keyHash2, composer, setHash, composer, hashApplier);
            LayoutHelpers.set(setModifier, composer, materialized2);
            // The status text is chosen in this order: jamboree summary, end reason, pending
            // result, active drive, halftime, our or nobody's ball, and last the opponent's
            // situation or spot.
            String status;
            if (jamboree) {
                status = possessionSummary(state);
            } else if (state.isEnded()) {
                GameEndReason reason = state.endReason;
                if (reason != null) {
                    status = reason.getLabel();
                } else {
                    status = null;
                }
                if (status == null) {
                    status = "";
                }
            } else if (state.isAwaitingResult()) {
                // While a result is pending, the context prefers our situation, then theirs with a
                // 'Their ' prefix, then the pending result's label, then the pending play's kind
                // label; without any of them the status reads 'Waiting on the result'.
                String context;
                if (ourSituation != null) {
                    context = StringJoins.join3(ourSituation.getDownAndDistanceLabel(), " \u00b7 ", ourSituation.getFieldPositionLabel());
                } else if (opponentSituation != null) {
                    context = StringJoins.join4("Their ", opponentSituation.getDownAndDistanceLabel(), " \u00b7 ", opponentSituation.getFieldPositionLabel());
                } else {
                    PendingResult pendingResult = state.pendingResult;
                    if (pendingResult != null) {
                        context = pendingResult.label();
                    } else {
                        PendingPlay pendingPlay = state.pendingPlay;
                        if (pendingPlay != null) {
                            context = pendingPlay.play.getKind().getLabel();
                        } else {
                            context = null;
                        }
                    }
                }
                if (context != null) {
                    status = context.concat(" \u00b7 waiting on the result");
                } else {
                    status = "Waiting on the result";
                }
            } else if (state.isDriveActive()) {
                if (ourSituation != null) {
                    status = StringJoins.join3(ourSituation.getDownAndDistanceLabel(), " \u00b7 ", ourSituation.getFieldPositionLabel());
                } else {
                    status = "Drive under way";
                }
            } else if (pending instanceof BreakPending && state.quarter == 3) {
                status = "Halftime";
            } else if (state.possession() != TeamRef.OPPONENT) {
                status = "Between drives";
            } else if (opponentSituation != null) {
                status = StringJoins.join4("Their ", opponentSituation.getDownAndDistanceLabel(), " \u00b7 ", opponentSituation.getFieldPositionLabel());
            } else {
                Integer opponentBallOn = state.opponentBallOn;
                if (opponentBallOn != null) {
                    status = ComposeSteps.join("Their ball \u00b7 ", GameSituation.Companion_2.yardLineLabel(opponentBallOn));
                } else {
                    status = "Their ball";
                }
            }
            // DimmedText scales the font down when the status is long, so this line has no fixed
            // length limit.
            DimmedText(status, null, composer, 0);
            composer.end(true);
            int shifted = dirty2 >> 21;
            // The mask is rebuilt for TeamScores: identity's slot (bits 25–27) shifted right by 24
            // becomes its first slot, state's slot shifted left by 3 becomes its second, with bit
            // 3 landing on the 0x40 that TeamScores reads the same way, onScore's slot shifted
            // right by 21 becomes its third, and 0xc00 marks onEdit as not compared.
            TeamScores(identity, state, onScore, onEditScore, composer, dirty2 >> 24 & 0xe | dirty2 << 3 & 0x70 | shifted & 0x380 | 0xc00);
            // The spacer and the button row use outerModifier, so they never pick up the status
            // column's click handling.
            SpacerKit.spacer(composer, SizeModifiers.width(outerModifier, 20.0F));
            RowPolicy buttonPolicy = RowPolicies.rowPolicy(new SpacedArrangement(8.0F, new SpacingAlign(0)), centerVertically, composer, 54);
            int keyHash3 = Long.hashCode(composer.compoundKeyHash);
            LocalValues locals3 = composer.currentCompositionLocalMap();
            UiModifier materialized3 = ComposedModifierChain.materialize(composer, outerModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            LayoutHelpers.set(setPolicy, composer, buttonPolicy);
            LayoutHelpers.set(setLocals, composer, locals3);
            ComposeSteps.updateKeyHash(keyHash3, composer, setHash, composer, hashApplier);
            LayoutHelpers.set(setModifier, composer, materialized3);
            // The buttons follow the same order as the status text: an ended state is checked
            // first, so it shows only the end buttons even when a result would also be pending.
            if (state.isEnded()) {
                composer.startReplaceGroup(-1637022919);
                // shifted & 0xe is onEndedAction's slot (bits 22–24) moved into the button's first
                // slot.
                ComposeHelpers.outlinedButton(onEndedAction, null, false, FieldRenderer.endedMainLabel, composer, shifted & 0xe | 0xc00, 6);
                if (onEndedExtra == null) {
                    composer.startReplaceGroup(-1636772657);
                } else {
                    composer.startReplaceGroup(-1636772656);
                    ComposeHelpers.filledButton(onEndedExtra, null, false, FieldRenderer.endedExtraLabel, composer, 3072, 6);
                }
                composer.end(false);
                composer.end(false);
            } else if (state.isAwaitingResult()) {
                composer.startReplaceGroup(-1636597041);
                // dirty2 >> 9 and dirty2 >> 6 move onCancelPending's and onEnterResult's slots
                // into the first slot of each button.
                ComposeHelpers.outlinedButton(onCancelPending, null, false, FieldRenderer.pendingCancelLabel, composer, dirty2 >> 9 & 0xe | 0xc00, 6);
                ComposeHelpers.filledButton(onEnterResult, null, false, FieldRenderer.pendingEnterLabel, composer, dirty2 >> 6 & 0xe | 0xc00, 6);
                composer.end(false);
            } else if (state.isDriveActive()) {
                composer.startReplaceGroup(-1636354094);
                // driveActionHidden drops the drive action button but still opens a replace group
                // of its own, closed by the following end(false).
                if (!state.driveActionHidden) {
                    composer.startReplaceGroup(-1635845353);
                    ComposeHelpers.outlinedButton(onDriveAction, null, false, FieldRenderer.driveActionLabel, composer, dirty2 >> 12 & 0xe | 0xc00, 6);
                } else {
                    composer.startReplaceGroup(-1649534302);
                }
                composer.end(false);
                // In jamboree mode the possession button is replaced by the jamboree drive button,
                // and the optional jamboree extra follows it.
                if (jamboree) {
                    composer.startReplaceGroup(-1635693019);
                    ComposeHelpers.outlinedButton(onSecondaryAction, null, false, FieldRenderer.jamboreeDriveLabel, composer, dirty2 >> 18 & 0xe | 0xc00, 6);
                    if (onJamboreeExtra == null) {
                        composer.startReplaceGroup(-1635580304);
                    } else {
                        composer.startReplaceGroup(-1635580303);
                        ComposeHelpers.filledButton(onJamboreeExtra, null, false, FieldRenderer.jamboreeDriveExtraLabel, composer, 3072, 6);
                    }
                    composer.end(false);
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(-1635437858);
                    // The possession button's label is drawn by DriveLambda from the state rather
                    // than taken from a fixed resource.
                    ComposeHelpers.outlinedButton(onPossessionAction, null, false, ComposeHelpers.composableLambda(-67181701, new DriveLambda(state, 1), composer), composer, dirty2 >> 15 & 0xe | 0xc00, 6);
                    ComposeHelpers.outlinedButton(onSecondaryAction, null, false, FieldRenderer.driveSecondaryLabel, composer, dirty2 >> 18 & 0xe | 0xc00, 6);
                    composer.end(false);
                }
                composer.end(false);
            } else if (jamboree) {
                composer.startReplaceGroup(-1634838907);
                ComposeHelpers.outlinedButton(onSecondaryAction, null, false, FieldRenderer.jamboreeIdleLabel, composer, dirty2 >> 18 & 0xe | 0xc00, 6);
                // Between jamboree drives: with a side of the ball set, the optional extra button
                // appears; with no side yet, a start-drive button appears instead.
                if (state.sideOfBall != null) {
                    composer.startReplaceGroup(-1634680559);
                    if (onJamboreeExtra == null) {
                        composer.startReplaceGroup(-1634680560);
                    } else {
                        composer.startReplaceGroup(-1634680559);
                        ComposeHelpers.filledButton(onJamboreeExtra, null, false, FieldRenderer.jamboreeIdleExtraLabel, composer, 3072, 6);
                    }
                    composer.end(false);
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(-52726983);
                    ComposeHelpers.filledButton(onStartDrive, null, false, FieldRenderer.jamboreeStartLabel, composer, dirty2 >> 3 & 0xe | 0xc00, 6);
                    composer.end(false);
                }
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1634352641);
                ComposeHelpers.outlinedButton(onPossessionAction, null, false, ComposeHelpers.composableLambda(1863506837, new DriveLambda(state, 2), composer), composer, dirty2 >> 15 & 0xe | 0xc00, 6);
                ComposeHelpers.outlinedButton(onSecondaryAction, null, false, FieldRenderer.idleSecondaryLabel, composer, dirty2 >> 18 & 0xe | 0xc00, 6);
                // Normal play between drives shows at most one filled button, tried in this order:
                // undo when a last play exists, resume when something is pending, nothing when it
                // is the opponent's ball and they cannot start, and otherwise start drive.
                if (onExtraAction != null && state.hasLastPlay()) {
                    composer.startReplaceGroup(-52710981);
                    ComposeHelpers.filledButton(onExtraAction, null, false, FieldRenderer.undoLabel, composer, 3078, 6);
                    composer.end(false);
                } else if (onResumePending != null && pending != null) {
                    composer.startReplaceGroup(-52705501);
                    ComposeHelpers.filledButton(onResumePending, null, false, FieldRenderer.resumeLabel, composer, 3078, 6);
                    composer.end(false);
                } else if (state.possession() == TeamRef.OPPONENT && !state.opponentCanStart) {
                    composer.startReplaceGroup(-52662684);
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(-52660519);
                    ComposeHelpers.filledButton(onStartDrive, null, false, FieldRenderer.startDriveLabel, composer, dirty2 >> 3 & 0xe | 0xc00, 6);
                    composer.end(false);
                }
                composer.end(false);
            }
            composer.end(true);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
            outerModifier = modifier;
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new GameSituationPanelUpdate(state, onStartDrive, onEnterResult, onCancelPending, onDriveAction, onPossessionAction, onSecondaryAction, onEndedAction, identity, onScore, outerModifier, onEndedExtra, onExtraAction, onResumePending, onEditSituation, onSetPossession, onEditScore,
                    onJamboreeExtra, changed);
        }
    }

    /**
     * Shows a sheet for setting who has the ball and, optionally, where. The owner starts as side
     * and the yard state as null, and the yard text typed by the user is parsed on every pass. The
     * confirm lambda receives the parsed yard line, onConfirm and both states, and the content
     * lambda receives showSpot with the owner, yard and text states.
     */
    public static final void PossessionSelector(SideOfBall side, Callback0 onDismiss, ScopeChange onConfirm, boolean showSpot, UiComposer composer, int changed) {
        side.getClass();
        onDismiss.getClass();
        onConfirm.getClass();
        composer.startRestartGroup(-1806964038);
        int dirty = changed | (composer.changed(side.ordinal()) ? 4 : 2) | (composer.changedInstance(onConfirm) ? 256 : 128) | (composer.changed(showSpot) ? 2048 : 1024);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            Object owner = composer.rememberedValue();
            UiToken empty = ComposerEmpty.EMPTY;
            if (owner == empty) {
                // Seeded once, so a later side argument does not replace the user's choice while
                // the sheet is open.
                owner = StateKit.mutableStateOf(side);
                composer.updateRememberedValue(owner);
            }
            StateHolder ownerState = (StateHolder) owner;
            Object yard = composer.rememberedValue();
            Integer yardLine = null;
            if (yard == empty) {
                yard = StateKit.mutableStateOf(null);
                composer.updateRememberedValue(yard);
            }
            StateHolder yardState = (StateHolder) yard;
            Object text = composer.rememberedValue();
            if (text == empty) {
                text = StateKit.mutableStateOf("");
                composer.updateRememberedValue(text);
            }
            ReadableState yardText = (StateHolder) text;
            // The parsed number is read again on each pass from the text state, so the confirm
            // lambda always sees the current text.
            Integer parsed = IntParser.parse((String) yardText.getValue());
            if (parsed != null) {
                int parsedValue = parsed.intValue();
                // Only a whole number from 1 to 99 is accepted: '0', '100' or text that does not
                // parse leave yardLine null, and '45' gives 45.
                if (1 <= parsedValue && parsedValue < 100) {
                    yardLine = parsed;
                }
            }
            SheetKit.sheet(onDismiss, ComposeHelpers.composableLambda(-1325945998, new ConfirmLambda(yardLine, onConfirm, yardState, ownerState, 12), composer), null,
                    ComposeHelpers.composableLambda(568387888, new ActionLambda(onDismiss, 8, (byte) 0), composer), FieldRenderer.possessionTitle,
                    ComposeHelpers.composableLambda(-885078579, new PossessionLambda(showSpot, ownerState, yardState, yardText, 3), composer), null, 0L, 0L, 0L, 0L, null, composer, 1772598, 0, 16276);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new PossessionLambda(side, onDismiss, onConfirm, showSpot, changed);
        }
    }

    /**
     * Shows a sheet for editing one penalty, with a second alert that can confirm a hand-set spot.
     * The penalty, the ball-on yard and the alert flag are remembered and seeded from the
     * arguments on the first pass only. The content, confirm and spot-confirm lambdas all work on
     * those states, and the dismiss action lambda receives onRemove with onDismiss.
     */
    public static final void PenaltyCard(PenaltyState penaltyState, boolean ours, GameSituation gameSituation, Integer ballOn, boolean derived, Callback0 onDismiss, Callback0 onRemove,
            Callback2 onConfirm, UiComposer composer, int changed) {
        composer.startRestartGroup(985092586);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(penaltyState) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(ours) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(gameSituation) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(ballOn) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(derived) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changedInstance(onDismiss) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.changedInstance(onRemove) ? 1048576 : 524288;
        }
        int dirty2 = (0xc00000 & changed) == 0 ? dirty | (composer.changedInstance(onConfirm) ? 8388608 : 4194304) : dirty;
        if (composer.shouldExecute(dirty2 & 1, (dirty2 & 0x492493) != 4793490)) {
            ScoreboardState scoreboard = (ScoreboardState) composer.consume(LocalThemeColors.key);
            // Seeded from penaltyState once; later penaltyState or ballOn arguments do not replace
            // the values being edited.
            Object penalty = composer.rememberedValue();
            UiToken empty = ComposerEmpty.EMPTY;
            if (penalty == empty) {
                penalty = StateKit.mutableStateOf(penaltyState);
                composer.updateRememberedValue(penalty);
            }
            StateHolder penaltyHolder = (StateHolder) penalty;
            Object yard = composer.rememberedValue();
            if (yard == empty) {
                yard = StateKit.mutableStateOf(ballOn);
                composer.updateRememberedValue(yard);
            }
            StateHolder yardState = (StateHolder) yard;
            Object spotOpen = composer.rememberedValue();
            if (spotOpen == empty) {
                spotOpen = StateKit.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(spotOpen);
            }
            StateHolder spotDialogOpen = (StateHolder) spotOpen;
            // subjectRef turns the ours flag into the team reference used by the content lambda
            // and by the spot alert.
            TeamRef subjectRef = ours ? TeamRef.OURS : TeamRef.OPPONENT;
            // dirty2 >> 15 & 0xe hands onDismiss's slot (bits 16–18) to the sheet's first slot: a
            // changed 131072 arrives as 4 and an unchanged 65536 as 2.
            SheetKit.sheet(onDismiss, ComposeHelpers.composableLambda(-1214054238, new PenaltyConfirm(derived, onConfirm, yardState, penaltyHolder, spotDialogOpen), composer), null,
                    ComposeHelpers.composableLambda(1732779488, new SharedLambda(20, onRemove, onDismiss), composer), FieldRenderer.penaltyTitle,
                    ComposeHelpers.composableLambda(-289420867,
                    new PenaltyContent(scoreboard, gameSituation, subjectRef, derived, penaltyHolder, ours, yardState), composer), null,
                    0L, 0L, 0L, 0L, null, composer, dirty2 >> 15 & 0xe | 0x1b0c30, 0, 16276);
            // The spot alert is shown only when the current penalty has a spot and the flag is
            // true; otherwise spot is set to null and an empty replace group is opened.
            FieldSpot spot = ((PenaltyState) penaltyHolder.getValue()).spot;
            if (spot == null || !(Boolean) spotDialogOpen.getValue()) {
                spot = null;
            }
            if (spot == null) {
                composer.startReplaceGroup(-608245657);
            } else {
                composer.startReplaceGroup(-608245656);
                Object dismiss = composer.rememberedValue();
                if (dismiss == empty) {
                    dismiss = new DismissLambda(spotDialogOpen, 8);
                    composer.updateRememberedValue(dismiss);
                }
                ComposeHelpers.alertDialog((Callback0) dismiss, ComposeHelpers.composableLambda(1856864357, new PenaltySpotConfirm(onConfirm, spotDialogOpen, penaltyHolder, yardState, spot, subjectRef), composer), null,
                        ComposeHelpers.composableLambda(183274471, new StateLambda(spotDialogOpen, 5), composer), FieldRenderer.penaltySpotTitle, ComposeHelpers.composableLambda(-1490315415, new SharedLambda(21, spot, subjectRef), composer), null,
                        composer, 224310, 68);
            }
            composer.end(false);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new PlayLambda(penaltyState, ours, gameSituation, ballOn, derived, onDismiss, onRemove, onConfirm, changed);
        }
    }

    /**
     * Builds a starting FieldSpot: the down from the situation or 1, the yard line from the
     * situation or 50, and a distance of 10 cut down to the yards left to the goal but never below
     * 1. The yard line itself goes into the spot; the flipped value is used only to cap the
     * distance.
     */
    public static final FieldSpot defaultSpot(GameSituation gameSituation, TeamRef teamRef) {
        int yardLine;
        if (gameSituation != null) {
            yardLine = gameSituation.getYardLine();
        } else {
            yardLine = 50;
        }
        int ballOn = teamRef == TeamRef.OPPONENT ? yardLine : 100 - yardLine;
        int toGo = Math.min(10, ballOn);
        return new FieldSpot(gameSituation != null ? gameSituation.getDown() : 1, toGo >= 1 ? toGo : 1, yardLine);
    }

    /**
     * Draws a penalty summary block: a 'Penalty' heading, one sentence with yards, side and
     * enforcement, and an edit button that calls onEdit. Example: 5 yards, not on us, declined
     * reads '5 yards on them, declined.'.
     */
    public static final void PenaltySummary(PenaltyState ps, boolean ours, Callback0 onEdit, UiComposer composer, int changed) {
        composer.startRestartGroup(-1773335285);
        int dirty = changed | (composer.changed(ps) ? 4 : 2) | (composer.changed(ours) ? 32 : 16);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            ScoreboardState scoreboard = (ScoreboardState) composer.consume(LocalThemeColors.key);
            // onUs picks the side text; ours, below, only picks the side a manual spot is
            // described from.
            String extra = ps.onUs ? "on us" : "on them";
            PenaltyEnforcement enforcement = ps.enforcement;
            String action;
            switch (enforcement) {
                case ACCEPTED:
                    action = "accepted";
                    break;
                case DECLINED:
                    action = "declined";
                    break;
                case MANUAL:
                    {
                        // A manual penalty with a spot reads 'ball set by hand at ' plus the spot
                        // described from our side or theirs; without a spot it reads 'set by
                        // hand'.
                        FieldSpot markAfter = ps.spot;
                        action = markAfter != null ? "ball set by hand at ".concat(markAfter.describe(ours ? TeamRef.OURS : TeamRef.OPPONENT))
                                : "set by hand";
                        break;
                    }
                default:
                    Diagnostics.noBranch();
                    return;
            }
            ColumnPolicy columnPolicy = ColumnPolicies.columnPolicy(Arrangements.columnTop, AlignmentStatics.start, composer, 0);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValues locals = composer.currentCompositionLocalMap();
            Dimens base = Dimens.base;
            UiModifier materialized = ComposedModifierChain.materialize(composer, base);
            ComposeNodeCompanion.COMPANION.getClass();
            KeyA factory = NodeSetters.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            LayoutHelpers.set(NodeSetters.setMeasurePolicy, composer, columnPolicy);
            LayoutHelpers.set(NodeSetters.setLocalValues, composer, locals);
            Integer hashValue = keyHash;
            LayoutHelpers.set(NodeSetters.setCompositeKeyHash, composer, hashValue);
            LayoutHelpers.applyHash(composer, NodeSetters.hashApplier);
            LayoutHelpers.set(NodeSetters.setModifier, composer, materialized);
            SectionLabel("Penalty", composer, 6);
            SpacerKit.spacer(composer, SizeModifiers.height(base, 4.0F));
            String str = ps.yards + " yards " + extra + ", " + action + ".";
            TextLook style = ((TextStyles) composer.consume(ColorSchemeLocal.key)).bodyMedium;
            TextKit.text(str, null, scoreboard.onSurface, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 131066);
            SpacerKit.spacer(composer, SizeModifiers.height(base, 4.0F));
            ComposeHelpers.outlinedButton(onEdit, null, false, FieldRenderer.penaltyEditLabel, composer, 3078, 6);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new PenaltySummaryUpdate(ps, ours, onEdit, changed, 6);
        }
    }

    /**
     * Number stepper for a yard value from 1 to 50: the coerced value in large bold text with its
     * own semantics, a flow row of quick choices, and back and forward arrows. Each control
     * captures the coerced value, so a value of 63 is shown and stepped from as 50.
     */
    public static final void YardLineStepper(int value, Callback1 onChange, UiComposer composer, int changed) {
        composer.startRestartGroup(-286602890);
        int dirty = changed | (composer.changed(value) ? 4 : 2);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            ScoreboardState scoreboard = (ScoreboardState) composer.consume(LocalThemeColors.key);
            // yardLineRange runs from 1 to 50, so every lambda and label below works on the
            // coerced value rather than the argument.
            int yards = StateKit.coerceInRange(value, GameDayComposables.yardLineRange);
            VerticalAlignment centerVertically = AlignmentStatics.centerVertically;
            SpacedArrangement spacing = new SpacedArrangement(12.0F, new SpacingAlign(0));
            Dimens base = Dimens.base;
            UiModifier fullWidth = SizeModifiers.fillMaxWidth(base, 1.0F);
            RowPolicy rowPolicy = RowPolicies.rowPolicy(spacing, centerVertically, composer, 54);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValues locals = composer.currentCompositionLocalMap();
            UiModifier materialized = ComposedModifierChain.materialize(composer, fullWidth);
            ComposeNodeCompanion.COMPANION.getClass();
            KeyA factory = NodeSetters.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            LayoutHelpers.set(NodeSetters.setMeasurePolicy, composer, rowPolicy);
            LayoutHelpers.set(NodeSetters.setLocalValues, composer, locals);
            Integer hashValue = keyHash;
            LayoutHelpers.set(NodeSetters.setCompositeKeyHash, composer, hashValue);
            LayoutHelpers.applyHash(composer, NodeSetters.hashApplier);
            LayoutHelpers.set(NodeSetters.setModifier, composer, materialized);
            String yardsText = String.valueOf(yards);
            TextLook style = ((TextStyles) composer.consume(ColorSchemeLocal.key)).displaySmall;
            TextWeight bold = TextWeight.bold;
            long onSurface = scoreboard.onSurface;
            UiModifier textWidth = SizeModifiers.widthRange(base, 64.0F, 0.0F, 2);
            // The semantics and both arrows depend only on the coerced value: arguments 60 and 70
            // both coerce to 50 and share the same stored lambdas.
            boolean yardsChanged = composer.changed(yards);
            Object semantics = composer.rememberedValue();
            UiToken empty = ComposerEmpty.EMPTY;
            if (yardsChanged || semantics == empty) {
                semantics = new YardSemantics(yards);
                composer.updateRememberedValue(semantics);
            }
            TextKit.text(yardsText, ClickableModifiers.clearAndSetSemantics(textWidth, false, (Callback1) semantics), onSurface, 0L, bold, 0L, null, 0L, 0, false, 0, 0, null, style, composer, 1572864, 0,
                    131000);
            SpacedArrangement horizontalSpacing = new SpacedArrangement(6.0F, new SpacingAlign(0));
            SpacedArrangement verticalSpacing = new SpacedArrangement(6.0F, new SpacingAlign(0));
            // The quick-choice flow takes the width left by the number and the arrows through
            // weight 1, and receives the coerced value and onChange.
            LayoutHelpers.flowRow(new Weight(1.0F, true), horizontalSpacing, verticalSpacing, null, 0, 0, ComposeHelpers.composableLambda(213709759, new YardChoices(yards, onChange, 1), composer), composer, 1573296,
                    56);
            boolean fewerChanged = composer.changed(yards);
            Object fewer = composer.rememberedValue();
            if (fewerChanged || fewer == empty) {
                fewer = new StepLambda(yards, 2, onChange);
                composer.updateRememberedValue(fewer);
            }
            ArrowButton("\u2190", (Callback0) fewer, null, "One yard fewer", composer, 3078, 4);
            boolean moreChanged = composer.changed(yards);
            Object more = composer.rememberedValue();
            if (moreChanged || more == empty) {
                more = new StepLambda(yards, 3, onChange);
                composer.updateRememberedValue(more);
            }
            ArrowButton("\u2192", (Callback0) more, null, "One yard more", composer, 3078, 4);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new SmallUpdate(value, onChange, changed, 6);
        }
    }

    /**
     * Shows a sheet for choosing which side has the ball after a result and on which yard,
     * followed by a confirmation alert. The side (true for our ball) and the yard start as null,
     * and the alert appears only once the confirm flag is set and both have been chosen.
     */
    public static final void ResultSpotPicker(TeamRef teamRef, Integer ballOn, Integer secondYard, Integer thirdYard, String title, Callback0 onDismiss,
            Callback2 onConfirm, UiComposer composer, int changed) {
        onDismiss.getClass();
        onConfirm.getClass();
        composer.startRestartGroup(-674556000);
        int dirty = changed | (composer.changed(teamRef == null ? -1 : teamRef.ordinal()) ? 4 : 2) | (composer.changed(ballOn) ? 32 : 16)
                | (composer.changed(secondYard) ? 256 : 128) | (composer.changed(thirdYard) ? 2048 : 1024) | (composer.changed(title) ? 16384 : 8192)
                | (composer.changedInstance(onConfirm) ? 1048576 : 524288);
        boolean always = true;
        // 0x92493 with 599186 tests bit 0 and the seven slots; onDismiss's slot stays clear and is
        // not compared.
        if (composer.shouldExecute(dirty & 1, (0x92493 & dirty) != 599186)) {
            ScoreboardState scoreboard = (ScoreboardState) composer.consume(LocalThemeColors.key);
            Object side = composer.rememberedValue();
            UiToken empty = ComposerEmpty.EMPTY;
            if (side == empty) {
                side = StateKit.mutableStateOf(null);
                composer.updateRememberedValue(side);
            }
            StateHolder sideState = (StateHolder) side;
            Object yard = composer.rememberedValue();
            if (yard == empty) {
                yard = StateKit.mutableStateOf(null);
                composer.updateRememberedValue(yard);
            }
            StateHolder yardState = (StateHolder) yard;
            Object confirm = composer.rememberedValue();
            if (confirm == empty) {
                confirm = StateKit.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(confirm);
            }
            StateHolder confirmState = (StateHolder) confirm;
            // noBallOn is true when no ballOn was given; it goes to the content lambda beside
            // ballOn itself.
            boolean noBallOn = ballOn != null ? false : always;
            SheetKit.sheet(onDismiss, ComposeHelpers.composableLambda(1322974184, new ConfirmLambda(title, confirmState, sideState, yardState), composer), null,
                    ComposeHelpers.composableLambda(-446497430, new ActionLambda(onDismiss, 10, (byte) 0), composer),
                    ComposeHelpers.composableLambda(2078998252, new ContentLambda(teamRef, thirdYard, scoreboard, 15), composer),
                    ComposeHelpers.composableLambda(1194262445, new SpotLambda(title, scoreboard, noBallOn, ballOn, sideState, yardState, secondYard, thirdYard), composer), null, 0L,
                    0L, 0L, 0L, null, composer, 1772598, 0, 16276);
            Boolean ourBall = (Boolean) sideState.getValue();
            Integer chosenYard = (Integer) yardState.getValue();
            // All three conditions are needed: a set flag with no side or no yard shows nothing
            // and opens an empty replace group.
            if ((Boolean) confirmState.getValue() && ourBall != null && chosenYard != null) {
                composer.startReplaceGroup(459707550);
                // Example: side true and yard 40 give 'our ball at ' followed by the yard-line
                // label of 40; side false gives 'their ball at '.
                String spotText = ComposeSteps.join3(ourBall.booleanValue() ? "our ball" : "their ball", " at ",
                        GameSituation.Companion_2.yardLineLabel(chosenYard));
                Object dismiss = composer.rememberedValue();
                if (dismiss == empty) {
                    dismiss = new DismissLambda(confirmState, 17);
                    composer.updateRememberedValue(dismiss);
                }
                ComposeHelpers.alertDialog((Callback0) dismiss, ComposeHelpers.composableLambda(-1876229420, new ScoreSpotLambda(onConfirm, ourBall, chosenYard, confirmState, spotText), composer), null,
                        ComposeHelpers.composableLambda(1728906386, new StateLambda(confirmState, 7), composer), FieldRenderer.spotConfirmTitle,
                        ComposeHelpers.composableLambda(1039074896, new ContentLambda(spotText, ourBall, ballOn, 16), composer), null, composer, 224310, 68);
            } else {
                composer.startReplaceGroup(359021410);
            }
            composer.end(false);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ResultSpotPickerUpdate(teamRef, ballOn, secondYard, thirdYard, title, onDismiss, onConfirm, changed);
        }
    }

    /**
     * Draws the badge at the start of the status bar. In jamboree mode it shows 'Jamboree' or
     * 'Play N of L', otherwise the quarter label, and its semantics read that label in jamboree
     * mode or 'Quarter ' plus the quarter label otherwise. Ended states switch the fill to
     * surfaceDim, the border to outline and the text to onSurfaceVariant.
     */
    public static final void SituationHeader(DriveState state, UiComposer composer, int changed) {
        state.getClass();
        boolean jamboree = state.jamboree;
        composer.startRestartGroup(170959640);
        int dirty;
        if ((changed & 6) == 0) {
            // GameSituationPanel forwards its own state slot, including bit 3, so both functions
            // compare the state the same way.
            dirty = changed | (((changed & 8) == 0 ? composer.changed(state) : composer.changedInstance(state)) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            ScoreboardState scoreboard = (ScoreboardState) composer.consume(LocalThemeColors.key);
            RoundedShape shape = PaddingDefaults.rounded(10.0F);
            String label;
            if (jamboree) {
                Integer playLimit = state.playLimit;
                if (playLimit == null) {
                    label = "Jamboree";
                } else {
                    int playNumber = state.playNumber;
                    // Play numbers below 1 display as 1: playNumber 0 with a limit of 12 reads
                    // 'Play 1 of 12'.
                    if (playNumber < 1) {
                        label = "Play 1 of " + playLimit;
                    } else {
                        label = "Play " + playNumber + " of " + playLimit;
                    }
                }
            } else {
                label = state.quarterLabel();
            }
            String description;
            if (jamboree) {
                description = label;
            } else {
                description = "Quarter ".concat(state.quarterLabel());
            }
            UiAlignment center = AlignmentStatics.center;
            long background = state.isEnded() ? scoreboard.surfaceDim : scoreboard.primaryContainer;
            UiModifier badgeModifier = ComposeHelpers.padding(FieldRenderer.border(BackgroundModifiers.background(Dimens.base, background, shape), 1.0F, state.isEnded() ? scoreboard.outline : scoreboard.primary, shape), 14.0F, 8.0F);
            // The semantics block is rebuilt whenever the description text differs, checked
            // directly with the composer rather than through the state slot.
            boolean descriptionChanged = composer.changed(description);
            Object semantics = composer.rememberedValue();
            if (descriptionChanged || semantics == ComposerEmpty.EMPTY) {
                semantics = new StringLambda(description, 16);
                composer.updateRememberedValue(semantics);
            }
            UiModifier described = ClickableModifiers.clearAndSetSemantics(badgeModifier, false, (Callback1) semantics);
            CrossAxisAlignment policy = ColumnMeasurePolicy.boxPolicy(center, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValues locals = composer.currentCompositionLocalMap();
            UiModifier materialized = ComposedModifierChain.materialize(composer, described);
            ComposeNodeCompanion.COMPANION.getClass();
            KeyA factory = NodeSetters.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            LayoutHelpers.set(NodeSetters.setMeasurePolicy, composer, policy);
            LayoutHelpers.set(NodeSetters.setLocalValues, composer, locals);
            Integer hashValue = keyHash;
            LayoutHelpers.set(NodeSetters.setCompositeKeyHash, composer, hashValue);
            LayoutHelpers.applyHash(composer, NodeSetters.hashApplier);
            LayoutHelpers.set(NodeSetters.setModifier, composer, materialized);
            TextLook style = ((TextStyles) composer.consume(ColorSchemeLocal.key)).titleMedium;
            TextWeight bold = TextWeight.bold;
            TextKit.text(label, null, state.isEnded() ? scoreboard.onSurfaceVariant : scoreboard.onPrimaryContainer, 0L, bold, 0L, null, 0L, 0, false, 0, 0, null, style, composer, 1572864, 0,
                    131002);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new SmallUpdate(changed, 7, state);
        }
    }

    /**
     * Shows a sheet for calling a play, with a penalty card that can open above it. A remembered
     * PlayCallHolder carries the draft: its category is kept only for our RUN or PASS calls, its
     * gap only for RUN, and it also holds the penalty and its ball-on. The penalty card opens
     * while a remembered flag is true, and its remove and confirm lambdas receive the holder and
     * the flag.
     */
    public static final void PlayCallEditor(String label, GameSituation gameSituation, PlayCallCategory category, boolean ours, Callback0 onDismiss, Callback1 onCall,
            Integer ballOn, int option, RunGap gap, GameSituation penaltySituation, boolean locked, UiComposer composer, int changed) {
        PlayCallCategory selectedCategory = category;
        onDismiss.getClass();
        onCall.getClass();
        composer.startRestartGroup(-776950906);
        int changedFlag = 4;
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(label) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(gameSituation) ? 32 : 16;
        }
        int noOrdinal = -1;
        if ((changed & 0x180) == 0) {
            // A null category is compared as −1, and a null gap likewise below.
            dirty |= composer.changed(category == null ? -1 : category.ordinal()) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(ours) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(onDismiss) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changedInstance(onCall) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.changed(ballOn) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= composer.changed(option) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirty |= composer.changed(gap != null ? gap.ordinal() : noOrdinal) ? 67108864 : 33554432;
        }
        int dirty2 = (0x30000000 & changed) == 0 ? dirty | (composer.changed(penaltySituation) ? 536870912 : 268435456) : dirty;
        // locked comes after the tenth slot, so it gets a mask of its own: 4 when changed, 2 when
        // not.
        int dirty3 = !composer.changed(locked) ? 2 : changedFlag;
        int changedBit = 1;
        // The body runs when any of the first ten slots or locked reads changed.
        if (composer.shouldExecute(dirty2 & 1, (dirty2 & 0x12492493) != 306783378 || (dirty3 & 3) != 2)) {
            composer.startDefaults();
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            }
            composer.endDefaults();
            ScoreboardState scoreboard = (ScoreboardState) composer.consume(LocalThemeColors.key);
            // Any category other than RUN or PASS, or any call for the other side, starts the
            // draft with no category.
            if (category == null || !ours || category != PlayCallCategory.RUN && category != PlayCallCategory.PASS) {
                selectedCategory = null;
            }
            Object wizardValue = composer.rememberedValue();
            UiToken empty = ComposerEmpty.EMPTY;
            if (wizardValue == empty) {
                PlayCallCategory run = PlayCallCategory.RUN;
                RunGap defaultGap = selectedCategory == run ? gap : null;
                boolean gapPreset = gap != null && selectedCategory == run;
                // Seeded once; later category or gap arguments do not reset a draft that is
                // already open, and the gap is kept as preset only when it is non-null and the
                // category is RUN.
                wizardValue = StateKit.mutableStateOf(new PlayCallHolder(selectedCategory, defaultGap, gapPreset, 883));
                composer.updateRememberedValue(wizardValue);
            }
            StateHolder wizard = (StateHolder) wizardValue;
            Object pendingValue = composer.rememberedValue();
            if (pendingValue == empty) {
                pendingValue = StateKit.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(pendingValue);
            }
            StateHolder announcePending = (StateHolder) pendingValue;
            Object penaltyOpenValue = composer.rememberedValue();
            if (penaltyOpenValue == empty) {
                penaltyOpenValue = StateKit.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(penaltyOpenValue);
            }
            StateHolder penaltyOpen = (StateHolder) penaltyOpenValue;
            SheetKit.sheet(onDismiss, ComposeHelpers.composableLambda(769162190, new ContentLambda(ballOn, onCall, wizard, 11), composer), null,
                    ComposeHelpers.composableLambda(48242768, new ActionLambda(onDismiss, 6, (byte) 0), composer), ComposeHelpers.composableLambda(-672676654, new SituationTitle(label, gameSituation, scoreboard, 0), composer),
                    ComposeHelpers.composableLambda(-1033136365, new PlayLambda(ours, scoreboard, ballOn, option, gap, wizard, announcePending, locked, penaltyOpen), composer), null, 0L, 0L, 0L,
                    0L, null, composer, dirty2 >> 12 & 0xe | 0x1b0c30, 0, 16276);
            if ((Boolean) penaltyOpen.getValue()) {
                composer.startReplaceGroup(-533651006);
                PenaltyState currentPenalty = ((PlayCallHolder) wizard.getValue()).penalty;
                Integer penaltyBallOn;
                if (currentPenalty == null) {
                    penaltyBallOn = null;
                    // A new penalty starts at 5 yards, ACCEPTED, with no spot, and ours as its
                    // first value.
                    currentPenalty = new PenaltyState(ours, 5, PenaltyEnforcement.ACCEPTED, null);
                } else {
                    penaltyBallOn = null;
                }
                Integer storedBallOn = ((PlayCallHolder) wizard.getValue()).penaltyBallOn;
                // When this editor has a ballOn, the card gets null and ballOnDerived false;
                // without one it gets the holder's stored penaltyBallOn and ballOnDerived true.
                if (ballOn == null) {
                    penaltyBallOn = storedBallOn;
                }
                boolean ballOnDerived = ballOn == null;
                Object dismiss = composer.rememberedValue();
                if (dismiss == empty) {
                    dismiss = new DismissLambda(penaltyOpen, 16);
                    composer.updateRememberedValue(dismiss);
                }
                Callback0 onPenaltyDismiss = (Callback0) dismiss;
                Object remove = composer.rememberedValue();
                if (remove == empty) {
                    remove = new ClosePenalty(wizard, penaltyOpen, 12);
                    composer.updateRememberedValue(remove);
                }
                Callback0 onPenaltyRemove = (Callback0) remove;
                // Only the confirm lambda depends on an argument, onCall; the dismiss and remove
                // lambdas capture remembered state only and are built once.
                int callChanged = (dirty2 & 0x70000) != 131072 ? 0 : changedBit;
                Object confirm = composer.rememberedValue();
                if (callChanged != 0 || confirm == empty) {
                    confirm = new ContentLambda(onCall, wizard, penaltyOpen, 12);
                    composer.updateRememberedValue(confirm);
                }
                // The card's mask is built from this one: ours's slot (bits 10–12) shifted right
                // by 6 lands on the card's ours slot, penaltySituation's slot (bits 28–30) shifted
                // right by 21 lands on its situation slot, and 0x1b0000 fills the card's onDismiss
                // and onRemove slots so they read as unchanged.
                PenaltyCard(currentPenalty, ours, penaltySituation, penaltyBallOn, ballOnDerived, onPenaltyDismiss, onPenaltyRemove, (Callback2) confirm, composer, dirty2 >> 6 & 0x70 | 0x1b0000 | dirty2 >> 21 & 0x380);
            } else {
                composer.startReplaceGroup(-603526308);
            }
            composer.end(false);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new PlayCallEditorUpdate(label, gameSituation, category, ours, onDismiss, onCall, ballOn, option, gap, penaltySituation, locked, changed);
        }
    }

    /**
     * Writes value into the holder; Java boxes it to a Boolean for the call.
     */
    public static final void setFlag(StateHolder state, boolean value) {
        state.setValue(value);
    }

    /**
     * Shows a sheet for correcting both scores, followed by a confirmation alert. Two int holders
     * start at the current scores on the first pass and are edited by the content lambda. edited
     * is true once either draft differs from the score line and goes to the sheet's first action
     * lambda together with the flag; while the flag is true, the alert's confirm lambda receives
     * onSave and both drafts.
     */
    public static final void ScoreEditor(GameIdentity identity, ScoreLine scoreLine, Callback0 onDismiss, Callback2 onSave, Callback0 onExtra, UiComposer composer, int changed) {
        scoreLine.getClass();
        int theirs = scoreLine.theirs;
        int ourScore = scoreLine.ours;
        onDismiss.getClass();
        onSave.getClass();
        composer.startRestartGroup(-1655054404);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(identity) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(scoreLine) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onDismiss) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(onSave) ? 2048 : 1024;
        }
        int dirty2 = (changed & 0x6000) == 0 ? dirty | (composer.changedInstance(onExtra) ? 16384 : 8192) : dirty;
        if (composer.shouldExecute(dirty2 & 1, (dirty2 & 0x2493) != 9362)) {
            ScoreboardState scoreboard = (ScoreboardState) composer.consume(LocalThemeColors.key);
            Object ourValue = composer.rememberedValue();
            UiToken empty = ComposerEmpty.EMPTY;
            // Seeded once, so a new score line arriving while the sheet is open does not overwrite
            // the drafts.
            if (ourValue == empty) {
                ourValue = new MutableIntHolder(ourScore);
                composer.updateRememberedValue(ourValue);
            }
            MutableIntHolder ourDraft = (MutableIntHolder) ourValue;
            Object theirValue = composer.rememberedValue();
            if (theirValue == empty) {
                theirValue = new MutableIntHolder(theirs);
                composer.updateRememberedValue(theirValue);
            }
            MutableIntHolder oppDraft = (MutableIntHolder) theirValue;
            Object confirmValue = composer.rememberedValue();
            if (confirmValue == empty) {
                confirmValue = StateKit.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(confirmValue);
            }
            StateHolder confirming = (StateHolder) confirmValue;
            // Example: scores of 14 and 7 with drafts of 14 and 10 give true; moving the second
            // draft back to 7 gives false again.
            boolean edited = ourDraft.intValue() != ourScore || oppDraft.intValue() != theirs;
            // dirty2 >> 6 & 0xe hands onDismiss's slot (bits 7–9) to the sheet's first slot: a
            // changed 256 arrives as 4 and an unchanged 128 as 2.
            SheetKit.sheet(onDismiss, ComposeHelpers.composableLambda(138839156, new FlagTextLambda(3, confirming, edited), composer), null, ComposeHelpers.composableLambda(1119793970, new ActionLambda(onDismiss, 13, (byte) 0), composer),
                    ComposeHelpers.composableLambda(2100748784, new ContentLambda(identity, scoreLine, scoreboard, 17), composer),
                    ComposeHelpers.composableLambda(443742543, new ScoreSpotLambda(scoreboard, identity, onExtra, ourDraft, oppDraft), composer), null, 0L, 0L, 0L, 0L, null, composer,
                    dirty2 >> 6 & 0xe | 0x1b0c30, 0, 16276);
            // The alert exists only while the flag is true; its dismiss callback is a lambda over
            // the same flag, created once, and its text lambda receives identity and both drafts.
            if ((Boolean) confirming.getValue()) {
                composer.startReplaceGroup(502290314);
                Object dismiss = composer.rememberedValue();
                if (dismiss == empty) {
                    dismiss = new DismissLambda(confirming, 18);
                    composer.updateRememberedValue(dismiss);
                }
                ComposeHelpers.alertDialog((Callback0) dismiss, ComposeHelpers.composableLambda(-252224760, new ConfirmLambda((Object) onSave, confirming, (Object) ourDraft, (Object) oppDraft, 14), composer),
                        null, ComposeHelpers.composableLambda(-162164470, new StateLambda(confirming, 9), composer), FieldRenderer.scoreConfirmTitle,
                        ComposeHelpers.composableLambda(-72104180, new ContentLambda(identity, ourDraft, oppDraft, 18), composer), null, composer, 224310, 68);
            } else {
                composer.startReplaceGroup(410043366);
            }
            composer.end(false);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new DialogUpdate(identity, scoreLine, onDismiss, onSave, onExtra, changed, 5);
        }
    }

    /**
     * Draws an editor for one team's points: a heading with the team name, then a row with the
     * number, which has semantics built from team and points, and minus and plus buttons that
     * share the remaining width equally. Each button calls onChange through a StepLambda built
     * from the current points.
     */
    public static final void PointAfterEditor(String team, int points, Callback1 onChange, UiComposer composer, int changed) {
        composer.startRestartGroup(-304890542);
        int dirty = changed | (composer.changed(team) ? 4 : 2) | (composer.changed(points) ? 32 : 16);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            ScoreboardState scoreboard = (ScoreboardState) composer.consume(LocalThemeColors.key);
            ColumnPolicy columnPolicy = ColumnPolicies.columnPolicy(Arrangements.columnTop, AlignmentStatics.start, composer, 0);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValues locals = composer.currentCompositionLocalMap();
            Dimens base = Dimens.base;
            UiModifier materialized = ComposedModifierChain.materialize(composer, base);
            ComposeNodeCompanion.COMPANION.getClass();
            KeyA factory = NodeSetters.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter setPolicy = NodeSetters.setMeasurePolicy;
            LayoutHelpers.set(setPolicy, composer, columnPolicy);
            NodeSetter setLocals = NodeSetters.setLocalValues;
            LayoutHelpers.set(setLocals, composer, locals);
            Integer hashValue = keyHash;
            NodeSetter setHash = NodeSetters.setCompositeKeyHash;
            LayoutHelpers.set(setHash, composer, hashValue);
            HashSetter hashApplier = NodeSetters.hashApplier;
            LayoutHelpers.applyHash(composer, hashApplier);
            NodeSetter setModifier = NodeSetters.setModifier;
            LayoutHelpers.set(setModifier, composer, materialized);
            int teamBits = dirty & 0xe;
            // The team slot bits are forwarded, so SectionLabel uses the 2 or 4 it receives
            // instead of comparing the name again.
            SectionLabel(team, composer, teamBits);
            SpacerKit.spacer(composer, SizeModifiers.height(base, 6.0F));
            VerticalAlignment centerVertically = AlignmentStatics.centerVertically;
            SpacedArrangement spacing = new SpacedArrangement(12.0F, new SpacingAlign(0));
            UiModifier rowWidth = SizeModifiers.fillMaxWidth(base, 1.0F);
            RowPolicy rowPolicy = RowPolicies.rowPolicy(spacing, centerVertically, composer, 54);
            int keyHash2 = Long.hashCode(composer.compoundKeyHash);
            LocalValues locals2 = composer.currentCompositionLocalMap();
            UiModifier materialized2 = ComposedModifierChain.materialize(composer, rowWidth);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            LayoutHelpers.set(setPolicy, composer, rowPolicy);
            LayoutHelpers.set(setLocals, composer, locals2);
            ComposeSteps.updateKeyHash(keyHash2, composer, setHash, composer, hashApplier);
            LayoutHelpers.set(setModifier, composer, materialized2);
            String pointsText = String.valueOf(points);
            TextLook style = ((TextStyles) composer.consume(ColorSchemeLocal.key)).displaySmall;
            TextWeight bold = TextWeight.bold;
            long onSurface = scoreboard.onSurface;
            UiModifier textWidth = SizeModifiers.widthRange(base, 84.0F, 0.0F, 2);
            int pointsBits = dirty & 0x70;
            // The number's semantics depend on team and points, so either slot reading changed
            // rebuilds them.
            int semanticsChanged = (teamBits == 4 ? 1 : 0) | (pointsBits == 32 ? 1 : 0);
            Object semantics = composer.rememberedValue();
            UiToken empty = ComposerEmpty.EMPTY;
            if (semanticsChanged != 0 || semantics == empty) {
                semantics = new NameValueSemantics(team, points, 1);
                composer.updateRememberedValue(semantics);
            }
            TextKit.text(pointsText, ClickableModifiers.clearAndSetSemantics(textWidth, false, (Callback1) semantics), onSurface, 0L, bold, 0L, null, 0L, 0, false, 0, 0, null, style, composer, 1572864, 0,
                    131000);
            int fewerChanged = pointsBits == 32 ? 1 : 0;
            Object fewer = composer.rememberedValue();
            int noChange;
            // The minus lambda is rebuilt only when points changed or nothing is stored yet, and
            // the plus lambda below follows the same rule.
            if (fewerChanged == 0 && fewer != empty) {
                noChange = 0;
            } else {
                noChange = 0;
                fewer = new StepLambda(points, 0, onChange);
                composer.updateRememberedValue(fewer);
            }
            Callback0 onFewer = (Callback0) fewer;
            if (!(1.0F > 0.0)) {
                Guards.invalidArgument("invalid weight; must be greater than zero");
            }
            ArrowButton("\u2212", onFewer, new Weight(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true),
                    "One point fewer for ".concat(team), composer, 6, 0);
            int moreChanged = pointsBits == 32 ? 1 : noChange;
            Object more = composer.rememberedValue();
            if (moreChanged != 0 || more == empty) {
                more = new StepLambda(points, 1, onChange);
                composer.updateRememberedValue(more);
            }
            Callback0 onMore = (Callback0) more;
            if (!(1.0F > 0.0)) {
                Guards.invalidArgument("invalid weight; must be greater than zero");
            }
            ArrowButton("+", onMore, new Weight(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true), "One point more for ".concat(team),
                    composer, 6, 0);
            composer.end(true);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new PointAfterEditorUpdate(team, points, onChange, changed);
        }
    }

    /**
     * Draws two TeamScoreRow calls, ours first and then the opponent's, in a row with 20-unit
     * gaps. Each row shows its team's timeouts as the dots and its possession as the icon. Tapping
     * the dots calls onScore through a per-team wrapper, and tapping a score calls onEdit, but
     * only while the state can be edited.
     */
    public static final void TeamScores(GameIdentity gameIdentity, DriveState state, Callback1 onScore, Callback0 onEdit, UiComposer composer, int changed) {
        Callback0 editAction = onEdit;
        state.getClass();
        ScoreLine score = state.score;
        onScore.getClass();
        composer.startRestartGroup(502629938);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(gameIdentity) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            // Bit 6 of the caller's mask, the flag bit of the state slot, selects comparison by
            // identity with changedInstance instead of changed.
            dirty |= ((changed & 0x40) == 0 ? composer.changed(state) : composer.changedInstance(state)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onScore) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(onEdit) ? 2048 : 1024;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            // onEdit is dropped when editing is not allowed, which also removes the score tap
            // target and its semantics in both rows.
            if (onEdit == null || !state.canEdit()) {
                editAction = null;
            }
            VerticalAlignment centerVertically = AlignmentStatics.centerVertically;
            RowPolicy rowPolicy = RowPolicies.rowPolicy(new SpacedArrangement(20.0F, new SpacingAlign(0)), centerVertically, composer, 54);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValues locals = composer.currentCompositionLocalMap();
            UiModifier materialized = ComposedModifierChain.materialize(composer, Dimens.base);
            ComposeNodeCompanion.COMPANION.getClass();
            KeyA factory = NodeSetters.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            LayoutHelpers.set(NodeSetters.setMeasurePolicy, composer, rowPolicy);
            LayoutHelpers.set(NodeSetters.setLocalValues, composer, locals);
            Integer hashValue = keyHash;
            LayoutHelpers.set(NodeSetters.setCompositeKeyHash, composer, hashValue);
            LayoutHelpers.applyHash(composer, NodeSetters.hashApplier);
            LayoutHelpers.set(NodeSetters.setModifier, composer, materialized);
            String ourTeamName = gameIdentity.getOurTeamName();
            int ourScore = score.ours;
            int ourTimeouts = state.ourTimeouts;
            boolean ourPossession;
            if (state.possession() == TeamRef.OURS) {
                ourPossession = true;
            } else {
                ourPossession = false;
            }
            // canEdit doubles as the enabled flag for the dots, so with editing off the dots
            // cannot be tapped at all.
            boolean canScoreOurs = state.canEdit();
            int scoreBits = dirty & 0x380;
            int ourChanged = scoreBits == 256 ? 1 : 0;
            Object ourAction = composer.rememberedValue();
            UiToken empty = ComposerEmpty.EMPTY;
            if (ourChanged != 0 || ourAction == empty) {
                // Both wrappers close over the same onScore and differ only in their variant
                // number; each is rebuilt only when onScore's slot reads 256.
                ourAction = new Callback0Lambda(onScore, 9);
                composer.updateRememberedValue(ourAction);
            }
            // Passing 0 for changed adds no bits, so TeamScoreRow relies entirely on its own
            // comparisons.
            TeamScoreRow(ourTeamName, ourScore, ourTimeouts, ourPossession, canScoreOurs, (Callback0) ourAction, editAction, composer, 0);
            String opponentName = gameIdentity.getOpponentName();
            int opponentScore = score.theirs;
            int opponentTimeouts = state.opponentTimeouts;
            boolean opponentPossession = state.possession() == TeamRef.OPPONENT;
            boolean canScoreOpponent = state.canEdit();
            int opponentChanged = scoreBits == 256 ? 1 : 0;
            Object opponentAction = composer.rememberedValue();
            if (opponentChanged != 0 || opponentAction == empty) {
                opponentAction = new Callback0Lambda(onScore, 10);
                composer.updateRememberedValue(opponentAction);
            }
            TeamScoreRow(opponentName, opponentScore, opponentTimeouts, opponentPossession, canScoreOpponent, (Callback0) opponentAction, editAction, composer, 0);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new PanelUpdate(gameIdentity, state, onScore, onEdit, changed, 12);
        }
    }

    /**
     * Draws a small labelSmall text in onSurfaceVariant. The text is never compared; the caller's
     * changed mask is used as it is, and the 6 that callers pass makes (6 & 3) != 2 false.
     */
    public static final void EndZoneLabel(String text, UiComposer composer, int changed) {
        composer.startRestartGroup(466858342);
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            TextLook style = ((TextStyles) composer.consume(ColorSchemeLocal.key)).labelSmall;
            // The 6 passed to the text call is fixed and does not depend on the caller's mask.
            TextKit.text(text, null, ((ScoreboardState) composer.consume(LocalThemeColors.key)).onSurfaceVariant, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, style, composer, 6, 0, 131066);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new TextPartLambda(text, changed, 23);
        }
    }

    /**
     * Shows a sheet with one remembered choice, null at first. The content lambda receives the
     * choice state and the confirm lambda receives onPick with it, while the dismiss action lambda
     * and the sheet's dismiss callback use onDismiss.
     */
    public static final void ChoicePickerSheet(Callback0 onDismiss, Callback1 onPick, UiComposer composer, int changed) {
        onDismiss.getClass();
        onPick.getClass();
        composer.startRestartGroup(-19429843);
        int dirty = changed | (composer.changedInstance(onPick) ? 32 : 16);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            // Created only when nothing is stored, so the choice survives later passes while the
            // sheet stays open.
            Object choice = composer.rememberedValue();
            if (choice == ComposerEmpty.EMPTY) {
                choice = StateKit.mutableStateOf(null);
                composer.updateRememberedValue(choice);
            }
            StateHolder choiceState = (StateHolder) choice;
            SheetKit.sheet(onDismiss, ComposeHelpers.composableLambda(-1115427099, new PickConfirm(onPick, choiceState, 5), composer), null,
                    ComposeHelpers.composableLambda(-1700198749, new ActionLambda(onDismiss, 12, (byte) 0), composer), FieldRenderer.pickerTitle, ComposeHelpers.composableLambda(1717611072, new StateLambda(choiceState, 8), composer),
                    null, 0L, 0L, 0L, 0L, null, composer, 1772598, 0, 16276);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new PickerUpdate(onDismiss, onPick, changed);
        }
    }
}
