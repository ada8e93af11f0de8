/*
 * Handle for one position of an lg2 buffer, used under the owner's lock. a clears the slot only
 * when position e is not below owner.n() and the slot still holds this handle, then calls
 * owner.i().
 */
package unnamed;

// Removes this entry from its owner's buffer slot, if the slot still holds it.
public final class jg2 implements ta0 {
    public final lg2 d;
    public final long e;
    public final Object i;
    public final gq j;

    public jg2(final lg2 d, final long e, final Object i, final gq j) {
        this.d = d;
        this.e = e;
        this.i = i;
        this.j = j;
    }

    @Override
    public final void a() {
        final lg2 owner = this.d;
        synchronized (owner) {
            if (this.e < owner.n()) {
                return;
            }
            final Object[] n = owner.n;
            final long index = this.e;
            // Masking with length minus one wraps the position only for power-of-two lengths. For
            // example, length 8 and position 13 give slot 5.
            final int mask = n.length - 1;
            if (n[(int) index & mask] != this) {
                return;
            }
            tz0.K(n, index, tz0.w);
            owner.i();
        }
    }
}
