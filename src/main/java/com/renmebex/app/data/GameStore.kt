package com.renmebex.app.data

import com.renmebex.app.domain.model.Game
import com.renmebex.app.domain.model.GameEvent

/** Persistence seam for saved games and their event logs. */
interface GameStore {
    /**
     * Logs are keyed by game id, kept apart from the game list.
     */
    fun load(): Pair<List<Game>, Map<String, List<GameEvent>>>?
    fun save(games: List<Game>, logs: Map<String, List<GameEvent>>)
}
