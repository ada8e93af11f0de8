/*
 * Maps each SampleTier constant's ordinal to a 1-based case number for switch statements. A
 * constant missing at run time raises NoSuchFieldError, which is caught, so its slot stays 0 while
 * the others still map.
 */
package unnamed;

import com.renmebex.app.domain.stats.SampleTier;

public abstract class SampleTierMapping {
    public static final int[] $SwitchMap$com$renmebex$app$domain$stats$SampleTier;

    static {
        int[] ordinals = new int[SampleTier.values().length];
        try {
            ordinals[SampleTier.ESTABLISHED.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            ordinals[SampleTier.EMERGING.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            ordinals[SampleTier.TRENDING.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$com$renmebex$app$domain$stats$SampleTier = ordinals;
    }
}
