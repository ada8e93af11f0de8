/*
 * Value object for five packed colors, optional gradient stops and a tile mode, with equality and
 * hashing over all seven fields. Three colors compare by plain ==, while the tertiary and
 * quaternary ones go through PackedIntOffset.isSamePacked.
 */
package unnamed;

import java.util.Arrays;

public final class ShaderBrush {
    public final long colorPrimary;
    public final long colorSecondary;
    public final long colorTertiary;
    public final long colorQuaternary;
    public final long colorQuinary;
    /**
     * Kept as the array passed in, not copied, so equals and hashCode read its contents at call
     * time; may be null.
     */
    public final float[] stops;
    public final BrushTileMode tileMode;

    public ShaderBrush(long colorPrimary, long colorSecondary, long colorTertiary, long colorQuaternary, long colorQuinary, float[] stops, BrushTileMode tileMode) {
        this.colorPrimary = colorPrimary;
        this.colorSecondary = colorSecondary;
        this.colorTertiary = colorTertiary;
        this.colorQuaternary = colorQuaternary;
        this.colorQuinary = colorQuinary;
        this.stops = stops;
        this.tileMode = tileMode;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        ShaderBrush that = (ShaderBrush) other;
        // For stops, null equals only null, and two non-null arrays match element by element
        // through Arrays.equals.
        return this.colorPrimary == that.colorPrimary && this.colorSecondary == that.colorSecondary && this.colorQuinary == that.colorQuinary && PackedIntOffset.isSamePacked(this.colorTertiary, that.colorTertiary) && PackedIntOffset.isSamePacked(this.colorQuaternary, that.colorQuaternary) && (this.stops == null ? that.stops == null : that.stops != null && Arrays.equals(this.stops, that.stops)) && this.tileMode == that.tileMode;
    }

    @Override
    public int hashCode() {
        // Colors feed HashMixer in the order primary, secondary, quinary, tertiary, quaternary,
        // each step with multiplier 31; null stops add 0, and tileMode must be non-null here.
        int hash = HashMixer.mixLong(HashMixer.mixLong(HashMixer.mixLong(HashMixer.mixLong(Long.hashCode(this.colorPrimary) * 31, 31, this.colorSecondary), 31, this.colorQuinary), 31, this.colorTertiary), 31, this.colorQuaternary);
        float[] stops = this.stops;
        return (hash + (stops != null ? Arrays.hashCode(stops) : 0)) * 31 + this.tileMode.hashCode();
    }
}
