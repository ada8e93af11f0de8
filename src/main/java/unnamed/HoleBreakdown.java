/*
 * Immutable summary of per-hole and per-side statistics with totals, an optional average, and an
 * optional most-attacked hole. availableViews limits which HoleView choices apply, and
 * breakdownFor uses it to turn any requested view into a valid one together with the matching
 * list. equals, hashCode and toString cover all six fields.
 */
package unnamed;

import com.renmebex.app.domain.stats.HoleView;

import java.util.List;

public final class HoleBreakdown {
    public final List holes;
    public final List sides;
    public final int attempts;
    public final int yards;
    public final Double averageYards;
    public final HoleStat mostAttacked;

    /**
     * Empty breakdown: both lists come from xf0.d, the counts are zero, and the average and
     * most-attacked entries are null.
     */
    public HoleBreakdown () {
        this.holes = xf0.d;
        this.sides = xf0.d;
        this.attempts = 0;
        this.yards = 0;
        this.averageYards = null;
        this.mostAttacked = null;
    }

    public HoleBreakdown(List holes, List sides, int attempts, int yards, Double averageYards, HoleStat mostAttacked) {
        this.holes = holes;
        this.sides = sides;
        this.attempts = attempts;
        this.yards = yards;
        this.averageYards = averageYards;
        this.mostAttacked = mostAttacked;
    }

    /**
     * Without hole data only SIDES is offered; otherwise every HoleView entry is, in declaration
     * order.
     */
    public final List availableViews () {
        if(this.holes.isEmpty()) return ListFactory.singletonListOf(HoleView.SIDES);
        return IterableUtils.toList(HoleView.getEntries());
    }

    public final HoleSplits breakdownFor (HoleView view) {
        // An unavailable view falls back to the first available one; for example, with no holes a
        // HOLES request resolves to SIDES.
        HoleView sel = !this.availableViews().contains(view) ? (HoleView) IterableUtils.first(this.availableViews()) : view;
        // Only HOLES selects the holes list; every other view gets the sides list.
        return new HoleSplits(sel, sel == HoleView.HOLES ? this.holes : this.sides);
    }

    @Override
    public final boolean equals(Object o) {
        HoleBreakdown breakdown;
        if (this == o) {
            return true;
        }
        if (!(o instanceof HoleBreakdown)) {
            return false;
        }

        breakdown = (HoleBreakdown) o;
        if(!Equality.areEqual(this.holes, breakdown.holes)) return false;
        if(!Equality.areEqual(this.sides, breakdown.sides)) return false;
        if(this.attempts != breakdown.attempts) return false;
        if(this.yards != breakdown.yards) return false;
        if(!Equality.areEqual(this.averageYards, breakdown.averageYards)) return false;
        if(!Equality.areEqual(this.mostAttacked, breakdown.mostAttacked)) return false;
        
        return true;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier chain over the fields in equals order, with null average and stat
        // adding 0; holes is dereferenced directly, so it must not be null.
        int i = this.holes.hashCode() * 31;
        i = CollectionHashing.mixList(this.sides, i, 31);
        i = StringUtils.hashInt(this.attempts, i, 31);
        i = StringUtils.hashInt(this.yards, i, 31);
        Double average = this.averageYards;
        i = (i + (average == null ? 0 : average.hashCode())) * 31;
        HoleStat stat = this.mostAttacked;
        return i + (stat != null ? stat.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "HoleBreakdown(holes=" + this.holes + ", sides=" + this.sides + ", attempts=" + this.attempts + ", yards=" + this.yards + ", averageYards=" + this.averageYards + ", mostAttacked=" + this.mostAttacked + ")";
    }
}
