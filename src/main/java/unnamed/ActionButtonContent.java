/*
 * Renders one of 29 fixed button labels, or a default label for any other kind, as a
 * three-argument callback. invoke casts its second argument to fr0 and its third to an int flag
 * word, then derives a boolean from bits 0x10 and 0x1 of those flags. It passes the low bit and
 * that boolean to fr0.P. When P returns true, the label for this instance's kind goes to
 * ActionEvent.text; otherwise fr0.S is called and ActionEvent.text is not. kind is fixed at
 * construction, so an instance always produces the same label, and every branch returns cy2.a.
 */
package unnamed;

// Button label content; kind selects which fixed label is drawn.
public final class ActionButtonContent implements ActionFunction {
    /**
     * Fixed at construction and read on every invoke. Values 0 to 28 select the labelled cases
     * below, and any other value, negative ones included, reaches the default branch and draws
     * 'Create play'.
     */
    public final int kind;

    /**
     * No range check is done here: any int is accepted, and an out-of-range value only matters
     * when invoke falls through to the default branch.
     */
    public ActionButtonContent(final int kind) {
        this.kind = kind;
    }

    /**
     * Each branch casts obj to x82 and value to fr0, so arguments of other types throw
     * ClassCastException before any flag test. A null passes those casts but fails when obj2 is
     * unboxed.
     */
    @Override
    public final Object invoke(final Object obj, final Object value, final Object obj2) {
        // Every branch runs the same steps and only the label string differs. Changing the flag
        // logic or the text arguments therefore means editing all thirty branches the same way.
        switch (this.kind) {
            case 0: {
                x82 scope = (x82)obj;
                final fr0 composer = (fr0)value;
                // (int) on an Object casts to Integer and then unboxes, so obj2 must be an
                // Integer; a Long or Short here throws ClassCastException.
                final int intValue = (int)obj2;
                boolean b = true;
                // b is false only when bit 0x10 is set and bit 0x1 is clear. Flags 0x10 mask to
                // 0x10 and give b false, while 0x11 masks to 0x11 and leaves b true.
                if ((intValue & 0x11) == 0x10) {
                    b = false;
                }
                // P receives the low bit of the flags and the derived b. Its result alone decides
                // between emitting the label and calling S.
                if (composer.P(intValue & 0x1, b)) {
                    // The argument list is positional: the label is first, the composer is
                    // fifteenth, and the three ints after it (6, 0, 262142) are the same in every
                    // branch.
                    ActionEvent.text("Ask to join", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                }
                else {
                    // This path runs in place of the label when P returns false; no text call
                    // happens here.
                    composer.S();
                }
                // cy2.a is returned on both paths, so the result does not show whether the label
                // was emitted.
                return cy2.a;
            }
            case 1: {
                x82 scope2 = (x82)obj;
                final fr0 composer2 = (fr0)value;
                final int intValue2 = (int)obj2;
                boolean b2 = true;
                // The 0x11 mask ignores every other bit: flags 0x30 mask to 0x10, so b2 becomes
                // false just as it does for 0x10.
                if ((intValue2 & 0x11) == 0x10) {
                    b2 = false;
                }
                if (composer2.P(intValue2 & 0x1, b2)) {
                    ActionEvent.text("Try a practice game", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer2, 6, 0, 262142);
                }
                else {
                    composer2.S();
                }
                return cy2.a;
            }
            case 2: {
                x82 scope3 = (x82)obj;
                final fr0 composer3 = (fr0)value;
                final int intValue3 = (int)obj2;
                boolean b3 = true;
                // With flags 0 the masked value is 0, so b3 stays true and P receives 0 as its
                // first argument.
                if ((intValue3 & 0x11) == 0x10) {
                    b3 = false;
                }
                if (composer3.P(intValue3 & 0x1, b3)) {
                    ActionEvent.text("Check this tablet", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer3, 6, 0, 262142);
                }
                else {
                    composer3.S();
                }
                return cy2.a;
            }
            case 3: {
                x82 scope4 = (x82)obj;
                final fr0 composer4 = (fr0)value;
                final int intValue4 = (int)obj2;
                boolean b4 = true;
                // Flags 0x1 mask to 0x1, which is not 0x10, so b4 stays true and P's first
                // argument is 1.
                if ((intValue4 & 0x11) == 0x10) {
                    b4 = false;
                }
                if (composer4.P(intValue4 & 0x1, b4)) {
                    ActionEvent.text("Done", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer4, 6, 0, 262142);
                }
                else {
                    composer4.S();
                }
                return cy2.a;
            }
            case 4: {
                x82 scope5 = (x82)obj;
                final fr0 composer5 = (fr0)value;
                final int intValue5 = (int)obj2;
                boolean b5 = true;
                if ((intValue5 & 0x11) == 0x10) {
                    b5 = false;
                }
                if (composer5.P(intValue5 & 0x1, b5)) {
                    // Kinds 4 and 6 pass the identical 'Allow' text and arguments, so this method
                    // renders them the same way.
                    ActionEvent.text("Allow", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer5, 6, 0, 262142);
                }
                else {
                    composer5.S();
                }
                return cy2.a;
            }
            case 5: {
                x82 scope6 = (x82)obj;
                final fr0 composer6 = (fr0)value;
                final int intValue6 = (int)obj2;
                boolean b6 = true;
                // Flags 0x1F mask to 0x11, not 0x10, so b6 stays true even though bit 0x10 is set.
                if ((intValue6 & 0x11) == 0x10) {
                    b6 = false;
                }
                if (composer6.P(intValue6 & 0x1, b6)) {
                    ActionEvent.text("Not now", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer6, 6, 0, 262142);
                }
                else {
                    composer6.S();
                }
                return cy2.a;
            }
            case 6: {
                x82 scope7 = (x82)obj;
                final fr0 composer7 = (fr0)value;
                final int intValue7 = (int)obj2;
                boolean b7 = true;
                if ((intValue7 & 0x11) == 0x10) {
                    b7 = false;
                }
                if (composer7.P(intValue7 & 0x1, b7)) {
                    // Duplicates kind 4's label; editing one 'Allow' string leaves the other
                    // unchanged.
                    ActionEvent.text("Allow", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer7, 6, 0, 262142);
                }
                else {
                    composer7.S();
                }
                return cy2.a;
            }
            case 7: {
                x82 scope8 = (x82)obj;
                final fr0 composer8 = (fr0)value;
                final int intValue8 = (int)obj2;
                boolean b8 = true;
                // Flags 0xFFFFFFF0 mask to 0x10 because the low bit is clear, so b8 is false even
                // for this negative flag word.
                if ((intValue8 & 0x11) == 0x10) {
                    b8 = false;
                }
                if (composer8.P(intValue8 & 0x1, b8)) {
                    ActionEvent.text("Try again", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer8, 6, 0, 262142);
                }
                else {
                    composer8.S();
                }
                return cy2.a;
            }
            case 8: {
                x82 scope9 = (x82)obj;
                final fr0 composer9 = (fr0)value;
                final int intValue9 = (int)obj2;
                boolean b9 = true;
                if ((intValue9 & 0x11) == 0x10) {
                    b9 = false;
                }
                if (composer9.P(intValue9 & 0x1, b9)) {
                    ActionEvent.text("End drive", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer9, 6, 0, 262142);
                }
                else {
                    composer9.S();
                }
                return cy2.a;
            }
            case 9: {
                x82 scope10 = (x82)obj;
                final fr0 composer10 = (fr0)value;
                final int intValue10 = (int)obj2;
                boolean b10 = true;
                if ((intValue10 & 0x11) == 0x10) {
                    b10 = false;
                }
                if (composer10.P(intValue10 & 0x1, b10)) {
                    ActionEvent.text("Leave", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer10, 6, 0, 262142);
                }
                else {
                    composer10.S();
                }
                return cy2.a;
            }
            case 10: {
                x82 scope11 = (x82)obj;
                final fr0 composer11 = (fr0)value;
                final int intValue11 = (int)obj2;
                boolean b11 = true;
                if ((intValue11 & 0x11) == 0x10) {
                    b11 = false;
                }
                if (composer11.P(intValue11 & 0x1, b11)) {
                    // Kinds 10 and 21 both draw 'Not yet' with identical arguments.
                    ActionEvent.text("Not yet", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer11, 6, 0, 262142);
                }
                else {
                    composer11.S();
                }
                return cy2.a;
            }
            case 11: {
                x82 scope12 = (x82)obj;
                final fr0 composer12 = (fr0)value;
                final int intValue12 = (int)obj2;
                boolean b12 = true;
                if ((intValue12 & 0x11) == 0x10) {
                    b12 = false;
                }
                if (composer12.P(intValue12 & 0x1, b12)) {
                    // Kinds 11 and 12 share the 'Record result' text, and this branch and the next
                    // are otherwise identical too.
                    ActionEvent.text("Record result", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer12, 6, 0, 262142);
                }
                else {
                    composer12.S();
                }
                return cy2.a;
            }
            case 12: {
                x82 scope13 = (x82)obj;
                final fr0 composer13 = (fr0)value;
                final int intValue13 = (int)obj2;
                boolean b13 = true;
                if ((intValue13 & 0x11) == 0x10) {
                    b13 = false;
                }
                if (composer13.P(intValue13 & 0x1, b13)) {
                    // Second 'Record result' branch, matching kind 11 argument for argument.
                    ActionEvent.text("Record result", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer13, 6, 0, 262142);
                }
                else {
                    composer13.S();
                }
                return cy2.a;
            }
            case 13: {
                x82 scope14 = (x82)obj;
                final fr0 composer14 = (fr0)value;
                final int intValue14 = (int)obj2;
                boolean b14 = true;
                if ((intValue14 & 0x11) == 0x10) {
                    b14 = false;
                }
                if (composer14.P(intValue14 & 0x1, b14)) {
                    ActionEvent.text("Offense or defense?", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer14, 6, 0, 262142);
                }
                else {
                    composer14.S();
                }
                return cy2.a;
            }
            case 14: {
                x82 scope15 = (x82)obj;
                final fr0 composer15 = (fr0)value;
                final int intValue15 = (int)obj2;
                boolean b15 = true;
                if ((intValue15 & 0x11) == 0x10) {
                    b15 = false;
                }
                if (composer15.P(intValue15 & 0x1, b15)) {
                    ActionEvent.text("Where did the kickoff end?", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer15, 6, 0, 262142);
                }
                else {
                    composer15.S();
                }
                return cy2.a;
            }
            case 15: {
                x82 scope16 = (x82)obj;
                final fr0 composer16 = (fr0)value;
                final int intValue16 = (int)obj2;
                boolean b16 = true;
                if ((intValue16 & 0x11) == 0x10) {
                    b16 = false;
                }
                if (composer16.P(intValue16 & 0x1, b16)) {
                    ActionEvent.text("Record the try", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer16, 6, 0, 262142);
                }
                else {
                    composer16.S();
                }
                return cy2.a;
            }
            case 16: {
                x82 scope17 = (x82)obj;
                final fr0 composer17 = (fr0)value;
                final int intValue17 = (int)obj2;
                boolean b17 = true;
                if ((intValue17 & 0x11) == 0x10) {
                    b17 = false;
                }
                if (composer17.P(intValue17 & 0x1, b17)) {
                    ActionEvent.text("Record the kickoff", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer17, 6, 0, 262142);
                }
                else {
                    composer17.S();
                }
                return cy2.a;
            }
            case 17: {
                x82 scope18 = (x82)obj;
                final fr0 composer18 = (fr0)value;
                final int intValue18 = (int)obj2;
                boolean b18 = true;
                if ((intValue18 & 0x11) == 0x10) {
                    b18 = false;
                }
                if (composer18.P(intValue18 & 0x1, b18)) {
                    // Kind 17 draws 'Start drive', while kinds 18 and 19 add the word 'our'.
                    ActionEvent.text("Start drive", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer18, 6, 0, 262142);
                }
                else {
                    composer18.S();
                }
                return cy2.a;
            }
            case 18: {
                x82 scope19 = (x82)obj;
                final fr0 composer19 = (fr0)value;
                final int intValue19 = (int)obj2;
                boolean b19 = true;
                if ((intValue19 & 0x11) == 0x10) {
                    b19 = false;
                }
                if (composer19.P(intValue19 & 0x1, b19)) {
                    // Kinds 18 and 19 both draw 'Start our drive'.
                    ActionEvent.text("Start our drive", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer19, 6, 0, 262142);
                }
                else {
                    composer19.S();
                }
                return cy2.a;
            }
            case 19: {
                x82 scope20 = (x82)obj;
                final fr0 composer20 = (fr0)value;
                final int intValue20 = (int)obj2;
                boolean b20 = true;
                if ((intValue20 & 0x11) == 0x10) {
                    b20 = false;
                }
                if (composer20.P(intValue20 & 0x1, b20)) {
                    // Same text as kind 18, word for word.
                    ActionEvent.text("Start our drive", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer20, 6, 0, 262142);
                }
                else {
                    composer20.S();
                }
                return cy2.a;
            }
            case 20: {
                x82 scope21 = (x82)obj;
                final fr0 composer21 = (fr0)value;
                final int intValue21 = (int)obj2;
                boolean b21 = true;
                if ((intValue21 & 0x11) == 0x10) {
                    b21 = false;
                }
                if (composer21.P(intValue21 & 0x1, b21)) {
                    ActionEvent.text("OK", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer21, 6, 0, 262142);
                }
                else {
                    composer21.S();
                }
                return cy2.a;
            }
            case 21: {
                x82 scope22 = (x82)obj;
                final fr0 composer22 = (fr0)value;
                final int intValue22 = (int)obj2;
                boolean b22 = true;
                if ((intValue22 & 0x11) == 0x10) {
                    b22 = false;
                }
                if (composer22.P(intValue22 & 0x1, b22)) {
                    // Repeats kind 10's 'Not yet' label.
                    ActionEvent.text("Not yet", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer22, 6, 0, 262142);
                }
                else {
                    composer22.S();
                }
                return cy2.a;
            }
            case 22: {
                final x82 scope23 = (x82)obj;
                final fr0 composer23 = (fr0)value;
                final int intValue23 = (int)obj2;
                boolean b23 = true;
                if ((intValue23 & 0x11) == 0x10) {
                    b23 = false;
                }
                if (composer23.P(intValue23 & 0x1, b23)) {
                    ActionEvent.text("Offense \u2014 we have the ball first", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer23, 6, 0, 262142);
                }
                else {
                    composer23.S();
                }
                return cy2.a;
            }
            case 23: {
                final x82 scope24 = (x82)obj;
                final fr0 composer24 = (fr0)value;
                final int intValue24 = (int)obj2;
                boolean b24 = true;
                if ((intValue24 & 0x11) == 0x10) {
                    b24 = false;
                }
                if (composer24.P(intValue24 & 0x1, b24)) {
                    // Uses the same em dash escape as kind 22.
                    ActionEvent.text("Defense \u2014 they have the ball first", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer24, 6, 0, 262142);
                }
                else {
                    composer24.S();
                }
                return cy2.a;
            }
            case 24: {
                x82 scope25 = (x82)obj;
                final fr0 composer25 = (fr0)value;
                final int intValue25 = (int)obj2;
                boolean b25 = true;
                if ((intValue25 & 0x11) == 0x10) {
                    b25 = false;
                }
                if (composer25.P(intValue25 & 0x1, b25)) {
                    ActionEvent.text("Place the ball", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer25, 6, 0, 262142);
                }
                else {
                    composer25.S();
                }
                return cy2.a;
            }
            case 25: {
                x82 scope26 = (x82)obj;
                final fr0 composer26 = (fr0)value;
                final int intValue26 = (int)obj2;
                boolean b26 = true;
                if ((intValue26 & 0x11) == 0x10) {
                    b26 = false;
                }
                if (composer26.P(intValue26 & 0x1, b26)) {
                    ActionEvent.text("Details", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer26, 6, 0, 262142);
                }
                else {
                    composer26.S();
                }
                return cy2.a;
            }
            case 26: {
                x82 scope27 = (x82)obj;
                final fr0 composer27 = (fr0)value;
                final int intValue27 = (int)obj2;
                boolean b27 = true;
                if ((intValue27 & 0x11) == 0x10) {
                    b27 = false;
                }
                if (composer27.P(intValue27 & 0x1, b27)) {
                    ActionEvent.text("Save", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer27, 6, 0, 262142);
                }
                else {
                    composer27.S();
                }
                return cy2.a;
            }
            case 27: {
                x82 scope28 = (x82)obj;
                final fr0 composer28 = (fr0)value;
                final int intValue28 = (int)obj2;
                boolean b28 = true;
                if ((intValue28 & 0x11) == 0x10) {
                    b28 = false;
                }
                if (composer28.P(intValue28 & 0x1, b28)) {
                    ActionEvent.text("Cancel", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer28, 6, 0, 262142);
                }
                else {
                    composer28.S();
                }
                return cy2.a;
            }
            case 28: {
                x82 scope29 = (x82)obj;
                final fr0 composer29 = (fr0)value;
                final int intValue29 = (int)obj2;
                boolean b29 = true;
                if ((intValue29 & 0x11) == 0x10) {
                    b29 = false;
                }
                if (composer29.P(intValue29 & 0x1, b29)) {
                    ActionEvent.text("\u2039  Back", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer29, 6, 0, 262142);
                }
                else {
                    composer29.S();
                }
                return cy2.a;
            }
            // Reached for every kind outside 0 to 28, so an unexpected kind still draws 'Create
            // play' instead of failing.
            default: {
                x82 scope30 = (x82)obj;
                final fr0 composer30 = (fr0)value;
                final int intValue30 = (int)obj2;
                boolean b30 = true;
                if ((intValue30 & 0x11) == 0x10) {
                    b30 = false;
                }
                if (composer30.P(intValue30 & 0x1, b30)) {
                    ActionEvent.text("Create play", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer30, 6, 0, 262142);
                }
                else {
                    composer30.S();
                }
                return cy2.a;
            }
        }
    }
}
