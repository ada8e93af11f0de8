/*
 * Filters the current schedule down to the fixtures that have no snap recorded in the game event
 * log. invoke builds a fresh instance bound to the repository, stores the schedule taken from its
 * first argument, and runs invokeSuspend on it. Each fixture's log is looked up by game id, and
 * the fixture is kept when that log holds no GameEvent.Snap.
 */
package unnamed;

import com.renmebex.app.domain.model.GameEvent;
import com.renmebex.app.domain.model.Schedule;
import com.renmebex.app.domain.model.ScheduledGame;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class GamesWithoutSnapFunction extends SuspendLambda implements FunctionFour {
    public Schedule schedule;
    public final GameSetupViewModel repository;

    public GamesWithoutSnapFunction(GameSetupViewModel r1, Continuation r2) {
        super(4, r2);
        this.repository = r1;
    }

    @Override
    public final Object invoke(Object r10, Object list, Object list2, Object continuation) {
        Schedule current = (Schedule) r10;
        Continuation cont = (Continuation) continuation;
        // Using a new instance per call keeps concurrent invocations from sharing the schedule
        // field.
        GamesWithoutSnapFunction function = new GamesWithoutSnapFunction(this.repository, cont);
        function.schedule = current;
        return function.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Schedule r1 = this.schedule;
        // A failed result is thrown before any work is done.
        ResultUtils.throwOnFailure(result);
        Iterable r2 = r1.getCurrentFixtures();
        ArrayList arrayList = new ArrayList<>();
        // Keeps only the fixtures whose event log holds no snap yet.
        fixtures:
        for (Object next : r2) {
            ScheduledGame game = (ScheduledGame) next;
            // Refers to logOf on the repository's event log, taking a String id and returning a
            // List.
            BoundFunctionReference logOf = new BoundFunctionReference(1, repository.eventLog, GameEventLog.class, "logOf", "logOf(Ljava/lang/String;)Ljava/util/List;", 0, 22);
            String gameId = game.getGameId();
            List iterable;
            // A null game id, or a null log, is treated as an empty log, so that fixture is kept.
            if (gameId != null) {
                iterable = (List) logOf.invoke(gameId);
            } else {
                iterable = null;
            }
            if (iterable == null) {
                iterable = EmptyList.INSTANCE;
            }
            boolean empty = iterable.isEmpty();
            if (!empty) {
                Iterator listIterator2 = iterable.iterator();
                while (listIterator2.hasNext()) {
                    Object next2 = listIterator2.next();
                    if ((GameEvent) next2 instanceof GameEvent.Snap) {
                        // A single snap anywhere in the log skips the fixture; for example, a log
                        // of a snap and two other events excludes the game.
                        continue fixtures;
                    }
                }
            }
            arrayList.add(next);
        }
        return arrayList;
    }
}
