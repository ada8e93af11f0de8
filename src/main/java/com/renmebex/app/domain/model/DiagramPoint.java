/*
 * An immutable x,y point used in field diagrams. Its transforms return new points and never change
 * this one, and equality and hashing use the exact float values.
 */
package com.renmebex.app.domain.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.ranges.RangesKt;

public final class DiagramPoint {

    public static final Companion Companion = new Companion(null);
    private final float x;
    private final float y;

    public DiagramPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /** Clamps both coordinates to the field (0..1). */
    public final DiagramPoint clampedToField() {
        // Each axis is clamped on its own. For example, (1.3, -0.2) becomes (1.0, 0.0), and a
        // point already inside comes back equal.
        return new DiagramPoint(
                RangesKt.coerceIn(this.x, 0.0f, 1.0f),
                RangesKt.coerceIn(this.y, 0.0f, 1.0f)
        );
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DiagramPoint)) {
            return false;
        }
        DiagramPoint other = (DiagramPoint) o;
        // Float.compare makes NaN equal to NaN and keeps 0.0f apart from -0.0f, which matches
        // Float.hashCode.
        if (Float.compare(this.x, other.x) != 0) {
            return false;
        }
        return Float.compare(this.y, other.y) == 0;
    }

    public final float getX() {
        return this.x;
    }

    public final float getY() {
        return this.y;
    }

    @Override
    public int hashCode() {
        // x's hash times 31 plus y's hash, so (a, b) and (b, a) usually hash differently.
        return Float.hashCode(this.y) + Float.hashCode(this.x) * 31;
    }

    /** Mirrored left to right across the field. */
    public final DiagramPoint mirroredAcrossField() {
        // Only x is flipped. For example, x = 0.25 becomes 0.75 and y stays the same. An x outside
        // 0..1 lands outside on the other side, such as 1.2 becoming about -0.2.
        return new DiagramPoint(1.0f - this.x, this.y);
    }

    public String toString() {
        return "DiagramPoint(x=" + this.x + ", y=" + this.y + ")";
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }
}
