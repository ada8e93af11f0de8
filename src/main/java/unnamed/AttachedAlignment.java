/*
 * A value type with no fields whose equals, hashCode and toString are built only from fixed
 * values, so every instance behaves exactly alike.
 */
package unnamed;

public final class AttachedAlignment {
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AttachedAlignment)) {
            return false;
        }
        // Once the type check passes, the remaining terms compare constants with themselves, so
        // any two instances are equal.
        return false == false && SpecKind.VERTICAL_BIAS_START.equals(SpecKind.VERTICAL_BIAS_START) && SpecKind.VERTICAL_BIAS_START.equals(SpecKind.VERTICAL_BIAS_START);
    }

    @Override
    public final int hashCode() {
        int hash = Boolean.hashCode(false);
        // The hash is computed from constants only, so every instance shares one hash, which
        // agrees with equals.
        return Float.hashCode(-1.0f) + BitUtils.hashFloat(-1.0f, hash * 31, 31);
    }

    @Override
    public final String toString() {
        VerticalBias verticalBias = SpecKind.VERTICAL_BIAS_START;
        return "Attached(alwaysMinimize=false, minimizedAlignment=" + verticalBias + ", expandedAlignment=" + verticalBias + ")";
    }
}
