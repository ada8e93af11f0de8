/*
 * Abstract base for a node that can be attached to and detached from a composition handle,
 * measured, remeasured, disposed and released, and queried for its state and timestamp. Subclasses
 * must implement every abstract member. getLocals and the four on-hooks have defaults, so a
 * subclass overrides them only when it needs them.
 */
package unnamed;

import java.util.Set;

public abstract class LayoutNodeBase {
    public abstract void applyConstraints(InvalidationScope scope);

    public abstract void attach(CompositionHandle playHolder, Function2 function2);

    public abstract void detachFrom(CompositionHandle playHolder);

    public abstract ContentState findHit(ContentReference reference);

    public abstract Cancellable resolveOwner(FrameAction disposable);

    public abstract long getTimestamp();
    public abstract ContextState getContextState();
    public abstract EffectContext getEffectContext();

    public abstract void dispose(CompositionHandle playHolder);

    public abstract boolean isEnabled();

    public abstract boolean isAttached();

    public abstract boolean isPlaced();

    public abstract boolean isSkipped();

    public abstract void release(CompositionHandle playHolder);

    /**
     * Takes an existing ScopeSet and returns one, whereas measure starts from a Function2; both
     * also take a PauseCheck.
     */
    public abstract ScopeSet remeasure(CompositionHandle playHolder, PauseCheck pauseCheck, ScopeSet scopes);

    public abstract ScopeSet measure(CompositionHandle playHolder, PauseCheck pauseCheck, Function2 function2);

    /**
     * The default result is the shared DefaultLocals.EMPTY value; a subclass with its own locals
     * must override this.
     */
    public LocalsMap getLocals() {
        return DefaultLocals.EMPTY;
    }

    /**
     * This hook and onDetach, onMeasure and onReset below do nothing by default.
     */
    public void onAttach(Composer composer) {
    }

    public void onDetach() {
    }

    public void onMeasure(Composer composer) {
    }

    public void onReset() {
    }

    public abstract void updateSet(Set set);
}
