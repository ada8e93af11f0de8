/*
 * Modifier element carrying a ModifierKey and a boolean. create builds a SizeModifier from them,
 * update copies the same two values onto an existing node, and equals and hashCode both use key
 * and flag.
 */
package unnamed;

public final class ProxyElement extends ModifierNodeElement {
    public final boolean flag;
    public final ModifierKey key;

    public ProxyElement(ModifierKey key, boolean flag) {
        this.key = key;
        this.flag = flag;
    }

    @Override
    public final boolean equals(Object other) {
        // Any object that is not a ProxyElement is unequal; keys are compared through
        // Equality.areEqual, so hashCode must keep using both key and flag.
        if (other instanceof ProxyElement) {
            ProxyElement proxyElement = (ProxyElement) other;
            if (Equality.areEqual(this.key, proxyElement.key) && this.flag == proxyElement.flag) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final ModifierNode create() {
        SizeModifier emptyNode = new SizeModifier();
        emptyNode.sizeState = this.key;
        emptyNode.vertical = this.flag;
        return emptyNode;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.flag) + BitUtils.combine(this.key.hashCode() * 31, false, 31);
    }

    @Override
    public final void update(ModifierNode modifierNode) {
        SizeModifier sizeModifier = (SizeModifier) modifierNode;
        sizeModifier.sizeState = this.key;
        sizeModifier.vertical = this.flag;
    }
}
