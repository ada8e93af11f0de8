/*
 * Describes an AsyncLoadNode as an element whose eight fields are copied onto the node. createNode
 * builds a fresh node, and updateNode rewrites an existing one in place. updateNode tracks whether
 * key, shape or sticky differ and passes that flag to updateState together with DEFAULT_SIZE,
 * clip, tint and shape. equals and hashCode cover all eight fields, so the framework can tell when
 * an update is needed.
 */
package unnamed;

public final class ChipNode extends NodeElement {
    /**
     * The same shared instance is passed at creation and at every update, so each node built here
     * gets one identical size argument.
     */
    public static final ActionFunction2 DEFAULT_SIZE = new ActionFunction2(25);
    public final ColorSpec2 key;
    public final NodeType shape;
    public final boolean clip;
    public final TintSpec tint;
    public final boolean visible;
    public final ActionFunction onStart;
    public final ActionFunction onEnd;
    public final boolean sticky;

    public ChipNode(ColorSpec2 key, NodeType shape, boolean clip, TintSpec tint, boolean visible, ActionFunction onStart, ActionFunction onEnd, boolean sticky) {
        this.key = key;
        this.shape = shape;
        this.clip = clip;
        this.tint = tint;
        this.visible = visible;
        this.onStart = onStart;
        this.onEnd = onEnd;
        this.sticky = sticky;
    }

    @Override // unnamed.NodeElement
    public final ModifierNode createNode() {
        NodeType nodeType = this.shape;
        // The constructor takes only size, clip, tint and shape, so the other six fields are set
        // on the node right after it.
        AsyncLoadNode asyncLoadNode = new AsyncLoadNode(DEFAULT_SIZE, this.clip, this.tint, nodeType);
        asyncLoadNode.key = this.key;
        asyncLoadNode.shape = nodeType;
        asyncLoadNode.visible = this.visible;
        asyncLoadNode.onStart = this.onStart;
        asyncLoadNode.onEnd = this.onEnd;
        asyncLoadNode.sticky = this.sticky;
        return asyncLoadNode;
    }

    @Override // unnamed.NodeElement
    public final void updateNode(ModifierNode modifierNode) {
        AsyncLoadNode asyncLoadNode = (AsyncLoadNode) modifierNode;
        ColorSpec2 currentKey = asyncLoadNode.key;
        ColorSpec2 newKey = this.key;
        boolean changed;
        // The change flag starts from the key comparison, and each later check can only raise it,
        // never clear it.
        if (!Equality.areEqual(currentKey, newKey)) {
            asyncLoadNode.key = newKey;
            changed = true;
        } else {
            changed = false;
        }
        NodeType currentShape = asyncLoadNode.shape;
        NodeType newShape = this.shape;
        if (currentShape != newShape) {
            asyncLoadNode.shape = newShape;
            changed = true;
        }
        boolean currentSticky = asyncLoadNode.sticky;
        boolean newSticky = this.sticky;
        if (currentSticky != newSticky) {
            asyncLoadNode.sticky = newSticky;
            changed = true;
        }
        // onStart, onEnd and visible are always overwritten but never raise the flag, so a change
        // to them alone reaches updateState with changed false.
        asyncLoadNode.onStart = this.onStart;
        asyncLoadNode.onEnd = this.onEnd;
        asyncLoadNode.visible = this.visible;
        asyncLoadNode.updateState(DEFAULT_SIZE, this.clip, this.tint, newShape, changed);
    }

    @Override // unnamed.NodeElement
    public final int hashCode() {
        // This is a 31-multiplier chain over key, shape, clip, tint, visible, onStart, onEnd and
        // sticky, in that order. key, shape, onStart and onEnd must be non-null here, while a null
        // tint contributes 0.
        int hash = BitUtils.hashBoolean((this.shape.hashCode() + (this.key.hashCode() * 31)) * 31, this.clip, 31);
        TintSpec tint = this.tint;
        return ((this.onEnd.hashCode() + ((this.onStart.hashCode() + BitUtils.hashBoolean((hash + (tint != null ? tint.hashCode() : 0)) * 31, this.visible, 31)) * 31)) * 31) + Boolean.hashCode(this.sticky);
    }

    @Override // unnamed.NodeElement
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && ChipNode.class == obj.getClass()) {
            ChipNode chipNode = (ChipNode) obj;
            // key is compared by reference here, while updateNode compares it with
            // Equality.areEqual.
            if (this.key != chipNode.key) {
                return false;
            }
            // Only tint, onStart and onEnd go through Equality.areEqual; shape and the booleans
            // use ==.
            if (this.shape == chipNode.shape && this.clip == chipNode.clip && Equality.areEqual(this.tint, chipNode.tint) && this.visible == chipNode.visible) {
                return Equality.areEqual(this.onStart, chipNode.onStart) && Equality.areEqual(this.onEnd, chipNode.onEnd) && this.sticky == chipNode.sticky;
            }
        }
        return false;
    }
}
