/*
 * Immutable passing totals for one RunLocation: attempts, completions and yards, with equality and
 * hashing over all four fields. No relation between completions and attempts is enforced.
 */
package unnamed;

import com.renmebex.app.domain.model.RunLocation;

public final class PassSplit {

    public final RunLocation location;

    public final int attempts;

    public final int completions;

    public final int yards;

    public PassSplit(RunLocation location, int attempts, int completions, int yards) {
        // A null location fails here with NullPointerException, before equals or hashCode can use
        // it.
        location.getClass();
        this.location = location;
        this.attempts = attempts;
        this.completions = completions;
        this.yards = yards;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PassSplit)) {
            return false;
        }
        PassSplit passSplit = (PassSplit) obj;
        // location is compared by reference, not through equals.
        if (this.location != passSplit.location) {
            return false;
        }
        if (this.attempts != passSplit.attempts) {
            return false;
        }
        if (this.completions != passSplit.completions) {
            return false;
        }
        return this.yards == passSplit.yards;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Folds location, attempts, completions and yards in that order, each step going through
        // StringUtils.hashInt with factor 31, so the hash follows the same fields that equals
        // compares.
        return Integer.hashCode(this.yards) + StringUtils.hashInt(this.completions, StringUtils.hashInt(this.attempts, this.location.hashCode() * 31, 31), 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "PassSplit(location=" + this.location + ", attempts=" + this.attempts + ", completions=" + this.completions + ", yards=" + this.yards + ")";
    }
}
