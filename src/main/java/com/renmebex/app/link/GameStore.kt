/*
 * Declares the per-game store for a link client's unsent messages and the snapshot kept there. It
 * also declares the save request, which runs its write and then completes a deferred, so callers
 * can await the write.
 */
package com.renmebex.app.link

import kotlinx.coroutines.CompletableDeferred

/** Keeps a [KeeperClient]'s unsent messages per game, so they outlast the app. */
interface GameStore {
    fun loadGame(gameId: String): GameSnapshot?

    /** A null [snapshot] clears what is kept for [gameId]. */
    fun saveGame(gameId: String, snapshot: GameSnapshot?)
}

/** The unsent messages for one game, with what joining it again needs. */
data class GameSnapshot(
    val gameId: String,
    val opponentName: String,
    val playerName: String,
    val joinCode: String,
    val role: PeerRole,
    val savedAt: Long,
    val events: List<LinkMessage>,
)

/** One save for the client's save worker: [write] runs, then [done] completes. */
class SaveRequest(val write: () -> Unit, val done: CompletableDeferred<Unit>)
