/*
 * Runs one of fifteen three-argument bodies chosen by kind, with first and second holding the
 * objects that body captured. Most bodies are composable content that take a ComposeSession as the
 * second argument and changed flags as the third. They cache click actions or helper objects in
 * remembered slots, which are rebuilt when a tracked input changes. Kind 3 forwards a try
 * selection to a five-argument callback, and kind 12 puts a typeface span on a Spannable range.
 * Kinds 11 and the default build a modifier chain and return it instead of Unit.
 */
package unnamed;

import android.graphics.Typeface;
import android.text.Spannable;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import com.renmebex.app.domain.model.GameMode;
import com.renmebex.app.domain.model.GameSetup;
import com.renmebex.app.domain.model.GameSituation;
import com.renmebex.app.domain.model.HoleNumbering;
import com.renmebex.app.domain.model.PlayCallCategory;
import com.renmebex.app.domain.model.PlayDefinition;
import com.renmebex.app.domain.model.RunLocation;
import com.renmebex.app.domain.model.TeamRef;
import com.renmebex.app.domain.model.TryKind;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/* Several unrelated three-argument bodies share this class; kind selects which one runs. */
public final class ComposeLambda implements ActionFunction {
    /**
     * Values 0 to 13 select the matching case, and any other value runs the gesture modifier body.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public ComposeLambda(int kind, Object obj, Object obj2) {
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        EmptyMarker2 emptyMarker2 = EmptyMarkers.empty;
        Unit unit = Unit.INSTANCE;
        Object captured2 = this.second;
        Object captured1 = this.first;
        switch (this.kind) {
            case 0: {
                // The captured definition supplies the picture's description, and the captured
                // string is the path of the file shown.
                PlayDefinition playDefinition = (PlayDefinition) captured1;
                String path = (String) captured2;
                ConstraintsScope scope = (ConstraintsScope) obj;
                ComposeSession composer = (ComposeSession) obj2;
                int flags = (Integer) obj3;
                // When the scope bits under mask 6 are still clear, this records whether the scope
                // changed: 4 if it did, 2 if not.
                if ((flags & 6) == 0) {
                    flags |= composer.changed(scope) ? 4 : 2;
                }
                // The second argument is false only when the bits under 0x13 equal 18, for example
                // 16 plus the unchanged value 2; any other combination, such as 16 plus 4, gives
                // true.
                if (composer.shouldExecute(flags & 1, (flags & 0x13) != 18)) {
                    // The bitmap width is the layout's maximum width rounded to whole pixels with
                    // the current density.
                    int widthPx = ((DensityBase) composer.consume(UiLocals.density)).roundToPx(scope.maxWidth());
                    PlaybookUiKt.showBitmap(path, BitUtils.concat("Imported picture of ", playDefinition.getName()), SizeModifiers.fillWidth, widthPx, composer, 384, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            case 1: {
                HoleNumbering holeNumbering = (HoleNumbering) captured1;
                MutableState mutableState = (MutableState) captured2;
                ComposeSession composer = (ComposeSession) obj2;
                int flags = (Integer) obj3;
                // (flags & 0x11) != 16 is false only when bit 4 is set and bit 0 is clear, so
                // flags 16 gives false while flags 17 or 0 give true.
                if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                    // One button is drawn per HoleNumbering entry, marked selected when it is the
                    // same constant as the captured one.
                    for (HoleNumbering holeNumbering2 : (Iterable<HoleNumbering>) HoleNumbering.getEntries()) {
                        String label = holeNumbering2.getLabel();
                        boolean selected = holeNumbering == holeNumbering2;
                        // The non-short-circuit | makes all three changed calls run on every
                        // iteration; the cached action is rebuilt when any input changed or the
                        // slot is still empty.
                        boolean changed = composer.changed(holeNumbering2.ordinal()) | composer.changed(holeNumbering.ordinal()) | composer.changed(mutableState);
                        Object cached = composer.rememberedValue();
                        if (changed || cached == emptyMarker2) {
                            // The action captures the entry, the current selection and the state.
                            cached = new DeferredAction(holeNumbering2, holeNumbering, mutableState);
                            composer.updateRememberedValue(cached);
                        }
                        DiagramStatsKt.ActionButton(label, selected, (Action0) cached, false, composer, 0);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            case 2: {
                ActionCallback2 content = (ActionCallback2) captured1;
                TabRowStyle style = (TabRowStyle) captured2;
                ComposeSession composer = (ComposeSession) obj2;
                int flags = (Integer) obj3;
                if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                    Object cached = composer.rememberedValue();
                    if (cached == emptyMarker2) {
                        cached = new TabRowBuilder();
                        composer.updateRememberedValue(cached);
                    }
                    TabRowBuilder builder = (TabRowBuilder) cached;
                    // The builder is remembered once, and its items are cleared before content
                    // refills them, so repeated runs do not pile up earlier items and Render sees
                    // only this run's items.
                    builder.items.clear();
                    content.invoke(builder);
                    builder.Render(style, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            case 3: {
                SuspendFunction5 suspendFunction5 = (SuspendFunction5) captured1;
                MutableState mutableState2 = (MutableState) captured2;
                TryKind tryKind = (TryKind) obj;
                Boolean closing = (Boolean) obj2;
                PlayCallCategory category = (PlayCallCategory) obj3;
                // The third and fourth arguments are always null, and once the callback returns
                // the captured state is set to false.
                suspendFunction5.invoke(tryKind, closing, null, null, category);
                mutableState2.setValue(Boolean.FALSE);
                break;
            }
            case 4: {
                GameSetup gameSetup = (GameSetup) captured1;
                ActionCallback2 onSelect = (ActionCallback2) captured2;
                ComposeSession composer = (ComposeSession) obj2;
                int flags = (Integer) obj3;
                if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                    // One option is drawn per GameMode, selected when it is the setup's current
                    // mode; its action is rebuilt when the callback, the setup instance or the
                    // mode's ordinal changed.
                    for (GameMode gameMode : (Iterable<GameMode>) GameMode.getEntries()) {
                        boolean selected = gameSetup.getMode() == gameMode;
                        boolean changed = composer.changed(onSelect) | composer.changedInstance(gameSetup) | composer.changed(gameMode.ordinal());
                        Object cached = composer.rememberedValue();
                        if (changed || cached == emptyMarker2) {
                            cached = new DeferredAction(onSelect, gameSetup, gameMode, 9);
                            composer.updateRememberedValue(cached);
                        }
                        GameSetupScreens.ModeOption(gameMode, selected, (Action0) cached, composer, 0);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            case 5: {
                PlayMakerUiState playMakerUiState = (PlayMakerUiState) captured1;
                StringStateHolder draftState = (MutableState) captured2;
                ComposeSession composer = (ComposeSession) obj2;
                int flags = (Integer) obj3;
                if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                    for (FormationItem item : (List<FormationItem>) playMakerUiState.folders) {
                        String name = item.formation.getName();
                        // areEqual tolerates nulls, so with a null formationId on the draft only a
                        // null formation id counts as selected.
                        boolean selected = Intrinsics.areEqual(item.formation.getId(), ((PlayDraft) draftState.getValue()).formationId);
                        // Only the item instance is tracked, so the action is rebuilt only when
                        // the item changes or the slot is empty.
                        boolean changed = composer.changedInstance(item);
                        Object cached = composer.rememberedValue();
                        if (changed || cached == emptyMarker2) {
                            cached = new ChipClickAction(28, item, draftState);
                            composer.updateRememberedValue(cached);
                        }
                        PlaybookUiKt.drawChip(name, selected, (Action0) cached, composer, 0);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            case 6: {
                PlayTypeStats stats = (PlayTypeStats) captured1;
                SituationResult situationResult = (SituationResult) captured2;
                ColumnContentScope column = (ColumnContentScope) obj;
                ComposeSession composer = (ComposeSession) obj2;
                int flags = (Integer) obj3;
                // This uses the same change recording as the constraints case: 4 when the column
                // scope changed, 2 when not.
                if ((flags & 6) == 0) {
                    flags |= composer.changed(column) ? 4 : 2;
                }
                if (composer.shouldExecute(flags & 1, (flags & 0x13) != 18)) {
                    // Only the bits under 0xe of the incoming flags are forwarded, joined with the
                    // fixed 0xd80.
                    StatsRows.SplitBar(column, stats.breakdown, "Opponent run plays", "Opponent pass plays", composer, flags & 0xe | 0xd80);
                    // The two branches open groups with distinct keys, and the single endGroup
                    // after the if closes whichever one was opened, so the rows below come and go
                    // as the result switches between null and non-null.
                    if (situationResult == null) {
                        composer.startReplaceGroup(1375107192);
                    } else {
                        composer.startReplaceGroup(1375107193);
                        Number yardsPerPlay = situationResult.yardsPerPlay;
                        String yardsText;
                        if (yardsPerPlay != null) {
                            double value = yardsPerPlay.doubleValue();
                            // Locale.US keeps a decimal point on every device, so 3.14159 is
                            // written as 3.1; a missing value shows a dash instead.
                            Locale locale = Locale.US;
                            yardsText = String.format(locale, "%.1f", Arrays.copyOf(new Object[]{value}, 1));
                        } else {
                            yardsText = "\u2014";
                        }
                        // Stops carries a fixed note beside its value, while the other rows pass
                        // null and the same default flags.
                        StatsRows.StatRow("Yards / play allowed", yardsText, null, composer, 6, 4);
                        StatsRows.StatRow("Stops", String.valueOf(situationResult.stops), "no gain or less", composer, 390, 0);
                        StatsRows.StatRow("Takeaways", String.valueOf(situationResult.takeaways), null, composer, 6, 4);
                        StatsRows.StatRow("Explosive allowed", String.valueOf(situationResult.explosivePlays), null, composer, 6, 4);
                        StatsRows.StatRow("TDs allowed", String.valueOf(situationResult.touchdowns), null, composer, 6, 4);
                    }
                    composer.endGroup(false);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            case 7: {
                GameSituation gameSituation = (GameSituation) captured1;
                StringStateHolder driveState = (MutableState) captured2;
                ComposeSession composer = (ComposeSession) obj2;
                int flags = (Integer) obj3;
                if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                    // The label reads the drive state when this runs and describes it relative to
                    // the situation's team in possession.
                    TextComposables.Label("Set ".concat(((DriveState) driveState.getValue()).describe(gameSituation.getPossession())), null, 0L, 0L, null, 0L,
                            null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            case 8: {
                IntHolder intHolder = (IntHolder) captured1;
                IntHolder intHolder2 = (IntHolder) captured2;
                ComposeSession composer = (ComposeSession) obj2;
                int flags = (Integer) obj3;
                if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                    TextComposables.Label(ScoreFormat.join("Set the score ", intHolder.getIntValue(), intHolder2.getIntValue(), "\u2013"), null, 0L, 0L, null, 0L, null, 0L, 0,
                            false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            case 9: {
                DriveState driveState = (DriveState) captured1;
                TeamRef teamRef = (TeamRef) captured2;
                ComposeSession composer = (ComposeSession) obj2;
                int flags = (Integer) obj3;
                if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                    // This follows the same label pattern as the drive-state case, but the team
                    // comes from the captured TeamRef instead of the situation's possession.
                    TextComposables.Label("Set ".concat(driveState.describe(teamRef)), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                            composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            case 10: {
                RunLocation runLocation = (RunLocation) captured1;
                ActionCallback2 onSelect = (ActionCallback2) captured2;
                ComposeSession composer = (ComposeSession) obj2;
                int flags = (Integer) obj3;
                if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                    // One badge is drawn per RunLocation, selected by identity with the captured
                    // location. The captured location is not a cache input, so the action is
                    // rebuilt only when the callback or the entry's ordinal changes.
                    for (RunLocation runLocation2 : (Iterable<RunLocation>) RunLocation.getEntries()) {
                        String label = runLocation2.getLabel();
                        boolean selected = runLocation == runLocation2;
                        boolean changed = composer.changed(onSelect) | composer.changed(runLocation2.ordinal());
                        Object cached = composer.rememberedValue();
                        if (changed || cached == emptyMarker2) {
                            cached = new ValueSelectAction(5, onSelect, runLocation2);
                            composer.updateRememberedValue(cached);
                        }
                        GameDayComposables.StatusBadge(label, selected, (Action0) cached, composer, 0);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            case 11: {
                Action0 action0 = (Action0) captured1;
                ActionCallback2 snapBack = (ActionCallback2) captured2;
                ComposeSession composer = (ComposeSession) obj2;
                // Each rememberedValue call below takes the next slot, in this order: derived
                // state, animatable, effect body, then offset supplier. Their order must therefore
                // stay fixed inside this replace group.
                composer.startReplaceGroup(759876635);
                Object cachedState = composer.rememberedValue();
                if (cachedState == emptyMarker2) {
                    cachedState = StateFactory.derivedState(action0);
                    composer.updateRememberedValue(cachedState);
                }
                StringStateHolder anim = (StringStateHolder) cachedState;
                Object cachedAnimatable = composer.rememberedValue();
                // The animatable starts at the derived state's current offset and uses the shared
                // snap-back spec and visibility threshold.
                if (cachedAnimatable == emptyMarker2) {
                    PackedOffset value = (PackedOffset) anim.getValue();
                    long packed = value.packed;
                    MotionSpec spec = SnapBackDefaults.spec;
                    long visibilityThreshold = SnapBackDefaults.visibilityThreshold;
                    PackedOffset threshold = new PackedOffset(visibilityThreshold);
                    cachedAnimatable = new AnimatableState(value, spec, threshold, 8);
                    composer.updateRememberedValue(cachedAnimatable);
                }
                AnimatableState animatable = (AnimatableState) cachedAnimatable;
                boolean animatableChanged = composer.changedInstance(animatable);
                Object cachedJob = composer.rememberedValue();
                // The effect body is rebuilt only when a different animatable instance appears,
                // and launchedEffect is given Unit as its key.
                if (animatableChanged || cachedJob == emptyMarker2) {
                    cachedJob = new CoroutineBody(anim, animatable, null, 24);
                    composer.updateRememberedValue(cachedJob);
                }
                RuntimeHelpers.launchedEffect((SuspendFunction2) cachedJob, composer, unit);
                AnimationState offsetState = animatable.state;
                boolean stateChanged = composer.changed(offsetState);
                Object cachedSupplier = composer.rememberedValue();
                if (stateChanged || cachedSupplier == emptyMarker2) {
                    cachedSupplier = new LazyValueSupplier(offsetState, 0);
                    composer.updateRememberedValue(cachedSupplier);
                }
                // snapBack builds the returned modifier from a supplier over the animation state,
                // not from a fixed offset.
                ChainableStep result = (ChainableStep) snapBack.invoke((Action0) cachedSupplier);
                // endGroup must come before the return so that the replace group opened at the
                // start is closed.
                composer.endGroup(false);
                return result;
            }
            case 12: {
                Spannable spannable = (Spannable) captured1;
                SpanFontContext fontContext = (SpanFontContext) captured2;
                TextSpanStyle spanStyle = (TextSpanStyle) obj;
                int start = (Integer) obj2;
                int end = (Integer) obj3;
                FontFamilySpec fontFamily = spanStyle.fontFamily;
                FontWeightValue weight = spanStyle.fontWeight;
                // Missing style parts fall back to NORMAL weight, style 0 and synthesis 65535
                // before the family is resolved.
                FontWeightValue fontWeight = weight == null ? FontWeightValue.NORMAL : weight;
                FontStyleValue fontStyle = spanStyle.fontStyle;
                int style = fontStyle != null ? fontStyle.value : 0;
                FontSynthesisValue fontSynthesis = spanStyle.fontSynthesis;
                int synthesis = fontSynthesis != null ? fontSynthesis.value : 65535;
                FontResolverState resolverState = (FontResolverState) fontContext.fontState;
                TypefaceResult resolved = ((FontFamilyResolver) resolverState.resolver).resolve(fontFamily, fontWeight, style, synthesis);
                Typeface typeface;
                // When the result is not a TypefaceResult, it is wrapped in a holder chained to
                // the previous one, that holder is stored as lastResult, and its typeface is used.
                // Otherwise the result's own value is the typeface.
                if (!(resolved instanceof TypefaceResult)) {
                    TypefaceHolder previous = resolverState.lastResult;
                    Object holderValue = (resolverState.lastResult = new TypefaceHolder(resolved, previous)).typeface;
                    typeface = (Typeface) holderValue;
                } else {
                    typeface = (Typeface) resolved.value;
                }
                spannable.setSpan(new TypefaceSpanCompat(1, typeface), start, end, 33);
                break;
            }
            case 13: {
                TeamEntitlement teamEntitlement = (TeamEntitlement) captured1;
                StringStateHolder checkoutState = (MutableState) captured2;
                ComposeSession composer = (ComposeSession) obj2;
                int flags = (Integer) obj3;
                if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                    // An in-progress checkout takes priority. Otherwise, status suspended or none
                    // shows the buy text, and any other status, such as active, shows the add
                    // text.
                    String text = ((CheckoutState) checkoutState.getValue()).inProgress ? "Opening secure checkout\u2026" : (Intrinsics.areEqual(teamEntitlement.status, "suspended") || Intrinsics.areEqual(teamEntitlement.status, "none")) ? "Buy 5 months \u2014 $99" : "Add 5 months \u2014 $99";
                    // The label takes its text style from the current LocalTextConfig and forces
                    // STRONG weight.
                    TextStyleSpec labelStyle = ((TextConfig) composer.consume(ConfigKt.LocalTextConfig)).labelStyle;
                    TextComposables.Label(text, null, 0L, 0L, FontWeightValue.STRONG, 0L, null, 0L, 0, false, 0, 0, null, labelStyle, composer, 1572864, 0, 131006);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            default: {
                GestureCallbacks callbacks = (GestureCallbacks) captured1;
                GestureTarget target = (GestureTarget) captured2;
                ComposeSession composer = (ComposeSession) obj2;
                composer.startReplaceGroup(-102778667);
                // A coroutine scope and a state starting at null are each created once, and the
                // newest callbacks are then read through a snapshot state.
                Object cachedScope = composer.rememberedValue();
                if (cachedScope == emptyMarker2) {
                    cachedScope = RuntimeHelpers.rememberScope(composer);
                    composer.updateRememberedValue(cachedScope);
                }
                LaunchScope launchScope = (LaunchScope) cachedScope;
                Object cachedState = composer.rememberedValue();
                if (cachedState == emptyMarker2) {
                    cachedState = DiagramStatsKt.createSnapshotState(null);
                    composer.updateRememberedValue(cachedState);
                }
                MutableState mutableState6 = (MutableState) cachedState;
                MutableState latestCallbacks = DiagramStatsKt.rememberSnapshotState(callbacks, composer);
                boolean targetChanged = composer.changed(target);
                Object cachedEffect = composer.rememberedValue();
                // The disposable effect is keyed on target and rebuilt along with it; it receives
                // the shared state, so it and the handler see the same value.
                if (targetChanged || cachedEffect == emptyMarker2) {
                    cachedEffect = new TargetEffect(10, mutableState6, target);
                    composer.updateRememberedValue(cachedEffect);
                }
                RuntimeHelpers.disposableEffect(target, (ActionCallback2) cachedEffect, composer);
                // The pointer handler is rebuilt when the scope instance, the target or the
                // callbacks holder changes, and pointerInput is also keyed on target.
                boolean changed = composer.changedInstance(launchScope) | composer.changed(target) | composer.changed(latestCallbacks);
                Object cachedHandler = composer.rememberedValue();
                if (changed || cachedHandler == emptyMarker2) {
                    cachedHandler = new GestureHandler(launchScope, mutableState6, target, latestCallbacks);
                    composer.updateRememberedValue(cachedHandler);
                }
                PointerInputEventHandler handler = (PointerInputEventHandler) cachedHandler;
                ChainableStep result = PointerInputModifiers.pointerInput(ModifierCompanion.INSTANCE, target, handler);
                // The group opened at the start is closed before the modifier is returned.
                composer.endGroup(false);
                return result;
            }
        }
        return unit;
    }
}
