/*
 * Suspend lambda taking three values plus a continuation. invoke copies the arguments into a fresh
 * instance and immediately runs invokeSuspend on it. invokeSuspend has no suspension point, so the
 * PlaybookStat is returned synchronously from invoke.
 */
package unnamed;

import com.renmebex.app.domain.model.Playbook;

import java.util.List;

/**
 * Combines the roster, the playbook and a flag into a [PlaybookStat].
 */
public final class PlaybookUiStateLambda extends SuspendLambdaBase implements FunctionFour {
    public List roster;
    public Playbook playbook;
    public boolean isEnabled;

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        final List players = (List) p1;
        final Playbook playbook = (Playbook) p2;
        final boolean isEnabled = ((Boolean) p3).booleanValue();
        final SuspendContinuation continuation = (SuspendContinuation) p4;
        // A new instance per call keeps the captured fields separate between invocations. The 4
        // passed to the base matches invoke's four parameters.
        final PlaybookUiStateLambda lambda = new PlaybookUiStateLambda(4, continuation);
        lambda.roster = players;
        lambda.playbook = playbook;
        lambda.isEnabled = isEnabled;
        return lambda.invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        final List players = this.roster;
        final Playbook playbook = this.playbook;
        final boolean isEnabled = this.isEnabled;
        // A failed resume result is rethrown here, before any PlaybookStat is built.
        ResultChecks.throwOnFailure(result);
        return new PlaybookStat(players, playbook, isEnabled);
    }

    public PlaybookUiStateLambda(int p1, SuspendContinuation continuation) {
        super(p1, continuation);
    }
}
