/*
 * Immutable value holding one insight: its kind, four display strings, an attempt count and an
 * optional sample tier. Equality, hashing and text form cover all seven fields.
 */
package unnamed;

import com.renmebex.app.domain.stats.InsightKind;
import com.renmebex.app.domain.stats.SampleTier;

public final class InsightCard {
    public final InsightKind kind;
    public final String title;
    public final String subject;
    public final String metric;
    public final String detail;
    public final int attempts;
    public final SampleTier tier;

    /**
     * kind and subject are dereferenced first, so a null for either fails at construction. title,
     * metric and detail are stored unchecked, but equals calls methods on them. tier may be null.
     */
    public InsightCard(InsightKind kind, String title, String subject, String metric, String detail, int i, SampleTier sampleTier) {
        kind.getClass();
        subject.getClass();
        this.kind = kind;
        this.title = title;
        this.subject = subject;
        this.metric = metric;
        this.detail = detail;
        this.attempts = i;
        this.tier = sampleTier;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof InsightCard) {
                InsightCard insightCard = (InsightCard) obj;
                // kind and tier are compared with ==, subject goes through Equality.areEqual, and
                // the remaining strings use equals. A card always equals itself, even before these
                // checks run.
                if (this.kind == insightCard.kind && this.title.equals(insightCard.title) && Equality.areEqual(this.subject, insightCard.subject) && this.metric.equals(insightCard.metric) && this.detail.equals(insightCard.detail) && this.attempts == insightCard.attempts && this.tier == insightCard.tier) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the same order that equals checks them, starting from kind's hash
        // times 31. Each StringUtils step takes the running value and 31. A null tier adds 0, so
        // equal cards hash alike.
        int combineInt = StringUtils.combineInt(this.attempts, StringUtils.combine(this.detail, StringUtils.combine(this.metric, StringUtils.combine(this.subject, StringUtils.combine(this.title, this.kind.hashCode() * 31, 31), 31), 31), 31), 31);
        SampleTier sampleTier = this.tier;
        return combineInt + (sampleTier == null ? 0 : sampleTier.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("InsightCard(kind=");
        sb.append(this.kind);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", subject=");
        // appendFields continues the same builder, writing subject, the metric label and value,
        // and then the detail label.
        Helpers.appendFields(sb, this.subject, ", metric=", this.metric, ", detail=");
        sb.append(this.detail);
        sb.append(", attempts=");
        sb.append(this.attempts);
        sb.append(", tier=");
        sb.append(this.tier);
        sb.append(")");
        return sb.toString();
    }
}
