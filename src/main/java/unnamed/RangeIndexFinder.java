/*
 * Records the range that contains target and returns itself as the result; matchStart and matchEnd
 * stay -1 if no range contains target.
 */
package unnamed;

public final class RangeIndexFinder implements TextMatcher {
    public int matchStart = -1;
    public int matchEnd = -1;
    public final int target;

    public RangeIndexFinder(int target) {
        this.target = target;
    }

    @Override
    public final boolean matchesRange(CharSequence sequence, int start, int end, MatchState state) {
        // With target 5: range [2,4) returns true, [4,8) is recorded and returns false, and [6,9)
        // returns false without being recorded.
        if (start <= target && target < end) {
            matchStart = start;
            matchEnd = end;
            return false;
        }
        return end <= target;
    }

    @Override
    public final Object getResult() {
        return this;
    }
}
