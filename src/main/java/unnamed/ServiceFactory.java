/*
 * Builds one object per kind, as a Thunk. Kinds 0 to 6 create app services whose files live under
 * ServiceLocator.context's files directory. For those kinds a null context calls Checks.fail with
 * a message naming the step that must run first. Kinds 7 to 18 return holders, snapshot states or
 * constants, and any other kind returns a snapshot state holding null.
 */
package unnamed;

import android.content.Context;

import com.renmebex.app.domain.model.SideOfBall;

import java.io.File;

public final class ServiceFactory implements Thunk {

    public final int kind;

    public ServiceFactory(int kind) {
        this.kind = kind;
    }

    @Override // unnamed.Thunk
    public final Object invoke() {
        // Only kinds 0 to 6 depend on the context, and each of them checks it separately.
        switch (kind) {
            case 0:
                Context context = ServiceLocator.context;
                if (context != null) {
                    return new SyncOutbox(new OutboxFile(10, new File(context.getFilesDir(), "sync-outbox.json")));
                }
                // The null below is returned only if Checks.fail returns rather than throws; the
                // same holds for kinds 1 to 6.
                Checks.fail("ServiceLocator.initialise() must run before the outbox is used");
                return null;
            case 1:
                Context context2 = ServiceLocator.context;
                if (context2 != null) {
                    // The playbook store is read through its getValue, and GameLink shares the
                    // game session store returned by ServiceLocator.
                    return new GameLink(ServiceLocator.getGameSessionStore(), (PlaybookStore) ServiceLocator.playbookStore.getValue(), context2, new ServiceProvider(26));
                }
                Checks.fail("ServiceLocator.initialise() must run before the game link is used");
                return null;
            case 2:
                Context context3 = ServiceLocator.context;
                if (context3 != null) {
                    NetworkMonitor networkMonitor = (NetworkMonitor) ServiceLocator.networkMonitor.getValue();
                    JobHandle job = Coroutines.newJob();
                    DispatcherRef dispatcher = DispatcherPool.shared;
                    // Update checks run in a new scope that combines a fresh job with the main
                    // scheduler's dispatcher.
                    return new UpdateChecker(context3, networkMonitor, Scopes.create(Equality.combine(job, MainScheduler.INSTANCE.dispatcher)));
                }
                Checks.fail("ServiceLocator.initialise() must run before updates are checked");
                return null;
            case 3:
                Context context4 = ServiceLocator.context;
                if (context4 != null) {
                    new File(context4.getFilesDir(), "play-images");
                    return new SimpleFactory(27);
                }
                Checks.fail("ServiceLocator.initialise() must run before play images are used");
                return null;
            case 4:
                Context context5 = ServiceLocator.context;
                if (context5 != null) {
                    // Games use a games directory next to a games.json file, both under the app's
                    // files directory.
                    return new GameSessionStore(null, BlankList.INSTANCE, new GameFiles(new File(context5.getFilesDir(), "games"), new File(context5.getFilesDir(), "games.json")), new ServiceProvider(24), 60);
                }
                Checks.fail("ServiceLocator.initialise() must run before games are used");
                return null;
            case 5:
                Context context6 = ServiceLocator.context;
                if (context6 != null) {
                    return new RosterRepository(new RosterFileStore(new File(context6.getFilesDir(), "roster.json")), new RosterMapper(20));
                }
                Checks.fail("ServiceLocator.initialise() must run before the roster is used");
                return null;
            case 6:
                Context context7 = ServiceLocator.context;
                if (context7 != null) {
                    return new ChartRepository(new ChartFileStore(new File(context7.getFilesDir(), "charts.json")), new ServiceProvider(28), null, 4);
                }
                Checks.fail("ServiceLocator.initialise() must run before the charts are used");
                return null;
            case 7:
                return new SessionHolder();
            case 8:
                return VoidResult.INSTANCE;
            case 9:
                // Kinds 9, 10, 11, 18 and the default each return a new snapshot state, starting
                // from false, an empty string, an empty string, OFFENSE and null respectively.
                return DiagramStatsKt.createSnapshotState(Boolean.FALSE);
            case 10:
                return DiagramStatsKt.createSnapshotState("");
            case 11:
                return DiagramStatsKt.createSnapshotState("");
            case 12:
                return new FloatBox(0.0f);
            case 13:
                // Kinds 13 and 14 deliberately yield null without any context check.
                return null;
            case 14:
                return null;
            case 15:
                return FallbackValue.INSTANCE;
            case 16:
                return InitialValue.INSTANCE;
            case 17:
                return new TextConfig();
            case 18:
                return DiagramStatsKt.createSnapshotState(SideOfBall.OFFENSE);
            default:
                return DiagramStatsKt.createSnapshotState(null);
        }
    }
}
