/*
 * A value that always holds the mode nd2.Inherit, so every instance equals every other instance.
 * hashCode mixes the mode's hash with constant true flags and 2, so all instances give the same
 * result.
 */
package unnamed;

public final class InheritMarker {
    public final nd2 mode = nd2.Inherit;

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof InheritMarker) {
                return this.mode == ((InheritMarker) o).mode;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = vj2.c(Boolean.hashCode(true) * 31, true, 31);
        int combined = vj2.c((this.mode.hashCode() + hashCode) * 31, true, 31);
        return ((Boolean.hashCode(true) + combined) * 31 + 2) * 31;
    }
}
