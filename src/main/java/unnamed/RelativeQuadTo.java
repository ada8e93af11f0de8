/*
 * Value object for a relative quadratic path segment, holding two (dx, dy) offsets and passing 1
 * to the PathSegment constructor. Equality compares each float with Float.compare, and hashing
 * uses the same bit-based float hashes, so the two agree. toString builds the text with a
 * StringBuilder that BitUtils.finishFloat completes with the last value and the closing
 * parenthesis.
 */
package unnamed;

public final class RelativeQuadTo extends PathSegment {
    public final float dx1;
    public final float dy1;
    public final float dx2;
    public final float dy2;

    public RelativeQuadTo(float dx1, float dy1, float dx2, float dy2) {
        super(1);

        this.dx1 = dx1;
        this.dy1 = dy1;
        this.dx2 = dx2;
        this.dy2 = dy2;
    }

    @Override
    public final boolean equals(Object o) {
        RelativeQuadTo quadTo;
        if (this == o) {
            return true;
        }
        if (!(o instanceof RelativeQuadTo)) {
            return false;
        }

        quadTo = (RelativeQuadTo) o;
        // Float.compare treats NaN as equal to NaN and 0.0f as unequal to -0.0f, matching
        // Float.hashCode, unlike ==.
        if(Float.compare(this.dx1, quadTo.dx1) != 0) return false;
        if(Float.compare(this.dy1, quadTo.dy1) != 0) return false;
        if(Float.compare(this.dx2, quadTo.dx2) != 0) return false;
        else if(Float.compare(this.dy2, quadTo.dy2) != 0) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Each earlier field is folded in with a multiplier of 31, and dy2 is added last without a
        // further multiply.
        int result = Float.hashCode(this.dx1) * 31;
        result = BitUtils.mixFloat(this.dy1, result, 31);
        result = BitUtils.mixFloat(this.dx2, result, 31);
        return Float.hashCode(this.dy2) + result;
    }

    @Override
    public final String toString() {
        return BitUtils.finishFloat(new StringBuilder("RelativeQuadTo(dx1=").append(this.dx1).append(", dy1=").append(this.dy1).append(", dx2=").append(this.dx2).append(", dy2="), this.dy2, ')');
    }
}
