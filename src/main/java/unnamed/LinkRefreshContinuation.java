/*
 * Suspend lambda bound to a KeeperClient, with two behaviours chosen by variant. Variant 0 resets
 * the client and sets its status to Idle if no status is set. The other variant reconnects to the
 * most recently updated session that still has members, but only when no earlier link job is
 * active. invoke always works through create, so each call runs on a fresh instance that shares
 * the same client.
 */
package unnamed;

import com.renmebex.app.link.KeeperClient;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class LinkRefreshContinuation extends SuspendLambda implements SuspendFunction2 {
    /**
     * 0 selects the reset path. Any other value selects the reconnect path and is normalized to 1
     * by create.
     */
    public final int variant;
    public final KeeperClient client;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (this.variant) {
            case 0:
                LinkRefreshContinuation linkRefreshContinuation = (LinkRefreshContinuation) create(coroutineScope, continuation);
                Unit unit = Unit.INSTANCE;
                linkRefreshContinuation.invokeSuspend(unit);
                return unit;
            default:
                LinkRefreshContinuation linkRefreshContinuation2 = (LinkRefreshContinuation) create(coroutineScope, continuation);
                Unit unit2 = Unit.INSTANCE;
                linkRefreshContinuation2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.variant) {
            case 0:
                return new LinkRefreshContinuation(this.client, continuation, 0);
            default:
                return new LinkRefreshContinuation(this.client, continuation, 1);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        PlaybookStateFlow playbookStateFlow;
        Iterable iterable;
        Object next;
        int i = this.variant;
        KeeperClient keeperClient = this.client;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                // Rethrows if the resume value is a failure, before any client state is touched.
                ResultKt.throwIfFailure(obj);
                keeperClient.reset();
                ConflatedStateHolder conflatedStateHolder = keeperClient.status;
                // The getClass call throws NullPointerException if status is null, before the
                // compare-and-set.
                conflatedStateHolder.getClass();
                // Sets Idle only when the status currently holds null, so an existing status is
                // left unchanged.
                conflatedStateHolder.compareAndSetValue(null, Idle.INSTANCE);
                return unit;
            default:
                ResultKt.throwIfFailure(obj);
                Job job = keeperClient.pendingJob;
                // A job that is still active blocks a second launch. A null job or a finished job
                // lets the refresh go ahead.
                if (job == null || !job.isActive()) {
                    GameStore gameStore2 = keeperClient.gameStore;
                    // Any null in the chain of game store, playbooks or list value skips the
                    // refresh entirely.
                    if (gameStore2 != null && (playbookStateFlow = gameStore2.playbooks) != null && (iterable = (List) playbookStateFlow.state.getValue()) != null) {
                        ArrayList arrayList = new ArrayList();
                        for (Object obj2 : iterable) {
                            // Sessions with no members are never considered.
                            if (!((SessionInfo) obj2).members.isEmpty()) {
                                arrayList.add(obj2);
                            }
                        }
                        // Pick the most recently updated session
                        Iterator it = arrayList.iterator();
                        if (!it.hasNext()) {
                            next = null;
                        } else {
                            next = it.next();
                            if (it.hasNext()) {
                                // The strict less-than keeps the earliest of any ties. For
                                // example, updatedAt values 5, 9, 9 select the first session with
                                // 9.
                                long j = ((SessionInfo) next).updatedAt;
                                do {
                                    Object next2 = it.next();
                                    long j2 = ((SessionInfo) next2).updatedAt;
                                    if (j < j2) {
                                        next = next2;
                                        j = j2;
                                    }
                                } while (it.hasNext());
                            }
                        }
                        SessionInfo sessionInfo = (SessionInfo) next;
                        // With no qualifying session, the client is left unchanged.
                        if (sessionInfo != null) {
                            // Resets first, so leftover values from a previous link do not mix
                            // with the copied session fields.
                            keeperClient.reset();
                            keeperClient.playerName = sessionInfo.playerName;
                            keeperClient.joinCode = sessionInfo.joinCode;
                            keeperClient.role = sessionInfo.role;
                            keeperClient.cacheEnabled = true;
                            keeperClient.connected = true;
                            keeperClient.lastGameId = sessionInfo.gameId;
                            // Stores the launched job so the next refresh's isActive check can see
                            // it.
                            keeperClient.pendingJob = Equality.launchJob(keeperClient.scope, null, new PeerLinkJob(keeperClient, null, 1), 3);
                        }
                    }
                }
                return unit;
        }
    }

    public LinkRefreshContinuation(KeeperClient keeperClient, Continuation continuation, int i) {
        // The 2 passed to super is the lambda's arity, matching invoke's two arguments: a scope
        // and a continuation.
        super(2, continuation);
        this.variant = i;
        this.client = keeperClient;
    }
}
