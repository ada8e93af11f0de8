/*
 * Keeps at most one keeper link and a list of caller links for the active game of gameStore, and
 * publishes their state through four StateFlows. requestLink first revokes any link the new one
 * replaces. It then either denies the peer and closes its log when no game is active, or builds a
 * LinkSession, sends it a roster and launches pumpLink in scope. releaseLink and revokeLink both
 * drop a session, cancel its job and close its log; only revokeLink tells the peer a reason first.
 */
package unnamed

import com.renmebex.app.domain.model.LeagueRules
import com.renmebex.app.link.DeniedReason
import com.renmebex.app.link.LinkQuality
import com.renmebex.app.link.PeerRole
import com.renmebex.app.link.RevokedReason
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

/**
 * Stores the one keeper session and the caller sessions of the current game.
 */
class LinkSessionManager(
    private val gameStore: GameStore,
    private val playbookSource: PlaybookSource,
    private val scope: CoroutineScope,
    private val clock: () -> Long = { System.currentTimeMillis() },
    private val rulesProvider: () -> LeagueRules = { LeagueRules.EARLY_SHOWN },
) {

    private val _linkState = MutableStateFlow<Any?>(null)
    val linkState: StateFlow<Any?> = _linkState.asStateFlow()
    private val _keeperMessages = MutableStateFlow<Any?>(null)
    val keeperMessages: StateFlow<Any?> = _keeperMessages.asStateFlow()
    private val _callerMessages = MutableStateFlow<List<String>>(emptyList())
    val callerMessages: StateFlow<List<String>> = _callerMessages.asStateFlow()
    private val _quality = MutableStateFlow<LinkQuality?>(null)
    val quality: StateFlow<LinkQuality?> = _quality.asStateFlow()

    // Both fields are read and changed directly by the methods below.
    var keeperSession: LinkSession? = null
    val callerSessions = ArrayList<LinkSession>()
    // These names are recorded as soon as a link is requested, before the game check, so they
    // remain even when the request is denied; only revokeAll with GAME_CLOSED clears them.
    var activeHostName: String? = null
    val activeCallerNames = LinkedHashSet<String>()
    private val mutex = Mutex()

    /**
     * Adds a keeper or caller link, replacing an earlier link of the same name, sends the
     * roster and then starts the link's own coroutine.
     */
    suspend fun requestLink(
        name: String,
        role: PeerRole,
        log: EventLog,
    ) {
        when (role) {
            PeerRole.KEEPER -> {
                // A new keeper displaces the current one whatever its name, and the old peer
                // receives REPLACED.
                keeperSession?.let { revokeLink(it, RevokedReason.REPLACED) }
                activeHostName = name
            }
            PeerRole.CALLER -> {
                // Only a caller with the same name is displaced; callers with other names stay
                // linked.
                callerSessions.firstOrNull { it.name == name }?.let {
                    revokeLink(it, RevokedReason.REPLACED)
                }
                activeCallerNames.add(name)
            }
        }

        val game = gameStore.activeGame.value
        // With no active game the peer gets NO_GAME and its log is closed; nothing is stored, no
        // flow changes and no coroutine starts.
        if (game == null) {
            log.send(DeniedMessage(DeniedReason.NO_GAME))
            log.close()
            return
        }
        val link = LinkSession(name, role, log, gameStore.formatName(game.id, "${role.name}:$name"), game.id)
        link.pairingTimeoutSeconds = clock()
        // Caller names are read once here, so the roster and its GameSpec use this snapshot.
        link.callerNames = gameStore.callerNames.value
        when (role) {
            PeerRole.KEEPER -> keeperSession = link
            PeerRole.CALLER -> {
                callerSessions.add(link)
            }
        }

        log.send(RosterMessage(
            game = game,
            playbookBlob = encodePlaybook(playbookSource.playbook.value),
            settings = gameStore.settings,
            callerNames = link.callerNames,
            spec = GameSpec.from(link.callerNames),
            pairingTimeoutSeconds = clock(),
            rules = rulesProvider(),
            formatName = link.formatName,
        ))

        when (role) {
            PeerRole.KEEPER -> {
                _keeperMessages.value = KeeperLinked(name)
                _quality.value = LinkQuality.STRONG
            }
            PeerRole.CALLER -> _callerMessages.value = callerSessions.map { it.name }
        }

        // The job is set only after the roster is sent and the flows are updated; releaseLink and
        // revokeLink cancel it.
        link.job = scope.launch { pumpLink(log, link, this@LinkSessionManager, game) }
    }

    fun releaseLink(link: LinkSession) {
        val log = link.log
        when (link.role) {
            PeerRole.KEEPER -> {
                // An identity check, so a stale keeper link that was already replaced leaves the
                // current keeper untouched.
                if (keeperSession !== link) return
                link.job.cancel()
                log.close()
                keeperSession = null
                _keeperMessages.value = KeeperUnlinked(link.name)
                _quality.value = null
            }
            PeerRole.CALLER -> {
                // remove returns false when the link is already gone, so a second release does
                // nothing.
                if (!callerSessions.remove(link)) return
                link.job.cancel()
                log.close()
                _callerMessages.value = callerSessions.map { it.name }
            }
        }
    }

    /**
     * Revokes one session and tells its peer the reason.
     */
    suspend fun revokeLink(link: LinkSession, reason: RevokedReason) {
        when (link.role) {
            PeerRole.KEEPER -> if (keeperSession === link) keeperSession = null
            PeerRole.CALLER -> callerSessions.remove(link)
        }
        // The session is cancelled and told the reason even when it is no longer the stored keeper
        // or in the list.
        link.job.cancel()
        link.log.send(RevokedMessage(reason))
        link.log.close()
        when (link.role) {
            PeerRole.KEEPER -> {
                // Revoking clears keeperMessages to null, while releaseLink publishes
                // KeeperUnlinked instead.
                _keeperMessages.value = null
                _quality.value = null
            }
            PeerRole.CALLER -> _callerMessages.value = callerSessions.map { it.name }
        }
    }

    suspend fun revokeAll(reason: RevokedReason) {
        keeperSession?.let { revokeLink(it, reason) }
        // A copy is iterated because revokeLink removes each caller from callerSessions, which
        // would break iteration over the live list.
        callerSessions.toList().forEach { revokeLink(it, reason) }
        if (reason == RevokedReason.GAME_CLOSED) {
            activeHostName = null
            activeCallerNames.clear()
            _keeperMessages.value = null
        }
    }
}
