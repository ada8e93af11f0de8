/*
 * Computes two endpoints, each packed as a pair of floats in one long, and passes them to bd0.U
 * with the stored color and a width taken from drawScope.A, then returns the shared unit value.
 * The fields are set once at construction, so each call on the same instance repeats the same draw
 * call.
 */
package unnamed;

// Draws a line along the top edge (mode 0) or the left edge, inset by half the stroke width.
public final class ArcDrawAction implements tn0 {
    public final int mode;
    public final float length;
    public final long color;

    public ArcDrawAction(float length, int mode, long color) {
        this.mode = mode;
        this.length = length;
        this.color = color;
    }

    @Override
    public final Object invoke(Object obj) {
        cy2 unit = cy2.a;
        switch (this.mode) {
            case 0: {
                bd0 drawScope = (bd0) obj;
                float strokeWidth = drawScope.A(this.length);
                float halfWidth = drawScope.A(this.length) / 2.0f;
                // Packs a point as two raw float bit patterns, with x in the high 32 bits and y in
                // the low 32 bits. The y bits are masked with 0xFFFFFFFF so that a negative int
                // cannot sign-extend over x. For example, halfWidth 2.0 gives the start point (0,
                // 2.0).
                long start = (long) Float.floatToRawIntBits(0.0f) << 32 | Float.floatToRawIntBits(halfWidth) & 4294967295L;
                // Reads the high 32 bits returned by d() back as a float. This is the same layout
                // as the packed points, and the value becomes the end point's x.
                float width = Float.intBitsToFloat((int) (drawScope.d() >> 32));
                float halfWidth2 = drawScope.A(this.length) / 2.0f;
                long end = (long) Float.floatToRawIntBits(width) << 32 | 4294967295L & Float.floatToRawIntBits(halfWidth2);
                bd0.U(drawScope, this.color, start, end, strokeWidth, null, 496);
                return unit;
            }
            default: {
                bd0 drawScope = (bd0) obj;
                float strokeWidth = drawScope.A(this.length);
                long halfBits = Float.floatToRawIntBits(drawScope.A(this.length) / 2.0f);
                long start = Float.floatToRawIntBits(0.0f) & 4294967295L | halfBits << 32;
                float halfWidth = drawScope.A(this.length) / 2.0f;
                // This branch reads the low 32 bits of d() instead, so the line runs along y
                // rather than along x.
                float height = Float.intBitsToFloat((int) (drawScope.d() & 4294967295L));
                long end = (long) Float.floatToRawIntBits(halfWidth) << 32 | 4294967295L & Float.floatToRawIntBits(height);
                bd0.U(drawScope, this.color, start, end, strokeWidth, null, 496);
                return unit;
            }
        }
    }
}
