/*
 * Holds a case number and four captured values, and when invoked dispatches on the case to one of
 * seventeen bodies: cases 0 through 15 and a default. Most bodies are render steps that read a
 * composer and changed bits, skip when the composer allows, remember a callback built from the
 * captures and pass it with a computed boolean to UiHelpers.renderLabeledRow or renderLabeledCard.
 * Several other bodies only forward the captures, with fixed changed flags, to one rendering
 * function. Cases 2 and 10 emit a layout node themselves, and case 10 builds the play details form
 * from a draft state. Case 3 instead takes a slot id and a drop position, picks the chart row
 * nearest vertically, counts the slots to its left and asks the editor's mover to move the player
 * there.
 */
package unnamed;

import com.renmebex.app.domain.model.Chart;
import com.renmebex.app.domain.model.ChartSlot;
import com.renmebex.app.domain.model.ChartUnit;
import com.renmebex.app.domain.model.FootballKt;
import com.renmebex.app.domain.model.GameSituation;
import com.renmebex.app.domain.model.HoleNumbering;
import com.renmebex.app.domain.model.PlayCallCategory;
import com.renmebex.app.domain.model.ResultKind;
import com.renmebex.app.domain.model.SideOfBall;
import com.renmebex.app.domain.model.SpecialTeamsKind;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

// Shared body for several composable lambdas; caseSelector picks which one runs.
public final class PlayEditorSectionLambda implements Function2 {
    /**
     * Set once by the constructor and read by invoke to pick a branch. Two constructors fix it at
     * 13 and 5, and the others take it as an argument. Any value outside 0 to 15 falls to the
     * default branch, which reads the captures as a special-teams kind, a state holder, a count
     * and a callback.
     */
    public final int caseSelector;
    /**
     * The captures are typed as Object and cast inside each branch, so the type each one must hold
     * depends on caseSelector. A capture of the wrong type for its case fails with
     * ClassCastException the first time invoke runs that branch.
     */
    public final Object firstCapture;
    public final Object secondCapture;
    public final Object thirdCapture;
    /**
     * In cases 0, 1, 4, 6, 7 and 13 this capture is read as a String title. In case 13 it may be
     * null, and a null value is one of the conditions for the card's boolean.
     */
    public final Object fourthCapture;

    /**
     * Fixes the case at 13. The title goes to fourthCapture and the holder named first goes to
     * firstCapture, which is where case 13 reads the String and the Integer-valued state.
     */
    public PlayEditorSectionLambda(String title, StateHolder second, StateHolder third, StateHolder first) {
        this.caseSelector = 13;
        this.fourthCapture = title;
        this.secondCapture = second;
        this.thirdCapture = third;
        this.firstCapture = first;
    }

    /**
     * Receives the composer and the changed bits in every case except 3, where the same two
     * parameters carry a slot id and a PackedPointY. The render branches end by returning
     * Unit.INSTANCE. Case 3 also returns Unit.INSTANCE on its normal paths, but returns null right
     * after CollectionErrors.noSuchElement() on its iterator-exhaustion paths.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
            int caseSelector = this.caseSelector;
        // Sentinel compared by identity against composer.rememberedValue(). Every remember block
        // below builds and stores its callback when it sees this value, and otherwise reuses what
        // was stored on an earlier pass.
        EmptyToken empty = ComposerEmpty.VALUE;
        // Never reassigned. Cases 11 and 14 use it as the second operand when the low two changed
        // bits equal 2, so their skip test behaves the same as the plain comparison used in the
        // other cases.
        boolean fallback =
                false;
        Unit unitResult = Unit.INSTANCE;
        // Copies the captures into locals once, before the switch, so each branch can cast them to
        // the types its body needs.
        Object first = this.firstCapture;
        Object second = this.secondCapture;
        Object third = this.thirdCapture;
        Object fourth =
                this.fourthCapture;
        {
            {
                // Each case has its own block of casts, so a capture's meaning is only fixed
                // inside the branch that reads it.
                switch (caseSelector) {
                    case 0: {
                        // In this case the captures are a content callback, a text state, a flag
                        // state and a title. Only the first three take part in the change check
                        // below.
                        Function2 content = (Function2) first;
                        StateHolder textState = (StateHolder) second;
                        StateHolder flagState = (StateHolder) third;
                        String title = (String) fourth;
                        ComposerImpl composer = (ComposerImpl) composerArg;
                        int
                                flags =
                                ((Integer) changedArg);
                        // Bit 0 of the flags and whether the low two bits equal 2 are passed to
                        // shouldExecute. For example, flags 2 gives (0, false) and flags 3 gives
                        // (1, true). When it returns false the group is skipped whole via
                        // skipToGroupEnd instead of being re-emitted.
                        if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                            // Non-short-circuit | makes changed() run on all three inputs on every
                            // pass, rather than stopping at the first one that reports a change.
                            boolean shouldUpdate =
                                    composer.changed(content) | composer.changed(textState) | composer.changed(flagState);
                            Object cached = composer.rememberedValue();
                            // Builds a new SubmitCallback when any checked input changed or when
                            // nothing is stored yet. Otherwise the callback stored on an earlier
                            // pass is reused unchanged.
                            if (shouldUpdate || cached == empty) {
                                cached = new SubmitCallback(content, textState, flagState);
                                composer.updateRememberedValue(cached);
                            }
                            Callback0 action = (Callback0) cached;
                            // The boolean is true only when the text state's String is not blank.
                            // For example, "  " gives false and "Go" gives true. The row body is a
                            // TitleTextRenderer over the title, wrapped by rememberLambdaHolder
                            // with the key -1892621567.
                            UiHelpers.renderLabeledRow(action, null, !StringChecks.isBlank((String) textState.getValue()), UiHelpers.rememberLambdaHolder(-1892621567, new TitleTextRenderer(title, 2), composer), composer, 3072, 2);
                        } else {
                            // Skipping leaves the previously emitted row in place, with the
                            // callback stored on an earlier pass.
                            composer.skipToGroupEnd();
                        }
                        return unitResult;
                    }
                    case 1: {
                        String title = (String) fourth;
                        String subtitle = (String) first;
                        Modifier modifier = (Modifier) second;
                        String value = (String) third;
                        ComposerImpl composer = (ComposerImpl) composerArg;
                        ((Integer) changedArg).getClass();
                        // The changed argument is cast and dereferenced, so a null or non-Integer
                        // value fails at that step, but its value is not what gets forwarded.
                        // labeledValueRow always receives updateChangedFlags(24577), together with
                        // the title, subtitle, modifier and value in that order.
                        ValueRows.labeledValueRow(title, subtitle, modifier, value, composer, ChangedBitsKt.updateChangedFlags(24577));
                        return unitResult;
                    }
                    case 2: {
                        // Case 2 emits its own layout node holding the content callback followed
                        // by the button, both drawn inside the captured modifier.
                        Modifier modifier = (Modifier) first;
                        StateHolder state = (StateHolder) second;
                        ScoreboardCallback content = (ScoreboardCallback) third;
                        ButtonCallback button = (ButtonCallback) fourth;
                        ComposerImpl composer = (ComposerImpl) composerArg;
                        {
                            final int $changed =
                                    ((Integer) changedArg);
                            if (composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
                                Object cached = composer.rememberedValue();
                                // This callback is remembered without any change check. It is
                                // built from the state the first time the slot is empty and then
                                // kept on later passes, whatever the captured state is then.
                                if (cached == empty) {
                                    cached = new StateSetterCallback(state, 6);
                                    composer.updateRememberedValue(cached);
                                }
                                Function1 handler = (Function1) cached;
                                // The remembered handler is attached to the captured modifier, and
                                // the resulting modifier is the one materialized for the node
                                // below.
                                Modifier pointerInput = ComposeUtils.addDrawHandler(modifier, handler);
                                // Column measure policy aligned top-left with the flag true,
                                // pushed into the node further down.
                                ColumnPolicy v0 = ColumnMeasurePolicy.create(AlignmentStatics.ALIGN_TOP_LEFT, true);
                                // The composer's long key hash is folded to an int with
                                // Long.hashCode before it is stored on the node.
                                int keyHash = Long.hashCode(composer.compositeKeyHashCode);
                                LocalValueMap ctx = composer.getCurrentCompositionLocalMap();
                                Modifier v2 = ComposedModifierChain.materialize(composer, pointerInput);
                                LayoutDefaults.defaults.getClass();
                                NodeFactory factory = Defaults.headerStyle;
                                // Opens a reusable node. While inserting, a node is created from
                                // the factory; otherwise the node already at this position is
                                // reused. The composer.end(true) after the button closes this
                                // node, so the two calls must stay paired.
                                composer.startReusableNode();
                                if (composer.inserting) {
                                    composer.createNode(factory);
                                } else {
                                    composer.useNode();
                                }
                                // Stores the measure policy, the composition-local map, the key
                                // hash and the materialized modifier on the node through
                                // updateIfChanged. Each value is keyed by a different Defaults
                                // entry, and attachSideEffect runs between the hash and the
                                // modifier.
                                GameDayUtil.updateIfChanged(Defaults.bottomStartCorner, composer, v0);
                                GameDayUtil.updateIfChanged(Defaults.topEndCorner, composer, ctx);
                                Integer v5 = Integer.valueOf(keyHash);
                                GameDayUtil.updateIfChanged(Defaults.bottomEndCorner, composer, v5);
                                GameDayUtil.attachSideEffect(composer, Defaults.panelShape);
                                GameDayUtil.updateIfChanged(Defaults.topStartCorner, composer, v2);
                                // The content is emitted first with changed flags 0, so it sits
                                // above the button inside the same node.
                                content.invoke(composer, 0);
                                Object clickCached = composer.rememberedValue();
                                if (clickCached == empty) {
                                    // Remembered once, like the handler above, in the next
                                    // remember position after the content has been emitted.
                                    clickCached = new ClickCallback(state, 13);
                                    composer.updateRememberedValue(clickCached);
                                }
                                Callback0 callback = (Callback0) clickCached;
                                button.show(callback, composer, 6);
                                // Closes the reusable node opened above. The button and content
                                // are its only children emitted here.
                                composer.end(true);
                            } else {
                                composer.skipToGroupEnd();
                            }
                            return unitResult;
                        }
                    }
                    case 3: {
                        RectMap rects = (RectMap) first;
                        Chart chart = (Chart) third;
                        ChartEditor editor = (ChartEditor) fourth;
                        ReadableState unitState = (StateHolder) second;
                        // In this case the invoke arguments are data rather than a composer and
                        // flags: the dragged slot's id and the drop position as a PackedPointY.
                        String slotId = (String) composerArg;
                        {
                            final PackedPointY pos = ((PackedPointY) changedArg);
                            slotId.getClass();
                            // rects maps slot ids to laid-out rectangles. If the dragged slot has
                            // no entry, nothing is moved and Unit is returned.
                            Rect2 movedRect = (Rect2) rects.get(slotId);
                            if (movedRect != null) {
                                // Both values are packed points. The code below reads the low 32
                                // bits of centered as a float y and the high 32 bits as a float x,
                                // so the difference keeps that layout.
                                long centered = PackedPointY.difference(movedRect.packedCenter(), pos.packed);
                                Iterator<List<ChartSlot>> it1 = chart.getRows().iterator();
                                Object bestRow;
                                label:
                                {
                                    // With no rows, bestRow stays null and no move happens. With
                                    // exactly one row, that row is chosen without measuring any
                                    // slot in it.
                                    if (!it1.hasNext()) {
                                        bestRow = null;
                                    } else {
                                        bestRow = it1.next();
                                        if (it1.hasNext()) {
                                            // Only slots that have a rect in the map contribute,
                                            // so a row whose slots are all unmeasured ends up with
                                            // an empty list.
                                            ArrayList destination = new ArrayList();
                                            for (ChartSlot slot : (List<ChartSlot>) bestRow) {
                                                Rect2 rect = (Rect2) rects.get(slot.getId());
                                                if (rect != null) {
                                                    destination.add(rect);
                                                }
                                            }
                                            float bestDist;
                                            // An unmeasured row scores Float.MAX_VALUE, so any row
                                            // with at least one measured slot beats it.
                                            if (destination.isEmpty()) {
                                                bestDist = Float.MAX_VALUE;
                                            } else {
                                                // The y of centered, taken from the low 32 bits as
                                                // raw float bits.
                                                float dragY = Float.intBitsToFloat((int) (centered & 0xFFFFFFFFL));
                                                Iterator topIt = destination.iterator();
                                                if (!topIt.hasNext()) {
                                                    CollectionErrors.noSuchElement();
                                                    return null;
                                                }
                                                // The row's band runs from the smallest top to the
                                                // largest bottom of its rects. Tops 100 and 110 with
                                                // bottoms 150 and 140 give a band from 100 to 150.
                                                float rowTop = ((Rect2) topIt.next()).top;
                                                while (topIt.hasNext()) {
                                                    rowTop = Math.min(rowTop, ((Rect2) topIt.next()).top);
                                                }
                                                Iterator bottomIt = destination.iterator();
                                                if (!bottomIt.hasNext()) {
                                                    CollectionErrors.noSuchElement();
                                                    return null;
                                                }
                                                float rowBottom = ((Rect2) bottomIt.next()).bottom;
                                                while (bottomIt.hasNext()) {
                                                    rowBottom = Math.max(rowBottom, ((Rect2) bottomIt.next()).bottom);
                                                }
                                                // The score is the distance from dragY to the band's
                                                // midpoint. With the band 100 to 150, the midpoint
                                                // is 125, so a dragY of 140 scores 15.
                                                bestDist = Math.abs(dragY - (rowTop + rowBottom) / 2.0F);
                                            }

                                            // Scores every remaining row with the same
                                            // band-midpoint rule as the first. On the normal path
                                            // the loop leaves through break label once the
                                            // iterator has no more rows.
                                            while (true) {
                                                Object row = it1.next();
                                                ArrayList destination1 = new ArrayList();
                                                for (ChartSlot slot : (List<ChartSlot>) row) {
                                                    Rect2 rect = (Rect2) rects.get(slot.getId());
                                                    if (rect != null) {
                                                        destination1.add(rect);
                                                    }
                                                }
                                                float dist;
                                                if (destination1.isEmpty()) {
                                                    dist = Float.MAX_VALUE;
                                                } else {
                                                    float dragY = Float.intBitsToFloat((int) (centered & 0xFFFFFFFFL));
                                                    Iterator topIt = destination1.iterator();
                                                    if (!topIt.hasNext()) {
                                                        break;
                                                    }
                                                    float rowTop = ((Rect2) topIt.next()).top;
                                                    while (topIt.hasNext()) {
                                                        rowTop = Math.min(rowTop, ((Rect2) topIt.next()).top);
                                                    }
                                                    Iterator bottomIt = destination1.iterator();
                                                    if (!bottomIt.hasNext()) {
                                                        break;
                                                    }
                                                    float rowBottom = ((Rect2) bottomIt.next()).bottom;
                                                    while (bottomIt.hasNext()) {
                                                        rowBottom = Math.max(rowBottom, ((Rect2) bottomIt.next()).bottom);
                                                    }
                                                    dist = Math.abs(dragY - (rowTop + rowBottom) / 2.0F);
                                                }
                                                // Only a strictly smaller distance replaces the
                                                // best, so on a tie the earlier row is kept. If
                                                // every row is unmeasured, all scores are MAX_VALUE
                                                // and the first row stays chosen.
                                                if (Float.compare(bestDist, dist) > 0) {
                                                    bestRow = row;
                                                    bestDist = dist;
                                                }
                                                if (!it1.hasNext()) {
                                                    break label;
                                                }
                                            }
                                            CollectionErrors.noSuchElement();
                                            return null;
                                        }
                                    }
                                }
                                List targetRow = (List) bestRow;
                                if (targetRow != null) {
                                    // Removes the dragged slot from the target row, so its own
                                    // current position does not count toward the insertion index.
                                    ArrayList filtered = new ArrayList();
                                    for (Object element : targetRow) {
                                        ChartSlot it = (ChartSlot) element;
                                        if (!Intrinsics.areEqual(it.getId(), slotId)) {
                                            filtered.add(element);
                                        }
                                    }
                                    List others = filtered;
                                    // The index is the number of remaining slots whose center x is
                                    // less than the x held in the high bits of centered. With
                                    // centers at 40, 120 and 200 and an x of 150, the index is 2.
                                    int index = 0;
                                    if (!others.isEmpty()) {
                                        index = 0;
                                        for (Object element : others) {
                                            ChartSlot otherSlot = (ChartSlot) element;
                                            Rect2 otherRect = (Rect2) rects.get(otherSlot.getId());
                                            // A slot without a rect is given Float.MAX_VALUE as
                                            // its x, so it never counts as lying before the drop
                                            // point.
                                            float otherX = otherRect != null ? Float.intBitsToFloat((int) (otherRect.packedCenter() >> 32)) : Float.MAX_VALUE;
                                            if (otherX < Float.intBitsToFloat((int) (centered >> 32))) {
                                                ++index;
                                                // Guards the count against int overflow: if the
                                                // index wraps negative, throwCountOverflow is
                                                // called.
                                                if (index < 0) {
                                                    UiHelpers.throwCountOverflow();
                                                }
                                            }
                                        }
                                    }
                                    // The target row number is taken from getRow() of the row's
                                    // last slot, using the unfiltered list, and the chart unit is
                                    // read from the state at drop time rather than at composition.
                                    editor.mover.movePlayer((ChartUnit) unitState.getValue(), slotId, ((ChartSlot) CollectionUtils.last(targetRow)).getRow(), index);
                                }
                            }
                            return unitResult;
                        }
                    }
                    case 4: {
                        String title = (String) fourth;
                        String subtitle = (String) first;
                        Callback0 rn = (Callback0) second;
                        Function1 tn = (Function1) third;
                        ComposerImpl composer = (ComposerImpl) composerArg;
                        ((Integer) changedArg).getClass();
                        // Forwards all four captures with fixed flags updateChangedFlags(391). The
                        // incoming changed value is only cast and dereferenced.
                        ChartScreensKt.HintBlock(title, subtitle, rn, tn, composer, ChangedBitsKt.updateChangedFlags(391));
                        return unitResult;
                    }
                    case 5: {
                        StateHolder wk = (StateHolder) second;
                        ChartSlot slot = (ChartSlot) first;
                        Function1 tn = (Function1) third;
                        Callback0 rn = (Callback0) fourth;
                        ComposerImpl composer = (ComposerImpl) composerArg;
                        {
                            final int
                                    flags =
                                    ((Integer) changedArg);
                            // Same skip rule as case 0: bit 0, plus whether the low two bits
                            // differ from 2.
                            if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                                // The slot is checked with changedInstance while the state holder
                                // and the two callbacks use changed. Any one of them reporting a
                                // change rebuilds the SlotCallback.
                                boolean shouldUpdate =
                                        composer.changed(wk) | composer.changedInstance(slot) | composer.changed(tn) | composer.changed(rn);
                                Object cached = composer.rememberedValue();
                                if (shouldUpdate || cached == empty) {
                                    cached = new SlotCallback(slot, tn, rn, wk, 1);
                                    composer.updateRememberedValue(cached);
                                }
                                Callback0 action = (Callback0) cached;
                                // The boolean is always false here, and the card uses
                                // SlotButtons.noopCallback alongside the remembered action.
                                UiHelpers.renderLabeledCard(action, null, false, SlotButtons.noopCallback, composer, 3072, 6);
                            } else {
                                composer.skipToGroupEnd();
                            }
                            return unitResult;
                        }
                    }
                    case 6: {
                        {
                            String title = (String) fourth;
                            Callback0 rn = (Callback0) first;
                            Callback0 rn1 = (Callback0) second;
                            Callback0 rn2 =
                                    (Callback0) third;
                            ComposerImpl composer = (ComposerImpl) composerArg;
                            ((Integer) changedArg).getClass();
                            // Forwards the title and the three callbacks in capture order, with
                            // fixed flags updateChangedFlags(3079) instead of the incoming bits.
                            ChangedBitsKt.renderCaption(title, rn, rn1, rn2, composer, ChangedBitsKt.updateChangedFlags(3079));
                            return unitResult;
                        }
                    }
                    case 7: {
                        {
                            String title = (String) fourth;
                            String subtitle = (String) first;
                            Callback0 rn = (Callback0) second;
                            Modifier modifier = (Modifier) third;
                            ComposerImpl composer = (ComposerImpl) composerArg;
                            ((Integer) changedArg).getClass();
                            // Forwards title, subtitle, callback and modifier to
                            // renderWaitingMessage with fixed flags updateChangedFlags(1).
                            ArrangementSpec.renderWaitingMessage(title, subtitle, rn, modifier, composer, ChangedBitsKt.updateChangedFlags(1));
                            return unitResult;
                        }
                    }
                    case 8: {
                        {
                            Callback0 rn = (Callback0) first;
                            Modifier modifier = (Modifier) second;
                            BoundsProvider bounds = (BoundsProvider) third;
                            BoundsMapper mapper =
                                    (BoundsMapper) fourth;
                            ComposerImpl composer = (ComposerImpl) composerArg;
                            ((Integer) changedArg).getClass();
                            // Forwards the callback, modifier, bounds provider and mapper to
                            // renderBoundsOverlay, again with updateChangedFlags(1) rather than
                            // the caller's bits.
                            RectConverters.renderBoundsOverlay(rn, modifier, bounds, mapper, composer, ChangedBitsKt.updateChangedFlags(1));
                            return unitResult;
                        }
                    }
                    case 9: {
                        {
                            DriveReport report = (DriveReport) first;
                            HoleBreakdown breakdown = (HoleBreakdown) second;
                            Modifier modifier = (Modifier) third;
                            HoleNumbering numbering = (HoleNumbering) fourth;
                            ComposerImpl composer = (ComposerImpl) composerArg;
                            ((Integer) changedArg).getClass();
                            // Passes the drive report, hole breakdown, modifier and numbering to
                            // OffenseSummaryPanel with fixed flags updateChangedFlags(457).
                            GameDayUtil.OffenseSummaryPanel(report, breakdown, modifier, numbering, composer, ChangedBitsKt.updateChangedFlags(457));
                            return unitResult;
                        }
                    }
                    case 10: {
                        {
                            // Case 10 builds the play details form. draftState holds the PlayDraft
                            // being edited, playMaker supplies the side, scoreboard supplies
                            // colors, and extraState is passed only to the tags surface.
                            ScoreboardState scoreboard = (ScoreboardState) first;
                            PlayMakerUiState playMaker = (PlayMakerUiState) fourth;
                            StateHolder draftState = (StateHolder) second;
                            StateHolder extraState = (StateHolder) third;
                            ComposerImpl composer = (ComposerImpl) composerArg;
                            int
                                    flags = ((Integer) changedArg).intValue();
                            if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                                // The remembered arrangement scope is applied to Dimens with the
                                // flag true, and the result is the modifier given to the node
                                // below.
                                ArrangementScope op = ArrangementSpec.rememberScope(composer);
                                Dimens dimens = Dimens.INSTANCE;
                                Modifier scope = ArrangementSpec.applyScope(dimens, op, true);
                                // Measure policy built from the default arrangement and start
                                // vertical bias. It is stored on the node with the local map, key
                                // hash and modifier, in the same order as in case 2.
                                CompositeValue v0 = MeasurePolicyFactory.create(ArrangementSpec.defaultArrangement, AlignmentStatics.VERTICAL_BIAS_START, composer, 0);
                                int keyHash = Long.hashCode(composer.compositeKeyHashCode);
                                LocalValueMap ctx = composer.getCurrentCompositionLocalMap();
                                Modifier v2 = ComposedModifierChain.materialize(composer, scope);
                                LayoutDefaults.defaults.getClass();
                                NodeFactory factory = Defaults.headerStyle;
                                // Opens the reusable node that holds the whole form. The end(true)
                                // after the notes field closes it.
                                composer.startReusableNode();
                                if (composer.inserting) {
                                    composer.createNode(factory);
                                } else {
                                    composer.useNode();
                                }
                                GameDayUtil.updateIfChanged(Defaults.bottomStartCorner, composer, v0);
                                GameDayUtil.updateIfChanged(Defaults.topEndCorner, composer, ctx);
                                Integer v5 = Integer.valueOf(keyHash);
                                GameDayUtil.updateIfChanged(Defaults.bottomEndCorner, composer, v5);
                                GameDayUtil.attachSideEffect(composer, Defaults.panelShape);
                                GameDayUtil.updateIfChanged(Defaults.topStartCorner, composer, v2);
                                // The name field shows the draft's current name and fills the
                                // width. Its change handler is a StateUpdater over the draft with
                                // 3, remembered once.
                                String var17 = ((PlayDraft) draftState.getValue()).name;
                                Modifier var16 = SizeModifiers.fillWidth(dimens, 1.0F);
                                Object cached = composer.rememberedValue();
                                if (cached == empty) {
                                    cached = new StateUpdater(draftState, 3);
                                    composer.updateRememberedValue(cached);
                                }
                                Function1 var15 = (Function1) cached;
                                // Uses FieldSlots.leadingIcon, with true in the twelfth position.
                                // The notes field below passes false there and uses the trailing
                                // slot instead.
                                GameDayUtil.LabeledTextField(var17, var15, var16, false, null, FieldSlots.leadingIcon, null, false, null, null, null, true, 0, 0, null, null, composer, 1573296, 12582912, 8257464);
                                Spacers.spacer(composer, SizeModifiers.verticalSpace(dimens, 14.0F));
                                PlaybookUiKt.showHint("Formation", composer, 6);
                                ColorValue v8 = ((ThemeTokens) composer.consume(ColorSchemeLocal.CURRENT)).textColor;
                                // Helper text under the Formation heading is drawn in the
                                // scoreboard's accent color, with the theme's text color passed as
                                // the last style argument.
                                TextComposable.text("The folder this play is filed in, and the tile it sits behind on game day.", null, scoreboard.accentColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, v8, composer, 0, 0, 131066);
                                Spacers.spacer(composer, SizeModifiers.verticalSpace(dimens, 6.0F));
                                // The formation picker content is a ComposeLambda over the play
                                // maker and draft, held by rememberLambdaHolder with its own fixed
                                // key.
                                GameDayUtil.StyledSurface(null, ArrangementSpec.defaultSpec(), ArrangementSpec.defaultSpec(), null, 0, 0, UiHelpers.rememberLambdaHolder(-1114379306, new ComposeLambda(5, playMaker, draftState), composer), composer, 1573296, 57);
                                Spacers.spacer(composer, SizeModifiers.verticalSpace(dimens, 14.0F));
                                PlaybookUiKt.showHint("Type", composer, 6);
                                ColorValue v11 = ((ThemeTokens) composer.consume(ColorSchemeLocal.CURRENT)).textColor;
                                TextComposable.text("Drives the run and pass numbers, so it is not a free-form label.", null, scoreboard.accentColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, v11, composer, 6, 0, 131066);
                                Spacers.spacer(composer, SizeModifiers.verticalSpace(dimens, 6.0F));
                                // The side is read once here and reused for the category list, the
                                // designed-hole rule and the tags sentence.
                                SideOfBall side = playMaker.side;
                                // The category choices come from FootballKt.getCallCategories for
                                // the side, and the draft's current category is passed as the
                                // selection.
                                List v12 = FootballKt.getCallCategories(side);
                                PlayCallCategory v13 = ((PlayDraft) draftState.getValue()).category;
                                // Two remember blocks run in a fixed order: a DefaultFlagSupplier
                                // with 28, then a StateUpdater over the draft with 4 that serves
                                // as the selection handler.
                                Object flagCached = composer.rememberedValue();
                                if (flagCached == empty) {
                                    flagCached = new DefaultFlagSupplier(28);
                                    composer.updateRememberedValue(flagCached);
                                }
                                Function1 v15 = (Function1) flagCached;
                                Object categoryCached = composer.rememberedValue();
                                if (categoryCached == empty) {
                                    categoryCached = new StateUpdater(draftState, 4);
                                    composer.updateRememberedValue(categoryCached);
                                }
                                Function1 v16 = (Function1) categoryCached;
                                Modifier var22 = null;
                                PlaybookUiKt.showSelectableList(v12, v13, v15, v16, var22, composer, 3456);
                                // The Designed hole section is shown only for a RUN category on
                                // the offensive side. The end(false) after this if/else closes the
                                // group opened by whichever branch ran.
                                if ((((PlayDraft) draftState.getValue()).category == PlayCallCategory.RUN) && (side == SideOfBall.OFFENSE)) {
                                    Helpers.spacedGroup(composer, -1217513629, dimens, 14.0F, composer);
                                    PlaybookUiKt.showHint("Designed hole", composer, 6);
                                    ColorValue v17 = ((ThemeTokens) composer.consume(ColorSchemeLocal.CURRENT)).textColor;
                                    TextComposable.text("Every run is designed to hit somewhere, so a run play needs its hole to save. Game day starts the result on it \u2014 a normal carry needs nothing tapped, and whoever is entering can still move it when the back cuts back.", var22, scoreboard.accentColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, v17, composer, 0, 0, 131066);
                                    Spacers.spacer(composer, SizeModifiers.verticalSpace(dimens, 6.0F));
                                    // The hole picker content is an InfoCallback over the draft
                                    // with 3. The blitz section below uses the same class with 4.
                                    GameDayUtil.StyledSurface(null, ArrangementSpec.defaultSpec(), ArrangementSpec.defaultSpec(), null, 0, 0, UiHelpers.rememberLambdaHolder(433593179, new InfoCallback(draftState, 3), composer), composer, 1573296, 57);
                                    PlayDraft draft = (PlayDraft) draftState.getValue();
                                    draft.getClass();
                                    side.getClass();
                                    // The prompt to pick a hole appears only while the draft is an
                                    // offensive run with a null defaultGap. Once a gap is set, an
                                    // empty replace group keyed -1267404409 takes its place.
                                    if (!((side == SideOfBall.OFFENSE) && (draft.category == PlayCallCategory.RUN) && (draft.defaultGap == null))) {
                                        composer.startReplaceGroup(-1267404409);
                                        composer.end(false);
                                    } else {
                                        Helpers.spacedGroup(composer, -1215904512, dimens, 6.0F, composer);
                                        ColorValue v18 = ((ThemeTokens) composer.consume(ColorSchemeLocal.CURRENT)).textColor;
                                        TextComposable.text("Pick the hole to save this play.", var22, scoreboard.mutedColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, v18, composer, 6, 0, 131066);
                                        composer.end(false);
                                    }
                                } else {
                                    composer.startReplaceGroup(-1267404409);
                                }
                                composer.end(false);
                                PlayCallCategory v19 = ((PlayDraft) draftState.getValue()).category;
                                PlayCallCategory var26 = PlayCallCategory.BLITZ;
                                // The Blitz side section depends only on the category being BLITZ,
                                // not on the side. Otherwise an empty replace group with the
                                // shared key is emitted.
                                if (v19 == var26) {
                                    Helpers.spacedGroup(composer, -1215202827, dimens, 14.0F, composer);
                                    PlaybookUiKt.showHint("Blitz side", composer, 6);
                                    ColorValue v20 = ((ThemeTokens) composer.consume(ColorSchemeLocal.CURRENT)).textColor;
                                    TextComposable.text("Which side the pressure comes from. Defense Analytics reads it back as the side that is actually working.", var22, scoreboard.accentColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, v20, composer, 0, 0, 131066);
                                    Spacers.spacer(composer, SizeModifiers.verticalSpace(dimens, 6.0F));
                                    GameDayUtil.StyledSurface(null, ArrangementSpec.defaultSpec(), ArrangementSpec.defaultSpec(), null, 0, 0, UiHelpers.rememberLambdaHolder(62904644, new InfoCallback(draftState, 4), composer), composer, 1573296, 57);
                                } else {
                                    composer.startReplaceGroup(-1267404409);
                                }
                                composer.end(false);
                                Spacers.spacer(composer, SizeModifiers.verticalSpace(dimens, 14.0F));
                                PlaybookUiKt.showHint("Tags", composer, 6);
                                // Lowercased with Locale.ROOT, so the sentence gets the same
                                // lowercase label whatever the device locale is.
                                String v21 = side.getLabel().toLowerCase(Locale.ROOT);
                                v21.getClass();
                                String v23 = "Coach-made labels for finding plays \u2014 every " + v21 + " play can carry them.";
                                ColorValue v24 = ((ThemeTokens) composer.consume(ColorSchemeLocal.CURRENT)).textColor;
                                TextComposable.text(v23, var22, scoreboard.accentColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, v24, composer, 0, 0, 131066);
                                Spacers.spacer(composer, SizeModifiers.verticalSpace(dimens, 6.0F));
                                // The tags surface is the only place extraState is used, passed
                                // together with the play maker and the draft to TagsCallback.
                                GameDayUtil.StyledSurface(null, ArrangementSpec.defaultSpec(), ArrangementSpec.defaultSpec(), null, 0, 0, UiHelpers.rememberLambdaHolder(-1479969025, new TagsCallback(playMaker, draftState, extraState, 2), composer), composer, 1573296, 57);
                                // The notes field takes its text from the draft returned through
                                // Helpers.spacedDraft, which also receives the 14 spacing.
                                PlayDraft var31 = (PlayDraft) Helpers.spacedDraft(dimens, 14.0F, composer, draftState);
                                String var18 = var31.notes;
                                Modifier var32 = SizeModifiers.fillWidth(dimens, 1.0F);
                                Object notesCached = composer.rememberedValue();
                                // The notes change handler is a StateUpdater over the draft with
                                // 5, remembered once like the name and category handlers.
                                if (notesCached == empty) {
                                    notesCached = new StateUpdater(draftState, 5);
                                    composer.updateRememberedValue(notesCached);
                                }
                                Function1 var30 = (Function1) notesCached;
                                GameDayUtil.LabeledTextField(var18, var30, var32, false, null, FieldSlots.trailingIcon, null, false, null, null, null, false, 0, 0, null, null, composer, 1573296, 0, 8388536);
                                // Closes the reusable node opened at the start of the form.
                                composer.end(true);
                            } else {
                                composer.skipToGroupEnd();
                            }
                            return unitResult;
                        }
                    }
                    case 11: {
                        {
                            // Only the callback takes part in the change check. The two state
                            // holders are captured in the DeferredAction when it is built and are
                            // not checked afterwards.
                            Function1 tn = (Function1) first;
                            StateHolder textState = (StateHolder) second;
                            StateHolder flagState = (StateHolder) third;
                            GameSituation situation = (GameSituation) fourth;
                            ComposerImpl composer = (ComposerImpl) composerArg;
                            int flags = ((Integer) changedArg).intValue();
                            // Using fallback here gives the same result as the plain comparison:
                            // true unless the low two bits equal 2.
                            if (composer.shouldExecute(flags & 1, (flags & 3) != 2 ? true : fallback)) {
                                boolean shouldUpdate = composer.changed(tn);
                                Object cached = composer.rememberedValue();
                                if (shouldUpdate || cached == empty) {
                                    cached = new DeferredAction(tn, textState, flagState);
                                    composer.updateRememberedValue(cached);
                                }
                                Callback0 onBottomClick = (Callback0) cached;
                                // The boolean is always false. The row body is a ComposeLambda
                                // over the situation and the flag state.
                                UiHelpers.renderLabeledRow(onBottomClick, null, false, UiHelpers.rememberLambdaHolder(-900491648, new ComposeLambda(7, situation, flagState), composer), composer, 3072, 6);
                            } else {
                                composer.skipToGroupEnd();
                            }
                            return unitResult;
                        }
                    }
                    case 12: {
                        {
                            Integer count = (Integer) first;
                            Callback callback = (Callback) fourth;
                            StateHolder textState = (StateHolder) second;
                            StateHolder flagState = (StateHolder) third;
                            ComposerImpl composer = (ComposerImpl) composerArg;
                            int flags = ((Integer) changedArg).intValue();
                            if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                                // The count and the callback are checked with non-short-circuit |,
                                // so both changed() calls run on each pass.
                                boolean shouldUpdate = composer.changed(count) | composer.changed(callback);
                                Object cached = composer.rememberedValue();
                                if (shouldUpdate || cached == empty) {
                                    cached = new CountCallback(count, callback, textState, flagState);
                                    composer.updateRememberedValue(cached);
                                }
                                Callback0 onBottomClick = (Callback0) cached;
                                // The boolean is true only when the text state's Integer value and
                                // the captured count are both non-null. For example, a value of 3
                                // with a count of null gives false.
                                UiHelpers.renderLabeledCard(onBottomClick, null, ((Integer) textState.getValue()) != null && count != null, JoinScreensKt.noopCallback, composer, 3072, 2);
                            } else {
                                composer.skipToGroupEnd();
                            }
                            return unitResult;
                        }
                    }
                    case 13: {
                        {
                            String s = (String) fourth;
                            StateHolder wk = (StateHolder) second;
                            ReadableState bl = (StateHolder) third;
                            ReadableState bl1 = (StateHolder) first;
                            ComposerImpl composer = (ComposerImpl) composerArg;
                            int flags = ((Integer) changedArg).intValue();
                            if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                                Object cached = composer.rememberedValue();
                                // The ToggleStateAction with 10 is remembered without a change
                                // check, so the stored action keeps the holder it was first built
                                // with.
                                if (cached == empty) {
                                    cached = new ToggleStateAction(wk, 10);
                                    composer.updateRememberedValue(cached);
                                }
                                Callback0 onBottomClick = (Callback0) cached;
                                // True only when the String capture is null and both state values
                                // are non-null. For example, a null title with false and 5 gives
                                // true, and any non-null title gives false.
                                UiHelpers.renderLabeledCard(onBottomClick, null, s == null && ((Boolean) bl.getValue()) != null && ((Integer) bl1.getValue()) != null, JoinScreensKt.dismissCallback, composer, 3078, 2);
                            } else {
                                composer.skipToGroupEnd();
                            }
                            return unitResult;
                        }
                    }
                    case 14: {
                        {
                            Function2 content = (Function2) first;
                            StateHolder textState = (StateHolder) second;
                            SelectionValue kt = (SelectionValue) third;
                            SelectionValue kt2 = (SelectionValue) fourth;
                            ComposerImpl composer = (ComposerImpl) composerArg;
                            int
                                    flags =
                                    ((Integer) changedArg);
                            if (composer.shouldExecute(flags & 1, (flags & 3) != 2 ? true : fallback)) {
                                // Only the content callback is checked, even though the
                                // CombinedCallback also captures the text state and both selection
                                // values.
                                boolean shouldUpdate =
                                        composer.changed(content);
                                Object cached = composer.rememberedValue();
                                if (shouldUpdate || cached == empty) {
                                    CombinedCallback combined = new CombinedCallback((Object) content, (ReadableState) textState, (Object) kt, (Object) kt2, 8);
                                    composer.updateRememberedValue(combined);
                                    cached = combined;
                                }
                                Callback0 action1 = (Callback0) cached;
                                // The row body is a ComposeLambda over the two selection values
                                // with 8, and the boolean passed is false.
                                UiHelpers.renderLabeledRow(action1, null, false, UiHelpers.rememberLambdaHolder(1627953669, new ComposeLambda(8, kt, kt2), composer), composer, 3072, 6);
                            } else {
                                composer.skipToGroupEnd();
                            }
                            return unitResult;
                        }
                    }
                    case 15: {
                        {
                            Callback0 rn = (Callback0) first;
                            Function1 tn = (Function1) fourth;
                            ReadableState bl = (StateHolder) second;
                            StateHolder wk = (StateHolder) third;
                            ComposerImpl composer = (ComposerImpl) composerArg;
                            int
                                    flags =
                                    ((Integer) changedArg);
                            if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                                // The Boolean state picks one of two cards. Each branch opens its
                                // own replace group with a distinct key and closes it with
                                // end(false) before the branches join.
                                if (((Boolean) bl.getValue())) {
                                    composer.startReplaceGroup(1634102);
                                    // In the true branch the captured callback is passed directly,
                                    // with false and SheetButtons.emptyCallback, so nothing is
                                    // remembered.
                                    UiHelpers.renderLabeledCard(rn, null, false, SheetButtons.emptyCallback, composer, 3072, 6);
                                    composer.end(false);
                                } else {
                                    composer.startReplaceGroup(1749112);
                                    boolean shouldUpdate =
                                            composer.changed(tn);
                                    Object cached = composer.rememberedValue();
                                    if (shouldUpdate || cached == empty) {
                                        // In the false branch a TriggerCallback with 17 is
                                        // remembered, and it is rebuilt only when the callback
                                        // reports a change.
                                        cached = new TriggerCallback(tn, wk, 17);
                                        composer.updateRememberedValue(cached);
                                    }
                                    Callback0 onBottomClick = (Callback0) cached;
                                    // The boolean is true only when the state's Integer value is
                                    // non-null.
                                    UiHelpers.renderLabeledCard(onBottomClick, null, ((Integer) wk.getValue()) != null, SheetButtons.selectCallback, composer, 3072, 2);
                                    composer.end(false);
                                }
                            } else {
                                composer.skipToGroupEnd();
                            }
                            return unitResult;
                        }
                    }
                    default: {
                        {
                            SpecialTeamsKind kind = (SpecialTeamsKind) first;
                            Integer count = (Integer) third;
                            Function1 tn = (Function1) fourth;
                            StateHolder wk = (StateHolder) second;
                            ComposerImpl composer = (ComposerImpl) composerArg;
                            int
                                    flags =
                                    ((Integer) changedArg);
                            if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                                // resultReady is 0 only for PUNT_FAKED with a null count, when the
                                // entry's result has no outcome and its kind is not TURNOVER.
                                // Every other combination gives 1.
                                int resultReady;
                                if (kind == SpecialTeamsKind.PUNT_FAKED && count == null) {
                                    ResultDetails result = ((PlayEntryState) wk.getValue()).result;
                                    if ((result != null ? result.outcome : null) == null) {
                                        ResultDetails current = ((PlayEntryState) wk.getValue()).result;
                                        // When the entry has no result at all, a ResultDetails
                                        // built with nulls, false and 1023 stands in, so the
                                        // TURNOVER test never dereferences null.
                                        if ((current == null ? new ResultDetails(null, null, false, 1023) : current).kind != ResultKind.TURNOVER) {
                                            resultReady = 0;
                                        } else {
                                            resultReady = 1;
                                        }
                                    } else {
                                        resultReady = 1;
                                    }
                                } else {
                                    resultReady = 1;
                                }
                                boolean shouldUpdate =
                                        composer.changed(tn);
                                Object cached = composer.rememberedValue();
                                if (shouldUpdate || cached == empty) {
                                    // The same TriggerCallback class as in case 15, here with 15,
                                    // rebuilt only when the callback changes.
                                    cached = new TriggerCallback(tn, wk, 15);
                                    composer.updateRememberedValue(cached);
                                }
                                Callback0 onBottomClick = (Callback0) cached;
                                // The card's boolean requires both the entry's canSave() and
                                // resultReady. A faked punt with no count therefore also needs an
                                // outcome or a turnover.
                                UiHelpers.renderLabeledCard(onBottomClick, null, ((PlayEntryState) wk.getValue()).canSave() && resultReady != 0, SheetButtons.confirmCallback, composer, 3072, 2);
                            } else {
                                composer.skipToGroupEnd();
                            }
                            return unitResult;
                        }
                    }
                }
            }
        }
    }

    /**
     * Stores the arguments by field name, so the position of an argument in this overload does not
     * change which capture invoke reads for it.
     */
    public PlayEditorSectionLambda(Object first, StateHolder second, Object third, Object fourth, int caseSelector) {
        this.caseSelector = caseSelector;
        this.firstCapture = first;
        this.secondCapture = second;
        this.thirdCapture = third;
        this.fourthCapture = fourth;
    }

    /**
     * Same storage rule as the other overloads; only the parameter order and the declared holder
     * types differ.
     */
    public PlayEditorSectionLambda(Object first, Object fourth, StateHolder second, StateHolder third, int caseSelector) {
        this.caseSelector = caseSelector;
        this.firstCapture = first;
        this.fourthCapture = fourth;
        this.secondCapture = second;
        this.thirdCapture = third;
    }

    /**
     * Here the state holder comes last in the parameter list but is still stored in secondCapture.
     */
    public PlayEditorSectionLambda(Object first, Object third, Object fourth, StateHolder second, int caseSelector) {
        this.caseSelector = caseSelector;
        this.firstCapture = first;
        this.thirdCapture = third;
        this.fourthCapture = fourth;
        this.secondCapture = second;
    }

    // The first int parameter is not used.
    public PlayEditorSectionLambda(Object first, Object second, Object third, Object fourth, int unusedFlag, int caseSelector) {
        // All four values are stored unchanged in the fields that match their names.
        this.caseSelector = caseSelector;
        this.firstCapture = first;
        this.secondCapture = second;
        this.thirdCapture = third;
        this.fourthCapture = fourth;
    }

    /**
     * Fixes the case at 5, matching the slot card branch that reads a state holder, a ChartSlot, a
     * Function1 and a Callback0.
     */
    public PlayEditorSectionLambda(StateHolder second, ChartSlot first, Function1 third, Callback0 fourth) {
        this.caseSelector = 5;
        this.secondCapture = second;
        this.firstCapture = first;
        this.thirdCapture = third;
        this.fourthCapture = fourth;
    }

    // The first int parameter is not used.
    public PlayEditorSectionLambda(String fourth, Object first, Object second, Object third, int unusedFlag, int caseSelector) {
        // The String is stored as fourthCapture, where the title-reading cases expect it.
        this.caseSelector = caseSelector;
        this.fourthCapture = fourth;
        this.firstCapture = first;
        this.secondCapture = second;
        this.thirdCapture = third;
    }
}
