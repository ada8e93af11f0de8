/*
 * Value type wrapping one long that holds two 32-bit ints, the first in the high half and the
 * second in the low half. The static helpers add, subtract, compare and format packed longs
 * directly, and the instance methods call them on packedValue.
 */
package unnamed;

public final class PackedIntOffset {
    public final long packedValue;

    public PackedIntOffset(long packedValue) {
        this.packedValue = packedValue;
    }

    public static final long addPacked(long packed, long other) {
        // Each half is added as an int, so an overflow wraps inside that half and never carries
        // into the other; (1, 2) + (3, -5) gives (4, -3). The low sum is masked so its sign bits
        // can't overwrite the high half.
        return (((long) (((int) (packed >> 32)) + ((int) (other >> 32)))) << 32) | (4294967295L & ((long) (((int) (packed & 4294967295L)) + ((int) (other & 4294967295L)))));
    }

    public static String formatPacked(long packed) {
        StringBuilder sb = new StringBuilder("(");
        sb.append((int) (packed >> 32));
        sb.append(", ");
        // Prints the halves as signed ints, so a high half of 3 and a low half of -1 print as (3,
        // -1).
        return sb.append((int) (packed & 4294967295L)).append(')').toString();
    }

    public static final boolean isSamePacked(long packed, long other) {
        return packed == other;
    }

    public static final long subtractPacked(long packed, long other) {
        // Works half by half like addPacked: (4, 0) - (1, 2) gives (3, -2), and the low half's
        // sign bits are masked away.
        return (((long) (((int) (packed >> 32)) - ((int) (other >> 32)))) << 32) | (4294967295L & ((long) (((int) (packed & 4294967295L)) - ((int) (other & 4294967295L)))));
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof PackedIntOffset) && this.packedValue == ((PackedIntOffset) obj).packedValue;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    @Override
    public final String toString() {
        return formatPacked(this.packedValue);
    }
}
