/*
 * Holds many small two-argument function bodies in one SuspendFunction2 class, and the variant
 * fixed at construction picks which body invoke runs. Most variants treat the first argument as an
 * fr0 composer and the second as an Integer of change flags. They either pass one fixed text to
 * ActionEvent.show or assemble a Locals.LabeledField from handler objects. Each handler is read
 * from composer.M and is only created and handed to composer.g0 when EmptyMarkers.empty comes
 * back. Variants 11, 13 to 15, 17 to 19 and 21 instead take two Strings, and each of them is the
 * first argument of a field built by another variant here.
 */
package unnamed;

public final class DialogLambda implements SuspendFunction2 {
    /**
     * Set once in the constructor and never changed; it is the only state this class keeps.
     */
    public final int variant;

    public DialogLambda(int variant) {
        this.variant = variant;
    }

    // Each variant is a separate lambda body sharing this class.
    @Override
    public final Object invoke(Object first, Object second) {
        // Each composer.M result is compared by identity (==) with this marker: on a match a new
        // handler is built and passed to composer.g0, otherwise the object M returned is cast and
        // used as is.
        final EmptyMarker2 emptyMarker2 = EmptyMarkers.empty;
        // cy2.a is what every branch returns, whatever the branch did.
        cy2 unit = cy2.a;
        // Variants 0 to 28 have their own case; any other value, negative ones included, takes the
        // default branch.
        switch (this.variant) {
            case 0: {
                // The casts throw ClassCastException if the arguments are not an fr0 and an
                // Integer, and unboxing a null Integer throws NullPointerException; every
                // composer-taking variant below starts the same way.
                fr0 composer = (fr0) first;
                int changed = (Integer) second;
                // composer.P receives the low bit of changed and whether its low two bits differ
                // from 2, and when P returns false composer.S runs instead of the body. For
                // example changed = 2 gives P(0, false), changed = 3 gives P(1, true) and changed
                // = 0 gives P(0, true).
                if (composer.P(changed & 1, (changed & 3) != 2)) {
                    // Only the text and the composer carry values; the rest are nulls and zeros,
                    // with 6, 0 and 262142 as the trailing ints shared by every plain-label
                    // variant except the default.
                    ActionEvent.show("Penalty", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                } else {
                    composer.S();
                }
                return unit;
            }
            case 1: {
                fr0 composer = (fr0) first;
                int changed = (Integer) second;
                if (composer.P(changed & 1, (changed & 3) != 2)) {
                    ActionEvent.show("Set the chains by hand?", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                } else {
                    composer.S();
                }
                return unit;
            }
            // Runs exactly the same body and text as variant 1.
            case 2: {
                fr0 composer = (fr0) first;
                int changed = (Integer) second;
                if (composer.P(changed & 1, (changed & 3) != 2)) {
                    ActionEvent.show("Set the chains by hand?", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                } else {
                    composer.S();
                }
                return unit;
            }
            case 3: {
                fr0 composer = (fr0) first;
                int changed = (Integer) second;
                if (composer.P(changed & 1, (changed & 3) != 2)) {
                    ActionEvent.show("Set the score by hand?", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                } else {
                    composer.S();
                }
                return unit;
            }
            case 4: {
                fr0 composer = (fr0) first;
                int changed = (Integer) second;
                if (composer.P(changed & 1, (changed & 3) != 2)) {
                    ActionEvent.show("Move the ball by hand?", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                } else {
                    composer.S();
                }
                return unit;
            }
            case 5: {
                fr0 composer = (fr0) first;
                int changed = (Integer) second;
                if (composer.P(changed & 1, (changed & 3) != 2)) {
                    ActionEvent.show("Our ball", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                } else {
                    composer.S();
                }
                return unit;
            }
            case 6: {
                fr0 composer = (fr0) first;
                int changed = (Integer) second;
                if (composer.P(changed & 1, (changed & 3) != 2)) {
                    ActionEvent.show("Start drive", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                } else {
                    composer.S();
                }
                return unit;
            }
            case 7: {
                fr0 composer = (fr0) first;
                int changed = (Integer) second;
                if (composer.P(changed & 1, (changed & 3) != 2)) {
                    ActionEvent.show("End the game?", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                } else {
                    composer.S();
                }
                return unit;
            }
            case 8: {
                fr0 composer = (fr0) first;
                int changed = (Integer) second;
                if (composer.P(changed & 1, (changed & 3) != 2)) {
                    ActionEvent.show("Who are you playing?", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                } else {
                    composer.S();
                }
                return unit;
            }
            case 9: {
                fr0 composer = (fr0) first;
                int changed = (Integer) second;
                if (composer.P(changed & 1, (changed & 3) != 2)) {
                    ActionEvent.show("Coach code", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                } else {
                    composer.S();
                }
                return unit;
            }
            case 10: {
                fr0 composer = (fr0) first;
                int changed = (Integer) second;
                if (composer.P(changed & 1, (changed & 3) != 2)) {
                    // composer.M is called four times in a fixed order: the change handler
                    // DialogLambda(14), then CallbackLambda(24) and CallbackLambda(25) as Action0
                    // objects, then ActionFunction2(13) as the ActionCallback2. Each is created
                    // only when its own read returns the empty marker.
                    Object cachedChange = composer.M();
                    if (cachedChange == emptyMarker2) {
                        cachedChange = new DialogLambda(14);
                        composer.g0(cachedChange);
                    }
                    SuspendFunction2 onChange = (SuspendFunction2) cachedChange;
                    Object cachedFirst = composer.M();
                    if (cachedFirst == emptyMarker2) {
                        cachedFirst = new CallbackLambda(24);
                        composer.g0(cachedFirst);
                    }
                    Action0 firstAction = (Action0) cachedFirst;
                    Object cachedSecond = composer.M();
                    if (cachedSecond == emptyMarker2) {
                        cachedSecond = new CallbackLambda(25);
                        composer.g0(cachedSecond);
                    }
                    Action0 secondAction = (Action0) cachedSecond;
                    Object cachedCallback = composer.M();
                    if (cachedCallback == emptyMarker2) {
                        cachedCallback = new ActionFunction2(13);
                        composer.g0(cachedCallback);
                    }
                    // The two Action0 objects fill the fifth and sixth arguments and the callback
                    // the seventh, with no message text, false as the eighth and no tenth string.
                    // Variants 12 and 25 build the same shape with the same trailing ints 1794486
                    // and 3976.
                    Locals.LabeledField(onChange, false, null, null, firstAction, secondAction, (ActionCallback2) cachedCallback, false, 0, null, null, null, composer, 1794486, 3976);
                } else {
                    composer.S();
                }
                return unit;
            }
            // Either cast throws ClassCastException on a non-String and getClass throws
            // NullPointerException on null; otherwise nothing changes. This body is the change
            // handler of the field built by variant 25.
            case 11:
                ((String) first).getClass();
                ((String) second).getClass();
                return unit;
            // Same construction as variant 10, but its handlers are DialogLambda(18),
            // CallbackLambda(28) and CallbackLambda(29), and ActionFunction2(15).
            case 12: {
                fr0 composer = (fr0) first;
                int changed = (Integer) second;
                if (composer.P(changed & 1, (changed & 3) != 2)) {
                    Object cachedChange = composer.M();
                    if (cachedChange == emptyMarker2) {
                        cachedChange = new DialogLambda(18);
                        composer.g0(cachedChange);
                    }
                    SuspendFunction2 onChange = (SuspendFunction2) cachedChange;
                    Object cachedFirst = composer.M();
                    if (cachedFirst == emptyMarker2) {
                        cachedFirst = new CallbackLambda(28);
                        composer.g0(cachedFirst);
                    }
                    Action0 firstAction = (Action0) cachedFirst;
                    Object cachedSecond = composer.M();
                    if (cachedSecond == emptyMarker2) {
                        cachedSecond = new CallbackLambda(29);
                        composer.g0(cachedSecond);
                    }
                    Action0 secondAction = (Action0) cachedSecond;
                    Object cachedCallback = composer.M();
                    if (cachedCallback == emptyMarker2) {
                        cachedCallback = new ActionFunction2(15);
                        composer.g0(cachedCallback);
                    }
                    Locals.LabeledField(onChange, false, null, null, firstAction, secondAction, (ActionCallback2) cachedCallback, false, 0, null, null, null, composer, 1794486, 3976);
                } else {
                    composer.S();
                }
                return unit;
            }
            // Change handler of variant 23's field; it only checks that both arguments are
            // non-null Strings.
            case 13:
                ((String) first).getClass();
                ((String) second).getClass();
                return unit;
            // Change handler of variant 10's field, with the same String checks.
            case 14:
                ((String) first).getClass();
                ((String) second).getClass();
                return unit;
            // Change handler of variant 20's field, with the same String checks.
            case 15:
                ((String) first).getClass();
                ((String) second).getClass();
                return unit;
            // Only a change handler, DialogLambda(21), and the callback ActionFunction2(16) are
            // read, so composer.M is called twice instead of four times and both Action0 arguments
            // are null.
            case 16: {
                fr0 composer = (fr0) first;
                int changed = (Integer) second;
                if (composer.P(changed & 1, (changed & 3) != 2)) {
                    Object cachedChange = composer.M();
                    if (cachedChange == emptyMarker2) {
                        cachedChange = new DialogLambda(21);
                        composer.g0(cachedChange);
                    }
                    SuspendFunction2 onChange = (SuspendFunction2) cachedChange;
                    Object cachedCallback = composer.M();
                    if (cachedCallback == emptyMarker2) {
                        cachedCallback = new ActionFunction2(16);
                        composer.g0(cachedCallback);
                    }
                    // This is the only variant that fills the third argument, here with a fixed
                    // message string.
                    Locals.LabeledField(onChange, false, "That email and password don't match. If it's lost, tap Forgot password below.", null, null, null, (ActionCallback2) cachedCallback, false, 0, null, null, null, composer, 1573302, 4024);
                } else {
                    composer.S();
                }
                return unit;
            }
            // Change handler of variant 22's field, with the same String checks.
            case 17:
                ((String) first).getClass();
                ((String) second).getClass();
                return unit;
            // Change handler of variant 12's field, with the same String checks.
            case 18:
                ((String) first).getClass();
                ((String) second).getClass();
                return unit;
            // Change handler of variant 26's field, with the same String checks.
            case 19:
                ((String) first).getClass();
                ((String) second).getClass();
                return unit;
            // Like variant 16, this reads only two handlers, DialogLambda(15) and
            // ActionFunction2(14), but it passes no message. Instead it passes true as the eighth
            // argument and a fixed string as the tenth.
            case 20: {
                fr0 composer = (fr0) first;
                int changed = (Integer) second;
                if (composer.P(changed & 1, (changed & 3) != 2)) {
                    Object cachedChange = composer.M();
                    if (cachedChange == emptyMarker2) {
                        cachedChange = new DialogLambda(15);
                        composer.g0(cachedChange);
                    }
                    SuspendFunction2 onChange = (SuspendFunction2) cachedChange;
                    Object cachedCallback = composer.M();
                    if (cachedCallback == emptyMarker2) {
                        cachedCallback = new ActionFunction2(14);
                        composer.g0(cachedCallback);
                    }
                    Locals.LabeledField(onChange, false, null, null, null, null, (ActionCallback2) cachedCallback, true, 0, "coach@team.example", null, null, composer, 819462582, 3384);
                } else {
                    composer.S();
                }
                return unit;
            }
            // Change handler of variant 16's field, with the same String checks.
            case 21:
                ((String) first).getClass();
                ((String) second).getClass();
                return unit;
            // Reads DialogLambda(17), CallbackLambda(26) and CallbackLambda(27) but no
            // ActionCallback2, so the seventh argument is null; true, 3 and the fixed string fill
            // the eighth to tenth.
            case 22: {
                fr0 composer = (fr0) first;
                int changed = (Integer) second;
                if (composer.P(changed & 1, (changed & 3) != 2)) {
                    Object cachedChange = composer.M();
                    if (cachedChange == emptyMarker2) {
                        cachedChange = new DialogLambda(17);
                        composer.g0(cachedChange);
                    }
                    SuspendFunction2 onChange = (SuspendFunction2) cachedChange;
                    Object cachedFirst = composer.M();
                    if (cachedFirst == emptyMarker2) {
                        cachedFirst = new CallbackLambda(26);
                        composer.g0(cachedFirst);
                    }
                    Action0 firstAction = (Action0) cachedFirst;
                    Object cachedSecond = composer.M();
                    if (cachedSecond == emptyMarker2) {
                        cachedSecond = new CallbackLambda(27);
                        composer.g0(cachedSecond);
                    }
                    Locals.LabeledField(onChange, false, null, null, firstAction, (Action0) cachedSecond, null, true, 3, "coach@team.example", null, null, composer, 918774198, 3144);
                } else {
                    composer.S();
                }
                return unit;
            }
            // Reads all four handlers, DialogLambda(13), CallbackLambda(22) and (23), and
            // ActionFunction2(12). It also sets true, 3 and the fixed string, so it joins variant
            // 10's handler set with variant 22's extra arguments.
            case 23: {
                fr0 composer = (fr0) first;
                int changed = (Integer) second;
                if (composer.P(changed & 1, (changed & 3) != 2)) {
                    Object cachedChange = composer.M();
                    if (cachedChange == emptyMarker2) {
                        cachedChange = new DialogLambda(13);
                        composer.g0(cachedChange);
                    }
                    SuspendFunction2 onChange = (SuspendFunction2) cachedChange;
                    Object cachedFirst = composer.M();
                    if (cachedFirst == emptyMarker2) {
                        cachedFirst = new CallbackLambda(22);
                        composer.g0(cachedFirst);
                    }
                    Action0 firstAction = (Action0) cachedFirst;
                    Object cachedSecond = composer.M();
                    if (cachedSecond == emptyMarker2) {
                        cachedSecond = new CallbackLambda(23);
                        composer.g0(cachedSecond);
                    }
                    Action0 secondAction = (Action0) cachedSecond;
                    Object cachedCallback = composer.M();
                    if (cachedCallback == emptyMarker2) {
                        cachedCallback = new ActionFunction2(12);
                        composer.g0(cachedCallback);
                    }
                    Locals.LabeledField(onChange, false, null, null, firstAction, secondAction, (ActionCallback2) cachedCallback, true, 3, "coach@team.example", null, null, composer, 920347062, 3080);
                } else {
                    composer.S();
                }
                return unit;
            }
            // Plain-label body like variants 0 to 9, with the same trailing ints.
            case 24: {
                fr0 composer = (fr0) first;
                int changed = (Integer) second;
                if (composer.P(changed & 1, (changed & 3) != 2)) {
                    ActionEvent.show("Email", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                } else {
                    composer.S();
                }
                return unit;
            }
            // Same shape as variant 10, with DialogLambda(11), CallbackLambda(20) and (21), and
            // ActionFunction2(11).
            case 25: {
                fr0 composer = (fr0) first;
                int changed = (Integer) second;
                if (composer.P(changed & 1, (changed & 3) != 2)) {
                    Object cachedChange = composer.M();
                    if (cachedChange == emptyMarker2) {
                        cachedChange = new DialogLambda(11);
                        composer.g0(cachedChange);
                    }
                    SuspendFunction2 onChange = (SuspendFunction2) cachedChange;
                    Object cachedFirst = composer.M();
                    if (cachedFirst == emptyMarker2) {
                        cachedFirst = new CallbackLambda(20);
                        composer.g0(cachedFirst);
                    }
                    Action0 firstAction = (Action0) cachedFirst;
                    Object cachedSecond = composer.M();
                    if (cachedSecond == emptyMarker2) {
                        cachedSecond = new CallbackLambda(21);
                        composer.g0(cachedSecond);
                    }
                    Action0 secondAction = (Action0) cachedSecond;
                    Object cachedCallback = composer.M();
                    if (cachedCallback == emptyMarker2) {
                        cachedCallback = new ActionFunction2(11);
                        composer.g0(cachedCallback);
                    }
                    Locals.LabeledField(onChange, false, null, null, firstAction, secondAction, (ActionCallback2) cachedCallback, false, 0, null, null, null, composer, 1794486, 3976);
                } else {
                    composer.S();
                }
                return unit;
            }
            // The two Action0 handlers are ToggleLambda(0) and ToggleLambda(1) rather than
            // CallbackLambda objects. No ActionCallback2 is read, so the seventh argument is null.
            case 26: {
                fr0 composer = (fr0) first;
                int changed = (Integer) second;
                if (composer.P(changed & 1, (changed & 3) != 2)) {
                    Object cachedChange = composer.M();
                    if (cachedChange == emptyMarker2) {
                        cachedChange = new DialogLambda(19);
                        composer.g0(cachedChange);
                    }
                    SuspendFunction2 onChange = (SuspendFunction2) cachedChange;
                    Object cachedFirst = composer.M();
                    if (cachedFirst == emptyMarker2) {
                        cachedFirst = new ToggleLambda(0);
                        composer.g0(cachedFirst);
                    }
                    Action0 firstAction = (Action0) cachedFirst;
                    Object cachedSecond = composer.M();
                    if (cachedSecond == emptyMarker2) {
                        cachedSecond = new ToggleLambda(1);
                        composer.g0(cachedSecond);
                    }
                    Locals.LabeledField(onChange, false, null, null, firstAction, (Action0) cachedSecond, null, false, 0, null, null, null, composer, 221622, 4040);
                } else {
                    composer.S();
                }
                return unit;
            }
            case 27: {
                fr0 composer = (fr0) first;
                int changed = (Integer) second;
                if (composer.P(changed & 1, (changed & 3) != 2)) {
                    ActionEvent.show("Password", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                } else {
                    composer.S();
                }
                return unit;
            }
            // Plain-label body like variants 0 to 9, with the same trailing ints.
            case 28: {
                fr0 composer = (fr0) first;
                int changed = (Integer) second;
                if (composer.P(changed & 1, (changed & 3) != 2)) {
                    ActionEvent.show("Punt return", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                } else {
                    composer.S();
                }
                return unit;
            }
            // Any variant outside 0 to 28 lands here. Besides the text it passes
            // ColorProvider.muted as the fifth argument, and its trailing ints are 1572870, 0 and
            // 262078 instead of 6, 0 and 262142.
            default: {
                fr0 composer = (fr0) first;
                int changed = (Integer) second;
                if (composer.P(changed & 1, (changed & 3) != 2)) {
                    ActionEvent.show("Sync", null, 0L, 0L, ColorProvider.muted, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 1572870, 0, 262078);
                } else {
                    composer.S();
                }
                return unit;
            }
        }
    }
}
