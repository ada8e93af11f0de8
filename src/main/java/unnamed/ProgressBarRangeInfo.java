/*
 * Immutable value holding a progress position and its float range, with value equality over both.
 * The constructor rejects a NaN position.
 */
package unnamed;

public final class ProgressBarRangeInfo {
    public final float current;
    public final FloatRangeSpec range;

    public ProgressBarRangeInfo(float current, FloatRangeSpec range) {
        this.current = current;
        this.range = range;
        if (Float.isNaN(current)) {
            // If fail ever returned, throw null would raise a NullPointerException instead, so
            // construction never completes with NaN.
            InvalJavaIdentifierException.fail("current must not be NaN");
            throw null;
        }
    }

    /**
     * ZERO has position 0 and an empty range from 0 to 0.
     */
    public static final ProgressBarRangeInfo ZERO = new ProgressBarRangeInfo(0.0f, new FloatRangeSpec(0.0f, 0.0f));

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProgressBarRangeInfo)) {
            return false;
        }
        final ProgressBarRangeInfo progressBarRangeInfo = (ProgressBarRangeInfo) other;
        // Float == treats 0.0f and -0.0f as equal.
        return this.current == progressBarRangeInfo.current
                && this.range.equals(progressBarRangeInfo.range);
    }

    @Override
    public final int hashCode() {
        // Example: the range hash is added to Float.hashCode(current) * 31, and that sum is
        // multiplied by 31.
        return (this.range.hashCode()
                + Float.hashCode(this.current) * 31)
                * 31;
    }

    @Override
    public final String toString() {
        // steps is always printed as 0; no field stores it.
        return "ProgressBarRangeInfo(current="
                + this.current
                + ", range="
                + this.range
                + ", steps=0)";
    }
}
