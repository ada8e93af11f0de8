/*
 * Holds one immutable snapshot of a team's offensive totals and gives it value semantics. The
 * constructor stores whatever the caller passes without checking or deriving anything, so keeping
 * fields such as yards, plays and yardsPerPlay consistent is the caller's job. equals compares all
 * sixteen fields in declaration order. hashCode folds the same fields in the same order through a
 * multiply-by-31 chain, so equal instances always hash alike. toString prints them in that order
 * too.
 */
package unnamed;

/**
 * Totals of a team's offensive plays: play counts, yards, success rate and the
 * run, pass, analysis and penalty breakdowns.
 */
public final class OffenseTotals {
    public final int plays;

    public final int playsWithResult;

    public final int yards;

    /**
     * Stored as given; nothing here recomputes it from yards and plays, so it can disagree with
     * them if the caller supplies mismatched values.
     */
    public final double yardsPerPlay;

    /** Null when there is nothing to measure the rate over. */
    public final Double successRate;

    public final int judgedPlays;

    public final int firstDowns;

    public final int turnovers;

    public final int runPlays;

    public final int runYards;

    public final int passPlays;

    public final int passYards;

    public final int negativePlays;

    public final int explosivePlays;

    public final int penalties;

    public final int penaltyYards;

    /**
     * Arguments are positional and several are adjacent ints of the same type, such as runPlays,
     * runYards, passPlays and passYards, so a swapped pair compiles silently. No range or sign
     * checks are made.
     */
    public OffenseTotals(int plays, int playsWithResult, int yards, double yardsPerPlay, Double successRate, int judgedPlays, int firstDowns, int turnovers, int runPlays, int runYards, int passPlays, int passYards, int negativePlays, int explosivePlays, int penalties, int penaltyYards) {
        this.plays = plays;
        this.playsWithResult = playsWithResult;
        this.yards = yards;
        this.yardsPerPlay = yardsPerPlay;
        this.successRate = successRate;
        this.judgedPlays = judgedPlays;
        this.firstDowns = firstDowns;
        this.turnovers = turnovers;
        this.runPlays = runPlays;
        this.runYards = runYards;
        this.passPlays = passPlays;
        this.passYards = passYards;
        this.negativePlays = negativePlays;
        this.explosivePlays = explosivePlays;
        this.penalties = penalties;
        this.penaltyYards = penaltyYards;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OffenseTotals)) {
            return false;
        }
        OffenseTotals that = (OffenseTotals) other;
        if (this.plays != that.plays) {
            return false;
        }
        if (this.playsWithResult != that.playsWithResult) {
            return false;
        }
        if (this.yards != that.yards) {
            return false;
        }
        // Double.compare is used rather than ==, so two NaN values count as equal and 0.0 differs
        // from -0.0. This matches Double.hashCode used for the same field in hashCode.
        if (Double.compare(this.yardsPerPlay, that.yardsPerPlay) != 0) {
            return false;
        }
        // successRate is a boxed, nullable Double, so it is not compared with the primitive !=
        // used for the other fields.
        if (!uz0.p(this.successRate, that.successRate)) {
            return false;
        }
        if (this.judgedPlays != that.judgedPlays) {
            return false;
        }
        if (this.firstDowns != that.firstDowns) {
            return false;
        }
        if (this.turnovers != that.turnovers) {
            return false;
        }
        if (this.runPlays != that.runPlays) {
            return false;
        }
        if (this.runYards != that.runYards) {
            return false;
        }
        if (this.passPlays != that.passPlays) {
            return false;
        }
        if (this.passYards != that.passYards) {
            return false;
        }
        if (this.negativePlays != that.negativePlays) {
            return false;
        }
        if (this.explosivePlays != that.explosivePlays) {
            return false;
        }
        if (this.penalties != that.penalties) {
            return false;
        }
        return this.penaltyYards == that.penaltyYards;
    }

    @Override
    public final int hashCode() {
        // The int fields are folded through Hashes.mixHash with multiplier 31. yardsPerPlay and
        // successRate are folded inline as 31 * (hash + fieldHash). The order must stay aligned
        // with equals so that equal objects produce equal hashes.
        int hash = 31 * Integer.hashCode(this.plays);
        int hash2 = Hashes.mixHash(this.playsWithResult, hash, 31);
        int hash3 = Hashes.mixHash(this.yards, hash2, 31);
        int hash4 = 31 * (hash3 + Double.hashCode(this.yardsPerPlay));
        Double d = this.successRate;
        // A null successRate contributes 0 here. This keeps hashing defined for the "nothing to
        // measure" case.
        int hash5 = 31 * (hash4 + (d == null ? 0 : d.hashCode()));
        int hash6 = Hashes.mixHash(this.judgedPlays, hash5, 31);
        int hash7 = Hashes.mixHash(this.firstDowns, hash6, 31);
        int hash8 = Hashes.mixHash(this.turnovers, hash7, 31);
        int hash9 = Hashes.mixHash(this.runPlays, hash8, 31);
        int hash10 = Hashes.mixHash(this.runYards, hash9, 31);
        int hash11 = Hashes.mixHash(this.passPlays, hash10, 31);
        int hash12 = Hashes.mixHash(this.passYards, hash11, 31);
        int hash13 = Hashes.mixHash(this.negativePlays, hash12, 31);
        int hash14 = Hashes.mixHash(this.explosivePlays, hash13, 31);
        int hash15 = Hashes.mixHash(this.penalties, hash14, 31);
        // The last field is added without a further multiply, which closes the chain.
        return hash15 + Integer.hashCode(this.penaltyYards);
    }

    @Override
    public final String toString() {
        // The field order in the output mirrors the constructor, so a log line can be read back
        // against the argument list.
        StringBuilder sb = new StringBuilder();
        sb.append("OffenseTotals(plays=");
        sb.append(this.plays);
        sb.append(", playsWithResult=");
        sb.append(this.playsWithResult);
        sb.append(", yards=");
        sb.append(this.yards);
        sb.append(", yardsPerPlay=");
        sb.append(this.yardsPerPlay);
        sb.append(", successRate=");
        sb.append(this.successRate);
        sb.append(", judgedPlays=");
        sb.append(this.judgedPlays);
        sb.append(", firstDowns=");
        sb.append(this.firstDowns);
        sb.append(", turnovers=");
        sb.append(this.turnovers);
        sb.append(", runPlays=");
        sb.append(this.runPlays);
        sb.append(", runYards=");
        sb.append(this.runYards);
        sb.append(", passPlays=");
        sb.append(this.passPlays);
        sb.append(", passYards=");
        sb.append(this.passYards);
        sb.append(", negativePlays=");
        sb.append(this.negativePlays);
        sb.append(", explosivePlays=");
        sb.append(this.explosivePlays);
        sb.append(", penalties=");
        sb.append(this.penalties);
        sb.append(", penaltyYards=");
        sb.append(this.penaltyYards);
        sb.append(")");
        return sb.toString();
    }
}
