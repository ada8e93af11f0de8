/*
 * Holds seven settings and builds or updates a bc2 node from them. f creates a new bc2 with each
 * setting copied into its fields, and g pushes the current settings into an existing bc2 through
 * O0. equals and hashCode use these same fields.
 */
package unnamed;

final class ModifierNodeElementImpl extends mi1 {
    public final nc2 alignment;
    public final gr1 orientation;
    public final boolean fillEnabled;
    public final a60 brush;
    public final zj1 offset;
    public final boolean clipToBounds;
    public final b9 shadow;

    /**
     * The parameter names do not match the fields they fill: colorSpec goes to shadow, shape to
     * brush, brush to offset, nodeType to orientation, z to fillEnabled and z2 to clipToBounds.
     */
    public ModifierNodeElementImpl(b9 colorSpec, a60 shape, zj1 brush, gr1 nodeType, nc2 alignment, boolean z, boolean z2) {
        this.alignment = alignment;
        this.orientation = nodeType;
        this.fillEnabled = z;
        this.brush = shape;
        this.offset = brush;
        this.clipToBounds = z2;
        this.shadow = colorSpec;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ModifierNodeElementImpl.class != obj.getClass()) {
            return false;
        }
        ModifierNodeElementImpl modifierNodeElementImpl = (ModifierNodeElementImpl) obj;
        // alignment is compared with equals and so must be non-null, and orientation is compared
        // by reference. The fields that hashCode null-checks are compared through uz0.p.
        return this.alignment.equals(modifierNodeElementImpl.alignment) && this.orientation == modifierNodeElementImpl.orientation && this.fillEnabled == modifierNodeElementImpl.fillEnabled && uz0.p(this.brush, modifierNodeElementImpl.brush) && uz0.p(this.offset, modifierNodeElementImpl.offset) && this.clipToBounds == modifierNodeElementImpl.clipToBounds && uz0.p(this.shadow, modifierNodeElementImpl.shadow);
    }

    @Override
    public final hi1 f() {
        bc2 modifierNodeImpl = new bc2();
        modifierNodeImpl.w = this.alignment;
        modifierNodeImpl.x = this.orientation;
        modifierNodeImpl.y = this.fillEnabled;
        modifierNodeImpl.z = this.brush;
        modifierNodeImpl.A = this.offset;
        modifierNodeImpl.B = this.clipToBounds;
        modifierNodeImpl.C = this.shadow;
        return modifierNodeImpl;
    }

    @Override
    public final void g(hi1 node) {
        bc2 modifierNodeImpl = (bc2) node;
        a60 shape = this.brush;
        zj1 brush = this.offset;
        // O0 takes the values in a different order from the constructor: shadow, brush, offset,
        // orientation, alignment, clipToBounds, then fillEnabled.
        modifierNodeImpl.O0(this.shadow, shape, brush, this.orientation, this.alignment, this.clipToBounds, this.fillEnabled);
    }

    @Override
    public final int hashCode() {
        int hashCode = this.alignment.hashCode() * 31;
        // A constant false is mixed in after fillEnabled. The later * 961 (31 squared) skips one
        // more slot. Neither slot carries a field, but both still shift the hash.
        int combine = vj2.c(vj2.c((this.orientation.hashCode() + hashCode) * 31, this.fillEnabled, 31), false, 31);
        a60 shape = this.brush;
        int hashCode3 = (combine + (shape != null ? shape.hashCode() : 0)) * 31;
        zj1 brush = this.offset;
        int combine2 = vj2.c((hashCode3 + (brush != null ? brush.hashCode() : 0)) * 961, this.clipToBounds, 31);
        b9 colorSpec = this.shadow;
        return combine2 + (colorSpec != null ? colorSpec.hashCode() : 0);
    }
}
