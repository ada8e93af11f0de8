/*
 * Draws the flag stage as a vertically scrolling column and keeps the user's answers in shared
 * state holders. Each chooser, stepper and picker writes back through a callback kept in the
 * composer's remembered slots. The explanation under the enforcement chooser is rebuilt from the
 * current PenaltyState on every pass. The field for their ball spot appears only when
 * showTheirBallSpot is set and the enforcement is ACCEPTED, and the field position editor only for
 * MANUAL. Every optional section is opened and closed as a composer group, so later passes line up
 * with the same slots.
 */
package com.renmebex.app.ui.gameday.record;

import com.renmebex.app.domain.model.GameSituation;
import com.renmebex.app.domain.model.TeamRef;
import com.renmebex.app.ui.gameday.PenaltyEnforcement;

import java.util.List;

import unnamed.ActionCallback2;
import unnamed.Alignments;
import unnamed.BinaryCallback;
import unnamed.ColumnMeasurePolicy;
import unnamed.ComposeShortcuts;
import unnamed.Dividers;
import unnamed.DriveState;
import unnamed.EmptyMarker;
import unnamed.EmptyMarkers;
import unnamed.EmptyModifier;
import unnamed.Failures;
import unnamed.GameColors;
import unnamed.GameDayComposables;
import unnamed.IndexedList;
import unnamed.LayoutSupport;
import unnamed.LocalKey;
import unnamed.LocalValues;
import unnamed.MeasurePolicyFactory;
import unnamed.ModifierSupport;
import unnamed.NodeFactory;
import unnamed.NodeOps;
import unnamed.NodeUpdater;
import unnamed.PenaltyState;
import unnamed.ScrollPosition;
import unnamed.SituationCallback;
import unnamed.SizeModifiers;
import unnamed.Spacers;
import unnamed.StateHolder;
import unnamed.StateUpdater;
import unnamed.TextBlocks;
import unnamed.TextStyleSpec;
import unnamed.TextStyles;
import unnamed.ThemeLocals;
import unnamed.UiComposer;
import unnamed.UiHelpers;
import unnamed.UiModifier;
import unnamed.ValueLabeler;
import unnamed.VoidResult;

/**
 * Content of the flag stage: which team the flag was on, its yards, what
 * happened to it and, when needed, where the ball goes.
 */
public final class FlagRecordScreen implements BinaryCallback {
    public final GameColors colors;
    public final GameSituation situation;
    public final TeamRef team;
    /**
     * When true and the flag is accepted, the screen also asks where their ball was, because that
     * is the spot the penalty is walked off from.
     */
    public final boolean showTheirBallSpot;
    /**
     * Holds the PenaltyState that every section reads and that the side, yards, enforcement and
     * field position callbacks all update.
     */
    public final StateHolder flagState;
    /**
     * False adds a sentence to the explanation saying gain and loss are still counted from our
     * side.
     */
    public final boolean isOwnSide;
    public final StateHolder ballSpotState;

    public FlagRecordScreen(GameColors colors, GameSituation situation, TeamRef team, boolean showTheirBallSpot,
            StateHolder flagState, boolean isOwnSide, StateHolder ballSpotState) {
        this.colors = colors;
        this.situation = situation;
        this.team = team;
        this.showTheirBallSpot = showTheirBallSpot;
        this.flagState = flagState;
        this.isOwnSide = isOwnSide;
        this.ballSpotState = ballSpotState;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        UiComposer composer = (UiComposer) o;
        int changed = (Integer) o1;
        // Runs the body only when shouldRun allows it from the low bits of changed; otherwise the
        // final branch calls skipRemaining.
        if (composer.shouldRun(changed & 1, (changed & 3) != 2)) {
            ScrollPosition scrollState = LayoutSupport.rememberScrollState(composer);
            EmptyModifier modifier = EmptyModifier.INSTANCE;
            UiModifier scrolled = LayoutSupport.verticalScroll(modifier, scrollState, true);
            ColumnMeasurePolicy policy = MeasurePolicyFactory.column(LayoutSupport.TOP, Alignments.START, composer, 0);
            int keyHash = Long.hashCode(composer.compoundKey);
            LocalValues locals = composer.currentLocals();
            UiModifier materialized = ModifierSupport.materialize(composer, scrolled);
            NodeFactory factory = NodeOps.CONSTRUCTOR;
            // Begins the column node: the first pass creates it with the factory, later passes
            // reuse the existing one, and the closing endGroup(true) at the end of the body
            // matches it.
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            // Configures the node with the column policy, the current locals, the compound-key
            // hash and the scrolling modifier before any child is added.
            NodeUpdater.set(NodeOps.SET_MEASURE_POLICY, composer, policy);
            NodeUpdater.set(NodeOps.SET_LOCALS, composer, locals);
            Integer keyHashValue = keyHash;
            NodeUpdater.set(NodeOps.SET_KEY_HASH, composer, keyHashValue);
            NodeUpdater.run(composer, NodeOps.NODE_CALLBACK);
            NodeUpdater.set(NodeOps.SET_MODIFIER, composer, materialized);
            GameDayComposables.SectionLabel("Flag on", composer, 6);
            Spacers.spacer(composer, SizeModifiers.height(modifier, 6.0F));
            // Only ON_US and ON_THEM are offered, so NONE never appears in this chooser.
            FlagChoice[] choices = new FlagChoice[2];
            FlagChoice onUs = choices[0] = FlagChoice.ON_US;
            // Selection starts as ON_THEM and switches to ON_US only when the state says flagOnUs,
            // so a state with no side chosen shows ON_THEM.
            FlagChoice selected = FlagChoice.ON_THEM;
            choices[1] = selected;
            List list = UiHelpers.listOfVarargs(choices);
            StateHolder flagState = this.flagState;
            if (((PenaltyState) flagState.getValue()).flagOnUs) {
                selected = onUs;
            }
            // rememberedValue returns EMPTY on the first pass, so the mapper is created once and
            // stored. Later passes read the slots back in the same order, so the remembered reads
            // must not be reordered or made conditional.
            Object labelMapper = composer.rememberedValue();
            EmptyMarker empty = EmptyMarkers.EMPTY;
            if (labelMapper == empty) {
                labelMapper = new FlagChoiceLabelMapper();
                composer.updateRememberedValue(labelMapper);
            }
            ActionCallback2 labelFor = (ActionCallback2) labelMapper;
            Object choiceSetter = composer.rememberedValue();
            // This setter is remembered with no change check, so it keeps the flagState holder it
            // was first built with.
            if (choiceSetter == empty) {
                choiceSetter = new FlagChoiceSetter(flagState);
                composer.updateRememberedValue(choiceSetter);
            }
            GameDayComposables.NumberChooser(list, selected, labelFor, (ActionCallback2) choiceSetter, null, composer, 3462, 16);
            Spacers.spacer(composer, SizeModifiers.height(modifier, 14.0F));
            GameDayComposables.SectionLabel("Yards", composer, 6);
            // Returns the held PenaltyState after the 6.0 spacer height is passed in; only its
            // yards feed the stepper.
            int yards = ((PenaltyState) ComposeShortcuts.spacerThenValue(modifier, 6.0F, composer, flagState)).yards;
            Object yardsSetter = composer.rememberedValue();
            if (yardsSetter == empty) {
                yardsSetter = new StateUpdater(flagState, 16);
                composer.updateRememberedValue(yardsSetter);
            }
            // The stepper shows the current yards and reports changes through the remembered
            // StateUpdater on flagState.
            GameDayComposables.YardLineStepper(yards, (ActionCallback2) yardsSetter, composer, 48);
            Spacers.spacer(composer, SizeModifiers.height(modifier, 4.0F));
            LocalKey typography = ThemeLocals.TYPOGRAPHY;
            TextStyleSpec captionStyle = ((TextStyles) composer.consume(typography)).caption;
            GameColors colors = this.colors;
            // Muted caption under the stepper that separates the penalty itself from where the
            // ball ends up.
            TextBlocks.show("What the referee announced. This is the penalty itself \u2014 where the ball ends up is the next question.",
                    null, colors.mutedText, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, captionStyle, composer, 0, 0, 131066);
            Spacers.spacer(composer, SizeModifiers.height(modifier, 14.0F));
            GameDayComposables.SectionLabel("What happened to it", composer, 6);
            Spacers.spacer(composer, SizeModifiers.height(modifier, 6.0F));
            // The chooser lists PenaltyEnforcement.getEntries() and marks the enforcement
            // currently stored in the state.
            IndexedList entries = PenaltyEnforcement.getEntries();
            PenaltyEnforcement enforcement = ((PenaltyState) flagState.getValue()).enforcement;
            Object enforcementLabeler = composer.rememberedValue();
            if (enforcementLabeler == empty) {
                enforcementLabeler = new ValueLabeler(22);
                composer.updateRememberedValue(enforcementLabeler);
            }
            ActionCallback2 enforcementLabelFor = (ActionCallback2) enforcementLabeler;
            GameSituation situation = this.situation;
            boolean situationChanged = composer.changed(situation);
            TeamRef team = this.team;
            // The non-short-circuit | makes both change checks run on every pass, so the
            // composer's comparisons stay in step even when the situation alone already differs.
            boolean anyChanged = situationChanged | composer.changedInt(team.ordinal());
            Object enforcementSetter = composer.rememberedValue();
            StateHolder state;
            // The enforcement setter carries the situation and team, so it is rebuilt when either
            // changed and reused otherwise. Both branches leave state pointing at flagState.
            if (!anyChanged && enforcementSetter != empty) {
                state = flagState;
            } else {
                enforcementSetter = new SituationCallback(state = flagState, situation, team, 13);
                composer.updateRememberedValue(enforcementSetter);
            }
            GameDayComposables.NumberChooser(entries, enforcement, enforcementLabelFor, (ActionCallback2) enforcementSetter, null, composer, 384, 16);
            Spacers.spacer(composer, SizeModifiers.height(modifier, 6.0F));
            // The explanation is built fresh on each pass from the current enforcement, yards and
            // flag side.
            StringBuilder builder = new StringBuilder();
            PenaltyEnforcement current = ((PenaltyState) state.getValue()).enforcement;
            switch (current) {
                case ACCEPTED:
                    {
                        // For yards 5 and flagOnUs true this reads "moves 5 yards against us";
                        // with flagOnUs false it ends "in our favour".
                        builder.append("Accepted: the ball goes back to where this snap started and moves "
                                + ((PenaltyState) state.getValue()).yards + " yards ");
                        builder.append(((PenaltyState) state.getValue()).flagOnUs ? "against us" : "in our favour");
                        builder.append(". The play comes off the field \u2014 nothing is recorded about what it did.");
                        break;
                    }
                case DECLINED:
                    {
                        builder.append("Declined: the play stands, so carry on entering it after you save this. The ball does not move. The flag is still counted, because it still happened.");
                        break;
                    }
                case MANUAL:
                    {
                        builder.append("Manual: the play comes off the field and you say where the ball is. Use it when the referee did not walk it off from the snap \u2014 a score called back to the spot of the foul, or a flag that is a first down on its own.");
                        break;
                    }
                // A value outside the three constants goes to Failures.noMatch, and the method
                // returns null instead of VoidResult.
                default:
                    Failures.noMatch();
                    return null;
            }
            // Off our own side, a sentence is added after whichever of the three texts was chosen,
            // saying gains and losses are still counted from our side.
            if (!isOwnSide) {
                builder.append(" Loss and gain are ours on this side of the ball too: a flag on us hands them ground, a flag on them puts them back.");
            }
            String explanation = builder.toString();
            TextStyleSpec explanationStyle = ((TextStyles) composer.consume(typography)).caption;
            TextBlocks.show(explanation, null, colors.mutedText, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, explanationStyle, composer, 0, 0, 131066);
            // Both branches open a group, so the single endGroup after them closes whichever one
            // was started.
            if (showTheirBallSpot && ((PenaltyState) state.getValue()).enforcement == PenaltyEnforcement.ACCEPTED) {
                // Each branch uses its own group key, so the composer can tell which branch it
                // drew on the previous pass; the 14.0 spacer is passed along with the key.
                ComposeShortcuts.startGroupWithSpacer(composer, -1876466079, modifier, 14.0F, composer);
                GameDayComposables.SectionLabel("Their ball was on", composer, 6);
                StateHolder ballSpotState = this.ballSpotState;
                Integer ballSpot = (Integer) ComposeShortcuts.spacerThenValue(modifier, 6.0F, composer, ballSpotState);
                Object spotSetter = composer.rememberedValue();
                if (spotSetter == empty) {
                    spotSetter = new StateUpdater(ballSpotState, 17);
                    composer.updateRememberedValue(spotSetter);
                }
                // The picker shows the current spot, which may be null, and writes picks back
                // through the remembered StateUpdater on ballSpotState.
                GameDayComposables.YardLinePicker(ballSpot, (ActionCallback2) spotSetter, 75, composer, 432, 0);
                if ((Integer) ballSpotState.getValue() == null) {
                    // No spot to walk the penalty off from yet.
                    ComposeShortcuts.startGroupWithSpacer(composer, -1876088003, modifier, 4.0F, composer);
                    TextStyleSpec noticeStyle = ((TextStyles) composer.consume(typography)).notice;
                    TextBlocks.show("Nothing has placed their ball yet, so there is no spot to walk this off from. Place it, or use Manual.",
                            null, colors.mutedText, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, noticeStyle, composer, 0, 0, 131066);
                    composer.endGroup(false);
                } else {
                    // An empty replace group keeps the group structure the same shape when the
                    // notice is not shown.
                    composer.startReplaceGroup(-1956767301);
                    composer.endGroup(false);
                }
            } else {
                // When the spot section is skipped, an empty replace group is opened so the
                // endGroup that follows has something to close.
                composer.startReplaceGroup(-1956767301);
            }
            composer.endGroup(false);
            // The field position editor appears only for MANUAL, where the user says where the
            // ball is.
            if (((PenaltyState) state.getValue()).enforcement == PenaltyEnforcement.MANUAL) {
                ComposeShortcuts.startGroupWithSpacer(composer, -1875558895, modifier, 16.0F, composer);
                Dividers.horizontal(null, 0.0F, colors.divider, composer, 0, 3);
                DriveState driveState = ((PenaltyState) ComposeShortcuts.spacerThenValue(modifier, 12.0F, composer, state)).driveState;
                // With no drive state stored yet, the editor starts from defaultSpot for this
                // situation and team. That default is only shown; the state changes only when the
                // editor reports an edit.
                if (driveState == null) {
                    driveState = GameDayComposables.defaultSpot(situation, team);
                }
                Object driveStateSetter = composer.rememberedValue();
                if (driveStateSetter == empty) {
                    // Edits go into the PenaltyState held by state, which is the same holder as
                    // flagState.
                    driveStateSetter = new StateUpdater(state, 18);
                    composer.updateRememberedValue(driveStateSetter);
                }
                GameDayComposables.FieldPositionEditor(driveState, team, (ActionCallback2) driveStateSetter, composer, 384);
            } else {
                composer.startReplaceGroup(-1956767301);
            }
            composer.endGroup(false);
            // Closes the column node started before the sections; the earlier endGroup(false)
            // calls close the branch groups.
            composer.endGroup(true);
        } else {
            // When shouldRun declines, no section is built on this pass.
            composer.skipRemaining();
        }
        return VoidResult.INSTANCE;
    }
}
