/*
 * Holds two resumable suspend machines in one class, picked by `kind`. Kind 0 takes a
 * WifiP2pManager and Channel and tries to release a P2P group this device owns: it asks for
 * connection info within 2000 ms, probes hosts for 3500 ms, asks for removal within 5000 ms and
 * pauses 1500 ms after a removal, ending with a P2pGroup.Release value. Kind 1 turns a subscriber
 * count into ShareCommand emissions on a collector, timed by a SubscriptionPolicy. The fields
 * stand in for locals across suspensions: `labelOrCount` is the resume label in kind 0 but the
 * count in kind 1, and `flagOrLabel` is the removal flag in kind 0 but the label in kind 1.
 */
package unnamed

import android.net.wifi.p2p.WifiP2pInfo
import android.net.wifi.p2p.WifiP2pManager
import com.renmebex.app.link.p2p.HostProbe
import com.renmebex.app.link.p2p.P2pGroup

class P2pReleaseCoroutine : SuspendBlock, Call3 {
    @JvmField var flagOrLabel = 0
    @JvmField var labelOrCount = 0
    @JvmField var receiver: Any? = null
    @JvmField val kind: Int
    @JvmField var extra: Any? = null

    /**
     * Builds a kind-1 machine; the policy stays in `extra` and supplies stopDelay and
     * replayExpiry.
     */
    constructor(policy: SubscriptionPolicy, completion: Resumable?) : super(3, completion) {
        kind = 1
        extra = policy
    }

    /**
     * Builds a kind-0 machine; `invoke` passes arity 3 here.
     */
    constructor(arity: Int, completion: Resumable?) : super(arity, completion) {
        kind = 0
    }

    override fun invoke(first: Any?, second: Any?, completion: Any?): Any? {
        val done = UnitResult.INSTANCE
        when (kind) {
            0 -> {
                val manager = first as WifiP2pManager
                val channel = second as WifiP2pManager.Channel
                val next = P2pReleaseCoroutine(3, completion as Resumable?)
                next.receiver = manager
                next.extra = channel
                return next.invokeSuspend(done)
            }
            else -> {
                val collector = first as FlowCollector3
                val count = (second as Number).toInt()
                // The copy gets this instance's policy, so every run reads the same delays.
                val next = P2pReleaseCoroutine(extra as SubscriptionPolicy, completion as Resumable?)
                next.receiver = collector
                next.labelOrCount = count
                return next.invokeSuspend(done)
            }
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineMarker.COROUTINE_SUSPENDED
        when (kind) {
            0 -> {
                val manager = receiver as WifiP2pManager?
                val channel = extra as WifiP2pManager.Channel?
                val label = labelOrCount
                var removed = 0
                var infoResult: Any? = null
                var probeResult: Any? = null
                var removeResult: Any? = null
                when (label) {
                    0 -> {
                        Results.throwIfFailure(result)
                        receiver = manager
                        extra = channel
                        labelOrCount = 1
                        // Label 1 is saved before the 2000 ms call so a resume treats the
                        // delivered result as the connection info.
                        infoResult = Timeouts.withinOrNull(2000L, P2pCall(manager, channel, null, 2), this)
                        if (infoResult === suspended) return suspended
                    }
                    1 -> {
                        Results.throwIfFailure(result)
                        infoResult = result
                    }
                    2 -> {
                        Results.throwIfFailure(result)
                        probeResult = result
                    }
                    3 -> {
                        Results.throwIfFailure(result)
                        removeResult = result
                    }
                    4 -> {
                        // The removal flag is read back from the field saved before the 1500 ms
                        // pause, since locals do not survive suspension.
                        removed = flagOrLabel
                        Results.throwIfFailure(result)
                    }
                    else -> {
                        Errors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Steps before the resume point have already run and are skipped.
                if (label <= 1) {
                    val info = infoResult as WifiP2pInfo? ?: return P2pGroup.Release.RADIO_SILENT
                    // Only a formed group owned by this device goes on to the probe; a client role
                    // or no group ends with NOTHING_HELD.
                    if (!info.groupFormed || !info.isGroupOwner) return P2pGroup.Release.NOTHING_HELD
                    receiver = manager
                    extra = channel
                    labelOrCount = 2
                    probeResult = Scopes.runScoped(HostProbeTask(HostProbes.targets, 3500L, null, 2), this)
                    if (probeResult === suspended) return suspended
                }
                if (label <= 2) {
                    val seen = probeResult as Map<*, *>
                    // GAME is checked before UNREADABLE, so a map holding both yields
                    // GAME_RUNNING_HERE; only when neither appears is the group removed.
                    if (seen.values.any { it == HostProbe.Answer.GAME }) return P2pGroup.Release.GAME_RUNNING_HERE
                    if (seen.values.any { it == HostProbe.Answer.UNREADABLE }) return P2pGroup.Release.UNCERTAIN
                    val removal = P2pCall(manager, channel, null, 3)
                    // Manager and channel are not needed after the removal call, so their saved
                    // references are cleared; a resume at label 3 or 4 reads them as null without
                    // using them.
                    receiver = null
                    extra = null
                    labelOrCount = 3
                    removeResult = Timeouts.withinOrNull(5000L, removal, this)
                    if (removeResult === suspended) return suspended
                }
                if (label <= 3) {
                    // Only a removal result of exactly true counts: true gives the 1500 ms pause
                    // and then CLEARED, while false or null gives FAILED at once.
                    removed = if (removeResult as Boolean? == true) 1 else 0
                    if (removed != 0) {
                        receiver = null
                        extra = null
                        flagOrLabel = removed
                        labelOrCount = 4
                        if (Delays.pause(1500L, this) === suspended) return suspended
                    }
                }
                return if (removed != 0) P2pGroup.Release.CLEARED else P2pGroup.Release.FAILED
            }
            else -> {
                val done = UnitResult.INSTANCE
                val policy = extra as SubscriptionPolicy
                val replayExpiry = policy.replayExpiry
                val label = flagOrLabel
                val collector: FlowCollector3
                when (label) {
                    0 -> {
                        Results.throwIfFailure(result)
                        collector = receiver as FlowCollector3
                        // A count above 0 emits START and ends at label 1; a count of 0 first
                        // waits stopDelay, then runs the stop sequence.
                        if (labelOrCount > 0) {
                            flagOrLabel = 1
                            if (collector.emit(ShareCommand.START, this) === suspended) return suspended
                            return done
                        }
                        val stopDelay = policy.stopDelay
                        receiver = collector
                        flagOrLabel = 2
                        if (Delays.pause(stopDelay, this) === suspended) return suspended
                    }
                    1 -> {
                        Results.throwIfFailure(result)
                        return done
                    }
                    2, 3, 4 -> {
                        collector = receiver as FlowCollector3
                        Results.throwIfFailure(result)
                    }
                    5 -> {
                        Results.throwIfFailure(result)
                        return done
                    }
                    else -> {
                        Errors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // The replay cache is only kept for a while when an expiry is set.
                var pauseBeforeReset = label == 3
                // With replayExpiry 0, a run after stopDelay skips both STOP and the wait and
                // emits only STOP_AND_RESET_REPLAY_CACHE; with 3000 it emits STOP, waits 3000 ms,
                // then resets.
                if (label < 3 && replayExpiry > 0L) {
                    receiver = collector
                    flagOrLabel = 3
                    if (collector.emit(ShareCommand.STOP, this) === suspended) return suspended
                    pauseBeforeReset = true
                }
                if (pauseBeforeReset) {
                    receiver = collector
                    flagOrLabel = 4
                    if (Delays.pause(replayExpiry, this) === suspended) return suspended
                }
                // Label 5 marks the final emit, after which a resume only rethrows a failure or
                // returns done.
                receiver = null
                flagOrLabel = 5
                if (collector.emit(ShareCommand.STOP_AND_RESET_REPLAY_CACHE, this) === suspended) return suspended
                return done
            }
        }
    }
}
