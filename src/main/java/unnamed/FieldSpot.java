/*
 * Immutable triple of down, distance and yard line. Alongside value equality it offers a masked
 * copy helper, a clamp that limits distance by the yard line, and a text label built through
 * GameSituation. clampDistance builds its result with copy, so down and yardLine are always
 * carried over unchanged.
 */
package unnamed;

import com.renmebex.app.domain.model.GameSituation;
import com.renmebex.app.domain.model.TeamRef;

public final class FieldSpot {

    public final int down;

    public final int distance;

    public final int yardLine;

    public FieldSpot(int down, int distance, int yardLine) {
        this.down = down;
        this.distance = distance;
        this.yardLine = yardLine;
    }

    // Each set bit of mask takes that value from fieldSpot instead of the argument.
    public static FieldSpot copy(FieldSpot fieldSpot, int down, int distance, int yardLine, int mask) {
        if ((mask & 1) != 0) {
            down = fieldSpot.down;
        }
        if ((mask & 2) != 0) {
            distance = fieldSpot.distance;
        }
        if ((mask & 4) != 0) {
            yardLine = fieldSpot.yardLine;
        }
        // A null fieldSpot throws NullPointerException here, even when mask is 0 and none of its
        // fields were read above.
        fieldSpot.getClass();
        return new FieldSpot(down, distance, yardLine);
    }

    public final FieldSpot clampDistance(TeamRef teamRef) {
        teamRef.getClass();
        int yardsToGoal;
        // For TeamRef.OPPONENT the room left is yardLine itself; for any other TeamRef it is 100 -
        // yardLine.
        if (teamRef == TeamRef.OPPONENT) {
            yardsToGoal = this.yardLine;
        } else {
            yardsToGoal = 100 - this.yardLine;
        }
        // Mask 5 sets bits 1 and 4, so down and yardLine come from this and only the new distance
        // applies. The distance is capped at the room left and floored at 1. Example: yardLine 95,
        // distance 10 and a non-OPPONENT team give min(10, 5) = 5; yardLine 100 gives min(10, 0) =
        // 0, which is raised to 1.
        return copy(this, 0, Math.max(1, Math.min(this.distance, yardsToGoal)), 0, 5);
    }

    public final String describe(TeamRef teamRef) {
        teamRef.getClass();
        // A temporary GameSituation is built only to reuse its two label methods, and the labels
        // are joined with " at ".
        GameSituation gameSituation = new GameSituation(1, this.down, this.distance, this.yardLine, teamRef);
        return gameSituation.getDownAndDistanceLabel() + " at " + gameSituation.getFieldPositionLabel();
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FieldSpot)) {
            return false;
        }
        FieldSpot fieldSpot = (FieldSpot) obj;
        if (this.down != fieldSpot.down) {
            return false;
        }
        if (this.distance != fieldSpot.distance) {
            return false;
        }
        return this.yardLine == fieldSpot.yardLine;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Combines down, distance and yardLine in that order with multiplier 31, over the same
        // fields that equals compares.
        return Integer.hashCode(this.yardLine) + (Integer.hashCode(this.down) * 31 + Integer.hashCode(this.distance)) * 31;
    }

    @Override // java.lang.Object
    public final String toString() {
        // Prints under the label ChainsDraft rather than the class name.
        return "ChainsDraft(down=" + this.down + ", distance=" + this.distance + ", yardLine=" + this.yardLine + ")";
    }
}
