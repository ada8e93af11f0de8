/*
 * Wraps one action function so that it can be used as a modifier binding.
 */
package unnamed;

public final class ActionWrapper implements ModifierBinding {
    public final ActionFunction action;

    public ActionWrapper(ActionFunction action) {
        this.action = action;
    }
}
