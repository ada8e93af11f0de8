package com.renmebex.app.domain.stats

import com.renmebex.app.domain.model.GameEvent
import com.renmebex.app.domain.model.PlayDefinition
import com.renmebex.app.domain.model.PlayDiagram
import com.renmebex.app.domain.model.Playbook
import com.renmebex.app.domain.model.SideOfBall

/**
 * The call sheet: every play laid out formation-by-formation, each carrying how it has
 * gone in this game.
 *
 * The playbook supplies the chart (which plays exist, which formation owns them); the
 * game's events supply every number.
 */
object CallSheet {

    /**
     * Plays grouped by formation id, in the formation's own order. Built from
     * [playbook.formations] rather than from which plays happen to have been called, so
     * every formation and every play appears whether or not it has been run.
     *
     * [PlayCallMade.playId] pins a call to an exact play. A call with no id has no play
     * to hang its number on, so it is left out.
     */
    fun of(
        events: List<GameEvent>,
        playbook: Playbook,
        side: SideOfBall,
        policy: AnalyticsPolicy = AnalyticsPolicy.default,
    ): Map<String, List<CallablePlay>> {
        // requireNotNull cannot throw here, because the filter above already dropped calls with a
        // null id.
        val callsByPlay = events.filterIsInstance<GameEvent.PlayCallMade>()
            .filter { it.side == side && it.playId != null }
            .groupBy { requireNotNull(it.playId) }
        val results = latestResultsByCall(events)

        return playbook.formations(side).associate { formation ->
            formation.id to playbook.playsIn(formation.id).map { play ->
                summarise(play, playbook.diagramFor(play), callsByPlay[play.id].orEmpty(), results, policy)
            }
        }
    }

    private fun summarise(
        play: PlayDefinition,
        diagram: PlayDiagram?,
        calls: List<GameEvent.PlayCallMade>,
        results: Map<String, GameEvent.PlayResultRecorded>,
        policy: AnalyticsPolicy,
    ): CallablePlay {
        // A play never called keeps the defaults, so its averages, rate and tier stay null.
        if (calls.isEmpty()) return CallablePlay(play, diagram)

        // Calls with no recorded result still count toward calls and tier but add nothing to yards
        // or the averages. For example, 3 calls with results of 5 and -2 give yards 3 and
        // yardsPerPlay 1.5.
        val graded = calls.mapNotNull { call -> results[call.id]?.let { call to it } }
        val yards = graded.sumOf { (_, result) -> result.yards }

        // Success is judged against each call's own situation. It is reported only when
        // every call with a result could be judged; otherwise the rate stays null.
        val judged = graded.mapNotNull { (call, result) ->
            policy.isSuccess(call.situation, result.yards, result.kind)
        }
        // The rate is null if any graded call could not be judged, or if none were graded, which
        // avoids 0/0. With 4 graded calls and 3 judged, it is null; with all 4 judged and 3
        // successes, it is 0.75.
        val success = if (judged.isNotEmpty() && judged.size == graded.size) {
            judged.count { it }.toDouble() / judged.size
        } else {
            null
        }

        return CallablePlay(
            play = play,
            diagram = diagram,
            calls = calls.size,
            yards = yards,
            yardsPerPlay = if (graded.isEmpty()) null else yards.toDouble() / graded.size,
            successRate = success,
            tier = policy.tierFor(calls.size),
        )
    }
}
