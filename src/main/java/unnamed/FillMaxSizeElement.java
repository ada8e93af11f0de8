/*
 * Modifier element that creates a fill-max-size node and resets it on each update, always with Max
 * size mode and incoming enforcement on.
 */
package unnamed;

/**
 * Element whose node always uses the Max size mode with its enforce flag set.
 */
final class FillMaxSizeElement extends NodeElement {
    @Override
    public final boolean equals(final Object other) {
        // The element has no fields, so every instance equals any other, and the constant hashCode
        // stays consistent with that.
        if (this == other) return true;
        if (!(other instanceof FillMaxSizeElement)) return false;
        return true;
    }

    @Override
    public final ModifierNode create() {
        FillMaxSizeNode node = new FillMaxSizeNode();

        node.size = SizeMode.Max;
        node.enforceIncoming = true;

        return node;
    }

    @Override
    public final void update(ModifierNode node) {
        // Writes the same fixed values that create sets, so an update leaves an unchanged node as
        // it was.
        FillMaxSizeNode fillMaxSizeNode = (FillMaxSizeNode)node;

        fillMaxSizeNode.size = SizeMode.Max;
        fillMaxSizeNode.enforceIncoming = true;
    }

    @Override
    public final int hashCode() {
        // Combines the two fixed values as 31 times the mode hash plus the boolean hash, so the
        // result never varies between instances.
        int hash = SizeMode.Max.hashCode() * 31;
        return Boolean.hashCode(true) + hash;
    }

    public FillMaxSizeElement() {}
}
