/*
 * A single function object whose behaviour is chosen by an integer variant fixed at construction.
 * Some variants act on the argument, for example by applying observer defaults, formatting a
 * call-type statistic or testing an entry's type. Others ignore it and build view models, app
 * state, a route destination or a layout. Most side-effect-only variants return Unit.
 */
package unnamed;

import android.content.Context;

import com.renmebex.app.domain.model.LeagueRules;
import com.renmebex.app.ui.app.AppDestination;

import java.util.Iterator;

public final class DispatchFunction implements ActionCallback2 {
    /**
     * Picks the branch in invoke. The argument's expected type depends on it.
     */
    public final int variant;

    public DispatchFunction(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object value) {
        Object found;
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                // Variants 0, 1, 4, 12, 15, 16, 19 and 25 to 27, and the default, ignore the
                // argument and only return Unit.
                return unit;
            case 1:
                return unit;
            case 2:
                CallTypeStat it = (CallTypeStat) value;
                String label = it.label;
                int percent = it.percent;
                int count = it.count;
                // For example, label "Run", percent 40 and count 3 build "Run 40 percent, 3",
                // which is passed to BitUtils.concat with " " and "calls". A count of exactly 1
                // picks "call" instead.
                return BitUtils.concat(new StringBuilder().append(label).append(" ").append(percent).append(" percent, ").append(count), " ", count == 1 ? "call" : "calls");
            case 3:
                Lifecycle.applyDefault((Observer) value);
                return unit;
            case 4:
                return unit;
            case 5:
                // Gives true for any entry that is not a HeaderEntry, so it can serve as a filter
                // that drops headers.
                return Boolean.valueOf(!(((Entry) value) instanceof HeaderEntry));
            case 6:
                String route = (String) value;
                // Linear search over all destinations, comparing each name with the route through
                // Equality.areEqual. The first match wins, and if nothing matches, the result is
                // HOME.
                Iterator iterator = AppDestination.getEntries().iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        found = null;
                        break;
                    }
                    found = iterator.next();
                    if (Equality.areEqual(((AppDestination) found).name(), route)) {
                        break;
                    }
                }
                AppDestination appDestination = (AppDestination) found;
                return appDestination == null ? AppDestination.HOME : appDestination;
            case 7:
                Lifecycle.applyDefault((Observer) value);
                return unit;
            case 8:
                Lifecycle.applyDefault((Observer) value);
                return unit;
            case 9:
                Lifecycle.applyDefault((Observer) value);
                return unit;
            case 10:
                ((Observer) value).set(SemanticsProperties.flagKey, unit);
                return unit;
            case 11:
                // Builds a new AppState on every call, pulling each repository and store from
                // ServiceLocator at that moment.
                return new AppState(ServiceLocator.settingsRepository(), ServiceLocator.gameRepository(), (EntitlementStore) ServiceLocator.entitlementStore.getValue(), (NetworkMonitor) ServiceLocator.networkMonitor.getValue(), ServiceLocator.rosterRepository(), ServiceLocator.teamRepository(), (GameStore) ServiceLocator.gameStore.getValue(), ServiceLocator.statsRepository(), ServiceLocator.scheduleRepository(), (LeagueRulesRepository) ServiceLocator.leagueRulesRepository.getValue(), ServiceLocator.notificationRepository(), ServiceLocator.purchaseRepository());
            case 12:
                return unit;
            case 13:
                // Each call creates a fresh DetailViewModel with its own CloudClient and Backoff
                // instances.
                return new DetailViewModel(ServiceLocator.gameRepository(), new CloudClient(), new Backoff(25), new Backoff(26));
            case 14:
                ((Payload) value).handle();
                return unit;
            case 15:
                return unit;
            case 16:
                return unit;
            case 17:
                Composer2 composer2 = (Composer2) value;
                // Television devices get their own layout
                if (!((Context) Locals.current(composer2, ContextKeys.localContext)).getPackageManager().hasSystemFeature("android.software.leanback")) {
                    return PhoneLayout.INSTANCE;
                }
                return TvLayout.INSTANCE;
            case 18:
                // Unlike the other observer variants, this one applies an explicit value of 0
                // instead of the default.
                Lifecycle.applyValue((Observer) value, 0);
                return unit;
            case 19:
                return unit;
            case 20:
                throw new ClassCastException();
            case 21:
                throw new ClassCastException();
            case 22:
                // Returns the companion's default league rules and ignores the argument.
                return LeagueRules.Companion.getDefault();
            case 23:
                // Like variant 13, but it builds a ScheduleViewModel with a single Backoff.
                return new ScheduleViewModel(ServiceLocator.gameRepository(), new CloudClient(), new Backoff(27));
            case 24:
                Lifecycle.applyDefault((Observer) value);
                return unit;
            case 25:
                return unit;
            case 26:
                return unit;
            case 27:
                return unit;
            default:
                return unit;
        }
    }
}
