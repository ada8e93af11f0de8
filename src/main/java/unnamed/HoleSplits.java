/*
 * Immutable pairing of a HoleView with a list of rows, with equality and hashing over both.
 */
package unnamed;

import com.renmebex.app.domain.stats.HoleView;

import java.util.List;

public final class HoleSplits {

    public final HoleView view;

    public final List rows;

    public HoleSplits(HoleView view, List rows) {
        // Both arguments are checked for null up front, so equals, hashCode and toString can use
        // them without null checks.
        view.getClass();
        rows.getClass();
        this.view = view;
        this.rows = rows;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HoleSplits)) {
            return false;
        }
        HoleSplits holeSplits = (HoleSplits) obj;
        if (this.view != holeSplits.view) {
            return false;
        }
        return Equality.areEqual(this.rows, holeSplits.rows);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // The hash is the view's hash times 31 plus the list's hash. The list is stored as given,
        // so later changes to it also change this hash and the result of equals.
        return this.rows.hashCode() + (this.view.hashCode() * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "HoleSplits(view=" + this.view + ", rows=" + this.rows + ")";
    }
}
