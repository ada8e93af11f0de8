/*
 * Merges three repository flows into one editor state and forwards slot edits to the layout
 * repository. The layout, event list and current game are combined into a ScreenEditorUiState held
 * as a StateFlow. Each edit method hands a transform to layouts.update, so edits reach the screen
 * only through layouts.layout.
 */
package com.renmebex.app.ui.screens

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory

import com.renmebex.app.data.GameRepository
import com.renmebex.app.data.LayoutRepository
import com.renmebex.app.data.ServiceLocator
import com.renmebex.app.domain.stats.GameStats
import com.renmebex.app.domain.stats.StatContext
import com.renmebex.app.domain.stats.StatSlot

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

/**
 * Backs the Screen editor: combines the dashboard layout with the current
 * game's stats and applies edits to the layout's card slots.
 */
class ScreenEditorViewModel(
    private val repository: GameRepository,
    private val layouts: LayoutRepository,
) : ViewModel() {

    /**
     * combine emits only once each source has emitted. Eagerly starts collecting at creation in
     * viewModelScope, and until then the default state is served.
     */
    val state: StateFlow<ScreenEditorUiState> =
        combine(
            layouts.layout,
            repository.events,
            repository.currentGame,
        ) { layout, events, game ->
            val (passYds, passAtt) = GameStats.passingFor(events)
            // Quick stats and passing figures are recomputed from the whole event list whenever
            // any source emits.
            ScreenEditorUiState(
                layout = layout,
                stats = StatContext(
                    events = events,
                    quickStats = GameStats.quickStats(events),
                    completions = passYds,
                    attempts = passAtt,
                ),
                hasGame = game != null,
                gameLabel = game?.opponentLabel,
            )
        }.stateIn(viewModelScope, SharingStarted.Eagerly, ScreenEditorUiState())

    /**
     * copy with one positional argument replaces just the layout's first constructor property.
     */
    fun setCustom(on: Boolean) = layouts.update { it.copy(on) }

    fun add(slot: StatSlot, cardId: String) = layouts.update { it.add(slot, cardId) }
    fun remove(slot: StatSlot, cardId: String) = layouts.update { it.remove(slot, cardId) }
    /**
     * by is passed on unchanged; the layout's move decides offsets and bounds.
     */
    fun move(slot: StatSlot, cardId: String, by: Int) = layouts.update { it.move(slot, cardId, by) }
    fun useDefaults(slot: StatSlot) = layouts.update { it.useDefaults(slot) }
    fun clear(slot: StatSlot) = layouts.update { it.clear(slot) }

    companion object {
        /**
         * Builds the view model from ServiceLocator's repositories, so callers pass no arguments.
         */
        val Factory: ViewModelProvider.Factory = viewModelFactory {
            initializer {
                ScreenEditorViewModel(
                    repository = ServiceLocator.gameRepository,
                    layouts = ServiceLocator.layoutRepository,
                )
            }
        }
    }
}
