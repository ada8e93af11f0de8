/*
 * Value implementing jd with a boolean d and a String e, both copied from a yx0 builder's e and i
 * fields. Static i is a default built from a fresh yx0(7) with e set to FALSE. equals and hashCode
 * both use d and e.
 */
package unnamed;

import java.util.Arrays;

public final class jj implements jd {
    public static final jj i;
    public final boolean d;
    public final String e;

    static {
        final yx0 builder = new yx0(7);
        builder.e = Boolean.FALSE;
        i = new jj(builder);
    }

    public jj(final yx0 builder) {
        this.d = (Boolean) builder.e;
        this.e = (String) builder.i;
    }

    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof jj)) {
            return false;
        }
        final jj other = (jj) o;
        if (cg0.D(null, null)) {
            final boolean flag = this.d;
            if (flag == other.d && cg0.D(this.e, other.e)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes {null, d, e} with Arrays.hashCode, so instances with equal d and e hash alike.
        return Arrays.hashCode(new Object[]{null, this.d, this.e});
    }
}
