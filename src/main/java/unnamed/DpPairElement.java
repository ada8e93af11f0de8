/*
 * Holds an x and a y float offset and copies them into a ky2 node. f() creates a new node, and g()
 * overwrites an existing one. Equality rests on the two offsets alone.
 */
package unnamed;

final class DpPairElement extends mi1 {
    public final float offsetX;
    public final float offsetY;

    public DpPairElement(float f, float f2) {
        this.offsetX = f;
        this.offsetY = f2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof DpPairElement)) {
            return false;
        }
        DpPairElement element = (DpPairElement) obj;
        if (!fb0.b(this.offsetX, element.offsetX) || !fb0.b(this.offsetY, element.offsetY)) {
            return false;
        }
        return true;
    }

    @Override
    public final hi1 f() {
        ky2 node = new ky2();
        node.u = this.offsetX;
        node.v = this.offsetY;
        return node;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.offsetY) + (Float.hashCode(this.offsetX) * 31);
    }

    @Override
    public final void g(hi1 modifierNode) {
        // The node must be a ky2, as produced by f(). Any other hi1 throws ClassCastException
        // here.
        ky2 node = (ky2) modifierNode;
        node.u = this.offsetX;
        node.v = this.offsetY;
    }
}
