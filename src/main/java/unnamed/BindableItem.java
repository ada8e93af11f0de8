/*
 * Keeps an optional callback target that notifyChanged invokes with this item; subclasses supply
 * bindTo for a DrawModifier.
 */
package unnamed;

public abstract class BindableItem {
    public Predicate target;

    public ActionCallback2 getCallback() {
        return this.target;
    }

    /**
     * Does nothing when no target has been set.
     */
    public final void notifyChanged() {
        ActionCallback2 callback = getCallback();
        if (callback != null) {
            callback.invoke(this);
        }
    }

    public void setTarget(Predicate predicate) {
        this.target = predicate;
    }

    public abstract void bindTo(DrawModifier drawModifier);
}
