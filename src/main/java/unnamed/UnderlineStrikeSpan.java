/*
 * Character span that writes both the underline and strike-through flags on each draw, so passing
 * false clears either effect on the paint.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

public final class UnderlineStrikeSpan extends CharacterStyle {
    public final boolean struckThrough;
    public final boolean underlined;

    public UnderlineStrikeSpan(boolean underlined, boolean struckThrough) {
        this.underlined = underlined;
        this.struckThrough = struckThrough;
    }

    @Override // android.text.style.CharacterStyle
    public final void updateDrawState(TextPaint textPaint) {
        textPaint.setUnderlineText(this.underlined);
        textPaint.setStrikeThruText(this.struckThrough);
    }
}
