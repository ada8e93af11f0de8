/*
 * Compares a text range against a fixed literal with TextUtils.equals. On a match it keeps the low
 * two bits of the state's flags, sets bit 2 and returns false. A mismatch returns true and leaves
 * the state untouched.
 */
package unnamed;

import android.text.TextUtils;

public final class LiteralMatcher implements TextMatcher {

    public final int kind;
    public final String literal;

    public LiteralMatcher(String literal, int kind) {
        this.kind = kind;
        this.literal = literal;
    }

    @Override
    public final boolean match(CharSequence input, int start, int end, MatchState state) {
        if (TextUtils.equals(input.subSequence(start, end), this.literal)) {
            // Example: flags 0b1011 become 0b0111. Bits above 1 are cleared before bit 2 is set.
            state.flags = (state.flags & 3) | 4;
            return false;
        }
        return true;
    }

    @Override
    public final Object getResult() {
        return this;
    }

    @Override
    public final String toString() {
        // Kind 1 builds its text from "<", the literal and '>'. Other kinds fall back to
        // Object.toString.
        switch (this.kind) {
            case 1:
                StringBuilder sb = new StringBuilder("<");
                return TextUtil.appendWithSuffix(sb, this.literal, '>');
            default:
                return super.toString();
        }
    }
}
