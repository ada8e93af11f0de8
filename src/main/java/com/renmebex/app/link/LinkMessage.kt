package com.renmebex.app.link

import com.renmebex.app.domain.model.Game
import com.renmebex.app.domain.model.GameEvent
import com.renmebex.app.domain.model.Player

/**
 * Every message on the link is one of the subtypes below. Because the interface is sealed, a
 * `when` over it with no `else` branch stops compiling when a new subtype is added, until that
 * subtype is handled. Ping and Pong are data objects, so each is a single instance and equality
 * checks against them always hold.
 */
sealed interface LinkMessage {
    /**
     * The last three parameters have defaults. A Hello built with only name and code is a
     * first-time join (rejoin false) asking for PeerRole.KEEPER, with gameId null.
     */
    data class Hello(
        val name: String,
        val code: String,
        /**
         * Whether this peer is reconnecting with sync state it already holds, rather than
         * joining for the first time. Defaults to false.
         */
        val rejoin: Boolean = false,
        /**
         * The role the joiner asked for. Defaults to [PeerRole.KEEPER].
         */
        val role: PeerRole = PeerRole.KEEPER,
        /**
         * The game this joiner intends to join, or null when none is named.
         */
        val gameId: String? = null,
    ) : LinkMessage

    /**
     * A full copy of the current session: the [Game] row, the [playbookDocument], the
     * [roster], the [events] and their [digest].
     */
    data class SessionSnapshot(
        val game: Game,
        val playbookDocument: String,
        val roster: List<Player>,
        val events: List<GameEvent>,
        val digest: String,
        /**
         * The sender's wall-clock time (epoch ms) when it built this snapshot. Defaults to `0L`.
         */
        val authorityNow: Long = 0L,
    ) : LinkMessage

    /**
     * An ordered batch of new [events], with an optional [digest]. Default `null` means no
     * digest is sent.
     */
    data class Append(
        val events: List<GameEvent>,
        val digest: String? = null,
    ) : LinkMessage

    /** Supersedes one already-sent event with a full corrected [GameEvent]. */
    data class Correct(
        val event: GameEvent,
        val digest: String? = null,
    ) : LinkMessage

    /**
     * Deletes one already-sent event, addressed by [eventId] alone.
     */
    data class Delete(
        val eventId: String,
        val digest: String? = null,
    ) : LinkMessage

    /**
     * The events named by [eventIds] were refused, for the given [reason].
     */
    data class Rejected(
        val eventIds: List<String>,
        val reason: String,
    ) : LinkMessage

    /**
     * A property of the game itself changed; carries the updated [Game].
     */
    data class GameChanged(
        val game: Game,
    ) : LinkMessage

    /**
     * The playbook document changed; carries the updated [playbookDocument].
     */
    data class PlaybookChanged(
        val playbookDocument: String,
    ) : LinkMessage

    /** Keepalive request. */
    data object Ping : LinkMessage

    /** Keepalive reply. */
    data object Pong : LinkMessage

    /**
     * The peer deliberately ended the session, for the given [reason].
     */
    data class Revoked(
        val reason: RevokedReason,
    ) : LinkMessage

    /**
     * A join was refused, for the given [reason].
     */
    data class Denied(
        val reason: DeniedReason,
    ) : LinkMessage
}
