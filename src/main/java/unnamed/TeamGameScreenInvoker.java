/*
 * Holds the twenty content arguments of AppScreens.drawHomeContent, from game through modifier,
 * and replays the call with them whenever it is invoked with a Composer. The flag words are
 * recalculated on every replay, while the captured values stay fixed because all fields are final.
 * The Integer argument is checked for null and type only; its value does not affect the call.
 */
package unnamed;

import com.renmebex.app.data.TeamRole;
import com.renmebex.app.domain.model.Game;
import com.renmebex.app.ui.app.AppScreens;

public final class TeamGameScreenInvoker implements Function2 {
    public final Game game;
    public final TeamState teamState;
    public final Session session;
    public final boolean enabled;
    public final FilterState filter;
    public final String label;
    public final boolean checked;
    public final Integer count;
    public final ReadyState sort;
    public final TeamRole role;
    public final Action0 leading;
    public final Action0 trailing;
    public final Action0 start;
    public final Action0 end;
    public final Action0 action;
    public final ActionCallback2 body;
    public final Action0 icon;
    public final Action0 badge;
    public final ActionCallback2 footer;
    public final ChainableStep modifier;
    /**
     * First changed-bit word; bit 1 is set in it before each replay.
     */
    public final int flags;
    /**
     * Second changed-bit word, recalculated without adding bits.
     */
    public final int changed;

    public TeamGameScreenInvoker(Game game, TeamState teamState, Session session, boolean enabled, FilterState filter, String label, boolean checked, Integer count, ReadyState sort, TeamRole role, Action0 leading, Action0 trailing, Action0 start, Action0 end, Action0 action, ActionCallback2 body, Action0 icon, Action0 badge, ActionCallback2 footer, ChainableStep modifier, int flags, int changed) {
        this.game = game;
        this.teamState = teamState;
        this.session = session;
        this.enabled = enabled;
        this.filter = filter;
        this.label = label;
        this.checked = checked;
        this.count = count;
        this.sort = sort;
        this.role = role;
        this.leading = leading;
        this.trailing = trailing;
        this.start = start;
        this.end = end;
        this.action = action;
        this.body = body;
        this.icon = icon;
        this.badge = badge;
        this.footer = footer;
        this.modifier = modifier;
        this.flags = flags;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        // Passing something other than a Composer throws ClassCastException before any drawing
        // happens.
        Composer composer = (Composer) composerValue;
        ((Integer) changedValue).getClass();
        // For example, flags 0 becomes updateChangedFlags(1), so bit 1 is always set in the first
        // word.
        int flagsValue = ChangedBitsKt.updateChangedFlags(flags | 1);
        // Unlike the first word, no bit is added here; changed goes through updateChangedFlags as
        // it is.
        int changedValueBits = ChangedBitsKt.updateChangedFlags(changed);
        AppScreens.drawHomeContent(game, teamState, session, enabled, filter, label, checked, count, sort, role, leading, trailing, start, end, action, body, icon, badge, footer, modifier, composer, flagsValue, changedValueBits);
        return Unit.INSTANCE;
    }
}
