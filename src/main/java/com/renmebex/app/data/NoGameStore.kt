package com.renmebex.app.data

import com.renmebex.app.domain.model.Game
import com.renmebex.app.domain.model.GameEvent

/** Stores nothing: [load] returns null and [save] does nothing. */
object NoGameStore : GameStore {
    /**
     * A null result makes the repository fall back to the seed game and its events.
     */
    override fun load(): Pair<List<Game>, Map<String, List<GameEvent>>>? = null
    override fun save(games: List<Game>, logs: Map<String, List<GameEvent>>) = Unit
}
