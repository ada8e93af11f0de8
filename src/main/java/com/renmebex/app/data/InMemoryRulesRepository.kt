/*
 * Holds the league rules in a MutableStateFlow seeded from the constructor, and exposes it
 * read-only as rules.
 */
package com.renmebex.app.data

import com.renmebex.app.domain.model.LeagueRules
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** [RulesRepository] over plain in-memory state. */
internal class InMemoryRulesRepository(initial: LeagueRules = LeagueRules.Default) : RulesRepository {

    private val _rules = MutableStateFlow(initial)
    override val rules: StateFlow<LeagueRules> = _rules.asStateFlow()

    override fun update(transform: (LeagueRules) -> LeagueRules) {
        // The transform receives the current value and its result replaces it. StateFlow drops a
        // value equal to the previous one, so collectors see no emission for it.
        _rules.value = transform(_rules.value)
    }
}
