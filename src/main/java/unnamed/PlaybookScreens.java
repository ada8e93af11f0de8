/*
 * Builds a playbook white-board screen from composable functions that drive a Composer directly.
 * PlaybookEditor gets a PlaybookState from rememberPlaybookState, lays out a header holding
 * onClose, a title and SectionDivider, then hands the same state to BoardSection. BoardSection
 * wraps ContentCard around the route plan and keeps a remembered player id whose label it shows
 * when the diagram knows that player. rememberPlaybookState reads the playbook from a view model
 * and resolves the current side and formation into a route plan, formation list and callbacks.
 * Each composable here folds its parameter flags into a dirty mask, then emits content or calls
 * composer.S depending on composer.P, and finally stores a restart block with its arguments.
 */
package unnamed;

import com.renmebex.app.domain.model.DiagramPlayer;
import com.renmebex.app.domain.model.Formation;
import com.renmebex.app.domain.model.PlayDiagram;
import com.renmebex.app.domain.model.Playbook;
import com.renmebex.app.domain.model.SideOfBall;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class PlaybookScreens {
    /**
     * Shows content inside a full-width StyledSurface padded 18 by 6 on the card color, giving
     * ContentLambda the content, the state, a remembered Boolean state that starts false, and the
     * looked-up Dimens.
     */
    public static final void ContentCard(PlaybookState state, SeedBox content, Composer composer, int changed) {
        int dirty;
        composer.Y(-1674583194);
        // Bits 6 of changed hold state's flag and bits 48 hold content's; a flag the caller
        // already set is kept, otherwise it is derived here as 4 or 2 and 32 or 16.
        if ((changed & 6) == 0) {
            dirty = (composer.f(state) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.h(content) ? 32 : 16;
        }
        // (dirty & 19) != 18 is false only when bit 1 is clear and both parameters carry their
        // lower flag: dirty 2 | 16 = 18 gives false, while a changed state gives 4 | 16 = 20, and
        // 20 & 19 = 16 gives true.
        if (!composer.P(dirty & 1, (dirty & 19) != 18)) {
            composer.S();
        } else {
            Dimens dimens = (Dimens) composer.j(DimensKey.a);
            Object remembered = composer.M();
            // The Boolean state is created and given to g0 only when M() returns the empty marker;
            // any other returned object is used as is.
            if (remembered == EmptyMarkers.empty) {
                remembered = DiagramStatsKt.c0(Boolean.FALSE);
                composer.g0(remembered);
            }
            MutableState mutableState = (MutableState) remembered;
            Padding padding = new Padding(8.0f, new Check2(0));
            Padding padding2 = new Padding(4.0f, new Check2(0));
            HorizontalBias horizontalBias = SpecKind.HORIZONTAL_BIAS_CENTER;
            GameDayUtil.StyledSurface(UiHelpers.applyPaddingXY(Encoder.i(SizeModifiers.b(ModifierCompanion.a, 1.0f), dimens.cardColor, Encoder.l), 18.0f, 6.0f), padding, padding2, horizontalBias, 0, 0, UiHelpers.l0(-2074448885, new ContentLambda(content, state, mutableState, dimens), composer), composer, 1576368, 48);
        }
        RestartScope scope = composer.s();
        if (scope != null) {
            // The restart block stores the original changed value, not dirty, together with both
            // arguments.
            scope.d = new RecomposeBlock(changed, 12, state, content);
        }
    }

    /**
     * Draws label plus suffix as centered text in a rounded chip whose fill and border follow
     * selected; the chip's modifier chain also receives selected, enabled, a CornerShape built
     * from role, and onClick.
     */
    public static final void SelectableLabel(String label, boolean selected, int role, Action0 onClick, boolean enabled, String suffix, Composer composer, int changed, int defaults) {
        composer.Y(-2095557110);
        int dirty = (composer.f(label) ? 4 : 2) | changed;
        // role's flag is always derived here as 256 or 128, without first checking changed as the
        // other parameters do.
        int dirty2 = ((changed & 48) == 0 ? dirty | (composer.g(selected) ? 32 : 16) : dirty) | (composer.d(role) ? 256 : 128);
        if ((changed & 3072) == 0) {
            dirty2 |= composer.h(onClick) ? 2048 : 1024;
        }
        // Bits 16 and 32 of defaults mark enabled and suffix as omitted; for those, both flag bits
        // (24576 and 196608) are set, and the defaults true and "" are applied only inside the
        // emitting branch.
        int enabledDefault = defaults & 16;
        int dirty3;
        if (enabledDefault != 0) {
            dirty3 = dirty2 | 24576;
        } else {
            dirty3 = dirty2 | (composer.g(enabled) ? 16384 : 8192);
        }
        int suffixDefault = defaults & 32;
        String suffixValue;
        if (suffixDefault != 0) {
            dirty3 |= 196608;
            suffixValue = suffix;
        } else if ((196608 & changed) == 0) {
            suffixValue = suffix;
            dirty3 |= composer.f(suffix) ? 131072 : 65536;
        } else {
            suffixValue = suffix;
        }
        // 74899 keeps bit 1 and the lower flag bit of all six parameters (2, 16, 128, 1024, 8192,
        // 65536); the check is false only when bit 1 is clear and each lower bit is set, which
        // omitted parameters satisfy because both their bits are set.
        if (!composer.P(dirty3 & 1, (74899 & dirty3) != 74898)) {
            composer.S();
        } else {
            if (enabledDefault != 0) {
                enabled = true;
            }
            if (suffixDefault != 0) {
                suffixValue = "";
            }
            Dimens dimens = (Dimens) composer.j(DimensKey.a);
            AlignmentValue alignmentValueRoundedCorners = CornerShapes.roundedCorners(10.0f);
            Alignment2 alignment = SpecKind.ALIGN_CENTER;
            // Selected chips use selectedFill with a 2-unit accent border, others unselectedFill
            // with a 1-unit outline border, all with the same 10-unit rounded corners, then padded
            // 16 by 8.
            ChainableStep chainableStepApplyPaddingXY = UiHelpers.applyPaddingXY(Encoder.w(JoinScreensKt.withBackgroundColor(Encoder.i(Encoder.j(SizeModifiers.d(ModifierCompanion.a, 48.0f, 0.0f, 2), alignmentValueRoundedCorners), selected ? dimens.selectedFill : dimens.unselectedFill, alignmentValueRoundedCorners), selected ? 2.0f : 1.0f, selected ? dimens.accent : dimens.outline, alignmentValueRoundedCorners), selected, enabled, new CornerShape(role), onClick, 8), 16.0f, 8.0f);
            MeasurePolicy measurePolicy = ColumnMeasurePolicy.c(alignment, false);
            int iHashCode = Long.hashCode(composer.T);
            Composer2 localMap = composer.l();
            ChainableStep materialized = StateFlowFactory.J(composer, chainableStepApplyPaddingXY);
            KeyA keyA = Defaults.headerStyle;
            // Node setup: the measure policy, local map, hash of composer.T and the materialized
            // modifier go to updateIfChanged with setter keys from Defaults, and this block is
            // paired with the composer.p(true) that ends the branch.
            composer.a0();
            if (composer.S) {
                composer.k(keyA);
            } else {
                composer.j0();
            }
            GameDayUtil.updateIfChanged(Defaults.bottomStartCorner, composer, measurePolicy);
            GameDayUtil.updateIfChanged(Defaults.topEndCorner, composer, localMap);
            Integer hash = iHashCode;
            GameDayUtil.updateIfChanged(Defaults.bottomEndCorner, composer, hash);
            GameDayUtil.attachSideEffect(composer, Defaults.panelShape);
            GameDayUtil.updateIfChanged(Defaults.topStartCorner, composer, materialized);
            // With suffix omitted the text is just the label, so "QB" + "" gives "QB".
            String strConcat = label + suffixValue;
            TextStyle textStyle = ((TextConfig) composer.j(ConfigKey.a)).m;
            ColorProvider fontWeight = selected ? ColorProvider.l : ColorProvider.i;
            // enabled is checked first, so a disabled chip uses disabledText even when selected;
            // otherwise the color is selectedText or bodyText, and selected text uses
            // ColorProvider.l instead of ColorProvider.i.
            ActionEvent.b(strConcat, null, !enabled ? dimens.disabledText : selected ? dimens.selectedText : dimens.bodyText, 0L, fontWeight, 0L, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 131002);
            composer.p(true);
        }
        RestartScope scope = composer.s();
        if (scope != null) {
            // suffixValue is passed on, so after a pass with suffix omitted the restart block
            // receives "" along with the same defaults bits.
            scope.d = new SelectableLabelRestart(label, selected, role, onClick, enabled, suffixValue, changed, defaults);
        }
    }

    /**
     * Inside a column built on chainableStep: ContentCard for playbookState, a divider, routePlan
     * given to Locals.g with a weighted, padded modifier, a fainter divider, and routePlan again
     * given to Locals.e with a callback over the remembered id and the string "BOARD". After the
     * column closes, the selected player's label is shown when one applies.
     */
    public static final void BoardSection(PlaybookState playbookState, ChainableStep chainableStep, Composer composer, int changed) {
        int dirty;
        RoutePlan routePlan = (RoutePlan) playbookState.routePlan;
        composer.Y(-876913067);
        if ((changed & 6) == 0) {
            dirty = (composer.f(playbookState) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.f(chainableStep) ? 32 : 16;
        }
        if (!composer.P(dirty & 1, (dirty & 19) != 18)) {
            composer.S();
        } else {
            Object remembered = composer.M();
            EmptyMarker empty = EmptyMarkers.empty;
            if (remembered == empty) {
                // Remembered holder for the player id read below; it starts null, so at first the
                // branch after the column emits nothing more.
                remembered = DiagramStatsKt.c0(null);
                composer.g0(remembered);
            }
            MutableState mutableState = (MutableState) remembered;
            ColumnPolicy columnPolicy = MeasurePolicyFactory.a(ColorUtils.b, SpecKind.VERTICAL_BIAS_START, composer, 0);
            int iHashCode = Long.hashCode(composer.T);
            Composer2 localMap = composer.l();
            ChainableStep chainableStepJ = StateFlowFactory.J(composer, chainableStep);
            KeyA keyA = Defaults.headerStyle;
            composer.a0();
            if (composer.S) {
                composer.k(keyA);
            } else {
                composer.j0();
            }
            GameDayUtil.updateIfChanged(Defaults.bottomStartCorner, composer, columnPolicy);
            GameDayUtil.updateIfChanged(Defaults.topEndCorner, composer, localMap);
            Integer hash = iHashCode;
            GameDayUtil.updateIfChanged(Defaults.bottomEndCorner, composer, hash);
            GameDayUtil.attachSideEffect(composer, Defaults.panelShape);
            GameDayUtil.updateIfChanged(Defaults.topStartCorner, composer, chainableStepJ);
            SeedBox content = UiHelpers.l0(1321010259, new PlaybookLambda(playbookState, 1), composer);
            int stateBits = dirty & 14;
            // stateBits forwards playbookState's flag and 48 marks content's flag as already
            // known, so ContentCard skips its own check: stateBits 2 gives changed 50, and 50 & 19
            // = 18 there.
            ContentCard(playbookState, content, composer, stateBits | 48);
            LocalKey dimensKey = DimensKey.a;
            Encoder.f(null, 0.0f, ((Dimens) composer.j(dimensKey)).outline, composer, 0, 3);
            Locals.g(routePlan, UiHelpers.applyPaddingXY(SizeModifiers.b(new Weight(1.0f, true), 1.0f), 18.0f, 10.0f), composer, 0);
            Encoder.f(null, 0.0f, ColorMath.b(0.65f, ((Dimens) composer.j(dimensKey)).outline), composer, 0, 3);
            RoutePlan routePlan2 = (RoutePlan) playbookState.routePlan;
            Object M3 = composer.M();
            if (M3 == empty) {
                M3 = new ValueSetter(mutableState, 4);
                composer.g0(M3);
            }
            Locals.e(routePlan2, (ActionCallback2) M3, SizeModifiers.b(ModifierCompanion.a, 1.0f), "BOARD", composer, 3504, 0);
            composer.p(true);
            String strSelectPlayer = (String) mutableState.getValue();
            if (strSelectPlayer == null) {
                composer.X(-2125014418);
            } else {
                composer.X(-2125014417);
                // The stored id is looked up in the current diagram; when player() yields null for
                // it, nothing is shown and the id is left as is.
                DiagramPlayer diagramPlayerPlayer = routePlan.diagram().player(strSelectPlayer);
                if (diagramPlayerPlayer != null) {
                    String label = diagramPlayerPlayer.getLabel();
                    Object M4 = composer.M();
                    if (M4 == empty) {
                        M4 = new ResultHandler(mutableState, 14);
                        composer.g0(M4);
                    }
                    Action0 action0 = (Action0) M4;
                    // The selection callback is rebuilt when playbookState was flagged changed
                    // (stateBits == 4) or composer.f(strSelectPlayer) is true, so it captures the
                    // current state and id; action0 depends only on mutableState and is built
                    // once.
                    boolean zF = stateBits == 4;
                    boolean zF2 = composer.f(strSelectPlayer) | zF;
                    Object M5 = composer.M();
                    if (zF2 || M5 == empty) {
                        M5 = new SelectionCallback(playbookState, strSelectPlayer, mutableState, 20);
                        composer.g0(M5);
                    }
                    Equality.j(label, action0, (ActionCallback2) M5, composer, 48);
                }
            }
            composer.p(false);
        }
        RestartScope scope = composer.s();
        if (scope != null) {
            scope.d = new RecomposeBlock(changed, 11, playbookState, chainableStep);
        }
    }

    /**
     * Column on modifier and the background color: a header card row with onClose's control, a
     * title column and SectionDivider, then a faded divider and BoardSection weighted to take the
     * remaining height.
     */
    public static final void PlaybookEditor(Action0 onClose, ChainableStep modifier, PlaybookState playbookState, Composer composer, int changed) {
        int dirty;
        PlaybookState playbookState2;
        composer.Y(1458337458);
        if ((changed & 6) == 0) {
            dirty = (composer.h(onClose) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.f(modifier) ? 32 : 16;
        }
        // playbookState's flag is forced to 128 instead of being compared, so its field counts as
        // unchanged in the skip check; -897 later clears bits 128, 256 and 512 once the value is
        // resolved.
        if ((changed & 384) == 0) {
            dirty |= 128;
        }
        // 147 is bit 1 plus the lower flags of the three parameters (1 + 2 + 16 + 128).
        if (!composer.P(dirty & 1, (dirty & 147) != 146)) {
            composer.S();
            playbookState2 = playbookState;
        } else {
            composer.U();
            int resolved;
            // The passed state is kept only when the caller set bit 1 and composer.z() is false;
            // otherwise a fresh state from rememberPlaybookState drives everything below.
            if ((changed & 1) != 0 && !composer.z()) {
                composer.S();
                resolved = dirty & -897;
                playbookState2 = playbookState;
            } else {
                playbookState2 = rememberPlaybookState(composer);
                resolved = dirty & -897;
            }
            composer.q();
            Dimens dimens = (Dimens) composer.j(DimensKey.a);
            ChainableStep chainableStepTypeOps = modifier.then(SizeModifiers.c);
            long j = dimens.background;
            Box box = Encoder.l;
            ChainableStep chainableStepU = Encoder.u(Encoder.i(chainableStepTypeOps, j, box));
            HorizontalArrangement horizontalArrangement = ColorUtils.b;
            VerticalBias verticalBias = SpecKind.VERTICAL_BIAS_START;
            ColumnPolicy columnPolicy = MeasurePolicyFactory.a(horizontalArrangement, verticalBias, composer, 0);
            int iHashCode = Long.hashCode(composer.T);
            Composer2 localMap = composer.l();
            ChainableStep chainableStepJ = StateFlowFactory.J(composer, chainableStepU);
            KeyA keyA = Defaults.headerStyle;
            composer.a0();
            if (composer.S) {
                composer.k(keyA);
            } else {
                composer.j0();
            }
            DefaultComparator setPolicy = Defaults.bottomStartCorner;
            GameDayUtil.updateIfChanged(setPolicy, composer, columnPolicy);
            DefaultComparator setLocals = Defaults.topEndCorner;
            GameDayUtil.updateIfChanged(setLocals, composer, localMap);
            Integer hash = iHashCode;
            DefaultComparator setHash = Defaults.bottomEndCorner;
            GameDayUtil.updateIfChanged(setHash, composer, hash);
            KeyHashSetter setKeyHash = Defaults.panelShape;
            GameDayUtil.attachSideEffect(composer, setKeyHash);
            DefaultComparator setModifier = Defaults.topStartCorner;
            GameDayUtil.updateIfChanged(setModifier, composer, chainableStepJ);
            HorizontalBias horizontalBias = SpecKind.HORIZONTAL_BIAS_CENTER;
            ModifierCompanion companion = ModifierCompanion.a;
            ChainableStep headerModifier = UiHelpers.applyPaddingXY(Encoder.i(SizeModifiers.b(companion, 1.0f), dimens.cardColor, box), 18.0f, 8.0f);
            RowPolicy rowPolicy = RowPolicyFactory.a(ColorUtils.a, horizontalBias, composer, 48);
            int iHashCode1 = Long.hashCode(composer.T);
            Composer2 rowLocals = composer.l();
            ChainableStep chainableStepJ1 = StateFlowFactory.J(composer, headerModifier);
            composer.a0();
            if (composer.S) {
                composer.k(keyA);
            } else {
                composer.j0();
            }
            GameDayUtil.updateIfChanged(setPolicy, composer, rowPolicy);
            GameDayUtil.updateIfChanged(setLocals, composer, rowLocals);
            BitUtils.q(iHashCode1, composer, setHash, composer, setKeyHash);
            GameDayUtil.updateIfChanged(setModifier, composer, chainableStepJ1);
            // resolved & 14 forwards onClose's flag into the first slot, and 3072 sets both flag
            // bits of the fourth parameter.
            UiHelpers.d(onClose, null, false, Encoder.f, composer, resolved & 14 | 3072, 6);
            TypeOps.k(composer, SizeModifiers.j(companion, 12.0f));
            ColumnPolicy titlePolicy = MeasurePolicyFactory.a(horizontalArrangement, verticalBias, composer, 0);
            int iHashCode2 = Long.hashCode(composer.T);
            Composer2 titleLocals = composer.l();
            ChainableStep chainableStepJ2 = StateFlowFactory.J(composer, companion);
            composer.a0();
            if (composer.S) {
                composer.k(keyA);
            } else {
                composer.j0();
            }
            GameDayUtil.updateIfChanged(setPolicy, composer, titlePolicy);
            GameDayUtil.updateIfChanged(setLocals, composer, titleLocals);
            BitUtils.q(iHashCode2, composer, setHash, composer, setKeyHash);
            GameDayUtil.updateIfChanged(setModifier, composer, chainableStepJ2);
            LocalKey configKey = ConfigKey.a;
            TextStyle textStyle = ((TextConfig) composer.j(configKey)).o;
            ColorProvider colorProvider = ColorProvider.l;
            ActionEvent.b("WHITE BOARD", null, dimens.accent, 0L, colorProvider, 0L, null, 0L, 0, false, 0, 0, null, textStyle, composer, 1572870, 0, 131002);
            // A null title falls back to "White Board", shown under the fixed "WHITE BOARD" label
            // drawn in the accent color.
            String str = playbookState2.title;
            if (str == null) {
                str = "White Board";
            }
            TextStyle textStyle2 = ((TextConfig) composer.j(configKey)).h;
            Object M2 = composer.M();
            if (M2 == EmptyMarkers.empty) {
                M2 = new ValueConverter(27);
                composer.g0(M2);
            }
            ActionEvent.b(str, ModifierExt.a(companion, false, (ActionCallback2) M2), 0L, 0L, colorProvider, 0L, null, 0L, 0, false, 0, 0, null, textStyle2, composer, 1572864, 0, 131004);
            composer.p(true);
            TypeOps.k(composer, SizeModifiers.j(companion, 20.0f));
            SectionDivider(playbookState2, composer, 0);
            composer.p(true);
            Encoder.f(null, 0.0f, ColorMath.b(0.65f, dimens.outline), composer, 0, 3);
            // BoardSection receives 0 for changed, so it derives playbookState's flag itself
            // through composer.f.
            BoardSection(playbookState2, SizeModifiers.b(new Weight(1.0f, true), 1.0f), composer, 0);
            composer.p(true);
        }
        RestartScope scope = composer.s();
        if (scope != null) {
            // The restart block carries playbookState2: the resolved state after a full pass, or
            // the argument when the body was skipped.
            scope.d = new PlaybookEditorRestart(onClose, modifier, playbookState2, changed);
        }
    }

    /**
     * Draws a StyledSurface with 7 and 4 unit paddings whose content comes from ActionDispatcher
     * over playbookState; only this one parameter's flag, checked as (dirty & 3) != 2, decides the
     * skip.
     */
    public static final void SectionDivider(PlaybookState playbookState, Composer composer, int changed) {
        int dirty;
        composer.Y(1753872561);
        if ((changed & 6) == 0) {
            dirty = (composer.f(playbookState) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if (!composer.P(dirty & 1, (dirty & 3) != 2)) {
            composer.S();
        } else {
            Padding padding = new Padding(7.0f, new Check2(0));
            Padding padding2 = new Padding(4.0f, new Check2(0));
            HorizontalBias horizontalBias = SpecKind.HORIZONTAL_BIAS_CENTER;
            GameDayUtil.StyledSurface(null, padding, padding2, horizontalBias, 0, 0, UiHelpers.l0(-1839436970, new ActionDispatcher(13, playbookState), composer), composer, 1576368, 49);
        }
        RestartScope scope = composer.s();
        if (scope != null) {
            scope.d = new SingleRecomposeBlock(changed, 8, playbookState);
        }
    }

    /**
     * Reads the playbook held by PlaybookViewModel, keeps the chosen side and formation id in two
     * remembered states, picks the matching formation or the side's default, and builds the route
     * plan, formation list and two callbacks into a PlaybookState.
     */
    public static final PlaybookState rememberPlaybookState(Composer composer) {
        ViewModelFactory viewModelFactory = PlaybookViewModel.factory;
        ViewModelStoreOwner viewModelStoreOwnerA = ViewModelOwners.a(composer);
        // Without an owner none of this runs; the message goes to Check2.p, and null is returned
        // only if that call returns.
        if (viewModelStoreOwnerA != null) {
            HiltViewModelFactory hiltViewModelFactoryF = SafeParcelWriter.F(viewModelStoreOwnerA);
            Holder holderM = ChangedBitsKt.m(((PlaybookViewModel) ParcelComposeHelpers.obtainViewModel(KotlinClasses.a(PlaybookViewModel.class), viewModelStoreOwnerA, null, viewModelFactory, hiltViewModelFactoryF, composer)).playbook, composer);
            Object[] objArrCopyOf = new Object[0];
            Object M2 = composer.M();
            EmptyMarker empty = EmptyMarkers.empty;
            if (M2 == empty) {
                M2 = new ServiceFactory(18);
                composer.g0(M2);
            }
            MutableState sideState = (MutableState) SafeParcelWriter.Q(objArrCopyOf, (Action0) M2, composer, 48);
            Object[] objArrCopyOf2 = new Object[0];
            Object M3 = composer.M();
            if (M3 == empty) {
                M3 = new ServiceFactory(19);
                composer.g0(M3);
            }
            MutableState mutableState = (MutableState) SafeParcelWriter.Q(objArrCopyOf2, (Action0) M3, composer, 48);
            // Formations are listed for the side currently in sideState, so a different side
            // changes both the list and the lookup below.
            Iterable formations = ((Playbook) holderM.getValue()).formations((SideOfBall) sideState.getValue());
            Iterator it = formations.iterator();
            Object next;
            // Linear search for the first formation whose id matches the stored id under
            // Equality.p; when none matches, next ends as null.
            do {
                if (!it.hasNext()) {
                    next = null;
                    break;
                }
                next = it.next();
            } while (!Equality.p(((Formation) next).getId(), (String) mutableState.getValue()));
            Formation formation = (Formation) next;
            // Without a match the playbook's default formation for the side is used, and that may
            // be null too.
            Formation formation2 = formation == null
                    ? ((Playbook) holderM.getValue()).defaultFormation((SideOfBall) sideState.getValue()) : formation;
            String id;
            if (formation2 == null || (id = formation2.getId()) == null) {
                id = "default";
            }
            // The route plan key follows the formation id: id "shotgun" gives
            // "white-board-shotgun", and no formation or a null id gives "white-board-default".
            String strConcat = "white-board-".concat(id);
            PlayDiagram diagram;
            // The diagram is the formation's alignment diagram; with no formation or no diagram
            // for it, PlayDiagram's default for the side is used.
            if (formation2 == null
                    || (diagram = ((Playbook) holderM.getValue()).alignmentDiagram(formation2.getId())) == null) {
                diagram = PlayDiagram.Companion_2.defaultFor((SideOfBall) sideState.getValue());
            }
            RoutePlan routePlanRememberRoutePlan = ParcelComposeHelpers.rememberRoutePlan(strConcat, diagram, false, null, composer, PlayDiagram.$stable << 3, 12);
            SideOfBall sideOfBall = (SideOfBall) sideState.getValue();
            String id2 = formation2 != null ? formation2.getId() : null;
            String name = formation2 != null ? formation2.getName() : null;
            // One CallResultPair of id and name per formation, in iteration order, with capacity
            // taken from sizeOrDefault.
            ArrayList arrayList = new ArrayList<>(UiHelpers.sizeOrDefault(formations));
            for (Formation formation3 : (Iterable<Formation>) formations) {
                arrayList.add(new CallResultPair(formation3.getId(), formation3.getName()));
            }
            // Both callbacks are rebuilt when composer.f is true for either state object they
            // capture, and reused otherwise.
            boolean zF = composer.f(sideState) | composer.f(mutableState);
            Object M4 = composer.M();
            if (zF || M4 == empty) {
                M4 = new DualValueCallback(sideState, mutableState, 8);
                composer.g0(M4);
            }
            ActionCallback2 onSelectFormation = (ActionCallback2) M4;
            boolean zF2 = composer.f(mutableState);
            Object M5 = composer.M();
            if (zF2 || M5 == empty) {
                M5 = new ValueSetter(mutableState, 3);
                composer.g0(M5);
            }
            ActionCallback2 onSetFormation = (ActionCallback2) M5;
            return new PlaybookState(routePlanRememberRoutePlan, sideOfBall, id2, name, arrayList, onSelectFormation, onSetFormation);
        }
        Check2.p("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
        return null;
    }
}
