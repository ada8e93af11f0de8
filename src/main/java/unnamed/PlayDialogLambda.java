/*
 * Packs several dialog bodies and one callback into a single two-argument function class, picked
 * by the kind field. Each constructor fixes which objects go into first, second and third, and
 * invoke casts them back according to kind. In most kinds the two arguments are a composer and an
 * int of change bits. In kind 1 they are a play name and its PlayDefinition instead. Kinds 0, 2
 * and 4 forward straight to a renderer. Kind 3 builds the drive-setup form, and every kind above 4
 * builds the opponent-kick result form. The constructors ignore their trailing changed argument.
 */
package unnamed;

import com.renmebex.app.domain.model.PlayDefinition;
import com.renmebex.app.domain.model.SideOfBall;

/** Composable bodies and callbacks of the play dialogs, chosen by kind. */
public final class PlayDialogLambda implements ho0 {
    /**
     * Selects the branch in invoke. Constructors fix it at 0, 4 or 2, except the generic
     * constructor, which takes it from the caller and serves kind 1, kind 3 and the default
     * branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final boolean flag;

    public PlayDialogLambda(CallTypeStat callTypeStat, ii1 modifier, boolean flag, rn0 callback0, int changed) {
        this.kind = 0;
        this.first = callTypeStat;
        this.second = modifier;
        this.flag = flag;
        this.third = callback0;
    }

    public PlayDialogLambda(SideOfBall sideOfBall, rn0 callback0, io0 callback, boolean flag, int changed) {
        this.kind = 4;
        this.first = sideOfBall;
        this.third = callback0;
        this.second = callback;
        this.flag = flag;
    }

    /**
     * Used for kinds 1, 3 and the default branch, which hold different types in the same slots.
     * For kind 1: onPick, the side state and the open state. For kind 3: three state holders. For
     * the default branch: colors, the blocked state and the result function.
     */
    public PlayDialogLambda(boolean flag, Object first, wk1 stateHolder, Object third, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.first = first;
        this.second = stateHolder;
        this.third = third;
    }

    public PlayDialogLambda(boolean flag, String str, rn0 callback0, tn0 function1, int changed) {
        this.kind = 2;
        this.flag = flag;
        this.first = str;
        this.third = callback0;
        this.second = function1;
    }

    @Override
    public final Object invoke(Object called, Object called2) {
        // rz.a is the sentinel that composer.M() returns when no value has been remembered yet.
        // Each handler below is built and stored with g0 only on that sentinel, so the same
        // instance is reused on later passes.
        sr1 empty = rz.a;
        fi1 companion = fi1.a;
        cy2 unit = cy2.a;
        switch (this.kind) {
            case 0: {
                CallTypeStat callTypeStat = (CallTypeStat) this.first;
                ii1 modifier = (ii1) this.second;
                rn0 callback0 = (rn0) this.third;
                fr0 composer = (fr0) called;
                ((Integer) called2).getClass();
                FieldRenderer.CallCounterRow(callTypeStat, modifier, this.flag, callback0, composer, ne0.N(1));
                return unit;
            }
            case 1: {
                ho0 onPick = (ho0) this.first;
                wk1 sideState = (wk1) this.second;
                wk1 openState = (wk1) this.third;
                String name = (String) called;
                PlayDefinition definition = (PlayDefinition) called2;
                // With flag set, picking only flips the side to OFFENSE. onPick is not called and
                // the dialog stays open. Otherwise onPick receives the name and definition first,
                // and only then is openState set to false, so the callback runs before the dialog
                // closes.
                if (this.flag) {
                    sideState.setValue(SideOfBall.OFFENSE);
                } else {
                    onPick.invoke(name, definition);
                    openState.setValue(Boolean.FALSE);
                }
                return unit;
            }
            case 2: {
                tn0 function1 = (tn0) this.second;
                OptionRenderer.ConfirmDialog(this.flag, (String) this.first, (rn0) this.third, function1, (fr0) called, ne0.N(385));
                return unit;
            }
            case 3: {
                wk1 stateHolder = (wk1) this.first;
                wk1 stateHolder2 = (wk1) this.second;
                wk1 stateHolder3 = (wk1) this.third;
                fr0 composer2 = (fr0) called;
                int iIntValue = ((Integer) called2).intValue();
                // The two low bits of the changed int feed composer2.P. When it returns false, the
                // else branch calls composer2.S() and none of the form is emitted.
                if (composer2.P(iIntValue & 1, (iIntValue & 3) != 2)) {
                    boolean z = this.flag;
                    // The column is scrollable, which lets the warning, pickers and text field fit
                    // on small screens.
                    ii1 scrollModifier = x53.R(companion, x53.Q(composer2), true);
                    kw columnPolicy = iw.a(x53.b, p5.t, composer2, 0);
                    int keyHash = Long.hashCode(composer2.T);
                    jv1 localMap = composer2.l();
                    ii1 materializedModifier = py0.J(composer2, scrollModifier);
                    lz.g.getClass();
                    e00 nodeFactory = kz.b;
                    // This node sequence repeats for every layout in this class. It branches on
                    // composer2.S between k(nodeFactory) and j0(). It then applies measure policy,
                    // local map, key hash and modifier through qd0 in that order. The row at 305
                    // and the default branch follow the same order.
                    composer2.a0();
                    if (composer2.S) {
                        composer2.k(nodeFactory);
                    } else {
                        composer2.j0();
                    }
                    qw setMeasurePolicy = kz.f;
                    qd0.I(setMeasurePolicy, composer2, columnPolicy);
                    qw setLocalMap = kz.e;
                    qd0.I(setLocalMap, composer2, localMap);
                    Integer keyHashValue = keyHash;
                    qw setKeyHash = kz.g;
                    qd0.I(setKeyHash, composer2, keyHashValue);
                    e7 keyHashAction = kz.h;
                    qd0.E(composer2, keyHashAction);
                    qw setModifier = kz.d;
                    qd0.I(setModifier, composer2, materializedModifier);
                    // The drive-ending note appears only when flag is set. Both branches open a
                    // group with its own key through X, so the slot structure stays distinct
                    // between the two cases.
                    if (z) {
                        composer2.X(1490531970);
                        ut2 endStyle = ((mx2) composer2.j(ox2.a)).n;
                        ct2.b("Ends the drive that's running.", null, ((zv) composer2.j(bw.a)).s, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, endStyle, composer2, 6, 0, 131066);
                        Helpers.spacerThenEndGroup(companion, 10.0F, composer2, false);
                    } else {
                        composer2.X(1351509835);
                        composer2.p(false);
                    }
                    PlayRenderers.SectionLabel("Whose ball", composer2, 6);
                    pe0.k(composer2, lh2.c(companion, 6.0F));
                    w82 rowPolicy = v82.a(new ai(6.0F, new wh(0)), p5.q, composer2, 6);
                    int rowKeyHash = Long.hashCode(composer2.T);
                    jv1 rowLocalMap = composer2.l();
                    ii1 rowModifier = py0.J(composer2, companion);
                    composer2.a0();
                    if (composer2.S) {
                        composer2.k(nodeFactory);
                    } else {
                        composer2.j0();
                    }
                    qd0.I(setMeasurePolicy, composer2, rowPolicy);
                    qd0.I(setLocalMap, composer2, rowLocalMap);
                    Helpers.setCompositeKeyHash(rowKeyHash, composer2, setKeyHash, composer2, keyHashAction);
                    qd0.I(setModifier, composer2, rowModifier);
                    SideOfBall sideOfBall = SideOfBall.OFFENSE;
                    // Both badges read the same stateHolder. Exactly one shows as selected when it
                    // holds OFFENSE or DEFENSE, and neither does for any other value.
                    boolean isOurs = (SideOfBall) stateHolder.getValue() == sideOfBall;
                    Object objM2 = composer2.M();
                    if (objM2 == empty) {
                        // Handler codes 12 and 13 select, within SideHandler, the actions behind
                        // the "Ours" and "Theirs" badges. Both are remembered once on first
                        // composition.
                        objM2 = new SideHandler(stateHolder, 12);
                        composer2.g0(objM2);
                    }
                    PlayRenderers.StatusBadge("Ours", isOurs, (rn0) objM2, composer2, 390);
                    boolean isTheirs = (SideOfBall) stateHolder.getValue() == SideOfBall.DEFENSE;
                    Object objM3 = composer2.M();
                    if (objM3 == empty) {
                        objM3 = new SideHandler(stateHolder, 13);
                        composer2.g0(objM3);
                    }
                    PlayRenderers.StatusBadge("Theirs", isTheirs, (rn0) objM3, composer2, 390);
                    Helpers.endNodeThenSpacer(composer2, true, companion, 14.0F, composer2);
                    PlayRenderers.SectionLabel("Spotted where?", composer2, 6);
                    Integer spot = (Integer) Helpers.spacerThenValue(companion, 6.0F, composer2, stateHolder2);
                    // The picker's default spot follows the chosen side. For example, with "Ours"
                    // selected the default is 25, and after tapping "Theirs" the same picker
                    // defaults to 75.
                    int defaultSpot = (SideOfBall) stateHolder.getValue() == sideOfBall ? 25 : 75;
                    Object objM4 = composer2.M();
                    if (objM4 == empty) {
                        // The spot handler writes into stateHolder2, the same state that
                        // spacerThenValue read just above.
                        objM4 = new CountHandler(stateHolder2, 14);
                        composer2.g0(objM4);
                    }
                    PlayRenderers.YardLinePicker(spot, (tn0) objM4, defaultSpot, composer2, 48, 0);
                    pe0.k(composer2, lh2.c(companion, 4.0F));
                    sd0 typographyLocal = ox2.a;
                    ut2 noteStyle = ((mx2) composer2.j(typographyLocal)).n;
                    sd0 colorsLocal = bw.a;
                    ct2.b("A score puts the ball back on this spot.", null, ((zv) composer2.j(colorsLocal)).s, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, noteStyle, composer2, 6, 0, 131066);
                    pe0.k(composer2, lh2.c(companion, 14.0F));
                    PlayRenderers.SectionLabel("How many plays until switching sides?", composer2, 6);
                    // The play count is kept as a String in stateHolder3 rather than an int. The
                    // text field edits it directly, and conversion is left to whoever reads the
                    // state.
                    String str = (String) Helpers.spacerThenValue(companion, 6.0F, composer2, stateHolder3);
                    y31 keyboardOptions = new y31(3, 123);
                    ii1 fieldModifier = lh2.j(companion, 120.0F);
                    Object objM5 = composer2.M();
                    if (objM5 == empty) {
                        objM5 = new CountHandler(stateHolder3, 15);
                        composer2.g0(objM5);
                    }
                    // The remembered CountHandler with code 15 updates stateHolder3 on each edit.
                    // The field is fixed at 120 wide through lh2.j.
                    qd0.j(str, (tn0) objM5, fieldModifier, false, null, null, null, false, null, keyboardOptions, null, true, 0, 0, null, null, composer2, 432, 12779520, 8224760);
                    ut2 hintStyle = ((mx2) Helpers.spacerThenLocal(companion, 4.0F, composer2, typographyLocal)).n;
                    ct2.b("Running over is fine \u2014 the count keeps going and nothing stops.", null, ((zv) composer2.j(colorsLocal)).s, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, hintStyle, composer2, 6, 0, 131066);
                    // This p(true) closes the scrolling column opened at 273.
                    composer2.p(true);
                } else {
                    composer2.S();
                }
                return unit;
            }
            case 4: {
                SideOfBall sideOfBall2 = (SideOfBall) this.first;
                rn0 callback0 = (rn0) this.third;
                io0 callback = (io0) this.second;
                fr0 composer3 = (fr0) called;
                ((Integer) called2).getClass();
                // The kind 4 constructor stored the io0 callback in second and the rn0 callback in
                // third, the reverse of their parameter order. They are read back from those same
                // slots here.
                PlayRenderers.PossessionSelector(sideOfBall2, callback0, callback, this.flag, composer3, ne0.N(49));
                return unit;
            }
            default: {
                zv colors = (zv) this.first;
                wk1 blockedState = (wk1) this.second;
                tn0 function12 = (tn0) this.third;
                fr0 composer4 = (fr0) called;
                int iIntValue2 = ((Integer) called2).intValue();
                if (composer4.P(iIntValue2 & 1, (iIntValue2 & 3) != 2)) {
                    kw columnPolicy2 = iw.a(x53.b, p5.t, composer4, 0);
                    int keyHash2 = Long.hashCode(composer4.T);
                    jv1 localMap2 = composer4.l();
                    ii1 materializedModifier2 = py0.J(composer4, companion);
                    lz.g.getClass();
                    e00 nodeFactory2 = kz.b;
                    composer4.a0();
                    if (composer4.S) {
                        composer4.k(nodeFactory2);
                    } else {
                        composer4.j0();
                    }
                    qw setMeasurePolicy2 = kz.f;
                    qd0.I(setMeasurePolicy2, composer4, columnPolicy2);
                    qw setLocalMap2 = kz.e;
                    qd0.I(setLocalMap2, composer4, localMap2);
                    Integer keyHashValue2 = keyHash2;
                    qw setKeyHash2 = kz.g;
                    qd0.I(setKeyHash2, composer4, keyHashValue2);
                    e7 keyHashAction2 = kz.h;
                    qd0.E(composer4, keyHashAction2);
                    qw setModifier2 = kz.d;
                    qd0.I(setModifier2, composer4, materializedModifier2);
                    // flag switches the wording between the block-unit case and the plain kick
                    // case. The rest of the form is identical in both.
                    String prompt = this.flag ? "The block unit is out. Did their kick go through?" : "Their kick is one entry, after it happens. Did it go through?";
                    sd0 typographyLocal2 = ox2.a;
                    ut2 promptStyle = ((mx2) composer4.j(typographyLocal2)).k;
                    ct2.b(prompt, null, colors.s, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, promptStyle, composer4, 0, 0, 131066);
                    // blockedState is read again at 414 after the badge. Both reads happen in the
                    // same pass, so they see the same value.
                    boolean zBooleanValue = (Boolean) Helpers.spacerThenValue(companion, 12.0F, composer4, blockedState);
                    Object objM6 = composer4.M();
                    if (objM6 == empty) {
                        objM6 = new ResultHandler(blockedState, 9);
                        composer4.g0(objM6);
                    }
                    // ResultHandler with code 9 is remembered once and drives the "Blocked" badge
                    // through blockedState.
                    PlayRenderers.StatusBadge("Blocked \u2014 ran it back for a touchdown", zBooleanValue, (rn0) objM6, composer4, 390);
                    // A blocked kick replaces the Good and No good chips with an explanatory note,
                    // because that outcome needs no spot. Otherwise the row of chips is shown.
                    if ((Boolean) Helpers.spacerThenValue(companion, 12.0F, composer4, blockedState)) {
                        composer4.X(-1707083467);
                        ut2 noteStyle2 = ((mx2) composer4.j(typographyLocal2)).n;
                        ct2.b("Our six, off their snap. The try comes next, then our kickoff \u2014 there is no spot to record.", null, colors.s, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, noteStyle2, composer4, 0, 0, 131066);
                        composer4.p(false);
                    } else {
                        composer4.X(-1706707902);
                        w82 rowPolicy2 = v82.a(new ai(10.0F, new wh(0)), p5.q, composer4, 6);
                        int rowKeyHash2 = Long.hashCode(composer4.T);
                        jv1 rowLocalMap2 = composer4.l();
                        ii1 rowModifier2 = py0.J(composer4, companion);
                        composer4.a0();
                        if (composer4.S) {
                            composer4.k(nodeFactory2);
                        } else {
                            composer4.j0();
                        }
                        qd0.I(setMeasurePolicy2, composer4, rowPolicy2);
                        qd0.I(setLocalMap2, composer4, rowLocalMap2);
                        Helpers.setCompositeKeyHash(rowKeyHash2, composer4, setKeyHash2, composer4, keyHashAction2);
                        qd0.I(setModifier2, composer4, rowModifier2);
                        // Unlike the other handlers, each TryHandler is rebuilt whenever
                        // composer4.f(function12) reports a change, and not only on the empty
                        // sentinel. A new function12 passed in is therefore picked up, with no
                        // stale callback kept.
                        boolean zF = composer4.f(function12);
                        Object objM7 = composer4.M();
                        if (zF || objM7 == empty) {
                            objM7 = new TryHandler(function12, 13);
                            composer4.g0(objM7);
                        }
                        // The ternary always yields 1.0F, because 1.0F is never greater than
                        // Float.MAX_VALUE. Both chips get the same w51 argument.
                        PlayRenderers.SelectableChip("Good", false, "Their field goal is good, 3 points. The kickoff to us comes next.", (rn0) objM7, new w51(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true), composer4, 54);
                        boolean zF2 = composer4.f(function12);
                        Object objM8 = composer4.M();
                        if (zF2 || objM8 == empty) {
                            objM8 = new TryHandler(function12, 14);
                            composer4.g0(objM8);
                        }
                        PlayRenderers.SelectableChip("No good", false, "The kick missed or was blocked and stayed down. Our ball \u2014 you will be asked where.", (rn0) objM8, new w51(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true), composer4, 54);
                        // p(true) closes the chip row and p(false) closes the group opened at 420.
                        // The order must match the opening order.
                        composer4.p(true);
                        composer4.p(false);
                    }
                    composer4.p(true);
                } else {
                    composer4.S();
                }
                return unit;
            }
        }
    }
}
