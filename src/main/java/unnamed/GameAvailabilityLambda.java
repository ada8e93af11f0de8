/*
 * Suspendable four-argument callback that decides game availability from an entitlement, the
 * selected game id and whether a game is present.
 */
package unnamed;

import com.renmebex.app.domain.model.Game;

public final class GameAvailabilityLambda extends SuspendBlock implements Callback4 {
    public Entitlement entitlement;
    public Game game;
    public long selectedGameId;

    public GameAvailabilityLambda(int arity, ContinuationRef continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        Entitlement entitlement = (Entitlement) p1;
        Game game = (Game) p2;
        long longValue = ((Number) p3).longValue();
        ContinuationRef continuation = (ContinuationRef) p4;
        // Each invoke builds a fresh instance to carry its arguments, so separate calls share no
        // fields, then runs its body at once with a unit result.
        GameAvailabilityLambda gameAvailabilityLambda = new GameAvailabilityLambda(4, continuation);
        gameAvailabilityLambda.entitlement = entitlement;
        gameAvailabilityLambda.game = game;
        gameAvailabilityLambda.selectedGameId = longValue;
        return gameAvailabilityLambda.invokeSuspend(UnitResult.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Entitlement entitlement = this.entitlement;
        Game game = this.game;
        long selectedGameId = this.selectedGameId;
        // A failed resume result is rethrown before the check; a null game is passed on as false.
        Composables.throwIfFailure(result);
        return GameAccess.isAvailable(entitlement, selectedGameId, game != null);
    }
}
