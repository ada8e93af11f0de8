/*
 * Composable text lambda whose variant picks what is drawn from text: a "Set name" or "Rename"
 * prompt, the text itself, styled text, text after a leading ‹ marker, text with a check-mark
 * string, or text after "Set ". Each branch unpacks the composer and changed flags, then draws
 * with ActionEvent.b or calls composer.S depending on composer.P.
 */
package unnamed;

public final class TitleTextRenderer implements ActionFunction {
    public final int variant;
    public final String text;

    public TitleTextRenderer(String str, int i) {
        this.variant = i;
        this.text = str;
    }

    @Override
    public final Object invoke(Object scope, Object composerObject, Object changedObject) {
        // Variants 0 and 2 behave the same, as do 1 and 3; any value outside 0 to 6 takes the
        // default branch.
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) composerObject;
                int i = ((Integer) changedObject).intValue();
                // (i & 17) != 16 is false only when bit 16 is set and bit 1 is clear: 16 or 18
                // give false, while 0 or 17 give true.
                if (composer.P(i & 1, (i & 17) != 16)) {
                    // A null text counts as unnamed, so the prompt is "Set name"; any non-null
                    // text, even an empty one, gives "Rename".
                    ActionEvent.b(this.text == null ? "Set name" : "Rename", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.S();
                }
                return Unit.a;
            }
            case 1: {
                Composer composer2 = (Composer) composerObject;
                int i2 = ((Integer) changedObject).intValue();
                if (composer2.P(i2 & 1, (i2 & 17) != 16)) {
                    ActionEvent.b(this.text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 262142);
                } else {
                    composer2.S();
                }
                return Unit.a;
            }
            case 2: {
                Composer composer3 = (Composer) composerObject;
                int i3 = ((Integer) changedObject).intValue();
                if (composer3.P(i3 & 1, (i3 & 17) != 16)) {
                    ActionEvent.b(this.text == null ? "Set name" : "Rename", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer3, 0, 0, 262142);
                } else {
                    composer3.S();
                }
                return Unit.a;
            }
            case 3: {
                Composer composer4 = (Composer) composerObject;
                int i4 = ((Integer) changedObject).intValue();
                if (composer4.P(i4 & 1, (i4 & 17) != 16)) {
                    ActionEvent.b(this.text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer4, 0, 0, 262142);
                } else {
                    composer4.S();
                }
                return Unit.a;
            }
            case 4: {
                Composer composer5 = (Composer) composerObject;
                int i5 = ((Integer) changedObject).intValue();
                if (composer5.P(i5 & 1, (i5 & 17) != 16)) {
                    // Only this variant looks up a text style (field g of TextConfig) and passes
                    // ColorProvider.l, with flag arguments that differ from the other branches.
                    TextStyle textStyle = ((TextConfig) composer5.j(ConfigKey.a)).g;
                    ColorProvider colorProvider = ColorProvider.l;
                    ActionEvent.b(this.text, null, 0L, 0L, colorProvider, 0L, null, 0L, 0, false, 0, 0, null, textStyle, composer5, 1572864, 0, 131006);
                } else {
                    composer5.S();
                }
                return Unit.a;
            }
            case 5: {
                Composer composer6 = (Composer) composerObject;
                int i6 = ((Integer) changedObject).intValue();
                if (composer6.P(i6 & 1, (i6 & 17) != 16)) {
                    // String.concat throws NullPointerException on a null argument, so this
                    // variant and the default need a non-null text; "Roster" becomes "‹  Roster".
                    String strConcat = "‹  ".concat(this.text);
                    ActionEvent.b(strConcat, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer6, 0, 0, 262142);
                } else {
                    composer6.S();
                }
                return Unit.a;
            }
            case 6: {
                Composer composer7 = (Composer) composerObject;
                int i7 = ((Integer) changedObject).intValue();
                if (composer7.P(i7 & 1, (i7 & 17) != 16)) {
                    // text and a check-mark string are handed to BitUtils.y, and its result is
                    // drawn as given.
                    String strY = BitUtils.y(this.text, "  ✓");
                    ActionEvent.b(strY, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer7, 0, 0, 262142);
                } else {
                    composer7.S();
                }
                return Unit.a;
            }
            default: {
                Composer composer8 = (Composer) composerObject;
                int i8 = ((Integer) changedObject).intValue();
                if (composer8.P(i8 & 1, (i8 & 17) != 16)) {
                    // Text "Side" draws "Set Side".
                    String strConcat2 = "Set ".concat(this.text);
                    ActionEvent.b(strConcat2, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer8, 0, 0, 262142);
                } else {
                    composer8.S();
                }
                return Unit.a;
            }
        }
    }
}
