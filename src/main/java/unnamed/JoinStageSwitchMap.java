/*
 * Lookup table for switch statements on JoinStage, indexed by enum ordinal: CODE maps to case 1,
 * JOINED to case 2, and any other constant to 0. Each assignment catches NoSuchFieldError, so a
 * missing constant leaves its slot at 0 instead of failing class initialisation.
 */
package unnamed;

import com.renmebex.app.ui.app.JoinStage;

public abstract class JoinStageSwitchMap {
    // Maps JoinStage ordinals to switch case numbers
    public static final int[] $SwitchMap$com$renmebex$app$ui$app$JoinStage;

    static {
        int[] ordinals = new int[JoinStage.values().length];
        try {
            ordinals[JoinStage.CODE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[JoinStage.JOINED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$renmebex$app$ui$app$JoinStage = ordinals;
    }
}
