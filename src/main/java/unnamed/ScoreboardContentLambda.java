/*
 * Holds six UI bodies in one ho0 implementation. Each constructor fixes caseIndex and places its
 * captured values in arg0–arg4, and invoke(obj, obj2) casts those slots back for that index and
 * draws through the fr0 passed as obj. Cases 0, 2, 3 and 5 and the default first test the Integer
 * obj2 through composer.P and call S instead of drawing when P is false; cases 1 and 4 forward at
 * once to PlaybookUiKt.showTagEditor and DiagramStatsKt.SegmentedOptions. Callback objects are
 * built only when M returns rz.a or a watched input reports a change, and are then passed to g0.
 * Case 3 shows the scoreboard editor, and case 5 shows special-teams entry read from a
 * SpecialTeamsDraft held in a wk1.
 */
package unnamed;

import com.renmebex.app.domain.model.GameIdentity;
import com.renmebex.app.domain.model.GameSituation;
import com.renmebex.app.domain.model.ResultKind;
import com.renmebex.app.domain.model.SpecialTeamsKind;
import com.renmebex.app.domain.model.TurnoverType;

import java.util.List;

/** Several composable lambda bodies sharing one class; {@link #caseIndex} picks the body to run. */
public final class ScoreboardContentLambda implements ho0 {
    /**
     * Selects the branch of invoke. The typed constructors fix it at 1, 2, 3, 4 or 5, so case 0
     * and the default branch can only be reached through the constructor that takes caseIndex
     * explicitly.
     */
    public final int caseIndex;
    /**
     * arg0 through arg4 are untyped slots whose meaning depends on caseIndex; for example arg4
     * holds a callback in case 3 but the title String in case 2. The slot each constructor writes
     * must match the cast in the matching invoke branch, and the constructors do not fill them in
     * declaration order.
     */
    public final Object arg0;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;
    public final Object arg1;

    /**
     * Builds case 3: the scoreboard state goes to arg0, the identity to arg1, the optional
     * callback to arg4, the holder for our team to arg2 and the opponent's holder to arg3.
     * callback0 may be null, and case 3 then leaves out the trailing score button.
     */
    public ScoreboardContentLambda(zv scoreboardState, GameIdentity gameIdentity, rn0 callback0, kt1 intHolder, kt1 intHolder2) {
        this.caseIndex = 3;
        this.arg0 = scoreboardState;
        this.arg1 = gameIdentity;
        this.arg4 = callback0;
        this.arg2 = intHolder;
        this.arg3 = intHolder2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.caseIndex;
        fi1 dimens = fi1.a;
        // rz.a is used only as the value that each M() result is compared against before a new
        // callback object is built and handed to g0.
        sr1 colors = rz.a;
        cy2 unit = cy2.a;
        switch (i) {
            case 0: {
                ii1 modifier = (ii1) this.arg0;
                wk1 stateHolder = (wk1) this.arg1;
                zx scoreboardCallback = (zx) this.arg2;
                ButtonCallback buttonCallback = (ButtonCallback) this.arg3;
                rn0 callback0 = (rn0) this.arg4;
                fr0 composer = (fr0) obj;
                int intValue = (Integer) obj2;
                // (intValue & 3) != 2 is false only when the two low bits are exactly 10: obj2 = 2
                // gives P(0, false), obj2 = 3 gives P(1, true) and obj2 = 0 gives P(0, true). When
                // P returns false the else branch calls S and nothing is drawn.
                if (composer.P(intValue & 1, (intValue & 3) != 2)) {
                    Object M = composer.M();
                    // Only when M returns rz.a is a new SeekPositionsHolder over stateHolder built
                    // and passed to g0; otherwise the object M returned is used. No input is
                    // checked here, so a later stateHolder does not cause a rebuild.
                    if (M == colors) {
                        SeekPositionsHolder seekPositionsHolder = new SeekPositionsHolder(stateHolder, 28);
                        composer.g0(seekPositionsHolder);
                        M = seekPositionsHolder;
                    }
                    modifier = tz0.G(modifier, (tn0) M);
                    bg1 c = on.c(p5.e, true);
                    // Long.hashCode folds the 64-bit composer.T into an int; it is boxed at 67 and
                    // written under kz.g together with the layout c, the value l and the modifier
                    // J.
                    intValue = Long.hashCode(composer.T);
                    jv1 l = composer.l();
                    ii1 J = py0.J(composer, modifier);
                    lz.g.getClass();
                    e00 keyA = kz.b;
                    // The sequence a0, then k(keyA) when S is true or j0 when it is false, then
                    // five qd0 writes, recurs in cases 3 and 5; each occurrence ends with p(true)
                    // after its children, and removing that p(true) would leave the a0 unmatched.
                    composer.a0();
                    if (composer.S) {
                        composer.k(keyA);
                    } else {
                        composer.j0();
                    }
                    qd0.I(kz.f, composer, c);
                    qd0.I(kz.e, composer, l);
                    Integer valueOf = intValue;
                    qd0.I(kz.g, composer, valueOf);
                    qd0.E(composer, kz.h);
                    qd0.I(kz.d, composer, J);
                    // scoreboardCallback is invoked before buttonCallback.content, so its output
                    // comes first inside this container; the arguments 0 and 6 are passed through
                    // unchanged.
                    scoreboardCallback.invoke(composer, 0);
                    buttonCallback.content(callback0, composer, 6);
                    composer.p(true);
                } else {
                    composer.S();
                }
                return unit;
            }
            case 1:
                ((Integer) obj2).intValue();
                PlaybookUiKt.showTagEditor((PlayDraft) this.arg0, (PlayMakerUiState) this.arg1, (tn0) this.arg2, (rn0) this.arg4, (tn0) this.arg3, (fr0) obj, ne0.N(3073));
                return unit;
            case 2: {
                ho0 function2 = (ho0) this.arg0;
                Boolean flag = (Boolean) this.arg2;
                Integer number = (Integer) this.arg3;
                wk1 stateHolder = (wk1) this.arg1;
                String str = (String) this.arg4;
                fr0 composer2 = (fr0) obj;
                int intValue = (Integer) obj2;
                if (composer2.P(intValue & 1, (intValue & 3) != 2)) {
                    // Uses | rather than || so that f runs on all three inputs on every pass. With
                    // ||, a true first result would skip the later f calls.
                    boolean f = composer2.f(function2) | composer2.f(flag) | composer2.f(number);
                    Object M2 = composer2.M();
                    if (f || M2 == colors) {
                        // ScoreboardLambda captures function2, flag, number and stateHolder, but
                        // the rebuild test above watches only the first three.
                        ScoreboardLambda scoreboardLambda = new ScoreboardLambda(function2, flag, number, stateHolder);
                        composer2.g0(scoreboardLambda);
                        M2 = scoreboardLambda;
                    }
                    // The content argument is built by ov.l0 around a TitleTextRenderer that
                    // carries the title String from arg4.
                    ov.b((rn0) M2, null, false, ov.l0(262631479, new TitleTextRenderer(str, 7), composer2), composer2, 3072, 6);
                } else {
                    composer2.S();
                }
                return unit;
            }
            case 3: {
                zv scoreboardState = (zv) this.arg0;
                GameIdentity gameIdentity = (GameIdentity) this.arg1;
                rn0 callback02 = (rn0) this.arg4;
                kt1 intHolder = (kt1) this.arg2;
                kt1 intHolder2 = (kt1) this.arg3;
                fr0 composer3 = (fr0) obj;
                int intValue = (Integer) obj2;
                // Same P gate as case 0. The container here is laid out by iw.a from x53.b and
                // p5.t, and its modifier R comes from x53.R over x53.Q(composer3).
                if (composer3.P(intValue & 1, (intValue & 3) != 2)) {
                    ii1 R = x53.R(dimens, x53.Q(composer3), true);
                    kw a = iw.a(x53.b, p5.t, composer3, 0);
                    intValue = Long.hashCode(composer3.T);
                    jv1 l2 = composer3.l();
                    ii1 J2 = py0.J(composer3, R);
                    lz.g.getClass();
                    e00 keyA2 = kz.b;
                    composer3.a0();
                    if (composer3.S) {
                        composer3.k(keyA2);
                    } else {
                        composer3.j0();
                    }
                    qd0.I(kz.f, composer3, a);
                    qd0.I(kz.e, composer3, l2);
                    Integer valueOf2 = intValue;
                    qd0.I(kz.g, composer3, valueOf2);
                    qd0.E(composer3, kz.h);
                    qd0.I(kz.d, composer3, J2);
                    // The note's color comes from scoreboardState.s and its style from field o of
                    // the mx2 returned by composer3.j(ox2.a).
                    ct2.b("This sets the scoreboard only. Scores recorded from here add on top of it, and the plays already in the log keep their story.", null, scoreboardState.s, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ((mx2) composer3.j(ox2.a)).o, composer3, 0, 0, 131066);
                    pe0.k(composer3, lh2.c(dimens, 14.0f));
                    String ourTeamName = gameIdentity.getOurTeamName();
                    // g() supplies the current score shown in our team's editor. The
                    // IntStateSetter over intHolder with code 0 is built only when M returns rz.a,
                    // and nothing re-checks intHolder afterwards.
                    int g = intHolder.g();
                    Object M3 = composer3.M();
                    if (M3 == colors) {
                        IntStateSetter intStateSetter = new IntStateSetter(intHolder, 0);
                        composer3.g0(intStateSetter);
                        M3 = intStateSetter;
                    }
                    PlayRenderers.PointAfterEditor(ourTeamName, g, (tn0) M3, composer3, 384);
                    pe0.k(composer3, lh2.c(dimens, 14.0f));
                    String opponentName = gameIdentity.getOpponentName();
                    // The opponent's row mirrors ours, with intHolder2 and code 1 given to its
                    // IntStateSetter.
                    int g2 = intHolder2.g();
                    Object M4 = composer3.M();
                    if (M4 == colors) {
                        IntStateSetter intStateSetter2 = new IntStateSetter(intHolder2, 1);
                        composer3.g0(intStateSetter2);
                        M4 = intStateSetter2;
                    }
                    PlayRenderers.PointAfterEditor(opponentName, g2, (tn0) M4, composer3, 384);
                    // Both branches start exactly one group, X directly or through
                    // Helpers.startGroupWithSpacer with a 14-unit spacer, so the shared p(false)
                    // at 162 always has a group to close, and p(true) at 163 then closes the a0
                    // container.
                    if (callback02 == null) {
                        composer3.X(1575104207);
                    } else {
                        Helpers.startGroupWithSpacer(composer3, 1575104208, dimens, 14.0f, composer3);
                        // Runs only when a callback exists: ar.f with scoreboardState.B, a 4-unit
                        // spacer, then the button that invokes callback02 with
                        // FieldRenderer.scoreButtonContent.
                        ar.f(null, 0.0f, scoreboardState.B, composer3, 0, 3);
                        pe0.k(composer3, lh2.c(dimens, 4.0f));
                        ov.d(callback02, null, false, FieldRenderer.scoreButtonContent, composer3, 3072, 6);
                    }
                    composer3.p(false);
                    composer3.p(true);
                } else {
                    composer3.S();
                }
                return unit;
            }
            case 4: {
                // Case 4 only redistributes slots: arg1 is the option list, arg2 the selection,
                // arg3 and arg4 the two functions and arg0 the modifier. obj2 is unboxed but not
                // otherwise used, and the flag word comes from ne0.N(3457).
                tn0 function1 = (tn0) this.arg3;
                tn0 function12 = (tn0) this.arg4;
                ii1 modifier2 = (ii1) this.arg0;
                fr0 composer4 = (fr0) obj;
                ((Integer) obj2).intValue();
                DiagramStatsKt.SegmentedOptions((List) this.arg1, this.arg2, function1, function12, modifier2, composer4, ne0.N(3457));
                return unit;
            }
            case 5: {
                // Slots for case 5: arg0 the kind, arg2 the scoreboard state, arg3 the situation,
                // which may be null, arg4 an optional start yard line, and arg1 a wk1 whose value
                // is cast to SpecialTeamsDraft.
                SpecialTeamsKind specialTeamsKind = (SpecialTeamsKind) this.arg0;
                zv scoreboardState2 = (zv) this.arg2;
                GameSituation gameSituation = (GameSituation) this.arg3;
                Integer num = (Integer) this.arg4;
                wk1 stateHolder2 = (wk1) this.arg1;
                fr0 composer5 = (fr0) obj;
                int intValue = (Integer) obj2;
                if (composer5.P(intValue & 1, (intValue & 3) != 2)) {
                    kw a2 = iw.a(x53.b, p5.t, composer5, 0);
                    intValue = Long.hashCode(composer5.T);
                    jv1 l3 = composer5.l();
                    ii1 J3 = py0.J(composer5, dimens);
                    lz.g.getClass();
                    e00 keyA3 = kz.b;
                    composer5.a0();
                    if (composer5.S) {
                        composer5.k(keyA3);
                    } else {
                        composer5.j0();
                    }
                    qd0.I(kz.f, composer5, a2);
                    qd0.I(kz.e, composer5, l3);
                    Integer valueOf3 = intValue;
                    qd0.I(kz.g, composer5, valueOf3);
                    qd0.E(composer5, kz.h);
                    qd0.I(kz.d, composer5, J3);
                    // Switching on a null SpecialTeamsKind throws NullPointerException. Each
                    // handled kind opens a group with X and closes it with p(false) before break.
                    // PUNT_RETURN, KICKOFF, KICKOFF_RETURN and THEIR_FIELD_GOAL open and close an
                    // empty group. The default branch closes its group, calls n01.p() and returns
                    // null without reaching the p(true) at 475.
                    switch (specialTeamsKind) {
                        case PUNT: {
                            composer5.X(-1132122237);
                            PlayRenderers.SectionLabel("Where they take over", composer5, 6);
                            ct2.b("Where the ball ends up after any return. Hang time, distance and return yards are not recorded, because none of them changes what happens next.", null, scoreboardState2.s, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ((mx2) composer5.j(ox2.a)).o, composer5, 0, 0, 131066);
                            // One Helpers call adds the 6-unit spacer and yields the value that is
                            // cast to SpecialTeamsDraft, and its returnedForTouchdown drives the
                            // badge below.
                            boolean returnedForTouchdown = ((SpecialTeamsDraft) Helpers.spacerThenValue(dimens, 6.0f, composer5, stateHolder2)).returnedForTouchdown;
                            Object M5 = composer5.M();
                            if (M5 == colors) {
                                PlayDraftUpdater playDraftUpdater = new PlayDraftUpdater(stateHolder2, 3);
                                composer5.g0(playDraftUpdater);
                                M5 = playDraftUpdater;
                            }
                            PlayRenderers.StatusBadge("Ran it back for a touchdown", returnedForTouchdown, (rn0) M5, composer5, 390);
                            // When the return was for a touchdown, only the explanatory note is
                            // drawn and no spot picker appears. Otherwise the takeover yard-line
                            // picker and the spot button follow.
                            if (((SpecialTeamsDraft) stateHolder2.getValue()).returnedForTouchdown) {
                                Helpers.startGroupWithSpacer(composer5, -1130434535, dimens, 6.0f, composer5);
                                ct2.b("Their six. Their try comes next, then their kickoff \u2014 there is no spot to record.", null, scoreboardState2.s, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ((mx2) composer5.j(ox2.a)).n, composer5, 0, 0, 131066);
                                composer5.p(false);
                            } else {
                                Helpers.startGroupWithSpacer(composer5, -1129945293, dimens, 10.0f, composer5);
                                Integer takeover = ((SpecialTeamsDraft) stateHolder2.getValue()).takeoverYardLine;
                                Object M6 = composer5.M();
                                if (M6 == colors) {
                                    ScoreboardDisplay scoreboardDisplay = new ScoreboardDisplay(stateHolder2, 28);
                                    composer5.g0(scoreboardDisplay);
                                    M6 = scoreboardDisplay;
                                }
                                // The setter passed to YardLinePicker is a ScoreboardDisplay over
                                // stateHolder2, built only when M returns rz.a.
                                PlayRenderers.YardLinePicker(takeover, (tn0) M6, 75, composer5, 432, 0);
                                Integer takeover2 = ((SpecialTeamsDraft) stateHolder2.getValue()).takeoverYardLine;
                                // The net line needs both a takeover spot and a situation; if
                                // either is null, X(-1135689438) opens an empty group instead, and
                                // the p(false) at 240 closes whichever group was started.
                                if (takeover2 != null && gameSituation != null) {
                                    Helpers.startGroupWithSpacer(composer5, -1129491732, dimens, 6.0f, composer5);
                                    // Net is the takeover yard line minus the current yard line: a
                                    // takeover of 60 with the ball at 20 gives "40-yard net, from
                                    // " followed by the situation's field position label and a
                                    // period.
                                    String net = (takeover2.intValue() - gameSituation.getYardLine()) + "-yard net, from " + gameSituation.getFieldPositionLabel() + ".";
                                    ct2.b(net, null, scoreboardState2.s, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ((mx2) composer5.j(ox2.a)).n, composer5, 0, 0, 131066);
                                } else {
                                    composer5.X(-1135689438);
                                }
                                composer5.p(false);
                                pe0.k(composer5, lh2.c(dimens, 4.0f));
                                Object M7 = composer5.M();
                                if (M7 == colors) {
                                    PlayDraftUpdater playDraftUpdater2 = new PlayDraftUpdater(stateHolder2, 4);
                                    composer5.g0(playDraftUpdater2);
                                    M7 = playDraftUpdater2;
                                }
                                ov.d((rn0) M7, null, false, ButtonContents.spotButtonContent, composer5, 3078, 6);
                                // Closes the group started at 223. The p(false) at 251 then closes
                                // the X(-1132122237) that opened the PUNT group.
                                composer5.p(false);
                            }
                            composer5.p(false);
                            break;
                        }
                        case FIELD_GOAL: {
                            composer5.X(-1128465725);
                            PlayRenderers.SectionLabel("Did it go through?", composer5, 6);
                            pe0.k(composer5, lh2.c(dimens, 6.0f));
                            // The options are given to NumberChooser in the order TRUE, FALSE.
                            // fieldGoalGood may be null, which gives the chooser no selection.
                            Boolean[] boolArr = new Boolean[2];
                            boolArr[0] = Boolean.TRUE;
                            boolArr[1] = Boolean.FALSE;
                            List listOfVarargs = ov.W(boolArr);
                            Boolean bool = ((SpecialTeamsDraft) stateHolder2.getValue()).fieldGoalGood;
                            Object M5 = composer5.M();
                            if (M5 == colors) {
                                M5 = new ValueMapper(24);
                                composer5.g0(M5);
                            }
                            tn0 function13 = (tn0) M5;
                            Object M6 = composer5.M();
                            if (M6 == colors) {
                                ScoreboardDisplay scoreboardDisplay = new ScoreboardDisplay(stateHolder2, 29);
                                composer5.g0(scoreboardDisplay);
                                M6 = scoreboardDisplay;
                            }
                            PlayRenderers.NumberChooser(listOfVarargs, bool, function13, (tn0) M6, null, composer5, 3462, 16);
                            // Picks the message from fieldGoalGood: a uz0.p test against TRUE
                            // comes first, then one against FALSE, and null falls to "Pick one to
                            // save.". Any other non-null value reaches n01.p() and returns null.
                            Boolean fieldGoalGood = ((SpecialTeamsDraft) Helpers.spacerThenValue(dimens, 6.0f, composer5, stateHolder2)).fieldGoalGood;
                            String message;
                            if (uz0.p(fieldGoalGood, Boolean.TRUE)) {
                                message = "Three points. You'll be asked where they take over once the kickoff has been returned.";
                            } else if (uz0.p(fieldGoalGood, Boolean.FALSE)) {
                                message = "They take over at the spot of the kick, which the app already has. Nothing else to record.";
                            } else {
                                if (fieldGoalGood != null) {
                                    n01.p();
                                    return null;
                                }
                                message = "Pick one to save.";
                            }
                            ct2.b(message, null, scoreboardState2.s, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ((mx2) composer5.j(ox2.a)).n, composer5, 0, 0, 131066);
                            composer5.p(false);
                            break;
                        }
                        case FAKE: {
                            composer5.X(-1127149806);
                            // A null fakeResult is replaced by a fresh ResultDraft(null, null,
                            // false, 1023), so the later reads of kind, turnoverType and
                            // ballEndedAt have an object to read. Nothing in this branch writes
                            // that default back into stateHolder2.
                            ResultDraft resultDraft = ((SpecialTeamsDraft) stateHolder2.getValue()).fakeResult;
                            if (resultDraft == null) {
                                resultDraft = new ResultDraft(null, null, false, 1023);
                            }
                            ResultKind resultKind = resultDraft.kind;
                            ct2.b("A fake is not a play out of the playbook: no run or pass, no hole, no ball carrier. Where the ball ended is what says whether it worked.", null, scoreboardState2.s, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ((mx2) composer5.j(ox2.a)).o, composer5, 0, 0, 131066);
                            pe0.k(composer5, lh2.c(dimens, 14.0f));
                            PlayRenderers.SectionLabel("Outcome", composer5, 6);
                            pe0.k(composer5, lh2.c(dimens, 6.0f));
                            List listOfVarargs = ResultKindOptions.kinds;
                            // A kind of PLAY becomes null, so the chooser receives no selection;
                            // every other kind, null included, is passed as it stands.
                            ResultKind selectedKind = resultKind != ResultKind.PLAY ? resultKind : null;
                            Object M5 = composer5.M();
                            if (M5 == colors) {
                                M5 = new ValueMapper(25);
                                composer5.g0(M5);
                            }
                            tn0 function13 = (tn0) M5;
                            // ResultDraftUpdater captures resultDraft itself, so it is rebuilt
                            // whenever f reports resultDraft changed. A ValueMapper captures
                            // nothing from the draft and is therefore built only when M returns
                            // rz.a.
                            boolean changed = composer5.f(resultDraft);
                            Object M6 = composer5.M();
                            if (changed || M6 == colors) {
                                ResultDraftUpdater resultDraftUpdater = new ResultDraftUpdater(resultDraft, stateHolder2, 3);
                                composer5.g0(resultDraftUpdater);
                                M6 = resultDraftUpdater;
                            }
                            PlayRenderers.NumberChooser(listOfVarargs, selectedKind, function13, (tn0) M6, null, composer5, 384, 16);
                            // The way the ball was lost is asked only for a TURNOVER outcome, with
                            // INTERCEPTION then FUMBLE as the choices; for any other kind an empty
                            // group keeps the p(false) at 343 matched.
                            if (resultKind == ResultKind.TURNOVER) {
                                Helpers.startGroupWithSpacer(composer5, -1125544657, dimens, 14.0f, composer5);
                                PlayRenderers.SectionLabel("How it was lost", composer5, 6);
                                pe0.k(composer5, lh2.c(dimens, 6.0f));
                                List turnoverOptions = ov.W(new TurnoverType[]{TurnoverType.INTERCEPTION, TurnoverType.FUMBLE});
                                TurnoverType turnoverType = resultDraft.turnoverType;
                                Object M7 = composer5.M();
                                if (M7 == colors) {
                                    M7 = new ValueMapper(26);
                                    composer5.g0(M7);
                                }
                                tn0 function14 = (tn0) M7;
                                boolean changed2 = composer5.f(resultDraft);
                                Object M8 = composer5.M();
                                if (changed2 || M8 == colors) {
                                    ResultDraftUpdater resultDraftUpdater2 = new ResultDraftUpdater(resultDraft, stateHolder2, 4);
                                    composer5.g0(resultDraftUpdater2);
                                    M8 = resultDraftUpdater2;
                                }
                                PlayRenderers.NumberChooser(turnoverOptions, turnoverType, function14, (tn0) M8, null, composer5, 390, 16);
                            } else {
                                composer5.X(-1135689438);
                            }
                            composer5.p(false);
                            // The ball-ended section needs the situation's yard line, so a null
                            // gameSituation gives only an empty group, which the p(false) at 367
                            // closes. The p(false) at 368 then closes the FAKE group.
                            if (gameSituation != null) {
                                Helpers.startGroupWithSpacer(composer5, -1124836400, dimens, 14.0f, composer5);
                                PlayRenderers.SectionLabel("Where the ball ended", composer5, 6);
                                pe0.k(composer5, lh2.c(dimens, 6.0f));
                                int yardLine = gameSituation.getYardLine();
                                Integer ballEndedAt = resultDraft.ballEndedAt;
                                boolean changed3 = composer5.f(resultDraft);
                                Object M7 = composer5.M();
                                if (changed3 || M7 == colors) {
                                    M7 = new ResultDraftUpdater(resultDraft, stateHolder2, 5);
                                    composer5.g0(M7);
                                }
                                PlayRenderers.YardsGainedStepper(yardLine, ballEndedAt, (tn0) M7, 0, composer5, 0, 8);
                                pe0.k(composer5, lh2.c(dimens, 6.0f));
                                int gained = resultDraft.yardsGained();
                                String outcome = gameSituation.getYardLine() + gained >= 100 ? "Touchdown."
                                        : gained >= gameSituation.getDistance() ? "That is the first down."
                                        : gameSituation.getDown() >= 4 ? "Short. They take over here."
                                        : "Short \u2014 still our ball, " + (gameSituation.getDown() + 1) + " & " + (gameSituation.getDistance() - gained) + ".";
                                ct2.b(outcome, null, scoreboardState2.s, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ((mx2) composer5.j(ox2.a)).n, composer5, 0, 0, 131066);
                            } else {
                                composer5.X(-1135689438);
                            }
                            composer5.p(false);
                            composer5.p(false);
                            break;
                        }
                        case PUNT_FAKED: {
                            composer5.X(-1123752082);
                            // As in FAKE, a null fakeResult is read through a fresh default
                            // ResultDraft that is not stored back here.
                            ResultDraft resultDraft2 = ((SpecialTeamsDraft) stateHolder2.getValue()).fakeResult;
                            if (resultDraft2 == null) {
                                resultDraft2 = new ResultDraft(null, null, false, 1023);
                            }
                            ResultKind resultKind2 = resultDraft2.kind;
                            // A non-null num fixes the starting yard line and hides the "Their
                            // ball was on" picker at 424. With num null the draft's snapYardLine
                            // is used, and the section at 440 appears only once that yard line is
                            // set.
                            Integer startYardLine = num == null ? resultDraft2.snapYardLine : num;
                            ct2.b("Their punt team kept the ball. It is their snap, so where it ended moves their chains \u2014 but a fake is not one of their plays, and it stays out of their run/pass tendencies the way our own fakes stay out of ours.", null, scoreboardState2.s, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ((mx2) composer5.j(ox2.a)).o, composer5, 0, 0, 131066);
                            pe0.k(composer5, lh2.c(dimens, 14.0f));
                            PlayRenderers.SectionLabel("Outcome", composer5, 6);
                            pe0.k(composer5, lh2.c(dimens, 6.0f));
                            List listOfVarargs = ResultKindOptions.kinds;
                            ResultKind selectedKind = resultKind2 != ResultKind.PLAY ? resultKind2 : null;
                            Object M5 = composer5.M();
                            if (M5 == colors) {
                                M5 = new ValueMapper(22);
                                composer5.g0(M5);
                            }
                            tn0 function13 = (tn0) M5;
                            // DraftChangeHandler captures both resultDraft2 and startYardLine, so
                            // a change in either one rebuilds it. | keeps both f calls running on
                            // every pass.
                            boolean changed = composer5.f(resultDraft2) | composer5.f(startYardLine);
                            Object M6 = composer5.M();
                            if (changed || M6 == colors) {
                                DraftChangeHandler draftChangeHandler = new DraftChangeHandler(resultDraft2, startYardLine, stateHolder2, 16);
                                composer5.g0(draftChangeHandler);
                                M6 = draftChangeHandler;
                            }
                            PlayRenderers.NumberChooser(listOfVarargs, selectedKind, function13, (tn0) M6, null, composer5, 384, 16);
                            if (resultKind2 == ResultKind.TURNOVER) {
                                Helpers.startGroupWithSpacer(composer5, -1120956502, dimens, 14.0f, composer5);
                                PlayRenderers.SectionLabel("How it was lost", composer5, 6);
                                pe0.k(composer5, lh2.c(dimens, 6.0f));
                                List turnoverOptions = ov.W(new TurnoverType[]{TurnoverType.INTERCEPTION, TurnoverType.FUMBLE});
                                TurnoverType turnoverType2 = resultDraft2.turnoverType;
                                Object M7 = composer5.M();
                                if (M7 == colors) {
                                    M7 = new ValueMapper(23);
                                    composer5.g0(M7);
                                }
                                tn0 function14 = (tn0) M7;
                                boolean changed2 = composer5.f(resultDraft2);
                                Object M8 = composer5.M();
                                if (changed2 || M8 == colors) {
                                    ResultDraftUpdater resultDraftUpdater3 = new ResultDraftUpdater(resultDraft2, stateHolder2, 0);
                                    composer5.g0(resultDraftUpdater3);
                                    M8 = resultDraftUpdater3;
                                }
                                PlayRenderers.NumberChooser(turnoverOptions, turnoverType2, function14, (tn0) M8, null, composer5, 390, 16);
                                // Helpers.spacerThenCurrent adds the 6-unit spacer and returns the
                                // mx2 whose style n sets this note.
                                ct2.b("Our ball. You'll be asked where our drive starts.", null, scoreboardState2.s, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ((mx2) Helpers.spacerThenCurrent(dimens, 6.0f, composer5, ox2.a)).n, composer5, 6, 0, 131066);
                            } else {
                                composer5.X(-1135689438);
                            }
                            composer5.p(false);
                            if (num == null) {
                                Helpers.startGroupWithSpacer(composer5, -1119899433, dimens, 14.0f, composer5);
                                PlayRenderers.SectionLabel("Their ball was on", composer5, 6);
                                pe0.k(composer5, lh2.c(dimens, 6.0f));
                                // This picker edits the draft's snapYardLine through a
                                // ResultDraftUpdater with code 1, rebuilt whenever f reports
                                // resultDraft2 changed.
                                Integer snapYardLine = resultDraft2.snapYardLine;
                                boolean changed3 = composer5.f(resultDraft2);
                                Object M7 = composer5.M();
                                if (changed3 || M7 == colors) {
                                    M7 = new ResultDraftUpdater(resultDraft2, stateHolder2, 1);
                                    composer5.g0(M7);
                                }
                                PlayRenderers.YardLinePicker(snapYardLine, (tn0) M7, 75, composer5, 384, 0);
                            } else {
                                composer5.X(-1135689438);
                            }
                            composer5.p(false);
                            if (startYardLine != null) {
                                Helpers.startGroupWithSpacer(composer5, -1118942959, dimens, 14.0f, composer5);
                                PlayRenderers.SectionLabel("Where the ball ended", composer5, 6);
                                pe0.k(composer5, lh2.c(dimens, 6.0f));
                                // startYardLine is non-null in this branch, so unboxing it cannot
                                // throw.
                                int startValue = startYardLine;
                                Integer ballEndedAt = resultDraft2.ballEndedAt;
                                boolean changed4 = composer5.f(resultDraft2);
                                Object M8 = composer5.M();
                                if (changed4 || M8 == colors) {
                                    ResultDraftUpdater resultDraftUpdater4 = new ResultDraftUpdater(resultDraft2, stateHolder2, 2);
                                    composer5.g0(resultDraftUpdater4);
                                    M8 = resultDraftUpdater4;
                                }
                                PlayRenderers.YardsGainedStepper(startValue, ballEndedAt, (tn0) M8, -1, composer5, 3072, 0);
                                ct2.b("Short of the sticks on their fourth down, the ball is ours where it died \u2014 the app reads that off their chains.", null, scoreboardState2.s, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ((mx2) Helpers.spacerThenCurrent(dimens, 6.0f, composer5, ox2.a)).n, composer5, 0, 0, 131066);
                            } else {
                                composer5.X(-1135689438);
                            }
                            // The p(false) at 458 closes the ball-ended group and the one at 459
                            // closes the X(-1123752082) that opened PUNT_FAKED, matching the
                            // layout of the FAKE branch.
                            composer5.p(false);
                            composer5.p(false);
                            break;
                        }
                        case PUNT_RETURN:
                        case KICKOFF:
                        case KICKOFF_RETURN:
                        case THEIR_FIELD_GOAL:
                            composer5.X(-867322940);
                            composer5.p(false);
                            break;
                        default:
                            composer5.X(-867794432);
                            composer5.p(false);
                            n01.p();
                            return null;
                    }
                    // Reached only through a break, and closes the container opened by a0 at 193.
                    composer5.p(true);
                } else {
                    composer5.S();
                }
                return unit;
            }
            default: {
                // Slots for the default branch: arg0 an optional tn0, arg1 and arg4 wk1 holders,
                // arg2 an ho0, and arg3 a wk1 whose value is cast to Boolean. A null Boolean there
                // throws when it is unboxed at 490.
                tn0 function14 = (tn0) this.arg0;
                wk1 stateHolder3 = (wk1) this.arg1;
                ho0 function2 = (ho0) this.arg2;
                bl2 stringStateHolder = (wk1) this.arg3;
                wk1 stateHolder4 = (wk1) this.arg4;
                fr0 composer6 = (fr0) obj;
                int intValue = (Integer) obj2;
                if (composer6.P(intValue & 1, (intValue & 3) != 2)) {
                    // The primary button is drawn only when arg3's Boolean is true and function14
                    // is present; otherwise the secondary button is drawn. Each path opens its own
                    // X group and closes it with p(false).
                    if ((Boolean) stringStateHolder.getValue() && function14 != null) {
                        composer6.X(-181702147);
                        boolean f2 = composer6.f(function14) | composer6.f(stateHolder3);
                        Object M9 = composer6.M();
                        if (f2 || M9 == colors) {
                            StateActionLambda stateActionLambda = new StateActionLambda(function14, stateHolder3, 16);
                            composer6.g0(stateActionLambda);
                            M9 = stateActionLambda;
                        }
                        ov.d((rn0) M9, null, false, ButtonContents.primaryButtonContent, composer6, 3072, 6);
                        composer6.p(false);
                    } else {
                        composer6.X(-181539831);
                        // The rebuild test watches function2 and stateHolder3. StateSaveAction
                        // also captures stateHolder4, which this test does not watch.
                        boolean f3 = composer6.f(function2) | composer6.f(stateHolder3);
                        Object M9 = composer6.M();
                        if (f3 || M9 == colors) {
                            M9 = new StateSaveAction(stateHolder4, function2, stateHolder3);
                            composer6.g0(M9);
                        }
                        // The third argument to ov.d is true exactly when stateHolder4 holds a
                        // non-null Integer.
                        ov.d((rn0) M9, null, ((Integer) stateHolder4.getValue()) != null, ButtonContents.secondaryButtonContent, composer6, 3072, 2);
                        composer6.p(false);
                    }
                } else {
                    composer6.S();
                }
                return unit;
            }
        }
    }

    /**
     * Builds case 2. The title goes to arg4, where case 2 reads it for the TitleTextRenderer, and
     * flag and number go to arg2 and arg3, where they take part in the rebuild test.
     */
    public ScoreboardContentLambda(ho0 function2, Boolean flag, Integer number, wk1 stateHolder, String title) {
        this.caseIndex = 2;
        this.arg0 = function2;
        this.arg2 = flag;
        this.arg3 = number;
        this.arg1 = stateHolder;
        this.arg4 = title;
    }

    /**
     * Builds case 1: arg2 and arg3 hold the two tn0 functions and arg4 the rn0 callback, in the
     * positions showTagEditor expects them.
     */
    public ScoreboardContentLambda(PlayDraft playDraft, PlayMakerUiState uiState, tn0 function1, rn0 callback0, tn0 function12, int flags) {
        this.caseIndex = 1;
        this.arg0 = playDraft;
        this.arg1 = uiState;
        this.arg2 = function1;
        this.arg4 = callback0;
        this.arg3 = function12;
    }

    /**
     * Builds case 5. gameSituation and num may each be null, and case 5 then hides the sections
     * that depend on them.
     */
    public ScoreboardContentLambda(SpecialTeamsKind specialTeamsKind, zv scoreboardState, GameSituation gameSituation, Integer num, wk1 stateHolder) {
        this.caseIndex = 5;
        this.arg0 = specialTeamsKind;
        this.arg2 = scoreboardState;
        this.arg3 = gameSituation;
        this.arg4 = num;
        this.arg1 = stateHolder;
    }

    /**
     * The only constructor that takes caseIndex, and the one used for case 0 and the default
     * branch. Objects of the wrong type for the chosen index are accepted here and fail only
     * later, with ClassCastException in invoke.
     */
    public ScoreboardContentLambda(Object first, wk1 stateHolder, ho0 function2, Object third, Object fourth, int caseIndex) {
        this.caseIndex = caseIndex;
        this.arg0 = first;
        this.arg1 = stateHolder;
        this.arg2 = function2;
        this.arg3 = third;
        this.arg4 = fourth;
    }

    /**
     * Builds case 4 with the modifier in arg0 and the list in arg1, matching the casts in that
     * branch of invoke.
     */
    public ScoreboardContentLambda(List list, Object selected, tn0 function1, tn0 function12, ii1 modifier, int flags) {
        this.caseIndex = 4;
        this.arg1 = list;
        this.arg2 = selected;
        this.arg3 = function1;
        this.arg4 = function12;
        this.arg0 = modifier;
    }
}
