/*
 * Exposes league rules for editing through a Draft built over the rules repository, alongside the
 * dashboard layout read straight from the layout repository. Rule edits go through update, then
 * save or discard. The custom-screens toggle instead writes to the layout repository at once,
 * outside the draft.
 */
package com.renmebex.app.ui.rules

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory

import com.renmebex.app.data.LayoutRepository
import com.renmebex.app.data.RulesRepository
import com.renmebex.app.data.ServiceLocator
import com.renmebex.app.domain.model.LeagueRules
import com.renmebex.app.domain.stats.DashboardLayout
import com.renmebex.app.ui.shared.Draft

import kotlinx.coroutines.flow.StateFlow

// League rules edited as a draft; plus the custom-screens toggle of the dashboard layout.
class RulesViewModel(
    private val repository: RulesRepository,
    private val layouts: LayoutRepository,
) : ViewModel() {

    /**
     * The commit lambda ignores the stored rules and replaces them wholesale with the draft value.
     */
    private val draft = Draft(
        committed = { repository.rules.value },
        commit = { next -> repository.update { next } },
    )
    val rules: StateFlow<LeagueRules> = draft.value
    val layout: StateFlow<DashboardLayout> = layouts.layout

    fun isDirty(): Boolean = draft.isDirty
    fun update(transform: (LeagueRules) -> LeagueRules) = draft.edit(transform)
    fun save() = draft.save()
    fun discard() = draft.discard()

    /**
     * Takes effect immediately; the draft only touches rules, so isDirty, save and discard never
     * cover this change.
     */
    fun setCustomScreens(on: Boolean) = layouts.update { it.copy(custom = on) }

    companion object {
        val Factory: ViewModelProvider.Factory = viewModelFactory {
            initializer {
                RulesViewModel(
                    repository = ServiceLocator.rulesRepository,
                    layouts = ServiceLocator.layoutRepository,
                )
            }
        }
    }
}
