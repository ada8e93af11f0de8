package com.renmebex.app.domain.stats

import com.renmebex.app.domain.model.GameEvent
import com.renmebex.app.domain.model.GameSituation
import com.renmebex.app.domain.model.Playbook
import com.renmebex.app.domain.model.ResultKind
import com.renmebex.app.domain.model.SideOfBall

/** Today's offensive plays that fit a [SuggestionGoal], from their recorded results. */
object PlaySuggestions {

    /** How many suggestions are offered at most. */
    private const val LIMIT = 3

    /** Yards a call has to gain for the goal: the distance, or the yards to the goal line; 10 with no situation. */
    fun yardsNeeded(situation: GameSituation?, goal: SuggestionGoal): Int = when {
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
        // A result a flag wiped out says nothing about the play.
        val wiped = LiveGame.wipedByFlag(events)
        // Plays keep the order of their first call.
        val callsByPlay = events.filterIsInstance<GameEvent.PlayCallMade>()
            .filter { it.side == SideOfBall.OFFENSE && it.playId != null }
            .groupBy { it.playId!! }
        val suggestions = callsByPlay.mapNotNull { (playId, calls) ->
            // Plays no longer in the playbook, and plays with no usable result, are left out.
            val play = playbook.play(playId) ?: return@mapNotNull null
            val rows = calls.mapNotNull { call -> results[call.id]?.takeIf { it.id !in wiped } }
            if (rows.isEmpty()) return@mapNotNull null
            val formationId = calls.last().formationId
            val yards = rows.map { it.yards }.sorted()
            val mid = yards.size / 2
            PlaySuggestion(
                play = play,
                formationId = formationId,
                formationName = playbook.formation(formationId)?.name.orEmpty(),
                attempts = rows.size,
                // A touchdown counts whatever its yards.
                conversions = rows.count { it.kind == ResultKind.TOUCHDOWN || it.yards >= needed },
                medianYards = if (yards.size % 2 == 1) yards[mid].toDouble() else (yards[mid - 1] + yards[mid]) / 2.0,
                tier = policy.tierFor(rows.size),
            )
        }
        if (suggestions.isEmpty()) return SuggestedPlays(goal, needed, SuggestionConfidence.NOTHING)
        // Only plays called at least twice can be compared.
        val tried = suggestions.filter { it.attempts >= 2 }
        val reached = tried.filter { it.conversions > 0 }
        return when {
            reached.isNotEmpty() -> SuggestedPlays(
                goal, needed, SuggestionConfidence.RANKED,
                reached.sortedWith(compareByDescending<PlaySuggestion> { it.conversionRate }.thenByDescending { it.attempts })
                    .take(LIMIT),
            )
            tried.isNotEmpty() -> SuggestedPlays(
                goal, needed, SuggestionConfidence.NONE_REACHED,
                tried.sortedByDescending { it.medianYards }.take(LIMIT),
            )
            else -> SuggestedPlays(
                goal, needed, SuggestionConfidence.THIN,
                suggestions.sortedByDescending { it.attempts }.take(LIMIT),
            )
        }
    }
}
