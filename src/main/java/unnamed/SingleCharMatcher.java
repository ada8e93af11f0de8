/*
 * Char matcher that accepts exactly one character, compared by exact value with no case folding.
 */
package unnamed;

public final class SingleCharMatcher implements CharMatcher {
    public final char expected;

    public SingleCharMatcher(char c) {
        this.expected = c;
    }

    @Override
    public final boolean matches(char c) {
        return c == this.expected;
    }
}
