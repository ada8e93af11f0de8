package com.renmebex.app.ui.app

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.renmebex.app.data.Entitlement
import com.renmebex.app.data.EntitlementRepository
import com.renmebex.app.data.GameRepository
import com.renmebex.app.data.ServiceLocator
import com.renmebex.app.domain.model.Game
import com.renmebex.app.domain.stats.LiveGame
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

/**
 * Shared app-scoped state: the entitlement held by the
 * [EntitlementRepository] and the current live game.
 */
class AppViewModel(
    repository: GameRepository,
    private val entitlements: EntitlementRepository,
) : ViewModel() {

    /** Reactive mirror of the repository's entitlement. */
    val entitlement: StateFlow<Entitlement> = entitlements.entitlement

    /**
     * The current game while it has not ended according to its events,
     * otherwise null.
     */
    val liveGame: StateFlow<Game?> = combine(
        repository.currentGame,
        repository.events,
    ) { game, events ->
        game?.takeIf { LiveGame.endReason(events) == null }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** Stores a new entitlement in the repository. */
    fun setEntitlement(value: Entitlement) = entitlements.set(value)

    companion object {
        // Lets ViewModelProvider build this model with its two repositories, which a default
        // no-argument factory cannot supply.
        val Factory: ViewModelProvider.Factory = viewModelFactory {
            // Both dependencies are read from ServiceLocator when the model is created, not passed
            // in by the caller.
            initializer { AppViewModel(ServiceLocator.gameRepository, ServiceLocator.entitlementRepository) }
        }
    }
}
