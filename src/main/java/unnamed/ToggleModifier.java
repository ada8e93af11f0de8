/*
 * A modifier element that carries an enabled flag and a semantics block. It creates a ToggleNode
 * and updates an existing one in place. It can also build SemanticsSettings by setting isEnabled
 * first and then running the block. equals compares the block by reference.
 */
package unnamed;

public final class ToggleModifier extends NodeElement implements SemanticsSource {
    public final boolean isEnabled;
    public final ActionCallback2 semanticsBlock;

    public ToggleModifier(ActionCallback2 semanticsBlock, boolean isEnabled) {
        this.isEnabled = isEnabled;
        this.semanticsBlock = semanticsBlock;
    }

    @Override // unnamed.SemanticsSource
    public final SemanticsSettings toSemantics() {
        SemanticsSettings settings = new SemanticsSettings();
        settings.isEnabled = this.isEnabled;
        // The block runs after isEnabled is set, so it sees that value and can overwrite it.
        this.semanticsBlock.invoke(settings);
        return settings;
    }

    @Override // unnamed.NodeElement
    public final ModifierNode createNode() {
        return new ToggleNode(this.semanticsBlock, this.isEnabled, false);
    }

    @Override // unnamed.NodeElement
    public final void updateNode(ModifierNode modifierNode) {
        ToggleNode toggleNode = (ToggleNode) modifierNode;
        toggleNode.isEnabled = this.isEnabled;
        // Both fields are overwritten on every update, with no change check.
        toggleNode.semanticsBlock = this.semanticsBlock;
    }

    @Override // unnamed.NodeElement
    public final int hashCode() {
        // This combines the boolean's hash times 31 with the block's hash, so a different block
        // instance usually gives a different hash.
        return this.semanticsBlock.hashCode() + (Boolean.hashCode(this.isEnabled) * 31);
    }

    @Override // unnamed.NodeElement
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The block is compared with ==, so two elements built with distinct but equivalent blocks
        // are unequal.
        return obj instanceof ToggleModifier && this.isEnabled == ((ToggleModifier) obj).isEnabled && this.semanticsBlock == ((ToggleModifier) obj).semanticsBlock;
    }
}
