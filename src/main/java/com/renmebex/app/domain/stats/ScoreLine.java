/*
 * Immutable pair of point totals, ours and the opponent's, compared by value: equals and hashCode
 * both use only the two ints, so equal totals behave as the same key.
 */
package com.renmebex.app.domain.stats;

public final class ScoreLine {
    public final int ourPoints;
    public final int opponentPoints;

    public ScoreLine(int ourPoints, int opponentPoints) {
        this.ourPoints = ourPoints;
        this.opponentPoints = opponentPoints;
    }

    /** Nil-nil, before anybody scores. */
    public ScoreLine() {
        this(0, 0);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScoreLine)) {
            return false;
        }
        ScoreLine scoreLine = (ScoreLine) obj;
        return this.ourPoints == scoreLine.ourPoints && this.opponentPoints == scoreLine.opponentPoints;
    }

    @Override
    public final int hashCode() {
        // Hash is 31 times ourPoints plus opponentPoints, so (1, 0) gives 31 and (0, 1) gives 1,
        // keeping swapped scores apart.
        return Integer.hashCode(this.opponentPoints) + (Integer.hashCode(this.ourPoints) * 31);
    }

    @Override
    public final String toString() {
        return "ScoreLine(ourPoints=" + this.ourPoints + ", opponentPoints=" + this.opponentPoints + ")";
    }
}
