/*
 * Hands out the app's services and small values behind one no-argument Action0, chosen by the kind
 * given at construction. Most kinds build a service from ServiceLocator.context, such as
 * repositories, stores backed by named shared preferences, the cloud sync manager, the schedule
 * editor, the assistant link or a network monitor. When that context is unset, these kinds call
 * CoroutineErrors.fail instead. Other kinds make fresh state holders or ids, or read current
 * values from services ServiceLocator already holds. Several services receive further
 * ServiceProvider instances as callbacks, so one kind's value can come from calling another. Any
 * throwable raised inside is rethrown unchanged, checked ones included.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.renmebex.app.domain.model.DepthCharts;
import com.renmebex.app.domain.model.Game;
import com.renmebex.app.domain.model.GameEvent;
import com.renmebex.app.domain.model.GameSeats;
import com.renmebex.app.domain.model.LeagueRules;
import com.renmebex.app.domain.model.Playbook;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ServiceProvider implements Action0 {
    /**
     * Selects the branch in invoke. Other kinds refer to these numbers; for example, 23 yields the
     * empty playbook and 25 the current team id.
     */
    public final int kind;

    public ServiceProvider(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        try {
            // Stays null unless a branch sets it. Kinds 5 and 11 return it untouched, and
            // context-backed kinds hand it back null if control continues past
            // CoroutineErrors.fail.
            Object result = null;
            switch (this.kind) {
                case 0: {
                    // Kinds 0 and 1 each create a new snapshot state starting at null, and kind 10
                    // does the same starting at false.
                    return DiagramStatsKt.createSnapshotState(null);
                }
                case 1: {
                    return DiagramStatsKt.createSnapshotState(null);
                }
                case 2: {
                    // Each call gives a new random UUID string; kind 7 does the same with an added
                    // null check.
                    return UUID.randomUUID().toString();
                }
                case 3: {
                    return new ScreenState();
                }
                case 4: {
                    LinkedHashMap linkedHashMap = new LinkedHashMap();
                    return new MapState(linkedHashMap);
                }
                case 5: {
                    return result;
                }
                case 6: {
                    // Reads the team id held by the team store at call time, not at construction;
                    // kind 25 is identical.
                    return (String) ServiceLocator.teamStore().teamId.state.getValue();
                }
                case 7: {
                    String id = UUID.randomUUID().toString();
                    id.getClass();
                    return id;
                }
                case 8: {
                    return new IndexState(0);
                }
                case 9: {
                    ServiceLocator.controller().reload();
                    return Unit.INSTANCE;
                }
                case 10: {
                    return DiagramStatsKt.createSnapshotState(Boolean.FALSE);
                }
                case 11: {
                    break;
                }
                case 12: {
                    Context context = ServiceLocator.context;
                    if (context != null) {
                        File file = context.getFilesDir();
                        // Builds a repository over playbook.json in the app files directory, given
                        // a ServiceProvider(23), which yields Playbook.Companion.getEmpty().
                        result = new PlaybookRepository(new PlaybookFile(14, new File(file, "playbook.json")), new ServiceProvider(23));
                        break;
                    }
                    CoroutineErrors.fail("ServiceLocator.initialise() must run before the playbook is used");
                    break;
                }
                case 13: {
                    Context context = ServiceLocator.context;
                    if (context != null) {
                        // Mode 0 is Context.MODE_PRIVATE, the same for every preferences file
                        // opened here.
                        SharedPreferences preferences = context.getSharedPreferences("auth", 0);
                        preferences.getClass();
                        result = new AccountSessionRepository(context, preferences);
                    } else {
                        CoroutineErrors.fail("ServiceLocator.initialise() must run before sign-in is used");
                    }
                    return result;
                }
                case 14: {
                    Context context = ServiceLocator.context;
                    if (context != null) {
                        // The cloud sync manager's dependencies are read from ServiceLocator at
                        // build time, with both flows taken from one NetworkMonitor. It is handed
                        // kinds 19, 20 and 21: the game export, the game-activity check and the
                        // launch of a SessionTask.
                        SessionProvider sessionProvider = ServiceLocator.sessionProvider();
                        CloudClient cloudClient = new CloudClient();
                        LazyValue monitor = ServiceLocator.networkMonitor;
                        StateFlow connectionState = ((NetworkMonitor) monitor.getValue()).connectionState;
                        StateFlow transportState = ((NetworkMonitor) monitor.getValue()).transportState;
                        EntitlementStore entitlementStore = (EntitlementStore) ServiceLocator.entitlementStore.getValue();
                        TeamStore teamStore = ServiceLocator.teamStore();
                        LeagueRulesRepository rulesRepository = (LeagueRulesRepository) ServiceLocator.leagueRulesRepository.getValue();
                        File filesDir = context.getFilesDir();
                        filesDir.getClass();
                        result = new CloudSyncManager(sessionProvider, cloudClient, connectionState, transportState, entitlementStore, teamStore, rulesRepository, filesDir, new RestartCallback(20, context), new ServiceProvider(19), new ServiceProvider(20), new ServiceProvider(21));
                    } else {
                        CoroutineErrors.fail("ServiceLocator.initialise() must run before the cloud is used");
                    }
                    return result;
                }
                case 15: {
                    Context context = ServiceLocator.context;
                    if (context != null) {
                        SharedPreferences preferences = context.getSharedPreferences("team", 0);
                        preferences.getClass();
                        result = new TeamStore(new ProviderFunction(16, preferences));
                    } else {
                        CoroutineErrors.fail("ServiceLocator.initialise() must run before the team is used");
                    }
                    return result;
                }
                case 16: {
                    Context context = ServiceLocator.context;
                    if (context != null) {
                        // requireNonNull here plays the role of the getClass checks in kinds 13
                        // and 15.
                        result = new EntitlementStore(Objects.requireNonNull(context.getSharedPreferences("entitlement", 0)));
                    } else {
                        CoroutineErrors.fail("ServiceLocator.initialise() must run before the entitlement is used");
                    }
                    return result;
                }
                case 17: {
                    Context context = ServiceLocator.context;
                    if (context != null) {
                        result = new LeagueRulesStore(Objects.requireNonNull(context.getSharedPreferences("league_rules", 0)));
                    } else {
                        CoroutineErrors.fail("ServiceLocator.initialise() must run before the rules are used");
                    }
                    return result;
                }
                case 18: {
                    Context context = ServiceLocator.context;
                    if (context != null) {
                        File file = context.getFilesDir();
                        // The schedule editor works on schedule.json. It receives kind 22 of
                        // ServiceProviderSource and kind 25 of this class, which yields the
                        // current team id.
                        result = new ScheduleEditor(new FileStore(new File(file, "schedule.json")), new ServiceProviderSource(22), new ServiceProvider(25));
                    } else {
                        CoroutineErrors.fail("ServiceLocator.initialise() must run before the schedule is used");
                    }
                    return result;
                }
                case 19: {
                    // Serialises every stored game with its events and seat assignments; null when there are no games.
                    GameSessionStore store = ServiceLocator.gameSessionStore();
                    List games = (List) store.games.getValue();
                    if (!games.isEmpty()) {
                        ConcurrentHashMap eventsByGame = store.eventsByGame;
                        ConcurrentHashMap seatsByGame = store.seatsByGame;
                        JSONObject gameData = new JSONObject();
                        // Output shape is
                        // {"schemaVersion":1,"games":[{"game":…,"events":[…],"seats":{"byName":{…},"byEvent":{…}}}]},
                        // with games in list order.
                        gameData.put("schemaVersion", 1);
                        JSONArray gamesArray = new JSONArray();
                        for (Game game : (List<Game>) games) {
                            JSONObject gameObject = new JSONObject();
                            gameObject.put("game", GameJson.gameToJson(game));
                            JSONArray eventsArray = new JSONArray();
                            // Both per-game maps are keyed by game id. A game with no entry still
                            // gets an empty "events" array rather than a missing key.
                            Iterable events = (List) eventsByGame.get(game.getId());
                            if (events == null) {
                                events = EmptyList.INSTANCE;
                            }
                            for (GameEvent event : (Iterable<GameEvent>) events) {
                                eventsArray.put(GameJson.eventToJson(event));
                            }
                            gameObject.put("events", eventsArray);
                            GameSeats seats = (GameSeats) seatsByGame.get(game.getId());
                            if (seats != null) {
                                // Seats with both maps empty are dropped, so "seats" appears only
                                // when at least one mapping exists. For example, byName {"A":"B"}
                                // with an empty byEvent is still written.
                                if (seats.getByName().isEmpty() && seats.getByEvent().isEmpty()) {
                                    seats = null;
                                }
                                if (seats != null) {
                                    JSONObject seatsObject = new JSONObject();
                                    Map<String, String> byName = seats.getByName();
                                    seatsObject.put("byName", new JSONObject(byName));
                                    Map<String, String> byEvent = seats.getByEvent();
                                    seatsObject.put("byEvent", new JSONObject(byEvent));
                                    gameObject.put("seats", seatsObject);
                                }
                            }
                            gamesArray.put(gameObject);
                        }
                        gameData.put("games", gamesArray);
                        result = gameData.toString();
                        result.getClass();
                    }
                    return result;
                }
                case 20: {
                    // True if either the stored current game or the live game session shows
                    // activity. The live pair is read only when the first check gives false.
                    return ServiceLocator.hasGameActivity((Game) ServiceLocator.gameSessionStore().currentGame.state.getValue(), (List) ServiceLocator.gameSessionStore().currentEvents.state.getValue())
                            || ServiceLocator.hasGameActivity((Game) ServiceLocator.liveGame().session.game.state.getValue(), (List) ServiceLocator.liveGame().session.events.state.getValue());
                }
                case 21: {
                    SessionHolder holder = ServiceLocator.sessionHolder();
                    // Starts a SessionTask on the holder's scope, then returns Unit right after
                    // the launch call.
                    CoroutineLauncher.launch(holder.scope, null, new SessionTask(holder, null, 1), 3);
                    return Unit.INSTANCE;
                }
                case 22: {
                    Context context = ServiceLocator.context;
                    if (context != null) {
                        // The assistant link gets kind 27 as a callback, which yields a snapshot
                        // of the current session state.
                        result = new AssistantLink(context, (StateFlowHolder) ServiceLocator.stateHolder.getValue(), (NetworkMonitor) ServiceLocator.networkMonitor.getValue(), new ServiceProvider(27));
                    } else {
                        CoroutineErrors.fail("ServiceLocator.initialise() must run before the assistant link is used");
                    }
                    return result;
                }
                case 23: {
                    return Playbook.Companion.getEmpty();
                }
                case 24: {
                    DepthCharts depthCharts = (DepthCharts) ((DepthChartStore) ServiceLocator.depthChartStore.getValue()).charts.state.getValue();
                    // Labels the depth charts with the roster current at call time.
                    return depthCharts.label((List) ((RosterStore) ServiceLocator.rosterStore.getValue()).roster.state.getValue());
                }
                case 25: {
                    return (String) ServiceLocator.teamStore().teamId.state.getValue();
                }
                case 26: {
                    return (LeagueRules) ((LeagueRulesRepository) ServiceLocator.leagueRulesRepository.getValue()).rulesFlow().state.getValue();
                }
                case 27: {
                    return ((SessionState) ServiceLocator.sessionHolder().session.state.getValue()).snapshot();
                }
                case 28: {
                    return (List) ((RosterStore) ServiceLocator.rosterStore.getValue()).roster.state.getValue();
                }
                // Every kind not listed, including negatives, builds a new NetworkMonitor on each
                // call.
                default: {
                    Context context = ServiceLocator.context;
                    if (context != null) {
                        result = new NetworkMonitor(context);
                    } else {
                        CoroutineErrors.fail("ServiceLocator.initialise() must run before connectivity is watched");
                    }
                    return result;
                }
            }
            // Reached only from kinds 11 and 12, through break.
            return result;
        }
        catch (Throwable throwable) {
            // Any throwable, for example a JSONException from put in kind 19, leaves invoke
            // unwrapped even though invoke declares none.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions (such as JSON errors) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
