/*
 * Keeps league rules in SharedPreferences and mirrors them in a state holder exposed as a flow.
 * The constructor reads the three keys once to seed the state. updateRules applies a transform to
 * the current rules, writes all three keys back and then pushes the new rules into the state.
 */
package unnamed;

import android.content.SharedPreferences;

import com.renmebex.app.domain.model.HoleNumbering;
import com.renmebex.app.domain.model.LeagueRules;

import java.util.Iterator;

public final class LeagueRulesStore implements LeagueRulesRepository {
    public final SharedPreferences preferences;
    public final ConflatedStateHolder rulesState;
    public final PlaybookStateFlow rulesFlow;

    public LeagueRulesStore(SharedPreferences preferences) {
        this.preferences = preferences;
        // The stored string is an enum name matched against each HoleNumbering entry; a missing or
        // unknown name falls back to the default.
        String key = preferences.getString("hole_numbering", null);
        HoleNumbering value = null;
        Iterator iterator = HoleNumbering.getEntries().iterator();
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            Object entry = iterator.next();
            String str = ((HoleNumbering) entry).name();
            if (CoreUtils.areEqual(str, key)) {
                value = (HoleNumbering) entry;
                break;
            }
        }
        HoleNumbering holeNumbering = value;
        if (holeNumbering == null) {
            holeNumbering = HoleNumbering.Companion.getDefault();
        }
        HoleNumbering holeNumbering2 = holeNumbering;
        // -1 is the stored marker for no weight limit and becomes null. updateRules writes -1 for
        // null, so the round trip is preserved.
        int weightLimit = preferences.getInt("weight_limit_lbs", -1);
        Integer num = weightLimit != -1 ? Integer.valueOf(weightLimit) : null;
        Integer num2 = num;
        // With no stored value, a game has 4 quarters.
        int quarters = preferences.getInt("quarters_per_game", 4);
        this.rulesState = StateFlowFactory.createStateFlow(new LeagueRules(holeNumbering2, num2, quarters));
        this.rulesFlow = new PlaybookStateFlow(this.rulesState);
    }

    @Override
    public final PlaybookStateFlow getRulesFlow() {
        return this.rulesFlow;
    }

    @Override
    public final void updateRules(ActionCallback2 transform) {
        ConflatedStateHolder stateHolder = this.rulesState;
        // The transform receives the current rules and must return a LeagueRules, or the cast
        // fails before anything is written.
        LeagueRules rules = (LeagueRules) transform.invoke(stateHolder.getValue());
        SharedPreferences.Editor editor = this.preferences.edit();
        editor.putString("hole_numbering", rules.getHoleNumbering().name());
        Integer weightLimitLbs = rules.getWeightLimitLbs();
        editor.putInt("weight_limit_lbs", weightLimitLbs != null ? weightLimitLbs.intValue() : -1);
        editor.putInt("quarters_per_game", rules.getQuartersPerGame());
        // apply() queues the write rather than committing it synchronously.
        editor.apply();
        stateHolder.compareAndSetValue(null, rules);
    }
}
