/*
 * Wraps one packed long. Static helpers work on the raw long, and equals, hashCode and toString
 * delegate to them, so two instances are equal exactly when their longs match.
 */
package unnamed;

// Width and height packed as float bits: width in the high 32 bits, height in the low 32 bits.
public final class jh2 {
    public final long a;

    public jh2(final long a) {
        this.a = a;
    }

    public static final boolean a(final long n, final long n2) {
        return n == n2;
    }

    // Smaller of the absolute width and height.
    public static final float b(final long n) {
        // Masking each half with 0x7fffffff clears the float sign bit before the two values are
        // compared.
        return Math.min(Float.intBitsToFloat((int) (n >> 32 & 0x7fffffffL)), Float.intBitsToFloat((int) (n & 0x7fffffffL)));
    }

    public static final boolean c(final long n) {
        // True for the unspecified sentinel, or when either half is zero or negative. A NaN half
        // compares false, so it does not count as empty.
        return n == 9205357640488583168L | Float.intBitsToFloat((int) (n >> 32)) <= 0.0f | Float.intBitsToFloat((int) (n & 4294967295L)) <= 0.0f;
    }

    public static String d(final long n) {
        // The sentinel prints as Size.Unspecified. Any other value prints both halves, width
        // first.
        if (n == 9205357640488583168L) {
            return "Size.Unspecified";
        }
        final StringBuilder sb = new StringBuilder("Size(");
        sb.append(ae0.w0(Float.intBitsToFloat((int) (n >> 32))));
        sb.append(", ");
        sb.append(ae0.w0(Float.intBitsToFloat((int) (n & 4294967295L))));
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final boolean equals(final Object o) {
        if (o instanceof jh2) {
            final long other = ((jh2) o).a;
            final long self = this.a;
            return a(self, other);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.a);
    }

    @Override
    public final String toString() {
        return d(this.a);
    }
}
