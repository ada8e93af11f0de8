/*
 * Holds an immutable set of element settings and applies them to an ElementNode. f builds a fresh
 * node that carries every value. g copies the spec onto an existing node and tracks which groups
 * changed, so the node's measurer is re-run and an attached node is invalidated or notified only
 * as needed. equals and hashCode cover all eight fields, with decoration compared by identity.
 */
package unnamed;

public final class ElementSpec extends mi1 {
    public final ItemKey key;
    public final ut2 state;
    public final Appearance shape;
    public final ActionCallback2 decoration;
    public final int elevation;
    public final boolean enabled;
    public final int padding;
    public final int maxLines;

    public ElementSpec(ItemKey key, ut2 state, Appearance shape, ActionCallback2 decoration, int elevation, boolean enabled, int padding, int maxLines) {
        this.key = key;
        this.state = state;
        this.shape = shape;
        this.decoration = decoration;
        this.elevation = elevation;
        this.enabled = enabled;
        this.padding = padding;
        this.maxLines = maxLines;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ElementSpec)) {
            return false;
        }
        ElementSpec other = (ElementSpec) obj;
        // decoration is compared by reference, while state and shape go through Equality.equal.
        return this.key.equals(other.key) && Equality.equal(this.state, other.state) && Equality.equal(this.shape, other.shape) && this.decoration == other.decoration && this.elevation == other.elevation && this.enabled == other.enabled && this.padding == other.padding && this.maxLines == other.maxLines;
    }

    @Override
    public final int hashCode() {
        int i = this.key.hashCode() * 31;
        int stateHash = HashUtils.combineHash(this.state, i, 31);
        int i1 = (this.shape.hashCode() + stateHash) * 31;
        int i2 = (i1 + (this.decoration != null ? this.decoration.hashCode() : 0)) * 31;
        // 28629151 == 31^5
        return ((BitUtils.mix(HashUtils.combine(this.elevation, i2, 31), this.enabled, 31) + this.padding) * 31 + this.maxLines) * 28629151;
    }

    @Override
    public final hi1 f() {
        ElementNode composeTextHost = new ElementNode();
        composeTextHost.key = this.key;
        composeTextHost.state = this.state;
        composeTextHost.shape = this.shape;
        composeTextHost.decoration = this.decoration;
        composeTextHost.elevation = this.elevation;
        composeTextHost.enabled = this.enabled;
        composeTextHost.padding = this.padding;
        composeTextHost.maxLines = this.maxLines;
        return composeTextHost;
    }

    @Override
    public final void g(hi1 node) {
        ElementNode composeTextHost = (ElementNode) node;
        ut2 textStyle = composeTextHost.state;
        int i = 1;
        // z is false when the node already holds this very state object; otherwise it is the
        // negation of this.state.a.b applied to the old state's a.
        boolean z = textStyle != this.state ? !this.state.a.b(textStyle.a) : false;
        boolean keyTextEqual = Equality.equal(composeTextHost.key.text, this.key.text);
        // z2 is set when the key's text or content differs, and then the key is replaced; a change
        // in text alone also clears the node's cache.
        boolean z2 = !keyTextEqual || !Equality.equal(composeTextHost.key.content, this.key.content);
        if (z2) {
            composeTextHost.key = this.key;
        }
        if (!keyTextEqual) {
            composeTextHost.cache = null;
        }
        // i starts as 0 only when state.c accepts the old state, and each later field that differs
        // is copied over and forces i to 1.
        i = composeTextHost.state.c(this.state) ? 0 : 1;
        composeTextHost.state = this.state;
        if (composeTextHost.maxLines != this.maxLines) {
            composeTextHost.maxLines = this.maxLines;
            i = 1;
        }
        if (composeTextHost.padding != this.padding) {
            composeTextHost.padding = this.padding;
            i = 1;
        }
        if (composeTextHost.enabled != this.enabled) {
            composeTextHost.enabled = this.enabled;
            i = 1;
        }
        if (!Equality.equal(composeTextHost.shape, this.shape)) {
            composeTextHost.shape = this.shape;
            i = 1;
        }
        if (composeTextHost.elevation != this.elevation) {
            composeTextHost.elevation = this.elevation;
            i = 1;
        }
        // Decoration uses a reference check, matching equals.
        boolean z3 = composeTextHost.decoration != this.decoration;
        if (z3) {
            composeTextHost.decoration = this.decoration;
            i = 1;
        }
        // The measurer is re-run with the node's updated values whenever the key, a layout field
        // or the decoration changed; e.g. a flip of enabled alone sets i to 1 and triggers it.
        if (z2 || i != 0 || z3) {
            composeTextHost.measurer().apply(composeTextHost.key, composeTextHost.state, composeTextHost.shape, composeTextHost.elevation, composeTextHost.enabled, composeTextHost.padding, composeTextHost.maxLines, null);
        }
        // A detached node only keeps the copied values; invalidation and notifications happen only
        // when it is attached.
        if (composeTextHost.attached) {
            // Invalidation runs on a key change, or on a state change while pending is non-null.
            if (z2 || (z && composeTextHost.pending != null)) {
                RectConverters.invalidateNode(composeTextHost);
            }
            if (z2 || i != 0 || z3) {
                Coroutines.dispatch(composeTextHost);
                Notifier.notifyChanged(composeTextHost);
            }
            // A state change notifies again, even if the block above already did.
            if (z) {
                Notifier.notifyChanged(composeTextHost);
            }
        }
    }
}
