/*
 * Stores the arguments for one AppScreens.drawActionCard call and replays it when invoked with a
 * composer. The stored change flags have bit 0 set and pass through
 * ChangedBitsKt.updateChangedFlags before the call. invoke always returns UnitValue.INSTANCE.
 */
package unnamed;

import com.renmebex.app.ui.app.AppScreens;

public final class GameScreenLambda implements SuspendFunction2 {

    public final String title;
    public final boolean checked;
    public final boolean enabled;
    public final int index;
    public final boolean visible;
    public final Integer iconRes;
    public final ActionCallback2 callback;
    public final Action0 action;
    /**
     * Change bits captured at creation. invoke ORs in 1, so 4 becomes 5, before converting them.
     */
    public final int changed;

    public GameScreenLambda(String title, boolean checked, boolean enabled, int index, boolean visible, Integer iconRes, ActionCallback2 callback, Action0 action, int changed) {
        this.title = title;
        this.checked = checked;
        this.enabled = enabled;
        this.index = index;
        this.visible = visible;
        this.iconRes = iconRes;
        this.callback = callback;
        this.action = action;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = (UiComposer) obj;
        ((Integer) obj2).intValue();
        int updateChangedFlags = ChangedBitsKt.updateChangedFlags(this.changed | 1);
        // Only the composer comes from the invoke arguments. Everything else is what the
        // constructor captured.
        AppScreens.drawActionCard(this.title, this.checked, this.enabled, this.index, this.visible, this.iconRes, this.callback, this.action, composer, updateChangedFlags);
        return UnitValue.INSTANCE;
    }
}
