/*
 * Modifier element that creates, and later updates, an IntrinsicSizeModifier set to oz0.Min with
 * enforced on. It carries no fields, so any two MinElement instances compare equal and share one
 * hash.
 */
package unnamed;

final class MinElement extends mi1 {
    public MinElement() {
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        MinElement minElement;
        if (o instanceof MinElement) {
            minElement = (MinElement)o;
        }
        else {
            minElement = null;
        }
        return minElement != null;
    }

    @Override
    public final ModifierNode f() {
        final IntrinsicSizeModifier intrinsicSizeModifier = new IntrinsicSizeModifier();
        intrinsicSizeModifier.mode = (oz0.Min);
        intrinsicSizeModifier.enforced = true;
        return (ModifierNode)intrinsicSizeModifier;
    }

    @Override
    public final void g(final ModifierNode modifierNode) {
        final IntrinsicSizeModifier intrinsicSizeModifier = (IntrinsicSizeModifier)modifierNode;
        // Writes the same two values that f sets, so an updated node ends up in the same state as
        // a freshly created one.
        intrinsicSizeModifier.mode = (oz0.Min);
        intrinsicSizeModifier.enforced = true;
    }

    @Override
    public final int hashCode() {
        // Built only from constants, namely Boolean.hashCode(true) (1231) and oz0.Min's hash, so
        // every instance hashes alike, which matches equals.
        return Boolean.hashCode(true) + oz0.Min.hashCode() * 31;
    }
}
