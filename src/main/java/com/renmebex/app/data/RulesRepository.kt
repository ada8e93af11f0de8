package com.renmebex.app.data

import com.renmebex.app.domain.model.LeagueRules
import kotlinx.coroutines.flow.StateFlow

/**
 * The league rules. Every screen reads [rules] rather than holding its own copy.
 */
interface RulesRepository {
    /**
     * A StateFlow always holds a value, so readers see rules before any update.
     */
    val rules: StateFlow<LeagueRules>

    /** Replace the rules with [transform] applied to them. */
    fun update(transform: (LeagueRules) -> LeagueRules)
}
