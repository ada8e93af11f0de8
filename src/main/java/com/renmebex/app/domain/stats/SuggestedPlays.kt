package com.renmebex.app.domain.stats

/**
 * Plays suggested for a [goal]. How the list is ordered depends on [confidence],
 * and [caption] explains that order.
 */
data class SuggestedPlays(
    val goal: SuggestionGoal,
    val yardsNeeded: Int,
    val confidence: SuggestionConfidence,
    val suggestions: List<PlaySuggestion> = emptyList()
) {
    /** Explains the order of [suggestions] for the given [confidence]. */
    val caption: String
        get() = when (confidence) {
            // With yardsNeeded = 4 this ends "actually got 4+ today."
            SuggestionConfidence.RANKED ->
                "Ranked by how often each one actually got $yardsNeeded+ today."
            SuggestionConfidence.THIN ->
                "No play has been called twice yet, so there is nothing to compare. " +
                    "These are your most-used plays — most-used, not best."
            // This also quotes yardsNeeded, as in "Nothing has gone 4+ yet today".
            SuggestionConfidence.NONE_REACHED ->
                "Nothing has gone $yardsNeeded+ yet today, so there is no record of anything doing this. " +
                    "Ordered by how far each usually gets — furthest, not best."
            // This when is an exhaustive expression over the enum, so adding a confidence value
            // will not compile until it has its own caption here.
            SuggestionConfidence.NOTHING ->
                "No plays have been called yet, so there is nothing to suggest from."
        }
}
