/*
 * Value holder with final fields for a score, the team in possession and the game situation,
 * compared and hashed by value.
 */
package unnamed;

import com.renmebex.app.domain.model.GameSituation;
import com.renmebex.app.domain.model.TeamRef;

public final class SituationSummary {
    public final ScoreDraft score;
    public final TeamRef possession;
    public final GameSituation situation;

    public SituationSummary() {
        // The default starts at a 0–0 score with no possession and no situation.
        this(new ScoreDraft(0, 0), null, null);
    }

    public SituationSummary(ScoreDraft score, TeamRef possession, GameSituation situation) {
        this.score = score;
        this.possession = possession;
        this.situation = situation;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SituationSummary)) {
            return false;
        }
        SituationSummary situationSummary = (SituationSummary) obj;
        // Possession is compared by reference, while score and situation go through
        // Equality.areEqual.
        return Equality.areEqual(this.score, situationSummary.score) && this.possession == situationSummary.possession && Equality.areEqual(this.situation, situationSummary.situation);
    }

    @Override
    public final int hashCode() {
        // Score is hashed directly and so must be non-null, unlike the other two fields, which
        // hash to 0 when null.
        int hashCode = this.score.hashCode() * 31;
        TeamRef teamRef = this.possession;
        int hashCode2 = (hashCode + (teamRef == null ? 0 : teamRef.hashCode())) * 31;
        GameSituation gameSituation = this.situation;
        return hashCode2 + (gameSituation != null ? gameSituation.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "SituationSummary(score=" + this.score + ", possession=" + this.possession + ", situation=" + this.situation + ")";
    }
}
