/*
 * Builds up to three offensive play suggestions for a goal from this game's event log. Offensive
 * calls are grouped by play, and each call's latest result is looked up. Results wiped by a flag
 * are dropped, and each remaining play gets its attempts, conversions and median yards. A
 * confidence level is then chosen by how much data there is, and the list is sorted by the rule
 * that goes with that level.
 */
package com.renmebex.app.domain.stats

import com.renmebex.app.domain.model.GameEvent
import com.renmebex.app.domain.model.GameSituation
import com.renmebex.app.domain.model.Playbook
import com.renmebex.app.domain.model.ResultKind
import com.renmebex.app.domain.model.SideOfBall

/**
 * Suggests offensive plays for a goal from how each play has done this game. Only the latest,
 * unwiped result of each call counts; plays missing from the playbook are left out.
 */
object PlaySuggestions {

    /** How many plays are offered at most. */
    private const val LIMIT = 3

    /** Yards a play must gain to reach [goal]: the sticks or the goal line, 10 with no situation. */
    fun yardsNeeded(situation: GameSituation?, goal: SuggestionGoal): Int = when {
        // With no situation there are no sticks or goal line to measure against, so 10 yards is
        // assumed.
        situation == null -> 10
        goal == SuggestionGoal.TOUCHDOWN -> situation.yardsToGoal
        else -> situation.distance
    }

    fun of(
        events: List<GameEvent>,
        playbook: Playbook,
        situation: GameSituation?,
        goal: SuggestionGoal,
        policy: AnalyticsPolicy = AnalyticsPolicy.default,
    ): SuggestedPlays {
        val needed = yardsNeeded(situation, goal)
        val results = latestResultsByCall(events)
        val wiped = LiveGame.wipedByFlag(events)
        // Plays keep the order of their first call.
        val callsByPlay = events.filterIsInstance<GameEvent.PlayCallMade>()
            .filter { it.side == SideOfBall.OFFENSE && it.playId != null }
            .groupBy { it.playId!! }
        val suggestions = callsByPlay.mapNotNull { (playId, calls) ->
            val play = playbook.play(playId) ?: return@mapNotNull null
            // A call with no result yet, or whose result was wiped, adds no row.
            val rows = calls.mapNotNull { call -> results[call.id]?.takeIf { it.id !in wiped } }
            // A play that was called but never produced a counted result is left out entirely.
            if (rows.isEmpty()) return@mapNotNull null
            // The formation shown is the one from the play's latest call, since the grouped calls
            // keep event order.
            val formationId = calls.last().formationId
            PlaySuggestion(
                play = play,
                formationId = formationId,
                formationName = playbook.formation(formationId)?.name.orEmpty(),
                attempts = rows.size,
                // A touchdown reaches the goal whatever its yards.
                conversions = rows.count { it.kind == ResultKind.TOUCHDOWN || it.yards >= needed },
                medianYards = HoleAnalytics.median(rows.map { it.yards }) ?: 0.0,
                tier = policy.tierFor(rows.size),
            )
        }
        // NOTHING means no play has a counted result, and the suggestion list is left at its
        // default.
        if (suggestions.isEmpty()) return SuggestedPlays(goal, needed, SuggestionConfidence.NOTHING)
        // Only plays tried at least twice are ranked or ordered by distance.
        val tried = suggestions.filter { it.attempts >= 2 }
        val reached = tried.filter { it.conversions > 0 }
        // With plays A at 2 of 3 conversions, B at 1 of 2 and C tried once, the result is RANKED.
        // A and B are ordered by conversionRate, then attempts, then median yards, and C is
        // dropped for having one attempt. If no play tried twice converted, those plays are
        // ordered by median yards instead. If no play was tried twice, the result is THIN and
        // every play is ordered by attempts.
        val (confidence, ordered) = when {
            reached.isNotEmpty() -> SuggestionConfidence.RANKED to reached.sortedWith(
                compareByDescending<PlaySuggestion> { it.conversionRate }
                    .thenByDescending { it.attempts }.thenByDescending { it.medianYards },
            )
            tried.isNotEmpty() -> SuggestionConfidence.NONE_REACHED to tried.sortedWith(
                compareByDescending<PlaySuggestion> { it.medianYards }.thenByDescending { it.attempts },
            )
            else -> SuggestionConfidence.THIN to suggestions.sortedByDescending { it.attempts }
        }
        // LIMIT caps the list at three, however many plays qualify.
        return SuggestedPlays(goal, needed, confidence, ordered.take(LIMIT))
    }
}
