package com.renmebex.app.link

import com.renmebex.app.domain.model.Game
import com.renmebex.app.domain.model.GameEvent
import com.renmebex.app.domain.model.Playbook
import com.renmebex.app.domain.model.Player
import com.renmebex.app.data.playbook.PlaybookJson
import kotlinx.coroutines.*
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Client side of the Keeper link: joins a host, mirrors its game and keeps
 * local changes queued until the host has them.
 */
class KeeperClient(
       private val scope: CoroutineScope,
       private val peerLink: Transport,
       private val store: GameStore? = null
) {
    /** How the client reaches a host: [com.renmebex.app.link.p2p.KeeperP2pLink] over the radio. */
    interface Transport {
        /** A channel to the next host worth asking, from the first again on a [freshRound]; null when none is left. */
        suspend fun nextCandidate(freshRound: Boolean): LinkChannel?

        /** Lets go of the host just asked before the next one is tried. */
        suspend fun discardCurrent()
    }

    private val clock: () -> Long = { System.currentTimeMillis() }

    private val pingEveryMs = 5_000L
    private val silenceLimitMs = 15_000L
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO

    private val statusFlow = MutableStateFlow<LinkStatus>(LinkStatus.Idle)
    val status: StateFlow<LinkStatus> = statusFlow.asStateFlow()

    private val gameFlow = MutableStateFlow<Game?>(null)
    val game: StateFlow<Game?> = gameFlow.asStateFlow()

    private val playbookFlow = MutableStateFlow(Playbook())
    val playbook: StateFlow<Playbook> = playbookFlow.asStateFlow()

    private val rosterFlow = MutableStateFlow<List<Player>>(emptyList())
    val roster: StateFlow<List<Player>> = rosterFlow.asStateFlow()

    private val pendingEventsFlow = MutableStateFlow<List<GameEvent>>(emptyList())
    val pendingEvents: StateFlow<List<GameEvent>> = pendingEventsFlow.asStateFlow()

    private val linkQualityFlow = MutableStateFlow<LinkQuality?>(null)
    val linkQuality: StateFlow<LinkQuality?> = linkQualityFlow.asStateFlow()

    private val noticeFlow = MutableStateFlow<String?>(null)
    val notice: StateFlow<String?> = noticeFlow.asStateFlow()

    private var events: List<GameEvent> = emptyList()
    internal val eventQueue = mutableListOf<LinkMessage>()

    private var connectJob: Job? = null
    internal var activeSession: LinkChannel? = null
    private var playerName: String = ""
    private var joinCode: String = ""
    private var role: PeerRole = PeerRole.KEEPER
    private var cacheEnabled: Boolean = true

    private var connected = false
    private var lastGameId: String? = null
    @Volatile private var timeoutAt: Long = 0L
    private var transferFailures: Int = 0
    private val commandChannel = Channel<SaveRequest>(Channel.UNLIMITED)

    init {
        // Saves run one at a time, in the order they were requested.
        scope.launch {
            for (request in commandChannel) {
                withContext(ioDispatcher) { request.write() }
                // Completion is signalled only after the write has returned.
                request.done.complete(Unit)
            }
        }
    }

    fun startJoin(
           playerName: String,
           joinCode: String,
           role: PeerRole = PeerRole.KEEPER,
           cacheEnabled: Boolean = true
    ) {
        scope.launch {
            // Runs before the new fields are set, because it cancels the old connect job and
            // clears the queue. With caching on, a queue saved for the game comes back in
            // applySnapshot.
            reset()
            this@KeeperClient.playerName = playerName
            this@KeeperClient.joinCode = joinCode
            this@KeeperClient.role = role
            this@KeeperClient.cacheEnabled = cacheEnabled
            connectJob = launch { connect() }
        }
    }

    fun joinByCode(code: String) {
        scope.launch {
            // Unlike startJoin, this keeps the current queue and game state. A join already under
            // way is closed and stopped first, as in reset, so only one connect loop runs.
            joinCode = code
            activeSession?.close(); activeSession = null
            connectJob?.cancel(); connectJob = launch { connect() }
        }
    }

    /** Outcome of one session; tells [connect] whether and how to try again. */
    internal enum class Outcome {
        /** The host refused the join. Ask another host. */
        RETRY_ANOTHER_HOST,

        /** The link went away. Reconnect. */
        DROPPED,

        /** [statusFlow] now says why, and connecting again would fail the same way. */
        ENDED,
    }

    fun removeEvents(ids: List<String>) {
        if (ids.isEmpty()) return
        val gone = ids.toSet()
        var changed = false
        for (i in eventQueue.indices) {
            val msg = eventQueue[i]
            if (msg !is LinkMessage.Append) continue
            val kept = msg.events.filter { it.id !in gone }
            if (kept.size != msg.events.size) {
                eventQueue[i] = msg.copy(events = kept)
                changed = true
            }
        }
        // This also drops appends that were already empty, but a save happens only when an event
        // was removed.
        eventQueue.removeAll { it is LinkMessage.Append && it.events.isEmpty() }
        if (changed) saveSnapshot()
    }

    fun submitEvents(list: List<GameEvent>) {
        if (list.isEmpty()) return
        scope.launch {
            val message = LinkMessage.Append(list, null)
            eventQueue.add(message)
            rebuildPendingEvents()
            saveSnapshot()
            activeSession?.send(message)
        }
    }

    /** Removes the event [eventId] here and asks the host to remove it too. */
    fun delete(eventId: String) {
        scope.launch { sendDelete(eventId) }
    }

    fun reset() {
        // Closed before the connect job is cancelled: the session's finally clears activeSession.
        activeSession?.close(); activeSession = null
        connectJob?.cancel(); connectJob = null
        statusFlow.value = LinkStatus.Idle

        eventQueue.clear()
        connected = false
        lastGameId = null
        events = emptyList()
        gameFlow.value = null
        playbookFlow.value = Playbook()
        rosterFlow.value = emptyList()
        pendingEventsFlow.value = emptyList()
        linkQualityFlow.value = null
        noticeFlow.value = null
        timeoutAt = 0L
        transferFailures = 0
    }

    /**
     * Queues a save of the outgoing queue for the current game. The returned
     * deferred completes once the save has run, or at once when there is
     * nothing to save to.
     */
    fun saveSnapshot(): CompletableDeferred<Unit> {
        val done = CompletableDeferred<Unit>()
        val gameId = gameFlow.value?.id ?: lastGameId
        val store = store
        if (!cacheEnabled || store == null || gameId == null) {
            done.complete(Unit)
            return done
        }

        // An empty queue is saved as null rather than as an empty snapshot.
        val snapshot = if (eventQueue.isEmpty()) null else GameSnapshot(
               gameId,
               gameFlow.value?.opponentName ?: store.loadGame(gameId)?.opponentName.orEmpty(),
               playerName,
               joinCode,
               role,
               clock(),
               eventQueue.toList(),
        )
        // The write itself runs later on the IO dispatcher in the save worker started in init.
        val request = SaveRequest({ store.saveGame(gameId, snapshot) }, done)
        // If the channel refuses the request, the deferred completes at once so no caller waits on
        // a save that will never run.
        if (commandChannel.trySend(request).isFailure) done.complete(Unit)
        return done
    }

    /** Host events not deleted locally, followed by queued appends the host doesn't have yet. */
    internal fun rebuildPendingEvents() {
        val sessionIds = events.mapTo(HashSet()) { it.id }
        val deletedIds = eventQueue.filterIsInstance<LinkMessage.Delete>()
               .mapTo(HashSet(), LinkMessage.Delete::eventId)
        val queued = eventQueue.filterIsInstance<LinkMessage.Append>()
               .flatMap { it.events }
               .filter { it.id !in sessionIds && it.id !in deletedIds }
        pendingEventsFlow.value = events.filter { it.id !in deletedIds } + queued
    }

    /** Resends every queued message on [channel]. */
    private suspend fun replayQueue(channel: LinkChannel) {
        for (msg in eventQueue.toList()) channel.send(msg)
    }

    /**
     * Counts a transfer whose checksum didn't match and closes [channel]. Returns
     * true while another try is worth it; after the third failure in a row the
     * status is set to turned away and false is returned.
     */
    private fun retryTransfer(channel: LinkChannel): Boolean {
        transferFailures++
        channel.close()
        // The first and second failures retry; the third gives up.
        if (transferFailures < 3) {
            noticeFlow.value = "The game didn't transfer cleanly — fetching it again."
            return true
        }
        statusFlow.value = LinkStatus.TurnedAway(
               "This tablet and the coach's can't agree on the game — they are probably running " +
                "different versions of the app."
        )
        return false
    }

    private fun applySnapshot(snapshot: LinkMessage.SessionSnapshot) {
        gameFlow.value = snapshot.game
        // The host's join code replaces the local one for later hellos and saves.
        snapshot.game.joinCode?.let { joinCode = it }
        rosterFlow.value = snapshot.roster
        PlaybookJson.decode(snapshot.playbookDocument)?.let { playbookFlow.value = it }

        // Stores the time left, not the host's instant: a host value 20_000 ms ahead of this clock
        // stores 20_000. Zero or negative leaves the previous value in place.
        snapshot.authorityNow.takeIf { it > 0 }?.let { timeoutAt = it - clock() }

        events = snapshot.events

        val gameId = snapshot.game.id
        if (cacheEnabled) {
            store?.loadGame(gameId)?.let { saved ->
                // Saved messages go in front of the live queue, minus whatever
                // the live queue already carries.
                val liveAppends = eventQueue.filterIsInstance<LinkMessage.Append>()
                       .flatMapTo(HashSet()) { it.events.map { e -> e.id } }
                val liveDeletes = eventQueue.filterIsInstance<LinkMessage.Delete>()
                       .mapTo(HashSet(), LinkMessage.Delete::eventId)
                val fromSave = saved.events.mapNotNull { msg ->
                    when (msg) {
                        is LinkMessage.Append -> {
                            val kept = msg.events.filter { it.id !in liveAppends }
                            val copy = msg.copy(events = kept)
                            if (copy.events.isEmpty()) null else copy
                        }
                        is LinkMessage.Delete -> msg.takeIf { it.eventId !in liveDeletes }
                        else -> null
                    }
                }
                // Messages saved earlier are sent before ones queued in this run. Message types
                // other than append and delete are not restored.
                eventQueue.addAll(0, fromSave)
            }
        }

        // Drop queued appends the host already has, or whose event is still
        // waiting on a queued delete.
        val sessionIds = snapshot.events.mapTo(HashSet()) { it.id }
        val pendingDeletes = eventQueue.filterIsInstance<LinkMessage.Delete>()
               .mapTo(HashSet(), LinkMessage.Delete::eventId).minus(sessionIds)
        for (i in eventQueue.indices) {
            val msg = eventQueue[i]
            if (msg !is LinkMessage.Append) continue
            val kept = msg.events.filter { it.id !in sessionIds && it.id !in pendingDeletes }
            eventQueue[i] = msg.copy(events = kept)
        }
        eventQueue.removeAll {
            (it is LinkMessage.Append &&
                   (it.events.isEmpty() || it.events.all { e -> e.id in sessionIds })) ||
                   (it is LinkMessage.Delete && it.eventId !in sessionIds)
        }

        rebuildPendingEvents()
        saveSnapshot()
    }

    /**
     * Connects and reconnects for as long as the scope is active. Returns once
     * a join can't succeed or the session has ended for good.
     */
    private suspend fun connect() {
        // Only when connected is already set does this start in reconnect mode. In that mode a
        // failed search retries with backoff instead of turning away.
        var reconnecting = connected

        // Counts failed searches while reconnecting, to back off between them.
        var notFound = 0
        while (scope.isActive) {
            statusFlow.value = if (reconnecting) LinkStatus.Reconnecting else LinkStatus.Searching
            val opened = peerLink.nextCandidate(true)
            if (opened == null) {
                if (!reconnecting) {
                    statusFlow.value = LinkStatus.TurnedAway(
                           "No answer in 30 seconds. This tablet can't tell " +
                            "whether that's the coach's tablet, this one, or the radio between them " +
                            "— from here they look the same. Tap Ask to join to try again; a second " +
                            "go often finds it. If two or three don't, turn Wi-Fi off and on on " +
                            "this tablet only — never on the coach's, which would drop the " +
                            "connection his game is running on. Nothing is being lost meanwhile — " +
                            "the coach's tablet records the game on its own."
                    )
                    return
                }
                // Waits 3 s after the first failed search, 15 s after the second and 60 s after
                // every later one. A successful open resets the count.
                delay(when { ++notFound <= 1 -> 3_000L; notFound == 2 -> 15_000L; else -> 60_000L })
                continue
            }
            notFound = 0
            var outcome = runSession(opened, reconnecting)
            // While the host refuses, backs off and asks another host. On a first join, finding
            // none ends with the wrong-code label. While reconnecting, it waits 3 s and counts as
            // dropped so the outer loop searches again.
            while (outcome == Outcome.RETRY_ANOTHER_HOST) {
                peerLink.discardCurrent()
                if (!reconnecting) statusFlow.value = LinkStatus.Searching
                val reopened = peerLink.nextCandidate(false)
                outcome = when {
                    reopened != null -> runSession(reopened, reconnecting)
                    !reconnecting -> {
                        statusFlow.value =
                               LinkStatus.TurnedAway(DeniedReason.WRONG_CODE.label)
                        return
                    }
                    else -> { delay(3_000L); Outcome.DROPPED }
                }
            }
            // Any other outcome reconnects, and every later pass counts as a reconnect.
            if (outcome == Outcome.ENDED) return
            reconnecting = true
        }
    }

    /** Runs one session on [channel] until it ends, and tells how it ended. */
    private suspend fun runSession(channel: LinkChannel, keepCache: Boolean): Outcome {
        activeSession = channel

        val gameId = gameFlow.value?.id ?: lastGameId
        // keepCache is true exactly when this session is a reconnect.
        channel.send(LinkMessage.Hello(playerName, joinCode, keepCache, role, gameId))

        // A reconnect keeps showing what it showed before.
        if (!keepCache) statusFlow.value = LinkStatus.Joining

        var lastSeen = clock()

        // Zero marks that no ping is waiting for its pong.
        var pingSentAt = 0L
        var rttMs: Long? = null

        // Heartbeat: pings the host and drops a link that has gone silent.
        val heartbeat = scope.launch {
            while (true) {
                delay(pingEveryMs)
                // Closes a link silent for more than 15 s. With ticks every 5 s from the time
                // lastSeen was set, a link last heard at 0 s is pinged at 5, 10 and 15 s (15 is
                // not over the limit) and closed at 20 s.
                if (clock() - lastSeen > silenceLimitMs) {
                    channel.close()
                    return@launch
                }
                // Set just before sending, so a pong measures from the latest ping.
                pingSentAt = clock()
                channel.send(LinkMessage.Ping)
            }
        }

        try {
            for (msg in channel.incoming) {
                lastSeen = clock()
                when (msg) {
                    is LinkMessage.SessionSnapshot -> if (LogDigest.of(msg.events) != msg.digest) {
                        if (!retryTransfer(channel)) return Outcome.ENDED
                    } else {
                        // A good transfer clears the count, so only three mismatches in a row give
                        // up.
                        transferFailures = 0
                        applySnapshot(msg)
                        statusFlow.value = LinkStatus.Connected
                        linkQualityFlow.value = LinkQuality.STRONG
                        // Runs after applySnapshot, which has already pruned the queue of
                        // everything the host reported, so only what it still lacks is resent.
                        replayQueue(channel)
                    }

                    is LinkMessage.Append -> {
                        val known = events.mapTo(HashSet()) { it.id }
                        val added = msg.events.filter { it.id !in known }
                        events = events + added
                        // The host now has these events, so they leave the outgoing queue. This
                        // saves only if something was removed.
                        removeEvents(msg.events.map { it.id })

                        val hash = msg.digest
                        // The digest covers the whole log after the append. Events the host
                        // resent and we already had are not added twice.
                        if (hash != null && LogDigest.of(events) != hash) {
                            retryTransfer(channel)
                        } else {
                            // Only a message that carried a hash proves the transfer matched, so
                            // unhashed ones leave the count alone.
                            if (hash != null) transferFailures = 0
                            rebuildPendingEvents()
                        }
                    }

                    is LinkMessage.Delete -> {
                        events = events.filterNot { it.id == msg.eventId }
                        // The host's delete confirms our queued delete for the same id, so it
                        // leaves the queue.
                        if (eventQueue.removeAll { it is LinkMessage.Delete && it.eventId == msg.eventId }) saveSnapshot()

                        val hash = msg.digest
                        if (hash != null && LogDigest.of(events) != hash) retryTransfer(channel)
                        else {
                            if (hash != null) transferFailures = 0
                            rebuildPendingEvents()
                        }
                    }

                    is LinkMessage.Correct -> {
                        events = events.map { if (it.id == msg.event.id) msg.event else it }
                        val hash = msg.digest
                        if (hash != null && LogDigest.of(events) != hash) retryTransfer(channel)
                        else {
                            if (hash != null) transferFailures = 0
                            rebuildPendingEvents()
                        }
                    }

                    is LinkMessage.Rejected -> {
                        removeEvents(msg.eventIds)

                        // A rejected id drops both queued appends and queued deletes for it.
                        for (id in msg.eventIds) {
                            if (eventQueue.removeAll { it is LinkMessage.Delete && it.eventId == id }) saveSnapshot()
                        }

                        rebuildPendingEvents()
                        noticeFlow.value = "Not recorded — ${msg.reason}."
                    }

                    is LinkMessage.GameChanged -> {
                            gameFlow.value = msg.game
                            msg.game.joinCode?.let { joinCode = it }
                    }
                    is LinkMessage.PlaybookChanged -> PlaybookJson
                        .decode(msg.playbookDocument)
                        ?.let { playbookFlow.value = it }
                    is LinkMessage.Denied -> {
                            channel.close()
                            return when (msg.reason) {
                                // These refusals may be specific to this host, so another one is
                                // tried. The rest end the join.
                                DeniedReason.WRONG_CODE, DeniedReason.NO_GAME -> Outcome.RETRY_ANOTHER_HOST
                                DeniedReason.COACH_DECLINED, DeniedReason.GAME_OVER, DeniedReason.APP_TOO_OLD -> {
                                    statusFlow.value = LinkStatus.TurnedAway(msg.reason.label)
                                    Outcome.ENDED
                                }
                            }
                    }
                    is LinkMessage.Revoked -> {
                            channel.close(); statusFlow.value = LinkStatus.Revoked(msg.reason.label)
                            return Outcome.ENDED
                    }
                    LinkMessage.Ping -> channel.send(LinkMessage.Pong)
                    LinkMessage.Pong -> if (pingSentAt > 0) rttMs = clock() - pingSentAt

                    is LinkMessage.Hello -> Unit
                }
            }
        } finally {
            heartbeat.cancel()
            // A newer session may already have taken over; leave that one alone.
            if (activeSession === channel) { activeSession = null; linkQualityFlow.value = null }
        }

        return Outcome.DROPPED
    }
}
