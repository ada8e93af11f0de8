/*
 * Immutable pair of a horizontal scale factor and a skew factor with value equality. IDENTITY
 * holds scale 1 and skew 0.
 */
package unnamed;

public final class GeometricTransform {
    public static final GeometricTransform IDENTITY = new GeometricTransform(1.0f, 0.0f);
    public final float scaleX;
    public final float skewX;

    public GeometricTransform(float scaleX, float skewX) {
        this.scaleX = scaleX;
        this.skewX = skewX;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GeometricTransform)) {
            return false;
        }
        GeometricTransform geometricTransform = (GeometricTransform) obj;
        // Compares with primitive == rather than Float.compare, so two distinct instances holding
        // NaN never compare equal.
        return this.scaleX == geometricTransform.scaleX && this.skewX == geometricTransform.skewX;
    }

    @Override
    public final int hashCode() {
        // The hash is Float.hashCode(scaleX) times 31 plus Float.hashCode(skewX).
        return Float.hashCode(this.skewX) + (Float.hashCode(this.scaleX) * 31);
    }

    @Override
    public final String toString() {
        // Prints under the label TextGeometricTransform.
        StringBuilder sb = new StringBuilder("TextGeometricTransform(scaleX=");
        sb.append(this.scaleX);
        sb.append(", skewX=");
        return sb.append(this.skewX).append(')').toString();
    }
}
