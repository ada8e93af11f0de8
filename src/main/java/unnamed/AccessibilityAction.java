/*
 * Immutable pairing of a label with an action, compared by value: two instances are equal when
 * both labels and both actions are equal, and either field may be null.
 */
package unnamed;

import kotlin.Function;
import kotlin.jvm.internal.Intrinsics;

public final class AccessibilityAction {
    public final String label;
    public final Function action;

    public AccessibilityAction(String label, Function action) {
        this.label = label;
        this.action = action;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AccessibilityAction)) {
            return false;
        }
        AccessibilityAction that = (AccessibilityAction) other;
        return Intrinsics.areEqual(this.label, that.label) && Intrinsics.areEqual(this.action, that.action);
    }

    @Override
    public final int hashCode() {
        String label = this.label;
        // A null field counts as 0, so a null label with an action hashing to 7 gives 0 * 31 + 7 =
        // 7.
        int hash = (label != null ? label.hashCode() : 0) * 31;
        Function action = this.action;
        return hash + (action != null ? action.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "AccessibilityAction(label=" + this.label + ", action=" + this.action + ')';
    }
}
