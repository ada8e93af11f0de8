/*
 * Runs one of several suspend bodies, chosen by caseIndex, over up to five untyped slots that each
 * body casts to the types it needs. The secondary constructors fill different subsets of those
 * slots, and each body reads only its own. One body screens a peer's join request for a link host:
 * it admits a known rejoining peer, parks a new one as the single pending join, and slows down
 * repeated wrong codes. Another signs in with an email and password and maps the outcome to a
 * message. Others release P2P groups on request, run a recomposer, emit re-read values while they
 * change, and feed drag events into scrolling.
 */
package unnamed

import android.content.Context
import android.util.Log
import com.renmebex.app.domain.model.Game
import com.renmebex.app.domain.model.GameEvent
import com.renmebex.app.domain.model.JoinCode
import com.renmebex.app.link.DeniedReason
import com.renmebex.app.link.PeerRole
import com.microsoft.identity.nativeauth.statemachine.errors.SignInError
import com.microsoft.identity.nativeauth.statemachine.results.SignInResult

/**
 * Several suspend blocks sharing one class; [caseIndex] picks the body that runs.
 */
class SuspendBlock(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?,
    completion: k20<*>?,
    private val caseIndex: Int
) : suspend (Any?) -> Any? {

    /**
     * Builds the join-screening body: the channel goes in the fourth slot, the host in the fifth,
     * and caseIndex is fixed at 1.
     */
    constructor(channel: PeerChannel, host: LinkHost, completion: k20<*>?) :
        this(null, null, null, channel, host, completion, 1)

    /**
     * Leaves first and second null, so it only suits bodies that read nothing but the third to
     * fifth slots and the receiver.
     */
    constructor(third: Any?, fourth: Any?, fifth: Any?, completion: k20<*>?, caseIndex: Int) :
        this(null, null, third, fourth, fifth, completion, caseIndex)

    constructor(second: Any?, third: Any?, fourth: Any?, fifth: Any?, completion: k20<*>?, caseIndex: Int) :
        this(null, second, third, fourth, fifth, completion, caseIndex)

    /**
     * Builds the body that emits re-read values; the block sits in the fifth slot and caseIndex is
     * fixed at 8.
     */
    constructor(block: rn0<*>, completion: k20<*>?) :
        this(null, null, null, null, block, completion, 8)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(receiver: Any?): Any? {
        // Any caseIndex outside 0 to 9 falls through to the last branch.
        return when (caseIndex) {
            0 -> {
                val host = second as pa
                val session = fourth as t9
                val inputMethodManager = yx0(host.d)
                val request = m81(host.d, q9(fifth as f81), inputMethodManager)
                if (nm2.a) {
                    uz0.J(receiver as t30, null, h(session, inputMethodManager, null, 2), 3)
                }
                (third as tn0<Any?, *>?)?.invoke(request)
                // session.c holds the request only while host.a runs; the finally clears it even
                // when host.a throws.
                session.c = request
                try {
                    host.a(request)
                } finally {
                    session.c = null
                }
            }
            1 -> {
                val channel = fourth as PeerChannel
                val host = fifth as LinkHost
                val repository = host.repository
                // The peer has 15 seconds to say who it is.
                val request = ae0.z0(15000L, dh(channel, null, 2)) as? JoinRequest
                // Because of the `as?` cast, both a missing answer and an answer that is not a
                // JoinRequest end here, closing the channel without a reply.
                if (request == null) {
                    channel.close()
                    return Unit
                }
                val role = request.role
                val code = request.joinCode
                val gameId = request.gameId
                val peerId = request.peerId
                val game = repository.currentGame().d.value as Game?
                val denied = when {
                    // The first matching branch wins. If gameId names a past game that is not the
                    // current one, the answer is GAME_OVER even when no game is running, so the
                    // peer hears GAME_OVER rather than NO_GAME.
                    gameId != null && gameId != game?.id &&
                        (repository.pastGames().d.value as Iterable<*>).any { (it as Game).id == gameId } ->
                        DeniedReason.GAME_OVER
                    // Past this branch, game is non-null and its mode needs a join code. The next
                    // branch denies the request once the last GameEnded event carries a reason.
                    game == null || !game.mode.needsJoinCode -> DeniedReason.NO_GAME
                    (repository.events().d.value as List<*>)
                        .filterIsInstance<GameEvent.GameEnded>()
                        .lastOrNull()?.reason != null -> DeniedReason.GAME_OVER
                    // Only the peer's code is normalised; it is compared with the game's stored
                    // join code as that code stands.
                    JoinCode.normalise(code) != game.joinCode -> DeniedReason.WRONG_CODE
                    game.type.isJamboree && !request.supportsJamboree -> DeniedReason.APP_TOO_OLD
                    else -> null
                }
                if (denied == null) {
                    // A rejoin from a peer the host already knows skips the pending step. An
                    // unknown rejoin falls through and is parked like any new request.
                    if (request.isRejoin) {
                        val known = when (role) {
                            PeerRole.KEEPER -> peerId == host.keeperId
                            PeerRole.CALLER -> host.callerIds.contains(peerId)
                        }
                        if (known) {
                            host.admit(peerId, role, channel)
                            return Unit
                        }
                    }
                    // A newer request replaces the one still waiting for an answer.
                    val pending = host.pendingJoin.value as PendingJoin?
                    if (pending != null) {
                        // The earlier waiting peer is sent COACH_DECLINED and its channel is
                        // closed before the new request takes the slot, so at most one join waits
                        // at a time.
                        pending.job.a(null)
                        pending.channel.send(JoinDenied(DeniedReason.COACH_DECLINED))
                        pending.channel.close()
                    }
                    // The launched job is stored with the request so that a later request can
                    // reach it through pending.job.
                    val job = uz0.J(host.scope, null, j(channel, host, null, 8), 3)
                    host.pendingJoin.value = PendingJoin(request.peerId, request.role, channel, job)
                    return Unit
                }
                // Only complete codes count toward the slowdown; a partial code is denied at once.
                if (denied == DeniedReason.WRONG_CODE && JoinCode.isComplete(code)) {
                    // From the third wrong code within a minute, each answer is held back.
                    val wrongCodeTimes = host.wrongCodeTimes
                    val clock = host.clock
                    // This is a sliding one-minute window. With stored times 10000, 50000 and
                    // 65000 and a clock at 80000, the cutoff is 20000, so 10000 is dropped, 80000
                    // is appended and three entries remain.
                    val cutoff = (clock.invoke() as Number).toLong() - 60000L
                    while (!wrongCodeTimes.isEmpty()) {
                        // Entries are appended in clock order, so the loop stops at the first
                        // entry inside the window.
                        if ((wrongCodeTimes.first() as Number).toLong() >= cutoff) {
                            break
                        }
                        wrongCodeTimes.removeFirst()
                    }
                    wrongCodeTimes.addLast(clock.invoke())
                    // The size includes the entry just added, so the third wrong code in the
                    // window is the first one held back.
                    if (wrongCodeTimes.size >= 3) {
                        g63.v(2000L)
                    }
                }
                // Every denial, whatever its reason, sends the reason and then closes the channel.
                channel.send(JoinDenied(denied))
                channel.close()
                Unit
            }
            2 -> {
                val releaseCount = fifth as kt1
                val releaseRequested = third as wk1<Boolean>
                // Nothing happens unless a release was requested. The flag is reset afterwards, so
                // each request yields one release.
                if (!releaseRequested.value) {
                    return Unit
                }
                val lastRelease = fourth as wk1<Any?>
                lastRelease.value = P2pGroups.release(second as Context)
                releaseRequested.value = false
                // Counts releases by reading the counter and writing it back plus one.
                releaseCount.h(releaseCount.g() + 1)
                Unit
            }
            3 -> {
                val scope = first as k81
                try {
                    h83(22, SuspendBlock(cg(second, 15), null)).b(fr(scope, third, fourth, fifth, 1))
                } finally {
                    // Runs even when the call above throws.
                    py0.x(scope)
                }
                Unit
            }
            4 -> {
                val requester = first as wn
                val selection = second as rs2
                val fieldState = (third as k81).a
                val layout = (fourth as gt2).a
                val mapping = fifth as vo1
                // The caret rectangle comes from the mapped offset. For the text "abc", an offset
                // of 1 uses the rectangle at 1, and an offset of 3 (the end of the text) uses the
                // rectangle at 2. Only an offset of 0 in empty text takes the fallback.
                val offset = mapping.o(nt2.e(selection.b))
                val rect = if (offset < layout.a.a.e.length) {
                    layout.b(offset)
                } else if (offset != 0) {
                    layout.b(offset - 1)
                } else {
                    // Empty text: a one pixel wide caret of the default line height.
                    val size = kr2.b(fieldState.c as ut2, fieldState.d as b80, fieldState.e as gk0)
                    // The height is the low 32 bits of the packed size value.
                    e52(0.0f, 0.0f, 1.0f, (size and 0xffffffffL).toInt().toFloat())
                }
                requester.a(rect)
                Unit
            }
            5 -> {
                val repository = fourth as AccountRepository
                val email = (third as String).trim()
                // The email is trimmed first, so an address of only spaces is refused here and
                // never reaches the service. The password is passed untrimmed.
                if (email.length == 0) {
                    return SignInFailed("Enter an email address.")
                }
                val password = fifth as String
                // A thrown exception becomes a failure, and the onFailure branch reports it as a
                // connection problem.
                val outcome = runCatching {
                    repository.authClient().signIn(email, password.toCharArray(), null)
                }
                outcome.fold(
                    onSuccess = { result ->
                        when (result) {
                            is SignInResult.Complete -> {
                                // On a complete sign-in, the email is saved under
                                // "signed_in_email" and published through signedInEmail before
                                // SignedIn is returned.
                                val editor = repository.preferences.edit()
                                editor.putString("signed_in_email", email)
                                editor.apply()
                                repository.signedInEmail.i(email)
                                SignedIn
                            }
                            is SignInError -> SignInFailed(
                                if (result.isInvalidCredentials())
                                    "That email and password don't match. If it's lost, tap Forgot password below."
                                else if (result.isUserNotFound())
                                    "No account uses that email yet. Create one at accounts.example."
                                else if (result.isBrowserRequired())
                                    "This account needs a browser sign-in, which this build cannot do yet."
                                else
                                    "Sign-in failed. Try again in a moment."
                            )
                            else -> SignInFailed("Sign-in needs a step this build cannot do yet.")
                        }
                    },
                    onFailure = { failure ->
                        Log.w("EntraAuth", "Sign-in did not reach the server", failure)
                        SignInFailed("Couldn't reach the sign-in service. Check the internet connection and try again.")
                    }
                )
            }
            6 -> {
                val lifecycle = second as t81
                val state = third as s81
                val block = j(fourth, fifth, receiver, null, 15)
                // The INITIALIZED state is refused first, and this path returns null instead of
                // Unit.
                if (state == s81.INITIALIZED) {
                    wh.n("repeatOnLifecycle cannot start work with the INITIALIZED lifecycle state.")
                    return null
                }
                // If the lifecycle is already DESTROYED, no work is started and the body simply
                // returns Unit.
                if ((lifecycle as h91).i != s81.DESTROYED) {
                    x53.w(s9(lifecycle, state, block, null, 9))
                }
                Unit
            }
            7 -> {
                val recomposer = third as d42
                val callingJob = og0.x((receiver as t30).f())
                // The checks run under the recomposer's lock in this order: a stored close cause
                // is rethrown, a state at or below ShuttingDown is refused, and a second runner is
                // refused. Only after all three is the calling job recorded.
                synchronized(recomposer.c) {
                    val closeCause = recomposer.e
                    if (closeCause != null) {
                        throw closeCause
                    }
                    if ((recomposer.u.value as a42) <= a42.ShuttingDown) {
                        throw IllegalStateException("Recomposer shut down")
                    }
                    if (recomposer.d != null) {
                        throw IllegalStateException("Recomposer already running")
                    }
                    recomposer.d = callingJob
                    if (recomposer.y() != null) {
                        tz.a("called outside of runRecomposeAndApplyChanges")
                    }
                }
                val observer = ca(15, recomposer)
                zi2.b(zi2.a)
                synchronized(zi2.c) {
                    zi2.h = nv.P0(zi2.h, observer)
                }
                val unregister = n3(4, observer)
                val info = recomposer.y
                // Appends this recomposer to the shared ordered set of running ones.
                do {
                    // This is a compare-and-set retry over linked entries that hold a previous and
                    // a next link. Adding B to {A} gives A the links (end, B), gives B the links
                    // (A, end), and makes B the tail. If the recomposer is already present,
                    // updated is current and the loop ends without a write.
                    val running = d42.z
                    val current = running.value as uv1
                    val endOfChain = p5.N
                    val links = current.i
                    val updated = if (links.containsKey(info)) {
                        current
                    } else if (current.isEmpty()) {
                        uv1(info, info, links.d(info, gb1(endOfChain, endOfChain)))
                    } else {
                        val tail = current.e
                        val tailLinks = links[tail]!! as gb1
                        uv1(current.d, info, links.d(tail, gb1(tailLinks.a, info)).d(info, gb1(tail, endOfChain)))
                    }
                } while (current !== updated && !running.compareAndSet(current, updated))
                try {
                    val compositions = synchronized(recomposer.c) {
                        recomposer.D()
                    }
                    // Each composition's slot entries are scanned. Every x32 entry that has a
                    // composition gets s called on it.
                    for (index in 0 until compositions.size) {
                        for (slot in (compositions[index] as a00).l.i) {
                            val scope = slot as? x32
                            if (scope != null) {
                                val composition = scope.a
                                composition?.s(scope, null)
                            }
                        }
                    }
                    x53.w(j(fourth, fifth, null, 21))
                } finally {
                    // Cleanup runs whether the work above returns or throws. It unregisters the
                    // observer, clears the running job, and passes recomposer.y to pe0.S.
                    unregister.b()
                    synchronized(recomposer.c) {
                        // The identity check leaves alone any job that another caller recorded in
                        // the meantime.
                        if (recomposer.d === callingJob) {
                            recomposer.d = null
                        }
                        if (recomposer.y() != null) {
                            tz.a("called outside of runRecomposeAndApplyChanges")
                        }
                    }
                    pe0.S(recomposer.y)
                }
                Unit
            }
            8 -> {
                val collector = receiver as ki0<Any?>
                val block = fifth as rn0<*>
                val readObserver = vl0(17, false)
                readObserver.e = gh2()
                val changes = ax2.a(1, 6, null)
                try {
                    // The first value is emitted unconditionally. Later values are compared with
                    // equals, so a new but equal value is not emitted again.
                    var last = readObserver.m(changes, block)
                    collector.e(last)
                    // Re-reads after every change and emits only values that differ.
                    while (true) {
                        changes.u()
                        val next = readObserver.m(changes, block)
                        if (next != last) {
                            collector.e(next)
                            last = next
                        }
                    }
                } finally {
                    (readObserver.e as iz?)?.j(changes)
                    val manager = readObserver.e as iz?
                    if (manager == null) {
                        c12.b("Called dispose on a manager that has been disposed of")
                    }
                    manager!!.e()
                    readObserver.e = null
                }
            }
            9 -> {
                mf0.l(second as l02, ec0(receiver as t30, third as xr2, fourth as jk2, fifth as n12, null))
                Unit
            }
            else -> {
                val scrollLogic = fourth as uc2
                val latest = fifth as l52
                val state = third as ov2
                val scope = receiver as sc2
                // Each delta is taken from the latest event's position and applied to the target.
                // The loop repeats until the latest event's c flag is set.
                var delta = scrollLogic.i(scrollLogic.e((latest.d as mv2).a))
                val target = state.a
                target.g(target.e(scope.a(1, target.h(target.d(delta)))))
                while (!(latest.d as mv2).c) {
                    // The next event replaces latest.d. Its packed position is split so that the
                    // high 32 bits go to tracker e and the low 32 bits go to tracker i, each with
                    // the event time.
                    latest.d = x53.w(h(state.f, null, 25))
                    val event = latest.d as mv2
                    val tracker = state.e
                    val eventTime = event.b
                    val eventPosition = event.a
                    (tracker.e as s03).a(Float.intBitsToFloat((eventPosition shr 32).toInt()), eventTime)
                    (tracker.i as s03).a(Float.intBitsToFloat((eventPosition and 0xffffffffL).toInt()), eventTime)
                    // A queued event, if present, is also recorded in the trackers and merged into
                    // latest.d, so that one delta covers both events.
                    val queued = ov2.e(state.f)
                    if (queued != null) {
                        val queuedTracker = state.e
                        val queuedTime = queued.b
                        val queuedPosition = queued.a
                        (queuedTracker.e as s03).a(Float.intBitsToFloat((queuedPosition shr 32).toInt()), queuedTime)
                        (queuedTracker.i as s03).a(Float.intBitsToFloat((queuedPosition and 0xffffffffL).toInt()), queuedTime)
                        latest.d = (latest.d as mv2).a(queued)
                    }
                    delta = scrollLogic.i(scrollLogic.e((latest.d as mv2).a))
                    val nextTarget = state.a
                    nextTarget.g(nextTarget.e(scope.a(1, nextTarget.h(nextTarget.d(delta)))))
                }
                Unit
            }
        }
    }
}
