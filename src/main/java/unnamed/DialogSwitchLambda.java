/*
 * Picks one of thirty rendering branches from an integer fixed at construction, and runs it each
 * time invoke is called with its two arguments. Every branch casts the first argument to fr0,
 * unboxes the second as an int, runs its work only when composer.P returns true, and otherwise
 * calls composer.S. Most branches pass one fixed label to ct2.b. The others build screen headers,
 * password-reset screens, join screens, a preview or the app root, and one emits nothing.
 * Callbacks are fetched with composer.M and built only when that read returns the rz.a sentinel.
 * Every call returns cy2.a.
 */
package unnamed;

import com.renmebex.app.ui.app.AppScreens;
import com.renmebex.app.ui.app.ResetStage;

/**
 * Composable content lambdas, one per {@code $switch} value.
 */
public final class DialogSwitchLambda implements ho0 {
    /**
     * Chooses the branch invoke runs. Values 0 through 28 each have their own case, and any other
     * value, negative ones included, falls through to the default label branch. The field is
     * final, so one instance always renders the same content.
     */
    public final int $switch;

    /**
     * Stores the selector as given, with no range check. An out-of-range value such as 29 or -1 is
     * not rejected; it quietly selects the default branch.
     */
    public DialogSwitchLambda(int i) {
        this.$switch = i;
    }

    /**
     * The first argument must be an fr0 and the second an Integer. A wrong type throws
     * ClassCastException, and a null second argument throws NullPointerException when it is
     * unboxed. The method never returns null: each path ends by returning cy2.a.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Read once per call so that each branch compares against the same sentinel instance. The
        // comparisons below use ==, so only this exact object triggers building a new callback,
        // not an equal one.
        sr1 empty = rz.a;
        cy2 unit = cy2.a;
        switch (this.$switch) {
            case 0: {
                fr0 composer = (fr0) obj;
                int intValue = (Integer) obj2;
                // The two values passed to P come from the low bits of the int. For 3 (binary 11)
                // they are 1 and true, for 0 they are 0 and true, and for 2 (binary 10) they are 0
                // and false, because the low two bits equal 2. Higher bits are ignored, so 6
                // behaves like 2. Every branch computes these two values the same way.
                if (composer.P(intValue & 1, (intValue & 3) != 2)) {
                    // The label text is the only argument that changes between the text branches.
                    // The trailing 6, 0 and 262142 are the same in every ct2.b call here, so a new
                    // label branch should copy them unchanged.
                    ct2.b("Save your changes?", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6,
                            0, 262142);
                } else {
                    // Reached when P returns false; the branch then does nothing but call S and
                    // return.
                    composer.S();
                }
                return unit;
            }
            case 1: {
                fr0 composer = (fr0) obj;
                int intValue = (Integer) obj2;
                if (composer.P(intValue & 1, (intValue & 3) != 2)) {
                    // Same call shape as the previous branch, with only the label changed.
                    ct2.b("Team name", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0,
                            262142);
                } else {
                    composer.S();
                }
                return unit;
            }
            case 2: {
                fr0 composer = (fr0) obj;
                int intValue = (Integer) obj2;
                if (composer.P(intValue & 1, (intValue & 3) != 2)) {
                    ct2.b("Season name", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0,
                            262142);
                } else {
                    composer.S();
                }
                return unit;
            }
            case 3: {
                fr0 composer = (fr0) obj;
                int intValue = (Integer) obj2;
                if (composer.P(intValue & 1, (intValue & 3) != 2)) {
                    // M is read before the sentinel check, so the stored object is reused whenever
                    // it is anything other than rz.a. A new BackSwitchLambda is built and handed
                    // to g0 only when the sentinel comes back.
                    Object onBack = composer.M();
                    if (onBack == empty) {
                        onBack = new BackSwitchLambda(14);
                        composer.g0(onBack);
                    }
                    // The result of M is typed Object and is cast to io0 here, so a stored value
                    // of another type fails with ClassCastException at this call. The constants 54
                    // and 4 match the next branch.
                    ScreenHeaders.ScreenHeader("Hillcrest", (io0) onBack, null, composer, 54, 4);
                } else {
                    composer.S();
                }
                return unit;
            }
            case 4: {
                fr0 composer = (fr0) obj;
                int intValue = (Integer) obj2;
                if (composer.P(intValue & 1, (intValue & 3) != 2)) {
                    Object onBack = composer.M();
                    // This header branch keeps its own back lambda (selector 15), separate from
                    // the previous branch's 14, and passes a null title instead of text.
                    if (onBack == empty) {
                        onBack = new BackSwitchLambda(15);
                        composer.g0(onBack);
                    }
                    // A null title is passed where the previous branch passes text. The callback
                    // is built the same way.
                    ScreenHeaders.ScreenHeader(null, (io0) onBack, null, composer, 54, 4);
                } else {
                    composer.S();
                }
                return unit;
            }
            case 5: {
                fr0 composer = (fr0) obj;
                int intValue = (Integer) obj2;
                if (composer.P(intValue & 1, (intValue & 3) != 2)) {
                    ct2.b("Email", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                } else {
                    composer.S();
                }
                return unit;
            }
            case 6: {
                fr0 composer = (fr0) obj;
                int intValue = (Integer) obj2;
                if (composer.P(intValue & 1, (intValue & 3) != 2)) {
                    // The stage is DONE with no message. The trailing 124 differs from the values
                    // used in the other reset branches (127, 20, 117), so it has to be kept with
                    // the stage and message it was written for.
                    ResetScreenState state = new ResetScreenState(ResetStage.DONE, null, 124);
                    // Five callbacks are read with M in a fixed order, and each read has its own
                    // constructor. Swapping two blocks changes which lambda each position receives
                    // and which one is handed to g0.
                    Object firstInput = composer.M();
                    if (firstInput == empty) {
                        firstInput = new SharedSwitchLambda(27);
                        composer.g0(firstInput);
                    }
                    Object secondInput = composer.M();
                    if (secondInput == empty) {
                        secondInput = new SharedSwitchLambda(28);
                        composer.g0(secondInput);
                    }
                    Object firstAction = composer.M();
                    if (firstAction == empty) {
                        firstAction = new ActionSwitchLambda(2);
                        composer.g0(firstAction);
                    }
                    Object thirdInput = composer.M();
                    if (thirdInput == empty) {
                        // The only reset callback here built from a class with no selector
                        // argument.
                        thirdInput = new ValueChangeLambda();
                        composer.g0(thirdInput);
                    }
                    Object secondAction = composer.M();
                    if (secondAction == empty) {
                        secondAction = new ActionSwitchLambda(3);
                        composer.g0(secondAction);
                    }
                    // The five fetched values are cast to tn0 or rn0 in the same order they were
                    // read: input, input, action, input, action. A mismatch shows up as a
                    // ClassCastException only when this line runs. The remaining arguments are the
                    // same in all four reset branches.
                    Locals.ResetPasswordScreen(state, "coach@hillcrest.example", (tn0) firstInput, (tn0) secondInput,
                            (rn0) firstAction, (tn0) thirdInput, (rn0) secondAction, null, composer, 1797552, 128);
                } else {
                    composer.S();
                }
                return unit;
            }
            case 7: {
                fr0 composer = (fr0) obj;
                int intValue = (Integer) obj2;
                if (composer.P(intValue & 1, (intValue & 3) != 2)) {
                    ct2.b("Passcode", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0,
                            262142);
                } else {
                    composer.S();
                }
                return unit;
            }
            case 8: {
                fr0 composer = (fr0) obj;
                int intValue = (Integer) obj2;
                if (composer.P(intValue & 1, (intValue & 3) != 2)) {
                    ct2.b("New password", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0,
                            262142);
                } else {
                    composer.S();
                }
                return unit;
            }
            case 9: {
                fr0 composer = (fr0) obj;
                int intValue = (Integer) obj2;
                if (composer.P(intValue & 1, (intValue & 3) != 2)) {
                    // Both the stage and the message are null, with 127 as the trailing value. The
                    // callbacks come from ValueSwitchLambda selectors 0, 1 and 2 and
                    // ActionSwitchLambda selectors 4 and 5, so they never coincide with another
                    // reset branch.
                    ResetScreenState state = new ResetScreenState(null, null, 127);
                    Object firstInput = composer.M();
                    if (firstInput == empty) {
                        firstInput = new ValueSwitchLambda(0);
                        composer.g0(firstInput);
                    }
                    Object secondInput = composer.M();
                    if (secondInput == empty) {
                        secondInput = new ValueSwitchLambda(1);
                        composer.g0(secondInput);
                    }
                    Object firstAction = composer.M();
                    if (firstAction == empty) {
                        firstAction = new ActionSwitchLambda(4);
                        composer.g0(firstAction);
                    }
                    Object thirdInput = composer.M();
                    if (thirdInput == empty) {
                        thirdInput = new ValueSwitchLambda(2);
                        composer.g0(thirdInput);
                    }
                    Object secondAction = composer.M();
                    if (secondAction == empty) {
                        secondAction = new ActionSwitchLambda(5);
                        composer.g0(secondAction);
                    }
                    // Same call as the DONE branch; only the state object and the callback
                    // instances differ.
                    Locals.ResetPasswordScreen(state, "coach@hillcrest.example", (tn0) firstInput, (tn0) secondInput,
                            (rn0) firstAction, (tn0) thirdInput, (rn0) secondAction, null, composer, 1797552, 128);
                } else {
                    composer.S();
                }
                return unit;
            }
            case 10: {
                fr0 composer = (fr0) obj;
                int intValue = (Integer) obj2;
                if (composer.P(intValue & 1, (intValue & 3) != 2)) {
                    // The CODE stage is paired with a mismatch message and 20 as the trailing
                    // value. The message appears on the screen as given.
                    ResetScreenState state = new ResetScreenState(ResetStage.CODE,
                            "That code didn't match. Check the email and try again.", 20);
                    Object firstInput = composer.M();
                    if (firstInput == empty) {
                        // The callbacks for this state use ValueSwitchLambda selectors 3, 4 and 5
                        // and ActionSwitchLambda selectors 6 and 7.
                        firstInput = new ValueSwitchLambda(3);
                        composer.g0(firstInput);
                    }
                    Object secondInput = composer.M();
                    if (secondInput == empty) {
                        secondInput = new ValueSwitchLambda(4);
                        composer.g0(secondInput);
                    }
                    Object firstAction = composer.M();
                    if (firstAction == empty) {
                        firstAction = new ActionSwitchLambda(6);
                        composer.g0(firstAction);
                    }
                    Object thirdInput = composer.M();
                    if (thirdInput == empty) {
                        thirdInput = new ValueSwitchLambda(5);
                        composer.g0(thirdInput);
                    }
                    Object secondAction = composer.M();
                    if (secondAction == empty) {
                        secondAction = new ActionSwitchLambda(7);
                        composer.g0(secondAction);
                    }
                    Locals.ResetPasswordScreen(state, "coach@hillcrest.example", (tn0) firstInput, (tn0) secondInput,
                            (rn0) firstAction, (tn0) thirdInput, (rn0) secondAction, null, composer, 1797552, 128);
                } else {
                    composer.S();
                }
                return unit;
            }
            case 11: {
                fr0 composer = (fr0) obj;
                int intValue = (Integer) obj2;
                if (composer.P(intValue & 1, (intValue & 3) != 2)) {
                    // Here the stage is null but a message is set, with 117 as the trailing value.
                    // This shows the state accepts a message without a stage.
                    ResetScreenState state = new ResetScreenState(null,
                            "Ask your organization admin to reset this password.", 117);
                    Object firstInput = composer.M();
                    if (firstInput == empty) {
                        // This branch mixes callback classes: one ValueSwitchLambda, two
                        // SharedSwitchLambda and two ActionSwitchLambda. The order of reads still
                        // follows the input, input, action, input, action positions.
                        firstInput = new ValueSwitchLambda(6);
                        composer.g0(firstInput);
                    }
                    Object secondInput = composer.M();
                    if (secondInput == empty) {
                        secondInput = new SharedSwitchLambda(25);
                        composer.g0(secondInput);
                    }
                    Object firstAction = composer.M();
                    if (firstAction == empty) {
                        firstAction = new ActionSwitchLambda(0);
                        composer.g0(firstAction);
                    }
                    Object thirdInput = composer.M();
                    if (thirdInput == empty) {
                        thirdInput = new SharedSwitchLambda(26);
                        composer.g0(thirdInput);
                    }
                    Object secondAction = composer.M();
                    if (secondAction == empty) {
                        secondAction = new ActionSwitchLambda(1);
                        composer.g0(secondAction);
                    }
                    Locals.ResetPasswordScreen(state, "coach@hillcrest.example", (tn0) firstInput, (tn0) secondInput,
                            (rn0) firstAction, (tn0) thirdInput, (rn0) secondAction, null, composer, 1797552, 128);
                } else {
                    composer.S();
                }
                return unit;
            }
            case 12: {
                fr0 composer = (fr0) obj;
                int intValue = (Integer) obj2;
                if (composer.P(intValue & 1, (intValue & 3) != 2)) {
                    ct2.b("Opponent", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0,
                            262142);
                } else {
                    composer.S();
                }
                return unit;
            }
            case 13: {
                fr0 composer = (fr0) obj;
                int intValue = (Integer) obj2;
                if (composer.P(intValue & 1, (intValue & 3) != 2)) {
                    // Uses the same label call as the other text branches; only the question text
                    // is specific to this branch.
                    ct2.b("Can this tablet join?", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                            composer, 6, 0, 262142);
                } else {
                    composer.S();
                }
                return unit;
            }
            case 14: {
                fr0 composer = (fr0) obj;
                int intValue = (Integer) obj2;
                if (composer.P(intValue & 1, (intValue & 3) != 2)) {
                    // Scrollable column layout node built inline around the join section
                    ii1 scrollModifier = x53.R(fi1.a, x53.Q(composer), true);
                    // The measure policy is built before the node is opened, and the key is taken
                    // from composer.T through Long.hashCode, which folds the high 32 bits into the
                    // low 32 bits. It is later boxed so it can be passed to I.
                    kw measurePolicy = iw.a(x53.b, p5.t, composer, 0);
                    int keyHash = Long.hashCode(composer.T);
                    jv1 localMap = composer.l();
                    ii1 modifier = py0.J(composer, scrollModifier);
                    e00 factory = kz.b;
                    // a0 runs before the branch and p(true) runs after JoinSection, so everything
                    // JoinSection emits falls between them. Moving JoinSection outside that pair
                    // changes where its output lands.
                    composer.a0();
                    // This is the boolean field S, not the method S() that other branches call in
                    // their else paths. When it is true, the factory is passed to k; otherwise j0
                    // is called.
                    if (composer.S) {
                        composer.k(factory);
                    } else {
                        composer.j0();
                    }
                    // Four values are stored in a fixed order after the branch: the measure
                    // policy, the local map, the boxed key and the modifier, with E called on kz.h
                    // between the last two.
                    GameDayUtil.I(kz.f, composer, measurePolicy);
                    GameDayUtil.I(kz.e, composer, localMap);
                    Integer boxedKeyHash = keyHash;
                    GameDayUtil.I(kz.g, composer, boxedKeyHash);
                    GameDayUtil.E(composer, kz.h);
                    GameDayUtil.I(kz.d, composer, modifier);
                    // The section is given null and false, plus the defaults 0 and 3, as its own
                    // arguments.
                    JoinScreens.JoinSection(null, false, composer, 0, 3);
                    // Runs whichever path was taken above, so both the k and the j0 paths end
                    // here.
                    composer.p(true);
                } else {
                    composer.S();
                }
                return unit;
            }
            case 15: {
                fr0 composer = (fr0) obj;
                int intValue = (Integer) obj2;
                if (composer.P(intValue & 1, (intValue & 3) != 2)) {
                    // Five callbacks are fetched in order: two inputs, then three actions. The
                    // join screen receives them positionally after its two text arguments.
                    Object firstInput = composer.M();
                    if (firstInput == empty) {
                        firstInput = new ValueSwitchLambda(9);
                        composer.g0(firstInput);
                    }
                    Object secondInput = composer.M();
                    if (secondInput == empty) {
                        secondInput = new ValueSwitchLambda(10);
                        composer.g0(secondInput);
                    }
                    Object firstAction = composer.M();
                    if (firstAction == empty) {
                        firstAction = new ActionSwitchLambda(11);
                        composer.g0(firstAction);
                    }
                    Object secondAction = composer.M();
                    if (secondAction == empty) {
                        secondAction = new ActionSwitchLambda(12);
                        composer.g0(secondAction);
                    }
                    Object thirdAction = composer.M();
                    if (thirdAction == empty) {
                        thirdAction = new ActionSwitchLambda(13);
                        composer.g0(thirdAction);
                    }
                    // Empty name and code strings and a null message give the blank form. The
                    // constants 14380470 and 1792 are the same in the filled-in branch below.
                    JoinScreens.JoinRequestScreen("", "", (tn0) firstInput, (tn0) secondInput, (rn0) firstAction,
                            (rn0) secondAction, (rn0) thirdAction, null, null, null, null, composer, 14380470, 1792);
                } else {
                    composer.S();
                }
                return unit;
            }
            case 16: {
                fr0 composer = (fr0) obj;
                int intValue = (Integer) obj2;
                if (composer.P(intValue & 1, (intValue & 3) != 2)) {
                    // The filled-in join branch takes its callbacks from ValueSwitchLambda
                    // selectors 7 and 8 and ActionSwitchLambda 8 to 10, so it shares no instances
                    // with the blank branch.
                    Object firstInput = composer.M();
                    if (firstInput == empty) {
                        firstInput = new ValueSwitchLambda(7);
                        composer.g0(firstInput);
                    }
                    Object secondInput = composer.M();
                    if (secondInput == empty) {
                        secondInput = new ValueSwitchLambda(8);
                        composer.g0(secondInput);
                    }
                    Object firstAction = composer.M();
                    if (firstAction == empty) {
                        firstAction = new ActionSwitchLambda(8);
                        composer.g0(firstAction);
                    }
                    Object secondAction = composer.M();
                    if (secondAction == empty) {
                        secondAction = new ActionSwitchLambda(9);
                        composer.g0(secondAction);
                    }
                    Object thirdAction = composer.M();
                    if (thirdAction == empty) {
                        thirdAction = new ActionSwitchLambda(10);
                        composer.g0(thirdAction);
                    }
                    // A prefilled name, a code and a rejection message are passed where the blank
                    // branch passes empty strings and null. The other arguments match.
                    JoinScreens.JoinRequestScreen("Sam", "48219037", (tn0) firstInput, (tn0) secondInput,
                            (rn0) firstAction, (rn0) secondAction, (rn0) thirdAction,
                            "The head coach didn't approve the request", null, null, null, composer, 14380470, 1792);
                } else {
                    composer.S();
                }
                return unit;
            }
            case 17: {
                fr0 composer = (fr0) obj;
                int intValue = (Integer) obj2;
                if (composer.P(intValue & 1, (intValue & 3) != 2)) {
                    ct2.b("Your name", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0,
                            262142);
                } else {
                    composer.S();
                }
                return unit;
            }
            case 18: {
                fr0 composer = (fr0) obj;
                int intValue = (Integer) obj2;
                if (composer.P(intValue & 1, (intValue & 3) != 2)) {
                    // A longer helper sentence, rendered with the same ct2.b arguments as the
                    // short labels.
                    ct2.b("What the head coach sees when you ask to join.", null, 0L, 0L, null, 0L, null, 0L, 0,
                            false, 0, 0, null, null, composer, 6, 0, 262142);
                } else {
                    composer.S();
                }
                return unit;
            }
            case 19: {
                fr0 composer = (fr0) obj;
                int intValue = (Integer) obj2;
                if (composer.P(intValue & 1, (intValue & 3) != 2)) {
                    ct2.b("Join code", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0,
                            262142);
                } else {
                    composer.S();
                }
                return unit;
            }
            case 20: {
                fr0 composer = (fr0) obj;
                int intValue = (Integer) obj2;
                if (composer.P(intValue & 1, (intValue & 3) != 2)) {
                    ct2.b("Where did the kickoff end?", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                            null, composer, 6, 0, 262142);
                } else {
                    composer.S();
                }
                return unit;
            }
            case 21: {
                fr0 composer = (fr0) obj;
                int intValue = (Integer) obj2;
                // Empty content: nothing is emitted
                if (!composer.P(intValue & 1, (intValue & 3) != 2)) {
                    composer.S();
                }
                return unit;
            }
            case 22: {
                fr0 composer = (fr0) obj;
                int intValue = (Integer) obj2;
                if (composer.P(intValue & 1, (intValue & 3) != 2)) {
                    ct2.b("Do we start on offense or defense?", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                            null, null, composer, 6, 0, 262142);
                } else {
                    composer.S();
                }
                return unit;
            }
            case 23: {
                fr0 composer = (fr0) obj;
                int intValue = (Integer) obj2;
                if (composer.P(intValue & 1, (intValue & 3) != 2)) {
                    // The app root takes no arguments from this class, only nulls and the defaults
                    // 0 and 3.
                    AppScreens.AppRoot(null, null, composer, 0, 3);
                } else {
                    composer.S();
                }
                return unit;
            }
            case 24: {
                fr0 composer = (fr0) obj;
                int intValue = (Integer) obj2;
                if (composer.P(intValue & 1, (intValue & 3) != 2)) {
                    // Only the composer and the constant 6 are passed; no callbacks or state are
                    // fetched in this branch.
                    GameDayUtil.PreviewEmptyState(composer, 6);
                } else {
                    composer.S();
                }
                return unit;
            }
            case 25: {
                fr0 composer = (fr0) obj;
                int intValue = (Integer) obj2;
                if (composer.P(intValue & 1, (intValue & 3) != 2)) {
                    ct2.b("Rename position", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6,
                            0, 262142);
                } else {
                    composer.S();
                }
                return unit;
            }
            case 26: {
                fr0 composer = (fr0) obj;
                int intValue = (Integer) obj2;
                if (composer.P(intValue & 1, (intValue & 3) != 2)) {
                    ct2.b("Name or number", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6,
                            0, 262142);
                } else {
                    composer.S();
                }
                return unit;
            }
            case 27: {
                fr0 composer = (fr0) obj;
                int intValue = (Integer) obj2;
                if (composer.P(intValue & 1, (intValue & 3) != 2)) {
                    ct2.b("Play name", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0,
                            262142);
                } else {
                    composer.S();
                }
                return unit;
            }
            case 28: {
                fr0 composer = (fr0) obj;
                int intValue = (Integer) obj2;
                if (composer.P(intValue & 1, (intValue & 3) != 2)) {
                    // The second-to-last label case; any selector above 28 falls through to the
                    // default below instead.
                    ct2.b("Notes", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                } else {
                    composer.S();
                }
                return unit;
            }
            // Reached by every selector outside 0 through 28, so adding a new case numbered 29 or
            // higher removes that value from this branch.
            default: {
                fr0 composer = (fr0) obj;
                int intValue = (Integer) obj2;
                if (composer.P(intValue & 1, (intValue & 3) != 2)) {
                    // Renders the same way as the other label branches; only the question text
                    // differs.
                    ct2.b("Use a timeout?", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6,
                            0, 262142);
                } else {
                    composer.S();
                }
                return unit;
            }
        }
    }
}
