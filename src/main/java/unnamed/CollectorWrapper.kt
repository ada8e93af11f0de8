/*
 * Adapts each value of a flow before passing it to the wrapped collector, and the variant fixed at
 * construction picks the mapping: games filtered by join code, a game wrapped in a list, a sync
 * state turned into a status, a schedule's opponents, or league rules with a default.
 */
package unnamed

import com.renmebex.app.data.SyncStatus
import com.renmebex.app.domain.model.Game
import com.renmebex.app.domain.model.LeagueRules
import com.renmebex.app.domain.model.Schedule
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each emitted value according to [variant] and forwards it to [collector].
 */
class CollectorWrapper(
    val collector: FlowCollector<Any?>,
    val variant: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (variant) {
            0 -> {
                val game = value as Game?
                // Only games whose mode needs a join code are passed on.
                collector.emit(if (game != null && game.mode.needsJoinCode) game else null)
            }
            // A null game gives an empty list, and any other game a one-element list.
            1 -> collector.emit(listOfNotNull(value as Game?))
            2 -> {
                val state = value as SyncState
                val status = if (state == SyncedState) SyncStatus.SYNCED
                else if (state == SyncingState) SyncStatus.SYNCING else SyncStatus.LOCAL_ONLY
                collector.emit(status)
            }
            3 -> collector.emit((value as Schedule).opponents)
            else -> {
                val rules = value as LeagueRules?
                collector.emit(rules ?: LeagueRules.default)
            }
        }
    }
}
