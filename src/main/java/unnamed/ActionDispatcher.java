/*
 * Bundles many unrelated three-argument callbacks into one class: the constructor fixes an integer
 * kind and a payload, and invoke switches on the kind to cast its arguments and the payload to the
 * types that branch expects. Several branches draw a label or section through a UiComposer. Others
 * update a text field's selection, add a player to a roster, measure a layout node, build a
 * chained step from remembered state, or release or unlock the payload. A payload of the wrong
 * type for its kind fails with ClassCastException only when invoke runs.
 */
package unnamed;

import com.renmebex.app.domain.model.DiagramPlayer;
import com.renmebex.app.domain.model.Player;
import com.renmebex.app.domain.model.SideOfBall;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

/**
 * kind selects the branch in invoke and payload is the object that branch works on; both are fixed
 * at construction, and any kind outside 0 to 12 runs the default branch.
 */
public final class ActionDispatcher implements ActionFunction {
    public final int kind;
    public final Object payload;

    public ActionDispatcher(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * Builds the lock-releasing variant, kind 5, with the lock as payload; the request argument is
     * not stored.
     */
    public ActionDispatcher(SuspendLock suspendLock, LockRequest request) {
        this.kind = 5;
        this.payload = suspendLock;
    }

    // Each kind is a separate three-argument callback over the payload.
    @Override // unnamed.ActionFunction
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // z starts true and is cleared on each path of kind 1 that leaves the selection unchanged;
        // no other kind reads it.
        boolean z = true;
        int i = this.kind;
        UnitValue unit = UnitValue.INSTANCE;
        Object obj4 = this.payload;
        switch (i) {
            // Kind 0 hands only the throwable to the payload callback; the other two arguments are
            // ignored.
            case 0:
                Throwable th = (Throwable) obj;
                CoroutineContextHolder2 coroutineContextHolder2 = (CoroutineContextHolder2) obj3;
                ((DispatchFunction2) obj4).invoke(th);
                return unit;
            case 1:
                TextFieldCore textFieldCore = (TextFieldCore) obj4;
                // Kind 1 takes a start offset, an end offset and a flag; when the flag is false,
                // both offsets go through offsetMapping.toOriginal first, and when it is true they
                // are used as given.
                int intValue = ((Number) obj).intValue();
                int intValue2 = ((Number) obj2).intValue();
                boolean booleanValue = ((Boolean) obj3).booleanValue();
                if (!booleanValue) {
                    intValue = textFieldCore.offsetMapping.toOriginal(intValue);
                }
                if (!booleanValue) {
                    intValue2 = textFieldCore.offsetMapping.toOriginal(intValue2);
                }
                // A disabled field never changes its selection and returns false.
                if (textFieldCore.enabled) {
                    long j = textFieldCore.value.selection;
                    int i2 = SelectionRange.flags;
                    // The current selection is packed into one long, with the start in the high 32
                    // bits and the end in the low 32, so start 3 and end 7 is (3L << 32) | 7; a
                    // request equal to it returns false and leaves the handles alone.
                    if (intValue != (int) (j >> 32) || intValue2 != ((int) (j & 4294967295L))) {
                        int min = Math.min(intValue, intValue2);
                        HandleVisibility handleVisibility = HandleVisibility.None;
                        // Both ends must lie between 0 and the text length inclusive; with length
                        // 5 the range (2, 9) fails because 9 > 5, so handles and toolbar are
                        // hidden and false is returned.
                        if (min >= 0 && Math.max(intValue, intValue2) <= textFieldCore.value.annotated.text.length()) {
                            // Only a non-collapsed range given with the flag false enters
                            // selection mode; a caret, or any range with the flag true, hides the
                            // toolbar and handles instead.
                            if (!booleanValue && intValue != intValue2) {
                                textFieldCore.selectionManager.enterSelectionMode(true);
                            } else {
                                Handler2 handler2 = textFieldCore.selectionManager;
                                handler2.updateFloatingToolbar(false);
                                handler2.setHandleState(handleVisibility);
                            }
                            // The new value keeps the annotated text and carries only the new
                            // range; the third constructor argument is null.
                            textFieldCore.state.onValueChange.invoke(new TextValue(textFieldCore.value.annotated, LayoutHelpers.textRange(intValue, intValue2), null));
                        } else {
                            Handler2 handler22 = textFieldCore.selectionManager;
                            handler22.updateFloatingToolbar(false);
                            handler22.setHandleState(handleVisibility);
                            z = false;
                        }
                    } else {
                        z = false;
                    }
                } else {
                    z = false;
                }
                // true means a new selection was pushed through onValueChange.
                return Boolean.valueOf(z);
            case 2:
                // Kind 2 forwards the second pointer change's position in a new PointOffset; the
                // first change and the offset argument are unused.
                PointerChange pointerChange = (PointerChange) obj;
                PointerChange pointerChange2 = (PointerChange) obj2;
                PointOffset offset = (PointOffset) obj3;
                ((ActionCallback2) obj4).invoke(new PointOffset(pointerChange2.position));
                return unit;
            case 3:
                ContentScope contentScope = (ContentScope) obj;
                UiComposer composer = (UiComposer) obj2;
                int intValue3 = ((Number) obj3).intValue();
                contentScope.getClass();
                // shouldExecute gets bit 0 of the int and whether the int masked by 17 is anything
                // but 16, so 16 gives (0, false) and 17 gives (1, true); when it declines, the
                // composer skips to the group end. Kinds 4, 6, 8, 12 and the default use the same
                // check.
                if (composer.shouldExecute(intValue3 & 1, (intValue3 & 17) != 16)) {
                    TextLabel.text(Helpers.concat("Rename ", ((DiagramPlayer) obj4).getLabel()), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 4:
                ContentScope contentScope2 = (ContentScope) obj;
                UiComposer composer2 = (UiComposer) obj2;
                int intValue4 = ((Number) obj3).intValue();
                contentScope2.getClass();
                if (composer2.shouldExecute(intValue4 & 1, (intValue4 & 17) != 16)) {
                    // Lowercasing with Locale.ROOT keeps the result independent of the device
                    // locale; a side labelled "Offense" yields "Yes, offense".
                    String lowerCase = ((SideOfBall) obj4).getLabel().toLowerCase(Locale.ROOT);
                    lowerCase.getClass();
                    TextLabel.text("Yes, ".concat(lowerCase), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 262142);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            case 5:
                // Kind 5 clears the lock's owner through the static SuspendLock.owner field before
                // calling unlock(null); its arguments are ignored.
                SuspendLock suspendLock = (SuspendLock) obj4;
                Throwable th2 = (Throwable) obj;
                UnitValue unit2 = (UnitValue) obj2;
                CoroutineContextHolder2 coroutineContextHolder22 = (CoroutineContextHolder2) obj3;
                SuspendLock.owner.set(suspendLock, null);
                suspendLock.unlock(null);
                return unit;
            case 6:
                LazyScope lazyScope = (LazyScope) obj;
                UiComposer composer3 = (UiComposer) obj2;
                int intValue5 = ((Number) obj3).intValue();
                lazyScope.getClass();
                if (composer3.shouldExecute(intValue5 & 1, (intValue5 & 17) != 16)) {
                    // Kind 6 draws the section content, a spacer 8 units high, then the section
                    // details, in that order.
                    SectionViews.content((SectionModel) obj4, composer3, 0);
                    LayoutHelpers.spacer(composer3, SizeModifiers.height(ModifierCompanion.INSTANCE, 8.0F));
                    SectionViews.details((SectionModel) obj4, composer3, 0);
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit;
            case 7:
                Refresher refresher = (Refresher) obj4;
                // Kind 7 adds a player from a number and two strings.
                int intValue6 = ((Number) obj).intValue();
                String str = (String) obj2;
                String str2 = (String) obj3;
                str.getClass();
                str2.getClass();
                StateKey stateKey = Refresher.KEY;
                PlayerRoster roster = refresher.roster;
                ConflatedStateHolder conflatedStateHolder = roster.players;
                // When both strings are blank, nothing is added.
                if (!StringBlankChecker.isBlank(str) || !StringBlankChecker.isBlank(str2)) {
                    Iterable iterable = (Iterable) conflatedStateHolder.getValue();
                    if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                        Iterator it = iterable.iterator();
                        while (it.hasNext()) {
                            // A number already in use returns early, so with players 7 and 12
                            // present, adding 12 changes nothing while adding 3 appends.
                            if (((Player) it.next()).getNumber() == intValue6) {
                                return unit;
                            }
                        }
                    }
                    // The id comes from the roster's idFactory and both strings are trimmed, so "
                    // QB " is stored as "QB"; roster.update receives the current list plus the new
                    // player.
                    String id = (String) roster.idFactory.invoke();
                    Collection collection = (Collection) conflatedStateHolder.getValue();
                    String trimmed = StringBlankChecker.trim(str).toString();
                    String trimmed2 = StringBlankChecker.trim(str2).toString();
                    roster.update(CollectionUtils.plus(collection, new Player(id, intValue6, trimmed, trimmed2, null, null, null, 64, null)));
                }
                return unit;
            case 8:
                ContentScope contentScope3 = (ContentScope) obj;
                UiComposer composer4 = (UiComposer) obj2;
                int intValue7 = ((Number) obj3).intValue();
                contentScope3.getClass();
                if (composer4.shouldExecute(intValue7 & 1, (intValue7 & 17) != 16)) {
                    // Kind 8 shows "Joining…" while the invite's joining flag is set, else "Join
                    // the new season".
                    TextLabel.text(((CoachInvite) obj4).joining ? "Joining…" : "Join the new season", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer4, 0, 0, 262142);
                } else {
                    composer4.skipToGroupEnd();
                }
                return unit;
            case 9:
                Throwable th3 = (Throwable) obj;
                UnitValue unit3 = (UnitValue) obj2;
                CoroutineContextHolder2 coroutineContextHolder23 = (CoroutineContextHolder2) obj3;
                ((Releasable) obj4).release();
                return unit;
            case 10:
                // Kind 10 measures the item with the constraint value and returns a layout of the
                // placed size that carries one alignment line.
                ColorSpec2 colorSpec2 = (ColorSpec2) obj4;
                ParamsFactory paramsFactory = (ParamsFactory) obj;
                PlacedItem placed = ((MeasurableItem) obj2).measure(((ConstraintUtil) obj3).value);
                // When FloatBox.equal reports its two NaN arguments equal, the line sits at half
                // the width for Vertical orientation or half the height otherwise, by integer
                // division (width 41 gives 20); else it comes from roundToPx(NaN).
                int i4 = FloatBox.equal(Float.NaN, Float.NaN) ? colorSpec2.orientation == NodeType.Vertical ? placed.width / 2 : placed.height / 2 : paramsFactory.roundToPx(Float.NaN);
                int i5 = placed.width;
                int i6 = placed.height;
                Map singletonMap = Collections.singletonMap(SliderComposable.alignmentLine, Integer.valueOf(i4));
                singletonMap.getClass();
                return paramsFactory.createDefault(i5, i6, singletonMap, new PlaceAction(placed, 6));
            case 11:
                Handler2 handler23 = (Handler2) obj4;
                ChainableStep chainableStep = (ChainableStep) obj;
                UiComposer composer5 = (UiComposer) obj2;
                ((Number) obj3).intValue();
                // Kind 11 opens a replace group that endGroup closes just before the return.
                composer5.startReplaceGroup(1980580247);
                DensityBase densityBase = (DensityBase) composer5.consume(Keys.localDensity);
                Object remembered = composer5.rememberedValue();
                Sentinel empty = EmptyMarkers.empty;
                // A slot equal to the empty sentinel holds nothing yet, so the state cell is
                // created once, starting at PackedSize(0), and reused on later calls.
                if (remembered == empty) {
                    remembered = DiagramStatsKt.createSnapshotState(new PackedSize(0L));
                    composer5.updateRememberedValue(remembered);
                }
                StateCell stateCell = (StateCell) remembered;
                boolean changedManager = composer5.changedInstance(handler23);
                Object remembered2 = composer5.rememberedValue();
                // The deferred action is rebuilt when the handler instance changes, and the
                // density action below when the density changes; both share the same state cell.
                if (changedManager || remembered2 == empty) {
                    remembered2 = new DeferredAction(18, handler23, stateCell);
                    composer5.updateRememberedValue(remembered2);
                }
                Action0 action0 = (Action0) remembered2;
                boolean changedDensity = composer5.changed(densityBase);
                Object remembered3 = composer5.rememberedValue();
                if (changedDensity || remembered3 == empty) {
                    remembered3 = new DensityAction(densityBase, stateCell, 0);
                    composer5.updateRememberedValue(remembered3);
                }
                ActionCallback2 actionCallback2 = (ActionCallback2) remembered3;
                StyleToken styleToken = StyleTokens.DEFAULT;
                // The result is the incoming step chained with a ComposeLambda of kind 11 that
                // holds both remembered actions.
                ChainableStep chained = StateFlowFactory.chain(chainableStep, new ComposeLambda(11, action0, actionCallback2));
                composer5.endGroup(false);
                return chained;
            case 12:
                ContentScope contentScope4 = (ContentScope) obj;
                UiComposer composer6 = (UiComposer) obj2;
                int intValue8 = ((Number) obj3).intValue();
                contentScope4.getClass();
                if (composer6.shouldExecute(intValue8 & 1, (intValue8 & 17) != 16)) {
                    ReadyState readyState = (ReadyState) obj4;
                    // Kind 12 picks the button text by state type: FailedUpdate gives "Try again",
                    // FetchedUpdate "Install now", any other state "Update now".
                    TextLabel.text(readyState instanceof FailedUpdate ? "Try again" : readyState instanceof FetchedUpdate ? "Install now" : "Update now", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer6, 0, 0, 262142);
                } else {
                    composer6.skipToGroupEnd();
                }
                return unit;
            default:
                // Every other kind draws only the content of the section held in the payload's
                // item wrapper.
                LazyScope lazyScope2 = (LazyScope) obj;
                UiComposer composer7 = (UiComposer) obj2;
                int intValue9 = ((Number) obj3).intValue();
                lazyScope2.getClass();
                if (composer7.shouldExecute(intValue9 & 1, (intValue9 & 17) != 16)) {
                    SectionViews.content((SectionModel) ((ItemWrapper) obj4).item, composer7, 0);
                } else {
                    composer7.skipToGroupEnd();
                }
                return unit;
        }
    }
}
