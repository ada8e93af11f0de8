/*
 * Builds an int table at class load, indexed by EntitlementStatus ordinal, with 1 at PAST_DUE's
 * position and 0 everywhere else, for use as a switch lookup.
 */
package unnamed;

import com.renmebex.app.data.EntitlementStatus;

public abstract class EntitlementStatusSwitchMap
{
    public static final int[] $SwitchMap$com$renmebex$app$data$EntitlementStatus;

    static
    {
        int[] map = new int[EntitlementStatus.values().length];
        try
        {
            map[EntitlementStatus.PAST_DUE.ordinal()] = 1;
        }
        catch (NoSuchFieldError e)
        {
            // constant missing at runtime: leave unmapped
        }
        $SwitchMap$com$renmebex$app$data$EntitlementStatus = map;
    }
}
